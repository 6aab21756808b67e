/*
 * Carries one chat history entry and turns its fields into display text: an earning label, a
 * sender prefix and a preview of the last item in chat.
 */
package com.jaltetra.model

data class AstroChatHistoryModel(
    val chat_type: String,
    val chat_start_time: String,
    val chat_rate: Double,
    val duration: String,
    val deduction: Double,
    val user_name: String? = null,
    val user_image: String,
    val status: String,
    val room_id: String,
    val created_at: String,
    val astro_commission: Double? = null,
    val is_free_chat: Boolean? = null,
    val chat_end_time: Long,
    val chat: List<ChatItem> = emptyList()
){
    fun getUserDeduction(): String {
        return when {
            // Only a positive commission is shown, so 12.5 gives "₹12.50"; zero or null falls
            // through to the free-chat check.
            astro_commission != null && astro_commission > 0 -> "₹${String.format("%.2f", astro_commission)}"
            is_free_chat == true -> "Free"
            else -> "₹0.00"
        }
    }

    val userName: String
        get() = user_name ?: ""

    fun getAstroTrue(): String {
        if (chat.isEmpty()) return ""
        return if (chat.last().chat_by == "astro") {
            "You:"
        } else {
            ""
        }
    }

    fun getMessage(): String {
        if (chat.isEmpty()) return ""
        // The kundli flag outranks the type check, and each preview starts with a space so it can
        // follow the prefix from getAstroTrue.
        return if (chat.last().iskundli) {
            " Kundli data"
        } else {
            if (chat.last().type == "image" || chat.last().type == "audio") {
                " Attachment"
            } else {
                " ${chat.last().msg}"
            }
        }
    }
}
