/*
 * Calls the cancel-chat API for a session payload and event name and observes the result on
 * SocketManager's lifecycle owner. Success and error are handled the same way: both notify the
 * dashboard callback and log the event, while loading states are ignored. Exceptions thrown while
 * setting up the call are only logged.
 */
package com.jaltetra.apiclient

import com.jaltetra.enums.Status
import com.jaltetra.model.RequestSessionPayload
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.utils.log

fun cancelChatRequest(params: RequestSessionPayload, event: String) {
    try {
        BaseRepository(RetrofitFactory.getInstance(), SocketManager).cancelChatFromAPI(params, event)
            .observe(SocketManager.safeLifecycleOwner) { response ->
                response?.let {
                    when (it.status) {
                        Status.SUCCESS, Status.ERROR -> {
                            // Failures inside the callback are caught here, so they never reach
                            // the observer.
                            try {
                                SocketManager.onDashboardUpdate?.invoke(false, null, 8)
                                log("SocketManager", "Updated cancel API for event: $event")
                            } catch (e: Exception) {
                                log("SocketManager", "Failed to update cancel API: ${e.message}")
                            }
                        }

                        Status.LOADING -> {}
                    }
                }
            }
    } catch (e: Exception) {
        log("SocketManager", "cancelChat error: ${e.message}")
    }
}
