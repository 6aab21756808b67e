/*
 * Shows a bottom-anchored dialog that cannot be cancelled and asks to accept or reject an incoming
 * chat, audio or video session, with its texts taken from fragment arguments. Accept and reject
 * first check connectivity; when the socket is down they reconnect and defer the action to
 * SocketManager's one-shot connect callback. Either action then calls the listener, cancels
 * notification 1001, stops the ringtone and dismisses. One of two countdowns may run: startTimer
 * for a fresh request measured against waiting_time, or startTime for a running session measured
 * against the chat timer. On the user side, expiry of either emits a reject over the socket and
 * dismisses.
 */
package com.jaltetra.ui.screens_astrologer

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jaltetra.R
import com.jaltetra.apiclient.NetworkMonitor
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.app.Application
import com.jaltetra.databinding.ItemAcceptRejectBinding
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.utils.RingtonePlayer
import com.jaltetra.utils.checkPermissionsCam
import com.jaltetra.utils.log
import com.jaltetra.utils.requestPermissionsCam
import com.jaltetra.utils.toast

import org.json.JSONObject

class ChatRequestDialogFragments : DialogFragment() {

    private var _binding: ItemAcceptRejectBinding? = null
    /**
     * Throws once onDestroyView has nulled _binding, so timer callbacks that can fire late check
     * _binding before touching views.
     */
    private val binding get() = _binding!!
    private var listener: ChatRequestListener? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Countdown for a running session, created by startTime; it is cancelled in safeDismiss and
     * onDestroyView.
     */
    var minTimer: CountDownTimer? = null

    // ✅ Proper visibility tracker
    var isChatRequestDialogVisible = false
    /**
     * Holds the elapsedRealtime of the last accepted tap. Reject needs a 3000 ms gap and accept an
     * 800 ms gap, and both use this one field, so a reject tap also blocks an accept inside 800
     * ms.
     */
    var reBouncing :Long = 0

    /**
     * Both callbacks receive the value read from ARG_USER_NAME.
     */
    interface ChatRequestListener {
        fun onRejectChatClicked(name: String)
        fun onStartChatClicked(name: String)
    }

    fun setChatRequestListener(listener: ChatRequestListener) {
        this.listener = listener
    }

    /**
     * Logs the fragment's host activity next to the activity Application tracks as current, so a
     * mismatch shows in the log; null values are replaced with placeholder text.
     */
    private fun logVisibility(event: String) {
        val currentActivityName = activity?.javaClass?.simpleName ?: "null-activity"
        val appCurrentActivityName =
            Application.instance.currentActivity?.javaClass?.simpleName ?: "null-currentActivity"
        val isShowing = dialog?.isShowing ?: false

        log(
            "ChatDialog",
            "EVENT=$event | activity=$currentActivityName | appCurrentActivity=$appCurrentActivityName | isAdded=$isAdded | isShowing=$isShowing"
        )
    }

