package com.jaltetra.ui.screens.dashboard

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.ui.screens.dashboard.chat_fragment.FilterBottomSheet
import com.jaltetra.ui.screens.login_signup.LoginSignUpActivity
import com.jaltetra.ui.screens.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DashboardActivityTest {
    @Before
    fun setUp() {
        TestBackend.restart()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() = TestBackend.stop()

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else if (v is TextView) listOf(v.text.toString()) else emptyList()

    /** Waits with the main looper's clock moving, since the dashboard loads its list 500 ms after resume. */
    private fun waitFor(what: String, done: () -> Boolean) =
        TestBackend.waitFor(what) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); done() }

    private fun dashboard(): DashboardActivity {
        val dash = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        waitFor("the first page and the categories") {
            list(dash).adapter?.itemCount ?: 0 > 0 && list(dash).childCount > 0 &&
                dash.findViewById<RecyclerView>(R.id.recGuide).adapter?.itemCount ?: 0 > 0
        }
        return dash
    }

    private fun list(dash: DashboardActivity) = dash.findViewById<RecyclerView>(R.id.recAstroList)

    private fun firstRow(dash: DashboardActivity) = texts(list(dash).getChildAt(0))

    @Test
    fun aSignedInUserReachesTheDashboardFromSplash() {
        TestBackend.signIn("9811111111")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("splash to move on") {
            shadowOf(splash).peekNextStartedActivity() != null
        }
        assertEquals(DashboardActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun theDashboardListsAstrologersAndLoadsPage2OnScroll() {
        TestBackend.signIn("9811111111")
        val dash = dashboard()
        assertEquals(10, list(dash).adapter!!.itemCount)

        list(dash).scrollBy(0, 100_000)

        waitFor("page 2") { list(dash).adapter!!.itemCount == 12 }
    }

    @Test
    fun aSortAndASkillFilterChangeTheList() {
        TestBackend.signIn("9811111111")
        val dash = dashboard()
        dash.findViewById<View>(R.id.ivFilter).performClick()
        waitFor("the filter sheet") { dash.supportFragmentManager.findFragmentByTag("FilterBottomSheet")?.view != null }
        val sheet = dash.supportFragmentManager.findFragmentByTag("FilterBottomSheet") as FilterBottomSheet
        val options = sheet.requireView().findViewById<RecyclerView>(R.id.rvFilterOptions)
        waitFor("sort options") { options.childCount == 4 }
        options.getChildAt(3).findViewById<View>(R.id.radioBtn).performClick() // Price: Low to High
        sheet.requireView().findViewById<View>(R.id.btnApply).performClick()

        waitFor("the cheapest first") { list(dash).childCount > 0 && firstRow(dash).any { it.contains("Gopal Mishra") } }

        dash.findViewById<View>(R.id.ivFilter).performClick()
        lateinit var again: FilterBottomSheet
        waitFor("the filter sheet again") {
            val open = dash.supportFragmentManager.fragments.filterIsInstance<FilterBottomSheet>().lastOrNull { it.view != null }
            if (open != null && open !== sheet) again = open
            open != null && open !== sheet && open.requireView().findViewById<RecyclerView>(R.id.rvFilterTabs).childCount == 3
        }
        again.requireView().findViewById<RecyclerView>(R.id.rvFilterTabs).getChildAt(1).performClick() // Skill
        val skills = again.requireView().findViewById<RecyclerView>(R.id.rvFilterOptions)
        waitFor("skill options") { skills.childCount > 0 && texts(skills.getChildAt(0)).contains("Love") }
        skills.getChildAt(0).findViewById<View>(R.id.checkBox).performClick()
        again.requireView().findViewById<View>(R.id.btnApply).performClick()

        // Love: Meera Joshi (20), Karthik Iyer (25) and Nora Hale (45), still cheapest first.
        waitFor("the love list") { list(dash).adapter!!.itemCount == 3 && firstRow(dash).any { it.contains("Meera Joshi") } }
        assertEquals("1", dash.findViewById<TextView>(R.id.tvFilterBadge).text.toString())
    }

    @Test
    fun aGuestTappingALoginGatedTileLandsOnLogin() {
        val dash = dashboard()
        dash.findViewById<View>(R.id.clDailyHoroscope).performClick()
        assertEquals(LoginSignUpActivity::class.java.name, shadowOf(dash).nextStartedActivity.component?.className)
    }
}
