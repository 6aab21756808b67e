/*
 * Runs a two-step phone login screen: the phone panel sends a number to get an OTP, and the OTP
 * panel sends the code to log in and opens the next screen. setVariable must run first, because it
 * supplies the binding and activity that every other method uses; it also attaches the OTP
 * watcher, builds the terms text and fills in a saved referral code. The first response fills
 * userId, userType and isSignUp, which the OTP request and the Login analytics event read later. A
 * verified referral code is kept in txtCode, where all three request builders pick it up. Each API
 * result is LiveData observed on the binding's lifecycle owner, and all four observers handle
 * errors the same way.
 */
package com.jaltetra.ui.screens.login_signup

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.CountDownTimer
import android.provider.Settings
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.jaltetra.R
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.apiclient.getAppSetting
import com.jaltetra.apiclient.getUsersDataAPI
import com.jaltetra.apiclient.getUsersLoginOtp
import com.jaltetra.apiclient.verifyReferCodeAPI
import com.jaltetra.app.Application
import com.jaltetra.databinding.ActivityLoginSignUpBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.model.UserData
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.base.CleverTapEvent
import com.jaltetra.ui.screens.dashboard.DashboardActivity
import com.jaltetra.ui.screens.signupuserdetail.ActivitySignupUserDetail
import com.jaltetra.ui.screens.splash.SplashActivity
import com.jaltetra.ui.screens.webPage.WebPagesActivity
import com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroActivity
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.blank
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.gone
import com.jaltetra.utils.invisible
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.isPhoneValid
import com.jaltetra.utils.toast
import com.jaltetra.utils.visible
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.IOException
import java.util.Locale
import java.util.UUID

/**
 * baseRepository goes to BaseViewModel and is also passed to every API call here; its
 * callback.hideProgress is called in each ERROR branch.
 */
