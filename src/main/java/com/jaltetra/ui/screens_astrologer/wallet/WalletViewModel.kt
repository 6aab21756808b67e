/*
 * Loads the astrologer's wallet totals for a "today" or "weekly" period and writes them into the
 * bound layout. setVariable must be called once, after activityNavigator is assigned and with a
 * binding that has a lifecycle owner. It wires the toolbar and tabs and then starts the first
 * load. Each tab click starts a new repository request, and a shared counter lets only the latest
 * request update the views.
 */
package com.jaltetra.ui.screens_astrologer.wallet

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.jaltetra.apiclient.getAstroWallets
import com.jaltetra.databinding.ActivityWalletBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.screens_astrologer.history.ActivityHistory
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.toast
import com.jaltetra.utils.visible
import org.json.JSONObject

@SuppressLint("SetTextI18n")
class WalletViewModel(private val baseRepository: BaseRepository) : BaseViewModel(baseRepository) {

    lateinit var mActivity : Activity
    lateinit var mBinding : ActivityWalletBinding
    /**
     * Incremented once per request. An observer drops any result whose captured id no longer
     * matches this value.
     */
    private var walletRequestId = 0

    fun setVariable(mBinding: ActivityWalletBinding){
        this.mBinding = mBinding
        // Throws if the host has not set activityNavigator. This Activity is used for toasts and
        // for starting the history screen.
        mActivity = activityNavigator!!

        setToolbar()
        // The first load is "today", matching the tab that setupTabs marks as selected.
        setupObservers("today")
        mBinding.tvtotalEarning.text = "Today Earnings"
    }

    private fun setToolbar(){
        mBinding.toolbarLayout.txtBack.visible()
        mBinding.toolbarLayout.btnHistory.visible()
        mBinding.toolbarLayout.txtBack.text = "Wallet"
        mBinding.toolbarLayout.txtBack.setOnClickListener {
            hideSoftKeyBoard(mActivity)
            onBackPressed()
        }
        mBinding.toolbarLayout.btnHistory.setOnClickListener {
            mActivity.startActivity(Intent(mActivity, ActivityHistory::class.java))
        }
        setupTabs()
    }

    private fun setupTabs() {
        mBinding.tvToday.isSelected = true
        mBinding.tvWeekly.isSelected = false

        mBinding.tvToday.setOnClickListener {
            mBinding.tvToday.isSelected = true
            mBinding.tvWeekly.isSelected = false
            mBinding.tvtotalEarning.text = "Today Earnings"
            setupObservers("today")
        }

        mBinding.tvWeekly.setOnClickListener {
            mBinding.tvToday.isSelected = false
            mBinding.tvWeekly.isSelected = true
            mBinding.tvtotalEarning.text = "Weekly Earnings"
            setupObservers("weekly")
        }
    }

    private fun setupObservers(type :String) {
        // Example: the first load gets id 1, and clicking Weekly gives id 2. If the today result
        // arrives afterwards, its observer sees 1 != 2 and returns, so stale data never overwrites
        // the weekly figures. Earlier observers stay attached to the lifecycle owner.
        val requestId = ++walletRequestId
        baseRepository.getAstroWallets(type).observe(mBinding.lifecycleOwner!!, Observer {
            if (requestId != walletRequestId) return@Observer
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.let { walletRes ->
                            mBinding.tvtotalAvilableAmount.text = "₹" + walletRes.data?.current_blance
                            mBinding.tvtotalEarningAmount.text = "₹" + walletRes.data?.total_amount
                            mBinding.tvCallAmount.text ="₹" + walletRes.data?.total_audio
                            mBinding.tvChatAmount.text ="₹" + walletRes.data?.total_chat
                            mBinding.tvVideoAmount.text ="₹" + walletRes.data?.total_video
                        }
                    }

                    Status.ERROR -> {
                        try {
                            // A null message makes !! throw, which lands in the catch. For JSON
                            // messages, both branches only log: a BAD_REQUEST code logs the
                            // server's message, and any other code logs the message from the
                            // response data.
                            if (resource.message!!.isJSONValid()) {
                                val jsonObject = JSONObject(resource.message!!)
                                if (jsonObject.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                    AppLogger.e("ERROR==> " + jsonObject.getString("message"))
                                } else {
                                    AppLogger.e("ERROR==> " + resource.data?.message)
                                }
                            } else if (resource.message.orEmpty().checkInternetError()) {
                                noInternetPopUp()
                            } else {
                                mActivity.toast(resource.message.orEmpty().checkInvalidTokenError())
                            }
                        } catch (e: Exception) {
                            // This also handles JSON that parses but has no "code" or "message"
                            // key, and falls back to the same non-JSON handling.
                            if (resource.message.orEmpty().checkInternetError()) {
                                noInternetPopUp()
                            } else {
                                mActivity.toast(resource.message.orEmpty().checkInvalidTokenError())
                            }
                        }
                    }

                    // Loading states change nothing on screen.
                    Status.LOADING -> {

                    }

                }
            }
        })
    }

}
