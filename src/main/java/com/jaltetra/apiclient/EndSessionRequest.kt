/*
 * Ends a chat session through the repository's socket end call and tears down the chat UI once a
 * result with data arrives. Both success and error results with non-null data dismiss the
 * connection and chat request dialogs held by SocketManager. If the foreground activity is one of
 * the three chat screens and is still alive, it gets result code 202 with the room and who ended
 * the session, then finishes. Results without data and loading states do nothing, and setup
 * exceptions are only logged.
 */
package com.jaltetra.apiclient

import android.content.Intent
import com.jaltetra.app.Application
import com.jaltetra.enums.Status
import com.jaltetra.model.RequestSessionPayload
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.screens.video_chat.VideoChatActivity
import com.jaltetra.ui.screens.chat_astrologer.ActivityChatAstrologerUser
import com.jaltetra.ui.screens_astrologer.chat_astrologer.ActivityChatAstrologer
import com.jaltetra.utils.log

fun endSessionOnSocket(
    params: RequestSessionPayload,
) {
    try {
        BaseRepository(RetrofitFactory.getInstance(), SocketManager).endChatSocket(params)
            .observe(SocketManager.safeLifecycleOwner) { response ->
                response?.let {
                    when (it.status) {
                        Status.SUCCESS, Status.ERROR -> {
                            if (it.data != null) {
                                SocketManager.connectionDialog?.safeDismiss()
                                SocketManager.chatRequestDialog?.safeDismiss()
                                val currentActivity = Application.instance.currentActivity
                                // The finishing and destroyed checks keep setResult and finish
                                // from running on an activity that is already closing.
                                if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed&& (currentActivity is ActivityChatAstrologer || currentActivity is VideoChatActivity || currentActivity is ActivityChatAstrologerUser)) {
                                    val data = Intent()
                                    data.putExtra("room", params.room)
                                    // An end_by of 0 is reported as "user"; any other value, for
                                    // example 1, is reported as "astro".
                                    data.putExtra("end_by", if (params.end_by == 0) "user" else "astro")
                                    (currentActivity as BaseActivity<*, *>).setResult(202, data)
                                    currentActivity.finish()
                                }

                            }

                        }

                        Status.LOADING -> {}
                    }
                }
            }
    } catch (e: Exception) {
        log("Token check error: ${e.message}", "")
    }
}
