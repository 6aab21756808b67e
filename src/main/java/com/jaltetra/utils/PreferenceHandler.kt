/*
 * Lets the network layer read the signed-in user's token from the user data that
 * AppPreferencesHelper holds. All other keys are answered with null.
 */
package com.jaltetra.utils

import android.content.Context
import com.jaltetra.local.AppPreferencesHelper

/**
 * Read access for the network layer. "token" is the bearer token of the signed-in user kept by
 * AppPreferencesHelper; an empty or missing token, or any other key, gives null.
 */
class PreferenceHandler(context: Context) {
    fun getString(key: String): String? =
        if (key == "token") AppPreferencesHelper.getInstance().userdata?.token?.takeIf { it.isNotEmpty() } else null
}
