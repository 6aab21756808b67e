/*
 * Tells the list diffing which MeditationDay rows stand for the same day and whether a kept row
 * must be redrawn.
 */
package com.jaltetra.ui.screens.meditate_detail

import androidx.recyclerview.widget.DiffUtil
import com.jaltetra.model.MeditationDay

/**
 * Rows match on _id; contents compare with data class equality.
 */
class DayDiffCallback : DiffUtil.ItemCallback<MeditationDay>() {
    override fun areItemsTheSame(oldItem: MeditationDay, newItem: MeditationDay) = oldItem._id == newItem._id
    override fun areContentsTheSame(oldItem: MeditationDay, newItem: MeditationDay) = oldItem == newItem
}
