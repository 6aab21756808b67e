/*
 * Shows a list of astrologers, a strip of category options and a banner carousel, and starts the
 * chat or call flow from a tapped astrologer. The fragment's own FragmentChatViewModel holds the
 * activity, preferences, repository and a shared debounce timestamp. Its parentModel is the
 * activity-scoped DashboardViewModel, which owns the list LiveData, paging, filters and
 * setupObservers, so this fragment mostly observes that state and feeds it to adapters. A chat or
 * call tap is debounced, checks login, asks calculationBeforeJoin for a quote, then opens the
 * profile sheet or a recharge sheet. Banner auto-scroll runs only while the fragment is resumed
 * and banners are loaded.
 */
package com.jaltetra.ui.screens.dashboard.chat_fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.apiclient.calculationBeforeJoin
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.callback.OnClickDialogue
import com.jaltetra.databinding.FragmentChatBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.model.AstrologerprofileModel
import com.jaltetra.model.CalculationBeforeJoinRequest
import com.jaltetra.ui.adapter.AstroMainAdapter
import com.jaltetra.ui.adapter.BannersListAdapter
import com.jaltetra.ui.adapter.GuideOptionAdapter
import com.jaltetra.ui.base.BaseFragment
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.base.CleverTapEvent
import com.jaltetra.ui.base.Global
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.ui.interfaces.OnItemActionListener
import com.jaltetra.ui.screens.SelectProfileBottomSheet
import com.jaltetra.ui.screens.astro_detail.AstrologerDetailActivity
import com.jaltetra.ui.screens.dashboard.DashboardViewModel
import com.jaltetra.ui.screens.login_signup.LoginSignUpActivity
import com.jaltetra.ui.screens.looking_for.ActivityLookingFor
import com.jaltetra.ui.screens.search.ActivitySearch
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.gone
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.openWebUrl
import com.jaltetra.utils.toast
import com.jaltetra.utils.visible
import java.io.Serializable
import java.util.Date
import org.json.JSONObject

class FragmentChat : BaseFragment<FragmentChatBinding, FragmentChatViewModel>() {
    /**
     * Set in onViewCreated from the base class's viewDataBinding; most code below force-unwraps
     * it, so it must not run before that.
     */
    var mBinding: FragmentChatBinding? = null
    /**
     * Created in setViewModel during onCreate, before super.onCreate, so it is set before any
     * lifecycle code below reads it.
     */
    var mViewModel: FragmentChatViewModel? = null
    var sortBy = ""
    var skill = ""
    var language = ""
    var country = ""
    var guideOptionAdapter: GuideOptionAdapter? = null
    var bannerAdapter: BannersListAdapter? = null
    /**
     * Main-thread handler for the banner loop; null whenever auto-scroll is stopped, which also
     * stops the runnable from re-posting itself.
     */
    private var bannerAutoScrollHandler: Handler? = null
    /**
     * Self-re-posting step that advances the carousel by one banner; see startBannerAutoScroll.
     */
    private var bannerAutoScrollRunnable: Runnable? = null

