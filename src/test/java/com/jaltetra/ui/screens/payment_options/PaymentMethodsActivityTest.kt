/*
 * Drives the add-cash-to-payment flow through Robolectric against the StandInServer that
 * TestBackend restarts and signs a user into before each test. openPaymentFromAddCash opens
 * AddCash, waits for its preselected amount, taps Add Cash and builds the PaymentMethodsActivity
 * from the intent that tap started. payByCard then taps the card option, runs the checkout
 * activity it launches and hands that activity's result back to the payment screen. The tests
 * check the toast, the screen's result and the server's balances and ledger in three cases: an
 * unpaid checkout, a paid and server-confirmed one, and a success callback with no paid checkout
 * behind it.
 */
package com.jaltetra.ui.screens.payment_options

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.easebuzz.payment.kit.PWECheckoutActivity
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.withText
import com.jaltetra.stub.server.StandInServer
import com.jaltetra.ui.screens.add_cash.AddCashActivity
import com.jaltetra.ui.screens.transactions.TransactionsActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** A tall screen, so both payment groups are laid out without scrolling. */
@Config(qualifiers = "w400dp-h1400dp")
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsActivityTest {
    /**
     * Set in setUp from TestBackend.restart(), so each test reads balances from a fresh server.
     */
    private lateinit var server: StandInServer
    /**
     * The signed-in user's server id, used as the key for depositOf, promoOf and ledger.
     */
    private lateinit var userId: String

    @Before
    fun setUp() {
        server = TestBackend.restart()
        userId = TestBackend.signIn("9876500019").get_id()
    }

    @After
    fun tearDown() = TestBackend.stop()

    /** AddCash with the preselected ₹500 pack (₹100 extra) → "Add Cash" → the payment screen it starts. */
    private fun openPaymentFromAddCash(): Pair<AddCashActivity, PaymentMethodsActivity> {
        val addCash = Robolectric.buildActivity(AddCashActivity::class.java).setup().get()
        // The amount field reads "500" only once the offers have loaded, so this wait also waits
        // for the server's answer.
        TestBackend.waitFor("the offers") { addCash.findViewById<TextView>(R.id.et_addCash).text.toString() == "500" }
        addCash.findViewById<View>(R.id.btnAddCash).performClick()
        // nextStartedActivityForResult returns and consumes the recorded start; checking its class
        // proves that Add Cash opened the payment screen.
        val started = shadowOf(addCash).nextStartedActivityForResult
        assertEquals(PaymentMethodsActivity::class.java.name, started.intent.component?.className)
        val pay = Robolectric.buildActivity(PaymentMethodsActivity::class.java, started.intent).setup().get()
        // The options come from the server, so the "Card" label appearing means the list has been
        // bound.
        TestBackend.waitFor("the payment options") { withText(pay.window.decorView, "Card") != null }
        assertEquals("₹500", pay.findViewById<TextView>(R.id.txtDepositAmount).text.toString())
        // The payable ₹590 is checked separately from the ₹500 deposit; the server later credits
        // only the deposit and the bonus.
        assertEquals("₹590", pay.findViewById<TextView>(R.id.txtPayableAmount).text.toString())
        return addCash to pay
    }

    /** Taps the card option and lets the Easebuzz stand-in's checkout answer; returns the payment screen's result. */
    private fun payByCard(pay: PaymentMethodsActivity) {
        // The screen ignores taps within a second of its start (its double-tap guard); a user takes longer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        (withText(pay.window.decorView, "Card")!!.parent as View).performClick()
        // The checkout starts some time after the tap, so the test polls with peek, which leaves
        // the record for the next line to take.
        TestBackend.waitFor("the checkout") { shadowOf(pay).peekNextStartedActivityForResult() != null }
        val checkoutIntent = shadowOf(pay).nextStartedActivityForResult.intent
        assertEquals(PWECheckoutActivity::class.java.name, checkoutIntent.component?.className)
        // Building the checkout runs its lifecycle, during which it sets its own result code and
        // intent; the next line reads both.
        val checkout = Robolectric.buildActivity(PWECheckoutActivity::class.java, checkoutIntent).setup().get()
        // Feeds the checkout's result to the payment screen as if the checkout had finished, and
        // idle() runs whatever the screen posts in response.
        shadowOf(pay).receiveResult(checkoutIntent, shadowOf(checkout).resultCode, shadowOf(checkout).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCheckoutLeftUnpaidCreditsNothingAndShowsTheFailure() {
        val (_, pay) = openPaymentFromAddCash()
        // Each option shows the art its icon name maps to.
        val card = withText(pay.window.decorView, "Card")!!.parent as View
        // createdFromResId names the resource the drawable was loaded from, so it proves which
        // icon the option maps to.
        assertEquals(R.drawable.ic_cards_icons, shadowOf(card.findViewById<ImageView>(R.id.imgPayType).drawable).createdFromResId)

        payByCard(pay)

        // No paid answer was armed, so the checkout comes back unpaid, and the screen stays open
        // and shows the failure toast.
        assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast())
        assertFalse(pay.isFinishing)
        assertEquals(0.0, server.depositOf(userId), 0.0)
        assertEquals(0.0, server.promoOf(userId), 0.0)
        // An empty ledger means no transaction row of any kind was written for the user.
        assertTrue(server.ledger(userId).isEmpty())
    }

    @Test
    fun aPaidCheckoutCreditsAmountPlusBonusAndListsTheRecharge() {
        val (addCash, pay) = openPaymentFromAddCash()
        // Arms the checkout so that the next one it runs answers as paid; this must happen before
        // payByCard.
        PWECheckoutActivity.answerNextCheckoutPaidForTest()

        payByCard(pay)
        // The gateway's own callback to the backend, which the real Easebuzz sends on a paid checkout.
        assertTrue(server.confirmPayment(pay.getViewModel().payUBizzTransectionId))

        assertTrue(pay.isFinishing)
        // The payment screen finishes with result code 100, and the next line replays that code to
        // AddCash, which finishes on it.
        assertEquals(100, shadowOf(pay).resultCode)
        shadowOf(addCash).receiveResult(Intent(addCash, PaymentMethodsActivity::class.java), 100, Intent())
        assertTrue(addCash.isFinishing)
        assertEquals(500.0, server.depositOf(userId), 0.0)
        // The ₹500 goes to the deposit and the pack's ₹100 extra goes to promo, so the badge below
        // reads 500 + 100 = ₹600.00.
        assertEquals(100.0, server.promoOf(userId), 0.0)

        val again = Robolectric.buildActivity(AddCashActivity::class.java).setup().get()
        TestBackend.waitFor("the new balance") { again.findViewById<TextView>(R.id.tvWalletBadge).text.toString() == "₹600.00" }
        val history = Robolectric.buildActivity(TransactionsActivity::class.java).setup().get()
        TestBackend.waitFor("the recharge row") { withText(history.window.decorView, "Recharge") != null }
        // withText matches the exact text, so the leading space is part of the amount label as the
        // row renders it.
        assertTrue(withText(history.window.decorView, " ₹500.00") != null)
        assertTrue(withText(history.window.decorView, "Promo Bonus") != null)
    }

    @Test
    fun aPaymentWithoutAPaidCheckoutIsNotVerified() {
        val (_, pay) = openPaymentFromAddCash()
        payByCard(pay)

        // A forged Razorpay success for the order the unpaid checkout left pending.
        pay.onPaymentSuccess("pay_forged", null)
        // The error log line is what the test waits on to know that the verify answer has come
        // back.
        TestBackend.waitFor("the verify answer") { ShadowLog.getLogs().any { it.msg == "ERROR==>Payment not completed" } }

        assertFalse(pay.isFinishing)
        assertEquals(0.0, server.depositOf(userId), 0.0)
    }
}
