/*
 * Runs the user side of a chat session. onCreate builds the view model first, reads the intent
 * extras, hands the binding and intent to ChatUserAstrologerViewModel, and wires the composer. It
 * then either loads a closed room's transcript or starts the ping and join ack. Every outgoing
 * message becomes a RequestSessionPayload sent through setUpObserveSendMessage, whose reply is
 * appended with doAddNewMessage. Network LiveData drives handleNetworkChange, and onResume
 * reconnects the socket before refetching history.
 */
package com.jaltetra.ui.screens.chat_astrologer

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.jaltetra.R
import com.jaltetra.apiclient.NetworkMonitor
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.app.Application
import com.jaltetra.databinding.ActivityChatUserBinding
import com.jaltetra.dialog.ImagePickerPopup
import com.jaltetra.helper.CameraUtils
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.model.CalculationBeforeJoinRequest
import com.jaltetra.model.ChatMessage
import com.jaltetra.model.RequestSessionPayload
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.Global
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.ui.screens.LeaveChatDialogFragment
import com.jaltetra.ui.screens.SelectProfileBottomSheet
import com.jaltetra.ui.screens_astrologer.chat_astrologer.ActivityChatAstrologer.Companion.croppedChatImage
import com.jaltetra.ui.screens_astrologer.chat_astrologer.ActivityChatAstrologer.Companion.onChatPermissionsResult
import com.jaltetra.ui.screens_astrologer.chat_astrologer.ActivityChatAstrologer.Companion.openChatCamera
import com.jaltetra.ui.screens_astrologer.chat_astrologer.ActivityChatAstrologer.Companion.startChatCrop
import com.jaltetra.utils.AudioRecordingManager
import com.jaltetra.utils.buildImageUrl
import com.jaltetra.utils.commonDialog
import com.jaltetra.utils.log
import com.jaltetra.utils.toast
import com.jaltetra.utils.visible
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * The user's live chat with an astrologer. The countdown, recharge panel, join ack, ping badge and
 * socket listeners live in ChatUserAstrologerViewModel; this screen reads the extras, wires the
 * composer (text, image, voice note, kundli) and ends the session. Opened with
 * isComingFromHistory it only shows the stored transcript.
 */
class ActivityChatAstrologerUser : BaseActivity<ActivityChatUserBinding, ChatUserAstrologerViewModel>() {

    /**
     * Set in onCreate; most handlers dereference them with !!, so none may run before onCreate has
     * set them.
     */
    var mBinding: ActivityChatUserBinding? = null
    var mViewModel: ChatUserAstrologerViewModel? = null

    /**
     * Room id carried by every payload, history fetch and end_chat, and returned with result 202.
     */
    var room = ""
    var userId = ""
    var astroId: String? = null
    /**
     * When true, btnSend goes to sendChatWithAI instead of emitSendMessage, and doAddHistory
     * leaves the countdown alone.
     */
    var freeChat = false
    /**
     * Sent as kundli_Id with each free-chat text from btnSend.
     */
    var kundaliIdFreeChat = ""
    var audioRecording: AudioRecordingManager? = null
    private var userName = ""
    private var userImage = ""
    private var comingFromHistory = false
    private var commonDi: Dialog? = null
    /**
     * Also used as the request code for the RECORD_AUDIO request from btnMic, so both requests
     * reach onChatPermissionsResult under this code.
     */
    private val CAMERA_PERMISSION_CODE = 1001
    /**
     * Set by openCamera before capture and read when TakePicture reports success, to start the
     * crop on that file.
     */
    private var cameraImageUri: Uri? = null

    fun isComingFromHistory(): Boolean = comingFromHistory

