/*
 * Holds four non-null strings and implements Parcelable so instances can be passed inside an
 * Android Parcel. writeToParcel writes _id, descriptions, name and user_id in that order. The
 * secondary constructor reads them back by position, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.jaltetra.model

import android.os.Parcel
import android.os.Parcelable

data class PredefineModelRespose(
    val _id: String,
    val descriptions: String,
    val name: String,
    val user_id: String
) : Parcelable{
    /**
     * Each readString()!! throws if the parcel holds a null at that position, and the read order
     * must match the write order or the fields swap values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(descriptions)
        parcel.writeString(name)
        parcel.writeString(user_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PredefineModelRespose> {

        override fun createFromParcel(parcel: Parcel): PredefineModelRespose {
           return PredefineModelRespose(parcel)
        }

        override fun newArray(size: Int): Array<PredefineModelRespose?> {
            return arrayOfNulls(size)
        }
    }
}
