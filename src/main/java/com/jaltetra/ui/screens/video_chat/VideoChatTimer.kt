package com.jaltetra.ui.screens.video_chat

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible

import com.jaltetra.R
import com.jaltetra.utils.commonSingleDialog
import com.jaltetra.utils.log

/**
 * Counts down in one-second ticks. Each tick redraws both timer views, the video one and the audio
 * one, and runs the low-balance flow for user accounts.
 */
class VideoChatTimer(
    millisInFuture: Long,
    private val TOTAL_ALLOWED_SECONDS: Long,
    private val viewModel: VideoChatViewModel
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(timeDiff: Long) {
        log("TIMER_DEBUG", timeDiff.toString())
        // Integer division drops the partial second, so 125,900 ms shows as 125 s, i.e. 00:02:05.
        val totalSeconds = timeDiff / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        // Seconds used so far. With 600 allowed and 480 left this is 120.
        val elapsedSeconds = TOTAL_ALLOWED_SECONDS - totalSeconds

        log("TIMER_DEBUG_startTimer", "${TOTAL_ALLOWED_SECONDS} ${totalSeconds} ${elapsedSeconds}")

        // isTwoMinToastShown is set before the join-ack call, so the call fires at most once for
        // this view model while ticks keep coming.
        if (!viewModel.isTwoMinToastShown) {
                val timeout = viewModel.pref.getAppSetting()?.call_waiting_timeout
                // Falls back to 122 seconds when the app setting or its timeout is absent.
                val threshold = timeout ?: 122L
                if (elapsedSeconds >= threshold && viewModel.mBinding.txtNotReady.isVisible && viewModel.mBinding.txtNotReadyAudio.isVisible) {
                    viewModel.isTwoMinToastShown = true
                    viewModel.setupObserverJoinAckNew(viewModel.data.room ?: "",true)
                }
        }

        // seconds runs 0-59, so this fires on 0, 10, ..., 50. lastElapsedHit stops a second fetch
        // when two ticks land on the same second value.
        val shouldFetchHistory = seconds % 10L == 0L && seconds != viewModel.lastElapsedHit
        if (shouldFetchHistory) {
                viewModel.lastElapsedHit = seconds
                viewModel.getHistory()
        }

        val timeLeftFormatted = String.format("%02d:%02d:%02d ", hours, minutes, seconds)
        viewModel.mBinding.timerView.tvTimer.text = "$timeLeftFormatted Remaining"
        viewModel.mBinding.timerViewAudio.tvTimer.text = "$timeLeftFormatted Remaining"

        // Low balance handling only applies to accounts of type "user"
        val isUser = viewModel.pref.getUserdata()?.user_type == "user"
        if (isUser) {
            // Show low balance description in bottom section
            viewModel.mBinding.descLowBalance.text =
                "Only ${String.format("%02dmin : %02dsec", minutes, seconds)} left!"

            // Update the warning dialog's text if it is showing
            viewModel.warningDialog?.findViewById<TextView>(R.id.txtDescCommon)?.text =
                "Only ${String.format("%02dmin : %02dsec", minutes, seconds)} left!\nRecharge to stay connected"

            // If time is running out (<= 2 minutes), highlight the timer
             viewModel.mBinding.timerView.tvTimer.isSelected = timeDiff / 1000 <= 120
            viewModel.mBinding.timerViewAudio.tvTimer.isSelected = timeDiff / 1000 <= 120
            viewModel.mBinding.timerView.clTimerViewAudio.isSelected = timeDiff / 1000 <= 120
            viewModel.mBinding.timerViewAudio.clTimerViewAudio.isSelected = timeDiff / 1000 <= 120

            if (timeDiff / 1000 <= 120) { // Less than or equal to 2 mins
                // At 30 s or less the warning dialog and bottom alert are removed and both timers
                // are disabled, leaving only the recharge path.
                if (timeDiff / 1000 <= 30) { // Less than or equal to 30 seconds
                    // Call rechargeView() when either timer's recharge view is visible
                    if (!viewModel.mBinding.timerView.rechargeView.isVisible) {
                        if (viewModel.mBinding.timerViewAudio.rechargeView.isVisible) {
                            viewModel.rechargeView()
                        }
                    } else {
                        viewModel.rechargeView()

                    }

                    // Dismiss the low balance warning dialog if it's showing
                    viewModel.warningDialog?.dismiss()

                    // Hide the low balance alert UI
                    viewModel.mBinding.bottomLowBalance.visibility = View.GONE

                    // Remove any drawable on the timer (e.g., icons)
                    viewModel.mBinding.timerView.tvTimer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    viewModel.mBinding.timerViewAudio.tvTimer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    viewModel.mBinding.timerView.tvTimer.isEnabled = false
                    viewModel.mBinding.timerViewAudio.tvTimer.isEnabled = false
                } else {
                    // Show low balance bottom alert UI
                    viewModel.mBinding.bottomLowBalance.visibility = View.VISIBLE

                    // Show the dialog only while the low balance flag is not yet set
                    if (!viewModel.pref.getLowBalance()) {
                            // The flag is set before the dialog is built, so later ticks in the
                            // 31-120 s band don't open another dialog. It is cleared only once
                            // more than 120 s remain.
                            if (viewModel.pref.getAstroDetail()?.isShowRedView() != true) {
                                viewModel.pref.setLowBalance(true)

                            // Show a warning dialog with a countdown message
                            viewModel.warningDialog = commonSingleDialog(
                                activity = viewModel.mActivity,
                                title = "Low Balance Alert",
                                description = "Only ${String.format("%02dmin : %02dsec", minutes, seconds)} left!\nRecharge to stay connected",
                                colorHead = R.color.orange_200,
                                colorDesc = R.color.white,
                                buttonText = "         Recharge Now         ",
                                buttonTextColor = R.color.green,
                                isCancellebale = false,
                                clickListener = {
                                    viewModel.mBinding.bottomLowBalance.visibility = View.VISIBLE //Show the bottom container to go and recharge while Dialog POP_UP is showing.
                                    // Call rechargeView() unless both timers already show the recharge view
                                    if (viewModel.mBinding.timerView.rechargeView.isVisible) {
                                        if (!viewModel.mBinding.timerViewAudio.rechargeView.isVisible) {
                                            viewModel.rechargeView()
                                        }
                                    } else {
                                        viewModel.rechargeView()

                                    }
                                },
                                clickCloseListener = {
                                    viewModel.mBinding.bottomLowBalance.visibility = View.VISIBLE //Show the bottom container as dialog is dismissed.
                                    viewModel.warningDialog?.dismiss()
                                    viewModel.warningDialog = null
                                }
                            )
                        }
                    }
                }
            } else {
                // If not in critical time zone, ensure UI is hidden and flag is reset
                viewModel.pref.setLowBalance(false)
                viewModel.warningDialog?.dismiss()
                viewModel.mBinding.bottomLowBalance.visibility = View.GONE
            }
        }
    }

    /**
     * Runs when the countdown reaches zero. It cancels minTimer first, then leaves the chat.
     */
    override fun onFinish() {
        viewModel.minTimer?.cancel()
        viewModel.leaveChat(true)
    }
}
