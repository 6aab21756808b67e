/*
 * Collapses the aliases into six properties. Each property takes the first non-null value among
 * its aliases, in parameter order.
 */
package com.jaltetra.model

/**
 * Body of calculation-before-join(-new): who joins whom, for which consultation type, the
 * recharge minutes (in-session only), the offer flag and the language. Screens name the same
 * fields in several ways, so each alias is a constructor parameter and only the sent fields are
 * properties.
 */
class CalculationBeforeJoinRequest(
    user_id: String? = null,
    astro_id: String? = null,
    action_type: String? = null,
    duration: String? = null,
    is_offer_20Percent: Boolean? = null,
    language: String? = null,
    sender_id: String? = null,
    receiver_id: String? = null,
    astrologer_id: String? = null,
    chat_type: String? = null,
    consultation_type: String? = null,
    astrologer_type: String? = null,
    actionType: String? = null,
    is_offer: Boolean? = null,
    is_new_user: Boolean? = null,
    is_offer_20_percent: Boolean? = null,
    lang: String? = null,
    languageCode: String? = null
) {
    val user_id = user_id ?: sender_id
    val astro_id = astro_id ?: receiver_id ?: astrologer_id
    /**
     * For example, chat_type "chat" with action_type null gives action_type "chat". When both are
     * set, action_type wins.
     */
    val action_type = action_type ?: chat_type ?: consultation_type ?: astrologer_type ?: actionType
    val duration = duration
    /**
     * This is never null: with all four flags null it is false. An explicit false in an earlier
     * alias beats true in a later one.
     */
    val is_offer_20Percent = is_offer_20Percent ?: is_offer ?: is_new_user ?: is_offer_20_percent ?: false
    val language = language ?: lang ?: languageCode
}
