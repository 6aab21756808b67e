/*
 * Lists plain query strings through a ListAdapter, with each string serving as both its identity
 * and its content. The adapter holds the detail screen's view model and reads its binding on every
 * tap. It then either starts a chat carrying the tapped text or shows the disabled toast.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.databinding.ItemPopularQueriesBinding
import com.jaltetra.ui.screens.astro_detail.AstrologerDetailViewModel

/**
 * Lists the astrologer's popular queries. A tap starts a chat that carries the query as its
 * message, under the same availability check as the chat button.
 */
class PopularQueriesAdapter(val mViewModel: AstrologerDetailViewModel) :
    ListAdapter<String, PopularQueriesAdapter.QueryViewHolder>(QueryDiffCallback()) {

    class QueryDiffCallback : DiffUtil.ItemCallback<String>() {
        /**
         * Identical strings are one row to the diff; a reworded query is a remove plus an insert.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }

    inner class QueryViewHolder(private val mBinding: ItemPopularQueriesBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun onBind(item: String) {
            // Applied at once so a recycled row shows its own text without waiting for the next
            // frame.
            mBinding.data = item
            mBinding.executePendingBindings()
            mBinding.root.setOnClickListener {
                // Chat counts as available only when clChat's alpha is exactly 1f; for example a
                // dimmed 0.5f leads to showDisabledToast("Chat") instead of a chat.
                if (mViewModel.mBinding.clChat.alpha == 1f) {
                    // The tapped text is passed as popMsg, so the chat opens with that query as
                    // its message.
                    mViewModel.callSignupActivity("chat", popMsg = item)
                } else mViewModel.showDisabledToast("Chat")
            }
        }
    }

    override fun onBindViewHolder(holder: QueryViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QueryViewHolder {
        return QueryViewHolder(
            ItemPopularQueriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
