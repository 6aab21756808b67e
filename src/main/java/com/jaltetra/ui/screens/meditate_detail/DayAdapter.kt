/*
 * Lists MeditationDay items as lesson rows, with updates diffed by DayDiffCallback. Each row shows
 * the session title, formatted duration and thumbnail. Its play button passes the row's item to
 * onPlayClick. The debounce timestamp lives on the shared view model, so one window covers taps
 * across all rows, not each row separately.
 */
package com.jaltetra.ui.screens.meditate_detail

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.databinding.ItemLessonBinding
import com.jaltetra.model.MeditationDay
import com.jaltetra.utils.buildImageUrl
import com.jaltetra.utils.formatDuration

class DayAdapter(
    val mViewModel: MeditateDetailsViewModel,
    private val onPlayClick: (MeditationDay) -> Unit
) : ListAdapter<MeditationDay, DayAdapter.DayViewHolder>(DayDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val binding = ItemLessonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        holder.bind(getItem(position))
    }



    /**
     * An inner class so bind can reach the adapter's mViewModel for the shared debounce timestamp.
     */
    inner class DayViewHolder(private val binding: ItemLessonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MeditationDay) = with(binding) {
            tvDayTitle.text = item.session.title
            tvDayDuration.text = item.session.duration.formatDuration()

            ivDay.buildImageUrl(item.session.thumbnail, R.drawable.astro_placeholder, 25)

            // Ignore taps that arrive within 600 ms of the previous one
            btnPlayDay.setOnClickListener {
                val now = SystemClock.elapsedRealtime()
                // Example: with the last accepted tap at 10,000 ms, a tap at 10,400 gives 400 <
                // 600 and is dropped, while one at 10,700 gives 700 and passes.
                if (now - mViewModel.reBouncing < 600L) return@setOnClickListener
                // Only accepted taps update the timestamp, so dropped taps do not extend the
                // window.
                mViewModel.reBouncing = SystemClock.elapsedRealtime()
                onPlayClick(item)
            }
        }
    }
}
