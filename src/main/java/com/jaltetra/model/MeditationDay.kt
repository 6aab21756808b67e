/*
 * Parcelable day entry made of a day number, a Session and an id. Its fields are written inline
 * into whatever parcel Meditation is filling.
 */
package com.jaltetra.model

import android.os.Parcel
import android.os.Parcelable

data class MeditationDay(
    val day: Int,
    val session: Session,
    val _id: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        Session.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(day)
        // Session writes itself here without a length marker, so the constructor must read it with
        // Session.CREATOR at exactly this position.
        session.writeToParcel(parcel, flags)
        parcel.writeString(_id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MeditationDay> {
        override fun createFromParcel(parcel: Parcel): MeditationDay = MeditationDay(parcel)
        override fun newArray(size: Int): Array<MeditationDay?> = arrayOfNulls(size)
    }
}
