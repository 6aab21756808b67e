/*
 * Runs one chat session for the astrologer side. It is either live (joining a socket room,
 * counting down the allowed time, sending text, image and voice notes) or read-only when opened
 * from history. onCreate copies the intent extras into fields, wires the input buttons, then
 * either loads past chat details or joins the room and starts the countdown. The fields room,
 * joinTime, serverTime and durationMinutes are shared by the timer, the socket payloads and
 * doAddHistory. doAddHistory restarts the timer through setTimer whenever the server sends a
 * session_detail. Network changes lock or unlock the inputs. When the timer runs out it emits
 * end_chat. The companion holds the crop, camera and permission steps, written as Activity
 * extensions so other chat screens can call them.
 */
package com.jaltetra.ui.screens_astrologer.chat_astrologer

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.google.gson.Gson
import com.jaltetra.R
import com.jaltetra.apiclient.NetworkMonitor
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.app.Application
import com.jaltetra.databinding.ActivityChatBinding
import com.jaltetra.dialog.ImagePickerPopup
import com.jaltetra.helper.CameraUtils
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.model.AstrologerprofileModel
import com.jaltetra.model.ChatMessage
import com.jaltetra.model.RequestSessionPayload
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.ui.screens.LeaveChatDialogFragment
import com.jaltetra.utils.AudioRecordingManager
import com.jaltetra.utils.buildImageUrl
import com.jaltetra.utils.commonDialog
import com.jaltetra.utils.log
import com.jaltetra.utils.toTempFile
import com.jaltetra.utils.toast
import com.jaltetra.utils.visible
import com.yalantis.ucrop.UCrop
import id.zelory.compressor.Compressor
import java.io.File
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The view model owns the message adapter, the ping handler and runnable, and the socket
 * observers. This activity holds the session values and drives the view model from button taps,
 * timer ticks and network events.
 */
class ActivityChatAstrologer : BaseActivity<ActivityChatBinding, ChatAstrologerViewModel>() {

    /**
     * Set from getViewDataBinding in onCreate. Most later code reads it with safe calls, but the
     * audio and onStop callbacks use !! and so assume the binding is still set when they run.
     */
    var mBinding: ActivityChatBinding? = null
    var mViewModel: ChatAstrologerViewModel? = null

    /**
     * The socket room key. It goes into the join, reconnect_chat, send and end_chat payloads, so
     * it must be set before any of them is emitted.
     */
    private var room = ""
    /**
     * A one-shot guard. Once the waiting threshold is passed while txtNotReady is visible, this is
     * set to true so setupObserverJoinAckNew(room, true) runs only once per activity, even though
     * the timer keeps ticking.
     */
    private var isTwoMinToastShown = false
    private var astroDetail: AstrologerprofileModel? = null
    var audioRecording: AudioRecordingManager? = null
    private var elapsedSeconds: Long = 0
    /**
     * Mirrors the last value given to handleNetworkChange.
     */
    private var isCurrentlyConnected = true
    /**
     * joinTime and serverTime come from the intent or from session_detail. startOnlineTimer
     * subtracts their difference from the allowed time, but only when both are above 0.
     */
    private var joinTime = 0L
    private var serverTime = 0L
    /**
     * Holds the offline dialog so that repeated disconnect events reuse the one that is showing
     * instead of stacking new ones. onDestroy dismisses it.
     */
    private var commonDi: Dialog? = null
    private var uploadImage: Dialog? = null
    private val CAMERA_PERMISSION_CODE = 1001
    /**
     * Set by openCamera before the camera starts. TakePicture only reports success, so the
     * takePicture callback reads the photo's Uri from this field.
     */
    private var cameraImageUri: Uri? = null
    private var astroId = ""
    private var userId = ""
    private var userName = ""
    private var astroName = ""
    private var userImage = ""
    /**
     * Kept as a string because it is parsed again with toInt each time startOnlineTimer runs.
     */
    private var durationMinutes = ""
    private var isTimerStarted = false
    /**
     * At most one countdown is kept here. stopOnlineTimer cancels it, and setTimer calls that
     * before starting a new one, so two countdowns never tick together.
     */
    private var onlineTimer: CountDownTimer? = null
    private var hasSentNotification = false

    fun getRoom(): String {
        return room
    }

    fun setRoom(room: String) {
        this.room = room
    }

    var isComingFromHistory = false
        set(value) {
            field = value
        }
    private var isFromSession = false
    /**
     * Set to true at the start of doAddHistory, before any parsing, so it is true even when
     * parsing the reply fails.
     */
    private var reconnectDataReceived = false


    fun getUserName(): String {
        return userName
    }

    fun setUserName(userName: String) {
        this.userName = userName
    }

    fun getJoinTime(): Long {
        return joinTime
    }

    fun setJoinTime(joinTime: Long) {
        this.joinTime = joinTime
    }

    fun getServerTime(): Long {
        return serverTime
    }

