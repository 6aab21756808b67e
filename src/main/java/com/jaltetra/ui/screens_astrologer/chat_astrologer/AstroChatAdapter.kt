/*
 * Renders a chat between the user and an astrologer in a RecyclerView, choosing a sent or received
 * row layout from isMine and filling each row as an image, audio note, popular question, kundli
 * card or plain text. New messages come in through addMessage, which drops any whose
 * conversation_id is already listed and queues the rest. processPendingMessage then submits them
 * to the ListAdapter one at a time, waiting for each diff to commit before it takes the next. Both
 * view holders share oldId, the position of the last tapped audio row, and drive playback,
 * recording stop and downloads through the hosting ActivityChatAstrologer's audioRecording object.
 */
package com.jaltetra.ui.screens_astrologer.chat_astrologer

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.jaltetra.R
import com.jaltetra.databinding.ItemMessageReceivedBinding
import com.jaltetra.databinding.ItemMessageSentBinding
import com.jaltetra.model.ChatMessage
import com.jaltetra.model.KundaliListModel
import com.jaltetra.utils.buildImageUrl
import com.jaltetra.utils.copyToClipboard
import com.jaltetra.utils.formatTimestampToTime
import com.jaltetra.utils.log
import com.jaltetra.utils.showFullImage
import java.io.File
import java.util.ArrayDeque

/**
 * Takes the ViewModel so rows can bind it as a data-binding variable and reach the activity and
 * the screen-level binding that holds the recorder controls and the RecyclerView.
 */
