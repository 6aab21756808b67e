/*
 * Holds one payment method group with its options, turns the raw type into a display label and the
 * icon name into a drawable, and passes itself between components as a Parcelable. writeToParcel
 * and createFromParcel must use the same order: a presence flag, the option count, each option,
 * then the four strings in constructor order. Changing one side without the other corrupts every
 * field read after the change.
 */
package com.jaltetra.model

import android.os.Parcel
import android.os.Parcelable
import com.jaltetra.R
import com.jaltetra.enums.PaymentType

data class PaymentTypeData(var options: List<OptionsData>? = null,
                           val type: String? = null,
                           var offer_comment: String? = null,
                           var offer_url: String? = null,
                           var icon: String? = null) : Parcelable {

    fun getCheckOfferUrlAvail(): Boolean {
        // True only when offer_url is non-null and non-empty, because getOfferUrl turns null into
        // "".
        return getOfferUrl().length>0
    }

    fun getOfferUrl(): String {
        return offer_url ?: ""
    }

    fun getIconImage():Int{
        if (!icon.isNullOrEmpty()) {
            // The icon must equal an enum constant name exactly, including case. An empty icon or
            // no match falls back to the app logo.
            val imageData = PaymentType.values().toList()
                    .find { type -> type.name==icon }
            if (imageData != null) {
                return imageData.drawable
            }
        }
        return R.drawable.ic_applogo
    }


    val paymentType: String get() {
        // Known raw types get display labels, so "Card" gives "Cards". Null or empty gives "", and
        // any other value passes through unchanged.
        return when {
            type.isNullOrEmpty() -> ""
            type == "UPI/Google Pay/BHIM" -> {
                "UPI App"
            }
            type == "Wallet" -> {
                "Wallets"
            }
            type == "Card" -> {
                "Cards"
            }
            type == "NETBANKING" -> {
               "Net Banking"
            }
            else -> type
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then size and each option in order
        val options = options
        // Copying the mutable property into a local val makes the null check and the loop use the
        // same list.
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(options.size)
            for (data in options) {
                data.writeToParcel(parcel, flags)
            }
        }
        // createFromParcel reads these strings back by position, so their order must stay type,
        // offer_comment, offer_url, icon.
        parcel.writeString(type)
        parcel.writeString(offer_comment)
        parcel.writeString(offer_url)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentTypeData> {
        override fun createFromParcel(parcel: Parcel): PaymentTypeData {
            // A flag of 0 restores null, not an empty list. Any other flag reads the count and
            // then that many options.
            val options: List<OptionsData>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<OptionsData>(size)
                for (i in 0 until size) {
                    list.add(OptionsData.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return PaymentTypeData(
                    options,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<PaymentTypeData?> {
            return arrayOfNulls(size)
        }
    }
}
