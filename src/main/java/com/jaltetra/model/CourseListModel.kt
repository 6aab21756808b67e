/*
 * Carries one course with its chapters and timing and hand-writes its Android Parcel form.
 * writeToParcel emits the fields in a fixed sequence, with lists as a count followed by their
 * items and booleans as 0/1 ints. Creator.createFromParcel reads them back in that same sequence,
 * so the two methods must be changed together. CREATOR exposes a Creator for the platform.
 */
package com.jaltetra.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class CourseListModel(
    val _id: String,
    val title: String,
    val description: String,
    val amount: Double = 0.0,
    val total_time: Time,
    val chapters: List<Chapter>,
    val thumbnail: String,
    val isDeleted: Boolean,
    val status: Boolean,
    val createdAt: String,
    val updatedAt: String,
    val __v: Int,
    val is_purchased: Boolean? = false
) : Parcelable {
    /**
     * Treats a null is_purchased as not purchased.
     */
    val isPurchased: Boolean get() = is_purchased ?: false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeDouble(amount)
        // Time writes itself inline, so Creator must read it with Time.CREATOR at this same point.
        total_time.writeToParcel(parcel, flags)
        // The count comes before the chapters so the reader knows how many to read back; for
        // example, three chapters write 3 and then three chapter records.
        parcel.writeInt(chapters.size)
        for (chapter in chapters) {
            chapter.writeToParcel(parcel, flags)
        }
        parcel.writeString(thumbnail)
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeInt(__v)
        // Nullable boolean: presence flag, then the value
        parcel.let { p ->
            if (is_purchased == null) {
                p.writeInt(0)
            } else {
                p.writeInt(1)
                p.writeInt(if (is_purchased) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CourseListModel> {
        override fun createFromParcel(parcel: Parcel): CourseListModel {
            // These non-null assertions throw if a string slot holds null, which writeToParcel
            // never writes for these non-null properties.
            val id = parcel.readString()!!
            val title = parcel.readString()!!
            val description = parcel.readString()!!
            val amount = parcel.readDouble()
            val totalTime = Time.CREATOR.createFromParcel(parcel)
            val chapterCount = parcel.readInt()
            val chapters = ArrayList<Chapter>(chapterCount)
            repeat(chapterCount) {
                chapters.add(parcelableCreator<Chapter>().createFromParcel(parcel))
            }
            val thumbnail = parcel.readString()!!
            val isDeleted = parcel.readInt() != 0
            val status = parcel.readInt() != 0
            val createdAt = parcel.readString()!!
            val updatedAt = parcel.readString()!!
            val version = parcel.readInt()
            // Reads the presence flag first: 0 yields null without reading a second int, otherwise
            // the next int is the value, so null, true and false round-trip as [0], [1,1] and
            // [1,0].
            val isPurchased = parcel.let { p ->
                if (p.readInt() == 0) null else p.readInt() != 0
            }
            return CourseListModel(
                id,
                title,
                description,
                amount,
                totalTime,
                chapters,
                thumbnail,
                isDeleted,
                status,
                createdAt,
                updatedAt,
                version,
                isPurchased
            )
        }

        override fun newArray(size: Int): Array<CourseListModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseListModel> = Creator()
    }
}
