/*
 * Shows Meditation search results in a ListAdapter. DiffCallback matches rows by _id and compares
 * contents by data equality, onCreateViewHolder inflates ItemGoalBinding, and bind writes the
 * title and thumbnail straight to the views instead of through binding variables.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.databinding.ItemGoalBinding
import com.jaltetra.model.Meditation
import com.jaltetra.utils.buildImageUrl

/**
 * Meditation search results: thumbnail and title; a tap hands the Meditation to onClick.
 */
class GoalAdapter(
    private val onClick: (Meditation) -> Unit
) : ListAdapter<Meditation, GoalAdapter.GoalViewHolder>(DiffCallback()) {

    class DiffCallback : DiffUtil.ItemCallback<Meditation>() {
        /**
         * Rows with the same _id are one row to the diff; a changed field on that row triggers a
         * rebind.
         */
        override fun areItemsTheSame(oldItem: Meditation, newItem: Meditation) = oldItem._id == newItem._id
        override fun areContentsTheSame(oldItem: Meditation, newItem: Meditation) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalViewHolder {
        val binding = ItemGoalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GoalViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GoalViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class GoalViewHolder(val binding: ItemGoalBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Meditation) {
            binding.tvGoalText.text = item.title
            // Loads the thumbnail into imgGoal, with ic_placeholder_meditate as the placeholder.
            binding.imgGoal.buildImageUrl(item.thumbnail, R.drawable.ic_placeholder_meditate, 10)
            // The listener is replaced on every bind so a recycled holder passes the Meditation it
            // now shows.
            binding.root.setOnClickListener { onClick(item) }
        }
    }
}
