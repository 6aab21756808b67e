/*
 * DiffUtil rules for ChatDataResponse rows: entries with the same room_id are one row, and any
 * other changed field makes the diff rebind that row.
 */
package com.jaltetra.ui.screens.call_chat_history

import androidx.recyclerview.widget.DiffUtil
import com.jaltetra.model.ChatDataResponse

/**
 * Rows match on room_id; contents compare with data class equality.
 */
class OrderHistoryDiffCallback : DiffUtil.ItemCallback<ChatDataResponse>() {
    override fun areItemsTheSame(oldItem: ChatDataResponse, newItem: ChatDataResponse) = oldItem.room_id == newItem.room_id
    override fun areContentsTheSame(oldItem: ChatDataResponse, newItem: ChatDataResponse) = oldItem == newItem
}
