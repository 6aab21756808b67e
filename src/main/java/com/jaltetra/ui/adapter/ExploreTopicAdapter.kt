/*
 * Presents meditation topics as clickable chips in a diffed list, matching items by _id and
 * comparing contents by equality. Each bound chip shows the topic title and hands the item to the
 * onClick callback when tapped.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.jaltetra.R
import com.jaltetra.model.Meditation

class ExploreTopicAdapter(
    private val onClick: (Meditation) -> Unit
) : ListAdapter<Meditation, ExploreTopicAdapter.TopicViewHolder>(DiffCallback) {

    inner class TopicViewHolder(val chip: Chip) : RecyclerView.ViewHolder(chip)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_explore_topic, parent, false)
        /**
         * The root view of item_explore_topic must itself be a Chip, or this cast throws a
         * ClassCastException.
         */
        return TopicViewHolder(view as Chip)
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val item = getItem(position)

        holder.chip.text = item.title
        // A new listener is set on every bind, so a recycled chip reports the item now at its
        // position, not the one it showed before.
        holder.chip.setOnClickListener {
            onClick(item)
        }
    }

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<Meditation>() {
            override fun areItemsTheSame(oldItem: Meditation, newItem: Meditation): Boolean {
                return oldItem._id == newItem._id
            }

            override fun areContentsTheSame(
                oldItem: Meditation,
                newItem: Meditation
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
