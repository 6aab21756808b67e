/*
 * Shows Category items in a RecyclerView and keeps at most one of them highlighted. Each bind
 * compares the row's position with selectedPosition to choose the selected or plain style. A tap
 * moves the selection and has RecyclerView rebind the old and new rows so their styles swap. It
 * then passes the tapped Category to onItemClick. When a new list is submitted, DiffUtil matches
 * old and new items by id.
 */
package com.jaltetra.ui.screens.astro_search_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.databinding.ItemCategoryAstroBinding
import com.jaltetra.model.Category
import com.jaltetra.utils.loadImageCorner

class CategoryAdapterAstro(
    private val onItemClick: (Category) -> Unit
) : ListAdapter<Category, CategoryAdapterAstro.CategoryViewHolder>(CategoryDiffCallback()) {

    /**
     * Adapter position of the highlighted row, where -1 means nothing is selected yet. It holds a
     * position, not a Category id, so submitList does not change it.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemCategoryAstroBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position == selectedPosition)
    }

    inner class CategoryViewHolder(
        private val binding: ItemCategoryAstroBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Category, isSelected: Boolean) {
            binding.txtCategory.text = item.name
            binding.imgCategory.loadImageCorner(item.image)

            // set background based on selection
            if (isSelected) {
                binding.root.background = ContextCompat.getDrawable(binding.root.context, R.drawable.item_category_bg_selected)
                binding.txtCategory.setTextColor(ContextCompat.getColor(binding.root.context, android.R.color.white))
            } else {
                binding.root.background = ContextCompat.getDrawable(binding.root.context, R.drawable.item_category_bg)
                binding.txtCategory.setTextColor(ContextCompat.getColor(binding.root.context, android.R.color.black))
            }

            binding.root.setOnClickListener {
                // Example: row 2 is selected and row 5 is tapped. previousPosition is 2 and
                // selectedPosition becomes 5. Both rows are rebound, row 2 with the plain
                // background and black text and row 5 with the selected background and white text.
                val previousPosition = selectedPosition
                selectedPosition = bindingAdapterPosition
                notifyItemChanged(previousPosition)
                notifyItemChanged(selectedPosition)
                onItemClick(item)
            }
        }
    }

    class CategoryDiffCallback : DiffUtil.ItemCallback<Category>() {
        /**
         * Items with the same id count as the same row. A change in any other field, found through
         * Category's equals, only rebinds that row.
         */
        override fun areItemsTheSame(oldItem: Category, newItem: Category) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Category, newItem: Category) =
            oldItem == newItem
    }
}
