/*
 * Shows a list of ReviewRating rows, each inflated from ItemRatingReviewBinding and filled mostly
 * through data binding. ListAdapter diffs each submitted list with the nested callback.
 * onBindViewHolder then hands each item and its position to the holder, which sets the bound data
 * and toggles the review and divider views.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.databinding.ItemRatingReviewBinding
import com.jaltetra.model.ReviewRating
import com.jaltetra.ui.base.BaseViewModel

class RatingReviewAdapter(val vModel: BaseViewModel) :
    ListAdapter<ReviewRating, RatingReviewAdapter.RatingReviewViewHolder>(
        SideMenuDiffCallback()
    ) {

    /**
     * Both checks use ==, so an item with any changed field counts as a different item. It is
     * animated as a removal plus an insertion rather than updated in place.
     */
    class SideMenuDiffCallback : DiffUtil.ItemCallback<ReviewRating>() {
        override fun areItemsTheSame(oldItem: ReviewRating, newItem: ReviewRating): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ReviewRating, newItem: ReviewRating): Boolean {
            return oldItem == newItem
        }
    }

    inner class RatingReviewViewHolder(private val mBinding: ItemRatingReviewBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun onBind(currentItem: ReviewRating, position: Int, mViewModel: BaseViewModel) {
            mBinding.itemData = currentItem
            // Only the exact string "2" hides the review text; any other value shows it.
            mBinding.customerReview.visibility = if (currentItem.is_hide == "2") View.GONE
            else View.VISIBLE

            // itemCount is the size of the current list, so the divider is hidden on the final row
            // only.
            if (position == itemCount - 1) {
                mBinding.divider.visibility = View.GONE
            }
        }
    }

    override fun onBindViewHolder(holder: RatingReviewViewHolder, position: Int) {
        holder.onBind(getItem(position), position, vModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingReviewViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val mBinding: ItemRatingReviewBinding =
            ItemRatingReviewBinding.inflate(inflater, parent, false)

        return RatingReviewViewHolder(mBinding)
    }
}
