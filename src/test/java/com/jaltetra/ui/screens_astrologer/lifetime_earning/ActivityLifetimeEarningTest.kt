package com.jaltetra.ui.screens_astrologer.lifetime_earning

import android.Manifest
import android.widget.TextView
import com.google.gson.JsonParser
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.stub.server.Room
import com.jaltetra.stub.server.StandInServer
import java.net.HttpURLConnection
import java.net.URL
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
class ActivityLifetimeEarningTest {
    private lateinit var server: StandInServer
    private val phone = "9000000004"

    @Before
    fun setUp() {
        server = TestBackend.restart()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() = TestBackend.stop()

    /**
     * A user with ₹500 has been in an audio call with the astrologer for 90 s (two started minutes
     * at ₹18) and ends it, which bills the session: ₹36, of which the astrologer keeps 70%.
     */
    private fun billedAudioCall() {
        val user = JsonParser.parseString(server.signIn("9333333333", "user", true)).asJsonObject
        val store = server.store()
        synchronized(store) {
            store.addTxn(user["_id"].asString, "Recharge", "recharge", 500.0, 0.0, null)
            val room = Room(store.newId(), user["_id"].asString, server.userIdFor(phone)!!, "audio")
            room.status = Room.RUNNING
            room.rate = 18.0
            room.joinTime = System.currentTimeMillis() / 1000 - 90
            room.durationMinutes = 20.0
            store.rooms[room.id] = room
        }
        val c = URL("http://127.0.0.1:${StandInServer.REST_PORT}/api/v1/end-chat/type").openConnection() as HttpURLConnection
        c.setRequestProperty("authorization", "Bearer ${user["token"].asString}")
        assertEquals(200, c.responseCode)
    }

    @Test
    fun earningsAfterABilledSessionIncludeIt() {
        val before = Robolectric.buildActivity(ActivityLifetimeEarning::class.java, TestBackend.openAstrologerTile(phone, "Overall Earnings")).setup().get()
        val total = before.findViewById<TextView>(R.id.tvLifetimeEarning)
        TestBackend.waitFor("the earnings") { total.text.isNotEmpty() }
        assertEquals("₹0.0", total.text.toString())

        billedAudioCall()

        val after = Robolectric.buildActivity(ActivityLifetimeEarning::class.java, TestBackend.openAstrologerTile(phone, "Overall Earnings")).setup().get()
        TestBackend.waitFor("the new earnings") { after.findViewById<TextView>(R.id.tvLifetimeEarning).text.isNotEmpty() }
        assertEquals("₹25.2", after.findViewById<TextView>(R.id.tvLifetimeEarning).text.toString())
        assertEquals("₹25.2", after.findViewById<TextView>(R.id.tvCallAmount).text.toString())
        assertEquals("₹0.0", after.findViewById<TextView>(R.id.tvChatAmount).text.toString())
    }
}
