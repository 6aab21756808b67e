/*
 * Keeps one process-wide Socket.IO connection for chat and call sessions, sends outgoing events
 * and routes incoming events to dialogs, activity results and listener callbacks. connect builds
 * the socket with the user id and token in its query, and on every connect registers three handler
 * sets: call signaling events go to CallSignalingListener, chat and time events to
 * CommonSignalingListener, and session events to handleSocketEvent, which shows or dismisses
 * ConnectionRequestDialog and ChatRequestDialogFragments and finishes chat screens. The socket,
 * dialog references, visibility flags and listener callbacks are mutable fields shared by all of
 * these paths and by callers. Emits made while disconnected ask Application to connect and are
 * parked in onConnectedCallback, and a drop not requested through disconnect(true) schedules a
 * delayed reconnect.
 */
package com.jaltetra.apiclient

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.clevertap.android.sdk.Utils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jaltetra.app.Application
import com.jaltetra.callback.GeneralCallback
import com.jaltetra.dialog.Timer3Min
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.model.RequestSessionPayload
import com.jaltetra.model.UserInfoModel
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.base.CleverTapEvent
import com.jaltetra.ui.screens.ConnectionRequestDialog
import com.jaltetra.ui.screens.chat_astrologer.ActivityChatAstrologerUser
import com.jaltetra.ui.screens.dashboard.DashboardActivity
import com.jaltetra.ui.screens.video_chat.VideoChatActivity
import com.jaltetra.ui.screens_astrologer.ChatRequestDialogFragments
import com.jaltetra.ui.screens_astrologer.call_service.IncomingCallActivity
import com.jaltetra.ui.screens_astrologer.chat_astrologer.ActivityChatAstrologer
import com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroActivity
import com.jaltetra.utils.Coroutines
import com.jaltetra.utils.RSAUtil
import com.jaltetra.utils.RingtonePlayer
import com.jaltetra.utils.getLifecycleOwner
import com.jaltetra.utils.log
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.engineio.client.transports.WebSocket
import java.net.URISyntaxException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Singleton, so every screen shares the same socket, listeners and dialog state; the
 * GeneralCallback progress and keyboard hooks are implemented as no-ops.
 */
object SocketManager : GeneralCallback {

    private const val TAG = "SocketManager"
    private var isFirstConnect = true
    /**
     * Guards emitForHeartBeat so only one heartbeat waits for an ACK at a time; cleared by
     * whichever of the ACK or the timeout runs first.
     */
    private var isHeartbeatInProgress = false
    /**
     * Consecutive heartbeat timeouts; reset to 0 by any heartbeat ACK and by reaching
     * MAX_HEARTBEAT_MISS, so the third miss in a row forces a reconnect.
     */
    private var missedHeartbeatCount = 0
    private const val MAX_HEARTBEAT_MISS = 3
    /**
     * Replaced on each connect and set to null by disconnect, so readers must treat a null value
     * as disconnected.
     */
    internal var socket: Socket? = null
    /**
     * currentUserId, astrologerId and talkType are saved by connect; reconnectIfNeeded goes ahead
     * only when all three are non-null.
     */
    private var currentUserId: String? = null
    private var astrologerId: String? = null
    private var talkType: String? = null
    /**
     * The part of the query after "user_id=": for userId "u1" and user_type "user" the query
     * becomes "user_id=u1&token=<token>", while any other user type adds "&typeUser=true" before
     * the token.
     */
    private var connectionData: String? = null

    // Set on an intentional disconnect; prevents automatic reconnect
    private var isManuallyDisconnected = false
    /**
     * Set while a delayed retry is pending, so further drops or connect errors do not schedule
     * extra retries.
     */
    var isReconnecting = false
    /**
     * Reset to false by connect; not read elsewhere in this object.
     */
    var isToastShown = false
    /**
     * Emitted in insertion order and cleared by flushPendingEvents, and cleared by
     * disconnect(true).
     */
    private val pendingEvents = mutableListOf<Pair<String, String>>()

    @JvmField var onDashboardUpdate: ((Boolean, org.json.JSONObject?, Int) -> Unit)? = null
    fun setOnDashboardUpdate(listener: ((Boolean, JSONObject?, Int) -> Unit)?) { onDashboardUpdate = listener }
    var onDashboardFeedBack: ((Boolean, HashMap<String, String>) -> Unit)? = null
    /**
     * Receives codes 2, 3 and 4 from the end_room and user_rejected_chat handlers.
     */
    @JvmField var onDashboardAstroUpdate: ((Boolean, Int) -> Unit)? = null
    @JvmField var onDashboardAstroTimer: ((Boolean) -> Unit)? = null
    fun setOnDashboardAstroUpdate(listener: ((Boolean, Int) -> Unit)?) { onDashboardAstroUpdate = listener }
    fun setOnDashboardAstroTimer(listener: ((Boolean) -> Unit)?) { onDashboardAstroTimer = listener }
    /**
     * Holds the emits parked while the socket was down. Each new parked emit wraps the one already
     * stored, so invoking it sends them oldest first, and the wrapper clears the field before
     * running, so each parked emit is sent once per invocation.
     */
    @JvmField var onConnectedCallback: (() -> Unit)? = null
    fun setOnConnectedCallback(callback: (() -> Unit)?) { onConnectedCallback = callback }

    /**
     * Receives the call signaling events parsed by handleCallEvent: "joined", "created", "ready",
     * "signal", and "is_front_camera_new", which goes to onActionChange.
     */
    interface CallListener {
        fun onJoinedReceived(data: JSONObject)
        fun onCreatedReceived(data: JSONObject)
        fun onReadyReceived(data: JSONObject)
        fun onSignalReceived(data: JSONObject)
        fun onActionChange(data: JSONObject)
    }


    /**
     * Only one listener is held; setting a new one replaces the old one, and while it is null the
     * call events are parsed and dropped.
     */
    @JvmField var CallSignalingListener: CallListener? = null
    fun setCallSignalingListener(listener: CallListener?) { CallSignalingListener = listener }

    /**
     * Filled by handleCommonEvent: "offline_candidate", "talk_time", "chat_reconnect_history" and
     * "new_message" map to the four methods in that order.
     */
    interface CommonListener {
        fun onOfflineCandidates(data: JSONObject)
        fun onTimeReceived(data: JSONObject)
        fun onChatHistory(data: JSONObject)
        fun onNewMessage(data: JSONObject)
    }

    @JvmField var CommonSignalingListener: CommonListener? = null
    var commonSignalingListener by ::CommonSignalingListener
    @JvmName("changeCommonSignalingListener") fun setCommonSignalingListener(listener: CommonListener?) { CommonSignalingListener = listener }

    /**
     * The three GeneralCallback hooks have empty bodies, so calls through that interface have no
     * effect here.
     */
    override fun showProgress() {

    }

    override fun hideProgress() {

    }

    override fun hideKeyboard() {

    }

    fun getSafeLifecycleOwner(): LifecycleOwner {
        val current = Application.getInstance().mCurrentActivity
        // Prefer the current activity's lifecycle owner, otherwise fall back
        // to the process-wide lifecycle owner.
        return current?.getLifecycleOwner() ?: ProcessLifecycleOwner.get()
    }
    /**
     * Computed on each read, so it follows whichever activity is current at that moment rather
     * than the one present at first access.
     */
    @get:JvmName("safeLifecycleOwnerValue") val safeLifecycleOwner: LifecycleOwner get() = getSafeLifecycleOwner()

    @JvmField var isChatRequestDialogVisible = false
    var chatRequestDialogVisible by ::isChatRequestDialogVisible
    @JvmName("changeChatRequestDialogVisible") fun setChatRequestDialogVisible(visible: Boolean) { isChatRequestDialogVisible = visible }


