/*
 * Shows a modal connection-request dialog between the signed-in user and an astrologer, and
 * updates it from socket results. Input comes from arguments or setData before the dialog is
 * shown, and through updateUI afterwards; updateUI holds its values in pending fields until the
 * view exists. onViewCreated then either replays those values or starts the shared Timer3Min wait
 * countdown. A true status turns the main button into Join Now, which emits start_astro_chat. When
 * a countdown expires, reject_chat_by_user is emitted for accounts whose user_type is "user".
 * onStart and onDismiss register and clear this instance and a visibility flag on SocketManager.
 */
package com.jaltetra.ui.screens

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.jaltetra.R
import com.jaltetra.apiclient.DashboardRefresher
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.app.Application
import com.jaltetra.callback.OnAstroConfirmStatusListener
import com.jaltetra.databinding.DialogConnectionRequestBinding
import com.jaltetra.dialog.Timer3Min
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.ui.screens.dashboard.DashboardActivity
import com.jaltetra.utils.RingtonePlayer
import com.jaltetra.utils.log
import org.json.JSONObject

class ConnectionRequestDialog : DialogFragment() {

    private val TAG = "SocketManager"

    /**
     * Backing binding, non-null only between onCreateView and onDestroyView; updateUI checks it to
     * decide whether to draw now or defer.
     */
    private var _binding: DialogConnectionRequestBinding? = null

    var userId: String = ""
    private var astrologerId: String? = null

    var actionType: String? = ""
    private var actionTypeValue: String? = null
    private var messageValue: String? = null
    var status: String = ""
    var message: String = ""
    /**
     * Values from an updateUI call made before the view existed, replayed once by onViewCreated
     * and then reset to null.
     */
    private var pendingStatus: String? = null
    private var pendingMessage: String? = null
    private var pendingRoomKey: String? = null
    private var pendingActionType: String? = null


    var listener: OnAstroConfirmStatusListener? = null
    /**
     * Countdown started by startTimer for a successful status; cancelled on failure, on restart
     * and in onDismiss.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Lambda passed to setData as onCancel, run when Join Now is pressed, before the start event
     * is sent.
     */
    private var onChatStart: (() -> Unit)? = null

    var userName: String = ""
    var astroId: String = ""
    var userImage: String = ""
    /**
     * Join time in epoch seconds as text; startTimer parses it and gets null, and so shows no
     * countdown, when it is not a number.
     */
    var joinTime: String = ""
    var roomKey: String = ""

