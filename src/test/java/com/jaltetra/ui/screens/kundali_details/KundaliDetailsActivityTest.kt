/*
 * Tests KundaliDetailsActivity on kundlis seeded straight into the store for a fresh user: that
 * the results differ between births, the varshphal period label, and going from a mahadasha down
 * to its antardashas. open builds the screen from a kundliId extra alone. details waits until the
 * basic tab shows the seeded name, then returns the texts of the panchang and avakhada panels, so
 * two calls can be compared. waitShown moves the main looper 20 ms per poll, so binding callbacks
 * and replies run.
 */
package com.jaltetra.ui.screens.kundali_details

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.texts
import com.jaltetra.stub.server.StandInServer
import java.time.LocalDate
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class KundaliDetailsActivityTest {
    private lateinit var server: StandInServer
    private lateinit var userId: String

    @Before
    fun setUp() {
        server = TestBackend.restart()
        userId = TestBackend.signIn("9876500022").get_id()
    }

    @After
    fun tearDown() = TestBackend.stop()

    /** TestBackend.waitFor that also lets the fake clock run, so data binding's frame callbacks fire. */
    private fun waitShown(what: String, done: () -> Boolean) =
        TestBackend.waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS); done() }

    /**
     * Each record is named Person plus its id, which lets details() tell when the right record is
     * on screen.
     */
    private fun seed(id: String, dob: String, time: String, place: String, lat: String, long: String) = synchronized(server.store()) {
        server.store().kundlis[id] = JsonObject().apply {
            for ((k, v) in listOf("kundli_id" to id, "user_id" to userId, "name" to "Person $id", "gender" to "male", "dob" to dob,
                "birth_time" to time, "birth_place" to place, "lat" to lat, "long" to long, "timezone" to "+5.5", "image" to "", "created" to "")) addProperty(k, v)
            addProperty("match_making_kundli", false)
        }
    }

    private fun open(id: String) =
        Robolectric.buildActivity(KundaliDetailsActivity::class.java, Intent().putExtra("kundliId", id)).setup().get()

    /** The basic tab's panchang and avakhada values, once loaded. */
    private fun details(screen: KundaliDetailsActivity): List<String> {
        val basic = screen.findViewById<View>(R.id.scBasicLayout)
        // The + binds tighter than in, so this checks that the whole Person-plus-id text is among
        // the tab's texts.
        waitShown("the basic details") { "Person " + screen.intent.getStringExtra("kundliId") in texts(basic) }
        return texts(screen.findViewById(R.id.llPanchangDetails)) + texts(screen.findViewById(R.id.llAvakhadaDetails))
    }

    @Test
    fun twoDifferentBirthsGiveDifferentDetails() {
        seed("ka", "12-1-1985", "04:20 AM", "Chennai, Tamil Nadu, India", "13.0827", "80.2707")
        seed("kb", "23-9-2001", "09:45 PM", "Amritsar, Punjab, India", "31.6340", "74.8723")

        val first = details(open("ka"))
        val second = details(open("kb"))

        assertNotEquals(first, second)
        // Opening the same record again must give the same values, so the results depend on the
        // birth data alone.
        assertEquals(details(open("ka")), first)
    }

    @Test
    fun theVarshphalYearStartsInTheBirthMonthAlsoForAnotherChosenYear() {
        val year = LocalDate.now().year
        // The birth month is July, or January when the current month is July; both have 31 days,
        // and the birth month is never the current month.
        val birth = if (LocalDate.now().monthValue == 7) 1 else 7 // not this month, and 31 days long
        val month = Month.of(birth).getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
        seed("kd", "15-$birth-1990", "06:15 AM", "Pune, Maharashtra, India", "18.5204", "73.8567")
        val screen = open("kd")
        details(screen)
        val label = screen.findViewById<TextView>(R.id.tvDateRange)
        screen.findViewById<View>(R.id.btnVarshphal).performClick()
        // With the current year Y, the label reads Jul Y - Jul Y+1, using short English month
        // names.
        assertEquals("$month $year - $month ${year + 1}", label.text.toString())

        label.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months are zero-based, hence birth - 1; day 1 is picked, yet the period must
        // still start in the birth month.
        picker.datePicker.updateDate(year + 3, birth - 1, 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The chosen year's reply labels the period again, still from the birth month.
        waitShown("the chosen year's chart") { screen.getViewModel().vershfulList.value?.varshaphal_date?.endsWith("${year + 3}") == true }
        assertEquals("$month ${year + 3} - $month ${year + 4}", label.text.toString())
    }

    @Test
    fun aMahadashaOpensItsAntardashasThroughTheDashaService() {
        seed("kc", "2-7-1979", "11:05 AM", "Nagpur, Maharashtra, India", "21.1458", "79.0882")
        val screen = open("kc")
        details(screen)
        screen.findViewById<View>(R.id.btnDasha).performClick()
        val dashas = screen.findViewById<RecyclerView>(R.id.recDasha)
        fun rows() = dashas.apply { measure(0, 0); layout(0, 0, 1000, 4000) }
        // Nine mahadasha rows make up the first level.
        waitShown("the mahadashas") { (rows().adapter?.itemCount ?: 0) == 9 }
        val lord = texts(rows().findViewHolderForAdapterPosition(0)!!.itemView)[0]
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS) // past the rows' double-tap guard

        rows().findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        waitShown("the antardashas") {
            // Antardasha rows start with the lord's first two letters in capitals and a > sign, so
            // a lord shown as Venus gives VE > .
            rows().findViewHolderForAdapterPosition(0)?.itemView?.let { texts(it)[0].startsWith(lord.take(2).uppercase() + " > ") } == true
        }
        // The next level down also has nine rows, and the button to go back up is shown.
        assertEquals(9, dashas.adapter!!.itemCount)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btnDashaLevelUp).visibility)
        // The usage counter is keyed by user id and service, and must show exactly one call.
        waitShown("the usage count") { server.store().apiUsage["$userId:sub_vdasha"] == 1 }
    }
}
