/*
 * Holds one meditation record and converts it to and from an Android Parcel. writeToParcel and the
 * Parcel constructor must handle fields in exactly the same order, because a Parcel is read back
 * by position and not by name. The days list is written as a count followed by each
 * MeditationDay's own fields. The constructor reads that count, then calls MeditationDay.CREATOR
 * that many times. Booleans are stored as ints.
 */
package com.jaltetra.model

import android.os.Parcel
import android.os.Parcelable

data class Meditation(
    val _id: String,
    val title: String,
    val description: String,
    val thumbnail: String,
    val days: List<MeditationDay> = emptyList(),
    val createdAt: String,
    val updatedAt: String,
    val __v: Int,
    val category: String,
    val status: Boolean,
    val isDeleted: Boolean,
    var bookmark: Boolean,
    val rating: Double,
    var like: Boolean,
    var likeCount: Int
) : Parcelable {
    fun ratingFloat(): Float = rating.toFloat()
    /**
     * Only a strictly positive rating counts as visible, so 0.0 hides it.
     */
    fun isRatingVisible(): Boolean = rating > 0.0

    /**
     * Every string is read with !!, so a null string in the parcel throws NullPointerException
     * here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<MeditationDay>().apply {
            // Reads the count written before the days, e.g. 2 followed by two MeditationDay
            // blocks, so reading can resume at createdAt.
            val size = parcel.readInt()
            repeat(size) {
                add(MeditationDay.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(thumbnail)
        parcel.writeInt(days.size)
        days.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeInt(__v)
        parcel.writeString(category)
        // Encodes true as 1, and the constructor treats any nonzero int as true.
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeInt(if (bookmark) 1 else 0)
        parcel.writeDouble(rating)
        parcel.writeInt(if (like) 1 else 0)
        parcel.writeInt(likeCount)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up the static CREATOR field to rebuild instances, which is why the companion
     * carries that name.
     */
    companion object CREATOR : Parcelable.Creator<Meditation> {
        override fun createFromParcel(parcel: Parcel): Meditation = Meditation(parcel)
        override fun newArray(size: Int): Array<Meditation?> = arrayOfNulls(size)
    }
}
