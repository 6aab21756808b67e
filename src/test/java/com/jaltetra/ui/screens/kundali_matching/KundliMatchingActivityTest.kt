/*
 * Tests KundliMatchingActivity: two profiles seeded in the store are picked from the saved list
 * into the boy's and girl's fields, and matching starts KundliMatchingDetailsActivity. The details
 * screen is checked for a total out of 36 that equals the sum of its eight koot rows, and for a
 * conclusion that names the same total. A second test matches with no boy's name and expects the
 * error and no started screen. laidOut forces measure and layout before each holder lookup, and
 * waitShown moves the main looper while polling.
 */
package com.jaltetra.ui.screens.kundali_matching

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.stub.server.StandInServer
import com.jaltetra.ui.screens.kundli_match_detail.KundliMatchingDetailsActivity
import java.util.concurrent.TimeUnit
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
class KundliMatchingActivityTest {
    private lateinit var server: StandInServer
    private lateinit var userId: String

    @Before
    fun setUp() {
        server = TestBackend.restart()
        userId = TestBackend.signIn("9876500023").get_id()
    }

    @After
    fun tearDown() = TestBackend.stop()

    /** TestBackend.waitFor that also lets the fake clock run, so data binding's frame callbacks fire. */
    private fun waitShown(what: String, done: () -> Boolean) =
        TestBackend.waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS); done() }

    private fun seed(id: String, name: String, gender: String, dob: String, lat: String, long: String) = synchronized(server.store()) {
        server.store().kundlis[id] = JsonObject().apply {
            for ((k, v) in listOf("kundli_id" to id, "user_id" to userId, "name" to name, "gender" to gender, "dob" to dob,
                "birth_time" to "07:30 AM", "birth_place" to "$name's town", "lat" to lat, "long" to long, "timezone" to "+5.5", "image" to "", "created" to "")) addProperty(k, v)
            addProperty("match_making_kundli", false)
        }
    }

    /**
     * Lays out a tall area, so every row asked for has a holder, including all eight koot rows.
     */
    private fun laidOut(r: RecyclerView) = r.apply { measure(0, 0); layout(0, 0, 1000, 4000) }

    @Test
    fun matchingTwoSavedProfilesShowsAScoreTheKootTableAndTheConclusion() {
        seed("m1", "Arjun", "male", "14-4-1990", "19.0760", "72.8777")
        seed("f1", "Sita", "female", "3-11-1992", "22.5726", "88.3639")
        val screen = Robolectric.buildActivity(KundliMatchingActivity::class.java).setup().get()
        val saved = screen.findViewById<RecyclerView>(R.id.recViewKundali)
        waitShown("the saved profiles") { (laidOut(saved).adapter?.itemCount ?: 0) == 2 }

        // Tapping the male profile and then the female one fills the boy's and then the girl's
        // fields, as the next asserts show.
        laidOut(saved).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        laidOut(saved).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("Arjun", screen.findViewById<TextView>(R.id.edtBoyName).text.toString())
        assertEquals("Sita", screen.findViewById<TextView>(R.id.edtGirlName).text.toString())
        screen.findViewById<View>(R.id.btnMatchProfile).performClick()

        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(KundliMatchingDetailsActivity::class.java.name, intent.component?.className)
        // The boy's saved id travels in savedBoyKundliId.
        assertEquals("m1", intent.getStringExtra("savedBoyKundliId"))
        val details = Robolectric.buildActivity(KundliMatchingDetailsActivity::class.java, intent).setup().get()
        val points = details.findViewById<TextView>(R.id.txtPoints)
        waitShown("the score") { points.text.isNotEmpty() }
        val koots = details.findViewById<RecyclerView>(R.id.recViewKundli)
        // The koot table has eight rows, and Varna comes first.
        waitShown("the koot table") { (laidOut(koots).adapter?.itemCount ?: 0) == 8 }

        // The score is a whole or decimal number over 36, such as 28/36 or 27.5/36.
        assertTrue(points.text.toString(), Regex("\\d+(\\.\\d+)?/36").matches(points.text))
        val rows = (0 until 8).map { laidOut(koots).findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.txtNumbers).text.toString() }
        // The numerators of the rows are added up; rows of 1/1 and 2.5/3, for example, give 3.5,
        // which must match the total within 0.001.
        val sum = rows.sumOf { it.substringBefore('/').toDouble() }
        assertEquals(points.text.toString().substringBefore('/').toDouble(), sum, 0.001)
        assertEquals("Varna", laidOut(koots).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.txtTitle).text.toString())
        // The conclusion names the same score.
        val score = points.text.toString().substringBefore('/')
        val conclusion = details.findViewById<TextView>(R.id.txtMatchingDetails).text.toString()
        assertTrue(conclusion, conclusion.startsWith("The couple scores ${score.toDouble()} of 36 gunas"))
    }

    @Test
    fun matchingWithoutTheBoysNameShowsItsError() {
        val screen = Robolectric.buildActivity(KundliMatchingActivity::class.java).setup().get()
        // The new-matching form is chosen and left blank before the match button is pressed.
        screen.findViewById<View>(R.id.btnNewMatching).performClick()
        screen.findViewById<View>(R.id.btnMatchProfile).performClick()

        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.txtBoyNameError).visibility)
        // Nothing is started while the boy's name is missing.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }
}
