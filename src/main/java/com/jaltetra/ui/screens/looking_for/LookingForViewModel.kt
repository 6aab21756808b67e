/*
 * Drives a screen that lists astrologers for one category or group, and routes taps on the list to
 * detail, chat and recharge flows. setVariable must run first: it stores the binding and activity,
 * sets up the toolbar, builds the adapter, then reads the launching intent. The intent decides
 * between a group fetch through getSpecificAstro into mExtraAstroList and a filterable fetch
 * through getAstrologersList into mAstrologerListData. The filter sheet rewrites sortBy and
 * language and refetches. A chat tap goes through calculationBeforeJoin, and an "Insufficient
 * balance" error from it opens the recharge sheet instead. Every observer is bound to
 * mBinding.lifecycleOwner or the activity, so one of those must be set before setVariable runs.
 */
package com.jaltetra.ui.screens.looking_for

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.SystemClock
import android.view.View
import android.view.WindowInsetsController
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jaltetra.apiclient.calculationBeforeJoin
import com.jaltetra.apiclient.getAstrologersList
import com.jaltetra.apiclient.getSpecificAstro
import com.jaltetra.callback.OnClickDialogue
import com.jaltetra.databinding.ActivityLookingForBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.model.AstrologerprofileModel
import com.jaltetra.model.BaseResponse
import com.jaltetra.model.CalculationBeforeJoinRequest
import com.jaltetra.model.CalculationBeforeJoinResponse
import com.jaltetra.model.Category
import com.jaltetra.ui.adapter.AstroMainAdapter
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.base.Global
import com.jaltetra.ui.interfaces.OnItemActionListener
import com.jaltetra.ui.screens.SelectProfileBottomSheet
import com.jaltetra.ui.screens.add_cash.AddCashActivity
import com.jaltetra.ui.screens.astro_detail.AstrologerDetailActivity
import com.jaltetra.ui.screens.dashboard.DashboardViewModel
import com.jaltetra.ui.screens.dashboard.chat_fragment.FilterBottomSheet
import com.jaltetra.ui.screens.login_signup.LoginSignUpActivity
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.loadImageCorner
import com.jaltetra.utils.log
import com.jaltetra.utils.setSystemBarColor
import com.jaltetra.utils.toast
import com.jaltetra.utils.visible
import org.json.JSONObject

/**
 * Screen state lives in lateinit fields that only setVariable fills, so any method here throws
 * UninitializedPropertyAccessException if it is called earlier.
 */
class LookingForViewModel(private val baseRepository: BaseRepository) : BaseViewModel(baseRepository) {
    /**
     * Taken from activityNavigator in setVariable and cast to AppCompatActivity, FragmentActivity
     * or LifecycleOwner where a method needs one of those.
     */
    lateinit var mActivity: Activity
    lateinit var mBinding: ActivityLookingForBinding
    private var depositedWalletMoney: Double? = null
    var parentModel : DashboardViewModel? = null
    /**
     * Built in setRecycleView. Its listener carries every tap handler below.
     */
    lateinit var adapter: AstroMainAdapter

    private val _showSelectProfile = MutableLiveData<Boolean>()

    /**
     * Read-only view of _showSelectProfile for observers outside this class.
     */
    val showSelectProfile: LiveData<Boolean> get() = _showSelectProfile

    /**
     * Filled by setObserver. A finished request posts a list even on error, with an empty list
     * standing for failure, so observers can clear a loading state.
     */
    val mExtraAstroList = MutableLiveData<List<AstrologerprofileModel>>()

    /**
     * Filled by getAstrologerList, following the same rule: on success the server list (or empty
     * when the body has no data), on error an empty list.
     */
    val mAstrologerListData = MutableLiveData<List<AstrologerprofileModel>>()

    private var category: Category? = null

    /**
     * sortBy holds an API value such as "ratinghightolow". language holds the selected names
     * joined by ", ". skill is set from the category name in setIntentData. These fields carry
     * filter state between filter sheet openings.
     */
    var sortBy = ""
    var skill = ""
    var language = ""
    var country = ""
    private var currentPage = 1
    private val limit = 25

