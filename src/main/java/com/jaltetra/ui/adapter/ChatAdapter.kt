/*
 * Renders a chat conversation in a RecyclerView as three kinds of rows: a system banner, messages
 * the user sent, and messages the user received. The adapter diffs each snapshot it is given
 * through ChatDiffCallback. internalList is the working list: setHistory replaces it, and
 * addMessage and addMessageFree append to it before a copy is submitted. The sent and received
 * holders hide every optional section first, then show exactly one variant: an image, a voice
 * note, a kundli card, a popular-question pair, or plain text. Voice notes play through the
 * hosting ActivityChatAstrologerUser's audioRecording, and oldId records the last row that started
 * playback so that row can be redrawn when another one plays.
 */
package com.jaltetra.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.jaltetra.R
import com.jaltetra.databinding.ItemMessageReceivedBinding
import com.jaltetra.databinding.ItemMessageSentBinding
import com.jaltetra.databinding.ItemMessageSystemBinding
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.model.ChatMessage
import com.jaltetra.model.KundaliListModel
import com.jaltetra.ui.screens.chat_astrologer.ActivityChatAstrologerUser
import com.jaltetra.ui.screens.chat_astrologer.ChatUserAstrologerViewModel
import com.jaltetra.ui.screens_astrologer.chat_astrologer.AstroChatAdapter.ChatDiffCallback
import com.jaltetra.utils.copyToClipboard
import com.jaltetra.utils.formatTimestampToTime
import com.jaltetra.utils.log
import com.jaltetra.utils.showFullImage
import java.io.File

/**
 * The view model supplies the hosting activity and the screen binding. Voice-note rows use that
 * binding to stop the recorder, and new messages use its recyclerViewChat to scroll.
 */
class ChatAdapter(private val chatViewModel: ChatUserAstrologerViewModel) : ListAdapter<ChatMessage, RecyclerView.ViewHolder>(ChatDiffCallback()) {

    /**
     * The three view type constants map isSystem, isMine and the remaining messages to the three
     * holders, and getItemViewType and onCreateViewHolder must agree on them.
     */
    private var VIEW_TYPE_SYSTEM = 0
    private val VIEW_TYPE_SENT = 1
    private val VIEW_TYPE_RECEIVED = 2
    /**
     * Adapter position of the row whose play button was tapped last, or -1 when none has been. A
     * later tap on another row uses it to redraw the earlier row, and updateNoteUi resets it.
     */
    private var oldId: Int = -1
    /**
     * conversation_id of a message that handleHighlight draws with the alternate background; that
     * method clears it one second after binding the matching row.
     */
    var highlightedId: String? = null
    /**
     * Mutable backing list. Each submit passes a fresh copy, so later add or clear calls never
     * mutate a list the differ is still comparing.
     */
    private val internalList = mutableListOf<ChatMessage>()
    /**
     * Lock object that serializes addMessage and addMessageFree, so a duplicate check and the add
     * that follows it cannot interleave between those two methods.
     */
    private val messageLock = Any()

    /**
     * Last system message seen. addMessage puts it back at index 0 if internalList has lost it.
     */
    private var systemMessage: ChatMessage? = null
    /**
     * isSystem is tested first, so a message flagged as both system and mine still renders as a
     * system row.
     */
    override fun getItemViewType(position: Int): Int {
        val msg = getItem(position)
        return when {
            msg.isSystem -> VIEW_TYPE_SYSTEM
            msg.isMine -> VIEW_TYPE_SENT
            else -> VIEW_TYPE_RECEIVED
        }
    }

