/*
 * Drives the learn tab end to end under Robolectric, against the server that TestBackend.restart()
 * hands back. A signed-in user with a credited deposit reaches the course list through a deep
 * link, opens a course and meets the unlock sheet. The helpers run in a fixed order: openLearn
 * builds the dashboard into dash, which courses() and openCourse read, and unlockSheet works on
 * the course screen that openCourse returns. One test buys a course the balance covers and plays
 * its first chapter. The other falls short and is sent to recharge, and after each the server's
 * purchases and deposit are checked.
 */
package com.jaltetra.ui.screens.learn_course

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.stub.server.StandInServer
import com.jaltetra.ui.base.Global
import com.jaltetra.ui.screens.add_cash.AddCashActivity
import com.jaltetra.ui.screens.dashboard.DashboardActivity
import com.jaltetra.ui.screens.video_player.ActivityVideoPlayer
import java.util.concurrent.TimeUnit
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LearnCourseActivityTest {
    private lateinit var server: StandInServer
    /**
     * Set only by openLearn, so courses() and openCourse throw an uninitialized-property error if
     * they are called before it.
     */
    private lateinit var dash: ActivityController<DashboardActivity>

    @Before
    fun setUp() {
        server = TestBackend.restart()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        // Global outlives the activities, so the deep-link values that openLearn sets are cleared
        // here and a later test does not start with them.
        Global.screen_deep_link = null
        Global.value_deep_link = null
        TestBackend.stop()
    }

    /**
     * Reads under the store object's own monitor, so the read does not interleave with writes that
     * lock the same object; a user with no purchases gives an empty set rather than null.
     */
    private fun purchased(userId: String) = synchronized(server.store()) { server.store().purchasedCourses[userId].orEmpty().toSet() }

    /** The dashboard opened on the learn tab (deep link screen=dashboard&value=learn) with the user's wallet loaded. */
    private fun openLearn(deposit: Double): String {
        val userId = TestBackend.signIn("9822222222").get_id()
        server.credit(userId, deposit)
        Global.screen_deep_link = "dashboard"
        Global.value_deep_link = "learn"
        dash = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        // The dashboard runs a pending deep link once its first data is in (loaded 500 ms after resume).
        TestBackend.waitFor("the learn tab") { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); courses() != null }
        // The server lists two courses, and openCourse(0) and openCourse(1) rely on both rows
        // being bound.
        TestBackend.waitFor("the courses") { courses()?.adapter?.itemCount == 2 }
        // The balance must match before returning, because the tests' unlock-sheet checks come out
        // differently at 499 and at 100.
        TestBackend.waitFor("the wallet") { Global.walletLiveData.value?.deposit_wallet == deposit }
        return userId
    }

    /**
     * Looks the list up anew on each call and gives null until the learn fragment and its view
     * exist, which is what openLearn's first wait checks.
     */
    private fun courses() = dash.get().supportFragmentManager.findFragmentByTag("FRAGMENT_LEARN")?.view?.findViewById<RecyclerView>(R.id.recWelcome)

    /** Row [i] of a list, laid out on a phone-sized area first. */
    private fun RecyclerView.row(i: Int): View {
        // An exact 1080-pixel width and at most 4000 pixels of height, then a layout pass, make
        // the list bind view holders; with no such pass no rows exist and the !! fails, as it also
        // does for a row that lies beyond that height.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Taps course [index] on the learn tab and opens the course screen it starts. */
    private fun openCourse(index: Int): LearnCourseActivity {
        // The tap goes to the row's clMain child, not to the row itself.
        courses()!!.row(index).findViewById<View>(R.id.clMain).performClick()
        val intent = shadowOf(dash.get()).nextStartedActivity
        assertEquals(LearnCourseActivity::class.java.name, intent.component?.className)
        // Builds the course screen from the very intent the dashboard started, so that intent's
        // extras pick the course.
        return Robolectric.buildActivity(LearnCourseActivity::class.java, intent).setup().get()
    }

    private fun unlockSheet(course: LearnCourseActivity): View {
        // Opens the dialog through the unlock button and returns the root of its clWallet view, so
        // both the wallet and the non-wallet branches can be looked up from one view.
        course.getViewModel().mBinding.clBtnUnlock.performClick()
        return ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.clWallet)!!.rootView
    }

    @Test
    fun aCourseTheBalanceCoversIsBoughtAndItsChapterPlays() {
        val userId = openLearn(499.0)
        val course = openCourse(0)
        assertEquals("Basics of Vedic Astrology", course.findViewById<TextView>(R.id.courseTitle).text.toString())

        // With 499 on deposit, the sheet shows the wallet branch and offers the buy at 499.00.
        val sheet = unlockSheet(course)
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.clWallet).visibility)
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.clNonWallet).visibility)
        val buy = sheet.findViewById<TextView>(R.id.btnBuy)
        assertEquals("Buy ₹499.00", buy.text.toString())
        buy.performClick()
        // The course screen finishing marks the end of the purchase; the store then holds course1,
        // and the deposit is 499 minus 499, which is zero.
        TestBackend.waitFor("the purchase") { course.isFinishing }
        assertEquals(setOf("course1"), purchased(userId))
        assertEquals(0.0, server.depositOf(userId), 0.001)

        // Pausing and resuming the dashboard gives the list a chance to refresh, and the wait
        // checks that the first row has lost its lock icon.
        dash.pause().resume()
        TestBackend.waitFor("the list to show the purchase") {
            courses()!!.adapter!!.itemCount == 2 && courses()!!.row(0).findViewById<View>(R.id.icLock).visibility == View.GONE
        }
        val bought = openCourse(0)
        // Once the course is owned, its screen hides the unlock button.
        assertEquals(View.GONE, bought.getViewModel().mBinding.clBtnUnlock.visibility)
        val chapters = bought.findViewById<RecyclerView>(R.id.recCourseChapter)
        TestBackend.waitFor("the chapters") { chapters.adapter?.itemCount == 3 }
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        chapters.row(0).performClick()
        val play = shadowOf(bought).nextStartedActivity
        assertEquals(ActivityVideoPlayer::class.java.name, play.component?.className)
        val player = Robolectric.buildActivity(ActivityVideoPlayer::class.java, play).setup().get()
        // Chapter row 0 plays the course's first media file, whose name ends in 1.
        assertEquals("http://127.0.0.1:8090/media/course1-1.mp4", shadowOf(player.findViewById<VideoView>(R.id.videoView)).videoURIString)
    }

    @Test
    fun aCourseTheBalanceDoesNotCoverOffersRechargeAndStaysLocked() {
        // With 100 on deposit, course index 1 is one the balance does not cover, and its chapters
        // show the lock.
        val userId = openLearn(100.0)
        val course = openCourse(1)
        val chapters = course.findViewById<RecyclerView>(R.id.recCourseChapter)
        TestBackend.waitFor("the chapters") { chapters.adapter?.itemCount == 3 }
        assertEquals(View.VISIBLE, chapters.row(0).findViewById<View>(R.id.icLock).visibility)

        val sheet = unlockSheet(course)
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.clWallet).visibility)
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.clNonWallet).visibility)
        // Recharge opens AddCashActivity and finishes the course screen, while the store keeps no
        // purchase and the deposit stays at 100.
        sheet.findViewById<View>(R.id.btnRecharge).performClick()

        assertEquals(AddCashActivity::class.java.name, shadowOf(course).nextStartedActivity.component?.className)
        assertTrue(course.isFinishing)
        assertTrue(purchased(userId).isEmpty())
        assertEquals(100.0, server.depositOf(userId), 0.001)
    }
}
