/*
 * Drives an astrologer list screen that loads astrologers filtered by category and lets the user
 * open a profile or start a consultation. setVariable must run first, because it stores the
 * binding and activity and wires both RecyclerViews to LiveData. Tapping a category chip calls
 * setupObservers, which fetches both the astrologer list and the categories and posts the results
 * into mAstrologerListData and mCategoriesData. Chat or connect taps check login, then call
 * setupCalculationObserver, which either opens the profile-selection sheet or a recharge sheet
 * when the balance is too low. Each click handler shares the reBouncing timestamp, so one tap
 * anywhere blocks every other tap for 600 ms.
 */
package com.jaltetra.ui.screens.astro_search_list

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.apiclient.calculationBeforeJoin
import com.jaltetra.apiclient.getAstrologersList
import com.jaltetra.apiclient.getCategoriesApi
import com.jaltetra.callback.OnClickDialogue
import com.jaltetra.databinding.ActivityAstroSearchListBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.model.AstrologerprofileModel
import com.jaltetra.model.CalculationBeforeJoinRequest
import com.jaltetra.model.Category
import com.jaltetra.ui.adapter.AstroMainAdapter
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.base.Global
import com.jaltetra.ui.interfaces.OnItemActionListener
import com.jaltetra.ui.screens.SelectProfileBottomSheet
import com.jaltetra.ui.screens.add_cash.AddCashActivity
import com.jaltetra.ui.screens.astro_detail.AstrologerDetailActivity
import com.jaltetra.ui.screens.login_signup.LoginSignUpActivity
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.toast
import com.jaltetra.utils.visible
import com.jaltetra.utils.log
import org.json.JSONObject

/**
 * Holds the Activity and binding in lateinit fields, so any method that touches them throws if
 * setVariable has not run yet.
 */
