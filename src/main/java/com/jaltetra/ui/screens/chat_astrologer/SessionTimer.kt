/*
 * Runs the chat session countdown that startTimer creates with the time left and the full
 * allowance, ticking once a second. Each tick shows hh:mm:ss in the timer and the low-balance bar,
 * and the seconds left drive the view model. That means a one-time join check after the waiting
 * timeout, a history refresh every ten seconds, a low-balance warning in the last two minutes and
 * a locked recharge button in the last 30 seconds. It reads and writes the view model's binding,
 * preferences and dialog fields, so setVariable must have run first.
 */
package com.jaltetra.ui.screens.chat_astrologer

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import com.jaltetra.R
import com.jaltetra.utils.commonSingleDialog
import com.jaltetra.utils.log

class SessionTimer  (
    millis: Long,
    private val totalAllowedSeconds: Long,
    private val model: ChatUserAstrologerViewModel
) : CountDownTimer(millis, 1000) {

    override fun onTick(timeDiff: Long) {
        val totalSeconds = timeDiff / 1000
        // For example, 3725 s left shows 01:02:05 Remaining.
        val h = totalSeconds / 3600
        val m = (totalSeconds % 3600) / 60
        val s = totalSeconds % 60
        val timeText = String.format("%02d:%02d:%02d Remaining", h, m, s)
        // remainingSeconds is the part of the allowance already used: a 600 s total with 478 s
        // left gives 122.
        val remainingSeconds = totalAllowedSeconds - totalSeconds
        log("TIMER_DEBUG_startTimer", "$totalAllowedSeconds $totalSeconds $remainingSeconds")

        // Once the used time reaches call_waiting_timeout (122 s by default) while the not-ready
        // label still shows, the join-ack check runs with fromTimer true, which can leave the
        // chat. The flag keeps this to one run.
        if (!model.isTwoMinToastShown) {
            val target = model.pref.appSetting?.call_waiting_timeout ?: 122L
            if (remainingSeconds >= target && model.mBinding.txtNotReady.visibility == View.VISIBLE) {
                model.isTwoMinToastShown = true
                model.setupObserverJoinAckNew((model.mActivity as ActivityChatAstrologerUser).room,true)
            }
        }

        // Refreshes history when the seconds field is a multiple of ten. lastElapsedHit skips a
        // second tick that lands on the same value, such as two ticks both at s = 30.
        if(s % 10L == 0L && s != model.lastElapsedHit){
            model.lastElapsedHit = s
            model.getHistory((model.mActivity as ActivityChatAstrologerUser).room)
        }

        model.mBinding.timerView.tvTimer.text = timeText

        // Keeps an open low-balance dialog's text in step; m is the minutes within the hour.
        model.warningDialog?.findViewById<TextView>(R.id.txtDescCommon)
            ?.apply {
                text = "Only ${
                    String.format("%02dmin : %02dsec", m, s)
                } left!\nRecharge to stay connected"
            }
        model.mBinding.descLowBalance.text = timeText
        // The selected state marks the last 120 seconds.
        model.mBinding.timerView.tvTimer.isSelected = totalSeconds <= 120
        model.mBinding.timerView.clTimerViewAudio.isSelected = totalSeconds <= 120

        // Three bands apply. Above 120 s, lowBalance is cleared and the warning hidden. From 31 to
        // 120 s, the bar shows and, once, the dialog. At 30 s or less, the panel closes, the
        // dialog is dismissed and recharge is disabled.
        if (totalSeconds <= 120) {
            if (totalSeconds <= 30L) {
                if(model.mBinding.timerView.rechargeView.visibility == View.VISIBLE){
                    model.rechargeView()
                }
                model.warningDialog?.dismiss()
                model.mBinding.bottomLowBalance.visibility = View.GONE
                model.mBinding.timerView.tvTimer.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0)
                model.mBinding.timerView.tvTimer.isEnabled = false
            } else {
                model.mBinding.bottomLowBalance.visibility = View.VISIBLE
                // pref.lowBalance limits the dialog to once per low-balance spell; it is cleared
                // above 120 s and by a successful recharge. isShowRedView true suppresses the
                // dialog. Recharge Now opens the panel if it is closed, and cancel nulls
                // warningDialog so later ticks stop updating it.
                if(!model.pref.lowBalance && model.pref.astroDetail?.isShowRedView() != true) {
                    model.pref.lowBalance = true
                    model.warningDialog = model.mActivity.commonSingleDialog(
                        title  = "Low Balance Alert",  // Title
                        msg = "Only ${
                            String.format("%02dmin : %02dsec", m, s)
                        } left!\nRecharge to stay connected",
                        txtOk = "         Recharge Now         ",
                        bgColor = R.color.orange_200,
                        btnBgColor = R.color.green,
                        txtTitleColor = R.color.white,

                        buttonClick = {
                            model.mBinding.bottomLowBalance.visibility = View.VISIBLE
                            if (model.mBinding.timerView.rechargeView.visibility != View.VISIBLE) model.rechargeView()
                        }, buttonCancel = {
                            model.mBinding.bottomLowBalance.visibility = View.VISIBLE
                            model.warningDialog?.dismiss()
                            model.warningDialog = null
                        }, isCancelVisible = false)
                }
            }

        } else {
            model.pref.lowBalance = false
            model.warningDialog?.dismiss()
            model.mBinding.bottomLowBalance.visibility = View.GONE
        }
    }

    /**
     * Paid chats leave the room before the activity finishes, with result 202 so the caller opens
     * the feedback sheet as it does on end_room. Free chats only finish the activity.
     */
    override fun onFinish() {
        model.minTimer?.cancel()
        if (!model.freeChat) {

            (model.mActivity as ActivityChatAstrologerUser).leaveChat()
            // The result must be set before finish() for the caller to receive it.
            model.mActivity.setResult(202, Intent().putExtra("room", (model.mActivity as ActivityChatAstrologerUser).room).putExtra("end_by", "user"))
        }
        model.mActivity.finish()
    }
}
