/*
 * Holds one planet's period with start and end text. It exposes date-only views of that text and
 * Parcelable support that writes and reads the four fields in the same order.
 */
package com.jaltetra.model

import android.os.Parcel
import android.os.Parcelable

data class Mhadasha(
    val planet: String,
    val planet_id: Int,
    val start: String,
    val end: String
):Parcelable{
    /**
     * Returns the text before the first space, so "2020-01-05 10:00" gives "2020-01-05". When
     * there is no space, the whole string is returned; endDate works the same way.
     */
    fun startDate():String{
        return start.substringBefore(" ")
    }
    fun endDate():String{
        return end.substringBefore(" ")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(planet)
        parcel.writeInt(planet_id)
        parcel.writeString(start)
        parcel.writeString(end)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Mhadasha> {
        override fun createFromParcel(parcel: Parcel): Mhadasha {
            return Mhadasha(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Mhadasha?> {
            return arrayOfNulls(size)
        }
    }
}