    fun setServerTime(serverTime: Long) {
        this.serverTime = serverTime
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // getViewModel() dereferences mViewModel with !!, so the view model is built here, ahead
        // of super.onCreate and the binding setup.
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding = getViewDataBinding()
        mBinding?.setLifecycleOwner(this)

        // Keeps the screen awake during a session and lets the chat show and wake the device over
        // the lock screen.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )

        mViewModel?.setActivityNavigator(this)
        setupStatusBar()
        audioRecording = AudioRecordingManager

        // From API 33 the class-typed getParcelableExtra is used, and the older overload is kept
        // below that. Either way, a missing extra falls back to the astrologer profile stored in
        // preferences.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            astroDetail = intent.getParcelableExtra(
                "astroDetail",
                AstrologerprofileModel::class.java
            )
                ?: AppPreferencesHelper.getInstance().astroDetail
        } else {
            @Suppress("DEPRECATION")
            astroDetail = intent.getParcelableExtra<AstrologerprofileModel>("astroDetail")
                ?: AppPreferencesHelper.getInstance().astroDetail
        }


        // Missing string extras become empty strings, not null, so the later payloads and the
        // timer never see null here. durationMinutes can still end up empty.
        room = intent.getStringExtra("room") ?: ""

        isComingFromHistory = intent.getBooleanExtra("isComingFromHistory", false)
        astroId = intent.getStringExtra("astro_id").orEmpty()
        userId = intent.getStringExtra("user_id").orEmpty()
        userName = intent.getStringExtra("user_name").orEmpty()
        astroName = intent.getStringExtra("astro_name").orEmpty()
        userImage = intent.getStringExtra("user_image").orEmpty()
        durationMinutes = intent.getStringExtra("duration_minutes").orEmpty()
        // Both longs default to 0 when absent. A 0 in either one makes startOnlineTimer skip the
        // waited-time subtraction.
        joinTime = intent.getLongExtra("time", 0L)
        isFromSession = intent.getBooleanExtra("fromSession", false)
        serverTime = intent.getLongExtra("server_time", 0L)

        // FLAG_SECURE keeps the window out of screenshots and screen recordings and blanks it in
        // the recent-apps view.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // The view model gets the binding and the launch intent before any listener or observer
        // can call into it.
        mViewModel?.setVariable(mBinding!!, intent)
        mViewModel!!.setIntent(intent)

        mBinding?.apply {
            btnAdioSend.setOnClickListener {
                // The callback runs with the recorded file's path, and the view model uploads that
                // file with type "audio". The playback stop below only runs when a player exists
                // and is still playing.
                audioRecording?.stopRecording { outputPath ->
                    mViewModel!!.setupUploadObserver(File(outputPath), "audio")
                }
                // stop any voice note that is still playing
                if (AudioRecordingManager.mediaPlayer != null) {
                    if (AudioRecordingManager.mediaPlayer!!.isPlaying) {
                        AudioRecordingManager.mediaPlayer!!.stop()
                        AudioRecordingManager.mediaPlayer!!.reset()
                        AudioRecordingManager.mediaPlayer!!.release()
                        AudioRecordingManager.mediaPlayer = null
                    }
                }

                layoutChatInput.visibility = View.VISIBLE
                clAudioController.visibility = View.GONE
            }

            // Input that is blank after trimming only shows a toast. Otherwise the untrimmed text
            // is sent, the field is cleared, and the list scrolls down.
            btnSend.setOnClickListener {
                if (editMessage.text.toString().trim().isEmpty()) {
                    toast("Please enter a message")
                } else {
                    emitSendMessage(editMessage.text.toString())
                    editMessage.text?.clear()
                    // The 100 ms delay lets the adapter take in the new message before the scroll
                    // target is read from itemCount.
                    recyclerViewChat.postDelayed({
                        val lastPos = mViewModel!!.getAdapter().itemCount
                        recyclerViewChat.smoothScrollToPosition(lastPos + 1)
                    }, 100)
                }
            }


            // If RECORD_AUDIO is missing, the first tap only asks for it and returns. Recording
            // then starts on a later tap once the permission has been granted.
            btnMic.setOnClickListener {
                if (ContextCompat.checkSelfPermission(
                        this@ActivityChatAstrologer,
                        android.Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this@ActivityChatAstrologer,
                        arrayOf(android.Manifest.permission.RECORD_AUDIO),
                        1001
                    )
                    return@setOnClickListener
                }

                // The black dot drawable next to the chronometer marks recording. btnPlay's
                // listener clears it again.
                chronometer.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.dot_black,
                    0,
                    0,
                    0
                )

                // Any voice note still playing is stopped first, and the adapter redraws its note
                // rows so they no longer show as playing.
                if (AudioRecordingManager.mediaPlayer != null && AudioRecordingManager.mediaPlayer!!.isPlaying) {
                    audioRecording?.stopAudio()
                    mViewModel?.getAdapter()?.updateNoteUi()
                }

                // "created" marks the clip as a fresh recording. btnDelete and btnPlay check for
                // this value.
                audioRecording?.currentAudio = "created"

                hideKeyboard()
                layoutChatInput.visibility = View.GONE
                clAudioController.visibility = View.VISIBLE
                btnPlay.setSelected(false)

                // KeyPath("**") matches every layer of the wave animation, so the whole waveform
                // is tinted white.
                icWave.addValueCallback(
                    KeyPath("**"),
                    LottieProperty.COLOR_FILTER
                ) {
                    PorterDuffColorFilter(
                        ContextCompat.getColor(
                            this@ActivityChatAstrologer,
                            R.color.white
                        ),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }

                // loop wave forever
                icWave.repeatCount = LottieDrawable.INFINITE
                icWave.playAnimation()

                if (ContextCompat.checkSelfPermission(
                        this@ActivityChatAstrologer,
                        android.Manifest.permission.RECORD_AUDIO
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this@ActivityChatAstrologer,
                        arrayOf(android.Manifest.permission.RECORD_AUDIO),
                        1001
                    )
                    return@setOnClickListener
                }

                // The callback given to startRecording marks btnPlay as selected and stops the
                // wave, which puts the controls back into the idle look.
                audioRecording?.startRecording(this@ActivityChatAstrologer, chronometer) {
                    btnPlay.setSelected(true)
                    icWave.cancelAnimation()
                }

            }

            // Discards the recording. The input row comes back, playback of the clip stops only
            // when it is marked "created", and any active recorder is stopped along with the
            // chronometer.
            btnDelete.setOnClickListener {
                layoutChatInput.visibility = View.VISIBLE
                clAudioController.visibility = View.GONE
                mBinding!!.icWave.cancelAnimation()
                hideKeyboard()

                // Only a clip marked "created" is stopped here, so notes that are not marked that
                // way are left alone.
                if (audioRecording?.currentAudio == "created") {
                    audioRecording?.stopAudio()
                }

                audioRecording?.stopRecording {
                    chronometer.stop()
                }
            }

            // One button serves three cases. It stops an active recording, it stops another note
            // that is playing, and it plays back the recorded clip.
            btnPlay.setOnClickListener {
                chronometer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                val now = SystemClock.elapsedRealtime()
                // ignore taps that come in too quickly after the previous one
                if ((now - mViewModel!!.getReBouncing()) < 100) return@setOnClickListener
                // The debounce timestamp lives in the view model. A tap that comes within 100 ms
                // of the last accepted one leaves this timestamp unchanged.
                mViewModel!!.setReBouncing(SystemClock.elapsedRealtime())

                // A non-null mediaRecorder means recording is still running, so this tap ends it
                // and returns without starting playback.
                if (audioRecording?.mediaRecorder != null) {
                    btnPlay.setSelected(true)
                    icWave.cancelAnimation()

                    audioRecording?.stopRecording {
                        chronometer.stop()

                        // A clip stopped before one second shows "00:00", and this replaces it
                        // with "00:01".
                        val currentTime = chronometer.text.toString()
                        if (currentTime == "00:00") {
                            chronometer.text = "00:01"
                        } else {
                            chronometer.text = chronometer.text
                        }
                    }

                    mViewModel?.getAdapter()?.updateNoteUi()
                    return@setOnClickListener
                }

                // When the current clip is not the fresh recording, any other note that is playing
                // is released before playback starts, and the adapter rows are redrawn.
                if (audioRecording?.currentAudio != "created") {
                    if (AudioRecordingManager.mediaPlayer != null) {
                        if (AudioRecordingManager.mediaPlayer!!.isPlaying) {
                            AudioRecordingManager.mediaPlayer!!.stop()
                            AudioRecordingManager.mediaPlayer!!.reset()
                            AudioRecordingManager.mediaPlayer!!.release()
                            AudioRecordingManager.mediaPlayer = null

                            mViewModel?.getAdapter()?.updateNoteUi()
                        }
                    }
                }

                audioRecording?.currentAudio = "created"
                // Plays audioFilePath. The first callback gets a time string, marks btnPlay as not
                // selected and starts the white wave. The second and third set btnPlay back to
                // selected and stop the wave, and the third also shows a time string.
                audioRecording?.playAudio(
                    audioRecording?.audioFilePath,
                    { time ->
                        chronometer.text = time
                        btnPlay.setSelected(false)

                        icWave.addValueCallback(
                            KeyPath("**"),
                            LottieProperty.COLOR_FILTER
                        ) {
                            PorterDuffColorFilter(
                                ContextCompat.getColor(
                                    this@ActivityChatAstrologer,
                                    R.color.white
                                ),
                                PorterDuff.Mode.SRC_ATOP
                            )
                        }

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
        }

        // History mode is read-only. The end button, date bar, input row and timer are hidden, and
        // no socket join, ping or countdown is started.
        if (isComingFromHistory) {
            mBinding?.toolbarLayout?.tvAstrologerName?.text =
                userName
            mBinding?.toolbarLayout?.txtEndButton?.visibility = View.GONE
            mBinding?.dateConst?.visibility = View.GONE
            mBinding?.layoutChatInput?.visibility = View.GONE
            mBinding?.toolbarLayout?.tvTimer?.visibility = View.GONE
            (mBinding?.toolbarLayout?.tvAstrologerName?.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = 17
            }
            mViewModel!!.getChatDetails(room, "1")
        } else {
            try {
                // Starts the view model's ping loop on its handler. Any exception it throws is
                // ignored so the screen still opens.
                mViewModel!!.getHandler().post(mViewModel!!.getPingRunnable())
            } catch (e: Exception) {
            }
            // Registers the join acknowledgement observer with false. The timer later calls it
            // again with true once the waiting threshold is passed.
            mViewModel?.setupObserverJoinAckNew(room, false)

            // The observer above is registered before the join is emitted.
            joinRoomAstro()
            mBinding?.toolbarLayout?.tvAstrologerName?.text =
                userName
            mBinding?.toolbarLayout?.txtEndButton?.visibility = View.VISIBLE
            mBinding?.toolbarLayout?.ivInfoTnC?.visibility = View.VISIBLE
            mBinding!!.toolbarLayout.txtPing.visible()

            // Uses the values just read from the intent. A later session_detail from the server
            // can replace this countdown through setTimer.
            startOnlineTimer(joinTime, serverTime, durationMinutes)
            hasSentNotification = false
        }

        mBinding!!.toolbarLayout.imgAstro.buildImageUrl(
            userImage,
            R.drawable.astro_placeholder
        )

        // The live data value is cast to Boolean, so it must emit Boolean values.
        mViewModel?.getNetworkLiveData()?.observe(this) { connected ->
            handleNetworkChange(connected as Boolean)
        }

        // Camera and gallery both lead to startCrop. The cropped and compressed file is then
        // uploaded by cropLauncher.
        mBinding!!.btnCamera.setOnClickListener {
            hideKeyboard()
            ImagePickerPopup.show(
                context = this,
                anchorView = findViewById<View>(android.R.id.content),
                onGalleryClick = { pickGalleryImage.launch("image/*") },
                onCameraClick = {
                    CameraUtils.checkAndOpenCamera(this) {
                        openCamera()
                    }
                }
            )
        }

    }

    /**
     * Replaces the running countdown. It stores the server times and the new duration, cancels the
     * old timer and starts a new one. Example: time 30 with joinTime 100 and serverTime 160 counts
     * down 30*60 − 60 = 1740 seconds.
     */
    fun setTimer(time: Int, joinTime: Long, serverTime: Long) {
        this.serverTime = serverTime
        this.joinTime = joinTime
        stopOnlineTimer()
        durationMinutes = time.toString()
        startOnlineTimer(joinTime, serverTime, time.toString())
    }

    /**
     * Only the fields are updated from the new intent, and absent extras keep their old values.
     * The room is not rejoined and the timer is not restarted here; setTimer does that.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        room = intent.getStringExtra("room") ?: room
        joinTime = intent.getLongExtra("time", joinTime)
        serverTime = intent.getLongExtra("server_time", serverTime)
        isFromSession = intent.getBooleanExtra("fromSession", isFromSession)
        durationMinutes = intent.getStringExtra("duration_minutes") ?: durationMinutes
        mViewModel?.setIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown only ever starts in live mode, so only live mode stops it. The view
        // model's pending tasks are stopped in both modes.
        if (!isComingFromHistory) {
            stopOnlineTimer()
        }
        mViewModel?.stopPendingTask()

        NetworkMonitor.stopNetworkCallback()

        if (commonDi != null) {
            commonDi?.dismiss()
        }

        AudioRecordingManager.stopAudio()
    }

    fun isTwoMinToastShown(): Boolean {
        return isTwoMinToastShown
    }

    fun setTwoMinToastShown(isTwoMinToastShown: Boolean) {
        this.isTwoMinToastShown = isTwoMinToastShown
    }

    /**
     * Works in seconds. durationMinutes must be an integer string, since toInt throws
     * NumberFormatException for anything else, including an empty string. Example: "5" gives 300.
     * With joinTime 1000 and serverTime 1045 the difference 45 is subtracted, leaving 255.
     * CountDownTimer then runs 255000 ms with a tick every 1000 ms.
     */
    private fun startOnlineTimer(joinTime: Long, serverTime: Long, durationMinutes: String) {
        log("chatTimer 1", "$durationMinutes $joinTime $serverTime")
        val remainingMillis = (durationMinutes.toInt() * 60L)
        log("chatTimer 2", remainingMillis.toString())
        // subtract the time already passed since joining, as reported by the server
        val totalAllowedTime = if (joinTime > 0L && serverTime > 0L) {
            val userWaitedMillis = maxOf(serverTime - joinTime, 0L)
            val finalRemaining = maxOf(remainingMillis - userWaitedMillis, 0L)
            finalRemaining
        } else {
            remainingMillis
        }

        log("chatTimer3 ", totalAllowedTime.toString())

        // The remaining time is shown as hours, minutes and seconds. For example, 3725 seconds
        // left is 1 hour, 2 minutes and 5 seconds, shown as "01:02:05 Remaining".
        onlineTimer = object : CountDownTimer(totalAllowedTime * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val totalSeconds = millisUntilFinished / 1000
                val hours = totalSeconds / 3600
                val minutes = (totalSeconds % 3600) / 60
                val seconds = totalSeconds % 60
                val timerTxt = String.format("%02d:%02d:%02d Remaining", hours, minutes, seconds)

                mBinding?.toolbarLayout?.tvTimer?.visibility = View.VISIBLE
                mBinding?.toolbarLayout?.tvTimer?.text = timerTxt

                // This counts from the full duration, not from when the timer started, so time
                // already waited counts too. Example: with 300 seconds allowed and 178 left, 122
                // seconds have elapsed.
                val elapsedSeconds = remainingMillis - totalSeconds
                log("TIMER_DEBUG_startTimer", "$remainingMillis $totalSeconds $elapsedSeconds")

                if (!isTwoMinToastShown) {
                    // The threshold comes from the call_waiting_timeout app setting, or 122 if
                    // that setting is missing. It only fires while txtNotReady is visible.
                    val thresholdSeconds =
                        mViewModel?.getPref()?.appSetting?.call_waiting_timeout ?: 122L
                    if (elapsedSeconds >= thresholdSeconds &&
                        mBinding?.txtNotReady?.visibility == View.VISIBLE
                    ) {
                        isTwoMinToastShown = true

                        mViewModel?.setupObserverJoinAckNew(room, true)
                    }
                }
                // refresh the history every ten seconds
                if (seconds % 10 == 0L) {
                    // seconds is the 0–59 part of the display, so a refresh is due at :00, :10 …
                    // :50. The stored last hit blocks a second call for the same value back to
                    // back. When mViewModel is null, getHistory still runs on every match.
                    if (mViewModel == null || seconds != mViewModel!!.getLastElapsedHit()) {
                        mViewModel?.setLastElapsedHit(seconds)
                        getHistory()
                    }
                }
            }

            // Running out of time emits end_chat through leaveChat, which is the same request the
            // leave dialog sends.
            override fun onFinish() {
                mBinding?.toolbarLayout?.tvTimer?.visibility = View.GONE
                leaveChat()
            }
        }

        onlineTimer?.start()
    }

    fun stopOnlineTimer() {
        onlineTimer?.cancel()
        onlineTimer = null
    }

    /**
     * Makes the status bar transparent with dark icons. From API 30 this uses
     * WindowInsetsController, and below that the deprecated system UI flags, which also lay the
     * content out behind the bar.
     */
    private fun setupStatusBar() {
        val window = window
        window.statusBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
    }

    /**
     * Emits "join" with the stored user's name, id and token plus the room. userdata is read with
     * !!, so a user must be saved in preferences before a live session opens. If there is no
     * socket, the emit is skipped.
     */
    private fun joinRoomAstro() {
        val name = AppPreferencesHelper.getInstance().userdata!!.name
        val userIdValue = AppPreferencesHelper.getInstance().userdata!!.user_id
        val ob = JSONObject()
        try {
            ob.apply {
                put("username", name)
                put("user_id", userIdValue)
                put("room", room)
                put("token", AppPreferencesHelper.getInstance().userdata?.token)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val socket = SocketManager.getSocket()
        socket?.emit("join", ob.toString())
    }

    /**
     * Offline, it drops the socket, shows one blocking dialog and disables sending, ending and
     * going back. Online, it reverses all of that, and in live mode it restarts the ping loop and
     * reloads history.
     */
    private fun handleNetworkChange(connected: Boolean) {
        isCurrentlyConnected = connected

        if (!connected) {
            // The heartbeat is stopped before the disconnect so that it does not keep running
            // against a socket that is closed.
            Application.getInstance().stopSocketHeartbeat()
            SocketManager.disconnect(true)
            // A null dialog counts as not showing, so a new dialog is built only when none is
            // visible.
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
                            // Retry only acts once the live data reports that the connection is
                            // back. It then closes the dialog and restarts the ping loop after
                            // clearing the pending tasks.
                            commonDi?.dismiss()
                            mViewModel?.stopPendingTask()
                            try {
                                mViewModel!!.getHandler().post(mViewModel!!.getPingRunnable())
                            } catch (e: Exception) {
                            }
                        } else {
                            toast("No internet connection")
                        }
                    },
                    onPositiveButtonClick = {
                        if (mViewModel?.getNetworkLiveData()?.value == true) {
                            commonDi?.dismiss()
                        } else {
                            startActivity(
                                Intent(Settings.ACTION_SETTINGS)
                            )
                        }
                    })
            }
            // The back button in the toolbar is disabled too, so the user cannot leave through it
            // while offline.
            mBinding?.btnSend?.isEnabled = false
            mBinding?.btnCamera?.isEnabled = false
            mBinding?.editMessage?.isEnabled = false
            mBinding?.toolbarLayout?.txtEndButton?.isEnabled = false
            mBinding?.toolbarLayout?.txtBack?.isEnabled = false
            mBinding?.layoutNoInternet?.visibility = View.VISIBLE
        } else {
            // The dialog is dismissed here as well as by its own buttons, so it closes on its own
            // when the connection returns.
            commonDi?.dismiss()
            mBinding?.btnSend?.isEnabled = true
            mBinding?.btnCamera?.isEnabled = true
            mBinding?.editMessage?.isEnabled = true
            mBinding?.toolbarLayout?.txtEndButton?.isEnabled = true
            mBinding?.toolbarLayout?.txtBack?.isEnabled = true
            mBinding?.layoutNoInternet?.visibility = View.GONE

            // Pending tasks are cleared before the ping runnable is posted again. This way a
            // reconnect does not leave two ping loops running on the handler.
            mViewModel?.stopPendingTask()
            if (!isComingFromHistory) {
                try {
                    mViewModel!!.getHandler().post(mViewModel!!.getPingRunnable())
                } catch (e: Exception) {
                }

                getHistory()
            }
        }
    }

    /**
     * With a connected socket it emits reconnect_chat. Otherwise it asks the view model for the
     * history, and that reply is passed to doAddHistory. The payload uses the user id and token
     * from preferences plus the current room.
     */
    fun getHistory() {
        val obj = JSONObject()
        obj.put("user_id", mViewModel?.getPref()?.userdata?.user_id)
        obj.put("room", room)
        obj.put("token", mViewModel?.getPref()?.userdata?.token)

        val socket = SocketManager.getSocket()
        if (socket != null && socket.connected()) {
            SocketManager.emit("reconnect_chat", obj.toString())
        } else {
            mViewModel?.setUpObserveHistory(
                this,
                room,
                history = { jsonObject ->
                    doAddHistory(jsonObject)
                })
        }
    }

    /**
     * Only the "message" type sends messageText. Any other type sends imageUri as a string.
     * astro_id joins the other party's id and the own id with a colon, for example userId "42" and
     * own id "7" give "42:7".
     */
    fun emitSendMessage(
        messageText: String? = "",
        type: String = "message",
        imageUri: Uri? = null
    ) {
        log("TAG", "emitSendMessage = $messageText")
        log("TAG", "emitSendMessage imageUri = $imageUri")

        // The send is skipped when NetworkMonitor reports no connection. The offline handling
        // below runs instead, unless the offline dialog is already showing.
        if (NetworkMonitor.isConnected().value == true) {
            val userInfo = mViewModel?.getPref()?.userdata

            val messagePayload = RequestSessionPayload(
                room = room,
                userId = userInfo?.user_id,
                type = type,
                isSelf = "astro",
                message = if (type == "message") messageText else imageUri.toString(),
                senderName = userInfo?.name,
                token = userInfo?.token,
                astro_id = userId + ':' + userInfo?.user_id
            )

            // Whatever message the view model returns from the send is added to the adapter
            // through doAddNewMessage.
            mViewModel?.setUpObserveSendMessage(messagePayload, msg = { chatMessage ->
                mViewModel?.doAddNewMessage(chatMessage)
            })


        } else {
            if (commonDi == null || !commonDi!!.isShowing) {
                handleNetworkChange(false)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (!isComingFromHistory) {
            hasSentNotification = false
        }
    }

    /**
     * Each time the screen comes back in live mode, the history is reloaded. With no socket
     * connection, the connection is started and a one-time callback waits for it.
     */
    override fun onResume() {
        super.onResume()
        if (!isComingFromHistory) {
            val socket = SocketManager.getSocket()
            if (socket != null && socket.connected()) {
                getHistory()
            } else {
                // Socket is disconnected, ensure initialization and register callback
                Application.getInstance().initSocketConnection()
                // The callback clears itself before calling getHistory, so later reconnects do not
                // load the history again through this registration.
                SocketManager.setOnConnectedCallback {
                    SocketManager.setOnConnectedCallback(null)
                    getHistory()
                }
            }
        }
    }

    /**
     * Ending the chat needs a confirmation. Choosing stay does nothing, and choosing leave emits
     * end_chat.
     */
    fun showLeaveChatDialog() {
        val dialog = LeaveChatDialogFragment.newInstance(
            "Leave Chat?",
            "Are you sure you want to end this chat with your User?"
        )
        dialog.setListener(object : LeaveChatDialogFragment.LeaveChatListener {
            override fun onLeaveClicked() {
                leaveChat()
            }

            override fun onStayClicked() {}
        })
        dialog.show(supportFragmentManager, "LeaveChatDialogFragment")
    }

    /**
     * Sends end_chat with the room, both ids, the stored user's name, image and token. The reply
     * callback is empty, and nothing here closes the activity.
     */
    fun leaveChat() {
        val obj = JSONObject()
        obj.put("user_name", AppPreferencesHelper.getInstance().userdata?.name)
        obj.put("room", room)
        obj.put("astro_id", astroId)
        obj.put("end_by", 1)
        obj.put("user_id", userId)
        obj.put("user_image", AppPreferencesHelper.getInstance().userdata?.image)
        obj.put("token", AppPreferencesHelper.getInstance().userdata?.token)

        // The reply callback is empty, so neither success nor failure changes anything on this
        // screen.
        SocketManager.emitForEndChat("end_chat", obj.toString(), 5000) { _, _ ->
        }
    }

    /**
     * Back only leaves directly in history mode. In a live session it opens the leave confirmation
     * instead.
     */
    override fun onBackPressed() {
        if (isComingFromHistory) {
            super.onBackPressed()
        } else {
            showLeaveChatDialog()
        }
    }

    /**
     * Result code 110 closes this screen. 202 closes it and passes 202 on to the caller. Any
     * exception thrown while handling the result is swallowed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            when (resultCode) {
                110 -> finish()
                202 -> {
                    setResult(202)
                    finish()
                }
            }
            super.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
        }
    }

    // data binding variable id of the view model
    override fun getBindingVariable(): Int = 22
    override fun getLayoutId(): Int = R.layout.activity_chat
    override fun getViewModel(): ChatAstrologerViewModel {
        return mViewModel!!
    }

    /**
     * The factory receives an already built view model, so the provider keeps that one instance
     * for this activity. BaseRepository is given the Retrofit instance and this activity.
     */
    private fun setViewModel() {
        mViewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                ChatAstrologerViewModel(
                    BaseRepository(
                        RetrofitFactory.getInstance(),
                        this
                    )
                )
            )
        )[ChatAstrologerViewModel::class.java]
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Leaving the screen stops any active recording. The shown time is read before
     * chronometer.stop and written back afterwards, so the display keeps the recorded length, and
     * the controls go back to idle.
     */
    override fun onStop() {
        super.onStop()
        audioRecording?.stopRecording {
            val abc = mBinding!!.chronometer.getText().toString()
            mBinding!!.chronometer.stop()
            mBinding!!.chronometer.text = abc
            mBinding!!.btnPlay.setSelected(true)
            mBinding!!.icWave.cancelAnimation()
        }
    }

    /**
     * Receives the UCrop result. A compressed file is uploaded as "image". A cancel or crop error
     * yields null, and nothing is uploaded.
     */
    private val cropLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val compressedFile = croppedChatImage(result)
        if (compressedFile != null) {

            mViewModel!!.setupUploadObserver(
                compressedFile,
                "image"
            )

            log("TAG", "Cropped & Compressed path: ${compressedFile.absolutePath}")
        }
    }


    private val pickGalleryImage =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let { startCrop(it) }
        }

    private fun startCrop(sourceUri: Uri) = startChatCrop(sourceUri, cropLauncher)

    /**
     * On success the photo has already been written to cameraImageUri, which is then cropped like
     * a gallery image.
     */
    private val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                cameraImageUri?.let {
                    startCrop(it)
                }
            }
        }

    // 🔹 Open Camera
    private fun openCamera() {
        // The Uri is stored because the TakePicture result only carries a boolean.
        cameraImageUri = openChatCamera(takePicture)
    }

    /**
     * Both the microphone and the camera results go through the shared handler, and a camera grant
     * opens the camera.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onChatPermissionsResult(requestCode, grantResults) { openCamera() }
    }

    /** The image picking and permission handling of the chat screens, shared with the user's chat. */
    companion object {
        /** The cropped image of a UCrop result, compressed, or null (a crop error toasts). */
        fun Activity.croppedChatImage(result: ActivityResult): File? {
            // RESULT_OK returns the compressed file, or null if UCrop gives no output or the temp
            // copy fails. RESULT_ERROR toasts the message and returns null. Any other code, such
            // as a cancel, returns null without a message.
            if (result.resultCode == Activity.RESULT_OK) {

                // result.data is read with !!, so a RESULT_OK without data throws here.
                val resultUri = UCrop.getOutput(result.data!!) ?: return null

                // The cropped Uri is copied to a temp file first, and Compressor then writes a
                // compressed copy of that file.
                return resultUri.toTempFile(this)?.let { originalFile ->
                    Compressor(this)
                        .compressToFile(originalFile)
                }

            } else if (result.resultCode == UCrop.RESULT_ERROR) {

                val error = UCrop.getError(result.data!!)
                toast("Crop error: ${error?.message}")
            }
            return null
        }

        fun Activity.startChatCrop(sourceUri: Uri, cropLauncher: ActivityResultLauncher<Intent>) {

            // The timestamp makes each crop write its own file in the cache, so one crop does not
            // overwrite the output of an earlier one.
            val destinationUri =
                Uri.fromFile(File(cacheDir, "cropped_${System.currentTimeMillis()}.jpg"))

            // 90 is UCrop's JPEG quality for the cropped output. Free-style crop lets the user
            // resize the frame away from the starting 3:4 ratio.
            val options = UCrop.Options().apply {
                setCompressionQuality(90)
                setFreeStyleCropEnabled(true)

                // Toolbar styling
                setToolbarColor(ContextCompat.getColor(this@startChatCrop, R.color.black))
                setStatusBarColor(ContextCompat.getColor(this@startChatCrop, R.color.black))
                setActiveControlsWidgetColor(ContextCompat.getColor(this@startChatCrop, R.color.color_teal_100))
                setToolbarWidgetColor(
                    ContextCompat.getColor(
                        this@startChatCrop,
                        R.color.white
                    )
                )
            }

            // The crop starts at a 3:4 aspect ratio. The intent goes through the given launcher,
            // so the result reaches whoever registered that launcher.
            val intent = UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(3f, 4f)
                .withOptions(options)
                .getIntent(this)

            cropLauncher.launch(intent)
        }

        /**
         * Registers a gallery pick whose image is cropped and compressed as a chat image and handed
         * to [onImage]; the returned call opens the picker. Runs before the activity starts.
         */
        fun ComponentActivity.registerImagePick(onImage: (File) -> Unit): () -> Unit {
            // The two launchers are chained: a photo picked here is cropped, and the compressed
            // result goes to onImage. Unlike this activity, it uses PickVisualMedia limited to
            // images rather than GetContent.
            val crop = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { croppedChatImage(it)?.let(onImage) }
            val pick = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> uri?.let { startChatCrop(it, crop) } }
            return { pick.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }
        }

        /** Opens the camera on a new temp file and returns its Uri. */
        fun Activity.openChatCamera(takePicture: ActivityResultLauncher<Uri>): Uri {

            // createTempFile gives each photo a unique name in the cache directory.
            val photoFile = File.createTempFile(
                "IMG_",
                ".jpg",
                cacheDir
            )

            // The authority packageName + ".provider" must match a FileProvider declared in the
            // manifest. Otherwise getUriForFile throws IllegalArgumentException.
            val cameraImageUri = FileProvider.getUriForFile(
                this,
                "${applicationContext.packageName}.provider",
                photoFile
            )

            // The camera writes the full photo to this Uri. The caller keeps the returned Uri,
            // because the result only says whether it succeeded.
            takePicture.launch(cameraImageUri)
            return cameraImageUri
        }

        /**
         * Under requestCode 1001, a denial shows a dialog that links to this app's settings page.
         * Any other code goes to CameraUtils, where a grant runs openCamera and a denial toasts.
         */
        fun Activity.onChatPermissionsResult(requestCode: Int, grantResults: IntArray, openCamera: () -> Unit) {
            // 1001 is CAMERA_PERMISSION_CODE, which the microphone request uses.
            if (requestCode == 1001) {
                // An empty grantResults array, as when the request is cancelled, shows nothing.
                // Only an actual denial of the first permission shows the dialog.
                if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    commonDialog(
                        message = "To continue, please enable this permission from your device Settings.",
                        title = "Permission is Required",
                        positiveButtonText = "Open Settings",
                        negativeButtonText = "Cancel",
                        isCancelable = false,
                        onNegativeButtonClick = {
                        },
                        onPositiveButtonClick = {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                data = Uri.fromParts("package", packageName, null)
                            }
                            startActivity(intent)
                        }
                    )
                }
            } else {
                CameraUtils.handlePermissionResult(
                    requestCode,
                    grantResults,
                    onGranted = {
                        openCamera()
                    },
                    onDenied = {
                        toast("Camera Permission Denied")
                    }
                )
            }
        }
    }

    /**
     * Builds the message list from a history reply and replaces the adapter's contents with it. It
     * then restarts the countdown from session_detail. Parsing runs on the calling thread and the
     * UI work runs on the main thread.
     */
    fun doAddHistory(jsonObject: JSONObject) {
        reconnectDataReceived = true
        try {

            // A missing "history" array is treated as empty, so the list is cleared rather than
            // left unchanged.
            val messagesArray = jsonObject.optJSONArray("history") ?: JSONArray()
            val sessionDetail = jsonObject.optJSONObject("session_detail")

            val currentUserId = mViewModel?.getPref()?.userdata?.user_id

            val messages = mutableListOf<ChatMessage>()

            // Each message is parsed with the current user's id, presumably so ChatMessage can
            // tell the user's own messages from the other side's.
            for (i in 0 until messagesArray.length()) {
                messages.add(ChatMessage.fromJson(messagesArray.getJSONObject(i), currentUserId))
            }

            runOnUiThread {

                mViewModel?.getAdapter()?.submitList(
                    messages
                )

                // The scroll is posted so it runs after the list has taken the new items. An empty
                // list does not scroll.
                mBinding?.recyclerViewChat?.post {
                    val itemCount = mViewModel?.getAdapter()?.itemCount ?: 0

                    if (itemCount > 0) {
                        mBinding?.recyclerViewChat?.smoothScrollToPosition(itemCount - 1)
                    }
                }

                // Timer update from server
                val durationValue = sessionDetail?.optString("duration_minutes")?.toIntOrNull()
                    ?: mViewModel?.getPref()?.chatTimerSeconds ?: return@runOnUiThread
                // optLong returns 0 for a missing key. When session_detail exists without these
                // keys, a 0 reaches startOnlineTimer, and the full duration is used. The stored
                // fields are used only when session_detail itself is absent.
                val serverTime =
                    sessionDetail?.optLong("server_time") ?: this@ActivityChatAstrologer.serverTime
                val joinTime = sessionDetail?.optLong("join_time") ?: this@ActivityChatAstrologer.joinTime

                // The duration is saved so that a later reply without session_detail can fall back
                // to it. If neither source has a value, the return above skips the timer update,
                // and the messages are still shown.
                mViewModel?.getPref()?.chatTimerSeconds = durationValue

                this.setTimer(
                    durationValue,
                    joinTime,
                    serverTime
                )

            }

            log("SOCKET", "Reconnect parsed messages = ${Gson().toJson(messages)}")

        } catch (e: Exception) {
            // A parse failure is only logged. The current list and timer stay as they were,
            // because submitList and setTimer run only after parsing succeeds.
            e.printStackTrace()
            log("SOCKET", "Error parsing reconnect: ${e.message}")
        }
    }

}
