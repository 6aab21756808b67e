/*
 * Drives the add-cash screen under Robolectric against a local server that TestBackend restarts,
 * signs a fresh user into before each test, and stops after it. Each test builds the activity and
 * waits for the server's wallet or offers reply to reach the views. It then asserts on balances,
 * the preselected recommended pack, a prefilled amount, the minimum-amount check, promo codes, the
 * GST sheet and the sheet shown on back. Tests that need the offers call openWithOffers first,
 * because several views are filled only once the offers reply arrives.
 */
package com.jaltetra.ui.screens.add_cash

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.stub.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AddCashActivityTest {
    private lateinit var server: StandInServer
    /**
     * The signed-in user's id, needed to add a transaction for that user in the server's store.
     */
    private lateinit var userId: String

    @Before
    fun setUp() {
        server = TestBackend.restart()
        userId = TestBackend.signIn("9876500018").get_id()
    }

    @After
    fun tearDown() = TestBackend.stop()

    /**
     * Reads a TextView's current text as a String by view id, so assertions compare plain strings
     * rather than CharSequences.
     */
    private fun AddCashActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The screen once its offers have loaded and preselected the recommended ₹500 pack. */
    private fun openWithOffers(): AddCashActivity {
        val screen = Robolectric.buildActivity(AddCashActivity::class.java).setup().get()
        // The amount field turning to 500 is the sign that the offers loaded and the recommended
        // pack was picked; waitFor retries the check until then.
        TestBackend.waitFor("the offers") { screen.text(R.id.et_addCash) == "500" }
        return screen
    }

    @Test
    fun theBadgeAndBalancesShowTheStandInWallet() {
        // Writes a transaction straight into the server's store, under the store's lock as
        // everywhere else the tests touch it. The two amounts show in separate balances and sum in
        // the badge: 150.00 + 25.50 = 175.50.
        synchronized(server.store()) { server.store().addTxn(userId, "Recharge", "", 150.0, 25.5, null) }
        val screen = Robolectric.buildActivity(AddCashActivity::class.java).setup().get()

        TestBackend.waitFor("the wallet") { screen.text(R.id.tvWalletBadge) == "₹175.50" }

        assertEquals("₹150.00", screen.text(R.id.txtViewEnterAmount))
        assertEquals("₹25.50", screen.text(R.id.txtViewProboAmount))
    }

    @Test
    fun theRecommendedOfferIsPreselectedWithItsExtra() {
        val screen = openWithOffers()

        assertEquals("You Get ₹100 Extra!", screen.text(R.id.txtPromoApply))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.recQuickSelect).visibility)
    }

    @Test
    fun theRechargeSheetsAmountIsPrefilledWithoutAnOffer() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AddCashActivity::class.java)
            .putExtra("AMOUNT_TO_ADD", 250.0)
        val screen = Robolectric.buildActivity(AddCashActivity::class.java, intent).setup().get()
        // With an amount passed in, the field never becomes 500, so readiness is judged by the
        // quick-select list appearing instead.
        TestBackend.waitFor("the offers") { screen.findViewById<View>(R.id.recQuickSelect).visibility == View.VISIBLE }

        // The passed 250.0 shows without its decimals, and the button still reads APPLY because no
        // code was applied.
        assertEquals("250", screen.text(R.id.et_addCash))
        assertEquals("APPLY", screen.text(R.id.btnApply))
    }

    @Test
    fun anAmountUnderTenRupeesOrABareDecimalPointIsRefused() {
        val screen = openWithOffers()
        // Both entries are tried on one screen. The toast check reads the latest toast, and the
        // null check proves the tap did not go on to start another activity.
        for (typed in listOf("9", ".")) {
            screen.findViewById<TextView>(R.id.et_addCash).text = typed

            screen.findViewById<View>(R.id.btnAddCash).performClick()

            assertEquals("Minimum amount is ₹10.", ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(screen).nextStartedActivity)
        }
    }

    @Test
    fun aValidPromoCodeShowsItsBonusAndIsRemovedAndAnUnknownOneIsRejected() {
        val screen = openWithOffers()
        screen.findViewById<TextView>(R.id.et_addCash).text = "300"
        val code = screen.findViewById<TextView>(R.id.edtPromoCode)
        val apply = screen.findViewById<TextView>(R.id.btnApply)

        code.text = "NOPE"
        apply.performClick()
        // The rejection is observable only in the log, so the test waits for that exact message
        // before checking that the promo line stayed hidden.
        TestBackend.waitFor("the promo error") { ShadowLog.getLogs().any { it.msg == "ERROR==> Invalid promo code" } }
        assertFalse(screen.findViewById<View>(R.id.txtPromoApply).visibility == View.VISIBLE)
        assertEquals("APPLY", apply.text.toString())

        code.text = "WELCOME50"
        apply.performClick()
        TestBackend.waitFor("the promo code") { apply.text.toString() == "APPLIED" }
        assertEquals("You Get ₹50.00 Extra!", screen.text(R.id.txtPromoApply))
        assertTrue(screen.findViewById<View>(R.id.txtPromoApply).visibility == View.VISIBLE)

        // The cross removes the applied code.
        screen.findViewById<View>(R.id.imgCross).performClick()
        assertEquals("APPLY", apply.text.toString())
        assertEquals("", code.text.toString())
        assertFalse(screen.findViewById<View>(R.id.txtPromoApply).visibility == View.VISIBLE)
    }

    @Test
    fun theTaxSheetShowsTheGstBreakdown() {
        val screen = openWithOffers()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        val info = ArrayList<View>()
        // Finds the info icon by its content description; single() fails the test if no view or
        // more than one carries that text.
        screen.window.decorView.findViewsWithText(info, "GST is added at payment", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)

        info.single().performClick()

        // No app settings stored: the default 18 % applies.
        val sheet = ShadowDialog.getLatestDialog()
        // Worked figures for the preselected ₹500 pack: 18% of 500 is 90.0, and the total is 500 +
        // 90 = 590.0. The pack's ₹100 extra matches the promo line the other test checks.
        assertEquals("GST Charges (18%)", sheet.findViewById<TextView>(R.id.txGstCharge).text.toString())
        assertEquals("₹90.0", sheet.findViewById<TextView>(R.id.txtGstChargeValue).text.toString())
        assertEquals("₹590.0", sheet.findViewById<TextView>(R.id.txtTotalAmount).text.toString())
        assertEquals("+ ₹100", sheet.findViewById<TextView>(R.id.txExtraCashAmount).text.toString())
    }

    @Test
    fun backWithOffersPendingShowsTheMissOfferSheet() {
        val screen = openWithOffers()

        // Back is pressed while the offers are still unused, so a sheet shows instead of the
        // screen finishing, and the activity stays alive.
        screen.onBackPressed()

        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        assertEquals("Get ₹10 Extra Cash by adding ₹100.0 now", sheet.findViewById<TextView>(R.id.txtOffer).text.toString())
        assertFalse(screen.isFinishing)
    }
}
