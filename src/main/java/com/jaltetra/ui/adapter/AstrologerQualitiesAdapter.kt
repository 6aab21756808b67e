package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.databinding.ItemSingleTextBinding

/**
 * Shows the astrologer's expertise as chips on the detail screen, one string per chip.
 */
class AstrologerQualitiesAdapter :
    ListAdapter<String, AstrologerQualitiesAdapter.QualityViewHolder>(QualityDiffCallback()) {

    class QualityDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }

    inner class QualityViewHolder(private val mBinding: ItemSingleTextBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun onBind(item: String) {
            mBinding.data = item
            mBinding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: QualityViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QualityViewHolder {
        return QualityViewHolder(
            ItemSingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
