/*
 * Holds one chat message, built either directly with its defaults or from a server JSON object
 * through fromJson. The local flags isMine, isSystem, iskundli and localId are vars, so callers
 * can change them after construction.
 */
package com.jaltetra.model

import org.json.JSONObject

data class ChatMessage(
    val msg: String? = null,
    val time: String? = null,
    val type: String? = null,
    val conversation_id: String? = null,
    val status: Boolean? = null,
    val user_id: String? = null,
    val astro_id: String? = null,
    val user_name: String? = null,
    val user_image: String? = null,
    val room: String? = null,
    var localId: String = "",
    var isMine: Boolean = false,
    var isSystem: Boolean = false,
    var iskundli: Boolean = false,
    var isPopular: Boolean = false,
    var astro_name:String? = null,
    var silentMsg:Boolean = false,
    var kundli_from: String?= null

) {
    companion object {
        /**
         * optString returns an empty string for a missing key, so parsed string fields are never
         * null. isMine is true only when user_id equals currentUserId, and a null currentUserId
         * never matches.
         */
        fun fromJson(json: JSONObject, currentUserId: String?): ChatMessage {
            // The message time doubles as localId, room is read from the room_id key, and isSystem
            // is always false here.
            return ChatMessage(
                time = json.optString("time"),
                msg = json.optString("msg"),
                type = json.optString("type"),
                conversation_id = json.optString("conversation_id"),
                status = json.optBoolean("status",false),
                user_id = json.optString("user_id"),
                astro_id = json.optString("astro_id"),
                user_name = json.optString("user_name"),
                user_image = json.optString("user_image"),
                kundli_from = json.optString("kundli_from"),

                room = json.optString("room_id"),
                isMine = json.optString("user_id") == currentUserId,
                isSystem = false,
                localId = json.optString("time"),
                isPopular = json.optBoolean("isPopular"),
                astro_name = json.optString("astro_name"),
                iskundli = json.optBoolean("iskundli"),
                silentMsg = json.optBoolean("silentMsg")

            )
        }
    }
    val isKundli: Boolean
        get() = iskundli  // Boolean type

    /**
     * Returns the same value as isKundli: both expose iskundli.
     */
    fun type(): Boolean = iskundli
}
