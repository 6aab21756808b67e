/*
 * Checks the astrologer profile screen against a local server with a signed-in user. The profile,
 * its reviews, its average rating and its popular queries must load, and the bookmark icon must
 * toggle the astrologer in and out of the bookmark list. The bookmark count is read by opening the
 * separate bookmark screen each time, so the stored state is confirmed through another screen
 * rather than through the icon.
 */
package com.jaltetra.ui.screens.astro_detail

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.texts
import com.jaltetra.stub.server.StandInServer
import com.jaltetra.ui.screens.bookmark.ActivityBookmark
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AstrologerDetailActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = TestBackend.restart()
        TestBackend.signIn("9811111111")
    }

    @After
    fun tearDown() = TestBackend.stop()

    /**
     * Builds a fresh bookmark screen and returns how many astrologers it lists. count starts at
     * -1, so the wait keeps clicking the astrologers tab until that tab's adapter exists; an empty
     * list then returns 0, not -1.
     */
    private fun bookmarkedAstrologers(): Int {
        val list = Robolectric.buildActivity(ActivityBookmark::class.java).setup().get()
        val tab = list.findViewById<View>(R.id.tvAstrologers)
        val rec = list.findViewById<RecyclerView>(R.id.recBookmark)
        var count = -1
        TestBackend.waitFor("the bookmark list") {
            tab.performClick()
            count = rec.adapter?.itemCount ?: -1
            count >= 0
        }
        return count
    }

    @Test
    fun theProfileShowsItsQueriesRatingAndReviewsAndBookmarkingShowsInTheBookmarkList() {
        // The profile opened is the server's user with this phone, passed by id in the AstroId
        // extra.
        val astroId = server.userIdFor("9000000011")
        val intent = Intent(RuntimeEnvironment.getApplication(), AstrologerDetailActivity::class.java).putExtra("AstroId", astroId)
        val detail = Robolectric.buildActivity(AstrologerDetailActivity::class.java, intent).setup().get()

        TestBackend.waitFor("the profile") { texts(detail.window.decorView).any { it.contains("Nora Hale") } }
        val reviews = detail.findViewById<RecyclerView>(R.id.recRatingReview)
        TestBackend.waitFor("the reviews") { (reviews.adapter?.itemCount ?: 0) > 0 }
        // The star rating is the average of the reviews (4 and 5), not their count.
        TestBackend.waitFor("the rating") { detail.findViewById<TextView>(R.id.ratingStarNumber).text.toString() == "4.5" }
        val queries = detail.findViewById<RecyclerView>(R.id.recPopularQueries)
        // The main looper is idled 20 ms per try so queued layout work runs and the two query rows
        // get attached as children.
        TestBackend.waitFor("the popular queries") { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); queries.childCount == 2 }
        assertEquals(listOf("Will I get a job soon?", "When will I marry?"), texts(queries))

        val bookmark = detail.findViewById<View>(R.id.imgBookMark)
        bookmark.performClick()
        TestBackend.waitFor("bookmarked") { ShadowToast.getTextOfLatestToast() == "Bookmarked." }
        // One bookmarked astrologer after the first tap and none after the second: the same icon
        // toggles both ways.
        assertEquals(1, bookmarkedAstrologers())

        bookmark.performClick()
        TestBackend.waitFor("un-bookmarked") { ShadowToast.getTextOfLatestToast() == "Bookmark removed." }
        assertEquals(0, bookmarkedAstrologers())
        assertTrue(detail.findViewById<View>(R.id.imgBookMark).visibility == View.VISIBLE)
    }
}
