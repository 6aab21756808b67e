/*
 * Tells DiffUtil which transaction rows are the same entry and whether their shown content
 * changed, so only changed rows are rebound.
 */
package com.jaltetra.ui.screens_astrologer.history

import androidx.recyclerview.widget.DiffUtil
import com.jaltetra.model.Transaction

/**
 * Rows match on _id; contents compare with data class equality.
 */
class HistoryDiffCallback : DiffUtil.ItemCallback<Transaction>() {
    override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction) = oldItem._id == newItem._id
    override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction) = oldItem == newItem
}
