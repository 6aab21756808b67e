package com.jaltetra.ui.screens_astrologer.review

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.databinding.ItemReviewBinding
import com.jaltetra.model.ReviewRating
import com.jaltetra.utils.toast

/**
 * Shows one ReviewRating per row. DiffCallback matches rows by _id, so a list update rebinds only
 * the rows whose contents changed.
 */
class UserReviewAdapter (
    val mViewModel : ReviewViewModel
): ListAdapter<ReviewRating, UserReviewAdapter.UserReviewViewHolder>(DiffCallback()) {

    // Create a new view holder instance.
    inner class UserReviewViewHolder(private val binding: ItemReviewBinding,mViewModel : ReviewViewModel) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ReviewRating) {
            binding.itemData = item
            binding.viewModel = mViewModel

            binding.ratingBar.rating = item.rating()
            binding.ratingBar.setIndicator(true)
            // Reply shows only if the review has no reply yet and the user wrote text. A
            // rating-only review, or one already replied to, has no Reply button.
            binding.btnReply.visibility =
                if (item.reply.isNullOrEmpty() && item.userReview().isNotEmpty()) View.VISIBLE else View.GONE
            binding.btnReply.setOnClickListener {
                // The second argument picks the dialog mode: false here for reply, true below for
                // report.
                mViewModel.showReplyReportDialog(item, false)
            }

            // INVISIBLE keeps the button's space in the row, unlike the GONE used for Reply. An
            // is_hide of "2" or empty review text hides it.
            binding.btnReport.visibility = if (item.is_hide == "2" || item.userReview().isEmpty()) View.INVISIBLE else View.VISIBLE
            // Every is_hide value other than "0" reads as "Reported".
            binding.btnReport.text = if (item.is_hide == "0")  "Report"    else "Reported"
            binding.btnReport.setOnClickListener {
                if (item.is_hide == "0") {
                    mViewModel.showReplyReportDialog(item, true)
                } else {
                    mViewModel.mActivity.toast("Already Reported.")
                }
            }
        }
    }

    // onCreateViewHolder() method is called when the RecyclerView needs a new ViewHolder to represent an item.
    // Here, you create a new ViewHolder instance that inflates the item layout.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserReviewViewHolder {
        return UserReviewViewHolder(ItemReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false),mViewModel)
    }

    // onBindViewHolder() method is called when the RecyclerView needs to display an item at a given position.
    // Here, you need to bind your data to the ViewHolder.
    override fun onBindViewHolder(holder: UserReviewViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class DiffCallback : DiffUtil.ItemCallback<ReviewRating>() {
        // This method is used to determine if two items represent the same data.
        override fun areItemsTheSame(oldItem: ReviewRating, newItem: ReviewRating): Boolean {
            // Identity is the server id alone. Content changes are left to areContentsTheSame.
            return oldItem._id == newItem._id
        }

        // This method is used to determine if the content of two items is the same.
        override fun areContentsTheSame(oldItem: ReviewRating, newItem: ReviewRating): Boolean {
            return oldItem == newItem
        }
    }
}