    /**
     * Dismisses only while attached, and always clears the SocketManager visibility flag first;
     * any exception from dismissing is swallowed.
     */
    fun safeDismiss() {
        if (!isAdded) {
            return
        }
        try {
            // Clear the static flag
            SocketManager.connectionDialogVisible = false

            // Committing after the state is saved would throw, so dismiss with state loss then
            if (parentFragmentManager.isStateSaved) {
                dismissAllowingStateLoss()
            } else {
                dismiss()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Takes the first letter of the first two space-separated words, so "ab cd ef" gives "AC",
     * "ab" gives "A", and null or blank gives an empty string.
     */
    private fun getInitials(name: String?): String {
        return if (name.isNullOrBlank()) "" else {
            val parts = name.trim().split(" ").filter { it.isNotEmpty() }
            if (parts.size >= 2) "${parts[0].first()}${parts[1].first()}".uppercase()
            else if (parts.isNotEmpty() && parts[0].isNotEmpty()) parts[0].first().toString().uppercase()
            else ""
        }
    }

    /**
     * With no URL the image view is hidden and initials are shown instead; otherwise Glide loads a
     * circle-cropped image with a placeholder, which requires iv to be an ImageView.
     */
    private fun loadImage(
        iv: View,
        tv: TextView,
        url: String?,
        name: String?
    ) {
        if (url.isNullOrEmpty()) {
            iv.visibility = View.GONE
            tv.visibility = View.VISIBLE
            tv.text = getInitials(name)
        } else {
            iv.visibility = View.VISIBLE
            tv.visibility = View.GONE
            Glide.with(this)
                .load(url)
                .circleCrop()
                .placeholder(R.drawable.ic_profile_placeholder)
                .into(iv as ImageView)
        }
    }


    /**
     * Must be called before the dialog is created, because onViewCreated reads these fields once.
     */
    fun setData(
        astrologerId: String?, actionType: String?, msg: String?, onCancel: (() -> Unit)? = null
    ) {
        this.astrologerId = astrologerId
        this.actionTypeValue = actionType
        this.messageValue = msg
        this.onChatStart = onCancel

    }

    val binding: DialogConnectionRequestBinding?
        get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogConnectionRequestBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * When arguments exist, their values replace any set by setData, becoming null wherever a key
     * is missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            astrologerId = it.getString("astro_id")
            actionTypeValue = it.getString("action_type")
            messageValue = it.getString("message")

        }
    }

    /**
     * Names and images come from stored preferences, not from setData; only the message and action
     * type come from this fragment's own fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appPref = AppPreferencesHelper.getInstance()
        val userName = appPref.userdata?.name
        val astroName = appPref.astroDetail?.name
        val profileImage = appPref.astroDetail?.profile
        val userImage = appPref.userdata?.image
        log(TAG, "onViewCreated: ${appPref.userdata}")
        // Neither touches outside nor back dismiss the dialog, so it closes only through the
        // buttons or safeDismiss.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        actionTypeValue?.let { actionType = it }

        binding?.apply {
            tvDescription.text = messageValue
            tvUserName.text = userName
            tvAstroName.text = astroName
            tvUserName.text = userName
            tvAstroName.text = astroName
            loadImage(ivUser, tvUserInitials, userImage, userName)
            loadImage(ivAstro, tvAstroInitials, profileImage, astroName)
            setClickListeners(appPref)


            // A deferred updateUI result takes priority, and the wait countdown below is then not
            // started.
            if (pendingStatus != null || pendingMessage != null) {
                updateUI(pendingStatus, pendingMessage, pendingRoomKey, pendingActionType, joinTime)
                pendingStatus = null
                pendingMessage = null
                pendingRoomKey = null
                pendingActionType = null
            }

            else
            {
                // The return leaves onViewCreated entirely, so no wait countdown starts when the
                // current activity is not an AppCompatActivity.
                val activity = (Application.getInstance().currentActivity as? AppCompatActivity) ?: return
                if (activity is DashboardActivity) {
                    activity.mBinding?.container?.connectedAstroLayout?.visibility = View.GONE
                }
                Timer3Min.getInstance().cancelTimer()
                // waiting_time is in seconds and defaults to 180, stored as milliseconds, e.g. 180
                // becomes 180000.
                val time = appPref.appSetting?.waiting_time ?: 180L
                appPref.setLong(Timer3Min.PREF_KEY_TIMER_START, time * 1000)
                Timer3Min.getInstance().startTimer(
                    { remaining ->
                        // tick callback
                        val totalSeconds = remaining / 1000
                        // For 125000 ms remaining: 125 seconds, 2 minutes, 5 seconds, shown as "~2
                        // min 5 sec".
                        val minutes = totalSeconds / 60
                        val seconds = totalSeconds % 60
                        var timerTex = "Timer: $minutes:$seconds"
                        println(timerTex)
                        tvSessionTime.text = "Session will start in ~$minutes min $seconds sec"
                    },
                    {
                        // finish callback
                        println("Timer finished!")

                        // The rejection is sent only for accounts whose user_type is "user"; other
                        // accounts just keep the dialog open.
                        if (appPref.userdata?.user_type == "user") {
                            val jsonObject = JSONObject().apply {
                                put("user_id", appPref.userdata?.user_id)
                                put("astro_id", appPref.astroDetail?._id)
                                put("token", appPref.userdata?.token)
                                put("action_type", actionType)
                            }
                            // The dialog is dismissed before the event is emitted, so the flag on
                            // SocketManager is already cleared when the socket layer receives it.
                            safeDismiss()
                            SocketManager.emit("reject_chat_by_user", jsonObject.toString())
                        }
                    })
            }
        }
    }

    private fun setClickListeners(appPref: AppPreferencesHelper) {
        binding?.apply {
            // Closing notifies the dashboard callback before dismissing; the third argument
            // differs from the one used by the "ok" path.
            ivClose.setOnClickListener {

                SocketManager.onDashboardUpdate?.invoke(false, null, 12)
                safeDismiss()

            }

            btnJoinNow.setOnClickListener {

                // The button's label, set by updateUI, decides the action: "Join Now" starts the
                // chat, any other label such as "ok" only dismisses.
                if(btnJoinNow.text == "Join Now")
                {
                    val userId = appPref.userdata?.user_id ?: ""
                    // The wait countdown is cancelled first so its finish callback cannot emit a
                    // rejection after the chat has started.
                    Timer3Min.getInstance().cancelTimer()
                    onChatStart?.invoke()
                    sendChatStatus(userId, actionType!!)
                    SocketManager.connectionDialogVisible = false
                    SocketManager.connectionDialog = null // Clear the global reference
                }
                else
                {
                    SocketManager.onDashboardUpdate?.invoke(false, null, 1)
                    safeDismiss()
                }
            }
        }
    }

    /**
     * Non-null arguments overwrite the stored fields and nulls keep the old values, but the
     * pending fields store the raw arguments.
     */
    fun updateUI(
        status: String?,
        message: String?,
        roomKey: String?,
        actionType: String?,
        joinTime: String
    ) {
        this.status = status ?: this.status
        this.message = message ?: this.message
        this.roomKey = roomKey ?: this.roomKey
        this.actionType = actionType ?: this.actionType
        this.joinTime = joinTime

        log("check123", "$status $message $roomKey $actionType")
        // Before onCreateView, or after onDestroyView, there is nothing to draw, so the result is
        // held for onViewCreated.
        if (binding == null) {
            pendingStatus = status
            pendingMessage = message
            pendingRoomKey = roomKey
            pendingActionType = actionType
            return
        }
        // Only "true" in any letter case counts as success; an empty or other status shows the
        // failure layout.
        val isSuccess = this.status.equals("true", ignoreCase = true)

        binding?.apply {
            // For this exact server message, the ringtone and the wait countdown stop as well as
            // the layout switching to failure.
            if (message == "Astrologer is not available right now. Please select another astrologer" )
            {
                RingtonePlayer.stopRingtone()
                Timer3Min.getInstance().cancelTimer()
            }
            btnJoinNow.visibility = View.VISIBLE
            btnJoinNow.text = if (isSuccess) "Join Now" else "ok"
            tvDescription.text = message
            clUserData.visibility = if (isSuccess) View.VISIBLE else View.GONE
            ivClose.visibility = if (isSuccess) View.VISIBLE else View.GONE
            tvTitle.visibility = if (isSuccess) View.VISIBLE else View.GONE


            // Success replaces any running countdown using joinTime; failure clears the text and
            // cancels it.
            if (isSuccess) {
                startTimer(joinTime.toLongOrNull())
            } else {
                tvSessionTime.text = ""
                countDownTimer?.cancel()
            }
        }
    }

    /**
     * The countdown targets three minutes after the join time and reads the wall clock, not the
     * preferences.
     */
    private fun startTimer(joinTimeSeconds: Long?) {
        countDownTimer?.cancel()

        if (joinTimeSeconds == null) {
            return
        }

        try {
            // Worked case: joined 90 s ago gives elapsedMinutes 1 and remainingMinutes 2, so
            // remainingMillis = 120000 - 30000 = 90000.
            val joinTimeMillis = joinTimeSeconds * 1000L
            val currentTimeMillis = System.currentTimeMillis()
            val elapsedMillis = currentTimeMillis - joinTimeMillis

            val elapsedMinutes = elapsedMillis / (60 * 1000)
            val totalMinutes = 3
            val remainingMinutes = (totalMinutes - elapsedMinutes).coerceAtLeast(0)
            val remainingMillis = (remainingMinutes * 60 * 1000) - (elapsedMillis % (60 * 1000))

            // Joined 200 s ago gives remainingMinutes 0 and remainingMillis -20000, so only the
            // starting text is shown.
            if (remainingMillis <= 0) {
                binding?.tvSessionTime?.text = "Session is starting now..."
                return
            }

            countDownTimer = object : CountDownTimer(remainingMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val seconds = (millisUntilFinished / 1000) % 60
                    val minutes = (millisUntilFinished / 1000) / 60
                    binding?.tvSessionTime?.apply {
                        text = "Session will start in ~${minutes}m ${seconds}s"
                    }
                }

                // When the window runs out, the chat is rejected on the user's behalf, using IDs
                // from preferences.
                override fun onFinish() {
                    binding?.tvSessionTime?.text = "Session is starting now..."
                    val appPref = AppPreferencesHelper.getInstance()
                    sendEventCancel(appPref.userdata!!.user_id, appPref.astroDetail!!._id)
                }
            }.start()

        } catch (e: Exception) {
            e.printStackTrace()
            binding?.tvSessionTime?.text = "Session will start in ~3 min"
        }
    }

