/*
 * Shows a list of KundaliListModel rows where at most one row is highlighted. The highlight is
 * kept as a kundli_id in selectedItemId, not as a position. Tapping a row stores its id, redraws
 * every row so the old and new highlights both update, and then calls onSelect. The edit icon
 * forwards the item to onEditClick, and the delete icon is hidden on every bind.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.databinding.ItemProfileBinding
import com.jaltetra.model.KundaliListModel

class ProfileAdapter(
    private val onEditClick: (KundaliListModel) -> Unit,
    private val onSelect: (KundaliListModel) -> Unit
) : ListAdapter<KundaliListModel, ProfileAdapter.ProfileViewHolder>(object :
    DiffUtil.ItemCallback<KundaliListModel>() {
    /**
     * Rows are matched by kundli_id, so an edited item that keeps its id is redrawn in place
     * instead of being removed and inserted again.
     */
    override fun areItemsTheSame(oldItem: KundaliListModel, newItem: KundaliListModel): Boolean {
        return oldItem.kundli_id == newItem.kundli_id
    }

    override fun areContentsTheSame(oldItem: KundaliListModel, newItem: KundaliListModel): Boolean {
        return oldItem == newItem
    }
}) {

    // The id of the last tapped row, or null before any tap. Only the row click listener changes
    // it, and because it holds an id the highlight follows the item when the list is resubmitted
    // in another order.
    private var selectedItemId: String? = null

    companion object {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        val binding = ItemProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProfileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ProfileViewHolder(private val binding: ItemProfileBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: KundaliListModel) {
            binding.kundliData = item
            // For example, after tapping an item whose kundli_id is "7", only rows whose kundli_id
            // is "7" get the blue border and a selected icon.
            val isSelected = item.kundli_id == selectedItemId

            binding.ivDelete.visibility = View.GONE
            // Update background based on selected state
            if (isSelected) {
                binding.root.setBackgroundResource(R.drawable.bg_blue_border)
                // This sets the icon view's selected state, which selector drawables on it can
                // react to, alongside the border change.
                binding.icKundli.isSelected = true
            } else {
                binding.root.setBackgroundResource(R.drawable.bg_box_border_grey)
                binding.icKundli.isSelected = false
            }

            binding.ivEdit.setOnClickListener {
                onEditClick(item)
            }

            binding.root.setOnClickListener {
                // The id must be stored before the redraw so that every rebind compares against
                // the new selection. notifyDataSetChanged is used because the old selection's
                // position is not stored, so there is no single row to refresh.
                selectedItemId = item.kundli_id
                notifyDataSetChanged()
                onSelect(item)
            }
        }
    }
}