    override fun onResume() {
        super.onResume()
        logVisibility("onResume (User can see dialog)")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = ItemAcceptRejectBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // requestFeature only takes effect before the dialog's content is set, which is why it
        // runs here before the view is returned.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        logVisibility("onCreateView")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments fall back to an empty name, "chat" and a time of 0; Bundle.getLong
        // also returns 0 for an absent key.
        val getSenderName = arguments?.getString(ARG_USER_NAME) ?: ""
        val actionType = arguments?.getString(ARG_ACTION_TYPE) ?: "chat"
        val userImageUrl = arguments?.getString(ARG_USER_IMAGE_URL) ?: ""
        val getMsg = arguments?.getString(MESSAGE) ?: ""
        val joinTime = (arguments?.getLong(JOIN_TIME) ?: 0L)
        val serverTime = (arguments?.getLong(SERVER_TIME) ?: 0L)

        log("AppPreferencesHelper_onViewCreated", "$getSenderName $userImageUrl ")

        // Back presses and outside taps cannot close the dialog; it closes only through the
        // buttons or safeDismiss.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        NetworkMonitor.startNetworkCallback(binding.root.context)

        // Set subtitle
        val serviceLabel = when (actionType) {
            "chat" -> "Chat"
            "audio" -> "Audio"
            else -> "Video"
        }
        // A non-empty msg argument replaces the generated text; any actionType other than "chat"
        // or "audio" is labelled Video.
        binding.textViewSubtitle.text = if (getMsg.isEmpty()) {
            "New $serviceLabel session request with $getSenderName"
        } else {
            getMsg
        }

        // Set button labels
        val contText = getMsg.trim() == "Currently running a session..."

        // contText is true only when the trimmed message equals the running-session string; it
        // switches the labels to CONTINUE/LEAVE and picks the session timer instead of the waiting
        // timer.
        binding.buttonStartChat.text = if (contText) "CONTINUE $serviceLabel" else "ACCEPT $serviceLabel"
        binding.buttonRejectChat.text = if (contText) "LEAVE $serviceLabel" else "REJECT $serviceLabel"

        log("time Api", "$contText , $joinTime , $getMsg")

        // The tracked activity is needed for the permission check in proceedAccept. If it is null,
        // the method returns before the timers, image, name and click handlers are set.
        val activity = Application.instance.currentActivity ?: return

        // A fresh request with a join time gets the waiting countdown, while a running session
        // never does; a fresh request with joinTime 0 shows no timer.
        if (joinTime != 0L && !contText) {
            startTimer(joinTime)
        }

        if (contText) {
            // Exceptions from startTime are swallowed, leaving the timer text as laid out.
            try {
                startTime(
                    joinTime = joinTime,
                    pref = AppPreferencesHelper.instance,
                    serverTime = serverTime
                )
            } catch (_: Exception) {
            }
        }

        val userType = AppPreferencesHelper.instance.userdata

        // For an account of type "user", the picture comes from the stored astroDetail profile;
        // otherwise it comes from the URL argument.
        val imageLoad = if (userType?.user_type == "user") {
            AppPreferencesHelper.instance.astroDetail?.profile
        } else {
            userImageUrl
        }

        Glide.with(binding.root.context)
            .load(imageLoad)
            .placeholder(R.drawable.ic_profile_placeholder)
            .error(R.drawable.ic_profile_placeholder)
            .transform(RoundedCorners(50))
            .into(binding.imageViewProfile)

        log("AppPreferencesHelper_onViewCreated", "$getSenderName $userImageUrl ")

        binding.textViewName.text = getSenderName


        // When the socket is not connected, this reconnects and sets a callback that clears itself
        // before proceeding, so it runs once. Assigning it replaces any callback already stored in
        // SocketManager.
        binding.buttonStartChat.setOnClickListener {
            if (NetworkMonitor.isConnected().value == true) {
                val socket = SocketManager.getSocket()
                if (socket != null && socket.connected()) {
                    proceedAccept(activity, getSenderName, actionType)
                } else {
                    Application.instance.initSocketConnection()
                    SocketManager.onConnectedCallback = {
                        SocketManager.onConnectedCallback = null
                        proceedAccept(activity, getSenderName, actionType)
                    }
                }
            }else{
                toast(binding.root.context,"No network")
            }
        }

        binding.buttonRejectChat.setOnClickListener {

            // The time is stamped before the network check, so an offline tap also blocks further
            // reject taps for 3 s.
            if (SystemClock.elapsedRealtime() - reBouncing < 3000) return@setOnClickListener
            reBouncing = SystemClock.elapsedRealtime()

            if (NetworkMonitor.isConnected().value == true) {
                val socket = SocketManager.getSocket()
                if (socket != null && socket.connected()) {
                    proceedReject(getSenderName)
                } else {
                    Application.instance.initSocketConnection()
                    SocketManager.onConnectedCallback = {
                        SocketManager.onConnectedCallback = null
                        proceedReject(getSenderName)
                    }
                }
            } else {
                toast(binding.root.context, "No network")
            }
        }

    }