    override fun onCreate(savedInstanceState: Bundle?) {
        // getViewModel() dereferences mViewModel with !!, so the view model is created before
        // super.onCreate.
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding = getViewDataBinding()
        // Lets LiveData-backed expressions in the layout update the views while this activity is
        // active.
        mBinding?.setLifecycleOwner(this)

        // Keeps the display awake for the whole session.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // FLAG_SECURE blocks screenshots and screen recording of the conversation.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // Lets the view model call back into this screen.
        mViewModel?.setActivityNavigator(this)
        // AudioRecordingManager is an object, so audioRecording and the static mediaPlayer calls
        // below refer to the same recorder and player.
        audioRecording = AudioRecordingManager

        // Missing extras become "": the own user id falls back to the stored user, and the
        // astrologer's name and picture come as user_name/user_image from a live session or as
        // user_name/astro_image from the history lists.
        room = intent.getStringExtra("room") ?: ""
        // With no user_id extra the stored user's id is used, and an empty string if there is no
        // stored user either.
        userId = intent.getStringExtra("user_id") ?: AppPreferencesHelper.getInstance().userdata?.user_id.orEmpty()
        astroId = intent.getStringExtra("astro_id")
        userName = intent.getStringExtra("user_name").orEmpty()
        // user_image wins when both are present; astro_image is read only when user_image is
        // absent.
        userImage = intent.getStringExtra("user_image") ?: intent.getStringExtra("astro_image").orEmpty()
        freeChat = intent.getBooleanExtra("freeChat", false)
        comingFromHistory = intent.getBooleanExtra("isComingFromHistory", false)
        // startTimer reads the paid minutes from chatTimerSeconds, so the session's duration is
        // stored before setIntent starts the countdown.
        intent.getStringExtra("duration_minutes")?.toIntOrNull()?.let {
            // For example "30" stores 30; a non-numeric value gives null and the stored value is
            // left unchanged.
            mViewModel!!.pref.chatTimerSeconds = it
        }

        // setVariable creates the adapter that setIntent and getChatDetails use.
        mViewModel!!.setVariable(mBinding!!)
        mViewModel!!.setIntent(freeChat, intent, freeChat, comingFromHistory)
        mViewModel!!.setGesture()

        mBinding?.apply {
            txtUserName.text = userName
            icUserAvatar.buildImageUrl(userImage, R.drawable.astro_placeholder)
            txtBack.setOnClickListener { onBackPressed() }

            // Ends the recording; the upload starts in stopRecording's callback with the file path
            // it reports.
            btnAdioSend.setOnClickListener {
                // The recorded file is uploaded as "audio" from the stop callback.
                audioRecording?.stopRecording { outputPath ->
                    mViewModel!!.setupUploadObserver(File(outputPath), "audio")
                }
                // A player that exists but is not playing is left as it is; only a playing one is
                // stopped, released and cleared.
                if (AudioRecordingManager.mediaPlayer != null) {
                    if (AudioRecordingManager.mediaPlayer!!.isPlaying) {
                        AudioRecordingManager.mediaPlayer!!.stop()
                        AudioRecordingManager.mediaPlayer!!.reset()
                        AudioRecordingManager.mediaPlayer!!.release()
                        AudioRecordingManager.mediaPlayer = null
                    }
                }

                // Returns from the voice controller to the text input whether or not anything was
                // uploaded.
                layoutChatInput.visibility = View.VISIBLE
                clAudioController.visibility = View.GONE
            }

            btnSend.setOnClickListener {
                // Whitespace-only input is rejected, but the text is sent untrimmed. A free chat
                // goes to the AI chat with the kundli chosen for it.
                if (editMessage.text.toString().trim().isEmpty()) {
                    toast("Please enter a message")
                } else {
                    if (freeChat) {
                        // A missing astroId is sent as an empty string.
                        sendChatWithAI(userId, astroId ?: "", editMessage.text.toString(), "free chat",
                            JSONObject(), kundaliIdFreeChat, false)
                    } else {
                        emitSendMessage(editMessage.text.toString())
                    }
                    editMessage.text?.clear()
                    // The scroll waits 100 ms so the new message has time to land in the list
                    // first.
                    recyclerViewChat.postDelayed({
                        val lastPos = mViewModel!!.adapter.itemCount
                        recyclerViewChat.smoothScrollToPosition(lastPos + 1)
                    }, 100)
                }
            }

            btnScrollBottom.setOnClickListener {
                val itemCount = mViewModel!!.adapter.itemCount
                // The guard skips scrolling an empty list, which has no position -1.
                if (itemCount > 0) recyclerViewChat.smoothScrollToPosition(itemCount - 1)
            }

            // The kundli sheet hides its start button, so picking a kundli calls
            // BottomSheetClickListener, which shares it in this chat.
            btnKundli.setOnClickListener {
                SelectProfileBottomSheet.newInstance(
                    mViewModel!!.pref.astroDetail, Global.kundaliList, true, "chat",
                    isFreeChat = freeChat, onClickDialogue = BottomSheetClickListener(this@ActivityChatAstrologerUser)
                ).show(supportFragmentManager, "SelectProfileBottomSheet")
            }

            btnMic.setOnClickListener {
                // Without the mic permission the tap only asks for it and returns, so recording
                // needs a second tap after granting.
                if (ContextCompat.checkSelfPermission(
                        this@ActivityChatAstrologerUser,
                        android.Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this@ActivityChatAstrologerUser,
                        arrayOf(android.Manifest.permission.RECORD_AUDIO),
                        CAMERA_PERMISSION_CODE
                    )
                    return@setOnClickListener
                }

                // The black dot on the chronometer marks recording; btnPlay removes it.
                chronometer.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_black, 0, 0, 0)

                // Any playing voice note is stopped before recording.
                if (AudioRecordingManager.mediaPlayer != null && AudioRecordingManager.mediaPlayer!!.isPlaying) {
                    audioRecording?.stopAudio()
                    // Redraws every row so a voice-note row that was playing shows as stopped.
                    mViewModel?.adapter?.notifyDataSetChanged()
                }

                // "created" marks that a local note exists. Delete and play both check this value.
                audioRecording?.currentAudio = "created"

                hideKeyboard()
                layoutChatInput.visibility = View.GONE
                clAudioController.visibility = View.VISIBLE
                btnPlay.setSelected(false)

                // The "**" key path tints every layer of the wave animation white.
                icWave.addValueCallback(
                    KeyPath("**"),
                    LottieProperty.COLOR_FILTER
                ) {
                    PorterDuffColorFilter(
                        ContextCompat.getColor(this@ActivityChatAstrologerUser, R.color.white),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
                icWave.repeatCount = LottieDrawable.INFINITE
                icWave.playAnimation()

                // startRecording's callback leaves btnPlay selected with the wave stopped, the
                // same look a manual stop leaves.
                audioRecording?.startRecording(this@ActivityChatAstrologerUser, chronometer) {
                    btnPlay.setSelected(true)
                    icWave.cancelAnimation()
                }
            }

            btnDelete.setOnClickListener {
                layoutChatInput.visibility = View.VISIBLE
                clAudioController.visibility = View.GONE
                icWave.cancelAnimation()
                hideKeyboard()

                // Playback is stopped only for a local note marked created; stopRecording then
                // ends any recording still running and halts the chronometer.
                if (audioRecording?.currentAudio == "created") {
                    audioRecording?.stopAudio()
                }

                audioRecording?.stopRecording {
                    chronometer.stop()
                }
            }

            btnPlay.setOnClickListener {
                chronometer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                // ignore taps that come in too quickly after the previous one
                val now = SystemClock.elapsedRealtime()
                // For example taps at 1000 ms and 1060 ms differ by 60 < 100, so the second is
                // ignored; reBouncing lives in the view model.
                if ((now - mViewModel!!.reBouncing) < 100) return@setOnClickListener
                mViewModel!!.reBouncing = SystemClock.elapsedRealtime()

                // A non-null recorder means recording is in progress, so this tap stops it.
                if (audioRecording?.mediaRecorder != null) {
                    btnPlay.setSelected(true)
                    icWave.cancelAnimation()

                    audioRecording?.stopRecording {
                        chronometer.stop()
                        // A clip shorter than a second would read "00:00", so it is shown as
                        // "00:01".
                        if (chronometer.text.toString() == "00:00") {
                            chronometer.text = "00:01"
                        }
                    }
                    return@setOnClickListener
                }

                // Reaching here means nothing is recording, so the tap plays the recorded file.
                audioRecording?.currentAudio = "created"
                // The first callback shows the time and switches to the playing look (btnPlay
                // unselected, wave running); the other two return to the stopped look, the last
                // also showing a time.
                audioRecording?.playAudio(
                    audioRecording?.audioFilePath,
                    { time ->
                        chronometer.text = time
                        btnPlay.setSelected(false)
                        icWave.repeatCount = LottieDrawable.INFINITE
                        icWave.playAnimation()
                    },
                    {
                        btnPlay.setSelected(true)
                        icWave.cancelAnimation()
                    },
                    { time ->
                        chronometer.text = time
                        btnPlay.setSelected(true)
                        icWave.cancelAnimation()
                    }
                )
            }

            btnCamera.setOnClickListener {
                hideKeyboard()
                // Gallery picks go straight to the crop, and camera shots go through CameraUtils'
                // check, then openCamera; both paths end in cropLauncher, which uploads the result
                // as "image".
                ImagePickerPopup.show(
                    context = this@ActivityChatAstrologerUser,
                    anchorView = window.decorView,
                    onGalleryClick = { pickGalleryImage.launch("image/*") },
                    onCameraClick = {
                        CameraUtils.checkAndOpenCamera(this@ActivityChatAstrologerUser) {
                            openCamera()
                        }
                    }
                )
            }
        }

        // History mode is read-only: no input, no end button and no timer.
        if (comingFromHistory) {
            // Hides the end button, input, not-ready notice and timer, then loads the stored
            // messages of the room.
            mBinding?.txtEndButton?.visibility = View.GONE
            mBinding?.layoutChatInput?.visibility = View.GONE
            mBinding?.txtNotReady?.visibility = View.GONE
            mBinding?.timerView?.root?.visibility = View.GONE
            mViewModel!!.getChatDetails(room, "1")
        } else {
            try {
                // Any exception from posting the ping is swallowed, and the screen carries on
                // without it.
                mViewModel!!.handler.post(mViewModel!!.pingRunnable)
            } catch (e: Exception) {
            }
            mViewModel?.setupObserverJoinAckNew(room, false)
            mBinding?.txtEndButton?.visibility = View.VISIBLE
            mBinding!!.txtPing.visible()
        }

        // LiveData also delivers its current value when observing starts, so if a value is already
        // set, handleNetworkChange runs right away and a live chat posts the ping and fetches
        // history once more.
        mViewModel?.getNetworkLiveData()?.observe(this) { connected ->
            handleNetworkChange(connected as Boolean)
        }
    }

    /**
     * Offline: one blocking dialog is shown and input is disabled. Online: the dialog is
     * dismissed, input is re-enabled, and a live chat restarts the ping and refetches history.
     */
    private fun handleNetworkChange(connected: Boolean) {
        if (!connected) {
            // Socket heartbeat and connection are dropped while offline; this branch does not
            // reconnect them.
            Application.getInstance().stopSocketHeartbeat()
            SocketManager.disconnect(true)
            // A new dialog is built only when none is showing, so repeated offline events don't
            // stack dialogs.
            if (!(commonDi?.isShowing ?: false)) {
                commonDi = commonDialog(
                    message = "Your internet connection appears to be offline. Messages will not be sent until connection is restored.",
                    title = "Internet Disconnected",
                    positiveButtonText = "Open Settings",
                    negativeButtonText = "Retry",
                    isCancelable = false,
                    isBlockUnblock = !(mViewModel?.getNetworkLiveData()?.value ?: false),
                    onNegativeButtonClick = {
                        if (mViewModel?.getNetworkLiveData()?.value == true) {
                            commonDi?.dismiss()
                        } else {
                            toast("No internet connection")
                        }
                    },
                    onPositiveButtonClick = {
                        if (mViewModel?.getNetworkLiveData()?.value == true) {
                            commonDi?.dismiss()
                        } else {
                            startActivity(Intent(Settings.ACTION_SETTINGS))
                        }
                    })
            }
            // Send, camera, text input, end and back are disabled; the mic and kundli buttons keep
            // their state.
            mBinding?.btnSend?.isEnabled = false
            mBinding?.btnCamera?.isEnabled = false
            mBinding?.editMessage?.isEnabled = false
            mBinding?.txtEndButton?.isEnabled = false
            mBinding?.txtBack?.isEnabled = false
            mBinding?.layoutNoInternet?.visibility = View.VISIBLE
        } else {
            // A null dialog is skipped, and an existing one is dismissed whether or not it is
            // showing.
            commonDi?.dismiss()
            mBinding?.btnSend?.isEnabled = true
            mBinding?.btnCamera?.isEnabled = true
            mBinding?.editMessage?.isEnabled = true
            mBinding?.txtEndButton?.isEnabled = true
            mBinding?.txtBack?.isEnabled = true
            mBinding?.layoutNoInternet?.visibility = View.GONE

            // Pending work is stopped before posting the ping again so two ping loops don't run.
            mViewModel?.stopPendingTask()
            if (!comingFromHistory) {
                try {
                    mViewModel!!.handler.post(mViewModel!!.pingRunnable)
                } catch (e: Exception) {
                }
                // Refetches the room's history so messages missed while offline come back.
                mViewModel?.getHistory(room)
            }
        }
    }

    /**
     * For non-text types the message body is the uploaded file's url. channelName is
     * "<user_id>:<astro_id>".
     */
    fun emitSendMessage(
        messageText: String = "",
        type: String = "message",
        uri: Uri? = null
    ) {
        log("TAG", "emitSendMessage = $messageText $uri")

        // A null network value counts as offline.
        if (NetworkMonitor.isConnected().value == true) {
            val userInfo = mViewModel?.pref?.userdata

            val messagePayload = RequestSessionPayload(
                room = room,
                user_id = userInfo?.user_id,
                astro_id = astroId,
                hasAttachments = type != "message",
                action_type = type,
                chatBy = userInfo?.user_type,
                message = if (type == "message") messageText else uri.toString(),
                userName = userInfo?.name,
                token = userInfo?.token,
                channelName = "$userId:$astroId"
            )

            mViewModel?.setUpObserveSendMessage(messagePayload) { chatMessage ->
                mViewModel?.doAddNewMessage(chatMessage)
            }
        } else {
            // Offline, the message is not kept; the offline handling runs again only if its dialog
            // is not already showing.
            if (commonDi == null || !commonDi!!.isShowing) {
                handleNetworkChange(false)
            }
        }
    }

    /**
     * Shares the kundli picked in the sheet as a kundli message of this room. Nothing is sent when
     * no kundli is stored; the stored one is cleared once the send has started.
     */
    fun emitingKundliData() {
        val pref = mViewModel!!.pref
        // No stored kundli means nothing is built or sent.
        val kundli = pref.getKundliMessage(this) ?: return
        val kundliJson = JSONObject().apply {
            put("name", kundli.name ?: "")
            // kundli_Id is put as it is; the other fields fall back to empty strings when null.
            put("kundli_Id", kundli.kundli_Id)
            put("gender", kundli.gender ?: "")
            put("dob", kundli.dob ?: "")
            put("birth_time", kundli.birth_time ?: "")
            put("birth_place", kundli.birth_place ?: "")
        }
        val payload = RequestSessionPayload(
            room = room, user_id = pref.userdata?.user_id, astro_id = astroId,
            kundli_Id = kundli.kundli_Id, iskundli = true,
            action_type = "message", chatBy = pref.userdata?.user_type,
            message = kundliJson.toString(),
            userName = pref.userdata?.name, token = pref.userdata?.token,
            channelName = "$userId:$astroId"
        )
        mViewModel?.setUpObserveSendMessage(payload) {
            mViewModel?.doAddNewMessage(it)
        }
        // Cleared as soon as the send is started, whatever the reply.
        pref.clearKundliMessage(this)
    }

    /**
     * A free chat message: sent to this room as type "message" with the free-chat action, the
     * kundli it is about and whether it is the kundli message itself. Without a text, the kundli
     * details are sent.
     */
    fun sendChatWithAI(
        userId: String,
        astroId: String,
        message: String?,
        actionType: String,
        kundaliData: JSONObject,
        kundliId: String,
        isKundli: Boolean
    ) {
        val pref = mViewModel!!.pref
        // This payload fills type, chat_by, msg and user_name, where emitSendMessage and
        // emitingKundliData fill chatBy, message and userName.
        val payload = RequestSessionPayload(
            room = room, user_id = userId, astro_id = astroId,
            kundli_Id = kundliId, iskundli = isKundli,
            type = "message", action_type = actionType, chat_by = pref.userdata?.user_type,
            msg = message ?: kundaliData.toString(),
            user_name = pref.userdata?.name, token = pref.userdata?.token,
            channelName = "$userId:$astroId"
        )
        mViewModel?.setUpObserveSendMessage(payload) {
            mViewModel?.doAddNewMessage(it)
        }
    }

    /**
     * The server's chat_reconnect_history (or reconnect-chat reply): the room's messages replace
     * the list, and session_detail restarts the countdown from the server's times.
     */
    fun doAddHistory(jsonObject: JSONObject) {
        try {
            // A closed room answers status false, and the screen is left to end_room.
            if (!jsonObject.optBoolean("status", true)) return
            // A missing history array gives an empty list, which clears the chat list below.
            val messagesArray = jsonObject.optJSONArray("history") ?: JSONArray()
            val sessionDetail = jsonObject.optJSONObject("session_detail")
            val currentUserId = mViewModel?.pref?.userdata?.user_id

            val messages = mutableListOf<ChatMessage>()
            for (i in 0 until messagesArray.length()) {
                messages.add(ChatMessage.fromJson(messagesArray.getJSONObject(i), currentUserId))
            }

            // Parsing runs on the calling thread; views are touched only on the UI thread.
            runOnUiThread {
                // A message from the astrologer means both sides are in the room.
                if (messages.any { !it.isMine }) mBinding?.txtNotReady?.visibility = View.GONE
                // Silent messages are left out of the list but still count in the astrologer check
                // above.
                mViewModel?.adapter?.submitList(messages.filter { !it.silentMsg })
                // Scrolls to the last message once the posted runnable runs; an empty list is not
                // scrolled.
                mBinding?.recyclerViewChat?.post {
                    val itemCount = mViewModel?.adapter?.itemCount ?: 0
                    if (itemCount > 0) {
                        mBinding?.recyclerViewChat?.smoothScrollToPosition(itemCount - 1)
                    }
                }

                if (sessionDetail != null && !freeChat) {
                    // For example "30" restarts a 30-minute countdown; a missing value reads as ""
                    // and becomes null, leaving the timer untouched.
                    val duration = sessionDetail.optString("duration_minutes").toIntOrNull()
                    if (duration != null) {
                        val vm = mViewModel!!
                        // A missing join_time or server_time keeps the value the view model
                        // already has.
                        vm.joinTime = sessionDetail.optLong("join_time", vm.joinTime)
                        vm.serverTime = sessionDetail.optLong("server_time", vm.serverTime)
                        vm.pref.chatTimerSeconds = duration
                        // The running countdown is stopped first so only one timer counts down.
                        vm.stopOnlineTimer()
                        vm.startTimer(vm.joinTime, vm.serverTime)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            log("SOCKET", "Error parsing reconnect: ${e.message}")
        }
    }

    override fun onResume() {
        super.onResume()
        if (!comingFromHistory) {
            // With a connected socket history is fetched now; otherwise the socket is reconnected
            // and the fetch waits for the connection.
            val socket = SocketManager.getSocket()
            if (socket != null && socket.connected()) {
                mViewModel?.getHistory(room)
            } else {
                Application.getInstance().initSocketConnection()
                // The callback clears itself before fetching, so it fires only once per resume.
                SocketManager.setOnConnectedCallback {
                    SocketManager.setOnConnectedCallback(null)
                    mViewModel?.getHistory(room)
                }
            }
        }
    }

    fun showLeaveChatDialog() {
        val dialog = LeaveChatDialogFragment.newInstance(
            "Leave Chat?",
            "Are you sure you want to end this chat with the Astrologer?"
        )
        dialog.setListener(object : LeaveChatDialogFragment.LeaveChatListener {
            override fun onLeaveClicked() {
                leaveChat()
            }

            // Staying sends nothing, and the session keeps running.
            override fun onStayClicked() {}
        })
        dialog.show(supportFragmentManager, "LeaveChatDialogFragment")
    }

    /**
     * end_by is sent as 0 from the user's side. The server answers with end_room, which closes
     * this screen with result 202.
     */
    fun leaveChat() {
        val user = AppPreferencesHelper.getInstance().userdata
        val obj = JSONObject()
        obj.put("room", room)
        obj.put("user_id", userId)
        obj.put("astro_id", astroId)
        obj.put("user_name", user?.name)
        obj.put("end_by", 0)
        obj.put("token", user?.token)

        // The reply callback does nothing; closing depends on end_room as the method's doc says.
        SocketManager.emitForEndChat("end_chat", obj.toString(), 5000) { _, _ ->
        }
    }

    override fun onBackPressed() {
        // In history mode back closes at once; in a live session it first asks whether to end the
        // chat.
        if (comingFromHistory) {
            super.onBackPressed()
        } else {
            showLeaveChatDialog()
        }
    }

    /**
     * Result 202 is passed on to the caller before closing. Result 100 is a recharge from the
     * payment screen: the minutes picked are added through calculation-before-join-new, whose
     * success sends time_increase.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            when (resultCode) {
                // Result 110 closes this screen without setting a result.
                110 -> finish()
                202 -> {
                    // The room id goes back with 202 so the caller can tell which session ended.
                    setResult(202, Intent().putExtra("room", room))
                    finish()
                }
                100 -> {
                    // An open recharge panel is collapsed before the new minutes are requested.
                    if (mBinding?.timerView?.rechargeView?.visibility == View.VISIBLE) {
                        mViewModel?.rechargeView()
                    }
                    val request = CalculationBeforeJoinRequest(
                        mViewModel?.pref?.userdata?.user_id ?: "",
                        astroId ?: "",
                        "chat",
                        mViewModel?.time ?: "0",
                        mViewModel?.pref?.astroDetail?.is_offer_20Percent ?: false,
                        "en"
                    )
                    mViewModel?.setupCalculationObserver(request, room)
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Countdown, pending ping work, offline timer and dialog are all stopped so nothing fires
        // after the screen is gone.
        mViewModel?.stopOnlineTimer()
        mViewModel?.stopPendingTask()
        mViewModel?.offlineTimerCandidate?.cancel()
        if (commonDi != null) {
            commonDi?.dismiss()
        }
        // Called on the object itself, so playback stops even if audioRecording was never
        // assigned.
        AudioRecordingManager.stopAudio()
    }

    override fun onStop() {
        super.onStop()
        // Backgrounding stops any recording; the chronometer text is kept.
        audioRecording?.stopRecording {
            val abc = mBinding!!.chronometer.getText().toString()
            mBinding!!.chronometer.stop()
            mBinding!!.chronometer.text = abc
            // Leaves the controls in the stopped look, as a manual stop through btnPlay does.
            mBinding!!.btnPlay.setSelected(true)
            mBinding!!.icWave.cancelAnimation()
        }
    }

    // data binding variable id of the view model
    override fun getBindingVariable(): Int = 22
    override fun getLayoutId(): Int = R.layout.activity_chat_user
    override fun getViewModel(): ChatUserAstrologerViewModel {
        return mViewModel!!
    }

    private fun setViewModel() {
        // ViewModelProvider keeps one instance per activity scope, so the view model built here is
        // used only when the store has none yet, for example not after a rotation.
        mViewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                ChatUserAstrologerViewModel(
                    BaseRepository(
                        RetrofitFactory.getInstance(),
                        this
                    )
                )
            )
        )[ChatUserAstrologerViewModel::class.java]
    }

    /**
     * Launchers are registered as property initializers, before onCreate, because
     * registerForActivityResult must be called before the activity is started.
     */
    private val cropLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        croppedChatImage(result)?.let { mViewModel!!.setupUploadObserver(it, "image") }
    }

    private val pickGalleryImage =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let { startChatCrop(it, cropLauncher) }
        }

    private val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                cameraImageUri?.let { startChatCrop(it, cropLauncher) }
            }
        }

    private fun openCamera() {
        // The returned uri is kept so the TakePicture callback knows which file to crop.
        cameraImageUri = openChatCamera(takePicture)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // onChatPermissionsResult gets the request code and grants, and its lambda opens the
        // camera through openCamera.
        onChatPermissionsResult(requestCode, grantResults) { openCamera() }
    }
}
