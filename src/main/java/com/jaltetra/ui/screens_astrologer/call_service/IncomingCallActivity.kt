/*
 * Shows an incoming-call screen that can appear over the lock screen and wake the display. It
 * parses the JSON string in the "socket_data" extra into a UserInfoModel and binds the other
 * party's name and image, picking fields by the stored account type. Accept and Reject both stop
 * the shared RingtonePlayer, wait 200 ms, then start the dashboard through answerIntent with the
 * matching action. The ViewModel is built before super.onCreate, and teardown in onDestroy stops
 * both this screen's own player and vibrator and the shared ringtone.
 */
package com.jaltetra.ui.screens_astrologer.call_service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.jaltetra.R
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.model.UserInfoModel
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.ui.screens.dashboard.DashboardActivity
import com.jaltetra.utils.Coroutines
import com.jaltetra.utils.log
import kotlinx.coroutines.delay

class IncomingCallActivity :
    com.jaltetra.ui.base.BaseActivity<com.jaltetra.databinding.ActivityIncomingCallBinding, IncomingCallViewModel>() {

    private var mBinding: com.jaltetra.databinding.ActivityIncomingCallBinding? = null
    /**
     * Assigned only in setViewModel. getViewModel and the name and image branches use !!, so any
     * read before setViewModel runs throws a NullPointerException.
     */
    var mViewModel: IncomingCallViewModel? = null
    /**
     * Owned by startRingtoneAndVibration and released and set to null by stopRingtoneAndVibration,
     * so each start needs a matching stop.
     */
    private var mediaPlayer: android.media.MediaPlayer? = null
    private var vibrator: android.os.Vibrator? = null
    private var isIncoming: Boolean = true
    /**
     * Filled only by extractCallData. Reading any of these lateinit fields before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var token: String
    private lateinit var hostDataJson: String

    private var isAnswered = false
    private lateinit var roomId: String
    private lateinit var callType: String
    private lateinit var callerName: String
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that mViewModel already holds a value if the base class
        // asks for getViewModel during its own onCreate.
        setViewModel()
        super.onCreate(savedInstanceState)
        log(
            "IncomingCallActivity",
            "onCreate called - Activity starting"
        )
        log("IncomingCallActivity", "Intent: $intent")
        log("IncomingCallActivity", "Intent extras: ${intent.extras}")
        log(
            "IncomingCallActivity",
            "Activity state: ${if (isFinishing) "Finishing" else "Running"}"
        )
        log("IncomingCallActivity", "Task ID: $taskId")

        log(
            "IncomingCallActivity",
            "onCreate - Setting up full screen UI"
        )

        // Keeps the screen on, shows the window above the keyguard and turns the display on, so a
        // ringing call is visible on a locked, sleeping device.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)

        // White status bar for visibility on incoming screen
        window.statusBarColor = android.graphics.Color.WHITE
        window.navigationBarColor = android.graphics.Color.WHITE

        // With light-appearance set to true, the system draws dark icons on the white status and
        // navigation bars set above.
        val wic = WindowInsetsControllerCompat(window, window.decorView)

        // true = status bar icons dark (visible on white background)
        wic.isAppearanceLightStatusBars = true
        wic.isAppearanceLightNavigationBars = true


        // viewDataBinding comes from the base class once super.onCreate has inflated
        // getLayoutId(), so this must follow that call.
        mBinding = viewDataBinding
        mBinding?.lifecycleOwner = this
        mViewModel?.setActivityNavigator(this)

        // ✅ safe fallback
        val userdata = intent.getStringExtra("socket_data") ?: ""
        val action = intent.getStringExtra("action")
        val hide_decline_btn = intent.getBooleanExtra("hide_decline_btn", false)

        log("setIntent", " ${userdata}")
        log("setIntent", " ${action} ${hide_decline_btn}")

// ✅ validate before parsing
        if (userdata != null && userdata.length > 0) {

            // Gson throws JsonSyntaxException on malformed JSON, and nothing in onCreate catches
            // it.
            val data = Gson().fromJson(userdata, UserInfoModel::class.java)
            mBinding?.data = data

            // ================= NAME =================
            mBinding?.name = if (mViewModel!!.pref.getUserdata()?.user_type == "user") {
                data.astro_name ?: "Astrologer"
            } else {
                data.user_name ?: "Unknown user"
            }

            // ================= IMAGE =================
            mBinding?.image = if (mViewModel!!.pref.getUserdata()?.user_type == "user") {
                data.astro_image_url
            } else {
                data.user_image_url
            }

            // ================= CALL TYPE =================
            mBinding?.tvCallType?.text = "Incoming ${data.action_type} call..."

            // ================= ACCEPT =================
            mBinding?.btnAccept?.setOnClickListener {

                // The shared ringtone is stopped first so it does not keep playing during the 200
                // ms delay and the switch of activity.
                com.jaltetra.utils.RingtonePlayer.stopRingtone()

                log("IncomingCallActivity", "Accept button clicked")

                Coroutines.main {
                    // The dashboard starts 200 ms after the tap. answerIntent clears the task, so
                    // this screen is finished by that launch rather than by finish().
                    delay(200)

                    startActivity(answerIntent(this@IncomingCallActivity, userdata, "accept"))
                }
            }

            // ================= REJECT =================
            mBinding?.btnReject?.setOnClickListener {

                com.jaltetra.utils.RingtonePlayer.stopRingtone()

                log("IncomingCallActivity", "Reject button clicked")

                Coroutines.main {
                    delay(200)

                    // Same path as Accept. The only difference is the "reject" action string the
                    // dashboard receives together with the untouched socket_data.
                    startActivity(answerIntent(this@IncomingCallActivity, userdata, "reject"))
                }
            }
        }
    }

    companion object {
        /**
         * The answer to a call: the dashboard chosen by account type, with the raw socket_data passed
         * on unchanged and [action] ("accept" or "reject") added. NEW_TASK with CLEAR_TASK clears the
         * whole task, including this screen, so the dashboard becomes its root.
         */
        fun answerIntent(context: Context, socketData: String?, action: String): Intent = Intent(context,
            if (AppPreferencesHelper.getInstance().userdata?.user_type == "user") DashboardActivity::class.java
            else com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("socket_data", socketData)
            putExtra("action", action)
        }
    }

    /**
     * On API 27 and above, it uses setShowWhenLocked and setTurnScreenOn; below that, it re-adds
     * the equivalent window flags. Every step sits in one try block, so any exception, such as
     * from the keyguard request, is only logged, and the rest of the steps are skipped.
     */
    private fun setupFullScreenCallUI() {
        log("IncomingCallActivity", "setupFullScreenCallUI called")

        window.addFlags(
            android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )

        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1) {
                log(
                    "IncomingCallActivity",
                    "Setting showWhenLocked and turnScreenOn for API ${android.os.Build.VERSION.SDK_INT}"
                )
                setShowWhenLocked(true)
                setTurnScreenOn(true)
            } else {
                log(
                    "IncomingCallActivity",
                    "Setting window flags for API ${android.os.Build.VERSION.SDK_INT}"
                )
                window.addFlags(
                    android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                            android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                            android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                )
            }

            log("IncomingCallActivity", "Requesting keyguard dismiss")
            val keyguardManager = getSystemService(android.content.Context.KEYGUARD_SERVICE) as android.app.KeyguardManager
            // A null callback means the result of the dismiss request is not observed. The screen
            // stays shown whether or not the keyguard goes away.
            keyguardManager.requestDismissKeyguard(this, null)

            log("IncomingCallActivity", "Setting full screen flags")
            // Passing FLAG_FULLSCREEN as both value and mask sets only that bit and leaves the
            // other window flags added above unchanged.
            window.setFlags(
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
            )

            log("IncomingCallActivity", "Setting keep screen on flag")
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            log("IncomingCallActivity", "Full screen UI setup completed successfully")
        } catch (e: Exception) {
            log(
                "IncomingCallActivity",
                "Error in setupFullScreenCallUI: ${e.message}"
            )
            log(
                "IncomingCallActivity",
                "Exception details: ${e.stackTraceToString()}"
            )
        }
    }

    /**
     * Every string extra gets a default, so absent extras yield "Unknown Caller", empty room,
     * token and host data, and "audio" as the call type instead of null.
     */
    private fun extractCallData() {
        log(
            "IncomingCallActivity",
            "extractCallData - Extracting call data from intent"
        )

        callerName = intent.getStringExtra("callerName") ?: "Unknown Caller"
        roomId = intent.getStringExtra("roomId") ?: ""
        token = intent.getStringExtra("token") ?: ""
        callType = intent.getStringExtra("callType") ?: "audio"
        hostDataJson = intent.getStringExtra("hostDataJson") ?: ""

        // Missing booleans default to an incoming, not yet answered call.
        isIncoming = intent.getBooleanExtra("isIncoming", true)
        isAnswered = intent.getBooleanExtra("isAnswered", false)

        log(
            "IncomingCallActivity",
            "Call data - Name: $callerName, Room: $roomId, Type: $callType, Incoming: $isIncoming, Answered: $isAnswered, hostDataJson: $hostDataJson"
        )
    }

    private fun setupUI() {
        log("IncomingCallActivity", "setupUI - Setting up UI elements")

        log("IncomingCallActivity", "About to set content view")

        log("IncomingCallActivity", "Content view set successfully")


        log("IncomingCallActivity", "UI setup completed successfully")
    }

    private fun startRingtoneAndVibration() {
        try {
            val uri = android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_RINGTONE)
            // MediaPlayer.create returns null if the ringtone URI cannot be prepared. The safe
            // calls then skip playback while vibration still starts.
            mediaPlayer = android.media.MediaPlayer.create(this, uri)
            mediaPlayer?.isLooping = true
            mediaPlayer?.setAudioAttributes(
                android.media.AudioAttributes.Builder()
                    .setUsage(android.media.AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(android.media.AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            mediaPlayer?.start()

            vibrator = getSystemService(android.content.Context.VIBRATOR_SERVICE) as android.os.Vibrator
            // The waveform is 0 ms delay, 1000 ms vibrate, 1000 ms pause. Repeat index 0 loops
            // from the start until cancel() is called.
            val pattern = longArrayOf(0, 1000, 1000)
            vibrator?.vibrate(
                android.os.VibrationEffect.createWaveform(
                    pattern,
                    0
                )
            )
        } catch (e: Exception) {
            log(
                "IncomingCallActivity",
                "Error starting ringtone/vibration: ${e.message}"
            )
        }
    }

    /**
     * Releasing and nulling the player makes a second call a no-op for it. Any exception is
     * logged, so teardown in onDestroy continues.
     */
    private fun stopRingtoneAndVibration() {
        try {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
            vibrator?.cancel()
        } catch (e: Exception) {
            log(
                "IncomingCallActivity",
                "Error stopping ringtone/vibration: ${e.message}"
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The local player and vibrator are always stopped.
        stopRingtoneAndVibration()
        // The shared ringtone is stopped only on a real destroy. A configuration change such as
        // rotation recreates the screen without silencing the call.
        if (!isChangingConfigurations) com.jaltetra.utils.RingtonePlayer.stopRingtone()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_incoming_call
    }

    override fun getViewModel(): IncomingCallViewModel {
        // This throws if called before setViewModel has assigned mViewModel.
        return mViewModel!!
    }

    private fun setViewModel() {
        val factory = ViewModelFactory(
            IncomingCallViewModel(
                com.jaltetra.ui.base.BaseRepository(
                    com.jaltetra.apiclient.RetrofitFactory.getInstance(),
                    this
                )
            )
        )
        // ViewModelProvider returns the instance already stored for this activity after a
        // configuration change. The factory is consulted only when none exists yet.
        mViewModel = ViewModelProvider(this, factory).get(IncomingCallViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return 22
    }
}
