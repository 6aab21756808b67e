/*
 * Holds a nullable language id and name and flattens them into a Parcel, rebuilding them through
 * CREATOR.
 */
package com.jaltetra.model

import android.os.Parcel
import android.os.Parcelable

data class Language(val _id:String? = null, val name: String? = null):Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)
        dest.writeString(name)
    }
    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<Language> {
        override fun createFromParcel(parcel: Parcel): Language {
            // Reads in the same order writeToParcel writes, _id first and then name; swapping the
            // reads would mix up the two fields.
            return Language(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Language?> {
            return arrayOfNulls(size)
        }
    }

}
