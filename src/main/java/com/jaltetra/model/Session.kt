/*
 * Passes a session between screens as a Parcelable by writing its five strings in order and
 * reading them back in the same order.
 */
package com.jaltetra.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The video session of one meditation day.
 */
data class Session(
    val _id: String?,
    val title: String?,
    val duration: String?,
    val thumbnail: String?,
    val videoUrl: String?
) : Parcelable {
    /**
     * The read order must match writeToParcel. readString returns null for a written null, so
     * absent fields stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(title)
        parcel.writeString(duration)
        parcel.writeString(thumbnail)
        parcel.writeString(videoUrl)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<Session> {
        override fun createFromParcel(parcel: Parcel): Session = Session(parcel)
        override fun newArray(size: Int): Array<Session?> = arrayOfNulls(size)
    }
}
