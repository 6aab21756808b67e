/*
 * Holds the screen values that deep links carry, as lowercase words with spaces, so all link
 * handling compares against one shared set.
 */
package com.jaltetra.utils

/**
 * The screen= values of the app's deep links.
 */
object AppConstants {
    const val DEEP_LINK_ASTRO_DETAILS = "astro details"
    const val DEEP_LINK_SHARE_APP = "share app"
    const val DEEP_LINK_MEDITATION = "meditation"
    const val DEEP_LINK_WALLET = "wallet"
    const val DEEP_LINK_KUNDLI_MATCHING = "kundli matching"
    const val DEEP_LINK_KUNDLI_DETAILS = "kundli details"
    const val DEEP_LINK_DASHBOARD = "dashboard"
}
