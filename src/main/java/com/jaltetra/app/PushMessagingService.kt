/*
 * Turns each FCM data message into one notification on a high-importance channel. The data map
 * goes through Gson into a PNModel. If its userInfo names a room, the message becomes a session
 * call with full-screen, accept and decline intents and a ringtone. Otherwise a tap opens the
 * splash with the raw JSON.
 */
package com.jaltetra.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.jaltetra.R
import com.jaltetra.model.PNModel
import com.jaltetra.model.UserInfoModel
import com.jaltetra.ui.base.NotificationActionReceiver
import com.jaltetra.ui.screens.splash.SplashActivity
import com.jaltetra.ui.screens_astrologer.call_service.IncomingCallActivity
import com.jaltetra.utils.RingtonePlayer

/**
 * FCM's entry point. A message is a PNModel's fields; one whose userInfo names a room is a session
 * request that rings as an incoming call (notification 1001, full screen, accept and decline),
 * any other a plain notification whose tap opens the splash with notification_Data.
 */
class PushMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        // The JSON string is kept, because the splash receives it unchanged as notification_Data.
        val json = Gson().toJson(message.data)
        val push = Gson().fromJson(json, PNModel::class.java)
        val manager = getSystemService(NotificationManager::class.java)
        // Creating a channel that already exists only updates its name, so this can run on every
        // message.
        manager.createNotificationChannel(NotificationChannel(CHANNEL, "Sessions", NotificationManager.IMPORTANCE_HIGH))
        val builder = NotificationCompat.Builder(this, CHANNEL).setSmallIcon(R.drawable.ic_male_icon)
            .setContentTitle(push.title).setContentText(push.body ?: push.message).setAutoCancel(true)
        // Immutable intents; UPDATE_CURRENT makes a reused request code carry the newest extras.
        val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        val call = push.userInfo?.let { Gson().fromJson(it, UserInfoModel::class.java) }
        // A missing userInfo, or a room that is null or empty, takes the plain branch.
        if (call?.room.isNullOrEmpty()) {
            val open = Intent(this, SplashActivity::class.java).putExtra("notification_Data", json)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            builder.setContentIntent(PendingIntent.getActivity(this, 0, open, flags))
        } else {
            // Request codes 0 to 4 keep the PendingIntents distinct; intents that differ only in
            // extras would otherwise match one PendingIntent.
            val screen = PendingIntent.getActivity(this, 1, Intent(this, IncomingCallActivity::class.java)
                .putExtra("socket_data", push.userInfo).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), flags)
            fun action(name: String, code: Int) = PendingIntent.getBroadcast(this, code,
                Intent(this, NotificationActionReceiver::class.java).setAction(name).putExtra("hostDataJson", push.userInfo), flags)
            // Accept does what the call screen's Accept does.
            val accept = PendingIntent.getActivity(this, 2, IncomingCallActivity.answerIntent(this, push.userInfo, "accept"), flags)
            builder.setCategory(NotificationCompat.CATEGORY_CALL).setPriority(NotificationCompat.PRIORITY_HIGH)
                .setFullScreenIntent(screen, true).setContentIntent(screen)
                .addAction(0, "Accept", accept)
                .addAction(0, "Decline", action("ACTION_DECLINE_CALL", 3))
                .setDeleteIntent(action("ACTION_NOTIFICATION_DISMISSED", 4))
            // The ringtone starts only on the call branch.
            RingtonePlayer.playRingtone(this)
        }
        // Both kinds use id 1001, so each new message replaces the previous notification.
        manager.notify(1001, builder.build())
    }

    private companion object {
        const val CHANNEL = "sessions"
    }
}
