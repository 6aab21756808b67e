/*
 * Checks the astrologer's settings and help screens through the real navigation. Each test signs
 * in, boots the splash screen, opens the dashboard from the intent it starts, then follows the
 * side menu or the home grid. row finds a RecyclerView row by any text it shows, scrolling forward
 * while that row is not yet bound. Logout is judged on both sides. The app must land on the login
 * screen with no stored user data. The server must no longer map any token to the astrologer and
 * must have the chat switch off.
 */
package com.jaltetra.ui.screens_astrologer.dashboard.setting

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.texts
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.stub.server.StandInServer
import com.jaltetra.ui.screens.login_signup.LoginSignUpActivity
import com.jaltetra.ui.screens.splash.SplashActivity
import com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroActivity
import com.jaltetra.ui.screens_astrologer.help_support.ActivityHelpAndSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    private lateinit var server: StandInServer
    private val phone = "9000000002"

    @Before
    fun setUp() {
        server = TestBackend.restart()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() = TestBackend.stop()

    private fun RecyclerView.row(name: String): View {
        var row: View? = null
        TestBackend.waitFor("the row $name") {
            row = (0 until childCount).map { getChildAt(it) }.firstOrNull { name in texts(it) }
            // When no bound child matches, the list scrolls one position past its last bound
            // child, capped at the adapter's last item. For example, with rows 0 to 4 bound out of
            // 7 items it scrolls to 5, and with 5 items it scrolls to 4.
            if (row == null) scrollToPosition((layoutManager!!.getPosition(getChildAt(childCount - 1)) + 1).coerceAtMost(adapter!!.itemCount - 1))
            row != null
        }
        return row!!
    }

    private fun openDashboard(): DashboardAstroActivity {
        TestBackend.signIn(phone, "astrologer")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestBackend.waitFor("the dashboard") { shadowOf(splash).peekNextStartedActivity() != null }
        val dash = Robolectric.buildActivity(DashboardAstroActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        TestBackend.waitFor("home-screen") { dash.findViewById<View>(R.id.parent).visibility == View.VISIBLE }
        return dash
    }

    @Test
    fun logoutFromTheSideMenuSettingsSignsOutAndTakesTheAstrologerOffline() {
        val dash = openDashboard()
        // The menu button opens the side list, and its Settings row takes the click on its
        // clMainLayout.
        dash.findViewById<View>(R.id.constMenu).performClick()
        dash.findViewById<RecyclerView>(R.id.rv_sidemenu).row("Settings").findViewById<View>(R.id.clMainLayout).performClick()
        TestBackend.waitFor("the settings") { dash.supportFragmentManager.findFragmentByTag("FRAGMENT_SETTING")?.isResumed == true }
        // The settings fragment uses the rv_sidemenu id too, so its list is looked up inside the
        // fragment's own view rather than through the activity.
        val settings = dash.supportFragmentManager.findFragmentByTag("FRAGMENT_SETTING")!!.requireView().findViewById<RecyclerView>(R.id.rv_sidemenu)

        settings.row("Logout").findViewById<View>(R.id.clMainLayout).performClick()
        // The confirmation dialog's Yes button is what carries out the logout.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).performClick()

        TestBackend.waitFor("the login screen") { shadowOf(dash).peekNextStartedActivity() != null }
        assertEquals(LoginSignUpActivity::class.java.name, shadowOf(dash).nextStartedActivity.component?.className)
        assertNull(AppPreferencesHelper.getInstance().userdata)
        val astroId = server.userIdFor(phone)
        // The server's token and switch maps are read under the store's lock.
        synchronized(server.store()) {
            assertFalse(server.store().tokens.containsValue(astroId))
            assertEquals(false, server.store().switches[astroId]!!["chat"].asBoolean)
        }
    }

    @Test
    fun helpAndSupportShowsTheSupportContactsFromTheAppSettings() {
        val dash = openDashboard()
        val grid = dash.findViewById<RecyclerView>(R.id.recViewContainer)
        grid.row("Support").performClick()
        val intent = shadowOf(dash).nextStartedActivity
        assertEquals(ActivityHelpAndSupport::class.java.name, intent.component?.className)
        val help = Robolectric.buildActivity(ActivityHelpAndSupport::class.java, intent).setup().get()
        // The help screen must show the support phone and email that come from the app settings.
        assertEquals("+910000000000", help.findViewById<TextView>(R.id.mobileNumberTv).text.toString())
        assertEquals("support@localhost", help.findViewById<TextView>(R.id.emailTv).text.toString())
    }
}
