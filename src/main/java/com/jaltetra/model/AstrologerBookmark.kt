/*
 * Holds one record that combines astrologer profile fields with meditation days and cards, and
 * lets Android move it between components as a Parcelable. writeToParcel flattens every property
 * into a Parcel, and the Parcel constructor, reached through CREATOR, reads them back in exactly
 * the same order. Adding, removing or reordering a property means changing both methods in step,
 * or later reads will take bytes meant for other fields.
 */
package com.jaltetra.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The var fields bookmark, like and likeCount can be changed after construction, and writeToParcel
 * stores whatever values they hold at that moment.
 */
data class AstrologerBookmark(
    val __v: Int,
    val _id: String,
    val availableFor: List<String>,
    val bio: String,
    val call_charges_per_minute: Int,
    val chat_charges_per_minute: Int,
    val country: String,
    val created: String,
    val currency: String,
    val dob: String,
    val email: String,
    val experience: Int,
    val experties: List<String>,
    val gender: String,
    val id: String,
    val image: String,
    val isHiddenGems: Boolean,
    val is_deleted: Int,
    val languages: List<String>,
    val mobile: String,
    val modified: String,
    val name: String,
    val password: String,
    val phoneCode: String,
    val regionalLanguage: String,
    val specialCategory: List<String>,
    val status: String,
    val profile: String,
    var bookmark: Boolean,

    val rating: Double,
    var like: Boolean,
    var likeCount: Int,

    val category: String,
    val createdAt: String,
    val days: List<MeditationDay>,
    val description: String,
    val isDeleted: Boolean,
    val thumbnail: String,
    val title: String,
    val updatedAt: String,
    val mainTitle:String,
    val publisedDate:String,
    val cards: List<CardModel>
) : Parcelable {
    /**
     * Each read must match the type and position of the matching write in writeToParcel. The !! on
     * every string and list read throws a NullPointerException if the parcel holds null there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<MeditationDay>().apply {
            // The count written in writeToParcel decides how many MeditationDay records are read.
            // For example, a stored 2 reads two records, and a stored 0 gives an empty list
            // without reading any further.
            repeat(parcel.readInt()) {
                add(MeditationDay.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<CardModel>().apply {
            // The card list is read the same way as days: an int count, then that many records
            // built by CardModel.CREATOR.
            repeat(parcel.readInt()) {
                add(CardModel.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(__v)
        parcel.writeString(_id)
        parcel.writeStringList(availableFor)
        parcel.writeString(bio)
        parcel.writeInt(call_charges_per_minute)
        parcel.writeInt(chat_charges_per_minute)
        parcel.writeString(country)
        parcel.writeString(created)
        parcel.writeString(currency)
        parcel.writeString(dob)
        parcel.writeString(email)
        parcel.writeInt(experience)
        parcel.writeStringList(experties)
        parcel.writeString(gender)
        parcel.writeString(id)
        parcel.writeString(image)
        // Booleans are stored as ints, with true as 1 and false as 0. The constructor reads them
        // back with != 0, so any nonzero int becomes true.
        parcel.writeInt(if (isHiddenGems) 1 else 0)
        parcel.writeInt(is_deleted)
        parcel.writeStringList(languages)
        parcel.writeString(mobile)
        parcel.writeString(modified)
        parcel.writeString(name)
        parcel.writeString(password)
        parcel.writeString(phoneCode)
        parcel.writeString(regionalLanguage)
        parcel.writeStringList(specialCategory)
        parcel.writeString(status)
        parcel.writeString(profile)
        parcel.writeInt(if (bookmark) 1 else 0)
        // rating is the only Double, so its writeDouble must stay matched to readDouble at the
        // same position.
        parcel.writeDouble(rating)
        parcel.writeInt(if (like) 1 else 0)
        parcel.writeInt(likeCount)
        parcel.writeString(category)
        parcel.writeString(createdAt)
        // Writing the size first lets the constructor know how many MeditationDay entries follow.
        // Each entry writes itself into the same parcel.
        parcel.writeInt(days.size)
        days.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(description)
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeString(thumbnail)
        parcel.writeString(title)
        parcel.writeString(updatedAt)
        parcel.writeString(mainTitle)
        parcel.writeString(publisedDate)
        // cards use the same size-then-elements layout as days and are the last thing written.
        parcel.writeInt(cards.size)
        cards.forEach { it.writeToParcel(parcel, flags) }
    }

    /**
     * Returns 0 because no written value needs special handling such as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AstrologerBookmark> = object : Parcelable.Creator<AstrologerBookmark> {
            // Delegates to the Parcel constructor, so reading depends entirely on the write order
            // above.
            override fun createFromParcel(parcel: Parcel) = AstrologerBookmark(parcel)
            override fun newArray(size: Int) = arrayOfNulls<AstrologerBookmark>(size)
        }
    }
}
