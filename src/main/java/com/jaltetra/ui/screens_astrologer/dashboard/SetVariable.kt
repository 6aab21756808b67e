/*
 * After a 500 ms pause, fires the Lobby analytics event carrying the current date.
 */
package com.jaltetra.ui.screens_astrologer.dashboard

import com.jaltetra.ui.base.CleverTapEvent
import java.util.Date
import kotlinx.coroutines.delay

suspend fun setVariable()
{
    delay(500)

    val map = hashMapOf<String ,Any>()
    map["date"] = Date()

    CleverTapEvent.fireCleverTapEvent("Lobby", map)

}
