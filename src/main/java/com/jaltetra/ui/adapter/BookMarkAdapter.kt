/*
 * Shows bookmarks as a diffed list whose rows all share one category code, types, fixed at
 * construction. Each row binds the bookmark and the code into its layout and fills the subtitle
 * with expertise only for code 1. Taps go to the view model: the row body calls
 * onBookMarkItemClick, and the remove button first opens a confirmation dialog through the view
 * model's activity.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.databinding.ItemBookmarkBinding
import com.jaltetra.model.AstrologerBookmark
import com.jaltetra.ui.screens.bookmark.BookmarkViewModel
import com.jaltetra.utils.commonDialog

class BookMarkAdapter(var mViewModel: BookmarkViewModel, var types: Int) :
    ListAdapter<AstrologerBookmark, BookMarkAdapter.DayViewHolder>(BookMarkedDiffCallback()) {

    /**
     * Rows are matched by title, so two bookmarks with the same title count as one item and only
     * the content check tells them apart.
     */
    class BookMarkedDiffCallback : DiffUtil.ItemCallback<AstrologerBookmark>() {
        override fun areItemsTheSame(
            oldItem: AstrologerBookmark,
            newItem: AstrologerBookmark
        ): Boolean {
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(
            oldItem: AstrologerBookmark,
            newItem: AstrologerBookmark
        ): Boolean {
            return oldItem == newItem
        }
    }

    inner class DayViewHolder(private val binding: ItemBookmarkBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AstrologerBookmark) {
            binding.type = types
            binding.data = item

            if (types == 1) {
                // Joins the expertise list with a comma and a space, so ["Vedic", "Tarot"] shows
                // as "Vedic, Tarot"; other codes keep what the layout binding sets.
                binding.tvSubtitle.text = item.experties.joinToString(", ")
            }
            binding.btnPlayDay.setOnClickListener {
                // The lambda passed as successFunction maps code 0 to "remedy", 1 to "astrologer"
                // and any other value to "meditation", then requests "remove" for this item's _id.
                mViewModel.mActivity.commonDialog(
                    "Are you sure you want to remove\nthis from bookmark?", null,
                    "Not Now", "Yes", successFunction = {
                        mViewModel.callAddBookMarkApi(
                            if (types == 0) "remedy" else if (types == 1) "astrologer" else "meditation", item._id, "remove"
                        )
                    }
                )
            }
            //click
            binding.mainLayout.setOnClickListener {
                mViewModel.onBookMarkItemClick(item, types)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val binding =
            ItemBookmarkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
