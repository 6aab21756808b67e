/*
 * Keeps one process-wide countdown whose state lives in AppPreferencesHelper, so that it can be
 * resumed. startTimer reads the stored start value and, if it is present, runs a one-second
 * CountDownTimer of that length. It saves the remaining millis on each tick and clears both keys
 * when it finishes. getRemainingTime works out the time left from the stored start and the
 * three-minute duration, and cancelTimer stops the ticker and wipes both keys.
 */
package com.jaltetra.dialog

import android.os.CountDownTimer
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.utils.log

class Timer3Min private constructor() {

    private val prefs = AppPreferencesHelper.getInstance()
    private var countDownTimer: CountDownTimer? = null

    companion object {
        const val PREF_KEY_TIMER_START = "custom_timer_start"
        private const val PREF_KEY_TIMER_REMAINING = "custom_timer_remaining"
        private const val TIMER_DURATION = 3 * 60 * 1000L // 3 minutes

        private var instance: Timer3Min? = null

        fun getInstance(): Timer3Min {
            // The instance is created on the first call and reused after that.
            return instance ?: Timer3Min().also { instance = it }
        }
    }

    /**
     * Start or resume timer
     */
    fun startTimer(onTick: (Long) -> Unit, onFinish: () -> Unit) {
        val startTime = prefs.getLong(PREF_KEY_TIMER_START, 0)
        if (startTime <= 0L) {
            // No timer found, finish immediately
            clearTimerPrefs()
            onFinish()
            return
        }

        // Any running ticker is cancelled first, so two tickers never write the remaining key at
        // the same time.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(startTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                prefs.setLong(PREF_KEY_TIMER_REMAINING, millisUntilFinished)
                log("Timer", "$millisUntilFinished")
                onTick(millisUntilFinished)
            }

            override fun onFinish() {
                clearTimerPrefs()
                onFinish()
            }
        }.start()
    }

    /**
     * Cancel timer and clear prefs
     */
    fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        clearTimerPrefs()
    }

    /**
     * Get remaining time in millis
     */
    fun getRemainingTime(): Long {
        val startTime = prefs.getLong(PREF_KEY_TIMER_START, 0)
        val remaining = prefs.getLong(PREF_KEY_TIMER_REMAINING, TIMER_DURATION)
        // With a start of now minus 60,000 ms, this gives 180,000 - 60,000 = 120,000. Past three
        // minutes the result clamps to 0.
        return (if (startTime != 0L) TIMER_DURATION - (System.currentTimeMillis() - startTime) else remaining).coerceAtLeast(0)
    }

    private fun clearTimerPrefs() {
        prefs.remove(PREF_KEY_TIMER_START)
        prefs.remove(PREF_KEY_TIMER_REMAINING)
    }
}