    var isFeedbackSheetVisible = false
    /**
     * connectionDialogVisible and connectionDialog are set and cleared together; the handlers
     * reset both before building a new ConnectionRequestDialog.
     */
    var connectionDialogVisible = false
    var connectionDialog: ConnectionRequestDialog? = null
    /**
     * The chat request dialog on screen, if any; isChatRequestDialogVisible is kept alongside it
     * and both are cleared whenever it is dismissed here.
     */
    @JvmField var chatRequestDialog: ChatRequestDialogFragments? = null
    fun getChatRequestDialog() = chatRequestDialog
    fun setChatRequestDialog(dialog: ChatRequestDialogFragments?) { chatRequestDialog = dialog }
    /**
     * Events routed through handleSocketEvent; registerAllEvents and disconnect both walk this
     * list, so a name added here also needs a branch in handleSocketEvent or it is only logged as
     * unhandled.
     */
    private val commonEvents = listOf(
        "astro_online_status",
        "join_chat",
        "astro_new_chat_notifier",
        "end_room",
        "user_rejected_chat",
        "astro_confirm_status",
        "user_queue_status"
    )

// ---------------------------------
// CONNECT
// ---------------------------------

    fun connect(userId: String, astroId: String, actionType: String) {
        // Saved for reconnectIfNeeded; clearing isManuallyDisconnected lets drops on this new
        // connection trigger retries again.
        astrologerId = astroId
        talkType = actionType
        isManuallyDisconnected = false
        isToastShown = false

        // A null userdata fails the "user" check and takes the second branch, and a null token
        // shows up in the query as the text "null".
        connectionData = if (AppPreferencesHelper.getInstance().userdata?.user_type == "user") {
            "$userId&token=${AppPreferencesHelper.getInstance().userdata?.token}"
        } else {
            "$userId&typeUser=true&token=${AppPreferencesHelper.getInstance().userdata?.token}"

        }


        try {

            // The library's own reconnection is off, so the EVENT_DISCONNECT and
            // EVENT_CONNECT_ERROR handlers below and reconnectIfNeeded drive every retry; only the
            // WebSocket transport is used, with no polling fallback.
            val opts = IO.Options().apply {
                query = "user_id=$connectionData"
                transports = arrayOf(WebSocket.NAME)
                reconnection = false
            }

            // The log line shows only the user id, not the token carried in the query.
            log(TAG, "Connecting to ->   " + Api.SOCKET_URL + "?user_id=$userId")

            // Listeners are removed from the old instance before it closes, so its handlers do not
            // fire alongside the new socket's.
            if (socket?.connected() == true) {
                log(TAG, "Socket already connected, disconnecting first…")
                socket?.off()
                socket?.disconnect()
                socket?.close()
            }

            // IO.socket throws URISyntaxException for a malformed SOCKET_URL, which the catch
            // below logs; in that case socket keeps its previous value.
            socket = IO.socket(Api.SOCKET_URL, opts)

            this.currentUserId = userId

            socket?.off(Socket.EVENT_CONNECT)
            // Runs on every successful connect, so all listeners are re-registered after each
            // reconnect; each register function calls off before on, so listeners never stack.
            socket?.on(Socket.EVENT_CONNECT) {

                log(TAG, "✅ Socket connected with sid: -> ${socket?.id()} $currentUserId")

                registerCallEvents()

                registerCommonEvents()

                registerAllEvents()

                Coroutines.io { resetConnectionAfterDelay() }
            }
            // disconnect(true) sets isManuallyDisconnected before closing and removes this
            // listener, so only unrequested drops schedule a retry.
            socket?.on(Socket.EVENT_DISCONNECT) {

                log(TAG, "⚠️ Socket disconnected")

                if (!isManuallyDisconnected) reconnectIfNeeded()
            }
            socket?.on(Socket.EVENT_CONNECT_ERROR) { args ->
                log(TAG, "❌ Connection error: ${args.joinToString()}")
                if (!isManuallyDisconnected) reconnectIfNeeded()
            }

            socket?.connect()

        } catch (e: URISyntaxException) {
            log(TAG, "Invalid SOCKET_URL: ${e.message}")
        }
    }

    /**
     * Returns true if the top activity of any of the app's tasks is ActivityChatAstrologerUser,
     * comparing class names through ActivityManager.appTasks.
     */
    private fun isChatActivityRunning(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return activityManager.appTasks.any { task ->
            task.taskInfo.topActivity?.className == ActivityChatAstrologerUser::class.java.name
        }
    }