    // Generated data binding id of the layout variable
    override fun getBindingVariable() = 22
    override fun getLayoutId() = R.layout.fragment_chat
    /**
     * Throws if called before setViewModel has run.
     */
    override fun getViewModel() = mViewModel!!
    val chatBinding: FragmentChatBinding?
        get() = mBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so that mViewModel and its parentModel exist before any
        // later code calls getViewModel().
        setViewModel()
        super.onCreate(savedInstanceState)
        mViewModel?.setActivityNavigator(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = viewDataBinding!! as FragmentChatBinding
        mBinding?.lifecycleOwner = this
        mViewModel?.setVariable(mBinding!!)
        mBinding!!.mainProgress.visibility = View.GONE
        // Infinite scroll: asks for the next page once the list cannot scroll further down.
        mBinding!!.recAstroList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Skips calls with no vertical movement, such as the callbacks RecyclerView sends
                // after a layout pass, so a short list does not page on its own.
                if (dy != 0) {
                    recyclerView.canScrollVertically(-1)
                    // canScrollVertically(1) is false only when the bottom is reached; isLastPage
                    // must already hold a non-null value or this throws.
                    if (!recyclerView.canScrollVertically(1) && !mViewModel!!.parentModel!!.isLastPage().value!!) {
                        onListReachedBottom()
                    }
                }
            }
        })
        // Opens search with the tab that matches the dashboard's current fragment; both call and
        // chat, and any unknown tag, map to "chat".
        mViewModel!!.parentModel!!.mBinding.container.toolbarLayout.ivSearch.setOnClickListener {
            val activeTabs = when (mViewModel!!.parentModel!!.currentFragmentTag) {
                "FRAGMENT_CALL" -> "chat"
                "FRAGMENT_CHAT" -> "chat"
                "FRAGMENT_MEDITATE" -> "meditate"
                "FRAGMENT_LEARN" -> "learn"
                else -> "chat"
            }
            mViewModel!!.mActivity.startActivity(
                Intent(
                    mViewModel!!.mActivity, ActivitySearch::class.java
                ).apply { putExtra("TAB_KEY", activeTabs) })
        }
        // Pull-to-refresh hides its own indicator and the paging spinner at once, then reloads
        // with the filters stored on parentModel rather than this fragment's own filter fields.
        mBinding!!.swipeRefreshLayout.setOnRefreshListener {
            mBinding!!.swipeRefreshLayout.isRefreshing = false
            mBinding!!.mainProgress.visibility = View.GONE
            // Passes no page number and true as the ninth argument, unlike the paging call in
            // onListReachedBottom.
            mViewModel!!.parentModel!!.setupObservers(
                null,
                getViewModel().parentModel!!.sortBy,
                getViewModel().parentModel!!.skill,
                getViewModel().parentModel!!.language,
                getViewModel().parentModel!!.country,
                null, null, null, true
            )
            // Also refreshes the wallet badge in the dashboard toolbar.
            mViewModel!!.getWalletBalance(
                mBinding!!.lifecycleOwner,
                mViewModel?.parentModel?.mBinding!!.container.toolbarLayout.tvWalletBadge
            )
        }
        // Must run before setupBanner only for ordering of the observers; the category observer
        // here uses bannerAdapter, which setupBanner creates right after in this same call.
        setAdapterCode()
        setupBanner()
    }

    fun onListReachedBottom() {
        // The spinner stays up while a page is on its way, so that page is not asked for twice.
        if (mBinding?.mainProgress?.visibility == View.VISIBLE) return
        // Falls back to 1 when no page is stored yet, so the first bottom reach asks for page 2; a
        // stored 3 asks for page 4.
        val lastNext = mViewModel!!.parentModel?.nextPage?.value ?: 1
        val nextPage = lastNext + 1
        mBinding?.mainProgress?.visibility = View.VISIBLE
        // Stores the new page before the request, so the next bottom reach counts on from it.
        mViewModel!!.parentModel?.nextPage?.value = nextPage

        // Same filters as refresh, with the page number as the sixth argument and true in the last
        // position.
        mViewModel!!.parentModel!!.setupObservers(
                null,
                getViewModel().parentModel!!.sortBy,
                getViewModel().parentModel!!.skill,
                getViewModel().parentModel!!.language,
                getViewModel().parentModel!!.country,
                nextPage.toString(), null, null, null, true)
    }

    /**
     * Asks the server for a pre-join quote for one astrologer and actionType and reacts to the
     * result. Each call creates and observes a new LiveData with the binding's lifecycle owner,
     * which onViewCreated set to this fragment.
     */
    fun setupCalculationObserver(request: CalculationBeforeJoinRequest, item: AstrologerprofileModel, actionType: String) {
        val observer = mViewModel!!.baseRepository.calculationBeforeJoin(request)
        observer.observe(mBinding!!.lifecycleOwner!!) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    val data = resource.data?.data
                    data?.let {
                        val value = it
                        // Stores total_minutes from the quote, converted with toInt, in the
                        // chatTimerSeconds preference; a missing value stores 0.
                        AppPreferencesHelper.getInstance().chatTimerSeconds = value.total_minutes?.toInt() ?: 0
                        // Shows the profile picker with the kundali list kept in Global, under a
                        // fixed tag on the child fragment manager.
                        SelectProfileBottomSheet.newInstance(
                            item = item,
                            kundaliList = Global.kundaliList,
                            fromScreenBtnHide = false,
                            actionType = actionType,
                            onClickDialogue = object : OnClickDialogue {
                                override fun onClick(action: String, astrolist: AstrologerprofileModel?) {
                                }
                            }
                        ).apply { show(this@FragmentChat.childFragmentManager,"SelectProfileBottomSheet") }
                    }
                }

                Status.ERROR -> {
                    // Hides the repository's progress first, whatever the error turns out to be.
                    mViewModel!!.baseRepository.callback.hideProgress()
                    try {
                        val errorMsg = resource.message
                        if (!errorMsg.isNullOrEmpty()) {
                            // A JSON body is read for its "message" field; any other text is
                            // matched as plain text in the else branch.
                            if (errorMsg.isJSONValid()) {
                                val jsonObject = JSONObject(errorMsg)
                                val message = jsonObject.optString("message", "")

                                when {

                                    // In the JSON branch the message must equal the phrase,
                                    // ignoring case; the plain-text branch below only needs to
                                    // contain it.
                                    message.equals("Insufficient balance", true) -> {
                                        // Builds offer prices for the durations minMinute, 10, 15
                                        // and 20; with no minMinute setting the list is 2, 10, 15,
                                        // 20.
                                        mViewModel!!.parentModel!!.showRechargeBottomSheet(
                                            item, actionType,
                                            item.scaledOfferChatCharges(
                                                listOf(
                                                    mViewModel?.pref?.appSetting?.minMinute
                                                        ?: 2, 10, 15, 20
                                                )
                                            ),
                                            item.scaledOfferCallCharges(
                                                listOf(
                                                    mViewModel?.pref?.appSetting?.minMinute
                                                        ?: 2, 10, 15, 20
                                                )
                                            ),
                                        )
                                    }

                                    // A bad-request code with any other message is only logged;
                                    // the user sees nothing.
                                    jsonObject.optInt("code") == ServerError.BAD_REQUEST.errorCode -> {
                                        AppLogger.e("ERROR => $message")
                                    }

                                    else -> {
                                        // Logs the data's message, not the parsed JSON message,
                                        // falling back to "Unknown error".
                                        AppLogger.e("ERROR => ${resource.data?.message ?: "Unknown error"}")
                                    }
                                }
                            } else {
                                when {

                                    errorMsg.contains("Insufficient balance", true) -> {
                                        mViewModel!!.parentModel!!.showRechargeBottomSheet(
                                            item, actionType,
                                            item.scaledOfferChatCharges(
                                                listOf(
                                                    mViewModel?.pref?.appSetting?.minMinute
                                                        ?: 2, 10, 15, 20
                                                )
                                            ),
                                            item.scaledOfferCallCharges(
                                                listOf(
                                                    mViewModel?.pref?.appSetting?.minMinute
                                                        ?: 2, 10, 15, 20
                                                )
                                            ),
                                        )
                                    }

                                    else -> {
                                        // Any other plain-text error is shown to the user as is.
                                        context?.toast(errorMsg)
                                    }
                                }
                            }
                        } else {
                            // A null or empty error message gets a generic toast.
                            context?.toast("Something went wrong")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        context?.toast("Unexpected error occurred")
                    }
                }

                // Nothing is shown while loading.
                Status.LOADING -> {}
            }
        }
    }

    /**
     * Wires the astrologer list, the category strip and their LiveData observers to the shared
     * dashboard state.
     */
    private fun setAdapterCode() {
        // Without an item animator, rows rebuilt by buildList are replaced without item
        // animations.
        mBinding!!.recAstroList.itemAnimator = null
        val adapterFirst = AstroMainAdapter(mViewModel!!.mActivity, object : OnItemActionListener {
            // Opens the detail screen with request code 200, passing the id, the offer flag, the
            // whole item and the astrologer id of the current session, or "" if there is none.
            override fun onItemClick(position: Int, item: AstrologerprofileModel) {
                /*Debounce*/
                if (SystemClock.elapsedRealtime() - mViewModel!!.reBouncing < 600) return
                mViewModel!!.reBouncing = SystemClock.elapsedRealtime()

                mViewModel!!.mActivity.startActivityForResult(
                    Intent(mViewModel!!.mActivity, AstrologerDetailActivity::class.java).apply {
                        putExtra("AstroId", item._id)
                        // The cast selects the Serializable overload of putExtra for the nullable
                        // flag.
                        putExtra("is_offer_20Percent", item.is_offer_20Percent as Serializable?)
                        putExtra("astroItem", item as Parcelable)
                        putExtra(
                            "session",
                            mViewModel?.parentModel?.mCategoriesData?.value?.current_session?.astro_id
                                ?: ""
                        )
                    }, 200
                )
            }

            override fun onCallClick(position: Int) {

            }

            override fun onVideoClick(position: Int) {

            }

            // Same navigation as onItemClick, used for entries from the extra list; chatType is
            // not used.
            override fun onItemClickExtraAstro(item: AstrologerprofileModel, chatType: String) {
                /*Debounce*/
                if (SystemClock.elapsedRealtime() - mViewModel!!.reBouncing < 600) return
                mViewModel!!.reBouncing = SystemClock.elapsedRealtime()

                mViewModel!!.mActivity.startActivityForResult(
                    Intent(mViewModel!!.mActivity, AstrologerDetailActivity::class.java).apply {
                        putExtra("AstroId", item._id)
                        putExtra("is_offer_20Percent", item.is_offer_20Percent as Serializable?)
                        putExtra("astroItem", item as Parcelable)
                        putExtra(
                            "session",
                            mViewModel?.parentModel?.mCategoriesData?.value?.current_session?.astro_id
                                ?: ""
                        )
                    }, 200
                )
            }

            // Same quote flow as onChatClick, with chatType sent as the request duration and as
            // the sheet's actionType.
            override fun onItemClickExtraConnecting(
                item: AstrologerprofileModel,
                chatType: String
            ) {
                if (SystemClock.elapsedRealtime() - mViewModel!!.reBouncing < 600) return
                mViewModel!!.reBouncing = SystemClock.elapsedRealtime()

                // Logged-in users get a quote; userdata must then be present or this throws.
                if (mViewModel!!.pref.isLoginOrSignup()) {
                    val request = CalculationBeforeJoinRequest(
                        mViewModel!!.pref.userdata!!.user_id,
                        astro_id = item._id,
                        duration = chatType,
                        is_new_user = item.is_offer_20Percent ?: false,
                        lang = "en"
                    )
                    setupCalculationObserver(request = request, item = item, actionType = chatType)
                } else {
                    mViewModel!!.mActivity.startActivity(
                        Intent(
                            mViewModel!!.mActivity,
                            LoginSignUpActivity::class.java
                        )
                    )
                    // A guest is sent to login and the hosting activity is closed, so the user
                    // does not come back here with Back.
                    mViewModel!!.mActivity.finish()
                }
            }

            // Opens the filtered list screen for a section, forwarding its type, key, texts and
            // color as extras.
            override fun onViewAllClick(
                type: Int,
                key: String,
                color: Int,
                titleText: String,
                subText: String
            ) {
                if (SystemClock.elapsedRealtime() - mViewModel!!.reBouncing < 600) return
                mViewModel!!.reBouncing = SystemClock.elapsedRealtime()
                mViewModel!!.mActivity.startActivity(
                    Intent(
                        mViewModel!!.mActivity,
                        ActivityLookingFor::class.java
                    ).apply {
                        putExtra("astro_type", type)
                        putExtra("astro_key", key)
                        putExtra("titleText", titleText)
                        putExtra("subText", subText)
                        putExtra("astro_color", color)
                    })
            }

            // Starts the quote flow for the tapped astrologer; the offer flag, defaulting to
            // false, is sent as is_new_user and the language is fixed to "en".
            override fun onChatClick(
                position: Int,
                item: AstrologerprofileModel,
                actionType: String
            ) {
                /*Debounce*/
                if (SystemClock.elapsedRealtime() - mViewModel!!.reBouncing < 600) return
                mViewModel!!.reBouncing = SystemClock.elapsedRealtime()

                if (mViewModel!!.pref.isLoginOrSignup()) {
                    val request = CalculationBeforeJoinRequest(
                        mViewModel!!.pref.userdata!!.user_id,
                        astro_id = item._id,
                        duration = actionType,
                        is_new_user = item.is_offer_20Percent ?: false,
                        lang = "en"
                    )
                    setupCalculationObserver(request = request, item = item, actionType = actionType)
                } else {
                    mViewModel!!.mActivity.startActivity(
                        Intent(
                            mViewModel!!.mActivity,
                            LoginSignUpActivity::class.java
                        )
                    )
                    mViewModel!!.mActivity.finish()
                }

            }
        })
        mBinding!!.recAstroList.adapter = adapterFirst
        // Rebuild the list whenever either source list changes
        mViewModel!!.parentModel!!.mAstrologerListData.observe(viewLifecycleOwner) {
            // An empty main list shows the empty layout, whatever the extra list holds.
            if (it.isNotEmpty()) {
                mBinding!!.recAstroList.visible()
                adapterFirst.buildList(
                    it,
                    mViewModel!!.parentModel!!.mExtraAstroList.value ?: emptyList()
                )
                mBinding!!.emptyLayout.constLayoutEmpty.gone()
            } else {
                mBinding!!.emptyLayout.constLayoutEmpty.visible()
                mBinding!!.recAstroList.gone()
            }
        }
        // Also runs when the main list is empty; the rebuilt rows then stay hidden because the
        // list view is gone.
        mViewModel!!.parentModel!!.mExtraAstroList.observe(viewLifecycleOwner) {
            adapterFirst.buildList(
                mViewModel!!.parentModel!!.mAstrologerListData.value ?: emptyList(),
                it
            )
        }

        // Each category tap logs an analytics event and opens the list screen filtered by that
        // category.
        guideOptionAdapter = GuideOptionAdapter { model ->
            try {
                CleverTapEvent.fireCleverTapEvent(
                    "Category Click", hashMapOf(
                        "date" to Date(),
                        "id" to model.id,
                        "Name" to model.name
                    ) as HashMap<String, Any>
                )
            } catch (_: Exception) {
            }
            mViewModel!!.mActivity.startActivity(
                Intent(
                    mViewModel!!.mActivity,
                    ActivityLookingFor::class.java
                ).apply {
                    putExtra("category", model as Parcelable)
                })
        }
        mBinding!!.recGuide.adapter = guideOptionAdapter
        // Feeds the categories to the strip and shows the banner card only when banners exist.
        // setupBanner also observes this LiveData and submits the banners sorted, and it alone
        // starts or stops auto-scroll.
        mViewModel!!.parentModel!!.mCategoriesData.observe(viewLifecycleOwner) { model ->
            model?.let {
                guideOptionAdapter!!.submitList(it.categaries)
                mBinding!!.bannerCard.visibility =
                    if (model.banner_data.isNullOrEmpty()) View.GONE else View.VISIBLE
                // bannerAdapter must already exist here; setupBanner creates it in onViewCreated
                // before the view lifecycle starts delivering values.
                bannerAdapter!!.submitList(model.banner_data)
            }
        }
    }

    /**
     * Makes the banner card a horizontal, one-banner-per-swipe carousel and keeps its contents and
     * auto-scroll in step with the categories data.
     */
    private fun setupBanner() {

        mBinding?.bannerCard?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(
                recyclerView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            recyclerView.setHasFixedSize(true)
            // Snaps each swipe or smooth scroll to a single banner, so one banner fills the card
            // at a time.
            PagerSnapHelper().attachToRecyclerView(recyclerView)
            bannerAdapter = BannersListAdapter(mViewModel!! as BaseViewModel) { model ->
                if (!model.url.isNullOrEmpty())
                    model.url?.let {
                        it.openWebUrl(mViewModel!!.mActivity, "Banner")
                    }
            }
            recyclerView.adapter = bannerAdapter
        }

        mViewModel?.parentModel?.mCategoriesData?.observe(viewLifecycleOwner) { model ->
            model?.let {
                val banners = it.banner_data
                if (!banners.isNullOrEmpty()) {
                    mBinding?.bannerCard?.visibility = View.VISIBLE
                    // sortedBy is stable and missing sequences count as Int.MIN_VALUE, so
                    // sequences 3, null, 1 come out as null, 1, 3.
                    val sortedList = banners.sortedBy { it.sequence ?: Int.MIN_VALUE }
                    bannerAdapter?.submitList(sortedList)
                    // Restarts the loop on every update, so the five-second wait begins again
                    // after new data.
                    startBannerAutoScroll()
                } else {
                    mBinding?.bannerCard?.visibility = View.GONE
                    stopBannerAutoScroll()
                }
            }
        }
    }

    /**
     * Moves the carousel one banner forward every 5000 ms and wraps from the last banner back to
     * the first.
     */
    private fun startBannerAutoScroll() {
        // Clears any earlier loop so that only one chain of callbacks runs.
        stopBannerAutoScroll()

        bannerAutoScrollHandler = Handler(Looper.getMainLooper())
        bannerAutoScrollRunnable = Runnable {
            mBinding?.bannerCard?.let { recyclerView ->
                val layoutManager =
                    recyclerView.layoutManager as? LinearLayoutManager
                        ?: return@Runnable

                val currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                // With 3 banners and banner 2 fully visible, the next is (2 + 1) % 3 = 0. When no
                // banner is fully visible, the position is -1 and the next is 0.
                val nextPosition = (currentPosition + 1) % (bannerAdapter?.itemCount ?: 1)

                recyclerView.smoothScrollToPosition(nextPosition)

                // Re-posts itself through the field, so once stopBannerAutoScroll has cleared the
                // handler, the chain ends after the current run.
                bannerAutoScrollHandler?.postDelayed(bannerAutoScrollRunnable!!, 5000)
            }
        }

        bannerAutoScrollHandler?.postDelayed(bannerAutoScrollRunnable!!, 5000)
    }

    private fun stopBannerAutoScroll() {
        // Passing null removes every pending callback and message on this handler.
        bannerAutoScrollHandler?.removeCallbacksAndMessages(null)
        bannerAutoScrollHandler = null
    }

    private fun setViewModel() {
        // The factory gets a freshly built instance. On a later call with a view model already
        // stored for this fragment, ViewModelProvider returns the stored one instead.
        mViewModel = ViewModelProvider(
            this, ViewModelFactory(
                FragmentChatViewModel(BaseRepository(RetrofitFactory.getInstance(), this))
            )
        )[FragmentChatViewModel::class.java]
        // Scoped to the activity, so the list, paging and filter state is shared with everything
        // else that uses the activity's DashboardViewModel.
        mViewModel!!.parentModel =
            ViewModelProviders.of(requireActivity())[DashboardViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        // Reloads the kundali list on every resume.
        getViewModel().getKundaliApi(mBinding!!.lifecycleOwner)
        // Restarts auto-scroll stopped in onPause, but only once banners have loaded.
        if ((bannerAdapter?.itemCount ?: 0) > 0) {
            startBannerAutoScroll()
        }
    }

    override fun onPause() {
        // Stops the loop so no scroll callbacks run while the fragment is not in the foreground.
        stopBannerAutoScroll()
        super.onPause()
    }
}
