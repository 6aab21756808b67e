package com.jaltetra.model

/**
 * Every field has a default, so callers set only what one action needs; null fields are left out
 * of the JSON. The fields after chat_id are the names the start-chat and send-message callers
 * send. kundli_Id and kundli_id are distinct properties; setting one leaves the other null.
 */
data class RequestSessionPayload(
    val room: String? = null,
    val end_by: Int? = null,
    val user_image: String? = null,
    val user_id: String? = null,
    val astro_id: String? = null,
    val kundli_Id: String? = null,
    val kundli_id: String? = null,
    val iskundli: Boolean = false,
    val isPopular: Boolean = false,
    val silentMsg: Boolean = false,
    val type: String? = null,
    val chat_by: String? = null,
    val msg: String? = null,
    val action_type: String? = null,
    val is_offer_20Percent: Int = 0,
    val user_name: String? = null,
    val astro_name: String? = null,
    val astro_image_url: String? = null,
    val astro_image: String? = null,
    val user_image_url: String? = null,
    val token: String? = null,
    val chat_id: String? = null,
    val astrologer_id: String? = null,
    val isFreeMinute: Boolean? = null,
    val message: String? = null,
    val user_type: String? = null,
    val request_type: String? = null,
    val offer_active: Int? = null,
    val MyName: String? = null,
    val userName: String? = null,
    val astrologer_oneSignal_id: String? = null,
    val user_oneSignal_id: String? = null,
    val uId: String? = null,
    val hasAttachments: Boolean? = null,
    val chatBy: String? = null,
    val channelName: String? = null,
    val userId: String? = null,
    val isSelf: String? = null,
    val senderName: String? = null
)
