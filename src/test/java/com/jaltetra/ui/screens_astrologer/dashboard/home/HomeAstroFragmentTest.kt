package com.jaltetra.ui.screens_astrologer.dashboard.home

import android.Manifest
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.google.gson.JsonParser
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.stub.server.Room
import com.jaltetra.stub.server.StandInServer
import com.jaltetra.ui.screens.splash.SplashActivity
import com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroActivity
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
        TestBackend.waitFor("home-screen") { dash.findViewById<View>(R.id.parent)?.visibility == View.VISIBLE }
        return dash
    }

    @Test
    fun theServiceSwitchesAreLockedDuringASession() {
        val astroId = server.userIdFor(phone)!!
        val user = JsonParser.parseString(server.signIn("9111111111", "user", true)).asJsonObject["_id"].asString
        synchronized(server.store()) {
            val room = Room(server.store().newId(), user, astroId, "chat")
            room.status = Room.RUNNING
            room.joinTime = System.currentTimeMillis() / 1000
            room.durationMinutes = 10.0
            server.store().rooms[room.id] = room
        }
        val dash = openHome()
        TestBackend.waitFor("the session bar") { dash.findViewById<View>(R.id.connectedAstroLayout).visibility == View.VISIBLE }
        assertFalse(dash.findViewById<SwitchCompat>(R.id.switchChat).isEnabled)
        assertFalse(dash.findViewById<SwitchCompat>(R.id.switchAudio).isEnabled)
        assertTrue(dash.findViewById<SwitchCompat>(R.id.switchWaiting).isEnabled)
    }
}
