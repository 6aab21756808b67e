/*
 * Exposes whether the device can reach the internet as observable LiveData. onActive posts the
 * current state, read from the active network's capabilities, and then registers a default-network
 * callback that posts true or false as networks come and go. onInactive unregisters that callback.
 * The values are set with postValue, because the connectivity callbacks do not arrive on the main
 * thread.
 */
package com.jaltetra.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData

/**
 * True while the device has a network with internet, false when it is lost; it listens only
 * while observed.
 */
class NetworkLiveData(context: Context) : LiveData<Boolean>() {

    /**
     * Holding the application context means the LiveData keeps no reference to an Activity.
     */
    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // This marks the state as available without checking the new network's capabilities.
            postValue(true)
        }

        override fun onLost(network: Network) {
            postValue(false)
        }
    }

    override fun onActive() {
        postValue(hasInternet(connectivityManager))
        // The single callback instance is registered here and removed in onInactive, which
        // LiveData always calls in alternation with onActive.
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(callback)
    }

    companion object {
        /** A direct check, without observing: true when the active network has internet. */
        fun isNetworkAvailable(context: Context): Boolean = hasInternet(
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        )

        private fun hasInternet(cm: ConnectivityManager): Boolean =
            cm.getNetworkCapabilities(cm.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}
