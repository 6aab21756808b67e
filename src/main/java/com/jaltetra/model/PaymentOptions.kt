/*
 * Bundles three optional lists of payment data so Android can pass them through a Parcel.
 * writeToParcel writes each list in a fixed order and hands each element to its own writeToParcel.
 * The nested Creator reads the lists back in the same order through each element type's CREATOR,
 * so the two sides must change together. A null list is restored as null, while an empty list
 * comes back as an empty ArrayList.
 */
package com.jaltetra.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentOptions(
    var paymentOptionsData: List<PaymentTypeData>? = null,
    var recommendedOffers: List<RecommendedOffers>? = null,
    var paymentSettingData: List<PaymentSettingData>? = null
) : Parcelable {

    // Each list is written as a presence flag (0/1), then its size and its elements.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copying the var property into a local val lets Kotlin smart-cast it to non-null inside
        // the else branch.
        val optionsData = paymentOptionsData
        if (optionsData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(optionsData.size)
            for (data in optionsData) {
                data.writeToParcel(dest, flags)
            }
        }
        val offers = recommendedOffers
        if (offers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(offers.size)
            for (offer in offers) {
                offer.writeToParcel(dest, flags)
            }
        }
        val settingData = paymentSettingData
        if (settingData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(settingData.size)
            for (data in settingData) {
                data.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentOptions> {
        override fun createFromParcel(parcel: Parcel): PaymentOptions {
            var optionsData: ArrayList<PaymentTypeData>? = null
            // Reads must mirror writeToParcel exactly: a flag, then a size, then the elements, for
            // the options, offers and settings lists in turn. A zero flag leaves the list null.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // Presizing with the written count avoids regrowth, and a count of 0 yields an
                // empty, non-null list.
                optionsData = ArrayList(size)
                for (i in 0 until size) {
                    optionsData.add(PaymentTypeData.CREATOR.createFromParcel(parcel))
                }
            }
            var offers: ArrayList<RecommendedOffers>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                offers = ArrayList(size)
                for (i in 0 until size) {
                    offers.add(RecommendedOffers.CREATOR.createFromParcel(parcel))
                }
            }
            var settingData: ArrayList<PaymentSettingData>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                settingData = ArrayList(size)
                for (i in 0 until size) {
                    settingData.add(PaymentSettingData.CREATOR.createFromParcel(parcel))
                }
            }
            return PaymentOptions(optionsData, offers, settingData)
        }

        override fun newArray(size: Int): Array<PaymentOptions?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentOptions> = Creator()
    }
}
