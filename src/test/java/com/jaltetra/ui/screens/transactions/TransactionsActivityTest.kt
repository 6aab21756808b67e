/*
 * Seeds a user's history with eleven recharges and one chat debit, then checks
 * TransactionsActivity. The list first loads ten rows and loads the rest when scrolled to the end,
 * and each filter tab reloads it with its own rows. The "View Chat" link on a chat row opens that
 * room's transcript. View.find walks the view tree for an exact label, so rows are located by what
 * they show.
 */
package com.jaltetra.ui.screens.transactions

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.stub.server.StandInServer
import com.jaltetra.ui.screens.chat_astrologer.ActivityChatAstrologerUser
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TransactionsActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = TestBackend.restart()
        val userId = TestBackend.signIn("9876500020").get_id()
        // Eleven recharges, then a chat session debit (the newest row).
        synchronized(server.store()) {
            // Amounts run from 100.0 to 110.0 (100.0 plus the index 0..10), all of type
            // "Recharge".
            repeat(11) { server.store().addTxn(userId, "Recharge", "", 100.0 + it, 0.0, null) }
            val chat = JsonObject().apply { addProperty("action_type", "chat"); addProperty("room_id", "room42") }
            // The debit's JSON carries the action type and the room id that the row's View Chat
            // link uses to open the transcript.
            server.store().debit(userId, 30.0, "Chat with Asha", "", chat, false)
        }
        // The screen's first load goes through its 400 ms tap guard, timed from boot: a device is up longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @After
    fun tearDown() = TestBackend.stop()

    private fun View.find(text: String): TextView? {
        // Matches the whole text exactly, so a longer label that merely contains the text is not a
        // match.
        if (this is TextView && this.text.toString() == text) return this
        // Searches depth-first in child order; the first match wins and ends the search.
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(text)?.let { return it }
        return null
    }

    @Test
    fun theHistoryPagesInOnScrollAndEachTabFiltersIt() {
        val screen = Robolectric.buildActivity(TransactionsActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recWallet)
        // Ten rows are the first page of the twelve that were seeded.
        TestBackend.waitFor("page 1") { list.adapter?.itemCount == 10 }

        // Scrolling far past the end triggers the next page load, giving 11 + 1 = 12 rows.
        list.scrollBy(0, 100_000)
        TestBackend.waitFor("page 2") { list.adapter?.itemCount == 12 }

        // Expected row counts per tab: Pending 0, All 10 (back to one page), Success 0.
        for ((tab, rows) in listOf(R.id.btnPending to 0, R.id.btnAll to 10, R.id.btnSuccess to 0)) {
            // Each tap first waits out the screen's tap guard, as setUp does for the first load.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            screen.findViewById<View>(tab).performClick()
            TestBackend.waitFor("the tab's rows") { list.adapter?.itemCount == rows }
        }
        // The loop ends on Success with no rows, so the empty-state view is showing.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.clNoData).visibility)
    }

    @Test
    fun viewChatOpensTheSessionTranscript() {
        val screen = Robolectric.buildActivity(TransactionsActivity::class.java).setup().get()
        TestBackend.waitFor("the chat row") { screen.window.decorView.find("View Chat") != null }
        // The debit row shows its amount as "- ₹30.00".
        assertTrue(screen.window.decorView.find("- ₹30.00") != null)

        screen.window.decorView.find("View Chat")!!.performClick()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ActivityChatAstrologerUser::class.java.name, next.component?.className)
        // The room id from the debit's JSON is passed as "room"; the false default below makes a
        // missing history flag fail.
        assertEquals("room42", next.getStringExtra("room"))
        assertTrue(next.getBooleanExtra("isComingFromHistory", false))
    }
}
