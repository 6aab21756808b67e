/*
 * Drives the search screen for three tabs chosen by the TAB_KEY extra: meditate and learn filter
 * lists passed in through the intent by title, while chat sends the keyword to the astrologer-list
 * request and shows what comes back. setVariable must run before setIntent, which sets up the
 * toolbar, the wallet observer, the recent-search list and the text listeners, and then the
 * tab-specific views, in that order. Searches typed in the box are saved per tab in preferences
 * and listed as recent searches, and tapping one runs the search again. Chat results pass from
 * setupObservers into mAstrologerListData, which the observer set in setupChatTab renders. Tapping
 * chat on an astrologer runs a pre-join calculation that opens either a profile sheet or a
 * recharge sheet.
 */
package com.jaltetra.ui.screens.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jaltetra.R
import com.jaltetra.apiclient.calculationBeforeJoin
import com.jaltetra.apiclient.getAstrologersList
import com.jaltetra.callback.OnClickDialogue
import com.jaltetra.databinding.ActivitySearchBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.model.AstrologerprofileModel
import com.jaltetra.model.CalculationBeforeJoinRequest
import com.jaltetra.model.CourseListModel
import com.jaltetra.model.Meditation
import com.jaltetra.ui.adapter.AstroMainAdapter
import com.jaltetra.ui.adapter.ExploreTopicAdapter
import com.jaltetra.ui.adapter.GoalAdapter
import com.jaltetra.ui.adapter.RecentSearchAdapter
import com.jaltetra.ui.adapter.WelcomeCourseAdapter
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.base.Global
import com.jaltetra.ui.interfaces.OnItemActionListener
import com.jaltetra.ui.interfaces.OnItemClick
import com.jaltetra.ui.screens.SelectProfileBottomSheet
import com.jaltetra.ui.screens.astro_detail.AstrologerDetailActivity
import com.jaltetra.ui.screens.astro_search_list.ActivityAstroSearchList
import com.jaltetra.ui.screens.learn_course.LearnCourseActivity
import com.jaltetra.ui.screens.login_signup.LoginSignUpActivity
import com.jaltetra.ui.screens.meditate_detail.ActivityMeditateDetails
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.gone
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.toast
import com.jaltetra.utils.visible
import java.io.Serializable
import org.json.JSONObject

/**
 * Serves as the item-click target of WelcomeCourseAdapter through OnItemClick; the repository is
 * handed to the base class and is also used directly for the list and pre-join requests and to
 * hide progress on errors.
 */
