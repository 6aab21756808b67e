/*
 * Shows Category chips in a ListAdapter keyed by name, and keeps two records of the selection in
 * step. The selected flag on each Category object drives the chip's selected state on every bind.
 * A tap flips that flag and sends the same name to the view model's toggleCategory, so the two
 * stay in step only while every change goes through this click handler.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.databinding.ItemChipAstroTypeBinding
import com.jaltetra.model.Category
import com.jaltetra.ui.screens_astrologer.profile.AstrologerProfileViewModel

/**
 * Category chips of the profile edit form. A tap flips the chip's selected flag and toggles the
 * category in the view model's selection.
 */
class CategoryAddAdapter(val mViewModel: AstrologerProfileViewModel) :
    ListAdapter<Category, CategoryAddAdapter.CategoryViewHolder>(CategoryDiffCallback()) {

    class CategoryDiffCallback : DiffUtil.ItemCallback<Category>() {
        override fun areItemsTheSame(oldItem: Category, newItem: Category) = oldItem.name == newItem.name
        override fun areContentsTheSame(oldItem: Category, newItem: Category) = oldItem == newItem
    }

    inner class CategoryViewHolder(private val mBinding: ItemChipAstroTypeBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun onBind(item: Category) {
            mBinding.itemData = item
            mBinding.executePendingBindings()
            // A null flag counts as unselected; setting isSelected on every bind also resets a
            // recycled chip.
            mBinding.tvName.isSelected = item.selected == true
            mBinding.tvName.setOnClickListener {
                // The Category object itself is changed, so the new state survives rebinding; null
                // and false both flip to true.
                item.selected = item.selected != true
                mBinding.tvName.isSelected = item.selected == true
                // A category without a name is passed to toggleCategory as an empty string.
                mViewModel.toggleCategory(item.name ?: "")
            }
        }
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            ItemChipAstroTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
