/*
 * Runs the splash screen: it checks the stored session, reads any notification or link data from
 * the launch intent, then fetches app settings and chooses the next screen. setVariable must run
 * before setIntent, because setIntent and the observer use the lateinit mActivity and mBinding it
 * fills in. Data flows from setIntent to setupObservers, which on a successful settings response
 * checks the app version, copies deep-link parameters into Global, and calls callNextActivity.
 * Shared state lives in pref and in Global's static-style fields, which later screens read after
 * the splash finishes.
 */
package com.jaltetra.ui.screens.splash

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.jaltetra.apiclient.getAppSetting
import com.jaltetra.databinding.ActivitySplashBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.model.PNModel
import com.jaltetra.model.UserInfoModel
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.base.Global
import com.jaltetra.ui.screens.dashboard.DashboardActivity
import com.jaltetra.ui.screens.login_signup.LoginSignUpActivity
import com.jaltetra.ui.screens.maintenance.MaintenanceActivity
import com.jaltetra.ui.screens.signupuserdetail.ActivitySignupUserDetail
import com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroActivity
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.Coroutines
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.getAppVersion
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.log
import kotlinx.coroutines.delay
import org.json.JSONObject

/**
 * Holds the binding and host activity for the whole splash flow and navigates by starting another
 * activity and finishing this one.
 */
class SplashViewModel(var baseRepository: BaseRepository) : BaseViewModel(baseRepository) {

    lateinit var mBinding: ActivitySplashBinding
    lateinit var mActivity: Activity


    fun setVariable(mBinding: ActivitySplashBinding) {
        this.mBinding = mBinding
        // The !! throws if activityNavigator was never set, so the view model must be attached to
        // its activity before this call.
        this.mActivity = activityNavigator!!

        // The Let's Start button only appears for sessions without a token (see setupObservers),
        // so it always leads to the login and signup screen.
        mBinding.btnLetsStart.setOnClickListener {
            mActivity.startActivity(Intent(mActivity, LoginSignUpActivity::class.java))
            mActivity.finish()
        }

    }

    fun setIntent(intent: Intent) {

        // A stored "user" whose is_profile_update is false has its preferences cleared here,
        // before any routing, so that half-finished session is not carried into the settings
        // check.
        if (pref != null && pref.userdata != null && pref.userdata?.user_type == "user") {
            if (pref.userdata!!.is_profile_update!! == false) {
                pref.clearAllPreferences()
            }
        }
        // Blanking the token makes both setupObservers and callNextActivity treat the session as
        // logged out, which leads to the start button instead of automatic routing.
        if (!pref.isLoginOrSignup) {
            pref.userdata?.token = ""
        }

        try {
            // 🔔 1) Notification payload
            val notificationDataString = intent.extras?.getString("notification_Data")

            // The payload is parsed twice: PNModel's userInfo is itself a JSON string that is
            // parsed again into UserInfoModel to reach astro_id.
            if (notificationDataString != null) {
                log("deeplink", "raw json: $notificationDataString")
                try {
                    val nm = mActivity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // Dismisses all of this app's shown notifications once a notification launch
                    // is detected.
                    nm.cancelAll()
                    val businessObj = Gson().fromJson(notificationDataString, PNModel::class.java).userInfo

                    if (businessObj != null) {
                        val sellerInfoModel = Gson().fromJson(businessObj, UserInfoModel::class.java)
                        val astroId = sellerInfoModel.astro_id

                        if (astroId != null) {
                            Global.value_astro_id = astroId
                            log("deeplink", "astro_id: $astroId")
                        }
                    }
                } catch (e: Exception) {
                    // Parse failures are logged and swallowed, so a malformed payload still lets
                    // the link URI and settings fetch go ahead.
                    log("deeplink", "parse error: ${e.message}")
                }
            }

            // 🔗 2) App Links / custom scheme se aaye URI ko bhi handle karo
            val dataUri: Uri? = intent.data
            val astroIdParam = dataUri?.getQueryParameter("AstroId")
            log("deepLink", "data $dataUri $astroIdParam")

            setupObservers(dataUri)
        } catch (e: Exception) {
            // Any failure in the block above still starts the settings fetch, just without a deep
            // link, so the splash never stalls.
            setupObservers()
        }
    }

