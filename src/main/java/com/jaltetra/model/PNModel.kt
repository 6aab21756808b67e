/*
 * Holds the fields of a push notification and passes them between components through a Parcel as
 * eight strings in declaration order, which the Parcel constructor reads back in the same order.
 */
package com.jaltetra.model

import android.os.Parcel
import android.os.Parcelable

class PNModel(
    var type: String? = null,
    var body: String? = null,
    var title: String? = null,
    var message: String? = null,

    var notyType: String? = null,
    var badge_count: String? = null,
    var notiType: String? = null,
    var userInfo: String? = null,
) : Parcelable {

    constructor(parcel: Parcel) : this(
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
        with(parcel) {
            // Order must match the Parcel constructor; a new field has to go at the same position
            // in both.
            writeString(type)
            writeString(body)
            writeString(title)
            writeString(message)
            writeString(notyType)
            writeString(badge_count)
            writeString(notiType)
            writeString(userInfo)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android
     * requires for Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<PNModel> {
        override fun createFromParcel(parcel: Parcel): PNModel {
            return PNModel(parcel)
        }

        override fun newArray(size: Int): Array<PNModel?> {
            return arrayOfNulls(size)
        }
    }
}
