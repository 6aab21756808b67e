/*
 * Renders AshtkootItem rows in a ListAdapter. The diff matches rows by title and compares them by
 * data equality, and each holder only hands its item to the layout through setItemData.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.databinding.ItemKundliMatchingLayoutBinding
import com.jaltetra.model.AshtkootItem

/**
 * One row per koot of the matching: title, description and received over total points.
 */
class KundliMatchDetailAdapter :
    ListAdapter<AshtkootItem, KundliMatchDetailAdapter.ViewHolder>(SideMenuDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemKundliMatchingLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class SideMenuDiffCallback : DiffUtil.ItemCallback<AshtkootItem>() {
        override fun areItemsTheSame(oldItem: AshtkootItem, newItem: AshtkootItem): Boolean {
            // Two koots with the same title count as one row; a changed title is a remove plus an
            // insert.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: AshtkootItem, newItem: AshtkootItem): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(private val mBinding: ItemKundliMatchingLayoutBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun onBind(item: AshtkootItem) {
            // Without executePendingBindings the views take the new item on the next frame, not
            // during this bind.
            mBinding.setItemData(item)
        }
    }
}
