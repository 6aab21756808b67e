/*
 * Responds to the two buttons of a chat request dialog for a given user record. Starting only asks
 * the application to check the current session with an empty payload. Rejecting emits a false chat
 * status over the socket, clears the shared dialog state in SocketManager, notifies the astrologer
 * dashboard callback, then sends the constructor params to the session update call.
 */
package com.jaltetra.apiclient

import com.jaltetra.app.Application
import com.jaltetra.model.UserInfoModel
import com.jaltetra.ui.screens_astrologer.ChatRequestDialogFragments
import org.json.JSONObject

class AcceptPopUpChatListener(
    private val userInfoModel: UserInfoModel,
    private val params: JSONObject
) :
    ChatRequestDialogFragments.ChatRequestListener {
    // Handle accept chat action
    override fun onStartChatClicked(name: String) {
        Application.instance.checkCurrentSession("start_astro_chat", "")

    }

    // Handle reject chat action and emit rejection status
    override fun onRejectChatClicked(name: String) {

        // Null fields in the user record are sent as empty strings, and false marks the request as
        // declined.
        SocketManager.sendChatStatus(
            userInfoModel.user_id ?: "",
            userInfoModel.astro_id ?: "",
            userInfoModel.user_name ?: "",
            userInfoModel.user_image ?: "",
            false,
            userInfoModel.action_type ?: ""
        )
        // Clear the chat request dialog state
        SocketManager.chatRequestDialogVisible = false
        SocketManager.chatRequestDialog = null
        SocketManager.onDashboardAstroUpdate?.invoke(true, 6)
        // The event name is empty here, so only the params stored at construction identify the
        // session.
        SocketManager.updateCurrentSessionApi("", params)

    }
}
