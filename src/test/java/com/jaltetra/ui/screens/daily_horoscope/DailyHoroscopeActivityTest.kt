/*
 * Checks that the daily horoscope screen shows, for the selected sign, the same prediction the
 * server returns to the same user. The test fetches the server's reply itself over HTTP with reply
 * encryption off and builds the expected sequence of headings and texts. It compares that sequence
 * with the texts of the laid-out detail list, first for the sign shown at start and then after
 * tapping another sign.
 */
package com.jaltetra.ui.screens.daily_horoscope

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.texts
import com.jaltetra.stub.server.StandInServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DailyHoroscopeActivityTest {
    private lateinit var server: StandInServer
    private lateinit var token: String

    @Before
    fun setUp() {
        server = TestBackend.restart()
        // Plain replies let served parse the horoscope JSON directly, using this user's token.
        server.setEncryptReplies(false)
        token = TestBackend.signIn("9876500024").token
    }

    @After
    fun tearDown() = TestBackend.stop()

    /** TestBackend.waitFor that also lets the fake clock run, so data binding's frame callbacks fire. */
    private fun waitShown(what: String, done: () -> Boolean) =
        TestBackend.waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS); done() }

    /** The stand-in's prediction for [sign], as the app receives it. */
    private fun served(sign: String): JsonObject {
        val c = URL("http://${StandInServer.HOST}:${StandInServer.REST_PORT}/api/v1/get-daily-horoscope").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer $token")
        val body = JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
        // Picks from data.horoscopeDatails the first entry whose moonsign equals sign; first
        // throws if none matches.
        return body.getAsJsonObject("data").getAsJsonArray("horoscopeDatails").map { it.asJsonObject }.first { it["moonsign"].asString == sign }
    }

    /**
     * A 4000x4000 box is large enough to lay out every row, so texts finds them all.
     */
    private fun laidOut(r: RecyclerView) = r.apply { measure(0, 0); layout(0, 0, 4000, 4000) }

    private fun shown(screen: DailyHoroscopeActivity) = texts(laidOut(screen.findViewById(R.id.recHoroscopeDetail)))

    /**
     * Even indices keep the heading, and odd ones are field names replaced by that field's text.
     * For example, index 1, personal_life, becomes the sign's personal_life string, giving
     * heading, text, heading, text in display order.
     */
    private fun expected(sign: String) = served(sign).let { d ->
        listOf("Personal Life", "personal_life", "Profession", "profession", "Health", "health", "Emotions", "emotions",
            "Travel", "travel", "Luck", "luck").mapIndexed { i, s -> if (i % 2 == 0) s else d[s].asString }
    }

    @Test
    fun theHoroscopeShowsTheChosenSignsTextImageAndDate() {
        val screen = Robolectric.buildActivity(DailyHoroscopeActivity::class.java).setup().get()
        val signs = screen.findViewById<RecyclerView>(R.id.recSign)
        // Twelve items means every sign has loaded; aries is the sign the detail list must show
        // before any tap.
        waitShown("the signs") { (laidOut(signs).adapter?.itemCount ?: 0) == 12 }
        val aries = expected("aries")
        waitShown("the first sign's horoscope") { shown(screen) == aries }

        // Adapter position 4 is the fifth sign, checked to be leo before its avatar is tapped.
        val leo = laidOut(signs).findViewHolderForAdapterPosition(4)!!.itemView
        assertEquals("leo", leo.findViewById<TextView>(R.id.signTxt).text.toString())
        leo.findViewById<View>(R.id.imgView_avatar).performClick()

        val leoText = expected("leo")
        waitShown("leo's horoscope") { shown(screen) == leoText }
        // The "Today's Horoscope" card: the sign's image and the prediction's date.
        val card = screen.findViewById<ImageView>(R.id.img)
        // The card's drawable must come from the leo resource, and the date must be today's in ISO
        // form.
        waitShown("leo's card") { shadowOf(card.drawable)?.createdFromResId == R.drawable.ic_zodiac_leo }
        assertEquals(LocalDate.now().toString(), screen.findViewById<TextView>(R.id.txtDate).text.toString())
    }
}
