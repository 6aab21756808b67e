/*
 * Handles the buttons and dismissal of the incoming-call notification: each broadcast first
 * removes notification 1001, then branches on the action string. Dismiss and accept only stop the
 * ringtone, and accept also logs the host payload. Decline parses the host JSON into UserInfoModel
 * and builds a reject payload shaped by the stored user's type. It then emits that payload over
 * the shared SocketManager, with session data read from the AppPreferencesHelper singleton.
 */
package com.jaltetra.ui.base

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.gson.Gson
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.model.UserInfoModel
import com.jaltetra.utils.RingtonePlayer
import com.jaltetra.utils.log

import org.json.JSONObject

class NotificationActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Cancelling runs before the action check, so even an unrecognised action still clears the
        // notification with id 1001.
        notificationManager.cancel(1001)

        when (intent.action) {

            "ACTION_NOTIFICATION_DISMISSED" -> {
                RingtonePlayer.stopRingtone()
            }

            "ACTION_ACCEPT_CALL" -> {
                RingtonePlayer.stopRingtone("26")
                val hostDataJson = intent.getStringExtra("hostDataJson")
                log("Accepted"," ${hostDataJson ?: ""}")

            }
            "ACTION_DECLINE_CALL" -> {
                RingtonePlayer.stopRingtone("27")
                // Without the host JSON no payload can be built, so the decline ends once the
                // ringtone is silenced.
                val hostDataJson = intent.getStringExtra("hostDataJson") ?: return
                log("Declined", hostDataJson)
                val hostDataModel = Gson().fromJson(hostDataJson, UserInfoModel::class.java)
                val appPreferencesHelper = AppPreferencesHelper.getInstance()
                // Kotlin's nullable equals yields false when userdata or user_type is missing, so
                // such a session takes the non-user branch: extra fields and the
                // astro_request_status event.
                val isUser = appPreferencesHelper.userdata?.user_type.equals("user")
                val obj = JSONObject().apply {
                    put("user_id", hostDataModel.user_id)
                    put("astro_id", hostDataModel.astro_id)
                    put("action_type", hostDataModel.action_type)
                    put("token", appPreferencesHelper.userdata?.token ?: "")
                    put("room", hostDataModel.room ?: "")
                    if (!isUser) {
                        put("user_name", hostDataModel.user_name)
                        put("astro_image_url", appPreferencesHelper.userdata?.image)
                        put("astro_name", appPreferencesHelper.userdata?.name)
                        put("user_image", hostDataModel.user_image_url)
                        put("status", false)
                    }
                }
                val eventType =
                    if (isUser) "reject_chat_by_user" else "astro_request_status"
                // The try only guards exceptions thrown while starting the emit; the callback's
                // result is only logged.
                try {
                    SocketManager.emitForEndChat(eventType, obj.toString(), 5000L) { isEmitted, message ->
                        log("emitFor$eventType", "$isEmitted $message")

                    }
                } catch (e: Exception) {
                    log("Decline failed (app was killed?)", e.message.toString())
                    e.printStackTrace()
                }
            }
        }
    }
}
