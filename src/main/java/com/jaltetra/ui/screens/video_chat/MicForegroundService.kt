/*
 * Runs a foreground service with a low-importance notification so the microphone can stay in use
 * while a call is in the background. The companion's isRunning flag keeps startService and
 * stopService from sending duplicate start or stop requests. onDestroy clears that flag so the
 * service can be started again. onCreate sets up the notification channel before onStartCommand
 * posts the notification through startForeground.
 */
package com.jaltetra.ui.screens.video_chat

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.jaltetra.R

class MicForegroundService : Service() {

    private val CHANNEL_ID = "MicForegroundChannel"

    companion object {
        /**
         * This flag is process-wide and shared by every instance; stopService and onDestroy both
         * reset it.
         */
        private var isRunning = false

        fun startService(context: Context) {
            if (!isRunning) {
                val intent = Intent(context, MicForegroundService::class.java)
                context.startForegroundService(intent)
                isRunning = true
            }
        }

        fun stopService(context: Context) {
            if (isRunning) {
                val intent = Intent(context, MicForegroundService::class.java)
                context.stopService(intent)
                isRunning = false
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()

        // Android 14+ compatibility
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForegroundService(Intent(this, MicForegroundService::class.java))
        } else {
            startService(Intent(this, MicForegroundService::class.java))
        }
    }

    private fun createNotificationChannel() {
        val channel = NotificationChannel(
            CHANNEL_ID,
            "Mic Service",
            NotificationManager.IMPORTANCE_LOW
        )

        channel.description = "Keeps microphone active in background"

        val manager = getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(channel)
    }

    private fun buildNotification(): Notification {
        // Android 12 and later require FLAG_IMMUTABLE on PendingIntents; tapping the notification
        // opens VideoChatActivity.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            Intent(this, VideoChatActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        return Notification.Builder(this, CHANNEL_ID)
            .setContentTitle("Call in progress")
            .setContentText("Microphone is active")
            .setSmallIcon(R.drawable.ic_male_icon)
            .setContentIntent(pendingIntent)
            .build()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // This must run soon after startForegroundService or the system treats the start as an
        // error; id 1 makes repeated starts replace the same notification.
        startForeground(1, buildNotification())
        // The system recreates the service after killing it and passes a null intent, which this
        // method ignores.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        super.onDestroy()
        isRunning = false
    }
}
