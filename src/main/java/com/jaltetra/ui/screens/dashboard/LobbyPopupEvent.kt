/*
 * Waits 500 ms in the calling coroutine, then sends a "Lobby" CleverTap event with the current
 * date and three offer flags, each false when the astrologer or that flag is null.
 */
package com.jaltetra.ui.screens.dashboard

import com.jaltetra.model.AstrologerprofileModel
import com.jaltetra.ui.base.CleverTapEvent
import java.util.Date
import kotlinx.coroutines.delay

/** CleverTap lobby popup event after short delay. */
internal suspend fun fireLobbyPopupEvent(astrologerForPopup: AstrologerprofileModel?) {
    delay(500)
    val map: HashMap<String, Any> = hashMapOf(
        "date" to Date(),
        "is_first_chat_free" to (astrologerForPopup?.is_first_chat_free ?: false),
        "is_1_rs_offer" to (astrologerForPopup?.is_1_rs_offer ?: false),
        "is_offer_20Percent" to (astrologerForPopup?.is_offer_20Percent ?: false)
    )
    CleverTapEvent.fireCleverTapEvent("Lobby", map)
}
