/*
 * Drives the astrologer settings screen: it builds a fixed five-entry menu into a RecyclerView,
 * reacts to taps by entry name, and runs logout. setVariable must be called first, because it
 * assigns the lateinit binding and activity that every other method reads. Choosing Logout opens a
 * confirmation dialog. Confirming calls the logout API and observes the result on the binding's
 * lifecycle owner. On success the session is torn down and the app returns to the login screen. On
 * error the result is logged or shown as a toast or no-internet popup.
 */
package com.jaltetra.ui.screens_astrologer.dashboard.setting

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import com.jaltetra.R
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.apiclient.userLogoutApi
import com.jaltetra.app.Application
import com.jaltetra.databinding.DialogLogoutBinding
import com.jaltetra.databinding.FragmentSettingBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.model.MoreItem
import com.jaltetra.ui.adapter.SideMenuAdapter
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.screens.login_signup.LoginSignUpActivity
import com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroViewModel
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.toast
import org.json.JSONObject

class SettingViewModel(private val baseRepository: BaseRepository) : BaseViewModel(baseRepository) {

    lateinit var mActivity: Activity
    var parentModel: DashboardAstroViewModel? = null
    lateinit var mBinding: FragmentSettingBinding
    /**
     * Names and icons are paired by position, so both lists must keep the same length and order.
     * The names are also the exact keys matched in onClickItem.
     */
    var settingMenuListName =
        arrayListOf("Terms and Conditions", "Privacy Policy", "Customer Support", "Logout", "Delete Account")
    var settingMenuListIocn = arrayListOf(
        R.drawable.ic_terms_condition_icon,
        R.drawable.ic_privacy_policy_icon,
        R.drawable.ic_customer_support_icon,
        R.drawable.ic_logout_icon,
        R.drawable.ic_delete_account_icon
    )


    fun setVariable(mBinding: FragmentSettingBinding) {
        this.mBinding = mBinding
        // Throws if activityNavigator is still null here. mBinding must be assigned before
        // setSideMenuItems runs, because that method reads it.
        this.mActivity = this.activityNavigator!!
        setSideMenuItems()
    }

    fun onClickItem(data: Any) {
        if (data is MoreItem) {
            // Matching is on display text, so renaming an entry in settingMenuListName silently
            // drops its action, and an unmatched name or a non-MoreItem does nothing. Only Logout
            // goes beyond a toast.
            when (data.name) {
                "Terms and Conditions" -> {
                    toast(mActivity, "Terms and Conditions")
                }

                "Logout" -> {
                    logoutDialog()
                }

                "Customer Support" -> {
                    toast(mActivity, "Customer Support")
                }

                "Privacy Policy" -> {
                    toast(mActivity, "Privacy Policy")
                }

                "Delete Account" -> {
                    toast(mActivity, "Delete Account")
                }
            }
        }

    }

    private fun logoutDialog() {
        val dialog = Dialog(mActivity!!)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogLogoutBinding.inflate(LayoutInflater.from(mActivity))
        dialog?.setContentView(binding.root)
        // Full width and content height, with a transparent window background, so the inflated
        // layout supplies the dialog's visible shape.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setTitle(null)
        binding?.btnYes?.setOnClickListener {
            // The dialog closes as soon as the request starts, and the outcome arrives only
            // through the observer in setObserveLogout.
            setObserveLogout()
            dialog?.dismiss()
        }
        binding?.btnNo?.setOnClickListener {
            dialog?.dismiss()
        }
        dialog?.show()
    }

    fun setObserveLogout() {
        val map = HashMap<String, Any?>()
        // Throws if no user data is stored.
        map["user_id"] = pref.userdata!!._id
        map["language"] = pref.language
        // Any user_type other than exactly "user", including null, is sent as "astrologer".
        map["type"] = if (pref.userdata?.user_type != "user") "astrologer" else "user"
        // The binding must have a lifecycleOwner set, or this throws. The observer lives only as
        // long as that owner.
        userLogoutApi(baseRepository, map).observe(mBinding.lifecycleOwner!!,
            androidx.lifecycle.Observer { it ->
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            resource.data?.let {
                                toast(mActivity, "Logout successfully")
                                pref?.loginOrSignup = false
                                // The heartbeat is stopped before disconnecting, and only when a
                                // socket exists and is connected.
                                SocketManager.socket?.let { socket ->
                                    if (socket != null && socket.connected()) {
                                        Application.instance.stopSocketHeartbeat()
                                        SocketManager.disconnect()
                                    }
                                }
                                // All preferences are cleared before the login screen is started.
                                AppPreferencesHelper.getInstance().clearAllPreferences()
                                mActivity.startActivity(
                                    Intent(
                                        mActivity,
                                        LoginSignUpActivity::class.java
                                    )
                                )
                                // Finishes this activity and the ones below it in the task, so
                                // Back cannot return to the dashboard.
                                mActivity.finishAffinity()
                            }
                        }

                        Status.ERROR -> {
                            try {
                                // If the message parses as JSON and its code equals the
                                // BAD_REQUEST code, the server's message is logged; otherwise the
                                // response's data message is logged. Non-JSON text is checked for
                                // an internet error, and any other text is toasted via
                                // checkInvalidTokenError.
                                if (it.message!!.isJSONValid()) {
                                    val jsonObject = JSONObject(it.message)
                                    if (jsonObject.getInt("code") == ServerError.BAD_REQUEST.errorCode
                                    )
                                        AppLogger.e("ERROR==> ${jsonObject.getString("message")}")
                                    else
                                        AppLogger.e("ERROR==> ${resource.data?.message}")
                                } else {
                                    if (it.message.checkInternetError()) noInternetPopUp() else
                                        toast(
                                            mActivity,
                                            it.message.checkInvalidTokenError()
                                        )
                                }
                            } catch (e: Exception) {
                                // Reached when the message is null, or when the JSON lacks "code"
                                // or "message". An empty string stands in for a null message.
                                if ((it.message ?: "").checkInternetError()) noInternetPopUp() else
                                    toast(
                                        mActivity,
                                        (it.message ?: "").checkInvalidTokenError()
                                    )
                            }

                        }

                        // Loading needs no UI here.
                        Status.LOADING -> {
                        }
                    }

                }
            })
    }

    private fun setSideMenuItems() {
        val menuList = ArrayList<MoreItem>() // Create a new ArrayList

        // Each name takes the icon at the same index, so index 3 pairs "Logout" with
        // ic_logout_icon. A shorter icon list would throw IndexOutOfBoundsException.
        for ((index, it) in settingMenuListName.withIndex()) {
            val menuItems = MoreItem(
                it, settingMenuListIocn[index],
                null, false, false, false
            )
            menuList.add(menuItems)
        }
        // A new adapter is created on every call and given this view model, then filled with the
        // freshly built list.
        mBinding.rvSidemenu.adapter = SideMenuAdapter(this)
        (mBinding.rvSidemenu.adapter as SideMenuAdapter).submitList(menuList)

    }

}
