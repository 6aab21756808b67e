/*
 * Counts down to a target date in a text view, once per second. startUpdateTimer stores the date,
 * view and activity and schedules a Timer whose task posts an update through the handler. Each
 * update subtracts Global.server_time from the date's timestamp, shows the remaining time while
 * positive, and cancels the timer once it reaches zero.
 */
package com.jaltetra.utils

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.jaltetra.ui.base.Global
import java.util.Timer
import java.util.TimerTask

class CountTimer {
    private var tmr: Timer? = null
    /**
     * Bound to the looper of the constructing thread, so updates run on that thread, which must
     * have a looper.
     */
    private val mHandler = Handler()
    var textView: AppCompatTextView? = null
    internal var dateTime: String? = null
    var close = true
    internal var context: AppCompatActivity? = null
    private val updateRemainingTimeRunnable = Runnable { updateTimeRemaining(Global.server_time) }
    fun updateTimeRemaining(currentTime: Long) {
        try {
            // Any exception here, such as a null dateTime or textView, is printed and that tick is
            // skipped.
            val msgTime = getTimeStampFromDate(dateTime!!)
            val diffTime = msgTime - currentTime
            if (diffTime > 0) {
                textView!!.text = getTime(diffTime, dateTime!!)
            } else {
                stopUpdateTimer()
                if (tmr != null) {
                    tmr = null
                }
                if (close) {
                    close = false
                }
            }
        } catch (ae: Exception) {
            ae.printStackTrace()
        }
    }

    fun startUpdateTimer(
        context: AppCompatActivity, dateTime: String,
        textView: AppCompatTextView
    ) {
        close = true
        this.dateTime = dateTime
        this.textView = textView
        this.context = context
        tmr = Timer()
        // The first tick comes after 1000 ms, then every 1000 ms.
        tmr!!.schedule(object : TimerTask() {
            override fun run() {
                mHandler.post(updateRemainingTimeRunnable)
            }
        }, 1000, 1000)
    }

    fun stopUpdateTimer() {
        if (tmr != null) {
            tmr!!.cancel()
        }
    }
}
