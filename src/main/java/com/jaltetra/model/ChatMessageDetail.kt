/*
 * Immutable chat message record with a numeric time and conversation_id, unlike ChatMessage's
 * strings.
 */
package com.jaltetra.model

data class ChatMessageDetail(
    val userId: String,
    val username: String,
    val chat_by: String,
    val msg: String,
    val time: Long,
    val type: String,
    val conversation_id: Long,
    val room_id: String,
    val iskundli: Boolean
)
