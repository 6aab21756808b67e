/*
 * Describes one chat message with its sender, room, text and numeric time. No field has a default,
 * so every value must be supplied.
 */
package com.jaltetra.model

data class ChatItem(
    val chat_by: String,
    val conversation_id: String,
    val iskundli: Boolean,
    val msg: String,
    val room: String,
    val room_id: String,
    val time: Long,
    val type: String,
    val userId: String,
    val user_name: String,
    val username: String
)