class AstroChatAdapter(private val chatViewModel: ChatAstrologerViewModel) :
    ListAdapter<ChatMessage, RecyclerView.ViewHolder>(ChatDiffCallback()) {

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder; any value
     * other than VIEW_TYPE_SENT inflates the received layout.
     */
    private val VIEW_TYPE_SENT = 1
    private val VIEW_TYPE_RECEIVED = 2
    /**
     * Adapter position of the audio row whose play button was last tapped, so that row can be
     * rebound when another row starts playing; -1 means no row is remembered.
     */
    private var oldId = -1

    override fun getItemViewType(position: Int): Int {
        // isMine is compared with true, so a message with isMine false or null is shown as
        // received.
        return if (getItem(position).isMine == true) {
            VIEW_TYPE_SENT
        } else {
            VIEW_TYPE_RECEIVED
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_SENT) {
            val binding = ItemMessageSentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SentViewHolder(binding)
        } else {
            val binding = ItemMessageReceivedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ReceivedViewHolder(binding)
        }
    }

    /**
     * Dispatches on the holder's runtime class; each holder's bind first resets all of its content
     * sections, because a recycled holder still shows the previous message's layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val msg = getItem(position)
        when (holder) {
            is SentViewHolder -> holder.bind(msg)
            is ReceivedViewHolder -> holder.bind(msg)
        }
    }

    /**
     * Two messages count as duplicates only when both have a non-empty conversation_id and the ids
     * match, so messages without an id are never treated as duplicates of anything.
     */
    private fun isDuplicateMessage(existing: ChatMessage, message: ChatMessage): Boolean {
        // Check by conversation_id first
        if (!existing.conversation_id.isNullOrEmpty() &&
            !message.conversation_id.isNullOrEmpty() &&
            existing.conversation_id == message.conversation_id
        ) {
            // The second expression below can only be true when this first check already is, so
            // for every input the result depends on the id comparison alone.
            return true
        }

        // Fallback: Check by conversation_id, user and content
        return !existing.conversation_id.isNullOrEmpty() &&
                !message.conversation_id.isNullOrEmpty() &&
                existing.conversation_id == message.conversation_id &&
                existing.user_id == message.user_id &&
                existing.msg == message.msg

    }



    var highlightedId: String? = null

    /**
     * Forgets the remembered audio row and rebinds every visible row, which resets each play
     * button to selected and stops each wave animation through bind.
     */
    fun updateNoteUi() {
        oldId = -1
        notifyDataSetChanged()
    }


    // For safer threading
    private val messageLock = Any()
    /**
     * FIFO queue of messages that passed the first duplicate check and are waiting to be
     * submitted; it is read and written only while messageLock is held.
     */
    private val pendingMessages = ArrayDeque<ChatMessage>()
    /**
     * True while one submitList is in flight, so only one diff runs at a time and each new list is
     * built from a currentList that already contains the previous message.
     */
    private var isProcessingPending = false

    /**
     * Callers can add messages faster than DiffUtil commits them; queuing, and appending to the
     * committed list one message at a time, keeps a later submit from overwriting an earlier one
     * that has not landed yet.
     */
    fun addMessage(message: ChatMessage) {
        synchronized(messageLock) {
            // Immediate duplicate check against current list
            val currentList = currentList.toMutableList()

            // This check sees only committed rows, so two identical messages sent in quick
            // succession can both pass it; the check in processPendingMessage catches the second
            // once the first has been committed.
            currentList.any {
                isDuplicateMessage(it, message)
            }
                .let { isDuplicate ->
                    if (isDuplicate) {
                        // synchronized is inline, so this return leaves addMessage itself, skips
                        // the enqueue and releases the lock.
                        return // Skip adding duplicate
                    }
                }

            // If not a duplicate, add to pending
            pendingMessages.addLast(message)
        }

        // Called outside the lock; when a submit is already running this returns at once, and the
        // message is picked up when that submit's commit callback calls processPendingMessage
        // again.
        processPendingMessage()
    }

    private fun processPendingMessage() {
        // Setting the flag and polling the queue happen under one lock, so two threads cannot both
        // take a message and start overlapping submits.
        val messageToProcess: ChatMessage? = synchronized(messageLock) {
            // Check if already processing or no messages
            if (isProcessingPending || pendingMessages.isEmpty()) {
                // Returns from processPendingMessage itself, through the inline synchronized
                // block, without changing the flag.
                return
            }

            isProcessingPending = true
            pendingMessages.pollFirst()
        }

        if (messageToProcess == null) {
            return // No message to process
        }

        // Copies the committed list because currentList is read-only and submitList needs a new
        // list instance for DiffUtil to compare against.
        val currentList = currentList.toMutableList()

        // Final duplicate check before submitting
        val isDuplicate = currentList.any {
            isDuplicateMessage(it, messageToProcess)
        }

        // A duplicate that has been committed since it was queued is dropped here, and the flag is
        // cleared so the recursive call can move on to the next queued message.
        if (isDuplicate) {
            synchronized(messageLock) {
                isProcessingPending = false
            }

            processPendingMessage()
            return
        }

        // Add message
        currentList.add(messageToProcess)

        // Submit to ListAdapter
        submitList(currentList) {
            // Scroll to position
            Handler(Looper.getMainLooper()).postDelayed({
                // Runs 300 ms after the diff commits and reads itemCount at that time, so it
                // scrolls to whatever row is last by then, which includes any messages committed
                // during the delay.
                chatViewModel.mBinding.recyclerViewChat.scrollToPosition(itemCount - 1)
            }, 300)

            // Reset processing flag
            synchronized(messageLock) {
                // The flag is cleared only in the commit callback, which is the point that
                // releases the next queued message; if it were cleared before the callback,
                // overlapping submits would build on stale lists.
                isProcessingPending = false
            }

            // Process next message
            processPendingMessage()
        }
    }


    /**
     * Inner class so it can read and update the adapter's oldId and call notifyItemChanged for
     * other rows.
     */
    inner class ReceivedViewHolder(private val mBinding: ItemMessageReceivedBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(msg: ChatMessage) {
            mBinding.setItems(msg)
            mBinding.setViewModel(chatViewModel)
            // The kundli container's selected state follows isMine before the content type is
            // known; the container itself becomes visible only for kundli messages.
            mBinding.clKundliLayoutAudio.isSelected = msg.isMine

            with(mBinding) {
                // Setup long click
                clMain.setOnLongClickListener {
                    // Copies the main text and the popular-question text joined by a blank line;
                    // for a plain message the second part is empty because each content handler
                    // clears popMessageReceived.
                    val content = "${textMessageReceived.text}\n\n${popMessageReceived.text}"
                    root.context.copyToClipboard(content)
                    true
                }

                textMessageReceived.setOnLongClickListener {
                    val content = "${textMessageReceived.text}\n\n${popMessageReceived.text}"
                    root.context.copyToClipboard(content)
                    true
                }
            }

            // Cleared before the type is resolved so a recycled holder does not keep the previous
            // row's kundli card; only handleTextMessage sets it again.
            mBinding.kundliData = null


            // Reset visibility
            with(mBinding) {
                // Every section starts hidden, and exactly one handler below turns on the parts it
                // needs.
                clMain.isVisible = false
                clImage.isVisible = false
                imageMessage.isVisible = false
                clAudio.isVisible = false
                clKundliLayoutAudio.isVisible = false
                popMessageReceived.isVisible = false
            }

            // Handle different content types
            when {
                // Order matters: the type checks win over isPopular, so a popular message whose
                // type is image or audio is shown as media, and everything else falls through to
                // the text or kundli handling.
                isImageMessage(msg) -> handleImageMessage(msg)
                isAudioMessage(msg) -> handleAudioMessage(msg)
                msg.isPopular -> handlePopularMessage(msg)
                else -> handleTextMessage(msg)
            }

            // A missing or unparseable time shows an empty label instead of failing the bind.
            mBinding.textMessageTime.text = safeTime(msg.time)
        }



        /**
         * True only when the body has a non-null text containing http, matched case-insensitively,
         * and the type is exactly "image".
         */
        private fun isImageMessage(msg: ChatMessage): Boolean {
            val text = msg.msg ?: return false
            return (text.contains("http", true) ||
                    text.contains("https", true)) &&
                    msg.type == "image"
        }

        private fun isAudioMessage(msg: ChatMessage): Boolean {
            val text = msg.msg ?: return false
            return (text.contains("http") || text.contains("https")) &&
                    msg.type == "audio"
        }

        /**
         * msg.msg is used both as the load URL and as the full-screen viewer source; a tap opens
         * the viewer through the activity.
         */
        private fun handleImageMessage(msg: ChatMessage) {
            mBinding.popMessageReceived.text = ""
            with(mBinding) {
                clImage.isVisible = true
                imageMessage.isVisible = true
                // Loads the URL into the view with the astrologer placeholder; the 50 is passed
                // straight through to buildImageUrl.
                imageMessage.buildImageUrl(msg.msg ?: "", R.drawable.astro_placeholder, 50)
                imageMessage.setOnClickListener {
                    chatViewModel.mActivity.showFullImage(msg.msg ?: "")
                }
            }
        }

        /**
         * Shows the play button if a local copy of the audio file exists and the download button
         * otherwise, then wires both buttons; play state is tracked through
         * audioRecording.currentAudio and the adapter's oldId.
         */
        private fun handleAudioMessage(msg: ChatMessage) {
            mBinding.popMessageReceived.text = ""
            with(mBinding) {
                clAudio.isVisible = true
                btnPlay.isSelected = true
                icWave.cancelAnimation()

                // This cast requires the ViewModel's activity to be an ActivityChatAstrologer; any
                // other activity throws ClassCastException during bind.
                val activity = chatViewModel.mActivity as ActivityChatAstrologer

                // Get audio duration
                activity.audioRecording?.getAudioDuration(msg.msg!!) { duration ->
                    chronometer.isVisible = true
                    chronometer.text = duration
                }

                // The same lookup is done again at click time, because the file may have been
                // downloaded after this row was bound.
                val localFileTemp = activity.audioRecording?.getLocalAudioFile(msg.msg!!)

                log(
                    "localFileTemp",
                    "${msg.msg} ${localFileTemp?.absolutePath} ${localFileTemp?.exists()}"
                )
                log(
                    "localFileTemp1", "Downloaded: ${localFileTemp?.absolutePath}, " +
                            "exists=${localFileTemp?.exists()}, " +
                            "size=${localFileTemp?.length()}"
                )

                // The two buttons are exact opposites, so at most one of them shows; a successful
                // download later swaps them.
                btnPlay.isVisible = localFileTemp != null && localFileTemp.exists()
                btnNoteDownload.isVisible = localFileTemp == null || !localFileTemp.exists()


                // Setup click listeners
                btnPlay.setOnClickListener {
                    // Before row playback starts, the screen-level play button and wave are set
                    // back to their idle state.
                    btnNoteDownload.cancelAnimation()
                    chatViewModel.mBinding.btnPlay.isSelected = true
                    chatViewModel.mBinding.icWave.cancelAnimation()
                    // A recording in progress is stopped first; the frozen chronometer shows 00:01
                    // instead of 00:00 so a very short recording never displays zero length.
                    if (activity.audioRecording?.mediaRecorder != null) {
                        activity.audioRecording?.stopRecording { _ ->
                            chatViewModel.mBinding.chronometer.apply {
                                val stoppedTime = text.toString()
                                stop()
                                text =
                                    if (stoppedTime == "00:00") "00:01" else stoppedTime // Freeze time
                            }
                        }
                    }

                    // The position is read when the tap happens because the row may have moved
                    // since bind; a holder being removed reports NO_POSITION and the tap is
                    // ignored.
                    val currentPosition = bindingAdapterPosition
                    if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                    val audioURL = msg.conversation_id ?: ""

                    // currentAudio holds the conversation_id of the playing row, so tapping the
                    // row that is already playing acts as a stop toggle.
                    val isSameAudio =
                        activity.audioRecording?.currentAudio == msg.conversation_id

                    // Update old position UI
                    if (!isSameAudio && oldId != -1 && oldId != currentPosition) {
                        // Rebinding the previously tapped row runs its bind again, which resets
                        // its play button to selected and cancels its wave animation.
                        notifyItemChanged(oldId)
                    }
                    oldId = currentPosition

                    // Stop branch: playback stops, the chronometer goes back to the clip's full
                    // duration, and clearing currentAudio makes the next tap on this row start
                    // playback again.
                    if (isSameAudio) {
                        activity.audioRecording?.stopAudio()
                        activity.audioRecording?.getAudioDuration(msg.msg!!) { duration ->
                            chronometer.text = duration
                        }
                        activity.audioRecording?.currentAudio = ""

                        // Stop animation and show play button
                        mBinding.btnPlay.isSelected = true
                        mBinding.icWave.cancelAnimation()
                        return@setOnClickListener
                    }

                    // Stops any other clip before this row's conversation_id is recorded as
                    // current, so only one clip plays at a time.
                    activity.audioRecording?.stopAudio()
                    activity.audioRecording?.currentAudio = audioURL

                    val localFile = activity.audioRecording?.getLocalAudioFile(msg.msg!!)
                    // Plays only from a local file; if none exists the tap still updates
                    // currentAudio and oldId but starts nothing.
                    if (localFile?.exists() == true) {
                        activity.audioRecording?.playAudio(
                            localFile.absolutePath,
                            { currentDuration ->
                                // On play start
                                mBinding.chronometer.isVisible = true
                                mBinding.btnPlay.isSelected = false
                                mBinding.chronometer.text = currentDuration

                                mBinding.icWave.apply {
                                    repeatCount = ValueAnimator.INFINITE
                                    playAnimation()
                                }
                            },
                            {
                                // On pause
                                mBinding.btnPlay.isSelected = true
                                mBinding.chronometer.text = "$it"
                                mBinding.icWave.cancelAnimation()
                            },
                            {
                                // The third callback resets the row the same way as the pause
                                // callback: play button selected, the reported text in the
                                // chronometer and the wave stopped.
                                mBinding.btnPlay.isSelected = true
                                mBinding.chronometer.text = "$it"
                                mBinding.icWave.cancelAnimation()
                            }
                        )
                    }

                }

                // bind audio download click
                btnNoteDownload.setOnClickListener {
                    // The looping Lottie animation marks the download as running; the success
                    // callback hides the button, which also hides the animation.
                    btnNoteDownload.apply {
                        setAnimation(R.raw.note_download)
                        repeatCount = LottieDrawable.INFINITE
                        playAnimation()
                    }
                    // The local path from getLocalAudioFile is passed as the download target, so a
                    // later getLocalAudioFile call on the play tap finds the downloaded file.
                    val localFile = activity.audioRecording?.getLocalAudioFile(msg.msg!!)
                        ?: File("")  // File path
                    activity.audioRecording?.downloadAudio(
                        msg.msg!!,  // URL or path of audio
                        localFile,         // where to save
                        {
                            // Success
                            mBinding.btnNoteDownload.post {
                                // Posted to the button's view queue because the success callback
                                // may be called off the main thread, and view properties must be
                                // changed on the main thread.
                                mBinding.btnNoteDownload.isVisible = false
                                mBinding.btnPlay.isVisible = true
                            }
                        })

                }
            }
        }

        /**
         * Popular questions show a fixed notice line, with the question itself in the second text
         * view; auto-linking is set up on the notice line before its text is set.
         */
        private fun handlePopularMessage(msg: ChatMessage) {
            val message = msg.msg ?: ""
            with(mBinding) {
                setupAutoLink(textMessageReceived)
                textMessageReceived.text = "Your popular question has been selected"
                popMessageReceived.text = message
                popMessageReceived.isVisible = true
                textMessageReceived.isVisible = true
                clMain.isVisible = true
            }
        }


        /**
         * Kundli messages return before clMain is made visible, so only the kundli card shows;
         * other messages show the raw text without phone masking, which applies only to sent rows.
         */
        private fun handleTextMessage(msg: ChatMessage) {
            setupAutoLink(mBinding.textMessageReceived)
            val message = msg.msg ?: ""
            mBinding.popMessageReceived.text = ""
            if (msg.iskundli) {
                mBinding.clKundliLayoutAudio.isVisible = true
                // When iskundli is set, msg.msg must be JSON that Gson can map onto
                // KundaliListModel; the parsed model becomes the kundliData binding variable that
                // fills the card.
                val kundaliModel = Gson().fromJson(msg.msg, KundaliListModel::class.java)
                mBinding.kundliData = kundaliModel

                return // Important: Don't show normal message if it's kundli
            }

            with(mBinding) {
                clMain.isVisible = true
                textMessageReceived.text = message
                popMessageReceived.isVisible = false
            }

        }


        private fun handleHighlight(msg: ChatMessage) {
            val background = if (msg.conversation_id == highlightedId) {
                R.drawable.bg_message_sent_view
            } else {
                R.drawable.bg_message_received
            }
            // Apply background
            mBinding.textMessageReceived.background =
                ContextCompat.getDrawable(chatViewModel.mActivity, background)
            mBinding.imageMessage.background =
                ContextCompat.getDrawable(chatViewModel.mActivity, background)

            // Reset highlight after 1 sec
            if (msg.conversation_id == highlightedId) {
                itemView.postDelayed({
                    highlightedId = null
                    notifyItemChanged(bindingAdapterPosition)
                }, 1000)
            }


        }
    }

    /**
     * Same structure as ReceivedViewHolder but without the popular-question branch; its text path
     * masks phone numbers before showing them.
     */
    inner class SentViewHolder(private val mBinding: ItemMessageSentBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bind(msg: ChatMessage) {
            mBinding.setItem(msg)
            mBinding.setViewModel(chatViewModel)
            // The long-press copy on the bubble and on the text both copy the text and
            // popMessageReceived joined by a blank line; the handlers here set popMessageReceived
            // to empty.
            mBinding.constLayout.setOnLongClickListener {
                val content = "${mBinding.textMessage.text}\n\n${mBinding.popMessageReceived.text}"
                mBinding.root.context.copyToClipboard(content)
                true
            }

            mBinding.textMessage.setOnLongClickListener {
                val content = "${mBinding.textMessage.text}\n\n${mBinding.popMessageReceived.text}"
                mBinding.root.context.copyToClipboard(content)
                true
            }


            // A null body becomes an empty string so the text path can decide visibility from its
            // length.
            val message = msg.msg ?: ""

            // Reset visibility
            with(mBinding) {
                constLayout.isVisible = false
                clImage.isVisible = false
                imageMessage.isVisible = false
                clAudio.isVisible = false
                clKundliLayoutAudio.isVisible = false
                popMessageReceived.isVisible = false
            }

            // Handle different content types
            when {
                // Image and audio are checked first; anything else, kundli messages included, goes
                // to the text handler.
                isImageMessage(msg) -> handleImageMessage(msg)
                isAudioMessage(msg) -> handleAudioMessage(msg)
                else -> handleTextMessage(message)
            }

            mBinding.textMessageTime.text = safeTime(msg.time)
        }

        /**
         * Image detection matches the received side: the body contains http, ignoring case, and
         * the type is exactly "image".
         */
        private fun isImageMessage(msg: ChatMessage): Boolean {
            val text = msg.msg ?: return false
            return (text.contains("http", true) ||
                    text.contains("https", true)) &&
                    msg.type == "image"
        }

        /**
         * A null body becomes an empty string here, which never contains http, so a null body is
         * not treated as audio.
         */
        private fun isAudioMessage(msg: ChatMessage): Boolean {
            val text = msg.msg ?: ""
            return (text.contains("http") || text.contains("https")) &&
                    msg.type == "audio"
        }

        private fun handleImageMessage(msg: ChatMessage) {
            mBinding.popMessageReceived.text = ""

            with(mBinding) {
                clImage.isVisible = true
                imageMessage.isVisible = true
                imageMessage.buildImageUrl(msg.msg, R.drawable.astro_placeholder, 50)
            }
            mBinding.imageMessage.setOnClickListener {
                // Open full-screen image viewer
                chatViewModel.mActivity.showFullImage(msg.msg)
            }
        }

        /**
         * Same download, play and stop flow as in the received holder, and it shares oldId and
         * currentAudio with it, so starting a sent clip resets a received row and the other way
         * round.
         */
        private fun handleAudioMessage(msg: ChatMessage) {
            mBinding.popMessageReceived.text = ""
            with(mBinding) {
                clAudio.isVisible = true
                btnPlay.isSelected = true
                icWave.cancelAnimation()

                val activity = chatViewModel.mActivity as ActivityChatAstrologer

                // Get audio duration
                activity.audioRecording?.getAudioDuration(msg.msg!!) { duration ->
                    chronometer.isVisible = true
                    chronometer.text = duration
                }

                val localFileTemp = activity.audioRecording?.getLocalAudioFile(msg.msg!!)

                log(
                    "localFileTemp",
                    "${msg.msg} ${localFileTemp?.absolutePath} ${localFileTemp?.exists()}"
                )
                log(
                    "localFileTemp1", "Downloaded: ${localFileTemp?.absolutePath}, " +
                            "exists=${localFileTemp?.exists()}, " +
                            "size=${localFileTemp?.length()}"
                )

                // Shows the play button only when the local file exists; the download button
                // covers both a null lookup and a file that has not been downloaded yet.
                btnPlay.isVisible = localFileTemp != null && localFileTemp.exists()
                btnNoteDownload.isVisible = localFileTemp == null || !localFileTemp.exists()

                // Setup click listeners
                btnPlay.setOnClickListener {
                    btnNoteDownload.cancelAnimation()
                    chatViewModel.mBinding.btnPlay.isSelected = true
                    chatViewModel.mBinding.icWave.cancelAnimation()

                    // Stopping an active recording before playback keeps the recorder and the
                    // player from running together; the chronometer is frozen at its last value,
                    // with 00:00 shown as 00:01.
                    if (activity.audioRecording?.mediaRecorder != null) {
                        activity.audioRecording?.stopRecording { _ ->
                            chatViewModel.mBinding.chronometer.apply {
                                val stoppedTime = text.toString()
                                stop()
                                text =
                                    if (stoppedTime == "00:00") "00:01" else stoppedTime // Freeze time
                            }
                        }
                    }
                    // A tap on a row that is being removed or rebound reports NO_POSITION and is
                    // ignored before any playback state changes.
                    val currentPosition = bindingAdapterPosition
                    if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                    val audioURL = msg.conversation_id ?: ""

                    val isSameAudio =
                        activity.audioRecording?.currentAudio == msg.conversation_id

                    // Update old position UI
                    if (!isSameAudio && oldId != -1 && oldId != currentPosition) {
                        // Rebinds the row that was tapped before so its play button and wave
                        // return to the idle state.
                        notifyItemChanged(oldId)
                    }
                    oldId = currentPosition

                    if (isSameAudio) {
                        activity.audioRecording?.stopAudio()
                        activity.audioRecording?.getAudioDuration(msg.msg!!) { duration ->
                            chronometer.text = duration
                        }
                        activity.audioRecording?.currentAudio = ""

                        // Stop animation and show play button
                        mBinding.btnPlay.isSelected = true
                        mBinding.icWave.cancelAnimation()
                        return@setOnClickListener
                    }

                    // Any current clip is stopped, and this row's conversation_id becomes the
                    // current one, so the next tap here takes the stop branch.
                    activity.audioRecording?.stopAudio()
                    activity.audioRecording?.currentAudio = audioURL

                    val localFile = activity.audioRecording?.getLocalAudioFile(msg.msg!!)
                    if (localFile?.exists() == true) {
                        activity.audioRecording?.playAudio(
                            localFile.absolutePath,
                            { currentDuration ->
                                // On play start
                                mBinding.chronometer.isVisible = true
                                mBinding.btnPlay.isSelected = false
                                mBinding.chronometer.text = currentDuration

                                mBinding.icWave.apply {
                                    repeatCount = ValueAnimator.INFINITE
                                    playAnimation()
                                }
                            },
                            {
                                // On pause
                                mBinding.btnPlay.isSelected = true
                                mBinding.chronometer.text = "$it"
                                mBinding.icWave.cancelAnimation()
                            },
                            {
                                // After the third callback, the row shows the play button and the
                                // reported text, with the wave cancelled, just as after a pause.
                                mBinding.btnPlay.isSelected = true
                                mBinding.chronometer.text = "$it"
                                mBinding.icWave.cancelAnimation()
                            }
                        )
                    }

                }

                // bind audio download click
                btnNoteDownload.setOnClickListener {
                    // Starts an endlessly repeating download animation; it keeps running until the
                    // success callback hides the button.
                    btnNoteDownload.apply {
                        setAnimation(R.raw.note_download)
                        repeatCount = LottieDrawable.INFINITE
                        playAnimation()
                    }
                    val localFile = activity.audioRecording?.getLocalAudioFile(msg.msg!!)
                        ?: File("")  // File path
                    activity.audioRecording?.downloadAudio(
                        msg.msg!!,  // URL or path of audio
                        localFile,         // where to save
                        {
                            // Success
                            mBinding.btnNoteDownload.post {
                                // Runs on the view's thread; it swaps the download button for the
                                // play button without rebinding the row.
                                mBinding.btnNoteDownload.isVisible = false
                                mBinding.btnPlay.isVisible = true
                            }
                        })

                }
            }
        }


        /**
         * The bubble is always shown, but the text view is hidden for an empty body, so an empty
         * message leaves only the timestamp.
         */
        private fun handleTextMessage(message: String) {
            with(mBinding) {
                popMessageReceived.text = ""
                constLayout.isVisible = true
                textMessage.isVisible = message.isNotEmpty()

                // Mask sensitive information
                val maskedMessage = maskIndianPhoneNumbers(message)
                // autoLinkMask takes effect when text is set, so links are set up before the
                // masked text is assigned; a masked number cannot later be auto-linked as a phone
                // number because only web URLs are linked.
                setupAutoLink(textMessage)
                textMessage.text = maskedMessage
            }
        }
    }


    /**
     * DiffUtil uses this to match rows across list updates, both when addMessage appends a message
     * and on any other submit.
     */
    class ChatDiffCallback : DiffUtil.ItemCallback<ChatMessage>() {
        override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
            // Rows are matched by conversation_id, so two messages with the same id, or two with a
            // null id, are treated as the same row.
            return oldItem.conversation_id == newItem.conversation_id
        }

        /**
         * Contents are compared with ChatMessage's equals, so a change to any field that equals
         * covers makes the row rebind.
         */
        override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
            // Compare all fields that might change
            return oldItem == newItem
        }
    }

    /**
     * Shared by both holders; it makes web URLs in the text view blue and tappable.
     */
    fun setupAutoLink(view: MaterialTextView) {
        view.apply {
            // Only web URLs are linked; email addresses and phone numbers stay plain text.
            autoLinkMask = Linkify.WEB_URLS
            linksClickable = true
            setLinkTextColor(Color.BLUE)

            // Required for clicking on links
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Null or blank input returns an empty string without calling the formatter, and any exception
     * from formatTimestampToTime also returns an empty string, so bind never fails on a bad time.
     */
    fun safeTime(time: String?): String {
        return try {
            if (!time.isNullOrBlank()) {
                formatTimestampToTime(time)
            } else ""
        } catch (e: Exception) {
            ""
        }
    }

    // Masks Indian phone numbers, keeping only the last four digits
    fun maskIndianPhoneNumbers(message: String): String {
        // Any failure while compiling or running the regex is logged, and the message is then
        // returned unchanged.
        return try {
            // Matches an optional +91 or 91 prefix, each optionally followed by a dash or space,
            // or an optional leading 0, and then ten digits starting with 6 to 9; for example +91
            // 9000012345 matches as a whole.
            val pattern = """(?:\+91[-\s]?|91[-\s]?|0)?[6-9]\d{9}"""

            val regex = Regex(pattern)

            message.replace(regex) { matchResult ->
                try {

                    // Only digits are kept, so for +91 9000012345 this gives 919000012345, twelve
                    // digits, and the match becomes ******2345.
                    val numericValue = matchResult.value.filter { it.isDigit() }
                    // The pattern's core is always ten digits, so every match reaches this length;
                    // the six-star result without digits is kept for shorter strings.
                    if (numericValue.length >= 10) {
                        "******" + numericValue.takeLast(4)
                    } else {
                        "******"
                    }

                } catch (e: Exception) {
                    "******"
                }
            }
        } catch (e: Exception) {
            // The exception is printed and logged before falling back to the unmasked message.
            e.printStackTrace()
            log("execption", "${e.message}")
            message

        }
    }
}
