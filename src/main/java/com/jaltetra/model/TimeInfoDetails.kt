/*
 * Bundles a title, shared info text, a list of info strings and a creation string so they can pass
 * through Android Parcels.
 */
package com.jaltetra.model

import android.os.Parcel
import android.os.Parcelable

data class TimeInfoDetails(
    val title: String,
    val commonInfo: String,
    val infoList: List<String>,
    val createdAt: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(commonInfo)
        dest.writeStringList(infoList)
        dest.writeString(createdAt)
    }

    companion object CREATOR : Parcelable.Creator<TimeInfoDetails> {
        /**
         * Reads back in the exact order writeToParcel wrote, and the !! assertions throw if the
         * parcel holds a null string or list.
         */
        override fun createFromParcel(parcel: Parcel) =
            TimeInfoDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<TimeInfoDetails?> = arrayOfNulls(size)
    }
}
