/*
 * Shows meditation items as cards in a RecyclerView, each with a title, rating, thumbnail and
 * start action. Rows are diffed by _id through DiffCallback. One info string, set at construction
 * or through updateInfo, is shared by every row and shown as its duration text. Tapping either the
 * start button or the card passes the bound item to onStartClick.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.databinding.ItemCategoryBinding
import com.jaltetra.model.Meditation
import com.jaltetra.utils.buildImageUrl
import com.jaltetra.utils.gone

class MeditationCategoryAdapter(
    private var commonInfo: String = "",
    private val onStartClick: (Meditation) -> Unit
) : ListAdapter<Meditation, MeditationCategoryAdapter.ViewHolder>(DiffCallback()) {

    /**
     * The info string is not part of the diffed list, so DiffUtil cannot see this change.
     * notifyDataSetChanged rebinds every visible row so each one picks up the new text.
     */
    fun updateInfo(info: String) {
        this.commonInfo = info
        notifyDataSetChanged()
    }

    class DiffCallback : DiffUtil.ItemCallback<Meditation>() {
        override fun areItemsTheSame(oldItem: Meditation, newItem: Meditation) = oldItem._id == newItem._id
        override fun areContentsTheSame(oldItem: Meditation, newItem: Meditation) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Meditation) {
            binding.txtTitle.text = item.title
            // An empty info string hides the duration view. A non-empty one sets the text and
            // makes the view visible again, which is needed because a recycled holder may have
            // been hidden by an earlier bind.
            if (commonInfo == "") {
                binding.txtDuration.gone()
            } else {
                binding.txtDuration.text = commonInfo
                binding.txtDuration.isVisible = true
            }
            binding.txtRating.text = item.ratingFloat().toString()
            binding.layoutRating.isVisible = item.isRatingVisible()
            binding.imgBackground.buildImageUrl(item.thumbnail, R.drawable.ic_placeholder_meditate, 10)
            binding.btnStart.setOnClickListener { onStartClick(item) }
            binding.root.setOnClickListener { onStartClick(item) }
        }
    }
}
