/*
 * Checks the profile screen and both logout paths against a fresh StandInServer. The stored data
 * of a signed-in user fills the profile form, and an edit with a picked photo is saved both to the
 * server and to AppPreferencesHelper. Logout from the profile, or from the dashboard's side
 * drawer, clears the stored user, drops the server token and starts LoginSignUpActivity. Tests
 * read and change server state through server.store(), and lock it while they change it.
 */
package com.jaltetra.ui.screens.profile_screen

import android.view.View
import android.widget.TextView
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.local.AppPreferencesHelper
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.stub.server.StandInServer
import com.jaltetra.ui.adapter.SideMenuAdapter
import com.jaltetra.ui.screens.dashboard.DashboardActivity
import com.jaltetra.ui.screens.login_signup.LoginSignUpActivity
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        // A fresh server for each test, so users and tokens from earlier tests are gone.
        server = TestBackend.restart()
    }

    @After
    fun tearDown() = TestBackend.stop()

    @Test
    fun theProfileShowsTheStoredUserAndSavesAnEditWithANewPhoto() {
        TestBackend.signIn("9876543220")
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val name = profile.findViewById<TextView>(R.id.edtFullName)
        // The name and phone come from the user that TestBackend.signIn stored in the app.
        assertEquals("Test 3220", name.text.toString())
        assertEquals("9876543220", profile.findViewById<TextView>(R.id.edtPhone).text.toString())

        // The free chat was used since sign-in (the server marked it); the stored copy still says unused.
        synchronized(server.store()) { server.store().users[server.userIdFor("9876543220")]!!.addProperty("is_free_chat_used", true) }
        name.text = "Kiran Das"
        // Opens the photo choice, which answerPhotoPick then answers with a picture before Update
        // sends the form.
        profile.findViewById<View>(R.id.btnEditProfile).performClick()
        TestBackend.answerPhotoPick(profile)
        profile.findViewById<View>(R.id.btnUpdate).performClick()

        // The screen finishes after a successful update, so isFinishing marks the save as done.
        TestBackend.waitFor("the saved profile") { profile.isFinishing }
        assertEquals("Kiran Das", AppPreferencesHelper.getInstance().userdata!!.name)
        val stored = server.store().users[server.userIdFor("9876543220")]!!
        assertEquals("Kiran Das", stored["name"].asString)
        // The cropped photo went with the update and is the stored user's picture.
        assertEquals(stored["image"].asString, AppPreferencesHelper.getInstance().userdata!!.image)
        // The server's true flag survives the update, and the next line shows that the app's
        // stored user now holds it too, instead of its stale false.
        assertTrue(stored["is_free_chat_used"].asBoolean)
        assertTrue(AppPreferencesHelper.getInstance().userdata!!.is_free_chat_used)
        // The stored image is a URL that the server serves with a non-empty body.
        assertTrue(URL(stored["image"].asString).readBytes().isNotEmpty())
    }

    @Test
    fun logoutClearsTheUserAndOpensLogin() {
        val user = TestBackend.signIn("9876543221")
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()

        profile.findViewById<View>(R.id.btnLogout).performClick()
        // Logout asks for confirmation, and btnYes in the latest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).performClick()

        // The login screen starts asynchronously, so the test polls with peek before taking the
        // start on the next line.
        TestBackend.waitFor("the login screen") { shadowOf(profile).peekNextStartedActivity() != null }
        assertEquals(LoginSignUpActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
        assertNull(AppPreferencesHelper.getInstance().userdata)
        // The user's token is gone from the server's token map, so it no longer authorises
        // requests.
        assertFalse(server.store().tokens.containsKey(user.token))
    }

    @Test
    fun logoutFromTheSideDrawerAlsoClearsTheUserAndOpensLogin() {
        val user = TestBackend.signIn("9876543222")
        val dash = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val menu = dash.findViewById<RecyclerView>(R.id.rv_sidemenu)
        // The menu rows arrive asynchronously, so the Logout row can only be found once the
        // adapter has items.
        TestBackend.waitFor("the side menu") { (menu.adapter?.itemCount ?: 0) > 0 }
        dash.findViewById<View>(R.id.constMenu).performClick()
        dash.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawer_layout).openDrawer(androidx.core.view.GravityCompat.START, false) // ends the slide, which only drawing moves
        // The row is looked up by its name rather than its position; indexOfFirst gives -1 if the
        // row is absent, and the holder wait below then fails.
        val logout = (menu.adapter as SideMenuAdapter).currentList.indexOfFirst { it.name == "Logout" }
        menu.scrollToPosition(logout)
        // A row that is off screen has no view holder until the list lays it out after the scroll.
        TestBackend.waitFor("the logout row") { menu.findViewHolderForAdapterPosition(logout) != null }

        menu.findViewHolderForAdapterPosition(logout)!!.itemView.findViewById<View>(R.id.clMainLayout).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).performClick()

        TestBackend.waitFor("the login screen") { shadowOf(dash).peekNextStartedActivity() != null }
        assertEquals(LoginSignUpActivity::class.java.name, shadowOf(dash).nextStartedActivity.component!!.className)
        assertNull(AppPreferencesHelper.getInstance().userdata)
        assertFalse(server.store().tokens.containsKey(user.token))
    }
}
