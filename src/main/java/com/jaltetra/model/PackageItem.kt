/*
 * Models one purchasable package with prices, feature lines and UI state flags, and moves it
 * through a Parcel in a fixed field order mirrored by the Parcel constructor. The two price
 * methods turn the nullable prices into rupee-prefixed display text.
 */
package com.jaltetra.model

import android.os.Parcel
import android.os.Parcelable
import com.jaltetra.utils.cleanPrice

data class PackageItem(
    val package_title: String? = null,
    val offered_price: Double? = 0.0,
    val actual_price: Double? = 0.0,
    val values: List<String>,
    val status: Int? = null,
    var _id: String? = null,
    var is_recommended: Boolean = false,
    var isSelected: Boolean = false,
    var isExpanded: Boolean = false
) : Parcelable {
    /**
     * Nullable numbers read a presence int before the value; the !! relies on writeToParcel
     * writing the non-null values list at this position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.createStringArrayList()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(package_title)
        // Nullable numbers: a presence flag, then the value
        val offered_price = this.offered_price
        if (offered_price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(offered_price)
        }
        val actual_price = this.actual_price
        if (actual_price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(actual_price)
        }
        parcel.writeStringList(values)
        val status = this.status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(_id)
        // UI flags go as 1 or 0 and are read back with != 0.
        parcel.writeInt(if (is_recommended) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isExpanded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PackageItem> {
            override fun createFromParcel(parcel: Parcel): PackageItem {
                return PackageItem(parcel)
            }

            override fun newArray(size: Int): Array<PackageItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A null price yields "₹null" through string templating, not an empty string; otherwise the
     * text is whatever cleanPrice returns, after the rupee sign.
     */
    fun packagesPrice() = "₹${offered_price?.cleanPrice()}"
    fun packagesOldPrice() = "₹${actual_price?.cleanPrice()}"

}