    // ---------------------------------
// EMIT AFTER CONNECTION (kundli details)
// ---------------------------------
    @Throws(JSONException::class)
    fun sendEventAfterConnection(userId1: String, astrologerId1: String?, actionType: String) {
        // Only accounts whose user_type is "user" send the kundli notification; for any other type
        // this method sends nothing.
        if (AppPreferencesHelper.getInstance().userdata?.user_type == "user") {
            val context = Application.getInstance().applicationContext

            val kundliMessage = AppPreferencesHelper.getInstance().getKundliMessage(context)
            // Missing kundli fields become empty strings, and the whole object is sent as a JSON
            // string inside "msg", so the receiver gets nested JSON as text.
            val msgJson = JSONObject().apply {
                put("name", kundliMessage?.name ?: "")
                put("kundli_Id", kundliMessage?.kundli_Id ?: "")
                put("gender", kundliMessage?.gender ?: "")
                put("dob", kundliMessage?.dob ?: "")
                put("birth_time", kundliMessage?.birth_time ?: "")
                put("birth_place", kundliMessage?.birth_place ?: "")
            }

            val jsonData = JSONObject().apply {
                put("user_id", userId1)
                put("astro_id", astrologerId1)
                // With no saved kundli message the value is null, and org.json's put with null
                // leaves the key out of the object.
                put("kundli_Id", kundliMessage?.kundli_Id)
                put("iskundli", true)
                put("type", "message")
                put("chat_by", "user")
                put("msg", msgJson.toString())
                put("action_type", actionType)
                // Sent as 1 or 0; a null astroDetail gives 0.
                put("is_offer_20Percent", if (AppPreferencesHelper.getInstance().astroDetail?.is_offer_20Percent() == true) 1 else 0)
                put("user_name", AppPreferencesHelper.getInstance().userdata?.name)
                put("astro_name", AppPreferencesHelper.getInstance().astroDetail?.name)
                put("astro_image_url", AppPreferencesHelper.getInstance().astroDetail?.profile)
                put("user_image_url", AppPreferencesHelper.getInstance().userdata?.image)
                put("token", AppPreferencesHelper.getInstance().userdata?.token)
            }
            // Goes through emit, so a disconnected socket parks this event until the next connect.
            emit("send_astro_notification", jsonData.toString())
        }
    }
    fun emitForHeartBeat(event: String, data: String, timeout: Long, callback: (Boolean, JSONObject?) -> Unit) {

        // A missing or disconnected socket reports failure at once and does not count as a missed
        // heartbeat.
        val socket = socket ?: run {

            callback(false, null)

            return
        }

        if (!socket.connected()) {
            callback(false, null)
            return
        }

        // A call made while another heartbeat is pending returns without invoking its callback, so
        // callers cannot rely on one callback per call.
        if (isHeartbeatInProgress) {
            log(TAG, "Heartbeat already running, skipping new one")
            return
        }

        isHeartbeatInProgress = true

        // Shared by the timeout and the ACK; whichever runs first sets it, and the other then does
        // nothing.
        var handled = false

        val handler = Handler(Looper.getMainLooper())

        // On timeout the miss count rises, for example 1/3 then 2/3; the third miss resets the
        // count to 0 and calls reconnectIfNeeded before reporting failure.
        val timeoutRunnable = Runnable {

            if (handled) return@Runnable

            handled = true

            isHeartbeatInProgress = false

            missedHeartbeatCount++

            log(TAG, "⚠️ Heartbeat missed ($missedHeartbeatCount/$MAX_HEARTBEAT_MISS)")

            if (missedHeartbeatCount >= MAX_HEARTBEAT_MISS) {

                log(TAG, "❌ Too many missed heartbeats → reconnecting socket")

                missedHeartbeatCount = 0

                reconnectIfNeeded()

            }

            callback(false, null)
        }

        handler.postDelayed(timeoutRunnable, timeout)

        // An ACK cancels the pending timeout and resets the miss count; the first ACK argument is
        // passed on only if it is a JSONObject, otherwise null.
        socket.emit(event, data, Ack { args ->

            if (handled) return@Ack

            handled = true

            isHeartbeatInProgress = false

            missedHeartbeatCount = 0

            handler.removeCallbacks(timeoutRunnable)

            val json = args.firstOrNull() as? JSONObject

            callback(true, json)
        })
    }
    fun emitForEndChat(event: String, data: String, timeout: Long, callback: (Boolean, JSONObject?) -> Unit) {

        log(TAG, "Emitting ACK event: $event | data: $data")

        try {
            log(TAG, "Emitting ACK event1: $event | data: $data")
            var handled = false
            val handler = Handler(Looper.getMainLooper())
            // Armed before anything is sent, so the caller gets callback(false, null) after
            // timeout ms if no ACK arrives, including when the emit stays parked.
            val timeoutRunnable = Runnable {
                if (!handled) {
                    handled = true
                    log("emitForEndChat timeout after ${timeout}ms", "emitForEndChat")
                    callback(false, null)
                }
            }
            handler.postDelayed(timeoutRunnable, timeout)
            log(TAG, "Emitting ACK event2: $event | data: $data")
            // Besides the socket emit, "end_chat" also starts endSessionToSocket with the payload
            // parsed by Gson; a parse failure is only logged and the emit still goes ahead.
            if (event == "end_chat") {
                log(TAG, "Emitting ACK event4: $event | data: $data")
                try {
                    val request = Gson().fromJson(data, RequestSessionPayload::class.java)
                    endSessionToSocket(request)
                } catch (e: Exception) {
                    log(TAG, "Emitting ACK event5: $event | data: $data")
                    log(TAG, "Emitting event from catch: $event | data: $data error: ${e}")
                }
            }

            // Both events start cancelChat whatever their status field holds, unlike emit, which
            // does so for astro_request_status only when status is false.
            if (event == "reject_chat_by_user" || event == "astro_request_status") {
                log(TAG, "Emitting ACK event4: $event | data: $data")
                try {
                    val request = Gson().fromJson(data, RequestSessionPayload::class.java)
                    cancelChat(request, event)
                } catch (e: Exception) {
                    log(TAG, "Emitting ACK event5: $event | data: $data")
                    log(TAG, "Emitting event from catch: $event | data: $data error: ${e}")
                }
            }
            // An ACK with no arguments counts as failure; otherwise the first argument is passed
            // on if it is a JSONObject.
            if (socket?.connected() == true) {
                socket?.emit(
                    event, data,
                    io.socket.client.Ack { args ->
                        if (handled) {
                            log("ACK received but callback already handled (duplicate).", "emitForEndChat")
                            return@Ack
                        }
                        handled = true
                        handler.removeCallbacks(timeoutRunnable)
                        if (args.isNotEmpty()) {
                            val json = args[0] as? JSONObject
                            callback(true, json)
                        } else {
                            callback(false, null)
                        }
                    }
                )
            } else {
                // Asks Application to connect and parks the emit; the timeout keeps running, so an
                // ACK that arrives after it fired finds handled set and is ignored.
                Application.getInstance().initSocketConnection()

                // Emit once the socket is connected again
                val parked = onConnectedCallback
                onConnectedCallback = {
                    onConnectedCallback = null
                    parked?.invoke()

                    socket?.emit(
                        event, data,
                        io.socket.client.Ack { args ->
                            if (handled) {
                                log("ACK received but callback already handled (duplicate).", "emitForEndChat")
                                return@Ack
                            }
                            handled = true
                            handler.removeCallbacks(timeoutRunnable)
                            if (args.isNotEmpty()) {
                                val json = args[0] as? JSONObject
                                callback(true, json)
                            } else {
                                callback(false, null)
                            }
                        }
                    )

                }
            }
        } catch (e: Exception) {
            // Exceptions while building or sending report failure straight away.
            e.printStackTrace()
            callback(false, null)
        }
    }

