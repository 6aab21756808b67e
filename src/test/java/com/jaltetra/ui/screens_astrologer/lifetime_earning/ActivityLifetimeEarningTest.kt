/*
 * Checks that the lifetime-earnings screen reflects a session billed after it was first opened.
 * The screen is built twice from the Overall Earnings tile's intent, once before
 * TestBackend.billedSession and once after it. Each time the test waits for the total to be filled
 * before reading it.
 */
package com.jaltetra.ui.screens_astrologer.lifetime_earning

import android.Manifest
import android.widget.TextView
import com.jaltetra.R
import com.jaltetra.TestBackend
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
    private val phone = "9000000004"

    @Before
    fun setUp() {
        TestBackend.restart()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() = TestBackend.stop()


    @Test
    fun earningsAfterABilledSessionIncludeIt() {
        val before = Robolectric.buildActivity(ActivityLifetimeEarning::class.java, TestBackend.openAstrologerTile(phone, "Overall Earnings")).setup().get()
        val total = before.findViewById<TextView>(R.id.tvLifetimeEarning)
        TestBackend.waitFor("the earnings") { total.text.isNotEmpty() }
        // With no sessions yet, the total reads zero in the screen's one-decimal form.
        assertEquals("₹0.0", total.text.toString())

        // two started minutes at ₹18: ₹36 billed, the astrologer keeps 70%
        TestBackend.billedSession("9333333333", phone, "audio", 18.0)

        val after = Robolectric.buildActivity(ActivityLifetimeEarning::class.java, TestBackend.openAstrologerTile(phone, "Overall Earnings")).setup().get()
        TestBackend.waitFor("the new earnings") { after.findViewById<TextView>(R.id.tvLifetimeEarning).text.isNotEmpty() }
        // The session was audio, so the whole 25.2 counts as call earnings and chat stays at zero.
        assertEquals("₹25.2", after.findViewById<TextView>(R.id.tvLifetimeEarning).text.toString())
        assertEquals("₹25.2", after.findViewById<TextView>(R.id.tvCallAmount).text.toString())
        assertEquals("₹0.0", after.findViewById<TextView>(R.id.tvChatAmount).text.toString())
    }
}
