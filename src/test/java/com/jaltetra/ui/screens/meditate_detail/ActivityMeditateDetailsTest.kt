/*
 * Follows the meditation screens from two entry points, the dashboard's side menu and a deep link
 * through the splash screen, against the test server. fromDashboard builds the dashboard, lets the
 * test's open action act on it, and through started() takes the MeditateActivity it launched.
 * started() advances the main clock 100 ms on each check, so delayed loads can run. The first test
 * likes and unlikes a meditation, then plays a day and checks the server's recently-played entry;
 * the second covers search by topic and by title, and the category tabs. likesOf and the
 * recently-played check read the store under its own lock.
 */
package com.jaltetra.ui.screens.meditate_detail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.VideoView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.texts
import com.jaltetra.stub.server.StandInServer
import com.jaltetra.ui.adapter.SideMenuAdapter
import com.jaltetra.ui.base.Global
import com.jaltetra.ui.screens.dashboard.DashboardActivity
import com.jaltetra.ui.screens.dashboard.meditate_fragment.MeditateActivity
import com.jaltetra.ui.screens.search.ActivitySearch
import com.jaltetra.ui.screens.splash.SplashActivity
import com.jaltetra.ui.screens.video_player.ActivityVideoPlayer
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityMeditateDetailsTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = TestBackend.restart()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        Global.screen_deep_link = null
        // Cleared so that a deep link followed in one test does not carry into the next.
        TestBackend.stop()
    }

    /** Row [i] of a list, laid out on a phone-sized area first. */
    private fun RecyclerView.row(i: Int): View {
        // Measuring to 1080 pixels wide and up to 4000 high, then laying out, makes the list bind
        // its rows; a position not bound by then makes the !! throw.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Counts the entries in the meditation's like collection while holding the store's lock; a
     * meditation never liked gives 0.
     */
    private fun likesOf(id: String) = synchronized(server.store()) { server.store().meditationLikes[id]?.size ?: 0 }

    /** Past the screens' 600 ms double-tap guards. */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

    /** The screen [from] starts next, checked to be [expected]; the clock runs for the screens' delayed loads. */
    private fun started(from: Activity, expected: Class<*>): Intent {
        TestBackend.waitFor("${expected.simpleName} to open") {
            // Each check advances the main clock by 100 ms, so the wait also lets the screens'
            // delayed work run.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); shadowOf(from).peekNextStartedActivity() != null
        }
        // Takes the intent off the queue, and fails if it is for another class.
        return shadowOf(from).nextStartedActivity.also { assertEquals(expected.name, it.component?.className) }
    }

    /** The signed-in dashboard ([intent] as started), after [open] on it starts the meditation list: that list. */
    private fun fromDashboard(intent: Intent? = null, open: (DashboardActivity) -> Unit = {}): MeditateActivity {
        val dash = Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()
        open(dash)
        // The list is built from the intent the dashboard actually started.
        return Robolectric.buildActivity(MeditateActivity::class.java, started(dash, MeditateActivity::class.java)).setup().get()
    }

    @Test
    fun likeAndUnlikeMoveTheCountAndADaySessionPlays() {
        val user = TestBackend.signIn("9812345678")
        val list = fromDashboard { dash ->
            val menu = dash.findViewById<RecyclerView>(R.id.rv_sidemenu)
            // The menu's rows must exist before one can be picked by name.
            TestBackend.waitFor("the side menu") { (menu.adapter?.itemCount ?: 0) > 0 }
            dash.findViewById<View>(R.id.constMenu).performClick()
            dash.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false) // ends the slide, which only drawing moves
            // Finds the row by name in the adapter's current list, so the test does not depend on
            // where Meditate sits; if it is missing, indexOfFirst gives -1 and row fails.
            menu.row((menu.adapter as SideMenuAdapter).currentList.indexOfFirst { it.name == "Meditate" }).findViewById<View>(R.id.clMainLayout).performClick()
        }
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        TestBackend.waitFor("the meditation list") { (rows.adapter?.itemCount ?: 0) == 3 }
        rows.row(0).performClick()
        // The list opens the details screen for a result, so the intent is read from the
        // started-for-result queue.
        val openDetails = shadowOf(list).nextStartedActivityForResult.intent
        assertEquals(ActivityMeditateDetails::class.java.name, openDetails.component?.className)

        val details = Robolectric.buildActivity(ActivityMeditateDetails::class.java, openDetails).setup().get()
        val likes = details.findViewById<TextView>(R.id.tvLikes)
        TestBackend.waitFor("the details") { details.findViewById<TextView>(R.id.tvTitle).text == "Morning Calm" }
        // The meditation starts with no likes, so each tap moves the label and the server's count
        // together: 0 to 1, then back to 0.
        assertEquals("0", likes.text.toString())

        details.findViewById<View>(R.id.btnLike).performClick()
        TestBackend.waitFor("the like") { likes.text.toString() == "1" }
        assertEquals(1, likesOf("med1"))
        details.findViewById<View>(R.id.btnLike).performClick()
        TestBackend.waitFor("the unlike") { likes.text.toString() == "0" }
        assertEquals(0, likesOf("med1"))

        val days = details.findViewById<RecyclerView>(R.id.rvDays)
        TestBackend.waitFor("the days") { days.adapter?.itemCount == 3 }
        // Follows the two like taps, so the play tap lands after the guard window.
        later()
        // Row 1 is the second day: its media name ends in 2 and its session id is med1-s2, so
        // positions count from 0 and the ids count from 1.
        days.row(1).findViewById<View>(R.id.btnPlayDay).performClick()
        val play = shadowOf(details).nextStartedActivity
        assertEquals(ActivityVideoPlayer::class.java.name, play.component?.className)

        val player = Robolectric.buildActivity(ActivityVideoPlayer::class.java, play).setup().get()
        val video = player.findViewById<VideoView>(R.id.videoView)
        assertEquals(View.VISIBLE, video.visibility)
        assertEquals("http://127.0.0.1:8090/media/med1-2.mp4", shadowOf(video).videoURIString)
        // Calls the prepared listener by hand, since Robolectric plays no video; the
        // recently-played entry is expected only after this call.
        shadowOf(video).onPreparedListener.onPrepared(null)
        TestBackend.waitFor("recently played") {
            synchronized(server.store()) { server.store().recentPlayed[user.get_id()]?.firstOrNull()?.get("sessionID")?.asString == "med1-s2" }
        }
    }

    @Test
    fun theMeditationDeepLinkOpensTheListWhoseSearchFindsByTitleAndWhoseTabsFilterIt() {
        TestBackend.signIn("9812345678")
        // The splash screen gets a view intent for the meditation screen and starts the dashboard,
        // and the test takes that started intent.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("starlume://appopen?screen=meditation"))).setup().get()
        // With no open action, the MeditateActivity that fromDashboard expects must be started by
        // the dashboard alone.
        val list = fromDashboard(started(splash, DashboardActivity::class.java))
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        val tabs = list.findViewById<TabLayout>(R.id.tabLayout)
        // Four tabs and three meditations mark the list as loaded.
        TestBackend.waitFor("the categories") { tabs.tabCount == 4 && (rows.adapter?.itemCount ?: 0) == 3 }

        // Search: the meditations as topic chips, each opening its meditation, and a title search lists the match, which opens.
        list.findViewById<View>(R.id.ivSearch).performClick()
        val search = Robolectric.buildActivity(ActivitySearch::class.java, started(list, ActivitySearch::class.java)).setup().get()
        // row(0) is called only to lay the chips out, so their titles can be read.
        val topics = search.findViewById<RecyclerView>(R.id.rvExploreTopic).apply { row(0) }
        assertEquals(listOf("Morning Calm", "Deep Sleep", "Focus Flow"), texts(topics))
        assertFalse(search.findViewById<View>(R.id.tvViewAll).isShown) // the astrologers' View all is the chat tab's alone
        // Chip 2, the third one, is Focus Flow, and it opens that meditation.
        topics.row(2).performClick()
        val topic = Robolectric.buildActivity(ActivityMeditateDetails::class.java, started(search, ActivityMeditateDetails::class.java)).setup().get()
        TestBackend.waitFor("the topic's meditation") { topic.findViewById<TextView>(R.id.tvTitle).text == "Focus Flow" }
        // Typing sleep and sending the search action lists one match, Deep Sleep, so the title
        // match ignores case.
        search.findViewById<EditText>(R.id.edtSearch).apply { setText("sleep"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val found = search.findViewById<RecyclerView>(R.id.recCommon)
        TestBackend.waitFor("the search result") { found.adapter?.itemCount == 1 }
        val result = found.row(0)
        assertEquals("Deep Sleep", result.findViewById<TextView>(R.id.tvGoalText).text.toString())
        result.performClick()
        val details = Robolectric.buildActivity(ActivityMeditateDetails::class.java, started(search, ActivityMeditateDetails::class.java)).setup().get()
        TestBackend.waitFor("the chosen meditation") { details.findViewById<TextView>(R.id.tvTitle).text == "Deep Sleep" }

        // Tab 2 keeps only Deep Sleep, one row out of the three.
        tabs.getTabAt(2)!!.select()
        TestBackend.waitFor("the Sleep tab") { rows.adapter!!.itemCount == 1 }
        assertEquals("Deep Sleep", rows.row(0).findViewById<TextView>(R.id.txtTitle).text.toString())
    }
}
