/*
 * Counts down while the remote peer is offline and refreshes a reconnecting message about once a
 * second. When it reaches zero, it clears the view model's timer and dialog references and then
 * ends the call.
 */
package com.jaltetra.ui.screens.video_chat

import android.app.Activity
import android.os.CountDownTimer
import android.widget.TextView
import com.jaltetra.utils.log

class OfflineCandidatesTimer(
    private val tvDesc: TextView?,
    private val name: String,
    private val viewModel: VideoChatViewModel,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {

        // Splits the whole seconds left into two fields: 125000 ms gives s=125, hour=2, minute=5,
        // shown as 02:05.
        val s = ((millisUntilFinished / 1000).toInt())

        val hour = s / 60
        val minute = s % 60
        log("offlinetimer", minute.toString())
        val stringValue = java.lang.String.format("%02d:%02d", hour, minute)

        tvDesc?.text = "$name is reconnecting…\nThe session will auto-end in ~$stringValue."
    }

    override fun onFinish() {

        tvDesc?.text = ""
        viewModel.offlineTimerCandidate?.cancel()
        viewModel.offlineTimerCandidate = null

        // Safely dismiss dialog if still alive
        viewModel.dialog?.let { dialog ->
            val ctx = dialog.context
            // Dismisses the dialog only while its owning Activity is still alive and the dialog is
            // showing.
            if (ctx is Activity && !ctx.isFinishing && !ctx.isDestroyed && dialog.isShowing) {
                dialog.dismiss()
            }
        }
        viewModel.dialog = null

        // End call
        viewModel.leaveChat(true)
    }

}
