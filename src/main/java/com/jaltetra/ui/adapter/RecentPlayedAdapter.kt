/*
 * Lists recently played meditations, binding each row's title, thumbnail and one shared line of
 * text, and reports the tapped item through onItemClick. Rows are matched across list updates by
 * their session and meditation IDs together. A matched entry whose other fields changed is rebound
 * in place rather than removed and re-inserted.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.databinding.ItemRecentPlayedBinding
import com.jaltetra.model.RecentPlayedMeditation
import com.jaltetra.utils.buildImageUrl
import com.jaltetra.utils.gone

class RecentPlayedAdapter(
    private val commonInfo:String="",
    private val onItemClick: (RecentPlayedMeditation) -> Unit
) : ListAdapter<RecentPlayedMeditation, RecentPlayedAdapter.RecentPlayedViewHolder>(DiffCallback()) {

    class DiffCallback : DiffUtil.ItemCallback<RecentPlayedMeditation>() {
        /**
         * Two entries are the same row only when both sessionID and meditationID match, so the
         * same meditation from another session is a separate row.
         */
        override fun areItemsTheSame(
            oldItem: RecentPlayedMeditation,
            newItem: RecentPlayedMeditation
        ): Boolean = oldItem.sessionID == newItem.sessionID && oldItem.meditationID == newItem.meditationID

        override fun areContentsTheSame(
            oldItem: RecentPlayedMeditation,
            newItem: RecentPlayedMeditation
        ): Boolean = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentPlayedViewHolder {
        val binding = ItemRecentPlayedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecentPlayedViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecentPlayedViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class RecentPlayedViewHolder(private val binding: ItemRecentPlayedBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RecentPlayedMeditation) {
            binding.tvTitle.text = item.title
            // An empty commonInfo, which is the default, hides tvDuration through gone(). Any
            // other value is written unchanged into every row.
            if(commonInfo==""){
                gone(binding.tvDuration)
            }else
                binding.tvDuration.text = commonInfo
            binding.imgThumb.buildImageUrl(item.thumbnailImage.toString(),R.drawable.ic_person_placeholder)

            // The listener captures this bind's item, so a recycled holder reports the item it was
            // last bound to.
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}
