/*
 * Pairs chat messages with call records. Both lists default to null, so callers must handle their
 * absence.
 */
package com.jaltetra.model

data class ChatHisotryModel(
    val chat_data: List<ChatMessage>?=null,
    val call_records:List<String>?=null,
)
