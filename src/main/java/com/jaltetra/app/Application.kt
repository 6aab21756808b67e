/*
 * Process-wide Application that records the current activity through lifecycle callbacks and keeps
 * the socket open with a periodic heartbeat. checkCurrentSession either forwards an event straight
 * to the socket, or fetches the current session on an IO coroutine and acts on it on the main
 * thread. A running session opens the chat or call screen from the current activity. The static
 * instance is set in onCreate and is unusable before it.
 */
package com.jaltetra.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.FirebaseApp
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.model.CurrentSession
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.screens.chat_astrologer.ActivityChatAstrologerUser
import com.jaltetra.ui.screens.video_chat.VideoChatActivity
import com.jaltetra.ui.screens_astrologer.chat_astrologer.ActivityChatAstrologer
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.Coroutines
import com.jaltetra.utils.KeyConstants
import com.jaltetra.utils.log
import org.json.JSONObject

/**
 * Process entry point: tracks the foreground activity, owns the socket connection and its
 * heartbeat, and routes the current session to the screen it needs.
 */
class Application : android.app.Application(), android.app.Application.ActivityLifecycleCallbacks {

    /**
     * The activity created or resumed last, cleared when it is destroyed.
     */
    var mCurrentActivity: Activity? = null
        /**
         * Only the lifecycle callbacks below change it.
         */
        private set

    /**
     * Its getter is renamed because getCurrentActivity below already holds that JVM name.
     */
    val currentActivity: Activity?
        @JvmName("currentActivityValue") get() = mCurrentActivity

    fun getCurrentActivity(): Activity? = mCurrentActivity

    /**
     * Posted from onActivityCreated only, so it changes only when an activity is created from a
     * link carrying the code.
     */
    private val _referIdValue = MutableLiveData<String?>()

    /**
     * A referral code brought in by a deep link (its referId query parameter).
     */
    val referIdValue: LiveData<String?> get() = _referIdValue

    /**
     * Null when CleverTap has no account configured; callers use ?. on it.
     */
    val cleverTapDefaultInstance: CleverTapAPI? by lazy { CleverTapAPI.getDefaultInstance(this) }

    /**
     * A main-looper handler, so heartbeats are sent, rescheduled and removed on the main thread.
     */
    private val heartbeatHandler = Handler(Looper.getMainLooper())
    /**
     * Guards startSocketHeartbeat, so repeated initSocketConnection calls do not queue a second
     * runnable.
     */
    private var isHeartbeatRunning = false

