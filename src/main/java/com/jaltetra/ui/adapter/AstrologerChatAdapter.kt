/*
 * Shows chat history rows in a RecyclerView through ListAdapter, matching rows by room_id and
 * comparing their full contents with data class equality. addData appends new items to a copy of
 * the current list, submits it and scrolls recChatHistory on the view model's binding. A bound row
 * hides the amount for missed calls and shows the message and txtYou only when chat is non-empty.
 * Taps on clRoot go to btnViewChat unless the status contains "Missed Call".
 */
package com.jaltetra.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.databinding.ItemAstrologerChatHistoryBinding
import com.jaltetra.model.AstroChatHistoryModel
import com.jaltetra.ui.screens_astrologer.dashboard.chat_history.ChatHistoryViewModel
import com.jaltetra.utils.toCustomDateFormat

class AstrologerChatAdapter(
    val mViewModel: ChatHistoryViewModel,
    val btnViewChat: (AstroChatHistoryModel) -> Unit
) :
    ListAdapter<AstroChatHistoryModel, AstrologerChatAdapter.ViewHolder>(ChatDiffCallback()) {

    /**
     * Uses the same identity rule as the call adapter: room_id decides identity, and equals
     * decides whether to rebind.
     */
    class ChatDiffCallback : DiffUtil.ItemCallback<AstroChatHistoryModel>() {
        override fun areItemsTheSame(
            oldItem: AstroChatHistoryModel,
            newItem: AstroChatHistoryModel
        ): Boolean {
            return oldItem.room_id == newItem.room_id
        }

        override fun areContentsTheSame(
            oldItem: AstroChatHistoryModel,
            newItem: AstroChatHistoryModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    fun addData(newData: Collection<AstroChatHistoryModel>) {
        // This local copy shadows the currentList property, and a fresh instance is needed because
        // submitList skips the list it already holds.
        val currentList = currentList.toMutableList()
        currentList.addAll(newData)
        submitList(currentList)
        mViewModel.mBinding.recChatHistory.scrollToPosition(itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemAstrologerChatHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item, position)
    }

    // Inner class so it can reach the adapter's btnViewChat
    inner class ViewHolder(private val mBinding: ItemAstrologerChatHistoryBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        @SuppressLint("DefaultLocale")
        fun onBind(item: AstroChatHistoryModel, position: Int) {
            mBinding.data = item
            // Only the amount depends on missed-call status here, while txtMess and txtYou depend
            // on chat.
            mBinding.txtAmount.visibility =
                if (item.status.contains("Missed Call")) View.GONE else View.VISIBLE

            // chat?.isNotEmpty() == true is false for both a null chat and an empty chat, so both
            // cases hide the message.
            mBinding.txtMess.visibility =
                if (item.chat?.isNotEmpty() == true) View.VISIBLE else View.GONE
            mBinding.txtYou.visibility =
                if (item.chat?.isNotEmpty() == true) View.VISIBLE else View.GONE

            mBinding.txtStartTime.text = item.chat_start_time.toCustomDateFormat(true).toString()
            mBinding.txtStartDate.text = item.chat_start_time.toCustomDateFormat(false).toString()

            // On a missed call the listener still runs but does nothing, so the tap is ignored.
            mBinding.clRoot.setOnClickListener {
                if (!item.status.contains("Missed Call")) {
                    btnViewChat.invoke(item)
                }
            }
        }
    }
}
