package com.jaltetra.ui.screens_astrologer.wallet

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.texts
import com.jaltetra.databinding.ActivityWalletBinding
import com.jaltetra.ui.screens.splash.SplashActivity
import com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroActivity
import com.jaltetra.ui.screens_astrologer.history.ActivityHistory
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
    private val phone = "9000000001"

    @Before
    fun setUp() {
        TestBackend.restart()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() = TestBackend.stop()


    @Test
    fun theHeaderWalletShowsTodaysEarningsAndItsHistoryTheSession() {
        // ₹60 billed, ₹42 (70%) to the astrologer
        TestBackend.billedSession("9444444444", phone, "chat", 30.0, "Ravi")
        // With a signed-in astrologer, the splash screen goes on to the dashboard.
        TestBackend.signIn(phone, "astrologer")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Splash starts its next screen asynchronously, so the test waits for an intent to appear
        // before taking it.
        TestBackend.waitFor("the dashboard") { shadowOf(splash).peekNextStartedActivity() != null }
        val dash = Robolectric.buildActivity(DashboardAstroActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()

        dash.findViewById<View>(R.id.walletBadgeLayoutAstro).performClick()
        val wallet = Robolectric.buildActivity(ActivityWallet::class.java, shadowOf(dash).nextStartedActivity).setup().get()
        val b = wallet.viewDataBinding as ActivityWalletBinding
        // The chat amount filling in marks the wallet data as loaded, so the assertions below
        // don't read empty fields.
        TestBackend.waitFor("the wallet") { b.tvChatAmount.text.isNotEmpty() }
        // All of the ₹42 share comes from the one chat, so total, chat and available amounts match
        // and calls stay at zero; here amounts show one decimal, while history shows two.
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
        // The service and its "with" label, before the client's name.
        assertTrue(texts(rows.getChildAt(0)).containsAll(listOf("Chat", "Chat with")))
    }
}
