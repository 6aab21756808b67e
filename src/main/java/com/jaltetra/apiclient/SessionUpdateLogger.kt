/*
 * Notifies the dashboard callback after a session update and logs the event with its payload. Any
 * exception from the callback is logged rather than thrown.
 */
package com.jaltetra.apiclient

import com.jaltetra.utils.log
import org.json.JSONObject

fun logSessionUpdate(event: String, payload: JSONObject) {
    try {
        SocketManager.onDashboardUpdate?.invoke(false, null, 8)
        log("SocketManager", "Updated current session API for event: $event | params: $payload")
    } catch (e: Exception) {
        log("SocketManager", "Failed to update current session API: ${e.message}")
    }
}
