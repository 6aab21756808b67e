/*
 * Checks the numerology order flow, from the dashboard's report tab to the package screen, and
 * what an order does to the server's store and wallet. orderNumerology signs in, credits the
 * deposit, fills the form on the second report tab, and returns the user id with the package
 * screen it opened. The tests then tap Order Now and read the outcome from the latest dialog. A
 * balance that covers the package ends in a stored order and a debit; one that does not ends in
 * the low-balance dialog and a recharge screen.
 */
package com.jaltetra.ui.screens.palm_report

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.stub.server.StandInServer
import com.jaltetra.ui.adapter.PalmPackageAdapter
import com.jaltetra.ui.screens.add_cash.AddCashActivity
import com.jaltetra.ui.screens.dashboard.DashboardActivity
import com.jaltetra.ui.screens.dashboard.fragment_report.FragmentReport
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
class PalmReportPackageActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = TestBackend.restart()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() = TestBackend.stop()

    /**
     * Dashboard → bottom nav "report" → Numerology tab, fills the form as a user would and completes it;
     * returns the package screen it opens, with its packages loaded.
     */
    private fun orderNumerology(deposit: Double): Pair<String, PalmReportPackageActivity> {
        val userId = TestBackend.signIn("9833333333").get_id()
        // A zero or negative deposit skips the credit call.
        if (deposit > 0) server.credit(userId, deposit)
        val dash = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // One second of main-clock time lets the dashboard's delayed start-up work run before the
        // tab is switched.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        dash.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.nav_report
        // Both lambdas look the fragment up on each call, so they give null until it is attached
        // and never hold on to an old view.
        val fragment = { dash.supportFragmentManager.findFragmentByTag("FRAGMENT_REPORT") as? FragmentReport }
        val report = { fragment()?.view }
        TestBackend.waitFor("the report tabs") { report()?.findViewById<TabLayout>(R.id.tabLayoutReport)?.tabCount == 2 }
        val form = report()!!.findViewById<View>(R.id.layoutPlam)
        // Waits until the first entry in the package list has the given id; a missing adapter or
        // an empty list counts as not yet.
        fun packagesShown(id: String) = TestBackend.waitFor("the packages $id") {
            (form.findViewById<RecyclerView>(R.id.recyclerPackage).adapter as? PalmPackageAdapter)?.currentList?.firstOrNull()?._id == id
        }
        // The first tab's packages arrive before the second tab is asked for, so the replies cannot cross.
        packagesShown("rep1-basic")
        report()!!.findViewById<TabLayout>(R.id.tabLayoutReport).getTabAt(1)!!.select()
        packagesShown("rep2-basic")
        // Day 05, month 08 and year 1990 are what the order later carries as 1990-08-05.
        mapOf(R.id.edtFullName to "Asha Rao", R.id.edtEmailAddress to "asha@example.com", R.id.edtPhone to "9876543210",
            R.id.txtDay to "05", R.id.txtMonth to "08", R.id.txtYear to "1990", R.id.edtOtherDetail to "Born at dawn").forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        fragment()!!.mViewModel!!.mBinding.layoutPlam.btnCompleteOrder.performClick()

        val next = shadowOf(dash).nextStartedActivityForResult
        assertEquals(PalmReportPackageActivity::class.java.name, next.intent.component?.className)
        assertEquals(180, next.requestCode)
        val packages = Robolectric.buildActivity(PalmReportPackageActivity::class.java, next.intent).setup().get()
        // Two packages must be listed before the tests place an order.
        TestBackend.waitFor("the packages") { packages.findViewById<RecyclerView>(R.id.rvPackages).adapter?.itemCount == 2 }
        return userId to packages
    }

    /**
     * Gives null when no dialog is showing or the dialog lacks the view, so the waits can poll it
     * before a dialog appears.
     */
    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog()?.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun anOrderTheBalanceCoversReturnsAnOrderIdAndDebitsTheWallet() {
        val (userId, packages) = orderNumerology(250.0)
        packages.getViewModel().mBinding.btnOrderNow.performClick()
        TestBackend.waitFor("the order") { dialogText(R.id.txtTitle) == "Order Successful" }

        // single() fails if the order was stored twice or not at all.
        val order = synchronized(server.store()) { server.store().orders.single() }
        assertEquals("numerology", order["type"].asString)
        assertEquals("rep2-basic", order["package_id"].asString)
        assertEquals("1990-08-05", order["dob"].asString)
        assertEquals("Born at dawn", order["other_details"].asString)
        assertTrue(dialogText(R.id.txtDescCommon)!!.startsWith("Order ID:" + order["order_id"].asString))
        // 250 minus the package price leaves 51, so the price is 199, the same sum the low-balance
        // test expects as the recharge amount.
        assertEquals(51.0, server.depositOf(userId), 0.001)
        assertEquals("-", server.ledger(userId).last()["sign_type"].asString)
    }

    @Test
    fun anOrderTheBalanceDoesNotCoverShowsTheLowBalanceDialog() {
        val (userId, packages) = orderNumerology(50.0)
        packages.getViewModel().mBinding.btnOrderNow.performClick()
        TestBackend.waitFor("the low balance dialog") { dialogText(R.id.txtTitle) == "Low Balance Alert" }
        assertTrue(synchronized(server.store()) { server.store().orders.isEmpty() })
        assertEquals(50.0, server.depositOf(userId), 0.001)

        // OK on the dialog opens AddCashActivity with AMOUNT_TO_ADD of 199.0, the full price
        // rather than the 149 the balance lacks.
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btnOk).performClick()
        val recharge = shadowOf(packages).nextStartedActivity
        assertEquals(AddCashActivity::class.java.name, recharge.component?.className)
        assertEquals(199.0, recharge.getDoubleExtra("AMOUNT_TO_ADD", 0.0), 0.001)
    }
}