    fun registerAllEvents() {

        val currentTime = SystemClock.uptimeMillis()
        log(TAG, "Registering all events safely at $currentTime")
        // With no socket nothing is registered; connect calls this from its connect handler, once
        // the socket exists.
        val localSocket = socket ?: return
        // All handlers are removed before any is added, so calling this again after a reconnect
        // leaves one handler per event.
        for (event in commonEvents) {
            localSocket.off(event)
        }
        for (event in commonEvents) {
            localSocket.on(event) { args ->
                handleSocketEvent(event, args)
            }
        }
        log(TAG, "All socket events registered fresh")
    }
    private fun handleSocketEvent(event: String, args: Array<Any>) {
        try {

            // An event with no arguments throws here and is caught by the outer catch, which only
            // logs it.
            val raw = args[0]

            log(TAG, "Event: $event | rawData = $raw")

            // Payloads are normalised to one JSONObject: an array gives its first element, a
            // string is trimmed and parsed, so "[{\"a\":1}]" becomes {"a":1}, and any other type
            // is dropped.
            val json: JSONObject = when (raw) {
                is JSONObject -> raw
                is JSONArray -> raw.getJSONObject(0)
                is String -> {
                    val cleaned = raw.trim()
                    if (cleaned.startsWith("[")) JSONArray(cleaned).getJSONObject(0)
                    else JSONObject(cleaned)
                }
                else -> return
            }

            // If the current activity is not an AppCompatActivity every event is dropped,
            // including those whose branch does not use the activity.
            val currentActivity =
                Application.getInstance().currentActivity as? AppCompatActivity ?: return

            when (event) {

//------------------------------------------------------------------
// astro_online_status
//------------------------------------------------------------------

                "astro_online_status" -> {
                   doAstroOnlineStatusListen(json)
                }

//------------------------------------------------------------------
// astro_new_chat_notifier
//------------------------------------------------------------------

                "astro_new_chat_notifier" -> {

                    // Call API to check current session
                    Application.getInstance().checkCurrentSession(
                        action = "request",
                        by = "by socket event"
                    )
                }

//------------------------------------------------------------------
// user_queue_status
//------------------------------------------------------------------

                "user_queue_status" -> {

                    // The old dialog reference is cleared and a new dialog is built for each queue
                    // update.
                    connectionDialogVisible = false
                    connectionDialog = null

                    val astro_id = json.optString("astro_id")
                    val action_type = json.optString("action_type")
                    val msg = json.optString("msg")
                    val join_time = json.optString("join_time")
                    val status = json.optString("status")

                    connectionDialogVisible = true

                    connectionDialog = ConnectionRequestDialog()

                    // Built with an empty message and an onCancel that clears both fields; the
                    // server's message, status, room and join time reach the dialog through
                    // updateUI below.
                    connectionDialog?.setData(
                        astrologerId = astro_id,
                        actionType = action_type,
                        msg = ""
                    ) {
                        connectionDialogVisible = false
                        connectionDialog = null
                    }

                    val activity = Application.getInstance().currentActivity as? AppCompatActivity ?: return

                    connectionDialog?.show(
                        activity.supportFragmentManager,
                        "ConnectionRequest"
                    )

                    connectionDialog?.updateUI(
                        status = status,
                        message = msg,
                        roomKey = json.optString("room"),
                        actionType = action_type,
                        joinTime = join_time
                    )
                }

//------------------------------------------------------------------
// join_chat
//------------------------------------------------------------------

                "join_chat" -> {
                    doJoinChatListen(json)
                }

//------------------------------------------------------------------
// astro_confirm_status
//------------------------------------------------------------------

                "astro_confirm_status" -> {

                    doAfterAstroConfrimStatus(json)

                }
//------------------------------------------------------------------
// user_rejected_chat
//------------------------------------------------------------------

                "user_rejected_chat" -> {

                    // Only status decides the branch below; user_name, user_image and msg are read
                    // but not used.
                    val user_id = json.optString("user_id")
                    val astro_id = json.optString("astro_id")
                    val user_name = json.optString("user_name")
                    val user_image = json.optString("user_image")
                    val msg = json.optString("msg")
                    val status = json.optString("status")

                    // Any status other than "true", ignoring case, sends code 4 to the astrologer
                    // dashboard and logs the session with the user, astro and status.
                    if (!status.equals("true", true)) {
                        onDashboardAstroUpdate?.invoke(false, 4)

                        val param1 = JSONObject().apply {
                            put("user_id", user_id)
                            put("astro_id", astro_id)
                            put("status", status)
                        }

                        updateCurrentSessionApi("", param1)
                    }


                    (currentActivity as? DashboardAstroActivity)?.commonDialog?.dismiss()
                    // This check is case-sensitive, so "TRUE" skips both this branch and the one
                    // above and falls through to the ringtone stop and dialog dismissal after it.
                    if (status == "true") {

                        val top = Application.getInstance().currentActivity as? AppCompatActivity

                        top?.runOnUiThread {
                            RingtonePlayer.stopRingtone("10")
                        }
                        // Finishes the incoming call screen and dismisses the tagged chat request
                        // dialog with state loss allowed, so the flag is cleared even after
                        // onSaveInstanceState.
                        if (top is IncomingCallActivity) {
                            top.finish()
                        }
                        // Dismiss ChatRequestDialog if available
                        if (top != null) {

                            val fragmentManager = top.supportFragmentManager
                            val oldFragment = fragmentManager.findFragmentByTag("ChatRequestDialog")
                            (oldFragment as? ChatRequestDialogFragments)?.let { dialog ->
                                top.runOnUiThread {
                                    dialog.dismissAllowingStateLoss()
                                    isChatRequestDialogVisible = false
                                }
                            }

                        }
                        return
                    }

                    // Any other status value stops the ringtone and dismisses the tagged dialog
                    // without touching isChatRequestDialogVisible.
                    val top = Application.getInstance().currentActivity as? AppCompatActivity
                    top?.runOnUiThread {
                        RingtonePlayer.stopRingtone("11")

                    }
                    if (top != null) {
                        val fragment = top.supportFragmentManager.findFragmentByTag("ChatRequestDialog") as? ChatRequestDialogFragments
                        fragment?.dismiss()

                    }

                }

//------------------------------------------------------------------
// end_room
//------------------------------------------------------------------

                "end_room" -> {

                    // The stored chat request dialog is dismissed and cleared before the payload
                    // is read, and the flag is cleared even when no dialog was stored.
                    this@SocketManager.chatRequestDialog?.run {
                        this@SocketManager.isChatRequestDialogVisible = false
                        dismiss()
                        this@SocketManager.chatRequestDialog = null
                    }
                    this@SocketManager.isChatRequestDialogVisible = false

                    val user_id = json.optString("user_id")

                    val astro_id = json.optString("astro_id")

                    val user_name = json.optString("user_name")

                    val user_image = json.optString("user_image")

                    val action = json.optString("action")

                    val room = json.optString("room")

                    val endby = json.optString("end_by")

                    // optBoolean gives false for a missing key and also accepts the string "true".
                    val status = json.optBoolean("status")

                    val top = Application.getInstance().currentActivity

                    // Converts the payload to a map for the "End Call" CleverTap event; if Gson
                    // does not produce a JSON object, the text is stored under "value".
                    val map: HashMap<String, Any?> =

                        when (val element = Gson().toJsonTree(json)) {

                            is JsonObject -> RSAUtil.asMapData(element)
                            else -> hashMapOf("value" to element.toString())

                        }

                    CleverTapEvent.fireCleverTapEvent("End Call", map.toMutableMap() as HashMap<String, Any>)

                    // When status is false, a user chat screen not opened from history, an
                    // astrologer chat screen or a video screen is finished at once with result 202
                    // and the room.
                    if(!status){
                    if (top is ActivityChatAstrologerUser && !top.isComingFromHistory()) {
                        Intent().apply {
                            putExtra("room", room)
                            top.setResult(202, this)

                            top.finish()
                        }

                    } else if (top is ActivityChatAstrologer || top is VideoChatActivity) {
                        Intent().apply {

                            putExtra("room", room)

                            putExtra("end_by", endby)

                            top.setResult(202, this)
                            top.finish()
                        }

                    }
                    }
                    // Runs whatever the status: on the UI thread it stops the timer and ringtone,
                    // sends dashboard codes and finishes the screen with result 202, the room and
                    // end_by.
                    if (top is ActivityChatAstrologerUser && !top.isComingFromHistory()) {

                        top.runOnUiThread {

                            RingtonePlayer.stopRingtone("7")

                            top.mViewModel?.stopOnlineTimer()

                            onDashboardUpdate?.invoke(false, null, 3)

                            this@SocketManager.onDashboardAstroUpdate?.invoke(false, 2)

                            Intent().apply {

                                putExtra("room", room)

                                putExtra("end_by", endby)

                                top.setResult(202, this)

                                top.finish()

                            }

                        }

                    } else if (top is ActivityChatAstrologer || top is VideoChatActivity) {

                        (top as BaseActivity<*, *>).runOnUiThread {

                            // The astrologer chat screen stops its own timer, while the video
                            // screen stops its view model's timer and its ringtone.
                            if (top is ActivityChatAstrologer) {

                                top.stopOnlineTimer()

                            } else if(top is VideoChatActivity){
                                top.mViewModel?.stopOnlineTimer()
                                RingtonePlayer.stopRingtone("8")
                            }

                            onDashboardUpdate?.invoke(false, null, 5)

                            Intent().apply {

                                putExtra("room", room)

                                putExtra("end_by", endby)

                                log(
                                    "FULL_AUDIO8",

                                    "file -> $endby $room " + " " + top.localClassName

                                )

                                top.setResult(202, this)

                                top.finish()
                            }

                        }

                    } else {

                        log(TAG, "No active chat activity found to close")

                        // With no chat or video screen on top, only code 6 is sent to the user
                        // dashboard.
                        onDashboardUpdate?.invoke(false, null, 6)  // not chat/video screen

                    }
                    // Dismissal is posted to the top activity's UI thread, so it runs only when a
                    // current activity exists; the finally block clears the flag and reference
                    // even if dismissing throws.
                    this@SocketManager.chatRequestDialog?.run {

                        top?.runOnUiThread {

                            try {
                                dismissAllowingStateLoss()
                                RingtonePlayer.stopRingtone("9")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            } finally {

                                this@SocketManager.isChatRequestDialogVisible = false
                                this@SocketManager.chatRequestDialog?.dismiss()
                                chatRequestDialog = null

                            }

                        }

                    }


                    // Only the "ended" action sends code 3 to both dashboard listeners.
                    if (action == "ended") {

                        onDashboardAstroUpdate?.invoke(false, 3)

                        onDashboardUpdate?.invoke(false, null, 3)
                    }

                    val param1 = JSONObject().apply {

                        put("user_id", user_id)

                        put("astro_id", astro_id)

                        put("action", action)

                        put("user_name", user_name)

                        put("user_image", user_image)

                    }

                    // Every end_room event is logged to the session API with the ids, action and
                    // user details.
                    updateCurrentSessionApi("", param1)
                }

//------------------------------------------------------------------
                else -> log(TAG, "Unhandled event: $event | data: $json")
            }

        } catch (e: Exception) {
            e.printStackTrace()
            log(TAG, "Error parsing $event: ${e.message}")
        }
    }

