/*
 * Shows past chat, video and audio consultations as RecyclerView rows, each filled from one
 * ChatDataResponse. ListAdapter diffs rows with OrderHistoryDiffCallback. addData appends a page
 * to the current list and then scrolls the view model's list to the first appended row. Each bind
 * formats the start time, rates, deduction and status into the row and hides the cost views for
 * missed calls. It also wires two buttons: the review button calls onReviewButtonClick, and the
 * view button calls btnViewChat for text chats or opens CallRecordingActivity for any other type.
 */
package com.jaltetra.ui.screens.call_chat_history

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.jaltetra.databinding.ItemOrderHistoryBinding
import com.jaltetra.model.ChatDataResponse
import com.jaltetra.ui.screens.call_recording.CallRecordingActivity
import com.jaltetra.utils.cleanPrice

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The view model gives access to the list binding for scrolling and to the activity for starting
 * the recording screen; both lambdas receive the tapped row's item.
 */
class OrderHistoryAdapter(
    var mViewModel: CallChatViewModel,
    val btnViewChat: (ChatDataResponse) -> Unit,
    val onReviewButtonClick: (ChatDataResponse) -> Unit
) :
    ListAdapter<ChatDataResponse, OrderHistoryAdapter.HistoryVH>(OrderHistoryDiffCallback()) {

    /**
     * A fresh mutable copy is submitted instead of changing currentList, because ListAdapter
     * exposes a read-only list and ignores a resubmitted instance; items are appended as given,
     * with no duplicate filtering.
     */
    fun addData(newData: Collection<ChatDataResponse>) {
        val currentList = currentList
        val mutableList = currentList.toMutableList()
        mutableList.addAll(newData)  // Add all new data to the existing data

        // The callback runs after the diff is applied, so itemCount already counts the new rows:
        // with 20 old and 10 new rows it scrolls to position 20, the first new row.
        submitList(mutableList) {  // Update the list with the new data

            // Scroll towards the newly added items
            mViewModel.getMBinding().recCallList.scrollToPosition(this.itemCount - newData.size)
        }
    }

    /**
     * Inner so that bind can reach the adapter's view model and callbacks.
     */
    inner class HistoryVH(val binding: ItemOrderHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChatDataResponse) {
            binding.tvName.text = item.astro_name
            binding.itemData = item

            // Create a SimpleDateFormat to parse the input date string
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")  // UTC because of 'Z'

            // Parse the date string to a Date object
            val date = inputFormat.parse(item.chat_start_time)

            // Create a SimpleDateFormat to format the date in the desired format
            val outputFormat = SimpleDateFormat("EEE MMM dd yyyy, h:mm a", Locale.getDefault())

            // Format the date
            val formattedTime: String = date?.let { outputFormat.format(it) } ?: ""

            // A positive deduction shows two decimals, so 12.5 gives "₹12.50"; a null or zero
            // deduction shows "Free" when is_free_chat() is true and "₹0.00" otherwise.
            val str = if ((item.deduction ?: 0.0) > 0.0) "₹${String.format("%.2f", item.deduction)}" else if (item.is_free_chat()==true) "Free" else "₹0.00"

            // The output format uses the device's default time zone, so the UTC start time is
            // shown in local time; a null parse result leaves the label empty.
            binding.tvDateAndTime.text = formattedTime
            binding.tvRate.text = "Rate: ₹${(item.chat_rate).cleanPrice()}/min"
            binding.tvRate2.text = "₹${(item.chat_rate).cleanPrice()}/min"
            binding.tvDuration.text = "Duration: ${item.duration}"
            binding.tvDeduction.text = "Deduction: ${str}"
            binding.ratingBar.rating = item.rating.toFloat()
            binding.tvReview.text = "Review: ${item.review}"
            // reply() decides whether the feedback line shows, while its text comes from the reply
            // field.
            if (item.reply()) {
                binding.tvUserFeedback.visibility = View.VISIBLE
                binding.tvUserFeedback.text = "Feedback: ${item.reply}"
            } else
                binding.tvUserFeedback.visibility = View.GONE

            binding.tvStatus.text = item.status
            // Any chat_type other than "chat" or "video" is labelled Audio.
            binding.chatBtn.text = if (item.chat_type == "chat") "Chat" else if (item.chat_type == "video") "Video" else "Audio"
            binding.tvReview.visibility = if (item.review.isEmpty()) View.GONE else View.VISIBLE
            binding.ratingBar.apply {
                isFocusable = false
                isEnabled = false
                // The rating bar is display-only in the list, so its stars cannot be changed here.
                setIndicator(true)
            }
            // A status containing "Missed Call" hides deduction, duration, both rate labels and
            // lCont together, so these five lines must stay in step.
            binding.tvDeduction.visibility = if (!item.status.contains("Missed Call")) View.VISIBLE else View.GONE
            binding.tvDuration.visibility = if (!item.status.contains("Missed Call")) View.VISIBLE else View.GONE
            binding.tvRate2.visibility = if (!item.status.contains("Missed Call")) View.VISIBLE else View.GONE
            binding.tvRate.visibility = if (!item.status.contains("Missed Call")) View.VISIBLE else View.GONE
            binding.lCont.visibility = if (!item.status.contains("Missed Call")) View.VISIBLE else View.GONE
            // Rows with an empty room_id get no view button; non-chat types, video included, are
            // labelled "View Audio".
            binding.btnViewChat.visibility = if (item.room_id.isNotEmpty()) View.VISIBLE else View.GONE
            binding.btnViewChat.text = if (item.chat_type == "chat") "View Chat" else "View Audio"

            // Review can be added only for unreviewed orders that have a room
            binding.btnAddReview.visibility = if (
                  ((  if(item.is_review_rating() != 0)
                          false
                        else
                        if(item.room_id.isNotEmpty())
                            true
                        else false)))
                 View.VISIBLE
            else
                View.GONE
            // Listeners are set on every bind so that a recycled holder acts on its current item.
            binding.btnAddReview.setOnClickListener{
                onReviewButtonClick(item)
            }
            binding.btnViewChat.setOnClickListener {
                // Text chats go to the btnViewChat callback; every other type opens the recording
                // screen with extras "room", "name" and "avtar".
                if (item.chat_type == "chat") btnViewChat(item)
                else {
                    val intent = Intent(mViewModel.getMActivity() as Context, CallRecordingActivity::class.java)
                    intent.putExtra("room", item.room_id)
                    intent.putExtra("name", item.astro_name)
                    intent.putExtra("avtar", item.astro_image)
                    (mViewModel.getMActivity() as Context).startActivity(intent)
                }
            }


        }
    }

    /**
     * attachToParent is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryVH {
        val binding = ItemOrderHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryVH(binding)
    }

    override fun onBindViewHolder(holder: HistoryVH, position: Int) {
        holder.bind(getItem(position))
    }
}
