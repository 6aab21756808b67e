/*
 * Carries a card's id, description, images and title, and flattens them into an Android Parcel as
 * four strings that the CREATOR companion rebuilds in the same order.
 */
package com.jaltetra.model

import android.os.Parcel
import android.os.Parcelable

data class CardModel(
    val _id: String,
    val description: String,
    val images: String,
    val title: String,
) : Parcelable {

    val titleString: String
        get() = if (title.isNotEmpty()) {
            title
        } else {
            ""
        }

    val descriptionString: String
        get() = if (description.isNotEmpty()) {
            description
        } else {
            ""
        }

    /**
     * Write order is _id, description, images, title; createFromParcel reads positionally, so
     * reordering either side swaps fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(description)
        parcel.writeString(images)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardModel> {
        override fun createFromParcel(parcel: Parcel): CardModel {
            // The !! makes a null string read from the parcel throw instead of building a card.
            return CardModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CardModel?> {
            return arrayOfNulls(size)
        }
    }
}
