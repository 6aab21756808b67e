/*
 * Renders a list of strings, one ItemSingleTextBinding row per string. ListAdapter works out row
 * changes with DiffUtil whenever submitList is called.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.databinding.ItemSingleTextBinding
import com.jaltetra.ui.screens_astrologer.profile.AstrologerProfileViewModel

/** The expertise chips of the user's astrologer detail screen: the same plain-string list. */
typealias AstrologerQualitiesAdapter = AstrologerSingleItemAdapter

/**
 * Shows plain strings (languages, expertise) of the astrologer profile, one per row.
 */
class AstrologerSingleItemAdapter(val mViewModel: AstrologerProfileViewModel? = null) :
    ListAdapter<String, AstrologerSingleItemAdapter.SingleItemViewHolder>(SingleItemDiffCallback()) {

    class SingleItemDiffCallback : DiffUtil.ItemCallback<String>() {
        /**
         * A string is its own identity, so equal strings count as the same row and two identical
         * entries cannot be told apart by the diff.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }

    inner class SingleItemViewHolder(private val mBinding: ItemSingleTextBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun onBind(item: String) {
            mBinding.data = item
            // Applies the text now instead of on the next frame, so a recycled row does not
            // briefly show its previous string.
            mBinding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: SingleItemViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return SingleItemViewHolder(
            ItemSingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
