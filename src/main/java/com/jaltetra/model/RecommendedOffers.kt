/*
 * Holds one recharge offer with nullable fields, derives display text for amount, bonus and offer
 * label from it, and moves it between Android components through a Parcel. The Parcel constructor
 * and writeToParcel must keep the same field order and the same flag scheme, because the parcel
 * carries no field names. CREATOR hands incoming parcels to that constructor.
 */
package com.jaltetra.model

import android.os.Parcel
import android.os.Parcelable

data class RecommendedOffers(
    val amount: Double? = 0.0,
    val createdAt: String? = null,
    val extra: Int? = 0,
    val isDeleted: Boolean? = null,
    val isRecommended: Boolean? = null,
    val first_recharge: Boolean? = null,
    val status: Boolean? = null,
    val updatedAt: String? = null,
    val _id: String? = null,
    val offer_string: String? = null,
    val __v: Int? = null
) : Parcelable {

    // Computed properties for UI display
    val quickAmount: String
        get() = "₹${amount.toString()}"

    /**
     * Reads extra through extra_2, so a null extra shows as ₹0 Extra instead of failing.
     */
    val extraAmount: String
        get() = "₹$extra_2 Extra"

    /**
     * True only for a positive bonus; null, zero and negative extra all give false.
     */
    val isExtraVisible: Boolean
        get() = extra_2 > 0

    val extraAmountText: String
        get() {
            // Reads the getter once so the test and the text use one value: extra 50 gives ₹50
            // Extra, while 0 or null gives an empty string.
            val safeExtra = extra_2
            return if (safeExtra > 0) "₹$safeExtra Extra" else ""
        }

    fun offerAmount(): String = offer_string ?: ""

    /**
     * False for both null and empty offer_string, matching offerAmount, which falls back to an
     * empty string.
     */
    fun offerAmountVisible(): Boolean = !offer_string.isNullOrEmpty()

    /**
     * Non-null view of extra that treats null as 0; the bonus getters above all rely on it.
     */
    val extra_2: Int
        get() = extra ?: 0

    // Each nullable value is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * Writes fields in exactly the order the Parcel constructor reads them, so reordering one side
     * alone shifts every later value. A true isDeleted writes 1 then 1, while a null one writes
     * only 0. Strings get no flag because writeString and readString carry null themselves.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        parcel.writeString(createdAt)
        if (extra == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(extra)
        }
        if (isDeleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDeleted) 1 else 0)
        }
        if (isRecommended == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRecommended) 1 else 0)
        }
        if (first_recharge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (first_recharge) 1 else 0)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (status) 1 else 0)
        }
        parcel.writeString(updatedAt)
        parcel.writeString(_id)
        parcel.writeString(offer_string)
        if (__v == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(__v)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the name CREATOR to rebuild single instances and arrays on
     * the receiving side.
     */
    companion object CREATOR : Parcelable.Creator<RecommendedOffers> {
        override fun createFromParcel(parcel: Parcel): RecommendedOffers {
            return RecommendedOffers(parcel)
        }

        override fun newArray(size: Int): Array<RecommendedOffers?> {
            return arrayOfNulls(size)
        }
    }
}
