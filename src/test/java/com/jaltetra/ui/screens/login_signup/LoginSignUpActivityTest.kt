/*
 * Tests the phone-and-OTP login screen and the sign-up details form against the test server. Each
 * test gets a fresh login activity from setUp, types into its fields, taps its buttons, and then
 * checks both the screen and what the server stored. requestOtp must run before submitOtp, since
 * the OTP field is filled only once the OTP step is visible, and the code typed is read from
 * server.otpFor. nextActivity drains the started-activity queue of the screen it is given, so each
 * screen's next start can be taken only once. The saved user in AppPreferencesHelper is checked
 * after successful logins and after a failed one.
 */
package com.jaltetra.ui.screens.login_signup

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.stub.server.StandInServer
import com.jaltetra.ui.screens.dashboard.DashboardActivity
import com.jaltetra.ui.screens.signupuserdetail.ActivitySignupUserDetail
import com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroActivity
import java.util.concurrent.TimeUnit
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginSignUpActivityTest {
    private lateinit var server: StandInServer
    /**
     * Built in setUp after the server restart, so every test starts on the login screen's first
     * step.
     */
    private lateinit var login: LoginSignUpActivity

    @Before
    fun setUp() {
        server = TestBackend.restart()
        login = Robolectric.buildActivity(LoginSignUpActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = TestBackend.stop()

    /**
     * The return type is inferred from the call site; a wrong id or view type fails only when the
     * result is used.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    private fun Activity.type(id: Int, text: String) = view<TextView>(id).setText(text)

    /** Types the number, asks for the OTP and waits for the OTP step. */
    private fun requestOtp(phone: String) {
        login.type(R.id.et_Mobile, phone)
        login.viewDataBinding.btnRegister.performClick()
        // Waits for clOtp to turn visible, which marks the OTP request as done.
        TestBackend.waitFor("the OTP step") { login.view<View>(R.id.clOtp).visibility == View.VISIBLE }
    }

    private fun submitOtp(otp: String) {
        login.type(R.id.pinView, otp)
        login.view<View>(R.id.btnSubmit).performClick()
    }

    /**
     * The peek leaves the intent queued until it appears; the second read then takes it off the
     * queue and returns its class name.
     */
    private fun nextActivity(from: Activity): String {
        TestBackend.waitFor("the next screen") { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity.component!!.className
    }

    @Test
    fun aNewUserVerifiesTheOtpCompletesTheSignUpFormAndReachesTheDashboard() {
        requestOtp("9876543210")
        // The shown number keeps only its last two digits.
        assertEquals("+91 XXXXX XXX10", login.view<TextView>(R.id.txtViewMobileNumber).text.toString())

        submitOtp(server.otpFor("9876543210"))

        // A new number is sent to the sign-up details form, and a token is already saved by then.
        assertEquals(ActivitySignupUserDetail::class.java.name, nextActivity(login))
        assertTrue(AppPreferencesHelper.getInstance().userdata!!.token.isNotEmpty())

        val form = Robolectric.buildActivity(ActivitySignupUserDetail::class.java).setup().get()
        form.type(R.id.edtFullName, "Asha Rao")
        form.view<View>(R.id.clFemale).performClick()
        form.type(R.id.txtDay, "7")
        form.type(R.id.txtMonth, "3")
        form.type(R.id.txtYear, "1994")
        form.viewDataBinding.btnRegister.performClick()

        assertEquals(DashboardActivity::class.java.name, nextActivity(form))
        val stored = server.store().users[server.userIdFor("9876543210")]!!
        assertEquals("Asha Rao", stored["name"].asString)
        assertEquals("female", stored["gender"].asString)
        // Day 7 and month 3 reach the server zero-padded as day-month-year, 07-03-1994.
        assertEquals("07-03-1994", stored["dob"].asString)
        // is_profile_update is true once the form is sent, and the !! makes a null fail the test.
        assertTrue(AppPreferencesHelper.getInstance().userdata!!.is_profile_update!!)
    }

    @Test
    fun aSignUpFormWithAnImpossibleDateIsNotSent() {
        // profileComplete = false signs the user in without a profile, so the form can be opened
        // directly.
        TestBackend.signIn("9876543211", profileComplete = false)
        val form = Robolectric.buildActivity(ActivitySignupUserDetail::class.java).setup().get()
        form.type(R.id.edtFullName, "Ravi")
        form.view<View>(R.id.clMale).performClick()
        // 31 February 1990 is no real date, so the form shows the toast and starts nothing.
        form.type(R.id.txtDay, "31")
        form.type(R.id.txtMonth, "2")
        form.type(R.id.txtYear, "1990")
        form.viewDataBinding.btnRegister.performClick()

        assertEquals("Please enter a valid date of birth.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(form).nextStartedActivity)
    }

    @Test
    fun aWrongOtpShowsTheErrorAndStaysOnTheOtpStep() {
        requestOtp("9876543212")
        val otp = server.otpFor("9876543212")
        // Maps each digit d to 9 minus d, so for example 1234 becomes 8765; since 9 is odd no
        // digit maps to itself, and the result differs from the real code in every place.
        val wrong = otp.map { '0' + ('9' - it) }.joinToString("")

        submitOtp(wrong)

        TestBackend.waitFor("the wrong-OTP text") { login.view<View>(R.id.wrongOtpTxt).visibility == View.VISIBLE }
        assertNull(shadowOf(login).nextStartedActivity)
        assertNull(AppPreferencesHelper.getInstance().userdata)
        // A wrong code leaves no saved user, no next screen and the same OTP on the server.
        assertEquals(otp, server.otpFor("9876543212"))
    }

    @Test
    fun resendIsLockedForAMinuteThenIssuesAFreshOtp() {
        requestOtp("9876543214")
        val first = server.otpFor("9876543214")
        val resend = login.view<TextView>(R.id.resendOTPTv)

        // Thirty seconds in, the countdown reads 30 sec, and a tap leaves the OTP unchanged.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        assertEquals("30 sec", resend.text.toString())
        resend.performClick()
        assertEquals(first, server.otpFor("9876543214"))

        // Another 31 seconds makes 61, past the minute, so the label is back to the resend text
        // and a tap issues a new OTP, found by comparing with the first.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        assertEquals(login.getString(R.string.resend_otp), resend.text.toString())
        resend.performClick()
        TestBackend.waitFor("a fresh OTP") { server.otpFor("9876543214") != first }
    }

    @Test
    fun anAstrologerAccountLandsOnTheAstrologerDashboard() {
        requestOtp("9000000001")
        submitOtp(server.otpFor("9000000001"))

        // The server treats this number as an astrologer, so the login opens
        // DashboardAstroActivity and saves user_type astrologer.
        assertEquals(DashboardAstroActivity::class.java.name, nextActivity(login))
        assertEquals("astrologer", AppPreferencesHelper.getInstance().userdata!!.user_type)
    }

    @Test
    fun aTypedReferralCodeMustBeVerifiedBeforeLogin() {
        // Opens the referral entry before a code is typed.
        login.view<View>(R.id.txtHaveAlreadyHaveAccount).performClick()
        login.type(R.id.edtTextRefferalCode, "nosuchcode")
        login.type(R.id.et_Mobile, "9876543213")
        login.viewDataBinding.btnRegister.performClick()

        // An unverified code blocks the login: a toast appears, there is no OTP step, and the
        // server holds no OTP for the number.
        assertEquals("Please verify refer code first", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, login.view<View>(R.id.clOtp).visibility)
        assertNull(server.otpFor("9876543213"))

        // Verified, the code leaves the field for the applied-code line and goes with the login.
        login.type(R.id.edtTextRefferalCode, "astro100")
        login.view<View>(R.id.txtApply).performClick()
        // The applied code shows in upper case, ASTRO100, though it was typed in lower case.
        TestBackend.waitFor("the applied code") { login.view<TextView>(R.id.txtCode).text.toString() == "ASTRO100" }

        // The login then sends the code, and the new user is stored with refered_by_code ASTRO100.
        requestOtp("9876543213")
        val stored = server.store().users[server.userIdFor("9876543213")]!!
        assertEquals("ASTRO100", stored["refered_by_code"].asString)
    }

    @Test
    fun aRemovedReferralCodeDoesNotGoWithTheLogin() {
        login.view<View>(R.id.txtHaveAlreadyHaveAccount).performClick()
        login.type(R.id.edtTextRefferalCode, "astro100")
        login.view<View>(R.id.txtApply).performClick()
        TestBackend.waitFor("the applied code") { login.view<TextView>(R.id.txtCode).text.toString() == "ASTRO100" }

        // Once the applied code is removed, the stored user gets no refered_by_code field at all.
        login.view<View>(R.id.txtRemove).performClick()
        requestOtp("9876543214")

        assertFalse(server.store().users[server.userIdFor("9876543214")]!!.has("refered_by_code"))
    }
}
