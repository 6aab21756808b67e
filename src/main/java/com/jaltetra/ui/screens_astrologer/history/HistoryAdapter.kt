/*
 * Binds Transaction rows for the history list. ListAdapter diffs each submitted list with
 * HistoryDiffCallback, and onCreateViewHolder inflates ItemHistoryBinding. HistoryVH.bind then
 * copies each transaction's fields into its row, choosing between a TDS line and the "with" label.
 */
package com.jaltetra.ui.screens_astrologer.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.databinding.ItemHistoryBinding
import com.jaltetra.model.Transaction

/**
 * RecyclerView Adapter for displaying list of history transactions
 * Optimized with ListAdapter and DiffUtil
 */
class HistoryAdapter(val mViewModel: HistoryViewModel) :
    ListAdapter<Transaction, HistoryAdapter.HistoryVH>(HistoryDiffCallback()) {

    /**
     * Add new items to the list
     */
    fun addData(newData: Collection<Transaction>) {
        // currentList is read-only, so it is copied, newData is appended and the new list is
        // submitted; duplicates are kept.
        val currentList = currentList.toMutableList()
        currentList.addAll(newData)
        submitList(currentList)
        // submitList may diff in the background, so itemCount can still be the old size here. The
        // call also needs the view model's mBinding to be initialized.
        mViewModel.mBinding.recHistory.scrollToPosition(itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryVH {
        val binding = ItemHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HistoryVH(binding)
    }

    override fun onBindViewHolder(holder: HistoryVH, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * ViewHolder for history items
     * Uses View Binding for type-safe view access
     */
    inner class HistoryVH(val binding: ItemHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Transaction) {
            binding.apply {
                tvServiceType.text = item.txn_type
                tvChatWithLabel.text = "${item.txn_type} with"
                tvOrderId.text = item.transaction_id
                tvChatWith.text = item.user_name
                // Amounts above zero show the rupee sign with two decimals, so 150.5 becomes
                // ₹150.50; null, zero or negative amounts show Free.
                tvAmount.text = if ((item.amount ?: 0.0) > 0.0) "\u20b9" + "%.2f".format(item.amount) else "Free"
                tvDateTime.text = item.txn_date
                tvTdsValue.text = item.tdsValue()
                // A non-empty tdsValue shows the TDS label and value and hides the "with" label;
                // an empty one does the reverse.
                tvTdsValue.visibility = if (item.tdsValue().isNotEmpty()) View.VISIBLE else View.GONE
                tvTds.visibility = if (item.tdsValue().isNotEmpty()) View.VISIBLE else View.GONE
                tvChatWithLabel.visibility =
                    if (item.tdsValue().isNotEmpty()) View.GONE else View.VISIBLE


            }

        }
    }
}