class LoginSignUpViewModel(
    private val baseRepository: BaseRepository,
) : BaseViewModel(baseRepository) {


    /**
     * Set from the phone-number response in setupObservers and sent as user_id with the OTP in
     * enterOtp, so it stays empty until an OTP has been requested.
     */
    var userId = ""

    /**
     * Filled together with userId from the phone-number response and sent as user_type in the OTP
     * request.
     */
    var userType = ""

    /**
     * Copied from the phone-number response's is_signup, or false when that is null. It is
     * reported as is_signup in the Login event and reset to false once that event fires.
     */
    private var isSignUp = false

    /**
     * Assigned from getActivityNavigator() in setVariable; every toast, string lookup and
     * navigation call goes through it, so no method may run before setVariable.
     */
    lateinit var mActivity: Activity

    private lateinit var mBinding: ActivityLoginSignUpBinding

    /**
     * Holds the most recent OTP countdown so that onBack can cancel it; setTimerForOTP replaces it
     * each time a countdown starts.
     */
    var timer: CountDownTimer? = null

    /**
     * Advertising id written by the background lookup in setIntent. It stays "" until that lookup
     * succeeds, and enterOtp uses it only when the saved user data has no user_gaid.
     */
    var gaId: String? = ""

    /**
     * Must be called before any other method, since mBinding and mActivity are lateinit and are
     * read everywhere else.
     */
    fun setVariable(mBinding: ActivityLoginSignUpBinding) {
        this.mBinding = mBinding
        // The !! throws at once if no activity navigator has been attached to the base view model.
        this.mActivity = getActivityNavigator()!!


        // Starts SMS user consent through Google Play services before the user asks for an OTP.
        startSmartUserContest()

        setItemClickAble()

        // Only onTextChanged does work; the other two callbacks are required by TextWatcher and
        // left empty.
        mBinding.pinView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(str: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(str: CharSequence?, start: Int, before: Int, count: Int) {

                // Acts only while the wrong-OTP message is showing: clearing the pin hides it, and
                // any other text keeps it visible, so a failed attempt stays flagged until the
                // user erases the pin.
                if (mBinding.wrongOtpTxt.visibility == View.VISIBLE) {

                    mBinding.wrongOtpTxt.visibility = if (str.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                }
            }

            override fun afterTextChanged(str: Editable?) {}
        })

        // A saved referral id is placed in the entry field. The entry layout is shown first, and
        // then the code is verified as if the user had tapped apply.
        if (!getPref().referId.isNullOrEmpty()) {
            mBinding.edtTextRefferalCode.setText(getPref().referId)
            applyReferCodeClick()
            applyReferCodeClick(mBinding.edtTextRefferalCode)
        }

    }

    private fun startSmartUserContest() {
        val client = SmsRetriever.getClient(mActivity)
        // Passing null as the sender means the consent prompt is not limited to one sender number.
        client.startSmsUserConsent(null)
    }

    /**
     * Looks up the advertising id on GlobalScope, off the main thread, because the lookup blocks;
     * the result lands in gaId whenever it finishes.
     */
    fun setIntent(intent: Intent) {

        GlobalScope.launch {
            try {


                val mAdvertisingIdClient = AdvertisingIdClient.getAdvertisingIdInfo(
                    mActivity.applicationContext
                )

                val mApiId = mAdvertisingIdClient.id
                // A null id leaves gaId at its previous value instead of overwriting it.
                if (mApiId != null) {
                    gaId = mApiId
                }

            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesRepairableException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }

    }

    /**
     * Verifies the code typed in _input. A null field does nothing, and blank input only shows the
     * enter-referral-code toast without calling the server.
     */
    fun applyReferCodeClick(_input: EditText?) {
        if (_input == null) return
        hideSoftKeyBoard(mActivity)

        if (_input.text.toString().trim().isEmpty()) {


            mActivity.toast(mActivity.getString(R.string.enter_referral_code))

        } else {

            callReferApi(_input)
        }
    }

    private fun callReferApi(_input: EditText?) {


        // The code is trimmed and upper-cased before it is sent, so " ab12 " is sent as "AB12"
        // under youtuber_code.
        val mYScode: String = _input?.text.toString().trim().uppercase()

        val mMap = HashMap<String, String>()
        mMap["youtuber_code"] = mYScode
        // The observer is tied to the binding's lifecycle owner, which must be set on the binding
        // before this runs or the !! throws.
        verifyReferCodeAPI(baseRepository, mMap).observe(mBinding.lifecycleOwner!!) {
            it.let { resource ->
                when (resource.status) {

                    Status.SUCCESS -> {


                        resource.data.let { usersData ->

                            if (usersData != null) {


                                // The entry field must be emptied here, because doLoginUser
                                // refuses to continue while it still holds text; verification is
                                // what unblocks login.
                                mBinding.edtTextRefferalCode.setText("")

                                // txtCode now carries the verified code, and doLoginUser,
                                // resendOtp and enterOtp add it to their requests as youtuber_code
                                // whenever it is not blank.
                                mBinding.txtCode.text = mYScode
                                invisible(mBinding.cardViewRefferalCode)
                                gone(mBinding.txtApply)
                                visible(mBinding.constReferCode)
                                visible(mBinding.txtRemove)
                                gone(mBinding.view)
                                gone(mBinding.txtHaveAlreadyHaveAccount)

                            }
                        }
                    }

                    // The same error handling appears in all four observers: a JSON message is
                    // only logged, and a plain message either opens the no-internet popup or shows
                    // the text returned by checkInvalidTokenError as a toast.
                    Status.ERROR -> {

                        baseRepository.callback.hideProgress()

                        try {

                            val jsonString: String? = resource.message

                            // For a JSON body, a code equal to ServerError.BAD_REQUEST logs the
                            // server's message field; any other code logs the message from
                            // resource.data. Neither path shows anything to the user.
                            if (isJSONValid(jsonString!!)) {
                                val mainObject = JSONObject(jsonString.toString())
                                if (mainObject.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                    val str = "ERROR==>" + mainObject.getString("message")
                                    AppLogger.e(str)
                                } else {
                                    AppLogger.e("ERROR==>" + resource.data!!.message)
                                }
                            } else {

                                if (checkInternetError(resource.message)) {
                                    noInternetPopUp()
                                } else {
                                    val errorMsg = checkInvalidTokenError(
                                        resource.message
                                    )
                                    mActivity.toast(errorMsg)
                                }

                            }

                        } catch (e: Exception) {

                            if (checkInternetError(resource.message!!)) {
                                noInternetPopUp()
                            } else {
                                val errorMsg = checkInvalidTokenError(
                                    resource.message
                                )
                                mActivity.toast(errorMsg)
                            }
                        }
                    }

                    // Nothing is shown while the request is loading.
                    Status.LOADING -> {


                    }

                }
            }
        }

    }

    /**
     * Shows the referral entry state through the visible and gone helpers, and calls blank on
     * txtCode so that an earlier verified code is not added to later requests.
     */
    fun applyReferCodeClick() {

        gone(mBinding.txtHaveAlreadyHaveAccount)
        visible(mBinding.constReferalCode)
        visible(mBinding.cardViewRefferalCode)
        blank(mBinding.txtCode)
        visible(mBinding.txtApply)
        gone(mBinding.view)


    }

    /**
     * Returns to the state without a referral code; txtCode is blanked, so the request builders
     * stop sending youtuber_code.
     */
    fun removeReferCodeClick() {
        gone(mBinding.constReferalCode)
        gone(mBinding.cardViewRefferalCode)
        visible(mBinding.view)
        gone(mBinding.constReferCode)
        gone(mBinding.txtRemove)
        visible(mBinding.txtHaveAlreadyHaveAccount)
        blank(mBinding.txtCode)

    }

    /**
     * Opens DashboardActivity without logging in and finishes this screen, so back navigation does
     * not return here.
     */
    fun onSkip() {
        val intent = Intent(mActivity, DashboardActivity::class.java)
        mActivity.startActivity(intent)
        mActivity.finish()
    }

    /**
     * On the OTP step this goes back to the phone step within the same screen; on the phone step
     * it leaves for SplashActivity.
     */
    fun onBack() {

        if (mBinding.clOtp.visibility == View.VISIBLE) {
            mBinding.clOtp.visibility = View.GONE
            mBinding.txtBack.visibility = View.GONE
            // Clears the pin so a stale code is not submitted if the user requests a new OTP.
            mBinding.pinView.text!!.clear()
            mBinding.clPhoneNumber.visibility = View.VISIBLE
            mBinding.txtSkip.visibility = View.VISIBLE
            hideSoftKeyBoard(mActivity)
            // Stops the countdown so its ticks stop rewriting the resend text while the OTP panel
            // is hidden.
            timer?.cancel()

        } else {
            val intent = Intent(mActivity, SplashActivity::class.java)
            mActivity.startActivity(intent)
            mActivity.finish()
        }
    }


    /**
     * Validates the pin and sends it together with the ids gathered by the earlier steps to the
     * OTP login API.
     */
    fun enterOtp() {
        var otpPin: String = mBinding.pinView.text.toString().trim()

        if (otpPin.isEmpty()) {
            mActivity.toast(mActivity.getString(R.string.please_enter_valid_otp))
        } else if (otpPin.length < 6) {
            mActivity.toast(mActivity.getString(R.string.please_enter_6_digit))
        } else {

            // Each tracking id prefers the value saved in user data and falls back to the live SDK
            // value, or to gaId for the advertising id.
            val clevertap_id = getPref().userdata?.clevertap_id
                ?: Application.instance.cleverTapDefaultInstance?.cleverTapAttributionIdentifier


            val appsFlyerUID = getPref().userdata?.appsflayer_id
                ?: AppsFlyerLib.getInstance().getAppsFlyerUID(mActivity)

            val userGaid = getPref().userdata?.user_gaid ?: gaId


            val mMap = HashMap<String, String>()
            mMap["device_id"] = getPref().deviceToken
            mMap["device_type"] = "Android"
            mMap["otp"] = otpPin
            mMap["user_id"] = userId
            mMap["user_type"] = userType
            mMap["language"] = AppPreferencesHelper.getInstance().language
            mMap["user_gaid"] = userGaid.toString()
            mMap["appsflayer_id"] = appsFlyerUID.toString()
            mMap["clevertap_id"] = clevertap_id.toString()


            // The verified referral code goes along only if txtCode is not blank, upper-cased with
            // Locale.ROOT.
            if (mBinding.txtCode.text.toString().trim().isNotEmpty()) {
                var mYScode = mBinding.txtCode.text.toString().trim().uppercase(Locale.ROOT)
                mMap["youtuber_code"] = mYScode
            }


            // Routing and saving the session happen in the observer, after the server answers.
            setupOtpObservers(mMap)

        }
    }


    /**
     * Sends the phone number to request an OTP. A typed but unverified referral code blocks this
     * with a toast, and validate must pass first.
     */
    fun doLoginUser() {

        if (mBinding.edtTextRefferalCode.text.toString().trim().isNotEmpty()) {
            mActivity.toast("Please verify refer code first")
            return
        } else {

            val mobileNumber = mBinding.etMobile.text.toString().trim()

            if (validate()) {

                // Only a leading "+91" is removed, and only to build the masked label.
                var mobile = if (mobileNumber.startsWith("+91")) {
                    mobileNumber.removePrefix("+91")
                } else {
                    mobileNumber
                }

                if (mobile.isNotBlank()) {

                    // Create masked part (first 8 digits replaced with Xs)
                    val maskedNumber = mobile.replaceRange(0, 8, "XXXXX XXX")


                    // The first eight characters are replaced by "XXXXX XXX". For example,
                    // "9876543210" becomes "XXXXX XXX10" and is shown as "+91 XXXXX XXX10".
                    mBinding.txtViewMobileNumber.text = "+91 $maskedNumber"

                }


                // Builds the sign-up request from the device token, the tracking ids, the Android
                // ID, the number, an optional referral code and the app language.
                val mMap = HashMap<String, String>()
                mMap["device_id"] = getPref().deviceToken

                mMap["device_type"] = "Android"


                val clevertap_id =
                    Application.instance.cleverTapDefaultInstance?.cleverTapID ?: ""
                mMap["clevertap_id"] = clevertap_id
                mMap["appsflayer_id"] = AppsFlyerLib.getInstance().getAppsFlyerUID(mActivity)
                    .toString()
                mMap["device_identifier"] = Settings.Secure.getString(
                    mActivity.contentResolver, Settings.Secure.ANDROID_ID
                )
                // The number is sent as typed and trimmed, so a "+91" prefix is kept in the
                // request even though the label strips it.
                mMap["mobile_number"] = mobileNumber

                if (mBinding.txtCode.text.toString().trim().isNotEmpty()) {
                    var mYScode = mBinding.txtCode.text.toString().trim().uppercase(Locale.ROOT)
                    mMap["youtuber_code"] = mYScode
                }

                mMap["language"] = AppPreferencesHelper.getInstance().language



                // On success, setupObservers switches the screen to the OTP panel and starts the
                // countdown.
                setupObservers(mMap)

            }
        }
    }


    /**
     * Requests a fresh OTP for the number still in etMobile, using the same sign-up endpoint as
     * doLoginUser.
     */
    fun resendOtp() {
        // The label reads the resend text only after a countdown's onFinish, so taps during a
        // countdown return here without calling the server.
        if (mBinding.resendOTPTv.text != mActivity.getString(R.string.resend_otp)) {

            return
        }
        // The countdown restarts at once, before the response arrives, and the wrong-OTP message
        // is cleared.
        viewModelScope.launch {
            setTimerForOTP()
        }
        mBinding.wrongOtpTxt.visibility = View.GONE
        val mMap = HashMap<String, String>()

        // An empty saved device token is replaced by a random UUID for this request only; it is
        // not stored.
        var deviceToken = getPref().deviceToken
        if (deviceToken.isEmpty()) {
            deviceToken = UUID.randomUUID().toString()
        }
        mMap["device_id"] = deviceToken
        mMap["device_type"] = "Android"
        // Unlike doLoginUser, this request sends both tracking ids as empty strings.
        mMap["clevertap_id"] = ""
        mMap["appsflayer_id"] = ""
        mMap["device_identifier"] = Settings.Secure.getString(
            mActivity.contentResolver, Settings.Secure.ANDROID_ID
        )
        mMap["mobile_number"] = mBinding.etMobile.text.toString().trim()

        mMap["language"] = AppPreferencesHelper.getInstance().language

        if (mBinding.txtCode.text.toString().trim().isNotEmpty()) {
            var mYScode = mBinding.txtCode.text.toString().trim().uppercase(Locale.ROOT)
            mMap["youtuber_code"] = mYScode
        }


        setupObservers(mMap)


    }


    /**
     * Shows a message under the phone field and returns false when the number is missing or
     * invalid. For example, "+91 98765 43210" loses every "+91" and all whitespace, so
     * isPhoneValid sees "9876543210".
     */
    fun validate(): Boolean {


        val mobileNumber = mBinding.etMobile.text.toString()

        val number = mobileNumber.replace("+91", "")

        val unwantedSpace = number.replace("\\s".toRegex(), "").trim()

        val isPhoneNumberValid = isPhoneValid(unwantedSpace)


        // The empty check runs first, so an empty field gets the enter-number message rather than
        // the invalid-number one.
        if (unwantedSpace.isEmpty()) {
            mBinding.txtPhoneError.text = mActivity.getString(R.string.enter_phone_number)
            mBinding.txtPhoneError.visibility = View.VISIBLE
            return false
        }
        if (!isPhoneNumberValid) {
            mBinding.txtPhoneError.text = mActivity.getString(R.string.valid_phone_number)
            mBinding.txtPhoneError.visibility = View.VISIBLE
            return false
        }

        mBinding.txtPhoneError.visibility = View.GONE
        return true
    }


    /**
     * Starts a 60-second countdown with one-second ticks, but only while the OTP panel is visible;
     * otherwise nothing starts and timer keeps its old value.
     */
    private suspend fun setTimerForOTP() {
        if (mBinding.clOtp.visibility == View.VISIBLE) {
            timer = object : CountDownTimer(60000, 1000) {
                override fun onTick(seconds: Long) {

                    mBinding.txtResendContent.visibility = View.VISIBLE
                    // The tick value is milliseconds left, so 59000 shows "59" followed by the
                    // R.string.sec text.
                    val text = "${(seconds / 1000)} ${mActivity.getString(R.string.sec)}"
                    mBinding.resendOTPTv.text = text
                }

                override fun onFinish() {

                    // Putting back the resend text is what lets resendOtp's guard pass again.
                    mBinding.resendOTPTv.text = mActivity.getString(R.string.resend_otp)
                    mBinding.txtResendContent.visibility = View.GONE
                    mBinding.resendOTPTv.isEnabled = true
                    timer?.cancel()
                }
            }
            timer!!.start()
        }

    }

    /**
     * SIGN UP AND GET OTP API
     */
    private fun setupObservers(mMap: HashMap<String, String>) {

        // On success the screen moves to the OTP step and saves the ids that enterOtp needs;
        // errors leave the phone panel as it is.
        getUsersDataAPI(baseRepository, mMap).observe(mBinding.lifecycleOwner!!) {

            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource
                            .data?.let { UsersData ->

                                mBinding.wrongOtpTxt.visibility = View.GONE

                                mBinding.clPhoneNumber.visibility = View.GONE
                                mBinding.txtSkip.visibility = View.GONE

                                // These must be saved here, because enterOtp sends userId and
                                // userType, and the Login event reads isSignUp.
                                userId = UsersData.data!!.user_id
                                userType = UsersData.data!!.user_type
                                isSignUp = UsersData.data?.is_signup ?: false

                                // clOtp becomes visible before the countdown is launched, so the
                                // visibility check in setTimerForOTP passes.
                                mBinding.clOtp.visibility = View.VISIBLE
                                mBinding.pinView.requestFocus()

                                mBinding.txtBack.visibility = View.VISIBLE

                                viewModelScope.launch {
                                    setTimerForOTP()
                                }
                            }
                    }
                    // Same error handling as in callReferApi.
                    Status.ERROR -> {

                        baseRepository.callback.hideProgress()

                        try {

                            val jsonString: String? = resource.message


                            if (isJSONValid(jsonString!!)) {
                                val mainObject = JSONObject(jsonString.toString())
                                if (mainObject.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                    val str = "ERROR==>" + mainObject.getString("message")
                                    AppLogger.e(str)
                                } else {
                                    AppLogger.e("ERROR==>" + resource.data!!.message)
                                }
                            } else {

                                if (checkInternetError(resource.message)) {
                                    noInternetPopUp()
                                } else {
                                    val errorMsg = checkInvalidTokenError(
                                        resource.message
                                    )
                                    mActivity.toast(errorMsg)
                                }

                            }
                        } catch (e: Exception) {


                            if (checkInternetError(resource.message!!)) {
                                noInternetPopUp()
                            } else {
                                val errorMsg = checkInvalidTokenError(
                                    resource.message
                                )
                                mActivity.toast(errorMsg)
                            }
                        }

                    }
                    Status.LOADING -> {
                    }
                }
            }
        }

    }


    /**
     * OTP LOGIN API
     */
    private fun setupOtpObservers(mMap: HashMap<String, String>) {

        // On success this saves the logged-in user, fires analytics and opens the next screen. On
        // error it shows the wrong-OTP message.
        getUsersLoginOtp(baseRepository, mMap).observe(mBinding.lifecycleOwner!!) {

            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource
                            .data?.let { UsersData ->
                                UsersData.data!!.token = UsersData.data!!.token
                                UsersData.data!!.user_id = UsersData.data!!.get_id()


                                UsersData.data!!.is_free_chat_used = UsersData.data!!.is_free_chat_used

                                // Storing userdata marks the session as logged in; the pref's
                                // userdata is read back right after to set its user_type.
                                getPref().userdata = UsersData.data
                                getPref().loginOrSignup = true
                                with(getPref().userdata) {
                                    this!!.user_type = (UsersData.data!!.user_type)

                                }
                                // Both attribution values are cleared once login succeeds.
                                getPref().affiliation_code = ""
                                getPref().fbclid = ""


                                // The Login event carries is_signup, every field of the OTP
                                // request, and the API status and message. Any exception from the
                                // analytics calls is swallowed, so navigation still happens.
                                try {
                                    val map = HashMap<String, Any>()
                                    map["is_signup"] = isSignUp

                                    map.putAll(mMap.toMap())

                                    map["apiStatus"] = UsersData.status
                                    map["apiMessage"] = UsersData.message

                                    CleverTapEvent.fireCleverTapEvent("Login", map)
                                    CleverTapEvent.fireCleverTapProfile()
                                    CleverTapEvent.fireCleverTapUserLogin()
                                    isSignUp = false
                                } catch (ignored: Exception) {
                                }

                                // When no app settings are saved yet, they are fetched first, and
                                // setupObserversAppSetting then opens the next screen.
                                if (getPref().appSetting == null) {
                                    setupObserversAppSetting(UsersData.data)

                                } else {
                                    // A "user" with is_profile_update true opens
                                    // DashboardActivity, and one with it false opens
                                    // ActivitySignupUserDetail; every other user_type takes the
                                    // socket branch.
                                    if (UsersData.data?.user_type == "user") {
                                        if (UsersData.data?.is_profile_update!!) {
                                            val intent =
                                                Intent(mActivity, DashboardActivity::class.java)
                                            mActivity.startActivity(intent)
                                            mActivity.finish()
                                        } else {
                                            val intent = Intent(
                                                mActivity, ActivitySignupUserDetail::class.java
                                            )
                                            mActivity.startActivity(intent)
                                            mActivity.finish()
                                        }

                                    } else {
                                        // The socket is connected only if it exists and is not
                                        // already connected, before DashboardAstroActivity opens.
                                        val socket = SocketManager.getSocket()
                                        if (socket != null && !socket.connected()) {
                                            socket.connect()
                                        }
                                        val intent =
                                            Intent(mActivity, DashboardAstroActivity::class.java)
                                        mActivity.startActivity(intent)
                                        getPref().loginOrSignup = true
                                        mActivity.finish()
                                    }
                                }
                            }


                    }
                    Status.ERROR -> {

                        baseRepository.callback.hideProgress()

                        // Any failure of the OTP call shows the wrong-OTP message, which the pin
                        // watcher hides once the pin is cleared.
                        mBinding.wrongOtpTxt.visibility = View.VISIBLE

                        try {

                            val jsonString: String? = resource.message

                            if (isJSONValid(jsonString!!)) {
                                val mainObject = JSONObject(jsonString.toString())
                                if (mainObject.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                    val str = "ERROR==>" + mainObject.getString("message")
                                    AppLogger.e(str)
                                } else {
                                    AppLogger.e("ERROR==>" + resource.data!!.message)
                                }
                            } else {

                                if (checkInternetError(resource.message)) {
                                    noInternetPopUp()
                                } else {
                                    val errorMsg = checkInvalidTokenError(
                                        resource.message
                                    )
                                    mActivity.toast(errorMsg)
                                }

                            }

                        } catch (e: Exception) {
                            if (checkInternetError(resource.message!!)) {
                                noInternetPopUp()
                            } else {
                                val errorMsg = checkInvalidTokenError(
                                    resource.message
                                )
                                mActivity.toast(errorMsg)
                            }
                        }

                    }
                    Status.LOADING -> {
                    }
                }
            }
        }

    }

    /**
     * APP SETTING API
     */
    private fun setupObserversAppSetting(usersData: UserData?) {
        // Saves the app settings and then opens the screen that matches usersData; its routing is
        // the same as in setupOtpObservers.
        getAppSetting(baseRepository).observe(mBinding.lifecycleOwner!!) {

            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource
                            .data?.let {
                                // Settings are saved before navigation, so the next login skips
                                // this request.
                                getPref().appSetting = it.data
                                // Routes the same way as setupOtpObservers: by user_type, and for
                                // "user" by is_profile_update.
                                if (usersData?.user_type == "user") {
                                    if (usersData?.is_profile_update!!) {
                                        val intent =
                                            Intent(mActivity, DashboardActivity::class.java)
                                        mActivity.startActivity(intent)
                                        mActivity.finish()
                                    } else {
                                        val intent = Intent(
                                            mActivity, ActivitySignupUserDetail::class.java
                                        )
                                        mActivity.startActivity(intent)
                                        mActivity.finish()
                                    }
                                } else {
                                    val socket = SocketManager.getSocket()
                                    if (socket != null && !socket.connected()) {
                                        socket.connect()
                                    }
                                    val intent =
                                        Intent(mActivity, DashboardAstroActivity::class.java)
                                    mActivity.startActivity(intent)
                                    mActivity.finish()
                                }
                            }
                    }
                    // Same error handling as the other observers; no screen opens on error.
                    Status.ERROR -> {

                        baseRepository.callback.hideProgress()

                        try {

                            val jsonString: String? = resource.message

                            if (isJSONValid(jsonString!!)) {
                                val mainObject = JSONObject(jsonString.toString())
                                if (mainObject.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                    val str = "ERROR==>" + mainObject.getString("message")
                                    AppLogger.e(str)
                                } else {
                                    AppLogger.e("ERROR==>" + resource.data!!.message)
                                }
                            } else {

                                if (checkInternetError(resource.message)) {
                                    noInternetPopUp()
                                } else {
                                    val errorMsg = checkInvalidTokenError(
                                        resource.message
                                    )
                                    mActivity.toast(errorMsg)
                                }

                            }

                        } catch (e: Exception) {

                            if (checkInternetError(resource.message!!)) {
                                noInternetPopUp()
                            } else {
                                val errorMsg = checkInvalidTokenError(
                                    resource.message
                                )
                                mActivity.toast(errorMsg)
                            }
                        }

                    }
                    Status.LOADING -> {
                    }
                }
            }
        }

    }


    /**
     * Sets up the terms text so that each link opens its page in WebPagesActivity with a title.
     */
    fun setItemClickAble() {
        setTermsAndPrivacyClickable(
            onTermsClick = {
                callWebViewActivity(
                    "Terms and Conditions",
                    "https://app.example/terms-conditions?mobile=true"
                )
            },
            onPrivacyClick = {
                callWebViewActivity(
                    "Privacy Policy",
                    "https://app.example/privacy-policy?mobile=true"
                )
            }
        )
    }

    /**
     * Colours, bolds and makes clickable the first match of termsText and of privacyText inside
     * fullText, then gives the whole text to textView.
     */
    fun setTermsAndPrivacyClickable(
        textView: com.google.android.material.textview.MaterialTextView = mBinding.txtTerm,
        fullText: String = "By continuing, you agree to ExampleApp's \n Terms & Conditions & Privacy Policy.",
        termsText: String = "Terms & Conditions",
        privacyText: String = "Privacy Policy",
        onTermsClick: () -> Unit,
        onPrivacyClick: () -> Unit
    ) {
        val spannableString = SpannableString(fullText)

        // indexOf finds only the first match. With the default text, the terms span covers 18
        // characters and the privacy span 14.
        val termsStartIndex = fullText.indexOf(termsText)
        val termsEndIndex = termsStartIndex + termsText.length
        // A phrase not found in fullText gives -1, and its spans are skipped rather than applied
        // at a bad range.
        if (termsStartIndex >= 0) {
            spannableString.setSpan(
                ForegroundColorSpan(mActivity.getColor(R.color.term_color)),
                termsStartIndex,
                termsEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                termsStartIndex, termsEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onTermsClick()
                }

                // The underline that ClickableSpan draws by default is turned off, so colour and
                // bold alone mark the links.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, termsStartIndex, termsEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val privacyStartIndex = fullText.indexOf(privacyText)
        val privacyEndIndex = privacyStartIndex + privacyText.length
        if (privacyStartIndex >= 0) {
            spannableString.setSpan(
                ForegroundColorSpan(mActivity.getColor(R.color.term_color)),
                privacyStartIndex,
                privacyEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                privacyStartIndex, privacyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onPrivacyClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, privacyStartIndex, privacyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Without LinkMovementMethod the ClickableSpans would not receive taps, and the
        // transparent highlight stops a tapped link from showing a coloured box.
        textView.text = spannableString
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }

    /**
     * Opens WebPagesActivity with the title under PAGE_SLUG and the address under URL; this screen
     * stays open beneath it.
     */
    fun callWebViewActivity(pageName: String, url: String) {

        val intent = Intent(mActivity, WebPagesActivity::class.java)
        intent.putExtra("PAGE_SLUG", pageName)
        intent.putExtra("URL", url)
        mActivity.startActivity(intent)

    }
}
