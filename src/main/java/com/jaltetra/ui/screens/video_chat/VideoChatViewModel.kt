/*
 * Runs one audio or video consultation call between a "user" and the other party over WebRTC, with
 * an in-call chat list, a paid countdown and an in-call recharge panel. setVariable must run
 * first: it stores the binding and activity, wires the buttons and swipe gestures and starts a
 * five-second ping loop. setIntent then reads the call extras, starts the countdown, builds the
 * WebRTC factory, local media and peer connection in that order, and joins the socket room. Two
 * socket listeners feed SDP and ICE into the peer connection and feed messages, history, time
 * updates and offline notices into the chat list, timers and reconnect dialog. leaveChat tears all
 * of this down, and most buttons share one reBouncing timestamp as a debounce.
 */
package com.jaltetra.ui.screens.video_chat

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jaltetra.R
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.apiclient.joinAck
import com.jaltetra.apiclient.joinCall
import com.jaltetra.apiclient.calculationBeforeJoinNew
import com.jaltetra.apiclient.uploadMedia
import com.jaltetra.app.Application
import com.jaltetra.callback.OnClickDialogue
import com.jaltetra.databinding.ActivityVideoChatBinding
import com.jaltetra.dialog.ImagePickerPopup
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.helper.CameraUtils
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.model.AstrologerprofileModel
import com.jaltetra.model.BaseResponse
import com.jaltetra.model.CalculationBeforeJoinRequest
import com.jaltetra.model.CalculationBeforeJoinResponse
import com.jaltetra.model.ChatMessage
import com.jaltetra.model.RequestSessionPayload
import com.jaltetra.model.UploadMediaResponse
import com.jaltetra.model.UserInfoModel
import com.jaltetra.ui.adapter.VideoCallChatAdapter
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.base.Global
import com.jaltetra.ui.screens.SelectProfileBottomSheet
import com.jaltetra.ui.screens.payment_options.PaymentMethodsActivity
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.AudioRecordingManagerNew
import com.jaltetra.utils.CallAudioRecorder
import com.jaltetra.utils.Resource
import com.jaltetra.utils.RingtonePlayer
import com.jaltetra.utils.commonDialog
import com.jaltetra.utils.getRechargeSpannable
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.log
import com.jaltetra.utils.toast
import java.io.File
import java.nio.ByteBuffer
import java.util.HashMap
import kotlin.math.ceil
import org.json.JSONObject
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.AudioTrackSink
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.SurfaceTextureHelper
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoCapturer
import org.webrtc.VideoSource
import org.webrtc.VideoTrack

/**
 * State lives in mutable fields that UI clicks, WebRTC observer callbacks and socket callbacks all
 * read and write; view changes from non-UI callbacks go through mActivity.runOnUiThread.
 */
class VideoChatViewModel(val baseRepository: BaseRepository) : BaseViewModel(baseRepository) {

    /**
     * Set by setVariable; reading it or mActivity before that throws
     * UninitializedPropertyAccessException, which is why leaveChat checks mActivity's
     * initialization.
     */
    lateinit var mBinding: ActivityVideoChatBinding
    lateinit var mActivity: Activity
    /**
     * Stays null until the runnable in createPeerConnection has run, so offers, answers and
     * candidates that arrive earlier are dropped by the safe calls.
     */
    var peerConnection: PeerConnection? = null

    private var peerConnectionFactory: PeerConnectionFactory? = null
    var localVideoTrack: VideoTrack? = null
    private var localAudioTrack: AudioTrack? = null
    var remoteAudioTrack: AudioTrack? = null
    private var localAudioSource: AudioSource? = null
    var videoCapturer: VideoCapturer? = null
    var localVideoSource: VideoSource? = null

    /**
     * Created only by setView, so both stay null on audio calls.
     */
    private var surfaceTextureHelper: SurfaceTextureHelper? = null
    private var captureThread: HandlerThread? = null

    private var localView: SurfaceViewRenderer? = null
    var remoteView: SurfaceViewRenderer? = null

    /**
     * Created only in setView; on audio calls it stays null and createPeerConnectionFactory adds
     * no video codec factories.
     */
    var eglBase: EglBase? = null

    /**
     * Gates both audio sinks: samples are passed to AudioRecordingManagerNew only while this is
     * true.
     */
    var isRecording = false
    private var recordingStartTime = 0L
    private var audioRecorder: CallAudioRecorder? = null

    /**
     * Both hold the same time unit; startTimer treats their difference as elapsed seconds. They
     * are replaced whenever history or a time event arrives.
     */
    var joinTime = 0L
    var serverTime = 0L

    var audioReceiver: AudioDeviceReceiver? = null

    private var elapsedSeconds: Long = 0L
    var minTimer: CountDownTimer? = null
    var offlineTimerCandidate: CountDownTimer? = null

    private var firstTime: Boolean = false

    private var astroDetail: AstrologerprofileModel? = null

    val TAG = "webRtcLog"

    /**
     * Mirror state for the remote renderer, updated from the peer's "camera" action events.
     */
    var mirrorRemote = true
    private var openentMicIsOn = true
    /**
     * Current step of the ping-driven video quality machine in pingRunnable: NORMAL, REDUCED or
     * PAUSED.
     */
    private var videoQualityState = VideoQualityState.NORMAL

    /**
     * Invoked with true when poor network pauses video and with false when it resumes.
     */
    var onPauseVideo: ((Boolean) -> Unit)? = null
    /**
     * The var already produces a JVM setter named setOnPauseVideo, so this function needs another
     * JVM name to avoid a clashing signature.
     */
    @JvmName("changeOnPauseVideo") fun setOnPauseVideo(callback: ((Boolean) -> Unit)?) { onPauseVideo = callback }

    /**
     * Becomes true once the first remote ICE candidate is handled.
     */
    var initialized = false
    var isTwoMinToastShown = false


