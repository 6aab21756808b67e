/*
 * Shows the chat messages of a video or audio call, or of a call recording, in a RecyclerView.
 * addData drops a message whose conversation id is already listed, appends any other message
 * through ListAdapter's diffing, and then scrolls a VideoChatViewModel's chat list to the new row.
 * ChatViewHolder binds each row against the view model passed to the constructor. Whether the
 * sender is the logged-in user picks the side and avatar, and the view model's type picks the
 * audio or video layout. All rows share the view model's reBouncing timestamp to throttle taps
 * that open images.
 */
package com.jaltetra.ui.adapter

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jaltetra.databinding.ItemVideoChatMessageBinding
import com.jaltetra.model.ChatMessage
import com.jaltetra.model.KundaliListModel
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.screens.call_recording.CallRecordingViewModel
import com.jaltetra.ui.screens.video_chat.VideoChatViewModel
import com.jaltetra.utils.log
import com.jaltetra.utils.showFullImage

class VideoCallChatAdapter(private var mViewModel: BaseViewModel) :
    ListAdapter<ChatMessage, VideoCallChatAdapter.ChatViewHolder>(ChatMessageAddCallback()) {

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        holder.bind(getItem(position),mViewModel)
    }

    /**
     * Rows are matched by conversation_id alone, so two messages with null ids count as the same
     * item; full equality then decides whether the row is redrawn.
     */
    class ChatMessageAddCallback : DiffUtil.ItemCallback<ChatMessage>() {

        override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
            return oldItem?.conversation_id == newItem?.conversation_id
        }

        override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
            return oldItem == newItem
        }
    }

    // A message whose non-empty conversation id is already in the list counts as a duplicate
    private fun isDuplicateMessage(existing: ChatMessage, message: ChatMessage): Boolean {
        return (!existing.conversation_id.isNullOrEmpty() && !message.conversation_id.isNullOrEmpty() && existing.conversation_id == message.conversation_id) ||
                (!existing.conversation_id.isNullOrEmpty() && !message.conversation_id.isNullOrEmpty() &&
                    existing.conversation_id == message.conversation_id && existing.user_id == message.user_id && existing.msg == message.msg)
    }

    /**
     * Appends one message unless isDuplicateMessage matches it against a listed message, in which
     * case nothing changes. The list is copied because ListAdapter diffs the new list against the
     * one it already holds.
     */
    fun addData(newData: ChatMessage) {
        val currentList = currentList.toMutableList()
        for (existing in currentList) {
            if (isDuplicateMessage(existing, newData)) {
                return
            }
        }

        val loginUserId = mViewModel.pref.userdata?.user_id
        val isIncoming = newData.user_id != loginUserId

        // Read before appending, so it equals the index the new message gets: with 3 messages
        // shown, the new one lands at index 3, and that is where the list scrolls.
        val itemCount = itemCount

        currentList.add(newData)

        // The scroll waits for the commit callback and then a post, so it runs after the diff is
        // applied and the new row exists; for other view model types nothing scrolls.
        submitList(currentList) {
            (mViewModel as? VideoChatViewModel)?.mBinding?.recChat?.let { view ->
                view.post {
                    (mViewModel as? VideoChatViewModel)?.mBinding?.recChat?.scrollToPosition(itemCount)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val binding =
            ItemVideoChatMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChatViewHolder(binding)
    }

    inner class ChatViewHolder(private val binding: ItemVideoChatMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChatMessage,vModel:BaseViewModel) {
            log("Kundlidata", Gson().toJson(item))
            var isCurrentUser = item.user_id == vModel.pref.userdata?.user_id
            binding.data = item
            binding.viewModel = vModel
            // Only "message" rows carry a kundli payload, parsed from msg as JSON into
            // KundaliListModel; every other type sets it to null so a recycled holder does not
            // keep the previous row's data.
            if (item.type == "message") {
                var kundlidata = Gson().fromJson(item.msg, KundaliListModel::class.java)
                binding.kundliData = kundlidata
            } else {
                binding.kundliData = null
            }
            // Own messages show viewLeft and everyone else's show viewRight, so exactly one of the
            // two is visible.
            binding.viewLeft.visibility = if (isCurrentUser) View.VISIBLE else View.GONE
            binding.viewRight.visibility = if (isCurrentUser) View.GONE else View.VISIBLE
            binding.clKundliLayoutAudio.isSelected = isCurrentUser

            if (vModel is VideoChatViewModel) {
                // System messages hide the kundli and time blocks and show their text in the audio
                // or video text view, chosen by the call's action_type.
                if (item.isSystem) {
                    binding.clSystemGenerateMsg.visibility = View.VISIBLE
                    binding.clSystemGenerateMsg.isSelected = false
                    binding.clKundliLayoutAudio.visibility = View.GONE
                    binding.clTimeLayoutAudio.visibility = View.GONE
                    binding.clTimeLayout.visibility = View.GONE
                    binding.textMessageAudio.text = item.msg
                    binding.textMessage.text = item.msg
                    binding.textMessageAudio.visibility =
                        if (vModel.data.action_type == "audio") View.VISIBLE else View.GONE
                    binding.textMessage.visibility =
                        if (vModel.data.action_type == "video") View.VISIBLE else View.GONE

                } else {
                    binding.clTimeLayoutAudio.visibility = View.VISIBLE
                    binding.clTimeLayout.visibility = View.VISIBLE
                }
                // The own avatar prefers the stored image and falls back to profile; the other
                // side's avatar comes from the call data.
                if (isCurrentUser) {
                    binding.avatar = (vModel.pref?.userdata?.image)
                        ?: (vModel.pref?.userdata?.profile)
                } else {
                    binding.avatar = vModel.data.user_image
                }
                binding.mainViewAudio.visibility =
                    if (vModel.data.action_type == "audio") View.VISIBLE else View.GONE
                binding.mainViewVideo.visibility =
                    if (vModel.data.action_type == "video") View.VISIBLE else View.GONE
                binding.clSystemGenerateMsg.isSelected = vModel.data.action_type == "video"
            } else if (vModel is CallRecordingViewModel) {
                if (isCurrentUser){
                    binding.avatar = (vModel.pref?.userdata?.image)
                        ?: (vModel.pref?.userdata?.profile)
                } else {
                    binding.avatar = vModel.image
                }
                binding.mainViewAudio.visibility = View.VISIBLE
                binding.mainViewVideo.visibility = View.GONE
            }
            // Both image taps share vModel.reBouncing, so a tap within 500 ms of the last accepted
            // tap on any row is ignored; msg is passed as the image to show.
            binding.clImageLayoutAudio.setOnClickListener {
                if (SystemClock.elapsedRealtime() - vModel.reBouncing < 500)  return@setOnClickListener
                vModel.reBouncing = SystemClock.elapsedRealtime()
                showFullImage(binding.root.context, item.msg)
            }

            binding.clImageLayout.setOnClickListener {
                if (SystemClock.elapsedRealtime() - vModel.reBouncing < 500)  return@setOnClickListener
                vModel.reBouncing = SystemClock.elapsedRealtime()
                showFullImage(binding.root.context, item.msg)
            }

        }
    }
}
