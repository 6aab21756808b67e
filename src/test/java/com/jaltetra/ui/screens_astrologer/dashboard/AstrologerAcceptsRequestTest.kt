/*
 * Drives one accepted chat request end to end. The astrologer's dashboard is built against a
 * freshly restarted backend, and its own socket must be connected before anything else happens. A
 * user's socket then sends a request for that astrologer. The test finds the popup the dashboard
 * shows, clicks its start button and waits for the user's socket to receive a confirmation for
 * that room. The peer socket is kept in a field so tearDown can close it even when an assertion
 * fails.
 */
package com.jaltetra.ui.screens_astrologer.dashboard

import android.Manifest
import android.view.View
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.ui.screens_astrologer.ChatRequestDialogFragments
import io.socket.client.Socket
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock

/** The astrologer's app gets a user's chat request and accepts it; the user's socket is the peer. */
@RunWith(RobolectricTestRunner::class)
class AstrologerAcceptsRequestTest {
    /**
     * Null until the user's socket exists, so tearDown only closes a peer that was actually
     * opened.
     */
    private var peer: Socket? = null

    @After
    fun tearDown() {
        peer?.close()
        SocketManager.disconnect()
        TestBackend.stop()
    }

    @Test
    fun theAstrologerAcceptsAndTheUserIsConfirmed() {
        val server = TestBackend.restart()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val astroId = TestBackend.signIn("9000000001", type = "astrologer").user_id!!
        val dash = Robolectric.buildActivity(DashboardAstroActivity::class.java).setup().get()
        TestBackend.waitFor("the astrologer's socket") { SocketManager.isConnected() }

        // Handed to userRequestsChat to collect the user's confirmations; a copy-on-write list can
        // be read here while socket events append to it.
        val confirmed = CopyOnWriteArrayList<JSONObject>()
        val (socket, room) = TestBackend.userRequestsChat("9876500002", astroId, confirmed)
        peer = socket

        var popup: ChatRequestDialogFragments? = null
        TestBackend.waitFor("the request popup") { // shown 600 ms after the event
            // Each poll moves the main looper's clock on by 100 ms, so a popup delayed by 600 ms
            // appears after about six polls.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            popup = dash.supportFragmentManager.findFragmentByTag("ChatRequestDialog") as? ChatRequestDialogFragments
            popup?.view != null
        }
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1))
        popup!!.requireView().findViewById<View>(R.id.buttonStartChat).performClick()

        // Matching on the room ignores confirmations that belong to any other room.
        TestBackend.waitFor("the user's confirmation") { confirmed.any { it.optString("room") == room } }
        assertEquals("true", confirmed.first().getString("status"))
        assertEquals("1", server.room(room)!!.get("status").asString)
    }
}