    /**
     * Sends one heartbeat every HEARTBEAT_INTERVAL while running; SocketManager counts the missed
     * acks and reconnects after three.
     */
    private val heartbeatRunnable = object : Runnable {
        override fun run() {
            // A missing ack is only logged here; the runnable reschedules either way.
            SocketManager.emitForHeartBeat(HEARTBEAT_EVENT, heartbeatPayload(), HEARTBEAT_TIMEOUT) { ok, _ ->
                if (!ok) log(TAG, "heartbeat not acknowledged")
            }
            // Reposts itself after each send, so beats come about every 10 seconds. Only
            // removeCallbacks in stopSocketHeartbeat ends the loop.
            heartbeatHandler.postDelayed(this, HEARTBEAT_INTERVAL)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, so later init steps and anything they start can already reach
        // Application.instance.
        instance = this
        AppLogger.init()
        FirebaseApp.initializeApp(this)
        // Registered in onCreate, so the first activity's onActivityCreated is seen.
        registerActivityLifecycleCallbacks(this)
    }

    /**
     * Opens the socket for the stored user, unless it is already connected, and starts the
     * heartbeat. Without a stored user_id nothing is opened.
     */
    fun initSocketConnection() {
        val pref = AppPreferencesHelper.getInstance()
        val userId = pref.userdata?.user_id
        if (userId.isNullOrEmpty()) return
        // A socket that is already connected is left alone, but the heartbeat is still started.
        if (!SocketManager.isConnected()) {
            // A socket left over from a failed attempt is closed first, keeping pending events.
            if (SocketManager.getSocket() != null) SocketManager.disconnect(false)
            // With no stored astroDetail, an empty astrologer id is sent rather than skipping the
            // connect.
            SocketManager.connect(userId, pref.astroDetail?._id ?: "", pref.serviceType)
        }
        startSocketHeartbeat()
    }

    private fun startSocketHeartbeat() {
        if (isHeartbeatRunning) return
        isHeartbeatRunning = true
        // The first beat comes one interval after start, not at once.
        heartbeatHandler.postDelayed(heartbeatRunnable, HEARTBEAT_INTERVAL)
    }

    fun stopSocketHeartbeat() {
        // Clearing the flag lets a later initSocketConnection start the heartbeat again.
        isHeartbeatRunning = false
        heartbeatHandler.removeCallbacks(heartbeatRunnable)
    }

    /**
     * Round trip of one acknowledged heartbeat in ms; false when the socket is down or the ack
     * does not come within HEARTBEAT_TIMEOUT.
     */
    fun measurePing(callback: (Long, Boolean) -> Unit) {
        // elapsedRealtime is monotonic, so wall-clock changes cannot skew the measured round trip.
        val start = SystemClock.elapsedRealtime()
        // On failure the elapsed time is still passed, with false, so callers check the flag
        // before using the time.
        SocketManager.emitForHeartBeat(HEARTBEAT_EVENT, heartbeatPayload(), HEARTBEAT_TIMEOUT) { ok, _ ->
            callback(SystemClock.elapsedRealtime() - start, ok)
        }
    }

    private fun heartbeatPayload(): String {
        val user = AppPreferencesHelper.getInstance().userdata
        return JSONObject().apply {
            // With no stored user, both values are null. Android's JSONObject.put with null
            // removes the key, so the payload is then "{}".
            put("user_id", user?.user_id)
            put("token", user?.token)
        }.toString()
    }

    /**
     * action "start_astro_chat": by is the user's start payload, or empty when the astrologer
     * accepts the pending request; "astro_request_status": by is the astrologer's answer;
     * "request": shows the astrologer the pending request; "direct": opens the running session.
     * by otherwise only names the caller in the log.
     */
    fun checkCurrentSession(action: String, by: String) {
        log(TAG, "checkCurrentSession action=$action by=$by")
        when {
            // start_astro_chat with an empty by skips this emit and falls to the session check
            // below.
            action == "start_astro_chat" && by.isNotEmpty() -> SocketManager.emit("start_astro_chat", by)
            action == "astro_request_status" -> SocketManager.emit("astro_request_status", by)
            else -> Coroutines.io {
                val session = try {
                    // A new BaseRepository for each check, built on the shared client and
                    // SocketManager.
                    BaseRepository(RetrofitFactory.getInstance(), SocketManager).checkSession().data
                } catch (e: Exception) {
                    log(TAG, "check-session failed: ${e.message}")
                    // A failed check becomes null, which onCurrentSession ignores.
                    null
                }
                // Back on the main thread because onCurrentSession may start an activity.
                Coroutines.withContextMain { onCurrentSession(action, session) }
            }
        }
    }

    private fun onCurrentSession(action: String, session: CurrentSession?) {
        // No session, or a null or empty status, means no action acts at all.
        if (session == null || session.status.isNullOrEmpty()) return
        when (action) {
            "start_astro_chat" -> if (session.status == "0") {
                // Missing fields go as empty strings, and the action type defaults to chat.
                SocketManager.sendChatStatus(
                    session.user_id ?: "",
                    session.astro_id ?: "",
                    session.user_name ?: "",
                    session.user_image_url ?: "",
                    true,
                    session.action_type ?: "chat"
                )
            }

            "request" -> if (session.status == "0") {
                // null fields are dropped by put, so absent session data is simply left out of the
                // notifier payload.
                SocketManager.doAstroNewChatNotifier(JSONObject().apply {
                    put("user_id", session.user_id)
                    put("astro_id", session.astro_id)
                    put("action_type", session.action_type)
                    put("user_name", session.user_name)
                    put("user_image", session.user_image_url)
                })
            }

            "direct" -> if (session.status == "2") openSessionScreen(session)
        }
    }

    /**
     * Chat opens the chat screen of the signed-in side, audio and video the call screen; started
     * for a result so the 202 result of the session end reaches BaseActivity.
     */
    private fun openSessionScreen(session: CurrentSession) {
        // Without a current activity there is nothing to start from, so no screen opens.
        val activity = mCurrentActivity ?: return
        // Skips when SocketManager reports a chat or video screen already open, so repeated direct
        // checks do not stack screens.
        if (SocketManager.isChatOrVideoScreenOpen()) return
        // Any user_type other than "user", including a missing user, is treated as the astrologer
        // side.
        val isUser = AppPreferencesHelper.getInstance().userdata?.user_type == "user"
        val screen = when {
            // Call type wins over side: audio and video open VideoChatActivity for both users and
            // astrologers.
            session.action_type == "audio" || session.action_type == "video" -> VideoChatActivity::class.java
            isUser -> ActivityChatAstrologerUser::class.java
            else -> ActivityChatAstrologer::class.java
        }
        val intent = Intent(activity, screen).apply {
            putExtra("room", session.room)
            putExtra("user_id", session.user_id)
            putExtra("astro_id", session.astro_id)
            // user_name and user_image carry the other party: the astrologer for a user, the user
            // for an astrologer.
            putExtra("user_name", if (isUser) session.astro_name else session.user_name)
            putExtra("user_image", if (isUser) session.astro_image_url else session.user_image_url)
            putExtra("astro_name", session.astro_name)
            putExtra("astro_image", session.astro_image_url)
            putExtra("action_type", session.action_type)
            // join_time arrives as a string; a missing or unparsable value becomes 0.
            putExtra("time", session.join_time?.toLongOrNull() ?: 0L)
            putExtra("server_time", session.server_time ?: 0L)
            putExtra("duration_minutes", session.duration_minutes)
            putExtra("fromSession", true)
        }
        // Request code 201; the result returns to the current activity's onActivityResult.
        activity.startActivityForResult(intent, SESSION_REQUEST_CODE)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        mCurrentActivity = activity
        // Reads referId from the creating intent's data URI. An activity started without a data
        // URI, or without the parameter, posts nothing.
        activity.intent?.data?.getQueryParameter(KeyConstants.REFER_ID)?.let { _referIdValue.postValue(it) }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // Resuming makes an earlier activity current again after another was shown.
        mCurrentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Identity check, so destroying a background activity does not clear a newer current one.
        if (mCurrentActivity === activity) mCurrentActivity = null
    }

    companion object {
        private const val TAG = "Application"
        const val HEARTBEAT_EVENT = "heartbeat"
        /**
         * Interval 10 s against an ack timeout of 5 s, so each ack's fate is known before the next
         * beat is sent.
         */
        private const val HEARTBEAT_INTERVAL = 10_000L
        private const val HEARTBEAT_TIMEOUT = 5_000L
        private const val SESSION_REQUEST_CODE = 201

        lateinit var instance: Application
            /**
             * Only onCreate assigns it; reading it earlier throws
             * UninitializedPropertyAccessException.
             */
            private set

        /**
         * Renamed because the lateinit property's getter already takes the JVM name getInstance.
         */
        @JvmName("requireInstance")
        fun getInstance(): Application = instance
    }
}
