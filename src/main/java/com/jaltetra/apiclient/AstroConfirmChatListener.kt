/*
 * Handles the chat request dialog for one room, using ids and an action type fixed at
 * construction. Confirming builds a JSON payload from saved user and astrologer preferences plus
 * those values, clears the shared dialog state, and passes the payload to the application's
 * session check under "start_astro_chat". Rejecting emits "reject_chat_by_user" with the ids and
 * token, notifies the dashboard callback, and resets only the visibility flag.
 */
package com.jaltetra.apiclient

import androidx.appcompat.app.AppCompatActivity
import com.jaltetra.app.Application
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.ui.screens_astrologer.ChatRequestDialogFragments
import org.json.JSONObject

class AstroConfirmChatListener(
    private val currentActivity: AppCompatActivity,
    private val actionType: String,
    private val roomKey: String,
    private val astroId: String,
    private val userId: String

) : ChatRequestDialogFragments.ChatRequestListener {


    override fun onStartChatClicked(name: String) {
        val kundliMessage = AppPreferencesHelper.instance.getKundliMessage(
            currentActivity
        )
        // For plain "chat" requests the kundli id is an empty string; for any other action type it
        // comes from the saved kundli message and is null when none is saved.
        val kundliId =
            if (actionType == "chat") "" else kundliMessage?.kundli_Id

        val json = JSONObject()
        // With org.json, putting a null value removes the key, so missing preference data drops
        // that field from the payload rather than sending null.
        json.put("user_name", AppPreferencesHelper.instance.userdata?.name)
        json.put("astro_name", AppPreferencesHelper.instance.astroDetail?.name)
        json.put("astro_image", AppPreferencesHelper.instance.astroDetail?.profile)
        json.put("room", roomKey)
        json.put("action_type", actionType)
        json.put("astro_id", astroId)
        json.put("kundli_id", kundliId)
        json.put("user_id", userId)
        json.put("user_image", AppPreferencesHelper.instance.userdata?.image)
        json.put("token", AppPreferencesHelper.instance.userdata?.token)
        SocketManager.chatRequestDialogVisible = false
        SocketManager.chatRequestDialog = null
        // The dialog state is cleared before the session check runs.
        Application.instance.checkCurrentSession("start_astro_chat", json.toString())

    }

    override fun onRejectChatClicked(name: String) {

        val params = JSONObject().apply {
            put("user_id", userId)
            put("astro_id", astroId)
            put("action_type", actionType)
            put("token", AppPreferencesHelper.instance.userdata?.token)
        }
        SocketManager.emit("reject_chat_by_user", params.toString())
        SocketManager.onDashboardUpdate?.invoke(false, null, 2)
        SocketManager.chatRequestDialogVisible = false
    }
}