    /**
     * Binds the view model to the screen; setIntent depends on mBinding and mActivity set here, so
     * this must be called first.
     */
    fun setVariable(mBinding: ActivityVideoChatBinding) {
        this.mBinding = mBinding
        // Throws if no activity navigator is attached, because of the non-null assertion.
        this.mActivity = getActivityNavigator()!!


        RingtonePlayer.stopRingtone()
        MicForegroundService.startService(mActivity)

        callPrice = getPref().astroDetail?.offerCallChargesRound() ?: "0"
        actualPrices = getPref().astroDetail?.callChargesRound() ?: "0"
        callPrice = if (callPrice.toDouble() > 0) callPrice else actualPrices

        log("bottom", "${getPref().astroDetail?.offerCallChargesRound() ?: "0"}\n${getPref().astroDetail?.callChargesRound() ?: "0"}\n$callPrice")
        mBinding.price = callPrice
        mBinding.actualPrice = actualPrices
        mBinding.offerPrice = getPref().astroDetail?.offerCallChargesRound()?.toDouble() ?: 0.0

        // stackFromEnd keeps the newest messages at the bottom, and with no item animator added
        // rows appear without animation.
        val layoutManager = LinearLayoutManager(mActivity)
        layoutManager.stackFromEnd = true
        layoutManager.reverseLayout = false
        mBinding.recChat.layoutManager = layoutManager
        mBinding.recChat.adapter = VideoCallChatAdapter(this)
        mBinding.recChat.itemAnimator = null

        //---------Kundali share ----------------

        mBinding.ivKundli.setOnClickListener {
            // Shared 500 ms debounce: a tap on any other button that also uses reBouncing within
            // the last 500 ms swallows this tap.
            if (SystemClock.elapsedRealtime() - reBouncing < 500L) return@setOnClickListener
            reBouncing = SystemClock.elapsedRealtime()
            openKundliSheet()
        }

        mBinding.ivKundliAudio.setOnClickListener {
            if (SystemClock.elapsedRealtime() - reBouncing < 500L) return@setOnClickListener
            reBouncing = SystemClock.elapsedRealtime()
            openKundliSheet()
        }

        //---------Image share ----------------

        mBinding.ivGalleryAudio.setOnClickListener {
            if (SystemClock.elapsedRealtime() - reBouncing < 500L) return@setOnClickListener
            reBouncing = SystemClock.elapsedRealtime()
            // The popup offers gallery or camera; the camera choice only opens the camera through
            // CameraUtils.checkAndOpenCamera.
            ImagePickerPopup.show(mActivity, mActivity.findViewById<View>(android.R.id.content), {
                (mActivity as VideoChatActivity).pickGalleryImage.launch("image/*")
            }, {
                CameraUtils.checkAndOpenCamera(mActivity) {
                    (mActivity as VideoChatActivity).openCamera()
                }
            })
        }

        mBinding.ivGallery.setOnClickListener {
            if (SystemClock.elapsedRealtime() - reBouncing < 500L) return@setOnClickListener
            reBouncing = SystemClock.elapsedRealtime()
            (mActivity as VideoChatActivity).pickGalleryImage.launch("image/*")
        }


        mBinding.btnRecharge.setOnClickListener {
            // While either recharge panel is visible this button does nothing; the panel is closed
            // through rechargeView instead.
            if (mBinding.timerViewAudio.rechargeView.isVisible || mBinding.timerView.rechargeView.isVisible) return@setOnClickListener
            rechargeView()
        }

        // Starts the looping hint animation on the swipe arrow; openSwipeLayout and
        // stopSwipeAnimation move it between icSwipeLeft and icSwipe.
        val animation = AnimationUtils.loadAnimation(mActivity, R.anim.slide_left_right)

        mBinding.icSwipeLeft.startAnimation(animation)

        mBinding.icSwipeLeft.setOnClickListener {
            openSwipeLayout()
        }

        mBinding.clSwipe.setOnClickListener {
            stopSwipeAnimation()
        }

        // Horizontal flings on the chat list toggle between the chat list and the swipe panel.
        mBinding.recChat.setOnTouchListener(object : View.OnTouchListener {
            val gestureDetector = GestureDetector(mActivity, object : GestureDetector.SimpleOnGestureListener() {
                // Returning true for the down event makes onTouch report the gesture as handled,
                // so the view keeps receiving the move and up events the detector needs to see a
                // fling.
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    // When the start event is missing the origin falls back to 0, so the distance
                    // is measured from the left or top edge.
                    val diffX = e2.x - (e1?.x ?: 0f)
                    val diffY = e2.y - (e1?.y ?: 0f)

                    // Needs a mostly horizontal fling longer than 100 px and faster than 100 px/s.
                    // Example: start x 300, end x 100, y drift 20 gives diffX -200, a left fling,
                    // so openSwipeLayout runs; a right fling restores the chat.
                    if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > 100 && Math.abs(
                            velocityX
                        ) > 100
                    ) {
                        if (diffX > 0) {
                            mActivity.runOnUiThread {
                                stopSwipeAnimation()
                            }
                        } else {
                            mActivity.runOnUiThread {
                                openSwipeLayout()
                            }
                        }
                        return true
                    }
                    return false
                }
            })

            override fun onTouch(
                v: View?,
                event: MotionEvent
            ): Boolean {
                return gestureDetector.onTouchEvent(event)
            }
        })

        // Same fling handling on the video area, so the swipe works over the video as well as over
        // the chat.
        mBinding.clVideoView.setOnTouchListener(object : View.OnTouchListener {
            val gestureDetector = GestureDetector(mActivity, object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    val diffX = e2.x - (e1?.x ?: 0f)
                    val diffY = e2.y - (e1?.y ?: 0f)

                    if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > 100 && Math.abs(
                            velocityX
                        ) > 100
                    ) {
                        if (diffX > 0) {
                            mActivity.runOnUiThread {
                                stopSwipeAnimation()
                            }
                        } else {
                            mActivity.runOnUiThread {
                                openSwipeLayout()

                            }
                        }
                        return true
                    }
                    return false
                }
            })

            override fun onTouch(
                v: View?,
                event: MotionEvent
            ): Boolean {
                return gestureDetector.onTouchEvent(event)
            }
        })


        // Tapping the chat or video area while a recharge panel is open lets rechargeView toggle
        // it closed.
        mBinding.recChat.setOnClickListener {
            if (mBinding.timerViewAudio.rechargeView.isVisible || mBinding.timerView.rechargeView.isVisible) rechargeView()
        }
        mBinding.clVideoView.setOnClickListener {
            if (mBinding.timerViewAudio.rechargeView.isVisible || mBinding.timerView.rechargeView.isVisible) rechargeView()
        }

        // Starts the ping loop; pingRunnable reschedules itself every 5 seconds until
        // stopPendingTask removes it.
        try {
            handler.post(pingRunnable)
        } catch (e: Exception) {
        }
    }


    /**
     * Video-only: hides the chat list and arrow and shows the swipe panel, moving the hint
     * animation to icSwipe. Audio calls are left unchanged.
     */
    fun openSwipeLayout() {
        try {
            if (data.action_type == "video") {
                mBinding.recChat.visibility = View.GONE
                mBinding.icSwipeLeft.visibility = View.GONE
                mBinding.clSwipe.visibility = View.VISIBLE
                mBinding.icSwipeLeft.clearAnimation()

                val animation = AnimationUtils.loadAnimation(mActivity, R.anim.slide_left_right)
                mBinding.icSwipe.startAnimation(animation)
            }
        } catch (e: Exception) {
            log("stopSwipeAnimation", e.toString())
        }

    }

    /**
     * Reverse of openSwipeLayout for video calls; doAddNewMessage also calls it so a new message
     * brings the chat list back.
     */
    fun stopSwipeAnimation() {
        try {
            if (data.action_type == "video") {
                mBinding.icSwipe.clearAnimation()
                mBinding.recChat.visibility = View.VISIBLE
                mBinding.icSwipeLeft.visibility = View.VISIBLE
                mBinding.clSwipe.visibility = View.GONE
                val animation = AnimationUtils.loadAnimation(mActivity, R.anim.slide_left_right)
                mBinding.icSwipeLeft.startAnimation(animation)
            }
        } catch (e: Exception) {
            log("stopSwipeAnimation", e.toString())

        }
    }

    /**
     * Puts audio in communication mode, then either routes to Bluetooth SCO at three quarters of
     * the voice-call maximum or to the speaker at half. Example: a maximum of 5 gives 15/4 = 3 for
     * Bluetooth and 5/2 = 2 for speaker, both by integer division. Errors are swallowed.
     */
    fun handleAudioRoute(isBluetooth: Boolean) {
        try {
            val audioManager = mActivity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION  // voice optimized

            if (isBluetooth) {
                // Route to Bluetooth hands-free (SCO)
                audioManager.startBluetoothSco()
                audioManager.isBluetoothScoOn = true
                audioManager.isSpeakerphoneOn = false
                audioManager.setStreamVolume(
                    AudioManager.STREAM_VOICE_CALL,
                    (audioManager
                        .getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL) * 3) / 4,
                    0
                )
            } else {
                // Route to speaker / wired earphones
                audioManager.stopBluetoothSco()
                audioManager.isBluetoothScoOn = false
                audioManager.isSpeakerphoneOn = true
                audioManager.setStreamVolume(
                    AudioManager.STREAM_VOICE_CALL,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL) / 2,
                    0
                )
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Builds the one offer notice shown at the top of the chat, or null when there is no
     * astroDetail, no matching offer or no template in appSetting. Free chat wins over the
     * one-rupee offer, which wins over the twenty-percent offer.
     */
    private fun generateSystemMessage(): ChatMessage? {
        val preferences = getPref().astroDetail ?: return null

        // Return early if no relevant offer
        if (!preferences.hasFreeChat() && !preferences.hasOneRsOffer() && !preferences.hasTwentyPercentOffer()) {
            return null
        }

        // With a discount the quoted rate is offerCallCharges, otherwise the rounded regular rate,
        // e.g. "₹25/min".
        val willPrice = if (preferences.hasDiscount())
            "₹" + preferences.offerCallCharges() + "/min"
        else "₹" + preferences.callChargesRound() + "/min"

        // Choose appropriate message based on priority
        val message = when {
            preferences.hasFreeChat() -> {
                getPref().appSetting?.system_astrologer_free_chat_message?.let { template ->
                    template.applyOfferValues(
                        actualPrice = willPrice,
                        actionType = data.action_type ?: "call"
                    )
                }
            }

            preferences.hasOneRsOffer() -> {
                getPref().appSetting?.system_user_min_charges_message?.let { template ->
                    template.applyOfferValues(
                        actualPrice = willPrice,
                        actionType = data.action_type ?: "call"
                    )
                }
            }

            preferences.hasTwentyPercentOffer() -> {
                getPref().appSetting?.system_second_chat_offer_message?.let { template ->
                    template.applyOfferValues(
                        actualPrice = willPrice,
                        actionType = data.action_type ?: "call"
                    )
                }
            }

            else -> {}
        }
        return message?.let {
            ChatMessage(
                msg = it.toString(),
                type = "system_offer",
                isSystem = true
            )
        }
    }

    /**
     * Fills the two placeholders without regard to case. Example: "Try {ACTUAL_PRICE} on
     * {action_type}" with "₹10/min" and "video" becomes "Try ₹10/min on video".
     */
    fun String.applyOfferValues(
        actualPrice: String,
        actionType: String
    ): String {
        return this
            .replace(
                oldValue = "{actual_price}",
                newValue = actualPrice,
                ignoreCase = true
            )
            .replace(
                oldValue = "{action_type}",
                newValue = actionType,
                ignoreCase = true
            )
    }

    /**
     * Replaced in setIntent; before that it is an empty model, so action_type checks in other
     * methods match neither "video" nor "audio".
     */
    var data: UserInfoModel = UserInfoModel()
    var userId: String = ""
    var durationMinutes: String = ""
    /**
     * Reads the call extras and builds the whole call. The order matters: setView before the
     * factory for video, the factory before local media, local media before the peer connection,
     * and listeners before joining the room.
     */
    fun setIntent(intent: Intent) {
        // The astrologer profile from the intent wins; preferences are the fallback.
        astroDetail = intent.getParcelableExtra<AstrologerprofileModel>("astroDetail")
            ?: AppPreferencesHelper.instance.astroDetail

        val rooms = intent.getStringExtra("room") ?: ""
        val astroId = intent.getStringExtra("astro_id") ?: ""
        userId = intent.getStringExtra("user_id") ?: ""
        var userName: String? = intent.getStringExtra("user_name") ?: ""
        var userImage: String? = intent.getStringExtra("user_image") ?: ""
        val actionType = intent.getStringExtra("action_type") ?: ""
        joinTime = intent.getLongExtra("time", 0)
        serverTime = intent.getLongExtra("server_time", 0)
        // Defaults to "0", which makes startTimer return without a countdown; the value must be an
        // integer string or toInt there throws.
        durationMinutes = intent.getStringExtra("duration_minutes") ?: "0"
        this.firstTime = intent.getBooleanExtra("firstTime", false)

        // fromTimer is false, so this ack only toggles the "not ready" labels and never ends the
        // call.
        setupObserverJoinAckNew(rooms, false)


        startTimer(
            joinTime = joinTime, serverTime = serverTime, durationMinutes = durationMinutes
        )

        // On the "user" side the other party is the astrologer, so the displayed name and image
        // come from the saved astrologer profile.
        if (getPref().userdata?.user_type == "user") {
            userName = getPref().astroDetail?.name
        }
        if (getPref().userdata?.user_type == "user") {
            userImage = getPref().astroDetail?.profile
        }

        val userInfoModel = UserInfoModel(
            room = rooms, astro_id = astroId, user_id = userId, action_type = actionType, user_name = userName, user_image = userImage, joinTime = joinTime, server_time = serverTime
        )
        val gson = Gson()
        val jsonString = gson.toJson(userInfoModel)

        log("userInfo", "$jsonString and ${getPref().userdata?.user_type}")
        data = userInfoModel
        // Only the "user" side starts with the offer notice; doAddHistory prepends it again when
        // history arrives.
        if (getPref().userdata?.user_type == "user") {
            val list = mutableListOf<ChatMessage>()
            generateSystemMessage()?.let { list.add(it) }
            (mBinding.recChat.adapter as VideoCallChatAdapter).submitList(list)
        }
        mBinding.type = data.action_type

        mBinding.viewModel = this

        mBinding.data = data

        // The add-cash icon on the timer appears only for the "user" side, the side that can
        // recharge.
        mBinding.timerViewAudio.tvTimer.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (getPref().userdata?.user_type == "user") R.drawable.ic_add_cash else 0, 0)
        mBinding.timerView.tvTimer.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (getPref().userdata?.user_type == "user") R.drawable.ic_add_cash else 0, 0)
        mBinding.bottomLowBalance.isSelected = data.action_type == "video"

        mBinding.titleLowbalance.isSelected = data.action_type == "audio"
        mBinding.ivKundliAudio.visibility = if (getPref().userdata?.user_type ?: "" == "user") View.VISIBLE else View.GONE
        mBinding.ivKundli.visibility = if (getPref().userdata?.user_type ?: "" == "user") View.VISIBLE else View.GONE
        mBinding.audioBackground.visibility = if (data.action_type == "audio") View.VISIBLE else View.GONE
        mBinding.clAudioInformation.visibility = if (data.action_type == "audio") View.VISIBLE else View.GONE
        mBinding.clInformation.visibility = if (data.action_type == "video") View.VISIBLE else View.GONE
        mBinding.icSwipeLeft.visibility = if (data.action_type == "video") View.VISIBLE else View.GONE

        mBinding.icSwipeLeft.visibility = if (data.action_type == "video") View.VISIBLE else View.GONE
        mBinding.localView.visibility = if (data.action_type == "video") View.VISIBLE else View.GONE
        mBinding.clVideoActionView.visibility = if (data.action_type == "video") View.VISIBLE else View.GONE
        mBinding.clAudioCallActionView.visibility = if (data.action_type == "audio") View.VISIBLE else View.GONE
        mBinding.clAudioInformation.visibility = if (data.action_type == "audio") View.VISIBLE else View.GONE
        mBinding.ivSpeakerAudio.isSelected = data.action_type == "video"

        // Video calls start on the speaker and audio calls on the earpiece; ivSpeakerAudio flips
        // this later.
        speaker = data.action_type == "video"

        // Video must create EGL, renderers and the texture helper here, because
        // createPeerConnectionFactory and startLocalMedia read them. Audio calls hide and clear
        // the renderers instead.
        if (data.action_type == "video") {
            setView()
        } else {
            mBinding.localView.visibility = View.GONE
            mBinding.remoteView.visibility = View.INVISIBLE

            try {

                mBinding.localView.clearImage()
                mBinding.remoteView.clearImage()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        initWebRtc()
        createPeerConnectionFactory()


        startLocalMedia()

        // The Activity runs the track-adding runnable at once when setIntent is on the UI thread,
        // so the tracks exist before any offer.
        createPeerConnection()
        if (data.action_type == "video") attachLocalTrack(localVideoTrack ?: VideoTrack(0L))


        // Listeners are set before joining so events sent in answer to the join are not missed.
        SocketManager.setCallSignalingListener(signalingListener)
        SocketManager.setCommonSignalingListener(commonSignalingListener)

        // When the socket is down, the room is joined on the first connect callback, and the
        // callback clears itself so later reconnects do not join through it again.
        if (SocketManager.getSocket()?.connected() == true) {
            SocketManager.joinRoom(data.rooms)
        } else {
            Application.instance.initSocketConnection()
            SocketManager.setOnConnectedCallback {
                SocketManager.setOnConnectedCallback(null)
                SocketManager.joinRoom(data.rooms)
            }
        }

        // On the "user" side, tapping the local preview sends a fresh offer and renegotiates the
        // connection.
        mBinding.localView.setOnClickListener {
            if (getPref().userdata?.user_type == "user") {
                createOffer()
            }
        }
        mBinding.ivSpeakerAudio.setOnClickListener {
            if (SystemClock.elapsedRealtime() - reBouncing < 400L) return@setOnClickListener
            reBouncing = SystemClock.elapsedRealtime()
            enableSpeakerphone(!speaker)
        }

        // Plugging in wired earphones leaves the speaker; unplugging restores speaker for video
        // and earpiece for audio. When Bluetooth connects the speaker turns off, and that call
        // also sets speaker to false, so an audio call stays on the earpiece after Bluetooth
        // disconnects.
        audioReceiver = AudioDeviceReceiver.register(mActivity, onWiredChanged = { connected ->
            // when earphones plugged/unplugged
            if (connected) enableSpeakerphone(false)
            else enableSpeakerphone(data.action_type == "video")
        }, onBluetoothChanged = { connected ->
            // when BT A2DP connects / disconnects
            if (connected) {
                enableSpeakerphone(false)
            } else {
                if (data.action_type == "video") enableSpeakerphone(true)
                else if (data.action_type == "audio") enableSpeakerphone(speaker)
            }
        })

        // Recording starts here only if RECORD_AUDIO is already granted; otherwise only the
        // request with code 1001 is made.
        if (!hasRecordPermission(mActivity)) {
            log("recorded", hasRecordPermission(mActivity).toString())

            ActivityCompat.requestPermissions(mActivity, arrayOf(Manifest.permission.RECORD_AUDIO), 1001)
        } else {
            log("recorded", "recorded")
            startRecording(mActivity, data.rooms)
        }
    }


    /**
     * Video-only setup of the shared EGL context, both renderers and the capture helper; it must
     * run before startLocalMedia, which hands surfaceTextureHelper to the capturer.
     */
    fun setView() {
        localView = mBinding.localView
        remoteView = mBinding.remoteView

        eglBase = EglBase.create()


        localView?.init(eglBase!!.eglBaseContext, null)
        localView?.setZOrderMediaOverlay(true)
        // The local preview is mirrored only for the front camera, like a mirror; the remote view
        // follows the peer's reported camera.
        localView?.setMirror(isFrontCamera)

        remoteView?.init(eglBase!!.eglBaseContext, null)
        remoteView?.setMirror(mirrorRemote)

        captureThread = HandlerThread("CaptureThread")
        captureThread!!.start()

        surfaceTextureHelper = SurfaceTextureHelper.create(captureThread?.name, eglBase?.eglBaseContext)
    }


    /**
     * PeerConnectionFactory.initialize has to run before a factory is built; the internal tracer
     * is enabled.
     */
    fun initWebRtc() {
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(mActivity).setEnableInternalTracer(true).createInitializationOptions())
    }


    /**
     * Video calls get codec factories that share eglBase's context so frames can stay on the GPU;
     * audio calls use the builder's default codecs.
     */
    fun createPeerConnectionFactory() {
        val options = PeerConnectionFactory.Options()

        val factoryBuilder = PeerConnectionFactory.builder().setOptions(options)

        if (data.action_type == "video") {
            val encoderFactory = DefaultVideoEncoderFactory(eglBase?.eglBaseContext, true, true)
            val decoderFactory = DefaultVideoDecoderFactory(eglBase?.eglBaseContext)

            factoryBuilder.setVideoEncoderFactory(encoderFactory)
            factoryBuilder.setVideoDecoderFactory(decoderFactory)
        }

        peerConnectionFactory = factoryBuilder.createPeerConnectionFactory()
    }

    /**
     * Receives the microphone PCM of the local track and forwards it only while recording is on.
     */
    private val localAudioSink = object : AudioTrackSink {
        override fun onData(
            audioData: ByteBuffer?,
            bitsPerSample: Int,
            sampleRate: Int,
            channels: Int,
            frames: Int,
            timestamp: Long
        ) {

            if (audioData == null) return
            if (!isRecording) return

            processAudioData(
                audioBuffer = audioData,
                bitsPerSample = bitsPerSample,
                sampleRate = sampleRate,
                numberOfChannels = channels,
                numberOfFrames = frames,
                isLocal = true
            )
        }
    }

    /**
     * The audio track starts enabled unless already muted. Video capture starts at 1280x720 at 30
     * fps, the same values restoreNormalQuality uses, and frames go both to the track and to the
     * local renderer.
     */
    fun startLocalMedia() {
        localAudioSource = peerConnectionFactory?.createAudioSource(MediaConstraints())
        localAudioTrack = peerConnectionFactory?.createAudioTrack("AUDIO_TRACK_ID", localAudioSource)
        localAudioTrack?.setEnabled(!isMute)
        localAudioTrack?.addSink(localAudioSink)

        if (data.action_type == "video") {
            videoCapturer = createCameraCapturer(isFrontCamera)

            localVideoSource = peerConnectionFactory?.createVideoSource(videoCapturer!!.isScreencast)
            videoCapturer?.initialize(surfaceTextureHelper, mActivity, localVideoSource?.capturerObserver)
            videoCapturer?.startCapture(1280, 720, 30)
            localVideoTrack = peerConnectionFactory?.createVideoTrack("VIDEO_TRACK_ID", localVideoSource)
            localVideoTrack?.addSink(localView)
        }
    }


    /**
     * Removed from remoteAudioTrack in disposeWebRTC.
     */
    val remoteAudioSink = RemoteAudioSink(this)

    /**
     * Returns the first camera facing the requested way, else the first camera the device lists.
     */
    private fun createCameraCapturer(useFrontCamera: Boolean = true): VideoCapturer {
        val enumerator = Camera2Enumerator(mActivity)
        val deviceNames = enumerator.deviceNames

        // Try selecting camera
        for (name in deviceNames) {
            if (useFrontCamera && enumerator.isFrontFacing(name)) {
                enumerator.createCapturer(name, null)?.let { return it }
            } else if (!useFrontCamera && enumerator.isBackFacing(name)) {
                enumerator.createCapturer(name, null)?.let { return it }
            }
        }

        // Fallback: first available camera
        return enumerator.createCapturer(deviceNames[0], null)
    }


    /**
     * ICE servers are tried in listed order of purpose: STUN for the public address, then TURN
     * over UDP, with TURN over TCP for networks that block UDP.
     */
    fun createPeerConnection() {

        val iceServers = listOf(

            // STUN  (before connecting — find public IP)
            PeerConnection.IceServer.builder("stun:stun.l.google.com:19302").createIceServer(),

            // TURN UDP  (main — fastest relay)
            PeerConnection.IceServer.builder("turn:relay.example:3478?transport=udp").setUsername("TURN_USERNAME")
                .setPassword("TURN_PASSWORD")
                .createIceServer(),

            // TURN TCP   (fallback for strict firewalls)
            PeerConnection.IceServer.builder("turn:relay.example:3478?transport=tcp")
                .setUsername("TURN_USERNAME")
                .setPassword("TURN_PASSWORD")
                .createIceServer(),

        )

        mActivity.runOnUiThread {
            val rtcConfig = PeerConnection.RTCConfiguration(iceServers)

            // PeerConnectionObserver gets this view model so its callbacks can reach the call
            // state.
            peerConnection = peerConnectionFactory?.createPeerConnection(rtcConfig, PeerConnectionObserver(this))

            // Video calls add the camera track before the audio track; audio calls send audio
            // only.
            if (data.action_type == "video") peerConnection?.addTrack(localVideoTrack)
            peerConnection?.addTrack(localAudioTrack)
        }
    }

    /**
     * Audio calls state that they want audio and no video. Creation and set failures are ignored,
     * so a failed offer sends nothing.
     */
    fun createOffer() {
        val constraints = MediaConstraints()
        if (data.action_type == "audio") {
            constraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "false"))
            constraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
        }
        peerConnection?.createOffer(object : SdpObserver {
            override fun onCreateSuccess(desc: SessionDescription) {
                peerConnection?.setLocalDescription(this, desc)

                // Signal shape: room plus payload {type:"sdp", sdp:{type, sdp}}; onSignalReceived
                // on the other side parses exactly these keys.
                val payload = JSONObject().apply {
                    put("room", data.rooms)
                    put("payload", JSONObject().apply {
                        put("type", "sdp")
                        put("sdp", JSONObject().apply {
                            put("type", desc.type.canonicalForm())
                            put("sdp", desc.description)
                        })
                    })
                }

                SocketManager.signal(payload)
            }

            override fun onSetSuccess() {}
            override fun onCreateFailure(s: String) {}
            override fun onSetFailure(s: String) {}
        }, constraints)
    }

    /**
     * The answer is created only after the remote offer is applied; AnswerSdpObserver receives the
     * generated answer.
     */
    fun onRemoteOfferReceived(description: SessionDescription) {
        peerConnection?.setRemoteDescription(object : SdpObserver {

            override fun onSetSuccess() {
                peerConnection?.createAnswer(AnswerSdpObserver(this@VideoChatViewModel), MediaConstraints())
            }

            override fun onSetFailure(s: String) {}
            override fun onCreateSuccess(p0: SessionDescription) {}
            override fun onCreateFailure(p0: String) {}

        }, description)
    }

    /**
     * Applies the peer's answer to an offer this side sent.
     */
    fun onRemoteAnswerReceived(description: SessionDescription) {
        peerConnection?.setRemoteDescription(RemoteAnswerObserver(), description)
    }

    fun onRemoteIceCandidateReceived(ice: IceCandidate) {
        peerConnection?.addIceCandidate(ice)
    }

    /**
     * Posts to the UI thread so the renderer sink is added there.
     */
    fun attachLocalTrack(localVideoTrack: VideoTrack) {
        mActivity.runOnUiThread { localVideoTrack.addSink(localView) }
    }

    /**
     * Tears down in dependency order: the connection first, then tracks and sources, the capturer,
     * renderers and the helper, and EGL last because the renderers and the helper were built on
     * its context. An exception outside the inner try blocks skips the remaining steps.
     */
    fun disposeWebRTC() {
        log(TAG, "Disposing WebRTC...")

        try {
            // 0 → Destroy PeerConnection first
            destroyPeerConnection()

            // 1️⃣ Stop + dispose Local Audio Track
            localAudioTrack?.apply {
                removeSink(localAudioSink)
                setEnabled(false)
                dispose()
            }
            localAudioTrack = null

            // 2️⃣ Stop Remote Audio Track
            remoteAudioTrack?.apply {
                removeSink(remoteAudioSink)
                setEnabled(false)
                // remote track cannot be dispose()
            }
            remoteAudioTrack = null

            // 3️⃣ Dispose local audio source
            localAudioSource?.dispose()
            localAudioSource = null

            if (data.action_type == "video") {
                // 4️⃣ Stop camera capture
                try {
                    videoCapturer?.stopCapture()
                } catch (e: Exception) {
                }

                // 5️⃣ Dispose camera capturer
                videoCapturer?.dispose()
                videoCapturer = null

                // 6️⃣ Dispose Local Video Track
                localVideoTrack?.dispose()
                localVideoTrack = null

                // 7️⃣ Dispose Local Video Source
                localVideoSource?.dispose()
                localVideoSource = null

                // 8️⃣ Release UI Renderers
                localView?.release()
                remoteView?.release()

                // 9️⃣ Null references
                localView = null
                remoteView = null
            }

            // 🔟 Release Texture Helper
            surfaceTextureHelper?.dispose()

            // 1️⃣1️⃣ Stop capture thread
            captureThread?.quitSafely()
            captureThread = null
            surfaceTextureHelper = null

            // 1️⃣2️⃣ Release EGL
            eglBase?.release()
            eglBase = null

            // 🔁 1️⃣3️⃣ Reset audio engine state
            try {
                // Puts audio back into normal mode with speaker and Bluetooth SCO off, reversing
                // what enableSpeakerphone and handleAudioRoute set.
                val audioManager = mActivity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                audioManager.stopBluetoothSco()
                audioManager.isBluetoothScoOn = false
                audioManager.isSpeakerphoneOn = false
                audioManager.mode = AudioManager.MODE_NORMAL
            } catch (e: Exception) {
                log(TAG, "audio reset error: ${e.message}")
            }

            // 1️⃣4️⃣ Socket cleanup
            SocketManager.setCallSignalingListener(null)

            log(TAG, "WebRTC disposed successfully")

        } catch (e: Exception) {
            log(TAG, "disposeWebRTC ERROR: ${e.message}")
        }
    }

    /**
     * Close ends the session and dispose frees native memory; the field is nulled in finally so it
     * is cleared even when either call throws.
     */
    private fun destroyPeerConnection() {
        log(TAG, "Destroying PeerConnection...")
        try {
            peerConnection?.close()
            peerConnection?.dispose()
        } catch (e: Exception) {
            log(TAG, "destroyPeerConnection ERROR: ${e.message}")
        } finally {
            peerConnection = null
        }
    }

    /**
     * Last chosen speaker state; the speaker button toggles it and the Bluetooth handler reuses it
     * for audio calls.
     */
    var speaker = false
    /**
     * Route priority is wired headset, then forced speaker, then Bluetooth, then earpiece. With a
     * wired headset an audio call still follows alwaysSpeaker, a video call never uses the
     * speaker, and the method returns before the volume step.
     */
    fun enableSpeakerphone(alwaysSpeaker: Boolean = true) {
        speaker = alwaysSpeaker
        mBinding.ivSpeakerAudio.isSelected = alwaysSpeaker
        try {
            val audioManager = mActivity.getSystemService(Context.AUDIO_SERVICE) as AudioManager

            // Always put in call mode for WebRTC
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION

            // Request voice-call audio focus
            audioManager.requestAudioFocus(
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setAudioAttributes(
                        AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()
                    ).setAcceptsDelayedFocusGain(true).setOnAudioFocusChangeListener { }.build()
            )

            val wiredEarphonesConnected = audioManager.isWiredHeadsetOn
            // Counts Bluetooth as connected when either SCO or A2DP is active.
            val bluetoothConnected = audioManager.isBluetoothScoOn || audioManager.isBluetoothA2dpOn

            // ✅ Apply route based on current state
            if (wiredEarphonesConnected) {
                // If earphones are connected → use them (ignore speaker)
                audioManager.stopBluetoothSco()
                audioManager.isBluetoothScoOn = false
                if (data.action_type == "audio") audioManager.isSpeakerphoneOn = alwaysSpeaker
                else audioManager.isSpeakerphoneOn = false
                log(TAG, "Audio Route → WIRED HEADSET")
                return
            } else if (alwaysSpeaker) {
                // Force speaker manually
                audioManager.stopBluetoothSco()
                audioManager.isBluetoothScoOn = false
                audioManager.isSpeakerphoneOn = true
                log(TAG, "Audio Route → LOUD SPEAKER")
            } else if (bluetoothConnected) {
                // Bluetooth connected → switch on SCO
                audioManager.startBluetoothSco()
                audioManager.isBluetoothScoOn = true
                audioManager.isSpeakerphoneOn = false
                log(TAG, "Audio Route → BLUETOOTH")
            } else {
                // Default → earpiece
                audioManager.stopBluetoothSco()
                audioManager.isBluetoothScoOn = false
                audioManager.isSpeakerphoneOn = false
                log(TAG, "Audio Route → EARPIECE")
            }

            // ✅ Raise volume to a safe default
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
            val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
            if (currentVolume < maxVolume / 2) {
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, maxVolume / 2, 0)
            }

            log(TAG, "Speaker toggled → alwaysSpeaker=$alwaysSpeaker, BT=$bluetoothConnected")
        } catch (e: Exception) {
            log(TAG, "enableSpeakerphone error: ${e.message}")
        }
    }

    /**
     * The 400 ms debounce shares reBouncing with every button, so a user's leave right after
     * another tap is ignored; the screen's own cleanup (userLeave false) always runs, so the
     * recording and WebRTC stop. Calls before setVariable do nothing.
     */
    fun leaveChat(userLeave: Boolean) {
        if (userLeave && SystemClock.elapsedRealtime() - reBouncing < 400L) return
        reBouncing = SystemClock.elapsedRealtime()

        // Without an activity there is nothing to tear down, and runOnUiThread could not be
        // reached.
        if (::mActivity.isInitialized.not()) return
        mActivity.runOnUiThread {
            // Recording stops first so the audio sinks stop feeding before the tracks are
            // disposed.
            stopRecording { file ->
                log("FULL_AUDIO7", "saved file -> $file")
            }
            // A pending reconnect countdown or dialog would otherwise try to end the call again
            // after this one has already ended.
            offlineTimerCandidate?.cancel()
            offlineTimerCandidate = null
            dialog?.dismiss()
            dialog = null
            try {

                stopOnlineTimer()

                val room = data.rooms

                disposeWebRTC()

                // Only a user-initiated leave reports back: result code 202 with room and end_by,
                // and an end_chat event to the server.
                if (userLeave) {
                    val json = JSONObject().apply {
                        put("room", room)
                        put("user_id", data.userId)
                        // When the model has no astroId, the saved astrologer profile's id is sent
                        // instead.
                        val astroId: String? = if (data.astroId.isEmpty()) AppPreferencesHelper.instance.astroDetail?._id else data.astroId
                        put("astro_id", astroId)
                        put("token", AppPreferencesHelper.instance.userdata?.token)
                        put("user_name", data.user_name)
                        // The server payload marks who ended the call as 0 for the "user" side and
                        // 1 otherwise, while the result intent uses "user" or "astro".
                        put("end_by", if (getPref().userdata?.user_type == "user") 0 else 1)
                    }
                    val resultIntent = Intent().apply {
                        putExtra("room", room)
                        putExtra("end_by", if (getPref().userdata?.user_type == "user") "user" else "astro")
                    }
                    mActivity.setResult(202, resultIntent)
                    log("FULL_AUDIO6", "emitForEndChat -> ${resultIntent.data} ")
                    SocketManager.emitForEndChat("end_chat", json.toString(), 5000) { _, _ ->
                    }
                }
            } catch (e: Exception) {
                log(TAG, "leaveChat error: ${e.message}")
            }
        }
    }

    /**
     * Lowercased, so the Samsung check in switchCamera matches regardless of how the vendor string
     * is cased.
     */
    fun getManufacturerName(): String {
        return Build.MANUFACTURER.lowercase()
    }


    /**
     * 600 ms shared debounce; Samsung devices switch to an explicitly named camera, the others use
     * the capturer's own toggle.
     */
    fun switchCamera() {


        if (SystemClock.elapsedRealtime() - reBouncing < 600L) return
        reBouncing = SystemClock.elapsedRealtime()
        val manufacturer = getManufacturerName()
        when {
            manufacturer == "samsung" -> switchCameraSamsung()
            else -> switchCameraOthers()

        }
    }

    /**
     * The switch result arrives off the UI thread, so the icon, mirror and peer notice are posted
     * back to it. The icon sits at 0 degrees and unselected for the front camera, 90 degrees and
     * selected for the back one. Errors are only logged.
     */
    fun switchCameraOthers() {
        val switcher = videoCapturer as? CameraVideoCapturer ?: return
        try {
            switcher.switchCamera(object : CameraVideoCapturer.CameraSwitchHandler {
                override fun onCameraSwitchDone(isFront: Boolean) {
                    log("ISSUE IS", "SUCCESS")
                    isFrontCamera = isFront
                    mActivity.runOnUiThread {
                        mBinding.ivSwitchCamera.rotation = if (isFrontCamera) 0f else 90f
                        mBinding.ivSwitchCamera.isSelected = !isFrontCamera
                        localView?.setMirror(isFrontCamera)
                        // Tells the peer which camera is active so it can mirror its remote view
                        // to match.
                        actionEmitCamOrMic("camera", isFrontCamera)
                    }
                }

                override fun onCameraSwitchError(errorDescription: String?) {
                    log("ISSUE IS", "SUCCESS2")
                    log(TAG, "Camera switch error: $errorDescription")
                    mActivity.runOnUiThread {}
                }

            })
        } catch (e: Exception) {
            log(TAG, "switchCamera exception: ${e.message}")
        }
    }

    /**
     * Picks the first camera facing the opposite way and switches to it by name; it returns
     * without switching if no camera faces the current way or none faces the other way.
     */
    fun switchCameraSamsung() {
        val switcher = videoCapturer as? CameraVideoCapturer ?: return
        val enumerator = Camera2Enumerator(mActivity)
        val deviceNames = enumerator.deviceNames

        // Find currently active camera name
        val currentCameraName = deviceNames.firstOrNull {
            if (isFrontCamera) enumerator.isFrontFacing(it) else enumerator.isBackFacing(it)
        } ?: return

        // Find the opposite-facing camera
        val targetCameraName = deviceNames.firstOrNull {
            if (isFrontCamera) enumerator.isBackFacing(it) else enumerator.isFrontFacing(it)
        } ?: return

        switcher.switchCamera(object : CameraVideoCapturer.CameraSwitchHandler {
            override fun onCameraSwitchDone(isCameraFront: Boolean) {
                isFrontCamera = isCameraFront
                mActivity.runOnUiThread {
                    mBinding.ivSwitchCamera.rotation = if (isCameraFront) 0f else 90f
                    mBinding.ivSwitchCamera.isSelected = !isCameraFront

                    localView?.setMirror(isCameraFront)
                    actionEmitCamOrMic("camera", isCameraFront)
                }
            }

            override fun onCameraSwitchError(errorDescription: String?) {
                log("Samsung switch error: $errorDescription", "CAMERA_ERR")
            }
        }, targetCameraName)
    }

    /**
     * Toggles the outgoing video track; a disabled WebRTC video track sends black frames and keeps
     * the camera running. No event is sent to the peer.
     */
    fun hideCamera() {
        if (SystemClock.elapsedRealtime() - reBouncing < 600L) return
        reBouncing = SystemClock.elapsedRealtime()
        hideCamera = !hideCamera
        localVideoTrack?.setEnabled(!hideCamera)
    }

    var isMute = false
    var hideCamera = false

    /**
     * Toggles the microphone track and both mute icons, then sends the new mute flag to the peer
     * as a "mic" action.
     */
    fun muteCall() {
        if (SystemClock.elapsedRealtime() - reBouncing < 600L) return
        reBouncing = SystemClock.elapsedRealtime()
        isMute = !isMute
        mBinding.ivMuteCall.isSelected = isMute
        mBinding.ivMuteCallAudio.isSelected = isMute
        localAudioTrack?.setEnabled(!isMute)
        actionEmitCamOrMic("mic", isMute)
    }

    /**
     * Addresses the other party: the astrologer id on the "user" side, the user id otherwise.
     */
    private fun actionEmitCamOrMic(type: String, actionValue: Boolean) {
        SocketManager.actionEmit(
            room = data.rooms,
            actionValue = actionValue,
            sendUserId = if (getPref().userdata?.user_type == "user") data.astro_id ?: "" else data.user_id ?: "",
            actionType = type,
            token = getPref().userdata?.token ?: ""
        )
    }

    /**
     * Remaining time is the total minus (serverTime - joinTime), with both clamped at zero.
     * Example: "10" minutes, join 1000 and server 1090 give 600 - 90 = 510 s, so 510000 ms. When
     * either time is 0, the full 600 s is used.
     */
    private fun startTimer(from: String = "default", joinTime: Long, serverTime: Long, durationMinutes: String) {

        log("TIMER_DEBUG", "$from chatTimerSeconds=$durationMinutes\njoinTime=$joinTime\nserverTime=$serverTime")
        val totalSeconds = durationMinutes.toInt() * 60L
        // Zero or negative minutes mean no countdown runs at all.
        if (totalSeconds <= 0) return

        log("TIMER_DEBUG", "1")
        val remainingMillis = if (joinTime > 0L && serverTime > 0L) {
            val elapsedSeconds = (serverTime - joinTime).coerceAtLeast(0L)
            ((totalSeconds - elapsedSeconds) * 1000L).coerceAtLeast(0L)
        } else {
            totalSeconds * 1000L
        }
        log("TIMER_DEBUG", "2")
        // The timer gets both the remaining and the total time plus this model for its callbacks.
        minTimer = VideoChatTimer(remainingMillis, totalSeconds, this)
        minTimer?.start()
    }

    fun hasRecordPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context, Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Copies one callback's PCM into a new array. Example: 16-bit stereo with 480 frames is 2 * 2
     * * 480 = 1920 bytes. The buffer position is restored so the caller sees it unchanged; a
     * buffer holding fewer bytes than that throws BufferUnderflowException.
     */
    fun processAudioData(audioBuffer: ByteBuffer, bitsPerSample: Int, sampleRate: Int, numberOfChannels: Int, numberOfFrames: Int, isLocal: Boolean) {
        val bytesPerFrame = (bitsPerSample / 8) * numberOfChannels
        val totalBytes = numberOfFrames * bytesPerFrame
        val byteArray = ByteArray(totalBytes)

        val originalPosition = audioBuffer.position()
        audioBuffer.get(byteArray)
        audioBuffer.position(originalPosition)

        if (isRecording) {
            if (isLocal) {
                // The format is set on every callback before the bytes, so the manager always
                // knows how to read the data that follows.
                AudioRecordingManagerNew.setLocalAudioFormat(sampleRate, numberOfChannels)
                AudioRecordingManagerNew.feedLocalAudioData(byteArray)
            } else {
                AudioRecordingManagerNew.setRemoteAudioFormat(sampleRate, numberOfChannels)
                AudioRecordingManagerNew.feedRemoteAudioData(byteArray)
            }
        }
    }

    /**
     * Calling it again while recording does nothing. The flag is set before the manager starts so
     * the sinks begin feeding at once.
     */
    fun startRecording(context: Context, roomId: String) {
        if (isRecording) return
        isRecording = true
        audioRecorder = AudioRecordingManagerNew.startVoIPRecording(context, roomId)
    }

    /**
     * When nothing is recording, onComplete gets null at once. Otherwise the flag drops first so
     * the sinks stop feeding before the manager finishes the file, and onComplete gets the
     * manager's file.
     */
    fun stopRecording(onComplete: (File?) -> Unit) {
        if (!isRecording) {
            onComplete(null)
            return
        }

        isRecording = false

        AudioRecordingManagerNew.stopVoIPRecording { file ->
            audioRecorder = null
            onComplete(file)
        }
    }

    /**
     * Every 5 s it measures latency, shows it with a colour, and steps video quality. A failed
     * ping counts as 800 ms, and only the last three samples are kept, so no verdict exists until
     * the third sample. Two of three above 600 ms is high and two of three at or below 500 ms is
     * low. Example: 700, 650, 300 is high; 550, 580, 650 is neither, and nothing changes.
     */
    private val pingRunnable = object : Runnable {
        override fun run() {
            try {
                Application.instance.measurePing { latency, success ->
                    mActivity.runOnUiThread {

                        // Update ping value
                        val safeLatency = if (success) latency else 800L
                        recentPings.add(safeLatency)
                        if (recentPings.size > 3)
                            recentPings.removeAt(0)

                        val isHighPing = recentPings.size >= 3 &&
                                recentPings.count { it > 600L } >= 2

                        val isLowPing = recentPings.size >= 3 &&
                                recentPings.count { it <= 500L } >= 2

                        mBinding.txtPingAudio.text = "$safeLatency MS"
                        mBinding.txtPing.text = "$safeLatency MS"

                        // Colour bands: below 200 ms green, 200 to 599 ms yellow, 600 ms and up
                        // red.
                        val colorRes = when {
                            safeLatency < 200 -> R.color.latency_green
                            safeLatency in 200..599 -> R.color.latency_yellow
                            else -> R.color.latency_red
                        }

                        // Slow-network warning follows the recent-ping majority
                        mBinding.txtNoInternet.isVisible =
                            isHighPing
                        mBinding.txtNoInternetAudio.isVisible =
                            isHighPing
                        mBinding.txtNoInternet.text = "Slow internet connectivity\nmay cause audio ${if (data.action_type == "video") "or video " else ""}issues."
                        mBinding.txtNoInternetAudio.text = "Slow internet connectivity\nmay cause audio ${if (data.action_type == "video") "or video " else ""}issues."
                        mBinding.txtPingAudio.setTextColor(
                            ContextCompat.getColor(
                                mBinding.root.context,
                                colorRes
                            )
                        )
                        mBinding.txtPing.setTextColor(
                            ContextCompat.getColor(
                                mBinding.root.context,
                                colorRes
                            )
                        )

                        mBinding.txtPingAudio
                            .compoundDrawablesRelative[0]
                            ?.setTint(
                                ContextCompat.getColor(
                                    mBinding.root.context,
                                    colorRes
                                )
                            )

                        mBinding.txtPing
                            .compoundDrawablesRelative[0]
                            ?.setTint(
                                ContextCompat.getColor(
                                    mBinding.root.context,
                                    colorRes
                                )
                            )

                        // ================= VIDEO QUALITY LOGIC =================

                        if (data.action_type == "video") {

                            // High ping in NORMAL drops to REDUCED with the count at 1; the next
                            // high verdict pauses video, shows a toast and may restart ICE.
                            // Further high verdicts while paused only raise the count.
                            if (isHighPing) {

                                highRttCount++

                                if (videoQualityState == VideoQualityState.NORMAL) {
                                    videoQualityState = VideoQualityState.REDUCED
                                    applyReducedQuality()
                                }

                                if (videoQualityState == VideoQualityState.REDUCED &&
                                    highRttCount >= 2
                                ) {
                                    videoQualityState = VideoQualityState.PAUSED
                                    onPauseVideo?.invoke(true)
                                    toast(mActivity, "Video paused – poor network")

                                    tryIceRestartIfNeeded()
                                }
                            } else if (isLowPing) {

                                highRttCount = 0
                                if (videoQualityState == VideoQualityState.PAUSED) {
                                    onPauseVideo?.invoke(false)
                                    videoQualityState = VideoQualityState.REDUCED
                                    applyReducedQuality()
                                } else if (videoQualityState == VideoQualityState.REDUCED) {
                                    videoQualityState = VideoQualityState.NORMAL
                                    restoreNormalQuality()
                                }
                            }
                        }
                    }
                }

                // Rescheduled without waiting for measurePing's answer. If anything above throws,
                // this line is skipped and the loop stops.
                handler.postDelayed(this, 5000)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Reduced profile is 640x360 at 15 fps with a 300 kbps cap; the normal profile matches the
     * capture started in startLocalMedia.
     */
    private val reducedWidth = 640
    private val reducedHeight = 360
    private val reducedFps = 15
    private val reducedMaxBitrateBps = 300_000

    private val normalWidth = 1280
    private val normalHeight = 720
    private val normalFps = 30

    /**
     * At most one ICE restart per 45 s. Example: a restart at 100000 ms blocks others until 145000
     * ms.
     */
    private val iceRestartThrottleMs = 45_000L
    private var lastIceRestartTime = 0L

    enum class VideoQualityState {
        NORMAL, REDUCED, PAUSED
    }

    /**
     * Counts consecutive high-ping verdicts; a low verdict resets it to 0.
     */
    private var highRttCount = 0

    private val recentPings = mutableListOf<Long>()
    /**
     * Reconnect dialog shown while the peer is offline; closed by any signal, by a status-true
     * offline notice or by leaving.
     */
    var dialog: Dialog? = null
    var warningDialog: Dialog? = null
    /**
     * Whether the recharge panel is open; rechargeView toggles it.
     */
    var clicked = false
    /**
     * Minutes of the selected recharge pack, set by selectRechargeDuringCall.
     */
    var time = ""

    var callPrice = "0"
    var actualPrices = "0"
    var addRechargePrice = ""
    var actualPriceStrike = ""

    /**
     * Only the "user" side can open the panel, with a 500 ms shared debounce. Opening preselects
     * the 10-minute pack, and the timer icon switches between close and add-cash.
     */
    fun rechargeView() {
        if (getPref().userdata?.user_type == "user") {

            if (SystemClock.elapsedRealtime() - reBouncing < 500L) return
            reBouncing = SystemClock.elapsedRealtime()
            clicked = !clicked

            if (clicked) selectRechargeDuringCall("10", callPrice, actualPrices)

            mBinding.timerViewAudio.rechargeView.visibility = if (clicked) View.VISIBLE else View.GONE
            mBinding.timerView.rechargeView.visibility = if (clicked) View.VISIBLE else View.GONE

            mBinding.timerViewAudio.tvTimer.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, if (clicked) R.drawable.ic_close_cash else R.drawable.ic_add_cash, 0
            )
            mBinding.timerView.tvTimer.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, if (clicked) R.drawable.ic_close_cash else R.drawable.ic_add_cash, 0
            )
        }
    }

    /**
     * Prices are the per-minute rates times the pack minutes. Example: price "10", actual "25" and
     * pack "10" give "100.0" and "250.0". Every pack on both layouts is cleared and then the
     * chosen one selected; an unknown pack leaves none selected and time unchanged.
     */
    fun selectRechargeDuringCall(type: String, price: String, actualPrice: String) {


        addRechargePrice = (price.toDouble() * type.toInt()).toString()

        actualPriceStrike = (actualPrice.toDouble() * type.toInt()).toString()

        // With an offer rate above zero the button shows both amounts through
        // getRechargeSpannable; otherwise it shows only the regular amount.
        mBinding.timerViewAudio.btnAddCash.text = if ((getPref().astroDetail?.offerCallChargesRound() ?: "0").toDouble() > 0) getRechargeSpannable(actualPriceStrike, addRechargePrice, "Recharge for ")
        else "Recharge for  ₹${actualPriceStrike}"

        mBinding.timerView.btnAddCash.text = if ((getPref().astroDetail?.offerCallChargesRound() ?: "0").toDouble() > 0) getRechargeSpannable(actualPriceStrike, addRechargePrice, "Recharge for ")
        else "Recharge for  ₹$actualPriceStrike"

        mBinding.timerViewAudio.time5.clOfferView.isSelected = false
        mBinding.timerViewAudio.time10.clOfferView.isSelected = false
        mBinding.timerViewAudio.time15.clOfferView.isSelected = false

        mBinding.timerViewAudio.time5.viewMinValue.isSelected = false
        mBinding.timerViewAudio.time10.viewMinValue.isSelected = false
        mBinding.timerViewAudio.time15.viewMinValue.isSelected = false

        mBinding.timerView.time5.clOfferView.isSelected = false
        mBinding.timerView.time10.clOfferView.isSelected = false
        mBinding.timerView.time15.clOfferView.isSelected = false

        mBinding.timerView.time5.viewMinValue.isSelected = false
        mBinding.timerView.time10.viewMinValue.isSelected = false
        mBinding.timerView.time15.viewMinValue.isSelected = false

        when (type) {
            "5" -> {
                time = "5"
                mBinding.timerViewAudio.time5.viewMinValue.isSelected = true
                mBinding.timerViewAudio.time5.clOfferView.isSelected = true

                mBinding.timerView.time5.viewMinValue.isSelected = true
                mBinding.timerView.time5.clOfferView.isSelected = true

            }

            "10" -> {
                time = "10"
                mBinding.timerViewAudio.time10.viewMinValue.isSelected = true
                mBinding.timerViewAudio.time10.clOfferView.isSelected = true

                mBinding.timerView.time10.viewMinValue.isSelected = true
                mBinding.timerView.time10.clOfferView.isSelected = true
            }

            "15" -> {
                time = "15"
                mBinding.timerViewAudio.time15.viewMinValue.isSelected = true
                mBinding.timerViewAudio.time15.clOfferView.isSelected = true

                mBinding.timerView.time15.viewMinValue.isSelected = true
                mBinding.timerView.time15.clOfferView.isSelected = true
            }
        }
    }


    /**
     * Rounds the pack price up to whole rupees for the payment screen. Example: "99.5" becomes
     * "100". A non-numeric price becomes 0; the result comes back with request code 100.
     */
    fun addRechargeDuringCall() {
        if (SystemClock.elapsedRealtime() - reBouncing < 500L) {
            return
        }
        reBouncing = SystemClock.elapsedRealtime()


        val amount = addRechargePrice.toDoubleOrNull() ?: 0.00
        val intent = Intent(mActivity, PaymentMethodsActivity::class.java)
        intent.putExtra("amountAdd", ceil(amount).toInt().toString())
        intent.putExtra("coupon_id", "")
        intent.putExtra("action_type", data.action_type ?: "")
        intent.putExtra("discount_amount", "")
        intent.putExtra("AddType", 1001)
        mActivity.startActivityForResult(intent, 100)
    }


    /**
     * Cancels the countdown; callers start a new one afterwards through startTimer.
     */
    fun stopOnlineTimer() {
        minTimer?.cancel()
        minTimer = null
    }

    fun keepScreenOn(activity: Activity, keepOn: Boolean) {
        if (keepOn) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Sends the saved birth-chart selection as a chat message and then clears it, so it is sent
     * once. When none is saved nothing is sent. The channel name joins the user and astrologer ids
     * with a colon.
     */
    fun sendKundliMessage() {
        val kundlitalk = getPref().getKundliMessage(mActivity)
        val messageAction = JSONObject().apply {
            put("name", kundlitalk?.name ?: "")
            put("kundli_Id", kundlitalk?.kundli_Id ?: "")
            put("gender", kundlitalk?.gender ?: "")
            put("dob", kundlitalk?.dob ?: "")
            put("birth_time", kundlitalk?.birth_time ?: "")
            put("birth_place", kundlitalk?.birth_place ?: "")
        }
        val emitMessage = RequestSessionPayload(
            room = data.rooms, user_id = getPref().userdata?.user_id,
            hasAttachments = true,
            action_type = "message", chatBy = getPref().userdata?.user_type,
            message = messageAction.toString(),
            userName = getPref().userdata?.name, token = getPref().userdata?.token,
            channelName = "${data.user_id}:${data.astro_id}"
        )
        if (kundlitalk != null) {
            setUpObserveSendMessage(emitMessage) {
                doAddNewMessage(it)
            }
            getPref().clearKundliMessage(mActivity)
        } else {
            log("message", "its second message")
        }
    }

    /**
     * Whichever profile is picked, the message comes from the selection saved in preferences and
     * not from the item passed in.
     */
    fun openKundliSheet() {
        val bottomSheet = SelectProfileBottomSheet.newInstance(getPref()?.astroDetail, Global.kundaliList, fromScreenBtnHide = true, actionType = "chat", onClickDialogue = object : OnClickDialogue {
            override fun onClick(action: String, item: AstrologerprofileModel?) {
                sendKundliMessage()
            }
        })

        bottomSheet.show((mActivity as VideoChatActivity).supportFragmentManager, "SelectProfileBottomSheet")
    }

    /**
     * Uploads the image and, on success, sends its URL as an "image" chat message; the sent
     * message is echoed into the list. Observing needs the binding's lifecycle owner set, because
     * of the non-null assertion.
     */
    fun setupUploadObserver(imageFile: File, type: String) {
        val requestOnline: LiveData<Resource<BaseResponse<UploadMediaResponse>>> = uploadMedia(baseRepository, imageFile)
        requestOnline.observe(mBinding.lifecycleOwner!!) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    response.data?.let { baseResponse ->
                        val uploadedUrl = baseResponse.data?.url ?: ""
                        log("UploadMedia", "Uploaded URL: $uploadedUrl")
                        val json = RequestSessionPayload(
                            room = data.rooms, user_id = getPref().userdata?.user_id,
                            hasAttachments = true,
                            action_type = "image", chatBy = getPref().userdata?.user_type, message = uploadedUrl.toString(),
                            userName = getPref().userdata?.name, token = getPref().userdata?.token,
                            channelName = "${data.user_id}:${data.astro_id}"
                        )
                        setUpObserveSendMessage(json) {
                            doAddNewMessage(it)
                        }
                    }
                }

                Status.ERROR -> {
                    baseRepository.getCallback().hideProgress()
                    val msg = response.message ?: "Unknown error"
                    log("UploadMedia", "API ERROR: $msg")
                    toast(mActivity, msg)
                }

                Status.LOADING -> {
                    mActivity.runOnUiThread {
                        toast(mActivity, "Sending...")
                    }
                }
            }
        }
    }

    /**
     * With a live socket, history is requested by a reconnect_chat event after 600 ms; without one
     * it is fetched over HTTP and goes through doAddHistory.
     */
    fun getHistory() {
        val jsondata = JSONObject().apply {
            put("user_id", getPref().userdata?.user_id)
            put("room", data.room ?: "")
            put("token", getPref().userdata?.token)
        }
        if (SocketManager.getSocket()?.connected() == true) {
            Handler(Looper.getMainLooper()).postDelayed({
                SocketManager.emit("reconnect_chat", jsondata.toString())
            }, 600)
        } else {
            setUpObserveHistory(mActivity, data.rooms) { doAddHistory(it) }
        }
    }

    var isFrontCamera = true

    /**
     * On success it clears the low-balance flag and, after 2 s, tells the socket the new total. It
     * also hides the low-balance view, re-enables the timer and stores the minutes truncated.
     * Example: "12.7" stores 12.
     */
    fun setupCalculationObserver(request: CalculationBeforeJoinRequest) {
        val response: LiveData<Resource<BaseResponse<CalculationBeforeJoinResponse>>> =
            calculationBeforeJoinNew(baseRepository, request)
        response.observe(mBinding.lifecycleOwner!!) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    response.data?.data?.let {
                        getPref().setLowBalance(false)
                        Handler(Looper.getMainLooper()).postDelayed({
                            SocketManager.timeEvent(
                                roomId = data.rooms, model = this@VideoChatViewModel, totalMinutes = it.total_minutes, actionType = data.action_type ?: ""
                            )
                        }, 2000)

                        mBinding.bottomLowBalance.visibility = View.GONE

                        mBinding.timerViewAudio.tvTimer.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (getPref().userdata?.user_type == "user") R.drawable.ic_add_cash else 0, 0)
                        mBinding.timerView.tvTimer.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (getPref().userdata?.user_type == "user") R.drawable.ic_add_cash else 0, 0)
                        mBinding.timerViewAudio.tvTimer.isEnabled = true
                        mBinding.timerView.tvTimer.isEnabled = true
                        getPref().chatTimerSeconds = (it.total_minutes?.toDouble() ?: 0.0).toInt()
                    }
                }

                // JSON errors with the bad-request code log their own message and other codes log
                // the response message; neither shows a toast. A non-JSON error is shown to the
                // user as is, and an empty one as a generic toast.
                Status.ERROR -> {
                    baseRepository.getCallback()?.hideProgress()
                    try {
                        val raw = response.message
                        if (raw.isNullOrEmpty()) {
                            toast(mActivity, "Something went wrong")
                            return@observe
                        }
                        if (isJSONValid(raw)) {
                            val json = JSONObject(raw)
                            val errorMessage = json.optString("message", "")
                            val code = json.optInt("code")
                            if (code == ServerError.BAD_REQUEST.errorCode) {
                                AppLogger.e("ERROR => $errorMessage")
                            } else {
                                val apiResponse = response.data
                                val msg = apiResponse?.message ?: "Unknown error"
                                AppLogger.e("ERROR => $msg")
                            }
                        } else {
                            toast(mActivity, raw)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        toast(mActivity, "Unexpected error occurred")
                    }
                }

                Status.LOADING -> {
                }
            }
        }
    }

    /**
     * The "not ready" labels show while the other side has not joined: for the "user" side that
     * means is_astro_join is "false", otherwise is_user_join. When fromTimer is set, either side
     * missing ends the call.
     */
    fun setupObserverJoinAckNew(room: String, fromTimer: Boolean) {
        val response: LiveData<Resource<BaseResponse<UserInfoModel>>> =
            joinAck(baseRepository, room)
        response.observe(mBinding.lifecycleOwner!!) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    response.data?.let { baseResponse ->
                        val info = baseResponse.data
                        val is_user_notJoin = if (getPref().userdata?.user_type == "user") info?.is_astro_join == "false" else info?.is_user_join == "false"
                        mBinding.txtNotReadyAudio.visibility = if (is_user_notJoin) View.VISIBLE else View.GONE
                        mBinding.txtNotReady.visibility = if (is_user_notJoin) View.VISIBLE else View.GONE
                        if (fromTimer) {
                            if (info?.is_user_join == "false" || info?.is_astro_join == "false") {
                                leaveChat(true)
                            }
                        }
                    }
                }

                Status.ERROR -> {
                    baseRepository.getCallback().hideProgress()
                    log("setupObserverJoinAck", response.message ?: "Unknown error")
                }

                Status.LOADING -> {
                }
            }
        }
    }

    /**
     * Restarts capture at the reduced size and caps the sender; both run on a new thread, off the
     * main thread where the ping callback runs. Audio calls are skipped.
     */
    private fun applyReducedQuality() {
        if (data.action_type != "video") return
        Thread {
            try {
                videoCapturer?.stopCapture()
                videoCapturer?.startCapture(
                    reducedWidth, reducedHeight, reducedFps
                )

                setVideoSenderBitrate(reducedMaxBitrateBps, reducedFps)
            } catch (e: Exception) {
                log(TAG, "applyReducedQuality: ${e.message}")
            }
        }.start()
    }

    private fun restoreNormalQuality() {
        if (data.action_type != "video") return
        Thread {
            try {
                videoCapturer?.stopCapture()
                videoCapturer?.startCapture(
                    normalWidth, normalHeight, normalFps
                )
                // Null clears the caps so WebRTC picks bitrate and frame rate itself again.
                setVideoSenderBitrate(null, null)
            } catch (e: Exception) {
                log(TAG, "restoreNormalQuality: ${e.message}")
            }
        }.start()
    }

    /**
     * Changes only the first video sender's first encoding and stops after that sender. The
     * parameters object read from the sender must be the one passed back to setParameters.
     */
    private fun setVideoSenderBitrate(
        maxBitrateBps: Int?,
        maxFramerate: Int?
    ) {
        try {
            val senders = peerConnection?.senders ?: return
            for (sender in senders) {
                if (sender.track()?.kind() == "video") {
                    // Skip video senders that have no parameters yet
                    val parameters = sender.parameters ?: continue
                    val encodings = parameters.encodings
                    if (encodings.isNotEmpty()) {
                        val enc = encodings[0]
                        enc.maxBitrateBps = maxBitrateBps
                        enc.maxFramerate = maxFramerate
                        sender.setParameters(parameters)
                    }
                    return
                }
            }
        } catch (e: Exception) {
            log(TAG, "setVideoSenderBitrate: ${e.message}")
        }
    }

    /**
     * Skipped without a connection or within the throttle window; the time is stored before the
     * offer is created, so a failed offer still waits the full window.
     */
    private fun tryIceRestartIfNeeded() {
        if (peerConnection == null) return

        val now = System.currentTimeMillis()
        if (now - lastIceRestartTime < iceRestartThrottleMs) return

        lastIceRestartTime = now
        createOfferIceRestart()
    }

    /**
     * The IceRestart constraint makes the offer carry new ICE credentials. The payload has the
     * same shape as createOffer's, so the peer answers it like any offer.
     */
    private fun createOfferIceRestart() {
        val constraints = MediaConstraints().apply {
            mandatory.add(MediaConstraints.KeyValuePair("IceRestart", "true"))
            if (data.action_type == "audio") {
                mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "false"))
                mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
            }
        }
        peerConnection?.createOffer(
            object : SdpObserver {
                override fun onCreateSuccess(desc: SessionDescription) {
                    peerConnection?.setLocalDescription(this, desc)
                    val payload = JSONObject().apply {
                        put("room", data.rooms)
                        put(
                            "payload", JSONObject().apply {
                                put("type", "sdp")
                                put(
                                    "sdp", JSONObject().apply {
                                        put("type", desc.type.canonicalForm())
                                        put("sdp", desc.description)
                                    })
                            })
                    }
                    SocketManager.signal(payload)
                    log(TAG, "ICE restart offer sent")
                }

                override fun onSetSuccess() {
                }

                override fun onCreateFailure(s: String) {
                    log(TAG, "ICE restart createOffer failed: $s")
                }

                override fun onSetFailure(s: String) {
                    log(TAG, "ICE restart setLocalDescription failed: $s")
                }
            }, constraints
        )
    }

    /**
     * Removes only the next scheduled ping; a measurePing callback already in flight still updates
     * the views.
     */
    fun stopPendingTask() {
        handler.removeCallbacks(pingRunnable)
    }

    /**
     * Sends the join request with the stored token and user id; every result status is ignored.
     */
    fun setUpObserveJoinCall(room: String) {
        val map = HashMap<String, Any>()
        map["room"] = room
        map["token"] = getPref().userdata?.token ?: ""
        map["user_id"] = getPref().userdata?.user_id ?: ""
        val response: LiveData<Resource<BaseResponse<Any>>> = joinCall(baseRepository, map)
        response.observe(mBinding.lifecycleOwner!!) { resource ->
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {}
                    Status.ERROR -> {}
                    Status.LOADING -> {}
                }
            }
        }
    }

    /**
     * While the "not ready" label is up, a message from the other party hides it and one from this
     * side keeps it. Silent messages are parsed but never listed; a listed message brings the chat
     * view back.
     */
    fun doAddNewMessage(raw: JSONObject) {
        val message: ChatMessage = Gson().fromJson(raw.toString(), ChatMessage::class.java)
        mActivity.runOnUiThread {
            if (mBinding.txtNotReady.visibility == View.VISIBLE) {
                mBinding.txtNotReadyAudio.visibility = if (message.user_id == getPref().userdata?.user_id) View.VISIBLE else View.GONE
                mBinding.txtNotReady.visibility = if (message.user_id == getPref().userdata?.user_id) View.VISIBLE else View.GONE
            }
            if (!message.silentMsg) {
                (mBinding.recChat.adapter as VideoCallChatAdapter).addData(message)
                stopSwipeAnimation()
            }
        }
    }

    /**
     * Replaces the list with the history, with the offer notice first. The timer restarts from
     * session_detail, falling back to current values when it is absent; minutes are truncated,
     * e.g. "12.9" is 12. A payload without a history array throws inside the try and changes
     * nothing.
     */
    fun doAddHistory(raw: JSONObject) {
        log("doAddHistory", "doAddHistory")
        try {
            val history = raw.optJSONArray("history")
            val sessionDetail = raw.optJSONObject("session_detail")
            val list: MutableList<ChatMessage> = Gson().fromJson(history.toString(), object : TypeToken<MutableList<ChatMessage>>() {}.type)
            mActivity.runOnUiThread {
                // An empty history marks a fresh session, so the "user" side sends its saved
                // birth-chart selection as the first message.
                if (list.isEmpty()) {
                    if (getPref().userdata?.user_type == "user") {
                        sendKundliMessage()
                    }
                }
                generateSystemMessage()?.let { list.add(0, it) }
                log("history_with_system", Gson().toJson(list))
                (mBinding.recChat.adapter as VideoCallChatAdapter).submitList(list.toMutableList())

                val minutes = sessionDetail?.optString("duration_minutes")?.toDoubleOrNull()?.toInt() ?: getPref().chatTimerSeconds
                val sessionServerTime = if (sessionDetail != null) sessionDetail.optLong("server_time") else serverTime
                val sessionJoinTime = if (sessionDetail != null) sessionDetail.optLong("join_time") else joinTime
                log("jsonTimer", Gson().toJson(sessionDetail))
                serverTime = sessionServerTime
                joinTime = sessionJoinTime
                data.joinTime = sessionJoinTime
                data.server_time = sessionServerTime
                getPref().chatTimerSeconds = minutes
                stopOnlineTimer()
                startTimer("onChatHistory", sessionJoinTime, sessionServerTime, getPref().chatTimerSeconds.toString())
            }
        } catch (e: Exception) {
        }
    }

    val commonSignalingListener = object : SocketManager.CommonListener {

        override fun onNewMessage(data: JSONObject) {
            doAddNewMessage(data)
        }

        override fun onChatHistory(data: JSONObject) {
            doAddHistory(data)
        }

        // Handled after 500 ms on the main thread. Status true means the peer is back, so the
        // countdown and dialog are cleared; otherwise a reconnect dialog counts down to
        // offline_timer plus 120 s.
        override fun onOfflineCandidates(data: JSONObject) {
            log("log", data.toString())
            Handler(Looper.getMainLooper()).postDelayed({
                val endSeconds = data.optDouble("offline_timer")
                val isJoined = data.optBoolean("status", false)

                val nowSeconds = System.currentTimeMillis() / 1000.0

                if (isJoined) {
                    offlineTimerCandidate?.cancel()
                    offlineTimerCandidate = null
                    dialog?.dismiss()
                    dialog = null
                } else {
                    val name = if (getPref().userdata?.user_type == "user") {
                        getPref().astroDetail?.name ?: "The Astrologer"
                    } else {
                        getPref().userdata?.name ?: "The User"
                    }
                    // A finishing activity cannot host a dialog. An already showing dialog keeps
                    // its countdown, so repeated notices do not restart it.
                    if (mActivity.isFinishing || mActivity.isDestroyed) return@postDelayed
                    if (dialog?.isShowing == true) return@postDelayed

                    // Example: offline_timer 1000 and now 1050 leave 70 s; now 1200 leaves 0. A
                    // missing offline_timer is NaN, which converts to 0.
                    val remainingSeconds =
                        (endSeconds + 120L - nowSeconds).toInt().coerceAtLeast(0)

                    if (dialog?.isShowing != true) {
                        dialog = commonDialog(
                            mActivity,
                            "$name has lost connection. If they do not return, the session will end",
                            title = "$name is reconnecting",
                            pos = "Leave",
                            neg = "",
                            false,
                            isCancel = true,
                            { }, { leaveChat(true) })
                    }
                    val txt = dialog?.findViewById<TextView>(R.id.txtInsufficient)
                    offlineTimerCandidate = OfflineCandidatesTimer(
                        txt,
                        name,
                        this@VideoChatViewModel,
                        remainingSeconds * 1000L
                    ).start()
                }
            }, 500L)
        }

        // Takes new times from the payload, keeping current values for missing keys, then hides
        // the low-balance view and restarts the countdown on the UI thread.
        override fun onTimeReceived(data: JSONObject) {

            val minute = data.optString("duration_minutes").toDoubleOrNull()?.toInt() ?: getPref().chatTimerSeconds
            val serverTime = data.optLong("server_time", this@VideoChatViewModel.serverTime)
            val joinTime = data.optLong("join_time", this@VideoChatViewModel.joinTime)
            this@VideoChatViewModel.serverTime = serverTime
            this@VideoChatViewModel.joinTime = joinTime
            this@VideoChatViewModel.data.joinTime = joinTime
            this@VideoChatViewModel.data.server_time = serverTime
            mActivity.runOnUiThread {
                mBinding.bottomLowBalance.visibility = View.GONE
                mBinding.timerViewAudio.tvTimer.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, if (getPref().userdata?.user_type == "user") R.drawable.ic_add_cash else 0, 0
                )
                mBinding.timerView.tvTimer.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, if (getPref().userdata?.user_type == "user") R.drawable.ic_add_cash else 0, 0
                )
                mBinding.timerViewAudio.tvTimer.isEnabled = true
                mBinding.timerView.tvTimer.isEnabled = true
                getPref().chatTimerSeconds = minute
                stopOnlineTimer()
                startTimer(
                    "onTimeReceived", joinTime = joinTime, serverTime = serverTime, durationMinutes = getPref().chatTimerSeconds.toString()
                )
            }
        }
    }

    val signalingListener = object : SocketManager.CallListener {
        override fun onJoinedReceived(data: JSONObject) {

        }

        // Only the "user" side creates the offer, so the other side always answers.
        override fun onReadyReceived(data: JSONObject) {
            val pref = getPref().userdata
            if (pref?.user_type == "user") {
                mActivity.runOnUiThread {
                    createOffer()
                }
            }
        }

        override fun onCreatedReceived(data: JSONObject) {

        }

        // actionEmitCamOrMic addresses the other party's id; here a change is applied only when
        // sender_id equals this side's own user id. Both action types read the same
        // is_front_camera flag.
        override fun onActionChange(data: JSONObject) {
            try {
                val type = data.optString("type")
                val value = data.optBoolean("is_front_camera")
                val sendUserId = data.optString("sender_id")
                log("SocketData", "type: $type")
                if (type == "camera") {
                    // Stored even when sender_id does not match, so a later setMirror call uses
                    // the latest value.
                    mirrorRemote = value
                    mActivity.runOnUiThread {
                        if (sendUserId == (getPref().userdata)?.user_id) {
                            remoteView?.setMirror(mirrorRemote)
                        }
                    }
                } else {
                    openentMicIsOn = value
                    log("SocketData", "openentMicIsOn: $openentMicIsOn")
                    mActivity.runOnUiThread {
                        if (sendUserId == (getPref().userdata)?.user_id) {
                            mBinding.micMuteText.visibility = if (openentMicIsOn) View.VISIBLE else View.GONE
                            mBinding.micMuteTextAudio.visibility = if (openentMicIsOn) View.VISIBLE else View.GONE
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Any signal shows the peer is connected, so the offline countdown and dialog are cleared
        // first. An unknown SDP type makes fromCanonicalForm throw, which is caught and logged.
        override fun onSignalReceived(data: JSONObject) {
            try {
                offlineTimerCandidate?.cancel()
                offlineTimerCandidate = null
                dialog?.dismiss()
                dialog = null
                val payload = data.optJSONObject("payload") ?: return
                val type = payload.optString("type")

                when (type) {
                    "sdp" -> {
                        val sdpObj = payload.optJSONObject("sdp") ?: return
                        val sdpType = sdpObj.optString("type")
                        val sdpString = sdpObj.optString("sdp")

                        val desc = SessionDescription(
                            SessionDescription.Type.fromCanonicalForm(sdpType), sdpString
                        )

                        mActivity.runOnUiThread {
                            when (sdpType) {
                                "offer" -> {
                                    onRemoteOfferReceived(desc)
                                }

                                "answer" -> {
                                    onRemoteAnswerReceived(desc)
                                }

                                else -> {

                                }
                            }
                        }
                    }

                    "candidate" -> {
                        // Missing fields fall back to an empty string or index 0. The first
                        // candidate also hides the "not ready" labels and sets initialized.
                        val ice = IceCandidate(
                            payload.optString("sdpMid"),
                            payload.optInt("sdpMLineIndex"),
                            payload.optString("candidate"))

                        mActivity.runOnUiThread {

                            mBinding.txtNotReadyAudio.visibility = View.GONE
                            mBinding.txtNotReady.visibility = View.GONE
                            initialized = true
                            onRemoteIceCandidateReceived(ice)
                        }
                    }

                    else -> {
                        log(TAG, "Unknown payload type: $type")
                    }
                }

            } catch (e: Exception) {
                log(TAG, "Error parsing signal: ${e.message}")
            }
        }
    }

    /**
     * Declared last, but property initializers run at construction, so it exists before
     * setVariable posts pingRunnable.
     */
    private val handler = Handler(Looper.getMainLooper())


}
