/*
 * Shows KundaliListModel rows with the same single-selection logic as a profile list and reuses
 * ItemProfileBinding for each row. Tapping a row saves its kundli_id, rebinds every row so the
 * border moves to the new row, and then reports the item through onSelect. The edit icon calls
 * onEditClick. Only the row background shows the selection; the icon's selected state is never set
 * here.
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

class QuickRepliesAdapter(
    private val onEditClick: (KundaliListModel) -> Unit,
    private val onSelect: (KundaliListModel) -> Unit
) : ListAdapter<KundaliListModel, QuickRepliesAdapter.QuickRepliesViewHolder>(object :
    DiffUtil.ItemCallback<KundaliListModel>() {
    override fun areItemsTheSame(oldItem: KundaliListModel, newItem: KundaliListModel): Boolean {
        return oldItem.kundli_id == newItem.kundli_id
    }

    override fun areContentsTheSame(oldItem: KundaliListModel, newItem: KundaliListModel): Boolean {
        return oldItem == newItem
    }
}) {

    // A null value means no row is highlighted. It keeps the tapped row's id across rebinds, and
    // only a row click changes it.
    private var selectedItemId: String? = null

    companion object {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickRepliesViewHolder {
        val binding = ItemProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QuickRepliesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: QuickRepliesViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class QuickRepliesViewHolder(private val binding: ItemProfileBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: KundaliListModel) {
            binding.kundliData = item
            val isSelected = item.kundli_id == selectedItemId

            // The delete icon from the shared layout is hidden on every bind, so recycled rows
            // never show it.
            binding.ivDelete.visibility = View.GONE
            // Update background based on selected state
            if (isSelected) {
                binding.root.setBackgroundResource(R.drawable.bg_blue_border)

            } else {
                binding.root.setBackgroundResource(R.drawable.bg_box_border_grey)

            }

            binding.ivEdit.setOnClickListener {
                onEditClick(item)
            }

            binding.root.setOnClickListener {
                // The id is set first so that the full redraw triggered next compares rows against
                // the new selection.
                selectedItemId = item.kundli_id
                notifyDataSetChanged()
                onSelect(item)
            }
        }
    }
}
