/*
 * Keeps one LiveData of whether a default network exists. It is seeded from the active network at
 * start, then updated by callback events.
 */
package com.jaltetra.apiclient

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * App-wide connectivity state, fed by one default-network callback. Starting again while
 * registered keeps the existing callback.
 */
object NetworkMonitor {

    /**
     * Starts false, so observers see offline until startNetworkCallback runs.
     */
    private val connected = MutableLiveData(false)
    private var connectivityManager: ConnectivityManager? = null

    private val callback = object : ConnectivityManager.NetworkCallback() {
        // postValue because these callbacks run off the main thread. Quick successive posts may
        // merge, leaving only the last value.
        override fun onAvailable(network: Network) = connected.postValue(true)
        override fun onLost(network: Network) = connected.postValue(false)
    }

    fun startNetworkCallback(context: Context) {
        // A non-null manager marks the callback as registered. Registering the same callback
        // object twice makes ConnectivityManager throw.
        if (connectivityManager != null) return
        val manager = context.applicationContext.getSystemService(ConnectivityManager::class.java) ?: return
        // setValue must run on the main thread, so startNetworkCallback has to be called there.
        connected.value = manager.activeNetwork != null
        manager.registerDefaultNetworkCallback(callback)
        connectivityManager = manager
    }

    fun stopNetworkCallback() {
        connectivityManager?.unregisterNetworkCallback(callback)
        // Clearing the manager lets a later startNetworkCallback register again.
        connectivityManager = null
    }

    fun isConnected(): LiveData<Boolean> = connected
}
