/*
 * Parcelable id-and-name pair. writeToParcel writes _id and then name, and the Parcel constructor
 * reads them back in that same order.
 */
package com.jaltetra.model

import android.os.Parcel
import android.os.Parcelable

data class MeditationCategory(
    val _id: String,
    val name: String
) : Parcelable {
    /**
     * A null string in the parcel fails the !! check and throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MeditationCategory> {
        override fun createFromParcel(parcel: Parcel): MeditationCategory = MeditationCategory(parcel)
        override fun newArray(size: Int): Array<MeditationCategory?> = arrayOfNulls(size)
    }
}