class AstroSearchListViewModel(
    private val baseRepository: BaseRepository,
) : BaseViewModel(baseRepository) {

    private lateinit var mActivity: Activity
    private lateinit var mBinding: ActivityAstroSearchListBinding
    private var depositedWalletMoney: Double? = null
    private lateinit var categoryAdapterAstro: CategoryAdapterAstro

    /**
     * Written by setupObservers; setVariable's observer turns every new value into adapter rows.
     */
    val mAstrologerListData = MutableLiveData<List<AstrologerprofileModel>>()
    val mCategoriesData = MutableLiveData<List<Category>?>()
    private val _showSelectProfile = MutableLiveData<Boolean>()
    /**
     * Sets the flag to true on each call, whatever item is passed; observers of showSelectProfile
     * see it through the read-only getter below.
     */
    fun onShowSelectProfile(item: AstrologerprofileModel) {
        _showSelectProfile.value = true

    }
    val showSelectProfile: LiveData<Boolean> get() = _showSelectProfile

    // ---- UI setup ----
    fun setVariable(mBinding: ActivityAstroSearchListBinding) {
        this.mBinding = mBinding
        // activityNavigator must already be set, or the !! throws here before any view is wired.
        mActivity = activityNavigator!!
        mBinding.toolbarLayout.txtBack.visible()
        mBinding.toolbarLayout.walletBadgeLayout.visible()

        val listener = object : OnItemActionListener {
            override fun onItemClick(position: Int, item: AstrologerprofileModel) {
                // Debounce: reBouncing holds the time of the last accepted tap. A tap at 1000 ms
                // is accepted; one at 1400 ms gives 400 < 600 and is dropped; one at 1700 ms gives
                // 700 and is accepted.
                if (SystemClock.elapsedRealtime() - reBouncing < 600L) return
                reBouncing = SystemClock.elapsedRealtime()

                mActivity.startActivity(
                    Intent(mActivity, AstrologerDetailActivity::class.java).apply {
                        putExtra("AstroId", item._id)
                        putExtra("is_offer_20Percent", item.is_offer_20Percent)
                        // Passes the whole item as an extra, so AstrologerDetailActivity receives
                        // the id, the offer flag and the full model.
                        putExtra("astroItem", item)
                    }
                )

            }

            override fun onViewAllClick(
                type: Int,
                key: String,
                color: Int,
                titleText: String,
                subText: String
            ) {}

            override fun onChatClick(
                position: Int,
                item: AstrologerprofileModel,
                actionType: String
            ) {
                if (SystemClock.elapsedRealtime() - reBouncing < 600L) return
                reBouncing = SystemClock.elapsedRealtime()
                // Only a logged-in user gets the cost check; anyone else is sent to login and this
                // screen is closed.
                if (pref.isLoginOrSignup()) {
                    val request = CalculationBeforeJoinRequest(
                        user_id = pref.userdata!!.user_id,
                        astrologer_id = item._id,
                        consultation_type = actionType,
                        is_offer_20Percent = item.is_offer_20Percent ?: false,
                        language = "en"
                    )
                    // Every tap creates a new request LiveData and a new observer on it, so one
                    // result drives one bottom sheet.
                    setupCalculationObserver(request, item, actionType)

                } else {
                    (mActivity as Activity).startActivity(Intent(mActivity,
                      LoginSignUpActivity::class.java    ))
                    (mActivity as Activity).finish()
                }

            }

            override fun onCallClick(position: Int) {}
            override fun onVideoClick(position: Int) {}
            override fun onItemClickExtraAstro(
                item: AstrologerprofileModel,
                chatType: String
            ) {
            }

            override fun onItemClickExtraConnecting(
                item: AstrologerprofileModel,
                chatType: String
            ) {

                // Same 600 ms guard and login gate as onChatClick, with chatType used as the
                // consultation type.
                if (SystemClock.elapsedRealtime() - reBouncing < 600L) return
                reBouncing = SystemClock.elapsedRealtime()
                if (pref.isLoginOrSignup()) {

                    val request = CalculationBeforeJoinRequest(
                        user_id = pref.userdata!!.user_id,
                        astrologer_id = item._id,
                        consultation_type = chatType,
                        is_offer_20Percent = item.is_offer_20Percent ?: false,
                        language = "en"
                    )
                    setupCalculationObserver(request, item, chatType)


                } else {
                    (mActivity as Activity).startActivity(Intent(mActivity,
                        LoginSignUpActivity::class.java    ))
                    (mActivity as Activity).finish()
                }
            }
        }

        val adapter = AstroMainAdapter(mActivity, listener)
        mBinding.recAstroSearchList.adapter = adapter
        // The binding must already have a lifecycleOwner, or the !! throws. Each new list replaces
        // the adapter rows with an empty second list and scrolls back to the top.
        mAstrologerListData.observe(mBinding.lifecycleOwner!!) {
            adapter.buildList(it, emptyList())
            mBinding.recAstroSearchList.scrollToPosition(0)
        }
        // Starts the wallet balance display in the toolbar badge and keeps depositedWalletMoney in
        // step with Global.walletLiveData.
        getWalletBalance(mBinding.lifecycleOwner, mBinding.toolbarLayout.tvWalletBadge)
        observeWallet()
        mBinding.toolbarLayout.walletBadgeLayout.setOnClickListener {
            // No extras are passed, so AddCashActivity opens with only the result request code
            // 100.
            navigateOrLogin<AddCashActivity>()
        }
        // A chip tap requests page 1 with up to 25 results, filtered only by the chip's name as
        // skill and the stored service type. Every other filter is sent as an empty string.
        categoryAdapterAstro = CategoryAdapterAstro { item ->
            setupObservers(hashMapOf(
                "chat_type" to pref.serviceType,
                "keyword" to "",
                "sort_by" to "",
                "skill" to item.name.toString(),
                "language" to "",
                "country" to "",
                "page" to "1",
                "limit" to "25",

              ))
        }
        mBinding.recCatAstro.apply {
            layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
            this.adapter = categoryAdapterAstro
        }

        // A null category list is ignored, so the chips keep their last contents.
        mCategoriesData.observe(mBinding.lifecycleOwner!!) { categories ->
            categories?.let { categoryAdapterAstro.submitList(it) }
        }

    }

    /**
     * Reified so the target Activity class comes from the type argument. A null or empty token
     * sends the user to login with a cleared task stack. Otherwise the target opens for a result
     * with request code 100, after the extras lambda has set up the Intent.
     */
    private inline fun <reified T : Activity> navigateOrLogin(crossinline extras: Intent.() -> Unit = {}) {

        if (pref.userdata?.token.isNullOrEmpty()) {
            mActivity.startActivity(
                Intent(mActivity,LoginSignUpActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            )
        } else {
            (mActivity as Activity).startActivityForResult(
                Intent(mActivity, T::class.java).apply(extras),
                100
            )
        }
    }


    private fun observeWallet() {
        // Observed with the Activity as owner, not the binding's lifecycleOwner, so updates stop
        // when the Activity is destroyed. Null wallet values leave the stored amount unchanged.
        Global.walletLiveData.observe(mActivity as LifecycleOwner) { model ->
            model?.let {
                depositedWalletMoney = it.deposit_wallet
            }
        }
    }


    fun setupCalculationObserver(
        request: CalculationBeforeJoinRequest,
        item: AstrologerprofileModel,
        actionType: String,
    ) {

        // LOADING is ignored, so any progress indicator is left to the repository callback, which
        // is hidden explicitly only on ERROR.
        calculationBeforeJoin(baseRepository, request)
            .observe(mBinding.lifecycleOwner!!) {
                when (it.status) {
                    Status.SUCCESS -> {
                        it.data?.data?.let { response ->
                            AppPreferencesHelper.instance.setChatTimerSeconds((response.total_minutes ?: 0.0).toInt())
                            // The sheet gets the shared Global.kundaliList and the action type.
                            // Its onClick only logs the chosen action.
                            val fragment = SelectProfileBottomSheet.newInstance(item,Global.kundaliList, false, actionType, onClickDialogue = object:
                                OnClickDialogue{
                                override fun onClick(
                                    action: String,
                                    astrolist: AstrologerprofileModel?
                                ) {
                                    log("TAG", "onClick: $action")
                                }

                            })

                            fragment.show((mActivity as AppCompatActivity).supportFragmentManager, "SelectProfileBottomSheet")

                        }
                    }

                    Status.ERROR -> {
                        baseRepository.callback.hideProgress()
                        try {
                            // orEmpty turns a null message into an empty string, and takeIf then
                            // drops empty strings, so both cases fall through to the generic toast
                            // below.
                            it.message.orEmpty()?.takeIf { it1 -> it1.isNotEmpty() }?.let { errorMessage->
                                if (isJSONValid(errorMessage)) {
                                    val jsonobject = JSONObject(errorMessage)

                                    val errorMsg = jsonobject.optString("message", "")
                                    // A JSON error matches only if its message field equals this
                                    // text, ignoring case. Plain-text errors below match if they
                                    // merely contain it.
                                    if (errorMsg.equals("Insufficient balance", ignoreCase = true)) {
                                        showRechargeBottomSheet(
                                            item,
                                            actionType,
                                            item.scaledOfferChatCharges(listOf(pref.appSetting?.minMinute ?: 2, 10, 15, 20)),
                                            item.scaledOfferCallCharges(listOf(pref.appSetting?.minMinute ?: 2, 10, 15, 20)),
                                        )
                                        // Leaves the observer lambda only, so no log or toast
                                        // follows the recharge sheet.
                                        return@observe
                                    }

                                    // optInt gives 0 when "code" is missing, so such errors take
                                    // the else branch and log the data message or "Unknown error".
                                    val code = jsonobject.optInt("code")

                                    if (code ==
                                        ServerError.BAD_REQUEST.errorCode
                                    ) {
                                        // JSON errors other than insufficient balance are only
                                        // logged, and nothing is shown to the user.
                                        AppLogger.e("ERROR => $errorMsg")
                                    } else {
                                        AppLogger.e("ERROR => ${it.data?.message ?: "Unknown error"}")
                                    }
                                } else {
                                    // Handle text errors
                                    if (errorMessage.contains("Insufficient balance", ignoreCase = true)) {
                                        showRechargeBottomSheet(
                                            item,
                                            actionType,
                                            item.scaledOfferChatCharges(listOf(pref.appSetting?.minMinute ?: 2, 10, 15, 20)),
                                            item.scaledOfferCallCharges(listOf(pref.appSetting?.minMinute ?: 2, 10, 15, 20))
                                        )
                                        return@observe
                                    }
                                    // Default fallback
                                    mActivity.toast(errorMessage)
                                }
                            }?:run {
                                mActivity.toast("Something went wrong")
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Covers malformed JSON that passed isJSONValid, and errors thrown
                            // while showing the recharge sheet.
                            mActivity.toast("Unexpected error occurred")
                        }
                    }

                    Status.LOADING -> {}
                }
            }
    }

    // ---- API observers ----
    fun setupObservers(params: HashMap<String, String>) {

        // Each call adds a new observer on a fresh request, so earlier chip results can still
        // arrive after later ones.
        getAstrologersList(baseRepository,params).observe(mBinding.lifecycleOwner!!) {
            when (it?.status) {

                Status.SUCCESS -> {
                    it.data?.let { baseResponse->
                        mAstrologerListData.postValue(baseResponse.data ?: emptyList())
                    }
                }

                Status.ERROR -> {

                    try {
                        // A null message throws here and lands in the catch, which retries the
                        // same checks with an empty string.
                        if (isJSONValid(it.message!!)) {
                            val jsonobject = JSONObject(it.message)
                            // getInt throws when "code" is absent, which also falls through to the
                            // catch's internet and token checks.
                            val code = jsonobject.getInt("code")
                            if (code == ServerError.BAD_REQUEST.errorCode?.toInt()) {
                                AppLogger.e("ERROR==> ${jsonobject.getString("message")}")
                            } else {
                                AppLogger.e("ERROR==> ${it.data?.message}")
                            }
                        } else{
                            // Non-JSON errors show the no-internet popup when checkInternetError
                            // matches, or a toast with the text checkInvalidTokenError returns.
                            if (checkInternetError(it.message)) {
                                noInternetPopUp()
                            } else mActivity.toast(checkInvalidTokenError(it.message))
                        }
                    } catch (e: Exception) {
                        if (checkInternetError(it.message?:"")) {
                            noInternetPopUp()
                        } else mActivity.toast(checkInvalidTokenError(it.message?:""))
                    }
                    // Always clears the list after an error, whichever branch handled the message.
                    mAstrologerListData.postValue(emptyList())

                }



                Status.LOADING -> {}
                null -> {}
            }
        }
        // Categories are requested again on every call, including every chip tap.
        getCategoriesApi(baseRepository).observe(mBinding.lifecycleOwner!!){
            when (it?.status) {

                Status.SUCCESS -> {
                    it.data?.let { baseResponse ->
                        mCategoriesData.postValue(baseResponse.data!!.categaries())
                    }
                }

                // Uses the same error handling as the astrologer list, but leaves mCategoriesData
                // unchanged, so existing chips stay visible.
                Status.ERROR -> {

                    try {
                        if (isJSONValid(it.message!!)) {
                            val jsonobject = JSONObject(it.message)
                            val code = jsonobject.getInt("code")
                            if (code == ServerError.BAD_REQUEST.errorCode?.toInt()) {
                                AppLogger.e("ERROR==> ${jsonobject.getString("message")}")
                            } else {
                                AppLogger.e("ERROR==> ${it.data?.message}")
                            }
                        } else{
                            if (checkInternetError(it.message)) {
                                noInternetPopUp()
                            } else mActivity.toast(checkInvalidTokenError(it.message))
                        }
                    } catch (e: Exception) {
                        if (checkInternetError(it.message?:"")) {
                            noInternetPopUp()
                        } else mActivity.toast(checkInvalidTokenError(it.message?:""))
                    }


                }



                Status.LOADING -> {}
                null -> {}
            }
        }
    }
    fun setIntent(intent: Intent) {}
}
