/*
 * Reacts to the chat request dialog for the start flow. Start builds parameters from the current
 * session and passes them to checkCurrentSession under "start_astro_chat". Reject emits
 * "reject_chat_by_user" with the ids, action type and token, then re-runs setupObservers 300 ms
 * later. Both paths hide the dialog flag.
 */
package com.jaltetra.ui.screens.dashboard

import com.jaltetra.apiclient.SocketManager
import com.jaltetra.app.Application
import com.jaltetra.ui.screens_astrologer.ChatRequestDialogFragments
import org.json.JSONObject

class ChatRequestStartListener(
    private val viewModel: DashboardViewModel
) : ChatRequestDialogFragments.ChatRequestListener {

    override fun onStartChatClicked(name: String) {
        // Throws if session is null, so this path needs a session to be set before the dialog is
        // shown.
        val session = viewModel.session!!
        val params = viewModel.getStartChatParams(session)
        Application.instance.checkCurrentSession("start_astro_chat", params.toString())
        SocketManager.setChatRequestDialogVisible(false)
    }

    override fun onRejectChatClicked(name: String) {
        val data = JSONObject().apply {
            put("user_id", viewModel.session?.user_id)
            put("astro_id", viewModel.session?.astro_id)
            put("action_type", viewModel.actionType)
            put("token", viewModel.pref?.userdata?.token)
        }
        SocketManager.emit("reject_chat_by_user", data.toString())
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
            viewModel.setupObservers(null, null, null, null, null, null, null, false, null, null)
        }, 300)
        SocketManager.setChatRequestDialogVisible(false)
    }
}
