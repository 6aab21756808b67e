/*
 * Tests the free kundli flow: the saved list, the step-by-step KundliActivity form with its place
 * search sheet, and KundaliDetailsActivity, all against kundlis kept in the server's store. setUp
 * signs in a fresh user and empties Global._kundaliList, so a list left over from another test is
 * not shown. seed writes records straight into the store, and kundlis() reads this user's records
 * back under the store lock. The form is driven through its data binding, pressing btnNext through
 * the name, gender, date, time and place steps. The tests then compare the stored records with the
 * intents the screens start.
 */
package com.jaltetra.ui.screens.free_kundali

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.withText
import com.jaltetra.texts
import com.jaltetra.databinding.ActivityKundliBinding
import com.jaltetra.databinding.BottomsheetLocationSerachDilaogBinding
import com.jaltetra.stub.server.StandInServer
import com.jaltetra.ui.base.Global
import com.jaltetra.ui.screens.dashboard.DashboardActivity
import com.jaltetra.ui.screens.free_kundali.kundli.KundliActivity
import com.jaltetra.ui.screens.kundali_details.KundaliDetailsActivity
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FreeKundliActivityTest {
    private lateinit var server: StandInServer
    /**
     * The signed-in user's id; seeded rows are stamped with it and kundlis() filters on it.
     */
    private lateinit var userId: String

    @Before
    fun setUp() {
        server = TestBackend.restart()
        userId = TestBackend.signIn("9876500021").get_id()
        // Reset so the list screen shows only what this test's store returns.
        Global._kundaliList.value = ArrayList()
    }

    @After
    fun tearDown() = TestBackend.stop()

    /** TestBackend.waitFor that also lets the fake clock run, so data binding's frame callbacks fire. */
    private fun waitShown(what: String, done: () -> Boolean) =
        TestBackend.waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS); done() }

    /**
     * Results come in the store map's iteration order, which the edit test compares against the
     * order it seeded.
     */
    private fun kundlis() = synchronized(server.store()) { server.store().kundlis.values.filter { it["user_id"].asString == userId } }

    /** Texts shown anywhere under [v]. */

    private fun seed(name: String, gender: String): String = synchronized(server.store()) {
        // The id depends only on the name, so seeding the same name twice overwrites one record;
        // toUInt keeps the digits free of a minus sign, so a hash of -1 gives k4294967295.
        val id = "k" + name.hashCode().toUInt()
        server.store().kundlis[id] = JsonObject().apply {
            // Every field goes in as a string, lat, long and timezone included; only
            // match_making_kundli is a boolean.
            for ((k, v) in listOf("kundli_id" to id, "user_id" to userId, "name" to name, "gender" to gender, "dob" to "5-6-1990",
                "birth_time" to "10:15 AM", "birth_place" to "Jaipur, Rajasthan, India", "lat" to "26.9124", "long" to "75.7873",
                "timezone" to "+5.5", "image" to "", "created" to "")) addProperty(k, v)
            addProperty("match_making_kundli", false)
        }
        id
    }

    /** Signed in, the dashboard's "Free Kundli" tile opens the list. */
    private fun fromDashboardTile(): FreeKundliActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val dash = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // Clicking before the tile has its listener would start nothing, so the test waits for the
        // listener first.
        waitShown("the tile") { dash.findViewById<View>(R.id.clFreeKundliLayout)?.hasOnClickListeners() == true }
        dash.findViewById<View>(R.id.clFreeKundliLayout).performClick()
        val intent = shadowOf(dash).nextStartedActivity
        assertEquals(FreeKundliActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(FreeKundliActivity::class.java, intent).setup().get()
    }

    /**
     * Measures and lays out on every call so that holders exist for the positions asked for; a
     * bare lookup before layout finds none.
     */
    private fun rows(list: FreeKundliActivity): RecyclerView = list.findViewById<RecyclerView>(R.id.recViewKundali).apply {
        measure(0, 0); layout(0, 0, 1000, 3000)
    }

    @Test
    fun creatingAKundliWithASearchedPlaceStoresItAndOpensItsDetails() {
        val list = Robolectric.buildActivity(FreeKundliActivity::class.java).setup().get()
        list.findViewById<View>(R.id.btnCreateNewKundli).performClick()
        val formIntent = shadowOf(list).nextStartedActivity
        assertEquals(KundliActivity::class.java.name, formIntent.component?.className)

        val form = Robolectric.buildActivity(KundliActivity::class.java, formIntent).setup().get()
        val b = DataBindingUtil.getBinding<ActivityKundliBinding>(form.findViewById(R.id.main))!!
        b.edtFullName.setText("Asha Rao")
        // Each btnNext press checks the current step and moves on: name, gender, date, time, then
        // place, then save.
        b.btnNext.performClick()
        b.clFemaleLayout.performClick()
        b.btnNext.performClick()
        // The month index is zero-based, so index 2 is March; it is stored day first as 14-3 with
        // no zero padding.
        b.datePicker.updateDate(1992, 2, 14)
        b.btnNext.performClick()
        // Stored in 12-hour form with zero padding, so 6:30 becomes 06:30 AM.
        b.timePicker.hour = 6
        b.timePicker.minute = 30
        b.btnNext.performClick()
        b.txtLocation.performClick()

        val sheet = DataBindingUtil.getBinding<BottomsheetLocationSerachDilaogBinding>(
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.edtLocation).parent as View)!!
        sheet.edtLocation.setText("pune")
        // Advances the main looper 400 ms after typing, so timed work started by the text change
        // can run before the poll.
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS)
        waitShown("suggestions") { (sheet.rvPlaces.adapter?.itemCount ?: 0) > 0 }
        sheet.rvPlaces.measure(0, 0); sheet.rvPlaces.layout(0, 0, 1000, 1000)
        sheet.rvPlaces.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitShown("the chosen place") { b.txtLocation.text.isNotEmpty() }
        // Picking the first suggestion fills the place text; its coordinates are the lat and long
        // checked in the store below.
        assertEquals("Pune, Maharashtra, India", b.txtLocation.text.toString())

        b.btnNext.performClick()
        waitShown("the details screen") { shadowOf(form).peekNextStartedActivity() != null }
        val detailsIntent = shadowOf(form).nextStartedActivity
        assertEquals(KundaliDetailsActivity::class.java.name, detailsIntent.component?.className)
        val stored = kundlis().single()
        assertEquals("Asha Rao", stored["name"].asString)
        assertEquals("14-3-1992", stored["dob"].asString)
        assertEquals("06:30 AM", stored["birth_time"].asString)
        assertEquals("18.5204", stored["lat"].asString)
        // The details screen is opened by this id, so it must be the same id the store gave the
        // new record.
        assertEquals(stored["kundli_id"].asString, detailsIntent.getStringExtra("kundliId"))

        val details = Robolectric.buildActivity(KundaliDetailsActivity::class.java, detailsIntent).setup().get()
        val root = details.findViewById<View>(R.id.main)
        // The details screen shows the stored latitude and longitude.
        waitShown("the basic details") { "18.5204" in texts(root) }
        assertTrue("73.8567" in texts(root))
        assertTrue("Asha Rao" in texts(root))
    }

    @Test
    fun editingAndDeletingFromTheDashboardTileChangeTheList() {
        seed("Ravi", "male")
        // The second record's id is kept so its removal can be checked against the store directly.
        val second = seed("Meera", "female")
        val list = fromDashboardTile()
        waitShown("the list") { (rows(list).adapter?.itemCount ?: 0) == 2 }

        // Position 0 is the first seeded record, whose name the form is expected to show
        // pre-filled.
        rows(list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivEdit).performClick()
        val formIntent = shadowOf(list).nextStartedActivity
        val form = Robolectric.buildActivity(KundliActivity::class.java, formIntent).setup().get()
        val b = DataBindingUtil.getBinding<ActivityKundliBinding>(form.findViewById(R.id.main))!!
        assertEquals("Ravi", b.edtFullName.text.toString())
        b.edtFullName.setText("Ravi Kumar")
        // Five presses walk through every step with the values already filled in; the last press
        // saves.
        repeat(5) { b.btnNext.performClick() }
        waitShown("the saved edit") { shadowOf(form).peekNextStartedActivity() != null }
        assertEquals(listOf("Ravi Kumar", "Meera"), kundlis().map { it["name"].asString })
        // The birth time was not touched, so the edit must keep the seeded value.
        assertEquals("10:15 AM", kundlis()[0]["birth_time"].asString)

        // A new list activity is built so it loads the store as it stands after the edit.
        val again = Robolectric.buildActivity(FreeKundliActivity::class.java).setup().get()
        waitShown("the edited list") {
            rows(again).findViewHolderForAdapterPosition(0)?.itemView?.let { "Ravi Kumar" in texts(it) } == true
        }
        fun delete(row: Int) {
            rows(again).findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.ivDelete).performClick()
            // Deleting asks for confirmation, and the Yes button confirms it.
            withText(ShadowDialog.getLatestDialog().window!!.decorView, "Yes")!!.performClick()
        }
        delete(1)
        waitShown("the deletion") { (rows(again).adapter?.itemCount ?: 0) == 1 }
        assertEquals(listOf("Ravi Kumar"), kundlis().map { it["name"].asString })
        assertTrue(second !in server.store().kundlis)

        delete(0)
        waitShown("the empty list") { (rows(again).adapter?.itemCount ?: 0) == 0 }
        assertTrue(kundlis().isEmpty())
        // Once the last row is removed, the empty layout is shown.
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.emptyLayout).visibility)
    }

    @Test
    fun anEmptyNameIsRefusedWithTheFormsMessage() {
        val form = Robolectric.buildActivity(KundliActivity::class.java, Intent().putExtra("isFreeKundli", true)).setup().get()
        val b = DataBindingUtil.getBinding<ActivityKundliBinding>(form.findViewById(R.id.main))!!
        // A name made only of spaces must be refused like an empty one.
        b.edtFullName.setText("   ")
        b.btnNext.performClick()

        assertEquals(View.VISIBLE, b.txtError.visibility)
        assertEquals("Please enter your name", b.txtError.text.toString())
        // The form stays on the name step with the gender step hidden, and nothing reaches the
        // store.
        assertEquals(View.VISIBLE, b.clNameEnterLayout.visibility)
        assertEquals(View.GONE, b.clGenderLayout.visibility)
        assertTrue(kundlis().isEmpty())
    }
}
