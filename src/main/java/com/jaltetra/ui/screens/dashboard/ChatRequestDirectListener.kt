/*
 * Reacts to the chat request dialog's buttons. Start asks the application to check the current
 * session with the "direct" type; reject emits "end_chat" for the room and, once the emit's
 * callback runs, asks for audio feedback on that room. Both paths hide the dialog flag and re-run
 * setupObservers 300 ms later on the main thread.
 */
package com.jaltetra.ui.screens.dashboard

import com.jaltetra.apiclient.SocketManager
import com.jaltetra.app.Application
import com.jaltetra.ui.screens_astrologer.ChatRequestDialogFragments
import org.json.JSONObject

class ChatRequestDirectListener(
    private val viewModel: DashboardViewModel
) : ChatRequestDialogFragments.ChatRequestListener {

    override fun onStartChatClicked(name: String) {
        viewModel.pref?.userdata?.user_id
        Application.instance.checkCurrentSession("direct", "4")
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
            viewModel.setupObservers(null, null, null, null, null, null, null, false, null, null)
        }, 300)
        SocketManager.setChatRequestDialogVisible(false)
    }

    override fun onRejectChatClicked(name: String) {
        val data = JSONObject().apply {
            put("room", viewModel.param?.optString("room"))
            put("user_id", viewModel.param?.optString("user_id"))
            put("astro_id", viewModel.param?.optString("astro_id"))
            put("user_name", viewModel.session?.user_name ?: "")

            put("end_by", 0)
            put("token", viewModel.pref?.userdata?.token ?: "")
        }
        // The callback ignores both of its arguments; if param is null, the room handed to
        // feedbackRecordAudio is the text "null".
        SocketManager.emitForEndChat("end_chat", data.toString(), 5000) { _, _ ->
            viewModel.feedbackRecordAudio(viewModel.param?.optString("room").toString(), "user")
        }
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
            viewModel.setupObservers(null, null, null, null, null, null, null, false, null, null)
        }, 300)
        SocketManager.setChatRequestDialogVisible(false)
    }
}
