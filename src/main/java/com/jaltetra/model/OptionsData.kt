/*
 * Describes one payment option and carries it through a Parcel, whose constructor must read fields
 * in the same order writeToParcel writes them. It also maps the icon name to a drawable via
 * PaymentType, wraps long labels near twelve characters per line, and decides whether an offer and
 * its comment show.
 */
package com.jaltetra.model

import android.os.Parcel
import android.os.Parcelable
import com.jaltetra.R
import com.jaltetra.enums.PaymentType

data class OptionsData(
    val name: String? = null,
    val type: String? = null,
    val status: Boolean? = null,
    val offer_available: Boolean? = null,
    val show: String? = null,
    val offer_comment: String? = null,
    val offer_url: String? = null,
    val icon: String? = null,
    val mode: String? = null,

    ) : Parcelable {
    /**
     * Each nullable Boolean takes two ints, a presence flag then the value, so a misplaced read
     * shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(type)
        // Nullable booleans: a presence flag, then the value
        val status = this.status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (status) 1 else 0)
        }
        val offer_available = this.offer_available
        if (offer_available == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (offer_available) 1 else 0)
        }
        parcel.writeString(show)
        parcel.writeString(offer_comment)
        parcel.writeString(offer_url)
        parcel.writeString(icon)
        parcel.writeString(mode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OptionsData> {
            override fun createFromParcel(parcel: Parcel): OptionsData {
                return OptionsData(parcel)
            }

            override fun newArray(size: Int): Array<OptionsData?> {
                return arrayOfNulls(size)
            }
        }
    }

    val upiIconImage: Int
        get() {
            // Exact, case-sensitive match on enum names; a null or unmatched icon falls back to
            // the app logo.
            val paymentData = PaymentType.values().find {
                it.name == this.icon
            }
            return paymentData?.drawable ?: R.drawable.ic_applogo
        }

    /**
     * Input of 12 characters or fewer returns unchanged; otherwise a newline goes before any word
     * that would push the current line past 12 counting its space. Example "Pay using UPI app":
     * "Pay" gives 3, "using" 9, "UPI" would make 13 so it starts a new line, giving "Pay
     * using\nUPI app".
     */
    fun breakStringAtSpaces(input: String): String {
        if (input.length <= 12)
            return input
        else {
            val text = input.split(" ")
            val stringBuilder = StringBuilder()
            var totalLength = 0
            for (word in text) {
                if (totalLength + word.length + 1 > 12) {
                    stringBuilder.append("\n")
                    totalLength = 0
                } else if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append(" ")
                    totalLength += 1
                }
                stringBuilder.append(word)
                totalLength += word.length
            }
            return stringBuilder.toString()
        }
    }

    fun isOfferAvailable(): Boolean {
        // A null offer_available counts as no offer.
        return offer_available == true
    }

    fun isOfferCommentVisible(): Boolean {
        return offer_available == true && !offer_comment.isNullOrEmpty()
    }

}
