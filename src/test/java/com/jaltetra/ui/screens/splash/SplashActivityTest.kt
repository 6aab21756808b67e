/*
 * Launches SplashActivity against a fresh StandInServer and checks where it goes next, based on
 * the server's settings. With no stored user the start button appears and opens
 * LoginSignUpActivity. A newer version setting opens MaintenanceActivity as the update screen, and
 * maintenance mode opens the same activity as the maintenance screen. The boolean "maintenance"
 * extra tells the two uses apart.
 */
package com.jaltetra.ui.screens.splash

import android.Manifest
import android.view.View
import com.jaltetra.TestBackend
import com.jaltetra.app.Application
import com.jaltetra.stub.server.StandInServer
import com.jaltetra.ui.screens.login_signup.LoginSignUpActivity
import com.jaltetra.ui.screens.maintenance.MaintenanceActivity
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
class SplashActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = TestBackend.restart()
        // The notification permission is granted before any launch, for every test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() = TestBackend.stop()

    /**
     * setup() runs the activity up to resumed, but the server's answers arrive later, so each test
     * waits for them.
     */
    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun withNoStoredUserTheStartButtonOpensLogin() {
        // Confirms that Robolectric created the app's own Application class for this test.
        assertTrue(RuntimeEnvironment.getApplication() is Application)
        val splash = launch()
        val start = splash.findViewById<View>(com.jaltetra.R.id.btnLetsStart)
        // The button becomes visible only after the app-settings answer has been handled.
        TestBackend.waitFor("app-settings") { start.visibility == View.VISIBLE }

        start.performClick()

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginSignUpActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aNewerServerVersionOpensTheUpdateScreen() {
        // Raises the server's android_vc setting to "2", which the splash treats as a newer
        // version.
        server.setSetting("android_vc", "2")
        val splash = launch()

        TestBackend.waitFor("the update screen") { shadowOf(splash).peekNextStartedActivity() != null }

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MaintenanceActivity::class.java.name, next.component?.className)
        // The default of true makes a missing extra fail, so the update screen must carry false
        // explicitly.
        assertFalse(next.getBooleanExtra("maintenance", true))
    }

    @Test
    fun a403AnswerOpensMaintenance() {
        server.setMaintenance(true)
        val splash = launch()

        TestBackend.waitFor("the maintenance screen") { shadowOf(splash).peekNextStartedActivity() != null }

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MaintenanceActivity::class.java.name, next.component?.className)
        // The default of false here means that only an explicit true passes.
        assertTrue(next.getBooleanExtra("maintenance", false))
    }
}