    fun doJoinChatListen(response : JSONObject){
        // The timer is cancelled before the screen check, so it stops even when a chat or video
        // screen is already open.
        Timer3Min.getInstance().cancelTimer()
        if (isChatOrVideoScreenOpen()) {
            log(TAG, "Chat/Video screen already open. Skipping ASTRO_ONLINE dialog.")
            return
        }
        // Both dialogs are dismissed before the session is checked, so a joined chat does not
        // leave a request dialog on screen.
        connectionDialog?.safeDismiss()
        chatRequestDialog?.safeDismiss()
        log(TAG, "join_chat response = $response ")
        Application.getInstance().checkCurrentSession(
            action = "direct",
            by = "5"
        )

    }

    fun doAstroOnlineStatusListen(response : JSONObject){
        if (isChatOrVideoScreenOpen()) {
            log(TAG, "Chat/Video screen already open. Skipping ASTRO_ONLINE dialog.")
            return
        }

        // Any ConnectionRequestDialog left from an earlier event is dismissed and cleared before
        // the status is read.
        if (connectionDialog != null) {
            connectionDialog?.dismiss()
            connectionDialogVisible = false
            connectionDialog = null
        }

        val astroId = response.optString("astro_id")
        val rawStatus: Any? = response.opt("status")
        val msg = response.optString("msg")
        val actionType = response.optString("action_type")

        // Accepts a Boolean, the string "true" in any case, or the Int 1; anything else, such as a
        // missing key, "1" or 1.0, counts as offline and shows nothing.
        val astrologerOnline = when (rawStatus) {
            is Boolean -> rawStatus
            is String -> rawStatus.equals("true", true)
            is Int -> rawStatus == 1
            else -> false
        }

        log(TAG, "Astro $astroId online=$astrologerOnline")

        if (astrologerOnline) {

            val currentActivity =
                Application.getInstance().currentActivity

            if (currentActivity is AppCompatActivity && currentActivity !is ActivityChatAstrologerUser && currentActivity !is VideoChatActivity
            ) {
                // The dialog is built and assigned inside the UI-thread runnable, so
                // connectionDialog may still be null when this method returns.
                currentActivity.runOnUiThread {

                    connectionDialog =
                        ConnectionRequestDialog().apply {

                            setData(
                                astrologerId = astroId,
                                actionType = actionType,
                                msg = msg,
                                onCancel = {
                                    try {
                                        // Cancelling hides the connected-astrologer layout when
                                        // the dialog was shown over DashboardActivity; failures
                                        // are only logged.
                                        if (currentActivity is DashboardActivity){
                                            currentActivity.mBinding?.container?.connectedAstroLayout?.visibility=View.GONE
                                        }
                                    } catch (e: Exception) {
                                        log(TAG, "Failed to hide connectedAstroLayout: $e")
                                    }
                                }
                            )
                        }

                    connectionDialog?.show(
                        currentActivity.supportFragmentManager,
                        "ConnectionRequest"
                    )
                }
            } else {
                log(
                    TAG,
                    "Skipping dialog: either current activity is null or ChatAstrologerActivity"
                )
            }
        }
    }

    fun doAstroNewChatNotifier(response : JSONObject){
        try {
            if (isChatOrVideoScreenOpen()) {
                log(TAG, "Chat/Video screen already open. Skipping ASTRO_ONLINE dialog.")
                return
            }

            val user_id = response.optString("user_id")

            val astro_id = response.optString("astro_id")

            val action_type = response.optString("action_type")


            val user_name = response.optString("user_name")

            val user_image = response.optString("user_image")

            val user_image_url = response.optString("user_image_url")

            val topActivity = Application.getInstance().currentActivity
            // Because && binds tighter than ||, this reads: a non-null, non-finishing activity
            // that is not VideoChatActivity, or an ActivityChatAstrologer not opened from history.
            if ((topActivity != null && !topActivity.isFinishing) && topActivity !is VideoChatActivity ||
                (topActivity != null && topActivity is ActivityChatAstrologer && !topActivity.isComingFromHistory)
            ) {

                this.isChatRequestDialogVisible = false

                chatRequestDialog?.safeDismiss()

                this.chatRequestDialog = null

                // user_image is used when present, otherwise user_image_url.
                val finalUserImage = if (user_image.isNotEmpty()) user_image else user_image_url

                // fromSocket true makes showAcceptPopUp wait 600 ms instead of 100 ms; any
                // exception in this method is ignored.
                showAcceptPopUp(
                    UserInfoModel(
                        user_id = user_id,
                        astro_id = astro_id,
                        action_type = action_type,
                        user_name = user_name,
                        user_image = finalUserImage
                    ),
                    topActivity,
                    true
                )
            }
        } catch (_: Exception) { }
    }

