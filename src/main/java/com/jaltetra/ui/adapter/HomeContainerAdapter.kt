/*
 * Lists MoreItem tiles in a ListAdapter keyed by name. Each holder binds the item to itemData,
 * applies it at once, and sends taps on clMainLayout to the view model's onClickItem with the
 * bound item. Two tiles with the same name are treated as one row by the diff.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.databinding.ItemHomeContainerBinding
import com.jaltetra.model.MoreItem
import com.jaltetra.ui.screens_astrologer.dashboard.home.HomeAstroViewModel

/**
 * Tiles of the astrologer home grid; a tap goes to HomeAstroViewModel.onClickItem.
 */
class HomeContainerAdapter(val mViewModel: HomeAstroViewModel) :
    ListAdapter<MoreItem, HomeContainerAdapter.HomeContainerViewHolder>(HomeContainerDiffCallback()) {

    class HomeContainerDiffCallback : DiffUtil.ItemCallback<MoreItem>() {
        override fun areItemsTheSame(oldItem: MoreItem, newItem: MoreItem) = oldItem.name == newItem.name
        /**
         * Any field change on a tile with an unchanged name makes the diff rebind it.
         */
        override fun areContentsTheSame(oldItem: MoreItem, newItem: MoreItem) = oldItem == newItem
    }

    inner class HomeContainerViewHolder(private val mBinding: ItemHomeContainerBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun onBind(currentItem: MoreItem) {
            mBinding.itemData = currentItem
            // Applies itemData immediately, so a recycled tile does not show the previous tile's
            // contents for a frame.
            mBinding.executePendingBindings()
            // Only taps on clMainLayout reach onClickItem; the listener is replaced on every bind
            // so it carries the tile now shown.
            mBinding.clMainLayout.setOnClickListener {
                mViewModel.onClickItem(currentItem)
            }
        }
    }

    override fun onBindViewHolder(holder: HomeContainerViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeContainerViewHolder {
        return HomeContainerViewHolder(
            ItemHomeContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
