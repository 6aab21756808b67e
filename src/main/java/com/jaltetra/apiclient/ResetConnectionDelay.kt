/*
 * Waits 400 ms, flushes queued socket events, clears the reconnect and toast flags, then fires the
 * connected callback.
 */
package com.jaltetra.apiclient

import kotlinx.coroutines.delay

suspend fun resetConnectionAfterDelay() {

    delay(400)
    SocketManager.flushPendingEvents()
    SocketManager.isReconnecting = false
    SocketManager.isToastShown = false
    SocketManager.onConnectedCallback?.invoke()
}
