/*
 * Parcelable profile for one astrologer, holding raw nullable fields and turning them into display
 * strings, parsed prices and offer flags for the UI. Charges arrive as strings; the parsing
 * helpers map null or non-numeric text to 0.0, and the formatting, scaling, discount and rounding
 * helpers all build on those parsers. Offer state comes from three flags (free chat, 1 rs offer,
 * 20 percent offer), which are read null-as-false. The red-view checks and the offer button text
 * build on those flags.
 */
package com.jaltetra.model

import android.os.Parcelable
import com.jaltetra.utils.cleanPrice
import kotlinx.parcelize.Parcelize

@Parcelize
data class AstrologerprofileModel(
    @JvmField val _id: String = "",
    var chatType: String? = null,
    val available_for: List<String>,
    val bio: String? = null,
    val country: String? = null,
    val experties: List<String>,
    val languages: List<String>? = null,
    val name: String? = null,
    val popular_queries: List<String>? = null,
    val profile: String= "",
    val experience: Double = 0.0,
    val offer_call_charges: String? = null,
    val offer_chat_charges: String? = null,
    val offer_video_charges: String? = null,
    val special_category: List<String>? = null,
    val astro_chat_amnt: String? = null,
    val astro_call_amnt: String? = null,
    val call_charges: String? = null,
    val chat_charges:  String? = null,
    val percentage_off: String? = null,
    val bookmark: Boolean = false,
    val usable_promo: Int? = null,
    val user_promo_utilize: String? = null,
    val mobile: String? = null,
    val available_status: String? = null,
    val is_delete: Int? = null,
    val status: Int? = null,
    val waiting_list: Boolean? = null,
    val rating: Double? = null,
    val regional_language: String? = null,
    val account_holder_name: String? = null,
    val bank_name: String? = null,
    val account_number: String? = null,
    val ifsc_code: String? = null,
    val account_type: String? = null,
    val bank_proof: String? = null,
    var gallery: ArrayList<String>? = null,
    var temp_gallery: ArrayList<String>? = null,
    val categaries: List<Category>? = null,
    val email_id: String? = null,
    val is_1_rs_offer: Boolean? = null,
    val is_1_rs_offer_mint: Int? = null,
    val is_offer_20Percent: Boolean? = null,
    val offer_20Percent_price: Double? = null,
    val is_first_chat_free: Boolean? = null,
    val free_chat_time: Int? = null,
        val wait_time: Int = 0,
    val is_deleted: Int? = null,
    val room: String? = null,
    var action_type: String? = null,
    val offer_20Percent_minute: Int? = null,
    val is_1_rs_offer_charge: String? = null,

    ) : Parcelable {

    fun getCategoryList(): List<Category> {
        // Null and empty lists both give a fresh empty list, so callers never receive null.
        return if (!categaries.isNullOrEmpty()) {
            categaries
        } else {
            emptyList()
        }
    }

    fun getProfileImage(): String {
        return profile ?: ""
    }

    fun getAstroName(): String {
        return if (!name.isNullOrEmpty()) {
            name
        } else {
            ""
        }
    }

    fun get_id() = _id

    // Called as functions, the form their Java getters have
    @JvmName("isfirstchatfreeCall") fun is_first_chat_free() = is_first_chat_free
    @JvmName("is1rsofferCall") fun is_1_rs_offer() = is_1_rs_offer
    @JvmName("is1rsofferchargeCall") fun is_1_rs_offer_charge() = is_1_rs_offer_charge
    @JvmName("is1rsoffermintCall") fun is_1_rs_offer_mint() = is_1_rs_offer_mint
    @JvmName("isoffer20PercentCall") fun is_offer_20Percent() = is_offer_20Percent

    val astroBio: String get() {
        return if (!bio.isNullOrEmpty()) {
            bio
        } else {
            ""
        }
    }

    fun getAstroCountry(): String {
        return if (!country.isNullOrEmpty()) {
            country
        } else {
            ""
        }
    }

    fun getAstroExperience(): String {
        return "Experience: $experience Years"
    }

    fun getOffPercent(): String {
        return "$percentage_off% OFF"
    }



    fun callCharge(): String {
        // With no call offer the price gets a per-minute suffix, as in "₹20/min"; when an offer
        // exists the same normal price is returned bare, as "₹20".
        return "₹" + if (offer_call_charges.isNullOrEmpty()) call_charges + "/min" else (call_charges)
    }

    fun chatCharge(): String {
        return "₹" + if (offer_chat_charges.isNullOrEmpty()) chat_charges + "/min" else (chat_charges)
    }

    fun videoCharge(): String {
        // Reads the call fields, not video ones, so it always returns the same text as callCharge.
        return "₹" + if (offer_call_charges.isNullOrEmpty()) call_charges + "/min" else (call_charges)
    }

    fun offerPercentageCharges() : Any {
        return when {
            // A NaN price yields the Double 0.0, while any other value yields a string, so the
            // return type is Any.
            offer_20Percent_price?.isNaN() == true -> 0.0
            else -> "₹$offer_20Percent_price/min"
        }
    }

    fun offerPercentage(): String {
        // A NaN price ends up as the text "0.0" here.
        return offerPercentageCharges().toString()
    }

    fun offerCallCharge(): String {
        return "₹$offer_call_charges/min"
    }

    fun offerChatCharge(): String {
        return "₹$offer_chat_charges/min"
    }

    fun offerVideoCharge(): String {
        return "₹$offer_call_charges/min"
    }

    fun getBankProof(): String {
        return if (bank_proof.isNullOrEmpty()) {
            "Not Attached"
        } else {
            "Attached"
        }
    }

    // Null or text that does not parse as a number gives 0.0; the three parsers below follow the
    // same rule.
    fun chatCharges() = chat_charges?.toDoubleOrNull() ?: 0.0

    fun offerChatCharges() = offer_chat_charges?.toDoubleOrNull() ?: 0.0

    fun callCharges() = call_charges?.toDoubleOrNull() ?: 0.0

    fun offerCallCharges() = offer_call_charges?.toDoubleOrNull() ?: 0.0

    fun scaledOfferChatCharges(list: List<Int>): List<Double> {
        // Each entry is multiplied by the offer chat price when one is set, else by the normal
        // price. With chat_charges "20", no offer and list [5, 10], this gives [100.0, 200.0]. An
        // offer string that does not parse counts as 0.0, so every result becomes 0.0.
        return list.map {
            it * if (offer_chat_charges.isNullOrEmpty()) chatCharges()
            else offerChatCharges()
        }
    }


    fun scaledOfferCallCharges(list: List<Int>): List<Double> {
        return list.map {
            it * if (offer_call_charges.isNullOrEmpty()) callCharges()
            else offerCallCharges()
        }
    }

    fun displayExperienceInt(itemDetail: Double): String {
       // The value is truncated, not rounded: 1.9 gives "1 Year", 0.5 gives "0 Years", and zero or
       // negative gives an empty string.
       return if (itemDetail > 0) {
            "${itemDetail.toInt()}" + if ((itemDetail.toInt() == 1)) " Year" else " Years"
        } else ""
    }

    fun rating(): Double? {
        return rating
    }

    val percentageOff: String get() {
        // Null or unparsable text becomes 0.0 and displays as "0"; "20.0" displays as "20".
        val value = percentage_off?.toDoubleOrNull() ?: 0.0
        return if (value % 1 == 0.0) {
            value.toInt().toString()  // No decimal for whole numbers
        } else {
            value.toString()  // Keep decimal for others like 17.5
        }
    }

    // Null flags count as false in all three checks.
    fun hasFreeChat(): Boolean = is_first_chat_free == true
    fun hasOneRsOffer(): Boolean = is_1_rs_offer == true
    fun hasTwentyPercentOffer(): Boolean = is_offer_20Percent == true

    fun shouldShowRedView(): Boolean {
        // Differs from isShowRedView only by also counting a chat price discount.
        return hasDiscount() || hasFreeChat() || hasOneRsOffer() || hasTwentyPercentOffer()
    }

    fun isShowRedView(): Boolean {
        return hasFreeChat() || hasOneRsOffer() || hasTwentyPercentOffer()
    }

    fun getOfferButtonText(baseText: String): String {
        // The branches are checked in order, so free chat wins over the 1 rs offer, which wins
        // over the 20 percent offer.
        return when {
            hasFreeChat() -> "Free $baseText"
            hasOneRsOffer() -> "$baseText ₹${is_1_rs_offer_charge?.toDouble()?.cleanPrice()}/min"
            hasTwentyPercentOffer() -> "$baseText ₹${offer_20Percent_price?.cleanPrice()}/min"
            else -> "   $baseText   "
        }
    }


    fun hasDiscount(): Boolean {
        // Only chat prices are compared. An empty offer means no discount. Otherwise the offer
        // must parse above 0 and differ from the normal price, so offer "15" against normal "20"
        // is true, and "20" against "20" is false.
        return if (offer_chat_charges.isNullOrEmpty()) {
            false
        } else {
            val normal = chatCharges()
            val offer = offerChatCharges()
            offer > 0 && normal != offer
        }
    }

    fun chatChargesRound(): String {
        return chatCharges().cleanPrice()
    }

    fun offerChatChargesRound(): String {
        return offerChatCharges().cleanPrice()
    }

    fun callChargesRound(): String {
        return callCharges().cleanPrice()
    }

    fun offerCallChargesRound(): String {
        return offerCallCharges().cleanPrice()
    }


    fun getDisplayRating(): Pair<String, Boolean> {
        // A null rating and a zero rating both count as unrated and show "New!" with false.
        return if (rating != null && rating != 0.0) {
            "${rating}" to true
        } else {
            "New!" to false
        }
    }

    fun getUsablePromo(): Pair<String, Boolean> {
        // Zero is treated the same as null, giving the false branch.
        val promo = usable_promo?.takeIf { it != 0 }
        return if (promo != null) {
            "Usable Promo: ${promo}%" to true
        } else {
            "Usable Promo: 0" to false
        }
    }

    fun getDisplayExperties(limit: Int = 3): String {
        val skills = experties ?: return ""
        // The text holds at most limit skills, joined by commas. With limit 3 and five skills it
        // becomes "a, b, c  +2 more", with two spaces before the plus sign.
        return if (skills.size > limit) {
            skills.take(limit).joinToString(", ") + "  +${skills.size - limit} more"
        } else {
            skills.joinToString(", ")
        }
    }

    fun getAvailableMinutes(walletBalance: Double, perMinuteCharge: Double): Int {
        // A zero or negative rate returns 0 before the division, so no zero rate is divided by.
        if (perMinuteCharge <= 0.0) return 0
        // Truncates toward zero: balance 105.0 at 20.0 per minute gives 5.
        return (walletBalance / perMinuteCharge).toInt()
    }


}
