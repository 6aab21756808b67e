/*
 * Checks that the search screen, opened on its chat tab, finds an astrologer by a typed name. The
 * query is submitted through the keyboard's search action, and the single result card is checked
 * for the name and the rating. The test also checks that the "View all" link appears and opens
 * ActivityAstroSearchList, and that the query is kept as one recent search.
 */
package com.jaltetra.ui.screens.search

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.texts
import com.jaltetra.ui.screens.astro_search_list.ActivityAstroSearchList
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ActivitySearchTest {
    @Before
    fun setUp() {
        TestBackend.restart()
        // A signed-in user is needed before the screen makes its search requests.
        TestBackend.signIn("9811111111")
    }

    @After
    fun tearDown() = TestBackend.stop()

    @Test
    fun searchOffersAllAstrologersThenFindsOneByNameAndKeepsTheQuery() {
        // TAB_KEY "chat" selects which tab's search the screen runs.
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivitySearch::class.java).putExtra("TAB_KEY", "chat")
        val search = Robolectric.buildActivity(ActivitySearch::class.java, intent).setup().get()
        val edit = search.findViewById<EditText>(R.id.edtSearch)
        val results = search.findViewById<RecyclerView>(R.id.recCommon)

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the screen's 300 ms search debounce
        val viewAll = search.findViewById<TextView>(R.id.tvViewAll)
        // The link stays hidden before any query; it appears together with the results.
        assertFalse(viewAll.isShown)
        edit.setText("nora")
        // IME_ACTION_SEARCH submits at once, as the keyboard's search key does.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        // The wait needs one item in the adapter and one laid-out child, so getChildAt(0) below is
        // that result's card.
        TestBackend.waitFor("search results") { results.adapter?.itemCount == 1 && results.childCount == 1 }
        assertTrue(texts(results.getChildAt(0)).any { it.contains("Nora Hale") })
        // The results are the astro guides, whose "View all" opens the full astrologer list.
        assertTrue(viewAll.isShown && viewAll.text.isNotEmpty())
        viewAll.performClick()
        assertEquals(ActivityAstroSearchList::class.java.name, shadowOf(search).nextStartedActivity.component?.className)
        // The card's rating is the one her profile shows: the average of her reviews (4 and 5).
        assertEquals("4.5", results.getChildAt(0).findViewById<TextView>(R.id.txtStar).text.toString())
        val recent = search.findViewById<RecyclerView>(R.id.rvRecentSearch)
        // One entry in the recent list shows that the submitted query was saved.
        assertEquals(1, recent.adapter?.itemCount)
    }
}