    /**
     * Emits the rejection and refreshes the dashboard, but only for accounts whose user_type is
     * "user"; the current actionType field goes into the payload.
     */
    fun sendEventCancel(userId1: String, astrologerId1: String?) {
        val appPref = AppPreferencesHelper.getInstance()
        if (appPref.userdata?.user_type == "user") {
            val jsonObject = JSONObject().apply {
                put("user_id", userId1)
                put("astro_id", astrologerId1)
                put("action_type", actionType)
                put("token", appPref.userdata?.token)
            }
            SocketManager.emit("reject_chat_by_user", jsonObject.toString())
            DashboardRefresher.refreshDashboard()
        }
    }
    /**
     * The payload mixes preference data with the room key stored by updateUI and this method's
     * arguments; requireContext means it needs an attached fragment.
     */
    private fun sendChatStatus(userId: String, actionType: String) {
        val json = JSONObject().apply {
            put("user_name", AppPreferencesHelper.getInstance().userdata?.name)
            put("astro_name", AppPreferencesHelper.getInstance().astroDetail!!.name)
            put("astro_image", AppPreferencesHelper.getInstance().astroDetail!!.profile)
            put("is_first_chat_free", AppPreferencesHelper.getInstance().astroDetail!!.is_first_chat_free)
            put("is_1_rs_offer", AppPreferencesHelper.getInstance().astroDetail!!.is_1_rs_offer)
            put("is_offer_20Percent", AppPreferencesHelper.getInstance().astroDetail!!.is_offer_20Percent)
            put("room", roomKey)
            put("action_type", actionType)
            put("kundli_id", AppPreferencesHelper.getInstance().getKundliMessage(requireContext())?.kundli_Id)
            put("astro_id", AppPreferencesHelper.getInstance().astroDetail!!._id)
            put("user_id", userId)
            put("user_image", AppPreferencesHelper.getInstance().userdata?.image)
            put("token", AppPreferencesHelper.getInstance().userdata?.token)
        }
        // The emit happens before the dashboard refresh and the dismissal, so the dialog is still
        // attached while the kundli lookup runs.
        SocketManager.emit("start_astro_chat", json.toString())
        DashboardRefresher.refreshDashboard()
        safeDismiss()
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            // The dialog takes 90% of the screen width, e.g. 972 px on a 1080 px display, with
            // height wrapping the content.
            val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // The dialog registers itself each time it starts; the socket layer reads these to reach
        // the visible dialog.
        SocketManager.connectionDialogVisible = true
        SocketManager.connectionDialog = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the binding is null, later updateUI calls are deferred and timer callbacks skip
        // their text updates.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stopping the countdown here keeps its onFinish from emitting a rejection after the
        // dialog has closed.
        countDownTimer?.cancel()
        countDownTimer = null
        SocketManager.connectionDialog = null // Clear the global reference
        SocketManager.connectionDialogVisible = false // Clear the global flag
    }
}