    private fun callNextActivity() {
        // With no token nothing happens here; the observer has already shown the start button for
        // that case.
        if (pref.userdata?.token?.isNotEmpty() == true) {
            Coroutines.io {
                // Keeps the splash visible for about 1.5 seconds before routing.
                delay(1500)
                log("pref", "${pref.userdata!!.user_type}")
                // "user" goes to the dashboard if the profile is updated, otherwise to the
                // user-detail signup screen; every other user_type goes to the astrologer
                // dashboard.
                if (pref.userdata!!.user_type == "user") {

                    if (pref.userdata!!.is_profile_update!!) {
                        mActivity.startActivity(
                            Intent(
                                mActivity,
                                DashboardActivity::class.java
                            )
                        )
                        // Finishing the splash on each branch keeps Back from returning to it.
                        mActivity.finish()
                    } else {


                        mActivity.startActivity(
                            Intent(
                                mActivity,
                                ActivitySignupUserDetail::class.java
                            )
                        )
                        mActivity.finish()
                    }
                } else {
                    mActivity.startActivity(
                        Intent(
                            mActivity,
                            DashboardAstroActivity::class.java
                        )
                    )
                    mActivity.finish()
                }
            }
        }
    }

    private fun setupObservers(deepLink: Uri? = null) {
        // The binding must already have a lifecycle owner, or the !! throws before observation
        // starts.
        getAppSetting(baseRepository).observe(mBinding.lifecycleOwner!!, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data != null) {
                        // Settings are stored before the version check, so they are saved even
                        // when an update screen follows.
                        pref.appSetting = it.data.data

                        // Check App Version
                        val serverCode = (it.data.data?.android_vc ?: "").toIntOrNull()
                        val systemCode = getAppVersion(mActivity, "code").toInt()
                        if (serverCode != null && serverCode > systemCode) {
                            log(
                                "info_getAppVersion",
                                "server- > $serverCode  system -> $systemCode  ${getAppVersion(
                                    mActivity
                                )}"
                            )
                            val i = Intent(mActivity, MaintenanceActivity::class.java)
                            i.putExtra("maintenance", false)
                            mActivity.startActivityForResult(i, 300)
                            mActivity.finish()
                            // Returning here stops deep-link handling and routing once the update
                            // screen has been launched.
                            return@Observer
                        }
                        if (!pref.userdata?.token.isNullOrEmpty()) {
                            try {
                                if (deepLink != null) {
                                    // getBooleanQueryParameter is false when the parameter is
                                    // absent or is "false" or "0". For ?screen=chat&type=astro,
                                    // screen and type are copied, while value and action keep
                                    // their previous Global values.
                                    if (deepLink.getBooleanQueryParameter(
                                            "screen",
                                            false
                                        )
                                    ) Global.screen_deep_link =
                                        deepLink.getQueryParameter(
                                            "screen"
                                        )!!
                                    if (deepLink.getBooleanQueryParameter(
                                            "type",
                                            false
                                        )
                                    ) Global.type_deep_link =
                                        deepLink.getQueryParameter("type")!!
                                    if (deepLink.getBooleanQueryParameter(
                                            "value",
                                            false
                                        )
                                    ) Global.value_deep_link =
                                        deepLink.getQueryParameter("value")!!
                                    if (deepLink.getBooleanQueryParameter(
                                            "action",
                                            false
                                        )
                                    ) Global.action_deep_link =
                                        deepLink.getQueryParameter("action")!!
                                }
                                // Routing runs whether or not link parsing throws, so a bad link
                                // never blocks navigation.
                                callNextActivity()
                            } catch (e: Exception) {
                                callNextActivity()
                            }
                            mBinding.btnLetsStart.visibility = View.GONE
                        } else {
                            // Logged-out sessions stay on the splash until the user taps Let's
                            // Start.
                            mBinding.btnLetsStart.visibility = View.VISIBLE
                        }
                    }
                }
                Status.ERROR -> {
                    // Hides progress first, so the loader never stays up after a failed settings
                    // call.
                    baseRepository.callback.hideProgress()
                    try {
                        val msg = it.message!!
                        // A JSON error body with the bad-request code logs its own message; other
                        // codes log the response data's message.
                        if (msg.isJSONValid()) {
                            val jsonBody = JSONObject(msg)
                            val code = jsonBody.getInt("code")
                            if (code == ServerError.BAD_REQUEST.errorCode) {
                                AppLogger.e("ERROR==>" + jsonBody.getString("message"))
                            } else {
                                AppLogger.e("ERROR==>" + it.data!!.message)
                            }
                        } else {
                            // Non-JSON messages only trigger the no-internet popup when they match
                            // checkInternetError; other messages are dropped.
                            if (it.message.checkInternetError()) {
                                noInternetPopUp()
                            }
                        }
                    } catch (e: Exception) {
                        // Failures while reading the JSON body, such as a missing code key, fall
                        // back to the same internet check.
                        if (it.message!!.checkInternetError()) {
                            noInternetPopUp()
                        }
                    }
                }
                // Nothing is done while loading, so the splash layout stays as it is until the
                // response arrives.
                Status.LOADING -> {
                }
            }
        })
    }
}
