/*
 * Carries an hour, minute and second triple across Android Parcels, writing and reading the three
 * ints in declaration order.
 */
package com.jaltetra.model

import android.os.Parcel
import android.os.Parcelable

data class Time(
    val hr: Int,
    val min: Int,
    val sec: Int,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel, or the fields come back
        // swapped.
        dest.writeInt(hr); dest.writeInt(min); dest.writeInt(sec)
    }

    companion object CREATOR : Parcelable.Creator<Time> {
        override fun createFromParcel(parcel: Parcel) =
            Time(parcel.readInt(), parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<Time?>(size)
    }
}