    /**
     * For audio or video without camera permission, this only requests the permission and returns
     * without accepting, so the user must tap again. Chat skips the check. Notification 1001 is
     * cancelled only while the activity is still alive.
     */
    private fun proceedAccept(
        activity: Activity,
        senderId: String,
        actionType: String,
    ) {
        val hasCameraPermission = checkPermissionsCam(activity)
        if (!hasCameraPermission && actionType != "chat") {
            requestPermissionsCam(activity)
        } else {
             if (SystemClock.elapsedRealtime() - reBouncing < 800) return
            reBouncing = SystemClock.elapsedRealtime()
            listener?.onStartChatClicked(senderId)
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val nm = activity.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                    nm?.cancel(1001)
                }

            RingtonePlayer.stopRingtone("accept")
            safeDismiss()
        }
    }

    /**
     * No debounce here; it relies on the 3 s gate on the reject button. The fragment context can
     * be null when detached, in which case the notification is left in place.
     */
    private fun proceedReject(senderId: String) {
        listener?.onRejectChatClicked(senderId)
        val notificationManager =
            context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.cancel(1001)

        RingtonePlayer.stopRingtone("reject")
        safeDismiss()
    }

    override fun onStart() {
        super.onStart()
        logVisibility("onStart (Dialog is now visible)")

        // Full width and anchored to the bottom edge; the height follows the content.
        dialog?.window?.let { window ->
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            window.setGravity(Gravity.BOTTOM)

            // Volume key presses silence the ringtone and are consumed by returning true, so the
            // volume does not change while the dialog is shown. Other keys pass through, and back
            // is already ignored because the dialog is not cancelable.
            dialog?.setOnKeyListener { _, keyCode, event ->

                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_VOLUME_UP,
                        KeyEvent.KEYCODE_VOLUME_DOWN,
                            -> {
                            RingtonePlayer.stopRingtone("volume")
                            true
                        }
                        else -> false
                    }
                } else {
                    false
                }
            }
        }
    }

    /**
     * Cancels both timers so no tick runs against a dead view, and resets the visibility flag.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        countDownTimer?.cancel()
        minTimer?.cancel()
        countDownTimer = null
        minTimer = null
        isChatRequestDialogVisible = false
        logVisibility("onDestroyView")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cleared here too, so every dismissal path resets the flag, not only view destruction.
        isChatRequestDialogVisible = false
    }

    /**
     * JOIN_TIME and SERVER_TIME are read as epoch seconds: startTimer multiplies by 1000, and
     * startTime compares them with the clock divided by 1000.
     */
    companion object {
        const val TAG = "ChatRequestDialog"
        const val ARG_USER_NAME = "user_name"
        const val ARG_ACTION_TYPE = "action_type"
        const val ARG_USER_IMAGE_URL = "user_image_url"
        const val MESSAGE = "msg"
        const val JOIN_TIME = "time"
        const val SERVER_TIME = "server_time"
    }

    /**
     * Remaining time is waiting_time (default 180 s) minus the time elapsed since join. Example:
     * joined 60 s ago with the default gives 180000 − 60000 = 120000 ms, and the first tick reads
     * about "2m 0s". Any earlier countdown is cancelled first.
     */
    private fun startTimer(joinTimeSeconds: Long?) {
        countDownTimer?.cancel()
        countDownTimer = null
        if (joinTimeSeconds == null) return

        try {
            val joinTimeMillis = joinTimeSeconds * 1000
            val elapsed = System.currentTimeMillis() - joinTimeMillis
            val waitingTimeMillis =  (AppPreferencesHelper.instance.appSetting?.waiting_time ?: 180) * 1000L
            val remainingTimeMillis = waitingTimeMillis - elapsed
            val remainingSafeMillis = remainingTimeMillis.coerceAtLeast(0L)

            // An already expired request clears the text and notifies the dashboard with code 10;
            // no reject is emitted and the dialog stays open.
            if (remainingSafeMillis <= 0) {
                _binding?.tvTimer?.text = ""
                SocketManager.onDashboardUpdate?.invoke(false, null, 10)
                return
            }

            countDownTimer = object : CountDownTimer(remainingSafeMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val totalSeconds = millisUntilFinished / 1000
                    val seconds = totalSeconds % 60
                    val minutes = totalSeconds / 60
                    if (_binding != null)
                        binding.tvTimer.text = "Session will end in ~${minutes}m ${seconds}s"
                }

                // Only a "user" account emits reject_chat_by_user with its ids and token, notifies
                // the dashboard with code 9 and dismisses. Other account types only clear the text
                // and stop the ringtone.
                override fun onFinish() {
                    try {
                        _binding?.tvTimer?.text = ""
                        RingtonePlayer.stopRingtone("22")
                        val pref = AppPreferencesHelper.instance
                        val userType = pref.userdata
                        if (userType?.user_type == "user") {
                            val socketRequest = JSONObject()
                            socketRequest.put("user_id", AppPreferencesHelper.instance.userdata?.user_id ?: "")
                            socketRequest.put("astro_id", pref.astroDetail?.get_id() ?: "")
                            socketRequest.put("action_type", "action_type")
                            socketRequest.put("token", pref.userdata?.token)
                            SocketManager.emit("reject_chat_by_user", socketRequest.toString())

                            // notify dashboard
                            SocketManager.onDashboardUpdate?.invoke(false, null, 9)
                            safeDismiss()
                        }
                    } finally { }
                }
            }.start()

        } catch (e: Exception) {
            // Any setup failure clears the text, dismisses and notifies the dashboard with code
            // 11.
            e.printStackTrace()
            _binding?.tvTimer?.text = ""
            safeDismiss()
            SocketManager.onDashboardUpdate?.invoke(false, null, 11)
        }
    }
    /**
     * Does nothing when the fragment is not added. It clears the SocketManager flag and cancels
     * both timers before dismissing. dismiss throws after the state is saved, so
     * dismissAllowingStateLoss is used then, and also as the fallback on any exception.
     */
    fun safeDismiss() {
        if (!isAdded) return

        try {
            SocketManager.chatRequestDialogVisible = false
            minTimer?.cancel()
            countDownTimer?.cancel()

            if (parentFragmentManager.isStateSaved) {
                dismissAllowingStateLoss()
            } else {
                dismiss()
            }
        } catch (e: Exception) {
            dismissAllowingStateLoss()
        }
    }


    /**
     * The preference value is multiplied by 60, so it is treated as minutes. Example: 10 gives 600
     * s; with server time 1000 and joinTime 880, 120 s are used, leaving 480 s, which shows as
     * "08:00". A serverTime of 0 falls back to the device clock, and joinTime 0 gives the full
     * duration.
     */
    private fun startTime(joinTime: Long, pref: AppPreferencesHelper, serverTime: Long) {


        val now = System.currentTimeMillis() / 1000L

        val serverUnix = if (serverTime > 0L) serverTime else now

        val totalSeconds = pref.getChatTimerSeconds() * 60L

        val remainingSeconds = if (joinTime > 0L) {

            val usedSeconds = (serverUnix - joinTime).coerceAtLeast(0L)

            (totalSeconds - usedSeconds).coerceAtLeast(0L)

        } else {

            totalSeconds }

        // With 0 seconds remaining, the timer finishes almost at once, so the user-side reject
        // fires immediately.
        minTimer = object : CountDownTimer(remainingSeconds * 1000, 1000) {

            override fun onTick(millisUntilFinished: Long) {

                val minutes = (millisUntilFinished / 1000) / 60

                val seconds = (millisUntilFinished / 1000) % 60

                val timeText = String.format("%02d:%02d", minutes, seconds)

                if (_binding != null)

                    binding.tvTimer.text = "Session will end after ~$timeText min"
            }


            // On the user side this emits the same reject as startTimer and dismisses, but it
            // sends no dashboard notification.
            override fun onFinish() {

                try {

                    minTimer?.cancel()

                    RingtonePlayer.stopRingtone("23")

                    // ✅ Only User side
                    if ( pref.userdata?.user_type == "user") {

                        val socketRequest = JSONObject()

                        socketRequest.put(

                            "user_id",

                            pref.userdata?.user_id

                                ?: ""

                        )

                        socketRequest.put(

                            "astro_id",

                            pref.astroDetail?.get_id()

                                ?: ""

                        )

                        socketRequest.put(

                            "action_type",

                            "action_type"

                        )

                        socketRequest.put(

                            "token",

                            pref.userdata?.token

                        )

                        SocketManager.emit(

                            "reject_chat_by_user",

                            socketRequest.toString()

                        )

                        safeDismiss()
                    }

                } finally {
                }

            }

        }.start()
    }
}
