package com.jaltetra.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.databinding.ItemPredefinedMsgBinding
import com.jaltetra.model.PredefinedMsg
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.screens_astrologer.pre_defined_message.PreDefinedMessagesViewModel
import com.jaltetra.ui.screens_astrologer.welcome_message.WelcomeMessageActivity
import com.jaltetra.utils.commonDialog

/**
 * Lists predefined messages. When from is "chat" a row shows only the send icon; any other
 * value shows edit and delete. Edit and delete cast mViewModel to PreDefinedMessagesViewModel.
 */
class PredefinedMsgAdapter(
    private val mViewModel: BaseViewModel? = null,
    private val from: String = "",
    private val onItemClick: (PredefinedMsg) -> Unit
) : ListAdapter<PredefinedMsg, PredefinedMsgAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPredefinedMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // mViewModel has to be passed in; with the default null the first bind throws here.
        holder.bind(item, mViewModel!!)
    }

    inner class ViewHolder(private val binding: ItemPredefinedMsgBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PredefinedMsg, vModel: BaseViewModel) {
            with(binding) {
                this.item = item

                itemView.setOnClickListener { onItemClick(item) }

                // Applies the item to the views right away, so a recycled row does not briefly
                // show the previous message.
                executePendingBindings()

                if (from == "chat") {
                    // Hide edit and delete icons when from is "chat"
                    imgEdit.visibility = View.GONE
                    imgDelete.visibility = View.GONE
                    imgSend.visibility = View.VISIBLE
                } else {
                    // Show edit and delete icons otherwise
                    imgSend.visibility = View.GONE
                    imgEdit.visibility = View.VISIBLE
                    imgDelete.visibility = View.VISIBLE
                }

                imgEdit.setOnClickListener {
                    // Open the welcome message screen to edit this message
                    val intent = Intent(
                        vModel.let { it as PreDefinedMessagesViewModel }.mActivity,
                        WelcomeMessageActivity::class.java
                    )
                    // The edit screen receives the message id and text; request code 101 marks the
                    // result that comes back from it.
                    intent.putExtra("id", item._id)
                    intent.putExtra("message", item.descriptions)
                    vModel.let { it as PreDefinedMessagesViewModel }.mActivity.startActivityForResult(intent, 101)
                }

                imgDelete.setOnClickListener {

                    vModel.let { it as PreDefinedMessagesViewModel }.mActivity.commonDialog(
                        "Are you sure you want to\ndelete this Quick Message?",
                        leftBtnText = "Not Now",
                        rightBtnText = "Yes",
                        rightAction = {
                            // Delete the message once confirmed
                            vModel.let { it as PreDefinedMessagesViewModel }.setupObserversDeletePreDefined(item._id ?: "")
                        }
                    )
                }
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<PredefinedMsg>() {
        /**
         * Rows match on _id, so an edited message is redrawn in place rather than removed and
         * reinserted.
         */
        override fun areItemsTheSame(oldItem: PredefinedMsg, newItem: PredefinedMsg) = oldItem._id == newItem._id
        override fun areContentsTheSame(oldItem: PredefinedMsg, newItem: PredefinedMsg) = oldItem == newItem
    }
}
