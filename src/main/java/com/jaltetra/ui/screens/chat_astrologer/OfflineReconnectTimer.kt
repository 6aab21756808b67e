/*
 * Counts down the astrologer's reconnect window once per second and writes the time left as mm:ss
 * into the dialog text. At zero it clears the view model's countdown and dialog and leaves the
 * chat. onOfflineCandidates creates it with the seconds left.
 */
package com.jaltetra.ui.screens.chat_astrologer

import android.app.Activity
import android.os.CountDownTimer
import android.widget.TextView

class OfflineReconnectTimer(
    private val tvDesc: TextView?,
    private val name: String,
    private val model: ChatUserAstrologerViewModel,
    millis: Long
) : CountDownTimer(millis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val totalSeconds = (millisUntilFinished / 1000).toInt()
        val min = totalSeconds / 60
        val sec = totalSeconds % 60
        tvDesc?.text =
            "$name is reconnecting…\nThe session will auto-end in ~" + String.format("%02d:%02d", min, sec) + "."
    }

    override fun onFinish() {
        tvDesc?.text = ""
        model.offlineTimerCandidate?.cancel()
        model.offlineTimerCandidate = null

        model.dialog?.let { d ->
            val activity = d.context as? Activity
            // Dismisses the dialog only while its activity is alive and the dialog is showing; the
            // field is cleared either way.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed && d.isShowing) {
                d.dismiss()
            }
        }
        model.dialog = null

        (model.mActivity as ActivityChatAstrologerUser).leaveChat()
    }
}