    /**
     * Order matters. validateToolbar makes the filter icon visible, and setIntentData may then
     * hide it for a group screen. If the two calls were swapped, the icon would reappear where
     * refiltering does not apply.
     */
    fun setVariable(mBinding: ActivityLookingForBinding) {
        this.mBinding = mBinding
        mActivity = activityNavigator!!
        validateToolbar()
        setRecycleView()
        setIntentData()
    }

    /**
     * All extras are optional. astro_color defaults to -1, which as an ARGB int is opaque white. A
     * category with a non-empty color_picker overrides it, and Color.parseColor throws
     * IllegalArgumentException on a malformed value, which nothing here catches.
     */
    fun setIntentData(){
        category = mActivity.intent.getParcelableExtra("category")
       var astroType =  mActivity.intent.getIntExtra("astroType", -1)
        val titleText = mActivity.intent.getStringExtra("titleText")
        val subText = mActivity.intent.getStringExtra("subText")
        val astro_key = mActivity.intent.getStringExtra("astro_key")
        var astro_color = mActivity.intent.getIntExtra("astro_color", -1)

        if (!category?.color_picker.isNullOrEmpty()) {
            astro_color = Color.parseColor(category!!.color_picker)
        }

        // The same colour is applied to the header, the toolbar and the system bars so the top of
        // the screen reads as one block.
        mBinding.clExtra.setBackgroundColor(astro_color)
        mBinding.toolbar.setBackgroundColor(astro_color)

        setSystemBarColor(mActivity, astro_color, true, mBinding.root)

        // A category with an id gets the topView layout: its image (hidden when null) and its
        // name. Without an id, the screen falls back to the titleText and subText extras in
        // clLayout.
        if (!category?.id.isNullOrEmpty()) {
            category?.image?.let { mBinding.icon.loadImageCorner(it) } ?: run {
                mBinding.icon.visibility = View.GONE
            }
            mBinding.topView.visibility = View.VISIBLE
            mBinding.clLayout.visibility = View.GONE
            mBinding.txtLookingFor.text = category?.name ?: ""

        } else {
            mBinding.tvTitle.text = titleText ?: ""
            mBinding.tvSubtitle.text = subText ?: ""
            mBinding.clLayout.visibility = View.VISIBLE
            mBinding.topView.visibility = View.GONE
        }

        // A non-empty astro_key means a fixed group fetched by type, so the filter icon is hidden
        // because filtering only feeds getAstrologerList. Otherwise the category name becomes the
        // skill and the first fetch sorts by rating.
        if(!astro_key.isNullOrEmpty()) {
            mBinding.toolbarLayout.ivFilter.visibility =View.GONE
            setObserver(astro_key)

        }else{
            skill = category?.name ?: ""
            // Positional arguments map to sortBy and skill. The sortBy field itself stays "", so
            // the filter sheet first opens with no sort preselected even though results came back
            // rating-sorted.
            getAstrologerList("ratinghightolow", skill)
        }

        observeWallet()
    }

