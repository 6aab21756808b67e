package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.databinding.ItemFilterTabBinding

/**
 * Adapter for filter tabs.
 * Displays tab titles and indicates when a tab has selections.
 */
class FilterTabAdapter(
    private val tabs: List<String>,
    private val onTabClick: (Int) -> Unit
) : RecyclerView.Adapter<FilterTabAdapter.FilterTabViewHolder>() {

    /**
     * The first tab starts highlighted.
     */
    private var selectedPosition = 0
    /**
     * There is one dot flag per tab, and the size is fixed at construction.
     */
    private val selectedState = MutableList(tabs.size) { false }

    /** Create ViewHolder and inflate layout. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterTabViewHolder {
        val binding = ItemFilterTabBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FilterTabViewHolder(binding)
    }

    /** Bind tab data. */
    override fun onBindViewHolder(holder: FilterTabViewHolder, position: Int) {
        holder.bind(tabs[position], position == selectedPosition, selectedState[position], position)
    }

    override fun getItemCount(): Int = tabs.size

    /**
     * Updates which tabs have selections.
     * Shows a dot indicator for tabs with items.
     */
    fun updateSelectionStates(selectedMap: Map<Int, List<String>>) {
        // Only indices inside the tab list are read. Map keys outside that range are ignored, and
        // a missing or empty list clears the dot.
        selectedState.indices.forEach { i ->
            selectedState[i] = selectedMap[i]?.isNotEmpty() == true
        }
        notifyDataSetChanged()
    }

    /** ViewHolder for one tab. */
    inner class FilterTabViewHolder(val binding: ItemFilterTabBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds tab title, highlight, and selection dot.
         * Sort By never shows dot.
         * Handles tab click to update selection and notify adapter.
         */
        fun bind(tab: String, isSelected: Boolean, showDot: Boolean, pos: Int) {
            // Tab title
            binding.tvTab.text = tab

            // Highlight selected tab
            binding.root.setBackgroundResource(
                if (isSelected) R.color.color_grey else R.color.transparent
            )

            // Dot indicator logic
            if (tab.lowercase() == "sort by") {
                // The title is compared in lowercase, so any casing of "Sort By" hides the dot.
                binding.dotIndicator.visibility = View.GONE // Sort By NEVER shows dot
            } else {
                binding.dotIndicator.visibility =
                    if (showDot) View.VISIBLE else View.GONE
            }

            // Click handling
            binding.root.setOnClickListener {
                val prev = selectedPosition
                // This reads the holder's position at click time instead of the pos captured
                // during bind.
                selectedPosition = adapterPosition
                // The old tab is redrawn to drop its highlight.
                notifyItemChanged(prev)
                notifyItemChanged(selectedPosition)
                onTabClick(selectedPosition)
            }
        }
    }
}