    // --- ViewHolder Creation ---
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {

        // Every view type other than the system and sent constants falls through to the received
        // layout. All three layouts inflate with attachToRoot false, as RecyclerView requires.
        VIEW_TYPE_SYSTEM -> SystemViewHolder(
            ItemMessageSystemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        VIEW_TYPE_SENT -> SentViewHolder(
            ItemMessageSentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        else -> {
            ReceivedViewHolder(
                ItemMessageReceivedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    
    }

    // --- Bind ---
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's class rather than on the view type, so a holder only ever
        // binds with its own layout.
        val msg = getItem(position)
        when (holder) {
            is SystemViewHolder -> holder.bind(msg)
            is SentViewHolder -> holder.bind(msg)
            is ReceivedViewHolder -> holder.bind(msg)
        }
    }

    // --- ViewHolders ---
   inner class SystemViewHolder(private val mBinding: ItemMessageSystemBinding) : RecyclerView.ViewHolder(mBinding.root) {
        /**
         * System rows show only the message text. The time is cleared so a recycled row never
         * keeps an old timestamp.
         */
        fun bind(msg: ChatMessage) {
            mBinding.textMessage.text = msg.msg
            mBinding.textMessageTime.text = ""
        }
    }

   /**
    * Binds the user's own messages. The item, the viewModel and the reset kundliData are also
    * exposed to the layout's data-binding expressions.
    */
   inner class SentViewHolder(private val mBinding: ItemMessageSentBinding) : RecyclerView.ViewHolder(mBinding.root) {
        fun bind(msg: ChatMessage) {
            mBinding.item = msg
            mBinding.viewModel = chatViewModel
            mBinding.kundliData = null

            // Rows are recycled, so every optional section is hidden first. Each branch below then
            // turns on only the views its message type needs.
            mBinding.constLayout.visibility = View.GONE
            mBinding.clImage.visibility = View.GONE
            mBinding.imageMessage.visibility = View.GONE
            mBinding.clAudio.visibility = View.GONE
            mBinding.clKundliLayoutAudio.visibility = View.GONE
            mBinding.textMessage.visibility = View.GONE
            mBinding.popMessageReceived.visibility = View.GONE
            // Long-press copies the main text and the popular-question text joined by a blank
            // line. For a plain message the second part is empty, so the copied text ends with two
            // newlines.
            mBinding.constLayout.setOnLongClickListener {
                val finalTx = "${mBinding.textMessage.text}\n\n${mBinding.popMessageReceived.text}"
                copyToClipboard(mBinding.root.context, finalTx)

                true
            }
            mBinding.textMessage.setOnLongClickListener {
                val finalTx = "${mBinding.textMessage.text}\n\n${mBinding.popMessageReceived.text}"
                copyToClipboard(mBinding.root.context, finalTx)

                true
            }
            // Image branch: the text must be non-empty, contain "http", and have type exactly
            // "image". The type comparison is case-sensitive, and the text itself is the URL that
            // is loaded.
            if (msg.msg.isNullOrEmpty().not() && (msg.msg?.contains("http") == true || msg.msg?.contains("https") == true) && msg.type.equals("image")) {
                mBinding.clImage.visibility = View.VISIBLE
                mBinding.imageMessage.visibility = View.VISIBLE
                // Glide is tied to the activity's lifecycle. RoundedCorners(50) is a radius in
                // pixels.
                Glide.with(chatViewModel.mActivity).load(msg.msg).transform(RoundedCorners(50)).into(mBinding.imageMessage)
                mBinding.imageMessage.setOnClickListener {
                    showFullImage(chatViewModel.mActivity, msg.msg!!)
                }
            } else if (msg.msg.isNullOrEmpty().not() && (msg.msg?.contains("http") == true || msg.msg?.contains("https") == true) && msg.type.equals("audio")) {
                // Audio branch, chosen by the same URL test with type "audio". The play button
                // starts selected, which the layout draws as the idle state, and the wave
                // animation is stopped in case the recycled row was animating.
                mBinding.clAudio.visibility = View.VISIBLE
                mBinding.btnPlay.isSelected = true
                mBinding.icWave.cancelAnimation()
                // The view model's activity must be an ActivityChatAstrologerUser, or this cast
                // throws. Every audio call below is null-safe on audioRecording, so a missing
                // recorder makes the buttons do nothing.
                val user = chatViewModel.mActivity as ActivityChatAstrologerUser
                // The duration arrives through a callback, so the chronometer is only made visible
                // once a value exists.
                user.audioRecording?.getAudioDuration(msg.msg!!) { duration ->
                    mBinding.chronometer.visibility = View.VISIBLE
                    mBinding.chronometer.text = duration
                }
                val localFileTemp = user.audioRecording?.getLocalAudioFile(msg.msg!!)
                log("localFileTemp", "${msg.msg!!} ${localFileTemp?.absolutePath} ${localFileTemp?.exists().toString()}")
                log("localFileTemp1", "Downloaded: ${localFileTemp?.absolutePath}, exists=${localFileTemp?.exists()}, size=${localFileTemp?.length()}")

                // A cached local copy decides which control appears. If it exists, play is shown;
                // otherwise download is shown, and the download button's completion later swaps
                // the two.
                mBinding.btnPlay.visibility = if (localFileTemp?.exists() == true) View.VISIBLE else View.GONE
                mBinding.btnNoteDownload.visibility = if (localFileTemp?.exists() == true) View.GONE else View.VISIBLE

                // Before toggling playback, any recording in progress in the screen's composer is
                // stopped, and the composer's own play button and wave are reset.
                mBinding.btnPlay.setOnClickListener {
                    mBinding.btnNoteDownload.cancelAnimation()
                    chatViewModel.mBinding.btnPlay.isSelected = true
                    chatViewModel.mBinding.icWave.cancelAnimation()
                    if (user.audioRecording?.mediaRecorder != null) {
                        user.audioRecording?.stopRecording { filePath ->
                            var txt = chatViewModel.mBinding.chronometer.text.toString()
                            chatViewModel.mBinding.chronometer.stop()
                            // A recording stopped at once would show "00:00"; it is bumped to
                            // "00:01" so a sent note never displays a zero length.
                            if (txt == "00:00") txt = "00:01"
                            chatViewModel.mBinding.chronometer.text = txt
                        }
                    }

                    // The holder can be detached between binding and the click; with no position
                    // there is no row to track, so the tap is ignored.
                    val adapterPosition = bindingAdapterPosition
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                    // Whether this message is the audio currently loaded
                    val isCurrentlyPlaying = user.audioRecording?.currentAudio == msg.conversation_id

                    // Update oldId before changing currentAudio
                    if (!isCurrentlyPlaying && oldId != -1 && oldId != adapterPosition) {
                        // Redraws the row that played before, so its button and wave go back to
                        // idle when a different note starts.
                        notifyItemChanged(oldId)  // Reset old item UI
                    }
                    // Recorded whether the tap starts or stops playback, so the next tap elsewhere
                    // knows which row to redraw.
                    oldId = adapterPosition

                    // A second tap on the loaded note stops it, reloads its full duration into the
                    // chronometer, and clears currentAudio so the next tap plays it again.
                    if (isCurrentlyPlaying) {
                        user.audioRecording?.stopAudio()
                        user.audioRecording?.getAudioDuration(msg.msg!!) { duration ->
                            mBinding.chronometer.text = duration
                        }
                        user.audioRecording?.currentAudio = ""
                        mBinding.btnPlay.isSelected = true
                        mBinding.icWave.cancelAnimation()
                    } else {
                        user.audioRecording?.stopAudio()
                        // currentAudio is set before playback starts, so a quick second tap on
                        // this row is treated as a stop. A null conversation_id is stored as an
                        // empty string.
                        user.audioRecording?.currentAudio = msg.conversation_id ?: ""
                        val audioFile = user.audioRecording?.getLocalAudioFile(msg.msg!!)
                        // Playback only starts when the cached file exists; the download button is
                        // what creates that file.
                        if (audioFile != null && audioFile.exists()) {
                            user.audioRecording?.playAudio(
                                audioFile.absolutePath,
                                onStart = { time ->
                                    mBinding.chronometer.visibility = View.VISIBLE
                                    mBinding.btnPlay.isSelected = false
                                    mBinding.chronometer.text = time
                                    mBinding.icWave.apply {
                                        // The wave loops indefinitely while the note plays.
                                        // onFinish and onStop cancel it and restore the idle
                                        // button.
                                        repeatCount = LottieDrawable.INFINITE
                                        playAnimation()
                                    }
                                },
                                onFinish = { time ->
                                    mBinding.btnPlay.isSelected = true
                                    mBinding.icWave.cancelAnimation()
                                },
                                onStop = { time ->
                                    mBinding.btnPlay.isSelected = true
                                    mBinding.chronometer.text = time
                                    mBinding.icWave.cancelAnimation()
                                },
                            )
                        }
                    }
                }

                // Downloads the note to the same local path that getLocalAudioFile gives for play.
                // The Lottie animation loops until completion hides the button.
                mBinding.btnNoteDownload.setOnClickListener {
                    mBinding.btnNoteDownload.setAnimation(R.raw.note_download)
                    mBinding.btnNoteDownload.repeatCount = LottieDrawable.INFINITE
                    mBinding.btnNoteDownload.playAnimation()
                    user.audioRecording?.downloadAudio(
                        msg.msg!!,
                        user.audioRecording?.getLocalAudioFile(msg.msg!!) ?: File(""),
                        onComplete = {
                            mBinding.btnNoteDownload.post {
                                // onComplete may run off the main thread, so the swap from
                                // download to play is posted to the view.
                                mBinding.btnNoteDownload.visibility = View.GONE
                                mBinding.btnPlay.visibility = View.VISIBLE
                            }
                        })
                }


            } else {

                // Text branch: the bubble is shown, and the kundli, popular and time views are
                // reset before a variant is chosen.
                mBinding.constLayout.visibility = View.VISIBLE

                mBinding.clKundliLayoutAudio.visibility = View.GONE
                mBinding.popMessageReceived.visibility = View.GONE
                mBinding.textMessage.visibility = View.GONE
                mBinding.textMessageTime.visibility = View.GONE
                mBinding.kundliData = null
                // Web URLs in the text become tappable links. LinkMovementMethod is needed for the
                // taps to open them.
                mBinding.textMessage.autoLinkMask = Linkify.WEB_URLS

                mBinding.textMessage.linksClickable = true

                mBinding.textMessage.setLinkTextColor(Color.BLUE)

                mBinding.textMessage.movementMethod = LinkMovementMethod.getInstance()
                val msgText = msg.msg ?: ""
                // Popular question: a header naming the stored user, or "User" when there is no
                // stored name, sits above the original question text.
                if (msg.isPopular) {
                    mBinding.textMessage.text = "${AppPreferencesHelper.getInstance().userdata?.name ?: "User"} has selected your popular question"
                    mBinding.popMessageReceived.text = msgText
                    mBinding.popMessageReceived.visibility = View.VISIBLE
                    mBinding.textMessageTime.visibility = View.VISIBLE
                    mBinding.textMessage.visibility = View.VISIBLE
                } else if (msg.iskundli) {
                    mBinding.constLayout.visibility = View.GONE
                    mBinding.popMessageReceived.text = ""
                    mBinding.clKundliLayoutAudio.visibility = View.VISIBLE
                    mBinding.textMessageTime.visibility = View.VISIBLE
                    mBinding.clKundliLayoutAudio.isSelected = msg.isMine
                    mBinding.kundliData = Gson().fromJson(msgText, KundaliListModel::class.java)
                } else {
                    mBinding.popMessageReceived.text = ""
                    mBinding.textMessage.visibility = View.VISIBLE
                    mBinding.textMessageTime.visibility = View.VISIBLE
                    mBinding.textMessage.text = msgText
                }
            }
            // Set for every branch, including image and audio, through safeTime, so a bad
            // timestamp never throws from bind.
            mBinding.textMessageTime.text = safeTime(msg.time)
        }
    }

    /**
     * Binds messages from the other party. It follows the same reset-then-branch pattern as
     * SentViewHolder, but masks phone numbers in text and detects images case-insensitively.
     */
    @SuppressLint("SetTextI18n")
    inner class ReceivedViewHolder(private val mBinding: ItemMessageReceivedBinding) : RecyclerView.ViewHolder(mBinding.root) {
        @SuppressLint("SuspiciousIndentation")
        fun bind(msg: ChatMessage) {
            mBinding.items = msg
            mBinding.viewModel = chatViewModel
            // isSelected drives the kundli card's selected-state styling. In this holder it
            // normally reflects the message not being the user's own.
            mBinding.clKundliLayoutAudio.isSelected = msg.isMine
            // Long-press on the bubble or on the text copies both text fields joined by a blank
            // line, the same way as for sent rows.
            mBinding.clMain.setOnLongClickListener {
                val finalTx = "${mBinding.textMessageReceived.text}\n\n${mBinding.popMessageReceived.text}"
                copyToClipboard(mBinding.root.context, finalTx)

                true
            }
            mBinding.textMessageReceived.setOnLongClickListener {
                val finalTx = "${mBinding.textMessageReceived.text}\n\n${mBinding.popMessageReceived.text}"
                copyToClipboard(mBinding.root.context, finalTx)

                true
            }
            val msgText = msg.msg ?: ""
            // Everything optional is hidden first. This includes clMain, so image and audio rows
            // show no text bubble.
            mBinding.clMain.visibility = View.GONE
            mBinding.clImage.visibility = View.GONE
            mBinding.imageMessage.visibility = View.GONE
            mBinding.clAudio.visibility = View.GONE
            mBinding.clKundliLayoutAudio.visibility = View.GONE
            mBinding.popMessageReceived.visibility = View.GONE
            mBinding.kundliData = null

            // Image detection here ignores case in the URL test, unlike the sent branch. The type
            // must still equal "image" exactly.
            if (isImageMessage(msg)) {
                mBinding.popMessageReceived.text = ""
                mBinding.clImage.visibility = View.VISIBLE
                mBinding.imageMessage.visibility = View.VISIBLE
                // Glide is tied to the image view's context rather than the activity, so the load
                // is cancelled along with that view.
                Glide.with(mBinding.imageMessage.context)
                    .load(msgText)
                    .transform(RoundedCorners(50))
                    .into(mBinding.imageMessage)
                mBinding.imageMessage.setOnClickListener {
                    showFullImage(chatViewModel.mActivity, msgText)
                }
            } else if (msg.msg.isNullOrEmpty().not() && (msg.msg?.contains("http") == true || msg.msg?.contains("https") == true) && msg.type.equals("audio")) {
                mBinding.popMessageReceived.text = ""
                mBinding.clAudio.visibility = View.VISIBLE
                mBinding.btnPlay.isSelected = true
                mBinding.icWave.cancelAnimation()

                // Same precondition as for sent rows: the activity must be an
                // ActivityChatAstrologerUser for the cast to succeed.
                val user = chatViewModel.mActivity as ActivityChatAstrologerUser
                user.audioRecording?.getAudioDuration(msg.msg!!) { duration ->
                    mBinding.chronometer.visibility = View.VISIBLE
                    mBinding.chronometer.text = duration
                }
                val localFileTemp = user.audioRecording?.getLocalAudioFile(msg.msg!!)
                log("localFileTemp", "${msg.msg!!} ${localFileTemp?.absolutePath} ${localFileTemp?.exists().toString()}")
                log("localFileTemp1", "Downloaded: ${localFileTemp?.absolutePath}, exists=${localFileTemp?.exists()}, size=${localFileTemp?.length()}")

                // The cached file decides between play and download, exactly as for sent voice
                // notes.
                mBinding.btnPlay.visibility = if (localFileTemp?.exists() == true) View.VISIBLE else View.GONE
                mBinding.btnNoteDownload.visibility = if (localFileTemp?.exists() == true) View.GONE else View.VISIBLE

                mBinding.btnPlay.setOnClickListener {
                    mBinding.btnNoteDownload.cancelAnimation()
                    chatViewModel.mBinding.btnPlay.isSelected = true
                    chatViewModel.mBinding.icWave.cancelAnimation()
                    // A recording in progress is stopped first, with a zero length shown as
                    // "00:01" so the chronometer never reads zero.
                    if (user.audioRecording?.mediaRecorder != null) {
                        user.audioRecording?.stopRecording { filePath ->
                            var txt = chatViewModel.mBinding.chronometer.text.toString()
                            chatViewModel.mBinding.chronometer.stop()
                            if (txt == "00:00") txt = "00:01"
                            chatViewModel.mBinding.chronometer.text = txt
                        }
                    }


                    // A detached holder has no position, so the tap is ignored.
                    val adapterPosition = bindingAdapterPosition
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                    // Whether this message is the audio currently loaded
                    val isCurrentlyPlaying = user.audioRecording?.currentAudio == msg.conversation_id

                    // Update oldId before changing currentAudio
                    if (!isCurrentlyPlaying && oldId != -1 && oldId != adapterPosition) {
                        notifyItemChanged(oldId)  // Reset old item UI
                    }
                    oldId = adapterPosition

                    // Tapping the loaded note stops it. Unlike the sent holder, onFinish here also
                    // writes the final time into the chronometer.
                    if (isCurrentlyPlaying) {
                        user.audioRecording?.stopAudio()
                        user.audioRecording?.getAudioDuration(msg.msg!!) { duration ->
                            mBinding.chronometer.text = duration
                        }
                        user.audioRecording?.currentAudio = ""
                        mBinding.btnPlay.isSelected = true
                        mBinding.icWave.cancelAnimation()
                    } else {
                        user.audioRecording?.stopAudio()
                        // currentAudio is claimed before playback, so the next tap on this row
                        // stops it instead of restarting it.
                        user.audioRecording?.currentAudio = msg.conversation_id ?: ""
                        val audioFile = user.audioRecording?.getLocalAudioFile(msg.msg!!)
                        if (audioFile != null && audioFile.exists()) {
                            user.audioRecording?.playAudio(audioFile.absolutePath, onStart = { time ->
                                mBinding.chronometer.visibility = View.VISIBLE
                                mBinding.btnPlay.isSelected = false
                                mBinding.chronometer.text = time
                                mBinding.icWave.apply {
                                    repeatCount = LottieDrawable.INFINITE
                                    playAnimation()
                                }
                            }, onFinish = {
                                mBinding.btnPlay.isSelected = true
                                mBinding.chronometer.text = it
                                mBinding.icWave.cancelAnimation()
                            }, onStop = {
                                mBinding.btnPlay.isSelected = true
                                mBinding.chronometer.text = it
                                mBinding.icWave.cancelAnimation()
                            })
                        }
                    }
                }

                // Starts a looping download animation. The posted completion hides the download
                // button and reveals play on the main thread.
                mBinding.btnNoteDownload.setOnClickListener {
                    mBinding.btnNoteDownload.setAnimation(R.raw.note_download)
                    mBinding.btnNoteDownload.repeatCount = LottieDrawable.INFINITE
                    mBinding.btnNoteDownload.playAnimation()

                    user.audioRecording?.downloadAudio(
                        msg.msg!!, user.audioRecording?.getLocalAudioFile(msg.msg!!) ?: File(""), onComplete = {
                            mBinding.btnNoteDownload.post {
                                mBinding.btnNoteDownload.visibility = View.GONE
                                mBinding.btnPlay.visibility = View.VISIBLE
                            }
                        })
                }

            } else {


                // Enables clickable web links on the received text view, with the same settings
                // the sent holder applies inline.
                setupAutoLink(mBinding.textMessageReceived)
                log("ewytryuwte 3", msg.iskundli.toString())
                // Phone numbers are masked before display, in the popular and plain variants.
                // Kundli JSON is parsed from the raw text instead.
                val maskedText = maskIndianPhoneNumbers(msgText.toString())
                if (msg.isPopular) {
                    mBinding.clMain.visibility = View.VISIBLE
                    // Popular question: a fixed header line, with the masked question text shown
                    // below it.
                    mBinding.textMessageReceived.text = "Your popular question has been selected"
                    mBinding.popMessageReceived.text = maskedText
                    mBinding.popMessageReceived.visibility = View.VISIBLE
                    mBinding.textMessageReceived.visibility = View.VISIBLE
                } else if (msg.iskundli) {
                    mBinding.popMessageReceived.text = ""
                    mBinding.clKundliLayoutAudio.visibility = View.VISIBLE
                    log("ewytryuwte", msg.msg.toString())
                    // Parses the unmasked msg directly. Gson returns null for null or empty input,
                    // and that leaves the card unbound.
                    mBinding.kundliData = Gson().fromJson(msg.msg, KundaliListModel::class.java)
                    mBinding.popMessageReceived.text = ""
                } else {
                    mBinding.popMessageReceived.text = ""
                    mBinding.clMain.visibility = View.VISIBLE
                    // Plain text: the masked message goes into the bubble, and the popular line is
                    // cleared so a recycled row shows nothing extra.
                    mBinding.textMessageReceived.text = maskedText
                }
            }
            // A blank time gives a fixed placeholder, and a parse failure gives an empty string,
            // so binding never throws here.
            mBinding.textMessageTime.text = safeTime(msg.time)
        }

        /**
         * A null msg is never an image. Otherwise the text must contain "http" in any case and the
         * type must equal "image".
         */
        private fun isImageMessage(msg: ChatMessage): Boolean {
            val msgText = msg.msg ?: return false
            return (msgText.contains("http", ignoreCase = true) || msgText.contains("https", ignoreCase = true)) && msg.type.equals("image")
        }

        /**
         * Masks Indian mobile numbers in received text. Example: "call +91 9876543210" matches
         * "+91 9876543210"; its digits "919876543210" keep "3210", giving "call ******3210". The
         * pattern has no word boundaries, so a 10-digit run starting with 6-9 inside a longer
         * number is also masked.
         */
        fun maskIndianPhoneNumbers(message: String): String {

            return try {
                // Indian mobile numbers: optional +91, 91 or 0 prefix, then 10 digits starting with 6-9
                val regex = Regex("""(?:\+91[-\s]?|91[-\s]?|0)?[6-9]\d{9}""")

                regex.replace(message) { match ->
                    try {
                        // Extract only digits
                        val digitsOnly = match.value.filter { it.isDigit() }
                        // A match always has the ten digits required by [6-9]\d{9}, plus any 91 or
                        // 0 prefix. Only the last four digits survive, so the prefix never affects
                        // the result.
                        if (digitsOnly.length >= 10) {
                            val lastFour = digitsOnly.takeLast(4)
                            "******$lastFour"
                        } else {
                            "******"
                        }
                    } catch (innerEx: Exception) {
                        "******"
                    }
                }

            } catch (ex: Exception) {
                // In case of regex or general error, return original message
                ex.printStackTrace()
                // On any failure the unmasked message is returned, so display never breaks because
                // of masking.
                log("execption", "${ex.message.toString()}")

                message
            }
        }


        /**
         * Gives the text and the image the alternate background while the conversation_id matches
         * highlightedId, and the normal received background otherwise.
         */
        private fun handleHighlight(msg: ChatMessage) {
            mBinding.textMessageReceived.background = ContextCompat.getDrawable(
                chatViewModel.mActivity as Activity,
                if (msg.conversation_id == highlightedId) R.drawable.bg_message_sent_view else R.drawable.bg_message_received
            )
            mBinding.imageMessage.background = ContextCompat.getDrawable(
                chatViewModel.mActivity as Activity,
                if (msg.conversation_id == highlightedId) R.drawable.bg_message_sent_view else R.drawable.bg_message_received
            )
            if (msg.conversation_id == highlightedId) {
                // After one second the highlight is cleared and this row is redrawn, so it goes
                // back to the normal background.
                itemView.postDelayed({
                    highlightedId = null
                    notifyItemChanged(bindingAdapterPosition)
                }, 1000)
            }
        }
    }

    // --- Helpers ---

    @SuppressLint("NotifyDataSetChanged")
    fun updateNoteUi() {
        // Forgets the last playing row and rebinds every row, so each voice-note control returns
        // to the state its bind computes.
        oldId = -1
        notifyDataSetChanged()
    }

    /**
     * Adds one message. A system message replaces any earlier one at index 0; any other message is
     * appended unless isDuplicateMessage matches it against internalList or the displayed list.
     */
    fun addMessage(message: ChatMessage, onAdded: (() -> Unit)? = null) {
        synchronized(messageLock) {
            // ✅ Handle system message
            if (message.isSystem) {
                // The system message is remembered, so a later non-system add can restore it at
                // the top.
                systemMessage = message
                // removeAll followed by add(0) keeps at most one system row, and it is always
                // first.
                internalList.removeAll { it.isSystem } // remove old system if any
                internalList.add(0, message) // always keep at top
                submitList(ArrayList(internalList))

                // Scrolls to the last row after 300 ms, giving the submitted diff time to apply.
                Handler(Looper.getMainLooper()).postDelayed({
                    chatViewModel.mBinding.recyclerViewChat.scrollToPosition((itemCount - 1))
                }, 300)
            } else {
                // 🔒 Ensure system message stays first if exists
                systemMessage?.let { sys ->
                    if (internalList.none { it.isSystem }) {
                        // Put back at index 0 when a system message was seen but internalList no
                        // longer has one. This stays even if the duplicate check below returns
                        // early, and it appears on the next submit.
                        internalList.add(0, sys) // always reinsert at top
                    }
                }

                // ✅ Check duplicates in internalList
                val dupInternal = internalList.any { isDuplicateMessage(it, message) }

                // ✅ Check duplicates in submitted list (currentList)
                val dupCurrent = currentList.any { isDuplicateMessage(it, message) }

                // Both lists are checked because addMessageFree or setHistory may have changed one
                // without the other. Returning inside synchronized still releases the lock.
                if (dupInternal || dupCurrent) {
                    return
                }

                // ✅ Add new message
                internalList.add(message)
                // The RecyclerView is read from the screen binding, so this adapter must be
                // attached to recyclerViewChat for the scroll to apply to it.
                val recyclerView = chatViewModel.mBinding.recyclerViewChat
                // The commit callback runs once the diff is applied; posting the scroll then waits
                // for layout, so the new last row exists.
                submitList(ArrayList(internalList)) {
                    recyclerView.post {
                        if (itemCount > 0) {
                            recyclerView.scrollToPosition(itemCount - 1)
                        }
                    }
                }
            }
        }
    }

    // Unified duplicate check
    private fun isDuplicateMessage(existing: ChatMessage, new: ChatMessage): Boolean {
        // 1️⃣ Match by conversation_id
        if (!existing.conversation_id.isNullOrEmpty() && !new.conversation_id.isNullOrEmpty() && existing.conversation_id == new.conversation_id) {
            // Two messages are the same when both have a non-empty, equal conversation_id.
            // Messages without an id never count as duplicates, so they are always added.
            return true
        }

        // 2️⃣ Match by conversation_id + user_id + message
        if (!existing.conversation_id.isNullOrEmpty() && !new.conversation_id.isNullOrEmpty() && existing.conversation_id == new.conversation_id && existing.user_id == new.user_id && existing.msg == new.msg) {
            return true
        }

        // Anything not matched above counts as a new message.
        return false
    }


    /**
     * Replaces the whole conversation. The optional system message goes first and the history
     * follows in the order given, with no duplicate filtering.
     */
    fun setHistory(history: List<ChatMessage>, systemMsg: ChatMessage? = null, onDone: (() -> Unit)? = null) {
        internalList.clear()

        // ✅ Save system message reference and keep it at top
        systemMsg?.let {
            systemMessage = it
            internalList.add(it)
        }
        internalList.addAll(history)

        // onDone is deferred until the differ has committed the new list, so callers can scroll or
        // measure against the final rows.
        submitSafely {
            onDone?.invoke() // ✅ notify caller once the list is committed
        }
    }

    /**
     * Submits a read-only copy of internalList, so later changes to the backing list never reach
     * the differ's snapshot.
     */
    private fun submitSafely(onDone: (() -> Unit)? = null) {
        submitList(internalList.toList()) {
            onDone?.invoke()
        }
        // Logs the whole backing list each time, which grows with the length of the conversation.
        log("msg", "${internalList.toString()}")

    }

    // Adds a message to the submitted list, skipping duplicates
    fun addMessageFree(chatMessage: ChatMessage, onAdded: (() -> Unit)? = null) {
        // Checks duplicates against the displayed list only, not internalList. The message is
        // still appended to both, and onAdded runs after the commit.
        synchronized(messageLock) {
            // Works on a mutable copy of the displayed list. internalList gets the message too, so
            // the next addMessage keeps it.
            val currentList = currentList.toMutableList()
            // When a duplicate is found, the method returns and onAdded is not called.
            if (currentList.any { isDuplicateMessage(it, chatMessage) }) return
            currentList.add(chatMessage)
            internalList.add(chatMessage)
            // The submitted list is a new mutable copy, so later changes to internalList do not
            // reach it.
            submitList(currentList) { onAdded?.invoke() }
        }
    }

    /**
     * Turns web URLs into blue links. LinkMovementMethod is what makes the link spans respond to
     * taps.
     */
    fun setupAutoLink(view: MaterialTextView) {
        view.autoLinkMask = Linkify.WEB_URLS
        view.linksClickable = true
        view.setLinkTextColor(Color.BLUE)
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * A null or blank time gives a fixed placeholder text. Any exception from
     * formatTimestampToTime gives an empty string instead of crashing the bind.
     */
    fun safeTime(time: String?): String = try {
        if (time.isNullOrBlank()) "nn" else formatTimestampToTime(time)
    } catch (e: Exception) {
        ""
    }
}