    fun doAfterAstroConfrimStatus(response : JSONObject){

        try {

            if (isChatOrVideoScreenOpen()) {
                log(TAG, "Chat/Video screen already open. Skipping ASTRO_ONLINE dialog.")
                return
            }

            val action_type = response.optString("action_type")

            val request_time = response.optString("join_time")

            val user_id = response.optString("user_id")

            val astro_id = response.optString("astro_id")

            val kundli_id = response.optString("kundli_id")

            val user_name = response.optString("user_name")

            val user_image = response.optString("user_image")

            val status = response.optString("status")

            val msg = response.optString("msg")

            val room = response.optString("room")

            // The earlier connection dialog is dismissed and cleared before either branch, so only
            // the dialog built below stays on screen.
            connectionDialog?.safeDismiss()

            connectionDialogVisible = false

            connectionDialog = null

            log(
                TAG,

                "astro_confirm_status: user=$user_name, astro=$astro_id, status=$status, room=$room" +

                        " kundliid $kundli_id"

            )

            // With no AppCompatActivity on top, nothing is shown, no session is logged and the
            // false-status cleanup below is skipped.
            val currentActivity =
                Application.getInstance().currentActivity
                        as? AppCompatActivity ?: return

            // The dialog work is posted to the main looper; the status check after this block runs
            // on the calling thread right after posting, not inside the posted block.
            Handler(Looper.getMainLooper()).post {

                // A status other than "true" shows a waiting ConnectionRequestDialog; cancelling
                // it asks Application to check the session again and clears the dialog fields.
                if (!status.equals("true", true)) {

                    connectionDialogVisible = true

                    connectionDialog = ConnectionRequestDialog().apply {

                        setData(
                            astrologerId = astro_id,
                            actionType = action_type,
                            msg = "",
                            onCancel = {
                                Application.getInstance().checkCurrentSession(
                                    action = "direct",
                                    by = "6"
                                )
                                connectionDialogVisible = false
                                connectionDialog?.safeDismiss()
                                connectionDialog = null
                            }
                        )
                    }
                    val fragmentManager = currentActivity.supportFragmentManager
                    currentActivity.runOnUiThread {
                        try {
                            // After onSaveInstanceState, show() would throw, so the dialog is
                            // added through a transaction committed with state loss allowed.
                            if (!fragmentManager.isStateSaved) {
                                connectionDialog?.show(fragmentManager, "ConnectionRequest")
                            } else {
                                fragmentManager.beginTransaction()
                                    .add(connectionDialog!!, "ConnectionRequest")
                                    .commitAllowingStateLoss()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Status, message, room, action type and join time are passed to the dialog
                    // right after its show is scheduled.
                    connectionDialog?.updateUI(
                        status = status,
                        message = msg,
                        roomKey = room,
                        actionType = action_type,
                        joinTime = request_time
                    )

                } else {

                    // A "true" status rings and replaces any visible chat request dialog, clearing
                    // the flag and reference in finally even if dismissing throws.
                    RingtonePlayer.playRingtone(currentActivity)

                    if (isChatRequestDialogVisible && chatRequestDialog != null) {
                        try {
                            currentActivity.runOnUiThread {
                                chatRequestDialog?.dismissAllowingStateLoss()
                                log(TAG, "Existing chat dialog dismissed before showing new one.")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            isChatRequestDialogVisible = false
                            chatRequestDialog = null
                        }
                    }

                    isChatRequestDialogVisible = true

                    val bundle = Bundle()
                    chatRequestDialog = ChatRequestDialogFragments()
                    // astroDetail may be null; each read uses ?. and falls back to an empty
                    // string.
                    AppPreferencesHelper.getInstance().astroDetail.let { user ->

                        log(
                            "AppPreferencesHelper",
                            Gson().toJson(user?.profile).toString()
                        )

                        bundle.run {
                            putString("user_name", user?.name ?: "")
                            putString("user_image_url", user?.profile ?: "")
                            putString("action_type", action_type)
                            putString("user_image_url", "")
                            putString("msg", msg)
                            // join_time is a whole-number string such as "120". optString
                            // yields "" when the key is missing; a missing or non-numeric
                            // value gives 0.
                            putLong("time", request_time.toLongOrNull() ?: 0L)
                        }
                    }
                    chatRequestDialog?.arguments = bundle

                    // The listener gets the activity, action type, room, astro id and user id from
                    // this event.
                    chatRequestDialog?.setChatRequestListener(
                        AstroConfirmChatListener(
                            currentActivity, action_type, room, astro_id, user_id
                        )
                    )
                    val fragmentManager = currentActivity.supportFragmentManager

                    currentActivity.runOnUiThread {
                        try {
                            if (!fragmentManager.isStateSaved) {
                                chatRequestDialog?.show(fragmentManager, "ChatRequestDialog")
                            } else {
                                fragmentManager.beginTransaction()
                                    .add(chatRequestDialog!!, "ChatRequestDialog")
                                    .commitAllowingStateLoss()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    chatRequestDialog?.dialog?.setOnDismissListener {
                        isChatRequestDialogVisible = false
                        chatRequestDialog = null
                    }
                }

                // Built from the saved user and astrologer profiles plus this event's room, action
                // type and user id, and sent for both status values.
                val param = JSONObject().apply {
                    put("user_name", AppPreferencesHelper.getInstance().userdata?.name)
                    put("astro_name", AppPreferencesHelper.getInstance().astroDetail?.name)
                    put("astro_image", AppPreferencesHelper.getInstance().astroDetail?.profile)
                    put("room", room)
                    put("action_type", action_type)
                    put("astro_id", AppPreferencesHelper.getInstance().astroDetail?.get_id())
                    put("user_id", user_id)
                    put("user_image", AppPreferencesHelper.getInstance().userdata?.image)

                }

                // String.toBoolean is true only for "true" in any case, so any other status sends
                // false with code 4.
                onDashboardUpdate?.invoke(status.toBoolean(), param, 4)

                // Finally call updateCurrentSessionApi with param object only
                updateCurrentSessionApi("", param)

            }
            // A "false" status whose message contains "No session available right now" dismisses a
            // visible chat request dialog and stops ringtone "6" on the UI thread.
            if (status.equals("false", true)) {

                if (msg.contains("No session available right now", ignoreCase = true)) {

                    chatRequestDialog?.let { dialog ->

                        if (isChatRequestDialogVisible) {

                            currentActivity.runOnUiThread {
                                try {
                                    if (dialog.dialog?.isShowing == true) {
                                        dialog.dismissAllowingStateLoss()
                                    }
                                    RingtonePlayer.stopRingtone("6")

                                } catch (e: Exception) {
                                    e.printStackTrace()
                                } finally {
                                    isChatRequestDialogVisible = false
                                    chatRequestDialog = null
                                }
                            }
                        }
                    }

                }

            }


        } catch (e: Exception) {
        }
    }

    fun emit(event: String, data: String) {

        log(TAG, "emit start: $event | data: $data")
        Application.getInstance()
        val isConnected = socket?.connected() == true
        // Non-JSON data is wrapped as {"data": data} only for the status check below; the original
        // string is what gets sent.
        val jsonData = try {
            JSONObject(data)

        } catch (e: Exception) {
            JSONObject().put("data", data)
        }


        // "end_chat" also starts endSessionToSocket with the payload parsed by Gson; a parse
        // failure is logged and the emit still goes ahead.
        if (event == "end_chat") {
            try {
                val request = Gson().fromJson(data, RequestSessionPayload::class.java)
                endSessionToSocket(request)
            } catch (e: Exception) {
                log(TAG, "Emitting event from catch: $event | data: $data error: ${e}")
            }
        }

        // astro_request_status with status false or missing, and every reject_chat_by_user, also
        // cancel the chat; for example {"status":true} sends the event without cancelling.
        if ((event == "astro_request_status" && !jsonData.optBoolean("status")) || event == "reject_chat_by_user") {
            try {
                val request = Gson().fromJson(data, RequestSessionPayload::class.java)
                cancelChat(request, event)
            } catch (e: Exception) {
                log(TAG, "Emitting event from catch: $event | data: $data error: ${e}")
            }
        }
        // While disconnected, the event is not sent now. A connection is started, and the emit is
        // parked in onConnectedCallback, after any emit parked there before, and runs only if that
        // callback is invoked.
        if (isConnected) {
            // The connected check was taken on entry, so a socket that drops after that point
            // still receives the emit directly.
            log(TAG, "Emitting event: $event | data: $data")
            getSocket()?.emit(event, data)

        } else {

            Application.getInstance().initSocketConnection()

            // Emit once the socket is connected again
            val parked = onConnectedCallback
            onConnectedCallback = {
                onConnectedCallback = null
                parked?.invoke()
                getSocket()?.emit(event, data)
            }
        }

        try {
            // "start_astro_chat" also fires the CleverTap "Start Call" event with the data as a
            // map; failures there are ignored and do not affect the emit.
            if (event == "start_astro_chat") {
                val map = RSAUtil.toJsonMap(data)
                CleverTapEvent.fireCleverTapEvent("Start Call", map as HashMap<String, Any>)
            }
        } catch (e: Exception) {

        }
    }

    fun cancelChat(params: RequestSessionPayload, event: String = "") {
        log(TAG, "cancelChat api enter: ${event} ")
        // Each call starts a new coroutine scope on the Main dispatcher, not tied to any screen's
        // lifecycle, so leaving the screen does not cancel the request.
        CoroutineScope(Dispatchers.Main).launch {
            cancelChatRequest(params, event)
        }
    }

    fun endSessionToSocket(params: RequestSessionPayload) {
        CoroutineScope(Dispatchers.Main).launch {
            endSessionOnSocket(params)
        }
    }

    /**
     * Sends queued events in insertion order without ACKs, only while connected; otherwise the
     * queue is kept for a later call.
     */
    fun flushPendingEvents() {
        if (pendingEvents.isEmpty()) return

        socket?.let { s ->
            if (s.connected()) {
                log(TAG, "Flushing ${pendingEvents.size} pending socket events…")
                pendingEvents.forEach { (event, data) ->
                    log(TAG, "Sending pending event: $event")
                    s.emit(event, data)
                }
                // Two hundred ms after flushing, code 7 goes to the user dashboard and {"flushed":
                // true} is logged; the queue is cleared right away, before this delayed block
                // runs.
                Handler(Looper.getMainLooper()).postDelayed({
                    onDashboardUpdate?.invoke(false, null, 7)
                    val param1 = JSONObject().apply {
                        put("flushed", true)
                    }
                    updateCurrentSessionApi("", param1)
                }, 200)
                pendingEvents.clear()
            }
        }
    }

    private fun reconnectIfNeeded() {
        if (isReconnecting || isManuallyDisconnected) return
        isReconnecting = true



        // Waits 2000 ms, then checks again: a socket that reconnected in the meantime, or a manual
        // disconnect, cancels the retry.
        Handler(Looper.getMainLooper()).postDelayed({

            val shouldReconnect = socket?.connected() != true && !isManuallyDisconnected

            if (shouldReconnect) {
                log(TAG, "🔄 Attempting to reconnect socket…")
                val u = currentUserId ?: return@postDelayed
                val a = astrologerId ?: return@postDelayed
                val t = talkType ?: return@postDelayed
                // Needs the user id, astrologer id and talk type saved by connect; reconnect
                // itself goes through Application rather than calling connect.
                reconnect(u, a, t)
            }

            isReconnecting = false
        }, 2000) // wait before retry
    }

    fun getSocket(): Socket? = socket

    /**
     * False when no socket exists, as well as when the socket is not connected.
     */
    fun isConnected() = socket?.connected() == true


    fun sendChatStatus(
        userId: String,
        astroId: String,
        userName: String,
        userImage: String,
        status: Boolean,
        actionType: String
    ) {

        // The astro name and image come from the signed-in account's own userdata, and the status
        // is sent as a JSON boolean.
        val param = JSONObject().apply {
            put("user_id", userId)
            put("astro_id", astroId)
            put("user_name", userName)
            put("action_type", actionType)
            put("user_image", userImage)
            put("status", status)
            put(
                "astro_image_url",
                AppPreferencesHelper.getInstance().userdata?.image
            )
            put(
                "astro_name",
                AppPreferencesHelper.getInstance().userdata?.name
            )
            put(
                "token",
                AppPreferencesHelper.getInstance().userdata?.token
            )


        }


        // The request goes through Application's session check with "astro_request_status" and the
        // JSON text, not straight out on the socket.
        Application.getInstance()
            .checkCurrentSession("astro_request_status", param.toString())
    }


    fun disconnect(clearPending: Boolean = true) {
        try {
            if (clearPending) pendingEvents.clear()
            // true marks the disconnect as intended and blocks automatic retries; reconnect passes
            // false, which keeps the queue and leaves retries allowed.
            isManuallyDisconnected = clearPending

            socket?.let { s ->
                log(TAG, "Disconnecting socket safely...")
                // Remove all registered event listeners
                for (event in commonEvents) {
                    s.off(event)
                }
                // Removing every listener, including the disconnect and error handlers, stops the
                // disconnect below from scheduling a retry.
                s.off() // Remove all listeners
                s.disconnect()
                s.close()
            }
            // With the socket null, later emits find it disconnected and park themselves until the
            // next connect.
            socket = null
            isFirstConnect = true
            log(TAG, "Socket disconnected (clearPending=$clearPending)")
        } catch (e: Exception) {
            log(TAG, "Exception in disconnect: ${e.message}")
        }
    }

    /**
     * A no-argument overload for callers that cannot use Kotlin default arguments; it performs the
     * same intended disconnect.
     */
    fun disconnect() = disconnect(clearPending = true)

    // Reconnect explicitly
    fun reconnect(userId: String, astroId: String, type: String) {
        log(TAG, "🔄 Reconnecting socket… $userId $astroId $type")
        // Keeps pending events and allows retries, then asks Application to start a new connection
        // instead of calling connect here.
        disconnect(false)
        isFirstConnect = false
        Application.getInstance().initSocketConnection()

    }


    // Register socket listeners safely
    private fun registerCallEvents() {
        // "is_front_camera_new" is listened for, while actionEmit sends "is_front_camera"; the
        // listener maps it to onActionChange.
        val call_events = listOf("signal", "created", "ready", "joined", "is_front_camera_new")
        call_events.forEach { event ->
            socket?.off(event)
            // Events with no arguments are only logged; otherwise the first argument goes to
            // handleCallEvent.
            socket?.on(event) { args ->
                if (args.isNotEmpty()) {
                    val body = args[0]
                    log(TAG, "Listen: $event -> $body")
                    handleCallEvent(event, body)
                } else {
                    log(TAG, "Listen: $event -> body empty")
                }
            }
        }
    }

    private fun registerCommonEvents() {
        // The common events take the same path as the call events: handlers are replaced, and the
        // first argument goes to handleCommonEvent.
        val common_events =
            listOf("offline_candidate", "new_message", "chat_reconnect_history", "talk_time")
        common_events.forEach { event ->
            socket?.off(event)
            socket?.on(event) { args ->
                if (args.isNotEmpty()) {
                    val body = args[0]
                    log(TAG, "Listen: $event -> $body")
                    handleCommonEvent(event, body)
                } else {
                    log(TAG, "Listen: $event -> body empty")
                }
            }
        }
    }

    // Event routing
    private fun handleCallEvent(event: String, data: Any) {
        // Strings are parsed into a JSONObject and other types are dropped; parse errors are
        // logged, and event names with no branch are ignored.
        try {
            val json = when (data) {
                is JSONObject -> data
                is String -> JSONObject(data)
                else -> return
            }

            when (event) {
                "joined" ->
                    CallSignalingListener?.onJoinedReceived(json)

                "signal" ->
                    CallSignalingListener?.onSignalReceived(json)

                "ready" ->
                    CallSignalingListener?.onReadyReceived(json)

                "is_front_camera_new" ->
                    CallSignalingListener?.onActionChange(json)

                "created" ->
                    CallSignalingListener?.onCreatedReceived(json)

            }
        } catch (e: Exception) {
            log(TAG, "Error parsing $event: ${e.message}")
        }
    }

    private fun handleCommonEvent(event: String, data: Any) {
        try {
            val json = when (data) {
                is JSONObject -> data
                is String -> JSONObject(data)
                else -> return
            }

            when (event) {
                "offline_candidate" ->
                    CommonSignalingListener?.onOfflineCandidates(json)

                "talk_time" ->
                    CommonSignalingListener?.onTimeReceived(json)

                "chat_reconnect_history" -> {
                    // A missing status counts as false, so a payload with no status whose message
                    // contains "Session has already ended" also closes the screen.
                    val success = json.optBoolean("status", false)
                    val message = json.optString("message", "")
                    val room=   json.optString("room", "")
                    // Session ended message filter
                    if (!success && message.contains("Session has already ended")) {
                        // On the UI thread, the top chat or video screen is finished with result
                        // 202 and the room, and the history is not passed on to the listener.
                        Utils.runOnUiThread {
                            val top = Application.getInstance().currentActivity
                            val param1 = Intent().apply {
                                putExtra("room", room)
                            }
                            log("FULL_AUDIO001", com.google.gson.Gson().toJson(param1.extras?.getString("room")))
                            if (isChatOrVideoScreenOpen()) {
                                top?.setResult(202, param1)
                                top?.finish()
                            }
                        }
                        return
                    }
                    CommonSignalingListener?.onChatHistory(json)
                }

                "new_message" -> {
                    val success = json.optBoolean("status", false)
                    val message = json.optString("message", "")
                    val room=   json.optString("room", "")
                    // Same session-ended check as for history; otherwise the message goes to
                    // onNewMessage.
                    if (!success && message.contains("Session has already ended")) {
                        Utils.runOnUiThread {
                            val top = Application.getInstance().currentActivity
                            val param1 = Intent().apply {
                                putExtra("room", room)
                            }
                            if (isChatOrVideoScreenOpen()) {
                                top?.setResult(202, param1)
                                top?.finish()
                            }
                        }
                        return
                    }
                    CommonSignalingListener?.onNewMessage(json)
                }
            }
        } catch (e: Exception) {
            log(TAG, "Error parsing $event: ${e.message}")
        }
    }


// -------------------------------
// Join room
// -------------------------------

    fun joinRoom(roomId: String) {

        // Joins the call room with the saved token and user id, through emit, so it is parked
        // while disconnected.
        val json = JSONObject().apply {
            put("room", roomId)
            put("token", AppPreferencesHelper.getInstance().userdata?.token)
            put("user_id", AppPreferencesHelper.getInstance().userdata?.user_id)
        }
        emit("join_call", json.toString())
    }

    fun timeEvent(
        roomId: String, model: BaseViewModel, totalMinutes: Double?,
        actionType: String
    ) {



        // A null totalMinutes leaves duration_minutes out of the object, because org.json's put
        // with null removes the key.
        val jsonTime = JSONObject().apply {
            put("room", roomId)
            put("user_id", model.pref.userdata?.user_id ?: "")
            put("token", model.pref.userdata?.token ?: "")
            put("astro_id", model.pref.astroDetail?.get_id() ?: "")
            put("action_type", actionType)
            put("duration_minutes", totalMinutes)
        }
        emit("time_increase", jsonTime.toString())
    }

// -------------------------------
// Send message
// -------------------------------

    @Throws(JSONException::class)
    fun sendMessage(
        messageText: String? = "",
        roomId: String,
        chatId: String,
        isKundli: Boolean ? = false,
        msgType: String = "message",
        imageUri: String? = null
    ) {
        // With no saved userdata, nothing is sent.
        val data = AppPreferencesHelper.getInstance().userdata ?: return

        // Type "message" sends the text, any other type sends imageUri; a null value in either
        // case sends an empty string.
        val msg = if (msgType == "message") {
            messageText ?: ""
        } else {
            imageUri ?: ""
        }
        val jsonData = JSONObject().apply {
            put("user_name", data.name)
            put("room", roomId)
            put("user_id", data.get_id())
            put("chat_id", chatId)
            put("iskundli", isKundli)
            put("type", msgType)
            put("chat_by", data.user_type)
            put("msg", msg)
            put("token", data.token)
        }


        emit("message", jsonData.toString())

    }


// -------------------------------
// Action emit
// -------------------------------

    fun actionEmit(
        room: String, actionValue: Boolean, sendUserId: String,
        actionType: String, token: String
    ): Unit {
        // The camera flag goes out as "is_front_camera" with the room, sender, type and token.
        val jsonActionData = JSONObject().apply {
            put("room", room)
            put("sender_id", sendUserId)
            put("type", actionType)
            put("token", token)
            put("is_front_camera", actionValue)
        }
        emit("is_front_camera", jsonActionData.toString())
    }

// -------------------------------
// SIGNAL SENDING
// -------------------------------

    fun signal(obj: JSONObject) {
        // Signaling payloads are sent as text through emit, so they are parked like any other
        // event while disconnected.
        emit("signal", obj.toString())
    }

// -------------------------------
//  CURRENT SESSION API
// -------------------------------
    fun updateCurrentSessionApi(action: String, jsonData: JSONObject?) {
        // A null payload becomes an empty object; the callers in this object always pass "" as
        // action, and the logging runs on the IO dispatcher.
        try {
            val finalParams = jsonData ?: JSONObject()

            Coroutines.io {
                logSessionUpdate(action, finalParams)
            }

        } catch (e: Exception) {
            log(TAG, "Exception in updateCurrentSessionApi: ${e.message}")
        }
    }

    fun showAcceptPopUp(userInfoModel: UserInfoModel, currentActivity: Activity, fromSocket: Boolean? = false) {
        // Requests from socket events wait 600 ms, all other requests 100 ms.
        val delay = if (fromSocket == true) 600L else 100L

        Handler(Looper.getMainLooper()).postDelayed({

            val param = JSONObject().apply {
                put("user_id", userInfoModel.user_id ?: "")
                put("astro_id", userInfoModel.astro_id ?: "")
                put("action_type", userInfoModel.action_type ?: "")
                put("user_name", userInfoModel.user_name ?: "")
                put("user_image", userInfoModel.user_image ?: "")
            }
            log("isChatRequestDialogVisible0", "${SocketManager.isChatRequestDialogVisible}")

            // Both this object's flag and the dialog's own flag must be false, so a second request
            // while one is visible is ignored.
            if (!isChatRequestDialogVisible && !(chatRequestDialog?.isChatRequestDialogVisible == true)) {
                log("isChatRequestDialogVisible1", "${SocketManager.isChatRequestDialogVisible}")
                isChatRequestDialogVisible = true
                log("isChatRequestDialogVisible2", "${SocketManager.isChatRequestDialogVisible}")

                RingtonePlayer.playRingtone(
                    currentActivity
                )
                val bundle = Bundle()
                chatRequestDialog = ChatRequestDialogFragments()

                bundle.run {
                    putString("user_name", userInfoModel.user_name)
                    putString("user_image_url", userInfoModel.user_image)
                    putString("action_type", userInfoModel.action_type)
                    putString("msg", "")
                }

                chatRequestDialog?.arguments = bundle
                chatRequestDialog?.setChatRequestListener(
                    AcceptPopUpChatListener(userInfoModel, param)
                )
                // The fragment manager comes from an AppCompatActivity; for any other activity it
                // is null and neither show nor add runs.
                val fragmentManager = (currentActivity as? AppCompatActivity)?.supportFragmentManager
                currentActivity.runOnUiThread {
                    try {
                        // Same fallback as above: after state is saved, the dialog is added with
                        // commitAllowingStateLoss instead of show.
                        if (fragmentManager?.isStateSaved == false) {
                            chatRequestDialog?.show(fragmentManager, "ChatRequestDialog")
                        } else {
                            fragmentManager?.beginTransaction()
                                ?.add(chatRequestDialog!!, "ChatRequestDialog")
                                ?.commitAllowingStateLoss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                chatRequestDialog?.dialog?.setOnDismissListener {
                    isChatRequestDialogVisible = false
                    chatRequestDialog = null
                }
            }
        }, delay)
    }


    fun isChatOrVideoScreenOpen(): Boolean {
        // No current activity counts as no chat or video screen open.
        val currentActivity = Application.getInstance().currentActivity ?: return false
        return currentActivity is ActivityChatAstrologerUser ||
                currentActivity is ActivityChatAstrologer || currentActivity is VideoChatActivity
    }


}
