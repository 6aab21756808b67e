/*
 * Loads the lifetime earnings from the repository and writes the totals into the screen's binding.
 * setVariable must be called after the binding has a lifecycle owner and the activity navigator is
 * set; it labels the toolbar and then starts observing. Each result is a resource with a status:
 * success fills four amount fields, loading does nothing, and an error is logged, shown as a
 * no-internet popup, or toasted.
 */
package com.jaltetra.ui.screens_astrologer.lifetime_earning

import android.app.Activity
import com.jaltetra.apiclient.getLifetimeEarnings
import com.jaltetra.databinding.ActivityLifetimeEarningBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.toast
import com.jaltetra.utils.visible
import org.json.JSONObject

class LifetimeEarningViewModel(private val baseRepository: BaseRepository) : BaseViewModel(baseRepository) {
    lateinit var mBinding: ActivityLifetimeEarningBinding
    lateinit var mActivity: Activity

    fun setVariable(mBinding: ActivityLifetimeEarningBinding) {
        this.mBinding = mBinding
        // Throws if the navigator was not set first; mActivity is the context used for error
        // toasts.
        mActivity = activityNavigator!!

        validateToolbar()
        setupObservers()
    }

    fun validateToolbar() {
        mBinding.toolbarLayout.txtBack.visible()
        mBinding.toolbarLayout.txtBack.text="Overall Earnings"
    }


    private fun setupObservers() {
        // Observation is tied to the binding's lifecycle owner, which must be non-null here.
        baseRepository.getLifetimeEarnings().observe(mBinding.lifecycleOwner!!) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                       resource.data?.let {
                           // Each amount is shown with a rupee prefix, so a lifetime_earning of
                           // 1500 reads ₹1500.
                           mBinding.tvLifetimeEarning.text="₹"+it.data?.lifetime_earning
                           mBinding.tvCallAmount.text="₹"+it.data?.audio_earning
                           mBinding.tvChatAmount.text="₹"+it.data?.chat_earning
                           mBinding.tvVideoAmount.text="₹"+it.data?.video_earning
                       }
                    }

                    Status.LOADING -> {}

                    Status.ERROR -> {
                        try {
                            val errorMsg = resource.message!!
                            // When the message parses as JSON and its code equals BAD_REQUEST's
                            // error code, that JSON's own message is logged; any other code logs
                            // resource.data's message instead, and neither case shows anything to
                            // the user.
                            if (isJSONValid(errorMsg)) {
                                val obj = JSONObject(errorMsg)
                                if (obj.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                    AppLogger.e("ERROR==> " + obj.getString("message"))
                                } else {
                                    AppLogger.e("ERROR==> " + resource.data?.message)
                                }
                            } else {
                                // For a message that is not JSON, a network failure opens the
                                // no-internet popup and anything else goes through
                                // checkInvalidTokenError and is toasted.
                                if (checkInternetError(errorMsg)) //show No internet PopUp
                                    noInternetPopUp() else {//Show server side error
                                    toast(
                                        mActivity,
                                        checkInvalidTokenError(errorMsg)
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            // Reached when the message is null or the JSON lacks an int code or
                            // string message; the same popup-or-toast choice is made, using an
                            // empty string for a null message.
                            if (checkInternetError(resource.message ?: "")) //show No internet PopUp
                                noInternetPopUp() else {//Show server side error
                                toast(
                                    mActivity,
                                    checkInvalidTokenError(resource.message ?: "")
                                )
                            }
                        }
                    }
                }
            }
        }
    }


}
