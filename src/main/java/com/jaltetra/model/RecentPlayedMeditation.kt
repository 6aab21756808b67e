/*
 * Parcelable record of a played meditation made of ten nullable strings, all defaulting to null.
 * The parcel constructor reads the ten strings in exactly the order that writeToParcel writes
 * them, and CREATOR rebuilds instances through that constructor. durationInMins turns the
 * colon-separated duration string into a label that counts whole minutes.
 */
package com.jaltetra.model

import android.os.Parcel
import android.os.Parcelable

data class RecentPlayedMeditation(
    val userID: String? = null,
    val title: String? = null,
    val videoType: String? = null,
    val videoUrl: String? = null,
    val day: String? = null,
    val duration: String? = null,
    val videoFileName: String? = null,
    val thumbnailImage: String? = null,
    val meditationID: String? = null,
    val sessionID: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userID)
        parcel.writeString(title)
        parcel.writeString(videoType)
        parcel.writeString(videoUrl)
        parcel.writeString(day)
        parcel.writeString(duration)
        parcel.writeString(videoFileName)
        parcel.writeString(thumbnailImage)
        parcel.writeString(meditationID)
        parcel.writeString(sessionID)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecentPlayedMeditation> {
        override fun createFromParcel(parcel: Parcel): RecentPlayedMeditation {
            return RecentPlayedMeditation(parcel)
        }

        override fun newArray(size: Int): Array<RecentPlayedMeditation?> {
            return arrayOfNulls(size)
        }
    }


    /* the function returns the duration in this format
        3 mins daily
    */
    fun durationInMins(): String? {

        // Precondition: duration must be set, because the !! throws a NullPointerException when it
        // is null, and null is the field's default.
        val durationSplit = duration!!.split(":")
        // The duration is only read when it splits into exactly three parts, and the third part is
        // ignored; "01:05:30" gives 60 + 5 = 65, so "65 mins daily", while "05:30" has two parts
        // and yields "0 mins daily".
        return if (durationSplit.size == 3) {
            // A part that is not an integer counts as 0, so "xx:10:00" gives 10 mins.
            val hrs: Int = durationSplit[0].toIntOrNull() ?: 0
            val mins: Int = durationSplit[1].toIntOrNull() ?: 0
            val totalInMin = (hrs * 60) + mins
            "$totalInMin mins daily"
        } else {
            "0 mins daily"
        }

    }
}