class SearchViewModel(private val baseRepository: BaseRepository) :
    BaseViewModel(baseRepository), OnItemClick {

    /**
     * Both lateinit fields are set only in setVariable, so any method here that runs before it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: Activity
    private lateinit var mBinding: ActivitySearchBinding
    /**
     * Selects the branch in setIntent, resetSearchView and performSearch, and keys the stored
     * recent searches; a missing extra becomes the string "null", which matches no branch.
     */
    private var tabKey: String = ""
    private var recentAdapter: RecentSearchAdapter? = null
    private var welcomeCourseAdapter: WelcomeCourseAdapter? = null
    private var goalAdapter: GoalAdapter? = null
    /**
     * Filled only by setupObservers and rendered by the observer registered in setupChatTab.
     */
    val mAstrologerListData = MutableLiveData<List<AstrologerprofileModel>>()
    /**
     * Kept current by observeWallet; stays null until the wallet LiveData emits a non-null value.
     */
    private var depositedWalletMoney: Double? = null

    /**
     * Full, unfiltered source lists; each search filters a new list from these, so clearing the
     * query can restore the complete set.
     */
    private var meditationList: ArrayList<Meditation> = arrayListOf()
    private var courseList: ArrayList<CourseListModel> = arrayListOf()

    private val _showSelectProfile = MutableLiveData<Boolean>()
    val showSelectProfile: LiveData<Boolean> = _showSelectProfile

    /**
     * activityNavigator must be non-null here, otherwise the !! throws before setIntent can use
     * the activity.
     */
    fun setVariable(mBinding: ActivitySearchBinding) {
        this.mBinding = mBinding
        mActivity = activityNavigator!!
    }

    /* ============================================================
     *  INTENT HANDLING
     * ============================================================ */
    fun setIntent(intent: Intent) {
        tabKey = intent.getStringExtra("TAB_KEY").toString()
        // Toolbar, wallet and recent list are set up before the tab branch, because the branch and
        // resetSearchView rely on recentAdapter and the click handlers being in place.
        setSearchDetail(mBinding)
        observeWallet()
        setRecentAdapter()
        // setSearchView installs a general editor-action listener; the meditate and learn branches
        // below call setOnEditorActionListener again, which replaces it, so only the chat tab
        // keeps the general one.
        setSearchView()

        when (tabKey) {
            "meditate" -> {
                mBinding.rvExploreTopic.visible()
                mBinding.tvExplore.visible()
                mBinding.rvRecentSearch.gone()
                mBinding.tvRecentSearch.gone()
                // A missing extra gives an empty list, and every later filter on it then yields
                // nothing.
                meditationList =
                    intent.getParcelableArrayListExtra("MEDITATION_LIST") ?: arrayListOf()

                // Tapping a topic opens its meditation details by _id without any login check,
                // unlike goalAdapter below.
                val exploreAdapter = ExploreTopicAdapter {
                    Intent(mActivity, ActivityMeditateDetails::class.java).apply {
                        putExtra("meditation_id", it._id)
                        mActivity.startActivity(this)
                    }
                }

                mBinding.rvExploreTopic.apply {
                    // ROW with WRAP lays the topics out left to right and starts a new line when a
                    // row fills.
                    layoutManager = FlexboxLayoutManager(mActivity).apply {
                        flexDirection = FlexDirection.ROW
                        flexWrap = FlexWrap.WRAP
                    }
                    adapter = exploreAdapter
                }
                exploreAdapter.submitList(meditationList)

                goalAdapter = GoalAdapter {
                    // A null user, a null token or an empty token all count as logged out.
                    if (pref.userdata?.token.isNullOrEmpty()) {

                        val intentLogin = Intent(mActivity, LoginSignUpActivity::class.java)
                        // CLEAR_TASK together with NEW_TASK clears the existing task so the login
                        // screen starts a fresh one; finish() also closes this activity.
                        intentLogin.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                        mActivity.startActivity(intentLogin)
                        mActivity.finish()

                    } else {
                        Intent(mActivity, ActivityMeditateDetails::class.java).apply {
                            putExtra("meditation_id", it._id)
                            mActivity.startActivity(this)
                        }
                    }
                }
                mBinding.recCommon.adapter = goalAdapter

                mBinding.edtSearch.setOnEditorActionListener { v, i, _ ->
                    if (i == EditorInfo.IME_ACTION_SEARCH) {
                        // Example: "  Sleep " trims to "Sleep", which matches a title such as
                        // "Deep sleep" because the match below ignores case.
                        val query = v.text.toString().trim()
                        val queryLen = query.length
                        // filtering
                        if (queryLen > 0) {
                            // Case-insensitive substring match on title; meditationList itself is
                            // left unchanged.
                            val filtered = meditationList.filter { it.title.contains(query, true) }
                            goalAdapter?.submitList(filtered)
                            // Save in recents
                            pref.saveSearch(tabKey, query)
                            // The recent list is read back from preferences after saving, so the
                            // adapter shows exactly what is now stored for this tab.
                            recentAdapter?.submitList(pref.getSearches(tabKey).toMutableList())
                            mBinding.recCommon.isVisible = filtered.isNotEmpty()
                            // hide others while searching
                            mBinding.rvExploreTopic.isVisible = queryLen == 0
                            mBinding.tvExplore.isVisible = queryLen == 0
                            mBinding.rvRecentSearch.isVisible = queryLen == 0
                            mBinding.tvViewAll.isVisible = queryLen == 0
                            mBinding.tvRecentSearch.isVisible = queryLen == 0
                        } else {
                            // An empty or blank query clears the results but saves nothing to
                            // recents.
                            goalAdapter?.submitList(emptyList())
                            mBinding.recCommon.gone()
                        }
                        hideSoftKeyBoard(mActivity)
                        // Returning true consumes the search action; any other action returns
                        // false and gets default handling.
                        true
                    } else false
                }
            }

            "chat" -> setupChatTab()

            "learn" -> {
                courseList = intent.getParcelableArrayListExtra("COURSE_LIST") ?: arrayListOf()
                mBinding.rvExploreTopic.gone()
                mBinding.tvExplore.gone()

                // Passing this makes onItemClick at the bottom of the class the handler for course
                // taps.
                welcomeCourseAdapter = WelcomeCourseAdapter(this)
                mBinding.recCommon.adapter = welcomeCourseAdapter
                // Horizontal, non-reversed list for the filtered courses.
                mBinding.recCommon.layoutManager =
                    LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)

                // Handle search action
                mBinding.edtSearch.setOnEditorActionListener { v, i, _ ->
                    if (i == EditorInfo.IME_ACTION_SEARCH) {
                        val query = v.text.toString().trim()
                        val queryLen = query.length
                        // filtering
                        if (queryLen > 0) {
                            val filtered = courseList.filter { it.title.contains(query, true) }

                            // The !! relies on welcomeCourseAdapter being set above;
                            // resetSearchView reassigns it from recCommon.adapter, which in this
                            // tab is that same adapter.
                            welcomeCourseAdapter!!.submitList(filtered)
                            // Save in recents
                            pref.saveSearch(tabKey, query)
                            recentAdapter?.submitList(pref.getSearches(tabKey).toMutableList())
                            mBinding.recCommon.isVisible = filtered.isNotEmpty()
                            // hide others while searching
                            mBinding.rvExploreTopic.isVisible = queryLen == 0
                            mBinding.tvExplore.isVisible = queryLen == 0
                            mBinding.rvRecentSearch.isVisible = queryLen == 0
                            mBinding.tvViewAll.isVisible = queryLen == 0
                            mBinding.tvRecentSearch.isVisible = queryLen == 0
                        } else {
                            welcomeCourseAdapter!!.submitList(emptyList())
                            mBinding.recCommon.gone()
                        }
                        hideSoftKeyBoard(mActivity)
                        true
                    } else false
                }
            }
        }
    }

    /* ============================================================
     *  SETUP SEARCH VIEW LOGIC
     * ============================================================ */
    private fun setSearchView() {
        // Remains the search handler only on the chat tab, since the other tabs replace it; an
        // empty query is consumed without saving or searching.
        mBinding.edtSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val query = v.text.toString().trim()
                if (query.isNotEmpty()) {
                    pref.saveSearch(tabKey, query)
                    recentAdapter?.submitList(pref.getSearches(tabKey).toMutableList())
                    // performSearch may drop this call if another search ran within the last 300
                    // ms, though the query has already been saved to recents.
                    performSearch(query)
                    hideSoftKeyBoard(mActivity)
                }
                true
            } else false
        }

        // Show the cross while there is text, reset the view when it is cleared
        mBinding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Whitespace-only text counts as empty, so it hides the cross and resets the view as
            // if the box were cleared.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().isNotEmpty()) {
                    mBinding.imgCross.visible()
                } else {
                    mBinding.imgCross.gone()
                    resetSearchView()
                }
            }
        })

        mBinding.imgCross.setOnClickListener {
            // Clearing the text also fires afterTextChanged, which calls resetSearchView, so the
            // reset runs again on the next line.
            mBinding.edtSearch.text?.clear()
            resetSearchView()
        }
    }

    /**
     * Returns the screen to its idle state: shared views are hidden first, the recent list is
     * rebuilt, then each tab sets visibility from whether its full list has items; the chat tab
     * gets only the shared part.
     */
    private fun resetSearchView() {
        mBinding.tvRecentSearch.text = mActivity.getString(R.string.recent_search)
        mBinding.tvViewAll.gone()
        mBinding.recCommon.gone()
        mBinding.rvExploreTopic.gone()
        mBinding.tvExplore.gone()
        mBinding.tvRecentSearch.visible()
        mBinding.rvRecentSearch.visible()
        setRecentAdapter()
        when (tabKey) {
            "meditate" -> {
                // Re-reads the adapter from recCommon; if recCommon holds a different adapter type
                // the cast gives null and nothing is submitted.
                goalAdapter = mBinding.recCommon.adapter as? GoalAdapter
                // Restores the full list, so the next search starts from an unfiltered adapter.
                goalAdapter?.submitList(meditationList)

                mBinding.recCommon.gone()
                // With an empty meditationList the explore section, the recent list and its title
                // all stay hidden.
                mBinding.rvExploreTopic.isVisible = meditationList.isNotEmpty()
                mBinding.tvExplore.isVisible = meditationList.isNotEmpty()
                mBinding.rvRecentSearch.isVisible = meditationList.isNotEmpty()
                mBinding.tvViewAll.gone()
                mBinding.tvRecentSearch.isVisible = meditationList.isNotEmpty()
            }

            "learn" -> {
                welcomeCourseAdapter = mBinding.recCommon.adapter as? WelcomeCourseAdapter
                welcomeCourseAdapter?.submitList(courseList)

                mBinding.recCommon.gone()
                // For learn, the explore list's visibility follows courseList while its title
                // stays hidden.
                mBinding.rvExploreTopic.isVisible = courseList.isNotEmpty()
                mBinding.tvExplore.gone()
                mBinding.rvRecentSearch.isVisible = courseList.isNotEmpty()
                mBinding.tvViewAll.gone()
                mBinding.tvRecentSearch.isVisible = courseList.isNotEmpty()
            }
        }
    }

    /* ============================================================
     *  ADAPTER SETUP
     * ============================================================ */
    private fun setRecentAdapter() {
        // A new adapter is built on every call, including each reset, and is always loaded from
        // preferences for the current tab.
        recentAdapter = RecentSearchAdapter(
            { item ->
                // cross: remove from recent searches
                pref.removeSearch(tabKey, item)
                recentAdapter?.submitList(pref.getSearches(tabKey).toMutableList())
                // INVISIBLE rather than GONE keeps the title's space in the layout once the last
                // recent search is removed.
                if (pref.getSearches(tabKey).isEmpty()) mBinding.tvRecentSearch.visibility = View.INVISIBLE
            },
            { item ->
                // set search bar text as this item
                mBinding.edtSearch.setText(item)
                // Moves the cursor to the end of the inserted text; setText also fires the text
                // watcher, which shows the cross.
                mBinding.edtSearch.setSelection(item.length)
                // Unlike a search from the keyboard, picking a recent item does not save it again.
                performSearch(item)
            }
        )

        mBinding.rvRecentSearch.apply {
            adapter = recentAdapter
        }
        recentAdapter!!.submitList(pref.getSearches(tabKey).toMutableList())
        // Same empty check as the remove callback, applied on first load.
        if (pref.getSearches(tabKey).isEmpty()) mBinding.tvRecentSearch.visibility = View.INVISIBLE
    }

    /* ============================================================
     *  TOOLBAR CONFIGURATION
     * ============================================================ */
    fun setSearchDetail(mBinding: ActivitySearchBinding) {
        // Uses the mActivity field rather than the parameter for the activity, so setVariable must
        // already have run.
        mBinding.toolbarLayout.txtBack.visible()

        mBinding.toolbarLayout.txtBack.setOnClickListener {
            hideSoftKeyBoard(mActivity)
            mActivity.finish()
        }

        // View all opens the astrologer search list whatever the tab.
        mBinding.tvViewAll.setOnClickListener {
            Intent(mActivity, ActivityAstroSearchList::class.java).apply {
                mActivity.startActivity(this)
            }
        }
    }

    /* ============================================================
     *  WALLET OBSERVER
     * ============================================================ */
    private fun observeWallet() {
        // The cast requires the activity to be a LifecycleOwner, else ClassCastException; the
        // observer stops with that lifecycle, and null emissions leave the last amount in place.
        Global.walletLiveData.observe(mActivity as LifecycleOwner) { wallet ->
            wallet?.let { depositedWalletMoney = it.deposit_wallet }
        }
    }

    /* ============================================================
     *  PERFORM SEARCH (Chat / Learn / Meditate)
     * ============================================================ */
    private fun performSearch(query: String) {
        // Calls within 300 ms of the reBouncing timestamp are dropped; e.g. a search at 10000 ms
        // blocks any other until 10300 ms. Only a call that passes updates the timestamp.
        if (SystemClock.elapsedRealtime() - reBouncing < 300) return
        reBouncing = SystemClock.elapsedRealtime()
        when (tabKey) {
            "meditate" -> {
                // Meditate and learn filter locally and show recCommon only when something
                // matches.
                goalAdapter = mBinding.recCommon.adapter as? GoalAdapter
                val filtered = meditationList.filter { it.title.contains(query, true) }
                goalAdapter?.submitList(filtered)
                mBinding.recCommon.isVisible = filtered.isNotEmpty()
                mBinding.rvExploreTopic.isVisible = query.isEmpty()
            }

            "learn" -> {
                welcomeCourseAdapter = mBinding.recCommon.adapter as? WelcomeCourseAdapter
                val filtered = courseList.filter { it.title.contains(query, true) }
                welcomeCourseAdapter?.submitList(filtered)
                mBinding.recCommon.isVisible = filtered.isNotEmpty()
                mBinding.rvExploreTopic.isVisible = query.isEmpty()
            }

            "chat" -> {
                // Chat searches go to the server: the first page of 25 results for the keyword and
                // the stored service type, with sort, skill, language and country left blank.
                val map: HashMap<String, String> = hashMapOf(
                    "chat_type" to pref.serviceType,
                    "keyword" to query,
                    "sort_by" to "",
                    "skill" to "",
                    "language" to "",
                    "country" to "",
                    "page" to "1",
                    "limit" to "25"
                )

                // Each call observes a fresh LiveData from getAstrologersList; results reach the
                // screen through mAstrologerListData.
                setupObservers(map)
            }
        }
    }

    /* ============================================================
     *  CHAT TAB SETUP
     * ============================================================ */
    private fun setupChatTab() {

        // The three callbacks that act share the reBouncing timestamp with performSearch but use a
        // 600 ms window, so a tap made shortly after a search can be ignored.
        mBinding.recCommon.adapter = AstroMainAdapter(
            mActivity,
            object : OnItemActionListener {
                override fun onChatClick(position: Int, item: AstrologerprofileModel, actionType: String) {
                    if (SystemClock.elapsedRealtime() - reBouncing < 600) return
                    reBouncing = SystemClock.elapsedRealtime()

                    val depositMoney = "$depositedWalletMoney".replace("₹", "").toDoubleOrNull()
                    val offer = item.offer_chat_charges?.isNotEmpty() == true
                    val actualCharges =
                        if (offer) item.offerChatCharges() else item.chatCharges()

                    // The !! requires stored userdata; a missing offer flag is sent as false.
                    val request = CalculationBeforeJoinRequest(
                        user_id = pref.userdata!!.user_id,
                        astrologer_id = item._id,
                        astrologer_type = actionType,
                        is_offer_20Percent = item.is_offer_20Percent ?: false,
                        language = "en"
                    )

                    // The response decides between the profile sheet and the recharge sheet;
                    // nothing opens until it arrives.
                    setupCalculationObserver(request, item, actionType)
                }

                override fun onItemClick(position: Int, item: AstrologerprofileModel) {
                    if (SystemClock.elapsedRealtime() - reBouncing < 600) return
                    reBouncing = SystemClock.elapsedRealtime()
                    mActivity.startActivity(Intent(mActivity, AstrologerDetailActivity::class.java).apply {
                        putExtra("AstroId", item._id)
                        // The cast makes putExtra use the Serializable overload, so a null Boolean
                        // can be passed.
                        putExtra("is_offer_20Percent", item.is_offer_20Percent as Serializable?)
                        putExtra("astroItem", item)
                    })
                }

                override fun onItemClickExtraConnecting(item: AstrologerprofileModel, chatType: String) = Unit

                override fun onItemClickExtraAstro(item: AstrologerprofileModel, chatType: String) {
                    if (SystemClock.elapsedRealtime() - reBouncing < 600) return
                    reBouncing = SystemClock.elapsedRealtime()
                    mActivity.startActivity(Intent(mActivity, AstrologerDetailActivity::class.java).apply {
                        putExtra("AstroId", item._id)
                        putExtra("is_offer_20Percent", item.is_offer_20Percent as Serializable?)
                        putExtra("astroItem", item)
                    })
                }
                override fun onVideoClick(position: Int) = Unit
                override fun onCallClick(position: Int) = Unit
                override fun onViewAllClick(
                    type: Int,
                    key: String,
                    color: Int,
                    titleText: String,
                    subText: String
                ) = Unit
            })

        // The chat tab has no explore section.
        mBinding.rvExploreTopic.gone()
        mBinding.tvExplore.gone()
        // Observe astrologer list
        mAstrologerListData.observe(mBinding.lifecycleOwner!!) { list ->
            list?.let {
                (mBinding.recCommon.adapter as AstroMainAdapter).buildList(it, emptyList())
                // An empty list hides the results; setupObservers posts one after any error.
                mBinding.recCommon.isVisible = it.isNotEmpty()
                // Reuses the recent-search title as the results heading and hides the recent list
                // once any result set arrives.
                mBinding.tvRecentSearch.text = "Chat with our Astro guides"
                mBinding.tvViewAll.visible()
                mBinding.rvRecentSearch.gone()
            }
        }
    }

    /* ============================================================
     *  NETWORK CALLS
     * ============================================================ */
    @SuppressLint("NullSafeMutableLiveData")
    fun setupObservers(params: HashMap<String, String>) {
        // Requires the binding's lifecycleOwner to be set; the observer is removed when that owner
        // is destroyed.
        getAstrologersList(baseRepository, params).observe(mBinding.lifecycleOwner!!) { resource ->
            if (resource == null) return@observe
            when (resource.status) {
                // LOADING is ignored, so earlier results stay on screen until new ones arrive.
                Status.LOADING -> Unit
                Status.SUCCESS -> {
                    resource.data?.let {
                        // as? only checks that data is a List, because element types are not
                        // checked at runtime; anything other than a List gives an empty list.
                        val newList = it.data as? List<AstrologerprofileModel> ?: emptyList()
                        // postValue delivers on the main thread, where the setupChatTab observer
                        // rebuilds the adapter.
                        mAstrologerListData.postValue(newList)
                    }
                }

                Status.ERROR -> {
                    try {
                        // A null message throws here and is handled by the catch below, using an
                        // empty string.
                        val error = resource.data?.message!!
                        if (isJSONValid(error)) {
                            val json = JSONObject(resource.data!!.message)
                            // getInt throws if the JSON has no numeric code, which also leads to
                            // the catch. Bad-request errors log only the server's message; others
                            // log the raw text.
                            if (json.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                AppLogger.e("ERROR==> ${json.getString("message")}")
                            } else AppLogger.e("ERROR==> ${resource.data!!.message}")
                        } else {
                            // Plain-text errors: a connectivity error shows the no-internet popup,
                            // and anything else is toasted after passing through
                            // checkInvalidTokenError.
                            if (checkInternetError(resource.data!!.message)) {
                                noInternetPopUp()
                            } else {
                                toast(mActivity, checkInvalidTokenError(resource.data!!.message))
                            }
                        }
                    } catch (e: Exception) {
                        if (checkInternetError(resource.data?.message ?: "")) noInternetPopUp()
                        else toast(mActivity, checkInvalidTokenError(resource.data?.message ?: ""))
                    }
                    // Posted after every error, which clears the results on screen.
                    mAstrologerListData.postValue(emptyList())
                }
            }
        }
    }

    fun setupCalculationObserver(
        request: CalculationBeforeJoinRequest,
        item: AstrologerprofileModel,
        actionType: String
    ) {
        calculationBeforeJoin(baseRepository, request)
            .observe(mBinding.lifecycleOwner!!) { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.data?.let { data ->
                            val totalMinute = data.total_minutes ?: 0.0
                            // Stores the whole-number part of total_minutes; e.g. 12.7 becomes 12,
                            // and a missing value becomes 0.
                            AppPreferencesHelper.instance.setChatTimerSeconds(totalMinute.toInt())

                            // The sheet gets the astrologer, Global.kundaliList and actionType;
                            // its click callback does nothing here.
                            SelectProfileBottomSheet.newInstance(
                                item, Global.kundaliList, false, actionType, null, null,
                                object : OnClickDialogue {
                                    override fun onClick(action: String, astrolist: AstrologerprofileModel?) {}
                                }
                            )
                                .also {
                                    // The cast requires an AppCompatActivity to reach its fragment
                                    // manager.
                                    it.show(
                                        (mActivity as AppCompatActivity).supportFragmentManager,
                                        "SelectProfileBottomSheet"
                                    )
                                }
                        }
                    }

                    Status.ERROR -> {
                        // Progress is hidden only in this branch.
                        baseRepository.callback.hideProgress()
                        try {
                            // Only resource.message is parsed here, unlike setupObservers, which
                            // reads resource.data.message.
                            val errorMessage = resource.message.orEmpty()
                            if (errorMessage.isNotEmpty()) {
                                if (isJSONValid(errorMessage)) {
                                    val json = JSONObject(errorMessage)
                                    val message = json.optString("message", "")
                                    // For JSON errors the message must equal the phrase, ignoring
                                    // case; plain-text errors below only need to contain it.
                                    if (message.equals("Insufficient balance", true)) {
                                        // Charges are scaled for the app's minimum minutes (2 when
                                        // unset), then 10, 15 and 20; e.g. with minMinute 5 the
                                        // list is [5, 10, 15, 20].
                                        val offerCharges = item.scaledOfferChatCharges(
                                            listOf(pref.appSetting?.minMinute?:2,10, 15, 20)
                                        )
                                        val originalCharges = item.scaledOfferCallCharges(
                                            listOf(pref.appSetting?.minMinute?:2,10, 15, 20)
                                        )
                                        showRechargeBottomSheet(
                                            item,
                                            actionType,
                                            offerCharges,
                                            originalCharges
                                        )
                                    } else {
                                        val code = json.optInt("code")
                                        // JSON errors other than low balance are only logged and
                                        // never shown to the user.
                                        if (code == ServerError.BAD_REQUEST.errorCode) {
                                            AppLogger.e("ERROR => $message")
                                        } else {
                                            // Falls back to "Unknown error" when the response body
                                            // has no message.
                                            val finalMsg =
                                                resource.data?.message ?: "Unknown error"
                                            AppLogger.e("ERROR => $finalMsg")
                                        }
                                    }
                                } else {
                                    if (errorMessage.contains("Insufficient balance", true)) {
                                        val offerCharges = item.scaledOfferChatCharges(
                                            listOf(pref.appSetting?.minMinute?:2,10, 15, 20)
                                        )
                                        val originalCharges = item.scaledOfferCallCharges(
                                            listOf(pref.appSetting?.minMinute?:2, 10, 15, 20)
                                        )
                                        showRechargeBottomSheet(
                                            item,
                                            actionType,
                                            offerCharges,
                                            originalCharges
                                        )
                                    } else {
                                        // Any other plain-text error is shown as it is.
                                        toast(mActivity, errorMessage)
                                    }
                                }
                            } else {
                                // An empty message gets a generic toast.
                                toast(mActivity, "Something went wrong")
                            }
                        } catch (e: Exception) {
                            // Failures while parsing or showing a sheet end in a generic toast
                            // instead of propagating.
                            e.printStackTrace()
                            toast(mActivity, "Unexpected error occurred")
                        }
                    }

                    Status.LOADING -> Unit
                }
            }
    }

    /**
     * Called by WelcomeCourseAdapter when a course is tapped; the parameter is a single course,
     * passed on as courseItem.
     */
    override fun onItemClick(courseList: CourseListModel) {
        Intent(mActivity, LearnCourseActivity::class.java).apply {
            putExtra("courseItem", courseList)
            mActivity.startActivity(this)
        }
    }
}
