/*
 * Shows recent search strings as chips. Tapping a chip reports its text through onItemClick, and
 * tapping its close button reports it through onRemove. The adapter never edits its own list, so a
 * removed chip stays until a new list is submitted.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.databinding.ItemRecentSearchBinding

class RecentSearchAdapter(
    private val onRemove: (String) -> Unit,
    private val onItemClick: (String) -> Unit
) : ListAdapter<String, RecentSearchAdapter.RecentSearchViewHolder>(DiffCallback) {

    /**
     * Strings are compared by value for both identity and content, so two equal strings in one
     * list look identical to the diff.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSearchViewHolder {
        val binding = ItemRecentSearchBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RecentSearchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecentSearchViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.tvChipText.text = item
        holder.binding.btnClose.setOnClickListener {
            onRemove(item)
        }
        holder.binding.root.setOnClickListener {
            onItemClick(item)
        }
    }

    inner class RecentSearchViewHolder(val binding: ItemRecentSearchBinding) :
        RecyclerView.ViewHolder(binding.root)
}
