/*
 * Parcelable message record with four nullable string fields that default to empty strings when
 * left out of the constructor call. writeToParcel writes user_id, name, descriptions and _id in
 * that order. The parcel constructor reads them back by position, so reordering either side swaps
 * field values.
 */
package com.jaltetra.model

import android.os.Parcel
import android.os.Parcelable

data class PredefinedMsg(
    val user_id: String?="",
    val name: String?="",
    val descriptions: String?="",
    val _id: String?=""
):Parcelable{
    /**
     * Nulls read from the parcel are passed straight through and stay null here; the empty-string
     * defaults do not apply.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(user_id)
        parcel.writeString(name)
        parcel.writeString(descriptions)
        parcel.writeString(_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PredefinedMsg> {
        override fun createFromParcel(parcel: Parcel): PredefinedMsg {
            return PredefinedMsg(parcel)
        }

        override fun newArray(size: Int): Array<PredefinedMsg?> {
            return arrayOfNulls(size)
        }
    }
}
