/*
 * Holds one chat session's summary, from its type and cost to its rating and reply. Every field
 * has a default, so absent values become empty strings, zeros or null.
 */
package com.jaltetra.model

data class ChatDataResponse(
    val chat_type: String ="",
    val chat_start_time: String = "",
    val chat_rate: Double = 0.0,
    val duration: String = "",
    val astro_name: String = "",
    val astro_image: String="",
    val status: String = "",
    val is_review_rating: Int = 0,
    val rating: Double = 0.0,
    val review: String = "",
    val reply: String = "",
    val room_id: String= "",
    val deduction:Double?=0.0,
    val is_free_chat:Boolean?=null
){
    /**
     * The explicit JVM names keep these functions from clashing with the generated getters of the
     * same-named properties.
     */
    @JvmName("isfreechatCall") fun is_free_chat() = is_free_chat
    @JvmName("isreviewratingCall") fun is_review_rating() = is_review_rating
    /**
     * Returns true for any non-empty reply text and false for the default empty string.
     */
    fun reply(): Boolean {
        return reply.isNotEmpty()
    }

    fun astroImage():String{
          return astro_image?:""
    }
}
