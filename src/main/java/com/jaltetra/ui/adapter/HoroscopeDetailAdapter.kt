/*
 * Renders HoroscopeType rows in a ListAdapter. The diff matches rows by title and compares them by
 * data equality, and each holder only hands its item to the layout through setItemData.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.databinding.ItemDailyHoroscopeDetailBinding
import com.jaltetra.model.HoroscopeType

/**
 * One row per horoscope section: its title and the prediction text.
 */
class HoroscopeDetailAdapter :
    ListAdapter<HoroscopeType, HoroscopeDetailAdapter.ViewHolder>(SideMenuDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDailyHoroscopeDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class SideMenuDiffCallback : DiffUtil.ItemCallback<HoroscopeType>() {
        override fun areItemsTheSame(oldItem: HoroscopeType, newItem: HoroscopeType): Boolean {
            // Two sections with the same title count as one row; a changed title is a remove plus
            // an insert.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: HoroscopeType, newItem: HoroscopeType): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(private val mBinding: ItemDailyHoroscopeDetailBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun onBind(item: HoroscopeType) {
            // There is no executePendingBindings call, so the views pick up the new item on the
            // next frame rather than during this bind.
            mBinding.setItemData(item)
        }
    }
}
