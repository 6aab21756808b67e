/*
 * Runs the login and sign-up screen. It builds its view model before base setup, then hands it the
 * navigator, the binding and the launch intent. It also watches an app-wide refer-id value so it
 * can fill in and apply a referral code. While the activity is started, it listens for SMS
 * retriever broadcasts: a successful one launches the consent intent, and the returned message is
 * parsed into the PIN view. Pressing back first collapses the OTP panel back to the phone number
 * panel and cancels the view model's timer, and only then lets the activity close.
 */
package com.jaltetra.ui.screens.login_signup

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.app.Application
import com.jaltetra.databinding.ActivityLoginSignUpBinding
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.utils.getOtpFromMessage
import com.jaltetra.utils.otpReceiver.SmsBroadcastReceiver
import com.jaltetra.utils.setSystemBars

class LoginSignUpActivity : BaseActivity<ActivityLoginSignUpBinding, LoginSignUpViewModel>() {

    private var mBinding: ActivityLoginSignUpBinding? = null
    private var mViewModel: LoginSignUpViewModel? = null
    private var smsBroadcastReceiver: SmsBroadcastReceiver? = null
    private val REQ_USER_CONSENT = 200

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is created before super.onCreate, so mViewModel is already set if base
        // setup calls getViewModel, which force-unwraps it.
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding = viewDataBinding
        mBinding?.lifecycleOwner = this
        mViewModel?.setActivityNavigator(this)
        mViewModel?.setVariable(mBinding!!)
        mViewModel?.setIntent(intent)
        val root = mBinding!!.root
        setSystemBars(this, root)

        val referIdValue = Application.instance.referIdValue
        // Each non-empty refer id is saved to preferences, trimmed into the referral field, and
        // then applied. Null or empty values are ignored.
        referIdValue.observe(this,{
            if (!it.isNullOrEmpty()){
                mViewModel?.pref?.setReferId(it)
                mBinding?.edtTextRefferalCode?.setText(it.trim())
                mViewModel?.applyReferCodeClick()

                mViewModel?.applyReferCodeClick(mBinding?.edtTextRefferalCode)
            }
        })



    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_sign_up
    }

    override fun getViewModel(): LoginSignUpViewModel {
        return mViewModel!!
    }

    override fun getBindingVariable(): Int {
        return 22
    }

    /**
     * ViewModelProvider hands back the instance already kept for this activity if there is one, so
     * after recreation the newly built view model is not the one that gets used.
     */
    private fun setViewModel() {
        val repository = BaseRepository(RetrofitFactory.getInstance(), this)
        val factory = ViewModelFactory(LoginSignUpViewModel(repository))
        mViewModel = ViewModelProvider(this, factory)[LoginSignUpViewModel::class.java]
    }

    /**
     * A new receiver and listener are created on every call. A successful retrieval starts the
     * consent intent under REQ_USER_CONSENT, and a failure is ignored.
     */
    private fun registerBroadcastReceiver() {
        smsBroadcastReceiver = SmsBroadcastReceiver()
        smsBroadcastReceiver!!.smsBroadcastReceiverListener =
            object : SmsBroadcastReceiver.SmsBroadcastReceiverListener {
                override fun onSuccess(intent: Intent) {
                    startActivityForResult(intent, REQ_USER_CONSENT)
                }

                override fun onFailure() {
                }
            }
        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        // The receiver requires SmsRetriever.SEND_PERMISSION from senders and is exported so Play
        // services can deliver to it.
        registerReceiver(
            smsBroadcastReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null,
            RECEIVER_EXPORTED
        )
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop keeps the receiver alive only while the
        // activity is started. Both calls must stay paired, because unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        registerBroadcastReceiver()
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(smsBroadcastReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer keeps the view model's countdown from running on after the activity
        // is destroyed.
        mViewModel!!.timer?.cancel()
    }

    /**
     * On an OK result with data, the SMS text is taken from EXTRA_SMS_MESSAGE and passed through
     * getOtpFromMessage into the PIN view. A null or empty message leaves the PIN unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((resultCode == RESULT_OK) && (data != null)) {

            when (resultCode) {
                RESULT_OK -> {
                    val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    if (!message.isNullOrEmpty()) {
                        mBinding!!.pinView.setText(message.getOtpFromMessage())
                    }
                }

                RESULT_CANCELED -> {
                    Toast.makeText(
                        this,
                        "OTP autofill denied. Please enter manually.",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                else -> {
                    Toast.makeText(
                        this,
                        "Unexpected response. Please try again.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun onBackPressed() {
        // A visible OTP panel means the user is on the code step. Back then restores the phone
        // step: it clears the entered PIN, shows the phone and skip views, hides the keyboard and
        // stops the timer.
        if (mBinding!!.clOtp.visibility == View.VISIBLE) {
            mBinding!!.clOtp.visibility = View.GONE
            mBinding!!.pinView.text!!.clear()
            mBinding!!.clPhoneNumber.visibility = View.VISIBLE
            mBinding!!.txtSkip.visibility = View.VISIBLE
            mViewModel!!.hideSoftKeyBoard(mViewModel!!.mActivity)
            mViewModel!!.timer?.cancel()
        } else {
            super.onBackPressed()
        }
    }
}
