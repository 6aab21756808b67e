package com.jaltetra.ui.screens_astrologer.wallet

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.texts
import com.jaltetra.databinding.ActivityWalletBinding
import com.jaltetra.stub.server.Room
import com.jaltetra.stub.server.StandInServer
import com.jaltetra.ui.screens.splash.SplashActivity
import com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroActivity
import com.jaltetra.ui.screens_astrologer.history.ActivityHistory
import java.net.HttpURLConnection
import java.net.URL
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

@RunWith(RobolectricTestRunner::class)
class ActivityWalletTest {
    private lateinit var server: StandInServer
    private val phone = "9000000001"

    @Before
    fun setUp() {
        server = TestBackend.restart()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() = TestBackend.stop()

    /** A user with ₹500 ends a 90 s chat at ₹30/min: ₹60 billed, ₹42 (70%) to the astrologer. */
    private fun billedChat() {
        val user = JsonParser.parseString(server.signIn("9444444444", "user", true)).asJsonObject
        val store = server.store()
        synchronized(store) {
            store.addTxn(user["_id"].asString, "Recharge", "recharge", 500.0, 0.0, null)
            val room = Room(store.newId(), user["_id"].asString, server.userIdFor(phone)!!, "chat")
            room.status = Room.RUNNING
            room.rate = 30.0
            room.userName = "Ravi"
            room.joinTime = System.currentTimeMillis() / 1000 - 90
            room.durationMinutes = 20.0
            store.rooms[room.id] = room
        }
        val c = URL("http://127.0.0.1:${StandInServer.REST_PORT}/api/v1/end-chat/type").openConnection() as HttpURLConnection
        c.setRequestProperty("authorization", "Bearer ${user["token"].asString}")
        assertEquals(200, c.responseCode)
    }

    @Test
    fun theHeaderWalletShowsTodaysEarningsAndItsHistoryTheSession() {
        billedChat()
        TestBackend.signIn(phone, "astrologer")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestBackend.waitFor("the dashboard") { shadowOf(splash).peekNextStartedActivity() != null }
        val dash = Robolectric.buildActivity(DashboardAstroActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()

        dash.findViewById<View>(R.id.walletBadgeLayoutAstro).performClick()
        val wallet = Robolectric.buildActivity(ActivityWallet::class.java, shadowOf(dash).nextStartedActivity).setup().get()
        val b = wallet.viewDataBinding as ActivityWalletBinding
        TestBackend.waitFor("the wallet") { b.tvChatAmount.text.isNotEmpty() }
        assertEquals("₹42.0", b.tvtotalEarningAmount.text.toString())
        assertEquals("₹42.0", b.tvChatAmount.text.toString())
        assertEquals("₹0.0", b.tvCallAmount.text.toString())
        assertEquals("₹42.0", b.tvtotalAvilableAmount.text.toString())

        b.toolbarLayout.btnHistory.performClick()
        val history = Robolectric.buildActivity(ActivityHistory::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
        val rows = history.findViewById<RecyclerView>(R.id.recHistory)
        TestBackend.waitFor("the transaction") { rows.childCount == 1 }
        assertTrue("₹42.00" in texts(rows.getChildAt(0)))
        assertTrue("Ravi" in texts(rows.getChildAt(0)))
    }
}
