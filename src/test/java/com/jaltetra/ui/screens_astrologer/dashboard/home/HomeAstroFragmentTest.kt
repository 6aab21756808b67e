/*
 * Exercises the astrologer's home screen against the server: the availability switches, the
 * drawer's social icons, and the lock on service switches while a session runs. Each test signs in
 * and starts the app from the splash screen, so the dashboard gets the start intent it would get
 * on a device. It then waits for the home layout to turn visible. The switch test reads the
 * user-facing astrologer list straight from REST after each flip. flip therefore waits for both
 * the server's new value and the reload that follows before the next click.
 */
package com.jaltetra.ui.screens_astrologer.dashboard.home

import android.Manifest
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.google.gson.JsonParser
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.stub.server.Room
import com.jaltetra.stub.server.StandInServer
import com.jaltetra.ui.screens.splash.SplashActivity
import com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroActivity
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeAstroFragmentTest {
    private lateinit var server: StandInServer
    private val phone = "9000000001"

    @Before
    fun setUp() {
        server = TestBackend.restart()
        // Replies stay unencrypted so that offered can parse the astrologer list's raw JSON from a
        // plain URL read.
        server.setEncryptReplies(false)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() = TestBackend.stop()

    /** Splash with the stored astrologer, then the dashboard it opens, with home loaded. */
    private fun openHome(): DashboardAstroActivity {
        TestBackend.signIn(phone, "astrologer")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestBackend.waitFor("the dashboard") { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(DashboardAstroActivity::class.java.name, next.component?.className)
        val dash = Robolectric.buildActivity(DashboardAstroActivity::class.java, next).setup().get()
        // The parent layout turning visible is taken as home having loaded.
        TestBackend.waitFor("home-screen") { dash.findViewById<View>(R.id.parent)?.visibility == View.VISIBLE }
        return dash
    }

    /** What the user's astrologer list shows this astrologer as available for ("Chat", "Call", "Video"). */
    private fun offered(astroId: String): List<String> =
        JsonParser.parseString(URL("http://127.0.0.1:${StandInServer.REST_PORT}/api/v1/get-astro-list?limit=50").readText())
            .asJsonObject["data"].asJsonArray.map { it.asJsonObject }.first { it["_id"].asString == astroId }["available_for"]
            .asJsonArray.map { it.asString }

    /**
     * Clicks a switch, then waits until the server holds its new value and the reload that follows
     * the update (it rewrites the rating) shows the server's state on every switch, so that no
     * earlier reload still in flight can put an old state back under the next click.
     */
    private fun flip(dash: DashboardAstroActivity, astroId: String, key: String) {
        val switches = mapOf("chat" to R.id.switchChat, "audio" to R.id.switchAudio, "video" to R.id.switchVideo, "waiting" to R.id.switchWaiting)
            .mapValues { dash.findViewById<SwitchCompat>(it.value) }
        // The rating is cleared first, so text that reappears can only come from a reload after
        // this click.
        val rating = dash.findViewById<TextView>(R.id.txtRating).apply { text = "" }
        // The server must end up holding the opposite of the switch's current state; for example,
        // a checked chat switch must become false.
        val wanted = !switches.getValue(key).isChecked
        switches.getValue(key).performClick()
        TestBackend.waitFor("$key switched and reloaded") {
            // A deep copy taken under the store's lock gives the check a snapshot the server
            // cannot change midway.
            val sw = synchronized(server.store()) { server.store().switches[astroId]!!.deepCopy() }
            sw[key].asBoolean == wanted && rating.text.isNotEmpty() && switches.all { (k, v) -> v.isChecked == sw[k].asBoolean }
        }
    }

    @Test
    fun theSwitchesChangeWhatTheUsersListShowsAsAvailable() {
        val astroId = server.userIdFor(phone)!!
        // All three services start on, and the audio switch maps to "Call". Turning chat off
        // leaves Call and Video, turning audio and video off empties the list, and turning chat
        // back on leaves only Chat.
        assertEquals(listOf("Chat", "Call", "Video"), offered(astroId))
        val dash = openHome()
        flip(dash, astroId, "chat")
        assertEquals(listOf("Call", "Video"), offered(astroId))
        flip(dash, astroId, "audio")
        flip(dash, astroId, "video")
        assertEquals(emptyList<String>(), offered(astroId))
        flip(dash, astroId, "chat")
        assertEquals(listOf("Chat"), offered(astroId))
    }

    @Test
    fun theDrawersConnectWithUsShowsItsSixIcons() {
        val dash = openHome()
        val icons = listOf(R.id.img_nav_facebook, R.id.img_nav_twitter, R.id.img_nav_instagram, R.id.img_nav_youtube,
            R.id.img_nav_telegram, R.id.img_nav_whatsapp).map { dash.findViewById<ImageView>(it).drawable }
        assertTrue(icons.all { it != null })
    }

    @Test
    fun theServiceSwitchesAreLockedDuringASession() {
        val astroId = server.userIdFor(phone)!!
        val user = JsonParser.parseString(server.signIn("9111111111", "user", true)).asJsonObject["_id"].asString
        synchronized(server.store()) {
            // A running room is written straight into the store, with a join time in epoch seconds
            // and ten minutes of duration, so the dashboard finds an active session when it loads.
            val room = Room(server.store().newId(), user, astroId, "chat")
            room.status = Room.RUNNING
            room.joinTime = System.currentTimeMillis() / 1000
            room.durationMinutes = 10.0
            server.store().rooms[room.id] = room
        }
        val dash = openHome()
        TestBackend.waitFor("the session bar") { dash.findViewById<View>(R.id.connectedAstroLayout).visibility == View.VISIBLE }
        // Chat and audio are disabled during the session, while the waiting switch stays usable.
        assertFalse(dash.findViewById<SwitchCompat>(R.id.switchChat).isEnabled)
        assertFalse(dash.findViewById<SwitchCompat>(R.id.switchAudio).isEnabled)
        assertTrue(dash.findViewById<SwitchCompat>(R.id.switchWaiting).isEnabled)
    }
}