    /**
     * Makes the status bar transparent with dark icons. From API 30 it uses
     * WindowInsetsController. Below that it uses the deprecated flags, where LAYOUT_FULLSCREEN
     * with LAYOUT_STABLE lets content draw under the bar.
     */
    private fun setupStatusBar() {
        // Set status bar to transparent
        mActivity.window.statusBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mActivity.window.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            @Suppress("DEPRECATION")
            mActivity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    /**
     * The argument is the astro_key extra, sent as "type" together with the stored service type.
     * Each call creates a new LiveData and a new observer, and lifecycleOwner!! throws if the
     * binding has no owner.
     */
    fun setObserver(astroType: String){
        val data = getSpecificAstro(
            baseRepository,
            hashMapOf(
                "chat_type" to pref.serviceType,
                "type" to astroType,
            )
        )

        data.observe(mBinding.lifecycleOwner!!) {
            when (it?.status) {
                Status.SUCCESS -> {
                    // Unchecked cast of the generic payload. A missing body or missing data
                    // becomes an empty list.
                    val dataResult = (it.data as BaseResponse<List<AstrologerprofileModel>>?)?.data
                    mExtraAstroList.postValue(dataResult ?: emptyList())
                }

                // A JSON error with code BAD_REQUEST logs the server's message, while other JSON
                // errors log the response's message. A plain-text error is checked only for a
                // connectivity failure, which shows the no-internet popup. A null message throws
                // at it.message!!, and the catch then checks "" instead.
                Status.ERROR -> {
                    try {
                        if (isJSONValid(it.message!!)) {
                            val result = JSONObject(it.message)
                            if (result.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                AppLogger.e("ERROR==> ${result.getString("message")}")
                            } else {
                                AppLogger.e("ERROR==> ${(it.data as BaseResponse<*>?)?.message}")
                            }
                        } else {
                            if (checkInternetError(it.message)) {
                                noInternetPopUp()
                            }
                        }
                    } catch (e: Exception) {
                        if (checkInternetError(it.message ?: "")) {
                            noInternetPopUp()
                        }
                    }
                    // Posted after any error path, so the list is cleared even when only a log
                    // line was written.
                    mExtraAstroList.postValue(emptyList())
                }

                Status.LOADING -> {}
                null -> {}
            }
        }

    }

    /**
     * The activity is cast to LifecycleOwner, so the observer stops with the screen. A null wallet
     * model is ignored. With a token, the badge shows the sum of the two rounded deposits, e.g.
     * 120.5 + 30 gives "₹150.50". Without a token, the badge goes INVISIBLE and keeps its layout
     * space.
     */
    private fun observeWallet() {
        Global.walletLiveData.observe(mActivity as LifecycleOwner) { walletModel ->
            walletModel?.let { model ->
                val token = pref.getUserdata()?.token
                if (!token.isNullOrEmpty()) {
                    val totalWallet = model.depositRoundOffProbo() + model.depositRoundOffWallet()
                    val formattedWallet = String.format("%.2f", totalWallet)
                    mBinding.toolbarLayout.tvWalletBadge.text = "₹$formattedWallet"
                } else {
                    mBinding.toolbarLayout.tvWalletBadge.visibility = View.INVISIBLE
                }
            }
        }
    }



    /**
     * Each handler starts with the same 600 ms debounce on reBouncing, which holds the
     * elapsed-realtime time of the last accepted tap. Because the field is shared, a chat tap 300
     * ms after a card tap is dropped.
     */
    fun setRecycleView() {
        adapter = AstroMainAdapter(mActivity, object : OnItemActionListener {

            override fun onChatClick(
                position: Int,
                item: AstrologerprofileModel,
                actionType: String
            ) {
                if (SystemClock.elapsedRealtime() - reBouncing < 600) return
                else reBouncing = SystemClock.elapsedRealtime()

                // A logged-in user gets a pre-join calculation request with languageCode "en" and
                // the offer flag defaulting to false. getUserdata()!! throws if the login flag is
                // set while no user data is stored. A guest is sent to login, and this screen
                // finishes.
                if (pref.isLoginOrSignup) {
                    val request = CalculationBeforeJoinRequest(
                        user_id = pref.getUserdata()!!.user_id,
                        astrologer_id = item._id,
                        actionType = actionType,
                        is_offer_20_percent = item.is_offer_20Percent ?: false,
                        languageCode = "en"
                    )
                    setupCalculationObserver(request,item, actionType)
                } else {
                    mActivity.startActivity(Intent(mActivity, LoginSignUpActivity::class.java))
                    mActivity.finish()
                }
            }

            override fun onCallClick(position: Int) {

            }

            override fun onVideoClick(position: Int) {
            }

            override fun onViewAllClick(
                type: Int,
                key: String,
                color: Int,
                titleText: String,
                subText: String
            ){

            }

            // Opens the detail screen with the id, the offer flag and the whole item, so the
            // detail screen can render before any fetch of its own.
            override fun onItemClick(position: Int, item: AstrologerprofileModel) {
                if (SystemClock.elapsedRealtime() - reBouncing < 600) return
                else reBouncing = SystemClock.elapsedRealtime()

                mActivity.startActivity(
                    Intent(mActivity, AstrologerDetailActivity::class.java).apply {
                        putExtra("AstroId", item._id)
                        putExtra("is_offer_20Percent", item.is_offer_20Percent)
                        putExtra("astroItem", item)
                    }
                )
            }

            override fun onItemClickExtraAstro(item: AstrologerprofileModel, chatType: String) {
                if (SystemClock.elapsedRealtime() - reBouncing < 600) return
                else reBouncing = SystemClock.elapsedRealtime()
                mActivity.startActivity(
                    Intent(mActivity, AstrologerDetailActivity::class.java).apply {
                        putExtra("AstroId", item._id)
                        putExtra("is_offer_20Percent", item.is_offer_20Percent)
                        putExtra("astroItem", item)
                    }
                )
            }

            // Skips the calculation call and opens the recharge sheet directly. Prices come from
            // the minute tiers [minMinute, 10, 15, 20], where minMinute defaults to 2, e.g. a
            // setting of 5 gives [5, 10, 15, 20].
            override fun onItemClickExtraConnecting(item: AstrologerprofileModel, chatType: String) {
                if (SystemClock.elapsedRealtime() - reBouncing < 600) return
                else reBouncing = SystemClock.elapsedRealtime()



                if (pref.isLoginOrSignup) {
                    val messagePrices = item.scaledOfferChatCharges(
                        listOf(
                            pref.getAppSetting()?.minMinute ?: 2,
                            10,
                            15,
                            20
                        )
                    )

                    val callPrices = item.scaledOfferCallCharges(
                        listOf(
                            pref.getAppSetting()?.minMinute ?: 2,
                            10,
                            15,
                            20
                        )
                    )
                    showRechargeBottomSheet(item, chatType, messagePrices, callPrices)
                } else {
                    mActivity.startActivity(Intent(mActivity, LoginSignUpActivity::class.java))
                    mActivity.finish()
                }

            }
        })

        // Attached before any fetch is started, so posted lists have an adapter to land in.
        mBinding.recView.adapter = adapter
    }

    /**
     * Each call issues a new request and adds a new observer. On success with data, it stores
     * total_minutes (0 when null) through setChatTimerSeconds, then opens the profile picker over
     * Global.kundaliList. A success without data does nothing.
     */
    fun setupCalculationObserver(
        request: CalculationBeforeJoinRequest,
        item: AstrologerprofileModel,
        actionType: String
    ) {
        val data = calculationBeforeJoin(
            baseRepository,
            request
        )

        data.observe(mBinding.lifecycleOwner!!) {
            when (it.status) {
                Status.SUCCESS -> {
                    (it.data as BaseResponse<CalculationBeforeJoinResponse>?)?.data?.let { calculationBeforeJoinResponse ->
                        AppPreferencesHelper.getInstance().setChatTimerSeconds(calculationBeforeJoinResponse.total_minutes?.toInt()?:0)

                        // Requires an AppCompatActivity for the cast below. The dialogue callback
                        // only logs the chosen action.
                        SelectProfileBottomSheet.newInstance(
                            item,
                            Global.kundaliList,
                            false,
                            actionType,
                            onClickDialogue = object : OnClickDialogue {
                                override fun onClick(
                                    actionType: String,
                                    astrolist: AstrologerprofileModel?
                                ) {
                                    log("TAG", "onClick: $actionType")
                                }
                            }
                        ).show(
                            (mActivity as AppCompatActivity).supportFragmentManager,
                            "SelectProfileBottomSheet"
                        )
                    }
                }

                Status.ERROR -> {
                    // The progress indicator is hidden before any error branch so a recharge sheet
                    // or toast never appears under a spinner.
                    baseRepository.callback.hideProgress()

                    try {
                        val errorMsg = it.message

                        // A null or empty message falls to the generic toast. The JSON and
                        // plain-text branches below each check for "Insufficient balance" first.
                        if (!errorMsg.isNullOrEmpty()) {

                            if (isJSONValid(errorMsg)) {
                                val result = JSONObject(errorMsg)

                                // ✅ FIRST CHECK INSUFFICIENT (STRING)
                                val message = result.optString("message", "")

                                // Checked before the code, so a balance error opens the recharge
                                // sheet even if its code is BAD_REQUEST. The match is exact and
                                // ignores case, e.g. "insufficient BALANCE" matches but
                                // "Insufficient balance." does not.
                                if (message.equals("Insufficient balance", true)) {

                                    val messagePrices =
                                        item.scaledOfferChatCharges(
                                            listOf(
                                                pref.getAppSetting()?.minMinute ?: 2,
                                                10,
                                                15,
                                                20
                                            )
                                        )

                                    val callPrices =
                                        item.scaledOfferCallCharges(
                                            listOf(
                                                pref.getAppSetting()?.minMinute ?: 2,
                                                10,
                                                15,
                                                20
                                            )
                                        )

                                    showRechargeBottomSheet(
                                        item,
                                        actionType,
                                        messagePrices,
                                        callPrices
                                    )
                                    // Leaves the observer lambda so the code-based logging below
                                    // does not also run for a balance error.
                                    return@observe
                                }

                                // ✅ THEN CHECK CODE
                                if (result.optInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                    // JSON errors other than a balance error are only logged. The
                                    // user sees no toast for them.
                                    AppLogger.e("ERROR => $message")
                                } else {
                                    val msg =
                                        (it.data as BaseResponse<*>?)?.message
                                            ?: "Unknown error"

                                    AppLogger.e("ERROR => $msg")
                                }

                            } else {

                                // ✅ SAFE STRING CHECK (plain text)
                                if (errorMsg.contains("Insufficient balance", true)) {

                                    val messagePrices =
                                        item.scaledOfferChatCharges(
                                            listOf(
                                                pref.getAppSetting()?.minMinute ?: 2,
                                                10,
                                                15,
                                                20
                                            )
                                        )

                                    val callPrices =
                                        item.scaledOfferCallCharges(
                                            listOf(
                                                pref.getAppSetting()?.minMinute ?: 2,
                                                10,
                                                15,
                                                20
                                            )
                                        )

                                    showRechargeBottomSheet(
                                        item,
                                        actionType,
                                        messagePrices,
                                        callPrices
                                    )
                                } else {
                                    // ✅ SHOW ANY OTHER SERVER MESSAGE
                                    toast(mActivity, errorMsg )
                                }
                            }

                        } else {
                            toast(mActivity, "Something went wrong" )
                        }

                    } catch (e: Exception) {
                        // Catches malformed JSON and any failure inside the sheet or price code,
                        // and shows one fixed toast.
                        e.printStackTrace()
                        toast(mActivity, "Unexpected error occurred")
                    }
                }

                Status.LOADING -> {}

            }
        }
    }


    /**
     * The wallet badge opens AddCash when user data exists. Otherwise it opens login with NEW_TASK
     * and CLEAR_TASK, so back cannot return to this screen.
     */
    fun validateToolbar(){
        mBinding.toolbarLayout.txtBack.visible()
        mBinding.toolbarLayout.ivFilter.visible()
        mBinding.toolbarLayout.walletBadgeLayout.visible()
        mBinding.toolbarLayout.walletBadgeLayout.setOnClickListener {
            if (pref.getUserdata() != null) {
                mActivity.startActivity(Intent(mActivity, AddCashActivity::class.java))
            } else {
                mActivity.startActivity(Intent(mActivity, LoginSignUpActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
            }
        }
        mBinding.toolbarLayout.ivFilter.setOnClickListener { showFilterPopUp() }
    }

    /**
     * Returns early when the activity is not a FragmentActivity. The two maps must stay mirror
     * images, or a chosen sort would round-trip to "".
     */
    private fun showFilterPopUp() {
        val fragmentManager = (mActivity as? FragmentActivity)?.supportFragmentManager
        if (fragmentManager == null) {
            AppLogger.e("FragmentManager is null - cannot open FilterBottomSheet")
            return
        }

        // Map API values to display names
        val valueToDisplayMap = mapOf(
            "ratinghightolow" to "Rating: High to Low",
            "experiencehightolow" to "Experience: High to Low",
            "pricehightolow" to "Price: High to Low",
            "pricelowtohigh" to "Price: Low to High"
        )
        val initialOfflineOnly = emptyList<String>()
        // Both lists are force-unwrapped, so the sheet cannot open before preferences hold them.
        val initialLanguages = pref.getLanguagesList()!!
        val initialCountries = pref.getCountriesList()!!
        val initialSortOptions: List<String> = if (sortBy.isNotEmpty()) {
            listOf(valueToDisplayMap[sortBy] ?: "")
        } else {
            emptyList()
        }

        // Key 0 is sort and key 1 is language. Splitting "Hindi, English" on ", " gives [Hindi,
        // English]. An empty string splits to [""], which the filter drops, so nothing is
        // preselected.
        val initialFilterOptions: Map<Int, List<String>> = mapOf(
            0 to initialSortOptions,
            1 to language.split(", ").filter { it.isNotEmpty() }
        )
        val bottomSheet = FilterBottomSheet(
            showETF = false,
            initialSelections = initialOfflineOnly,
            initialLanguages = initialLanguages,
            initialCountries = initialCountries,
            initialFilterOptions = initialFilterOptions
        ) { selectedMap ->
            // Reverse map display names to API values
            val displayToValueMap = mapOf(
                "Rating: High to Low" to "ratinghightolow",
                "Experience: High to Low" to "experiencehightolow",
                "Price: High to Low" to "pricehightolow",
                "Price: Low to High" to "pricelowtohigh"
            )
            // Only the first selected sort is used. An unknown display name becomes "", which
            // sends no sort.
            sortBy = selectedMap[0]?.firstOrNull()?.let { displayToValueMap[it] } ?: ""
            language = selectedMap[1]?.joinToString(", ")?:""

            // Update Filter Badge
            val appliedCount = if (language.isNotEmpty()) 1 else 0
            if (appliedCount > 0) {
                mBinding.toolbarLayout.tvFilterBadge.text = appliedCount.toString()
                mBinding.toolbarLayout.tvFilterBadge.visibility = View.VISIBLE
            } else {
                mBinding.toolbarLayout.tvFilterBadge.visibility = View.GONE
            }

            // Removing the item animator keeps a full list swap from animating item by item before
            // the scroll to the top.
            mBinding.recView.itemAnimator = null
            mBinding.recView.smoothScrollToPosition(0)
            // The skill from the category and the country field carry over unchanged, so filtering
            // narrows the same category.
            getAstrologerList(
                sortBy = sortBy,
                skill = skill,
                language = language,
                country = country
            )
        }
        bottomSheet.show(fragmentManager, "FilterBottomSheet")
    }
    /**
     * Every call asks for page 1 with 25 items and an empty keyword. Each call adds another
     * observer to a new LiveData.
     */
    fun getAstrologerList(
        sortBy: String = "",
        skill: String = "",
        language: String = "",
        country: String = ""
    ) {
        val data = getAstrologersList(
            baseRepository,
            mutableMapOf(
                "chat_type" to pref.serviceType,
                "keyword" to "",
                "sort_by" to sortBy,
                "skill" to skill,
                "language" to language,
                "country" to country,
                "page" to "1",
                "limit" to "25"
            ))
        data.observe(mBinding.lifecycleOwner!!) {
            when (it?.status) {
                Status.SUCCESS -> {
                        val dataResult = (it.data as BaseResponse<List<AstrologerprofileModel>>?)?.data
                        mAstrologerListData.postValue(dataResult ?: emptyList())

                    // Ensure list resets to the first item after filter/sort
                    mBinding.recView.post {
                        mBinding.recView.smoothScrollToPosition(0)
                    }
                }

                // Same error handling as setObserver: JSON errors are logged, connectivity errors
                // show the popup, and an empty list is posted in every case.
                Status.ERROR -> {
                    try {
                        if (isJSONValid(it.message!!)) {
                            val result = JSONObject(it.message)
                            if (result.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                AppLogger.e("ERROR==> ${result.getString("message")}")
                            } else {
                                AppLogger.e("ERROR==> ${(it.data as BaseResponse<*>?)?.message}")
                            }
                        } else {
                            if (checkInternetError(it.message)) {
                                noInternetPopUp()
                            }
                        }
                    } catch (e: Exception) {
                        if (checkInternetError(it.message ?: "")) {
                            noInternetPopUp()
                        }
                    }
                    mAstrologerListData.postValue(emptyList())
                }

                Status.LOADING -> {
                }

                null -> {}
            }
        }
    }

    /**
     * Reified T lets the call site name the target activity without passing a Class. A guest is
     * routed to login with the back stack cleared, matching the wallet badge.
     */
    private inline fun <reified T : Activity> navigateOrLogin() {
        if (pref.getUserdata() != null) {
            mActivity.startActivity(Intent(mActivity, T::class.java))
        } else {
            mActivity.startActivity(Intent(mActivity, LoginSignUpActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        }
    }


}
