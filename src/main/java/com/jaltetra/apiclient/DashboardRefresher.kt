/*
 * Holds at most one dashboard callback and one session callback process-wide, forwarding each
 * refresh to whichever was registered last, and doing nothing when none was.
 */
package com.jaltetra.apiclient

import org.json.JSONObject

object DashboardRefresher {

    private var homeScreenListener: (() -> Unit)? = null
    private var sessionListener: ((String, JSONObject?) -> Unit)? = null



    fun registerDashboardRefresh(listener: () -> Unit) {
        homeScreenListener = listener
    }

    fun refreshDashboard() {
        homeScreenListener?.invoke()
    }


    fun registerSessionRefresh(listener: (String, JSONObject?) -> Unit) {
        sessionListener = listener
    }

    fun refreshSession(event: String, params: JSONObject? = null) {
        sessionListener?.invoke(event, params)
    }
}
