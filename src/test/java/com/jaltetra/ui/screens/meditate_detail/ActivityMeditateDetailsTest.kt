package com.jaltetra.ui.screens.meditate_detail

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.stub.server.StandInServer
import com.jaltetra.ui.screens.dashboard.meditate_fragment.MeditateActivity
import com.jaltetra.ui.screens.video_player.ActivityVideoPlayer
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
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
    fun tearDown() = TestBackend.stop()

    /** Row [i] of a list, laid out on a phone-sized area first. */
    private fun RecyclerView.row(i: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun likesOf(id: String) = synchronized(server.store()) { server.store().meditationLikes[id]?.size ?: 0 }

    /** Past the screens' 600 ms double-tap guards. */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

    @Test
    fun likeAndUnlikeMoveTheCountAndADaySessionPlays() {
        val user = TestBackend.signIn("9812345678")
        val list = Robolectric.buildActivity(MeditateActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        TestBackend.waitFor("the meditation list") { (rows.adapter?.itemCount ?: 0) == 3 }
        rows.row(0).performClick()
        val openDetails = shadowOf(list).nextStartedActivityForResult.intent
        assertEquals(ActivityMeditateDetails::class.java.name, openDetails.component?.className)

        val details = Robolectric.buildActivity(ActivityMeditateDetails::class.java, openDetails).setup().get()
        val likes = details.findViewById<TextView>(R.id.tvLikes)
        TestBackend.waitFor("the details") { details.findViewById<TextView>(R.id.tvTitle).text == "Morning Calm" }
        assertEquals("0", likes.text.toString())

        details.findViewById<View>(R.id.btnLike).performClick()
        TestBackend.waitFor("the like") { likes.text.toString() == "1" }
        assertEquals(1, likesOf("med1"))
        details.findViewById<View>(R.id.btnLike).performClick()
        TestBackend.waitFor("the unlike") { likes.text.toString() == "0" }
        assertEquals(0, likesOf("med1"))

        val days = details.findViewById<RecyclerView>(R.id.rvDays)
        TestBackend.waitFor("the days") { days.adapter?.itemCount == 3 }
        later()
        days.row(1).findViewById<View>(R.id.btnPlayDay).performClick()
        val play = shadowOf(details).nextStartedActivity
        assertEquals(ActivityVideoPlayer::class.java.name, play.component?.className)

        val player = Robolectric.buildActivity(ActivityVideoPlayer::class.java, play).setup().get()
        val video = player.findViewById<VideoView>(R.id.videoView)
        assertEquals(View.VISIBLE, video.visibility)
        assertEquals("http://127.0.0.1:8090/media/med1-2.mp4", shadowOf(video).videoURIString)
        shadowOf(video).onPreparedListener.onPrepared(null)
        TestBackend.waitFor("recently played") {
            synchronized(server.store()) { server.store().recentPlayed[user.get_id()]?.firstOrNull()?.get("sessionID")?.asString == "med1-s2" }
        }
    }

    @Test
    fun categoryTabsFilterTheList() {
        TestBackend.signIn("9812345678")
        val list = Robolectric.buildActivity(MeditateActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        val tabs = list.findViewById<TabLayout>(R.id.tabLayout)
        TestBackend.waitFor("the categories") { tabs.tabCount == 4 && (rows.adapter?.itemCount ?: 0) == 3 }

        tabs.getTabAt(2)!!.select()
        TestBackend.waitFor("the Sleep tab") { rows.adapter!!.itemCount == 1 }
        assertEquals("Deep Sleep", rows.row(0).findViewById<TextView>(R.id.txtTitle).text.toString())
    }
}
