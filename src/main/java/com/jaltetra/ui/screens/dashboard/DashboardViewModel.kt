/*
 * Drives the dashboard screen: it binds to the activity's view binding, loads astrologer lists,
 * categories and the current session, and turns socket and CallKit events into the session banner,
 * the chat-request dialogs and a waiting countdown. setVariable must run first, because it fills
 * the lateinit mBinding and mActivity and wires the listeners and observers that the other methods
 * rely on. setupObservers is the central refresh: its categories response posts mCategoriesData,
 * and the observer on that data reads the current session and, when no session is active, runs
 * checkDeepLink. Dialog state is shared through SocketManager's static fields, pending deep links
 * through Global, and user data through the preferences helper.
 */
package com.jaltetra.ui.screens.dashboard

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.jaltetra.R
import com.jaltetra.apiclient.DashboardRefresher
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.apiclient.getAddRemoveBookMark
import com.jaltetra.apiclient.getAstrologersList
import com.jaltetra.apiclient.getCategoriesApi
import com.jaltetra.apiclient.getSpecificAstro
import com.jaltetra.apiclient.magicOfTheDayApi
import com.jaltetra.apiclient.updateTokens
import com.jaltetra.apiclient.userDeleteAccount
import com.jaltetra.apiclient.userLogoutApi
import com.jaltetra.app.Application
import com.jaltetra.databinding.ActivityDashboardBinding
import com.jaltetra.databinding.DialogDeleteAccountBinding
import com.jaltetra.databinding.DialogLogoutBinding
import com.jaltetra.dialog.Timer3Min
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.model.AstrologerprofileModel
import com.jaltetra.model.BaseResponse
import com.jaltetra.model.CardModel
import com.jaltetra.model.CategoriesModel
import com.jaltetra.model.CurrentSession
import com.jaltetra.model.MagicOfTheDayModel
import com.jaltetra.model.MoreItem
import com.jaltetra.model.PaginationData
import com.jaltetra.model.UserInfoModel
import com.jaltetra.ui.adapter.AstroMainAdapter
import com.jaltetra.ui.adapter.SideMenuAdapter
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.base.Global
import com.jaltetra.ui.bottom_sheet.OfferBottomSheet
import com.jaltetra.ui.screens.FirstChatDialog
import com.jaltetra.ui.screens.SelectProfileBottomSheet
import com.jaltetra.ui.screens.add_cash.AddCashActivity
import com.jaltetra.ui.screens.astro_detail.AstrologerDetailActivity
import com.jaltetra.ui.screens.bookmark.ActivityBookmark
import com.jaltetra.ui.screens.call_chat_history.CallChatHistoryActivity
import com.jaltetra.ui.screens.dashboard.chat_fragment.FilterBottomSheet
import com.jaltetra.ui.screens.dashboard.chat_fragment.FragmentChat
import com.jaltetra.ui.screens.dashboard.meditate_fragment.MeditateActivity
import com.jaltetra.ui.screens.free_kundali.FreeKundliActivity
import com.jaltetra.ui.screens.kundali_matching.KundliMatchingActivity
import com.jaltetra.ui.screens.login_signup.LoginSignUpActivity
import com.jaltetra.ui.screens.meditate_detail.ActivityMeditateDetails
import com.jaltetra.ui.screens.profile_screen.ProfileActivity
import com.jaltetra.ui.screens.splash.SplashActivity
import com.jaltetra.ui.screens.transactions.TransactionsActivity
import com.jaltetra.ui.screens.webPage.WebPagesActivity
import com.jaltetra.ui.screens_astrologer.ChatRequestDialogFragments
import com.jaltetra.utils.AppConstants
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.Coroutines
import com.jaltetra.utils.RingtonePlayer
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.cleanPrice
import com.jaltetra.utils.getAppVersion
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.log
import com.jaltetra.utils.openWebUrl
import com.jaltetra.utils.toast
import com.jaltetra.utils.visible
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class DashboardViewModel(private val baseRepository: BaseRepository) :
    BaseViewModel(baseRepository) {
    private var networkJob: Job? = null
    /**
     * Set by setVariable and read by almost every method, so calling those methods first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityDashboardBinding
    /**
     * Taken from getActivityNavigator() in setVariable; several methods cast it to
     * DashboardActivity or AppCompatActivity and assume that cast holds.
     */
    lateinit var mActivity: Activity
    /**
     * Receives a full list for first-page loads only; paginated pages are appended straight into
     * the fragments' adapters and never pass through here.
     */
    val mAstrologerListData = MutableLiveData<List<AstrologerprofileModel>>()
    /**
     * Filled from getSpecificAstro only when setupObservers runs without pagination; an error
     * response leaves the previous value in place.
     */
    val mExtraAstroList = MutableLiveData<List<AstrologerprofileModel>>()
    val mMagicOfTheDay = MutableLiveData<List<CardModel>>()
    /**
     * Holds the page number of the latest setupObservers call, parsed from its page string, so
     * isLastPage compares against the page just requested.
     */
    val nextPage = MutableLiveData(1)
    /**
     * Exposed only through isLastPage(); it becomes true when the requested page equals the
     * server's totalPage, which defaults to 1 when pagination data is absent.
     */
    private val isLastPage = MutableLiveData(false)
    fun isLastPage(): MutableLiveData<Boolean> = isLastPage
    /**
     * Holds a sort key such as "ratinghightolow", not a display label; filterView converts between
     * the two.
     */
    var sortBy = ""
    /**
     * Display names joined with ", "; filterView splits on the same separator to restore
     * selections, so the two must stay in step.
     */
    var skill = ""
    var language = ""
    /**
     * Never assigned in this class, so requests send whatever value other code has written here,
     * starting from "".
     */
    var country = ""
    /**
     * Rebuilt on each filter tap from the current fields; an empty field maps to an empty list so
     * the sheet opens with nothing preselected.
     */
    var initialSelections: Map<Int, List<String>> = mapOf() // 0: sortBy, 1: skill, 2: language

    val chatFilterState = MutableLiveData<Map<String, String>>()
    /**
     * The second value is true only when a successful call had type "add", so observers can tell
     * an add from a remove; errors post (false, false).
     */
    val bookmarkResult = MutableLiveData<Pair<Boolean, Boolean>>() // true/false = success/error
    val mCategoriesData = MutableLiveData<CategoriesModel>()
    /**
     * Kept so deleteAccountDialog can refuse to stack a second dialog while one is showing.
     */
    private var deleteDialog: Dialog? = null
    /**
     * Replaced on every categories response by currentSession(); a null value or one with an empty
     * status means no active session.
     */
    var session: CurrentSession? = null
    /**
     * Seeded once from the stored service type; later changes to the preference do not update it
     * by themselves.
     */
    val selectedServiceType = MutableLiveData(getPref().serviceType)
    var isOfferPopUpOpen = false
    /**
     * Delegates to isOfferPopUpOpen, so both names read and write one Boolean; the JVM setter is
     * named offerPopUpOpen.
     */
    @set:JvmName("offerPopUpOpen") var offerPopUpOpen by ::isOfferPopUpOpen
    /**
     * Room payload for the running session, replaced from socket updates or rebuilt by the session
     * observer at status "2"; the cancel button reads room, user_id and astro_id from it.
     */
    var param: JSONObject? = null
    /**
     * Parsed from the launch intent in setIntent; a non-empty user_id here routes the session
     * observer to its CallKit branches instead of showing dialogs.
     */
    var socketDataJsonFromCallKit: UserInfoModel? = null
    var userId = ""
    var actionType = ""
    var astroId = ""
    var userName = ""
    var userImage = ""
    /**
     * Copy of the session status; the cancel button sends end_chat when it is "2" and a reject for
     * any other value.
     */
    var status = ""
    var message = ""
    /**
     * Room id copied out of param when a status "2" session is seen.
     */
    var roomKey = ""
    val limit = 25
    val page = 1
    /**
     * Latch for the network observer: set when a reload starts and cleared when connectivity
     * drops, so only the first online signal after an outage reloads.
     */
    var apiHit = false
    /**
     * Chosen once when the view model is built, from whether user data exists: 6 entries for
     * guests and 10 for logged-in users. onClickItem matches these exact strings, and
     * setSideMenuItems pairs each one with sideMenuListIocn by index.
     */
    var sideMenuListName: ArrayList<String> = if (getPref().userdata == null) {
        arrayListOf(
            "Bookmark",
            "Astrology Blog",
            "Share app",
            "Rate app",
            "Customer Support",
            "Privacy Policy"
        )
    } else {
        arrayListOf(
            "Wallet transaction",
            "Call & Chat History",
            "Meditate",
            "Bookmark",
            "Astrology Blog",
            "Share app",
            "Rate app",
            "Customer Support",
            "Privacy Policy",
            "Logout"
        )
    }
    /**
     * Must have the same length and order as sideMenuListName, because setSideMenuItems looks up
     * the icon at each name's index.
     */
    var sideMenuListIocn: ArrayList<Int> = if (getPref().userdata == null) {
        arrayListOf(
            R.drawable.ic_bookmark_icon,
            R.drawable.ic_astro_blog,
            R.drawable.ic_share_app_icon,
            R.drawable.ic_rate_app_icon,
            R.drawable.ic_customer_support_icon,
            R.drawable.ic_privacy_policy_icon
        )
    } else {
        arrayListOf(
            R.drawable.ic_wallet,
            R.drawable.ic_call_chat_history_icon,
            R.drawable.ic_meditate_unselected,
            R.drawable.ic_bookmark_icon,
            R.drawable.ic_astro_blog,
            R.drawable.ic_share_app_icon,
            R.drawable.ic_rate_app_icon,
            R.drawable.ic_customer_support_icon,
            R.drawable.ic_privacy_policy_icon,
            R.drawable.ic_logout_icon
        )
    }
    var bookmark = false
    /**
     * Filled asynchronously by the coroutine in setVariable, so it can still be "" when
     * updateDeviceTokenApi reads it.
     */
    var gaId: String? = ""
    /**
     * Either "accept" or "reject" from the launch intent; the session observer clears it after
     * acting, so a later refresh does not repeat the action.
     */
    var actionFromCallKit = ""
    /**
     * Set by checkDeepLink from the deep link's action value before switching to the report tab,
     * and read back through getReportTab.
     */
    private var reportTab = ""
    fun getReportTab() = reportTab
    fun setReportTab(tab: String) { reportTab = tab }

    /**
     * Reads the CallKit extras from the launch intent. A missing socket_data becomes "", which
     * Gson parses to null, so socketDataJsonFromCallKit stays null and the session observer uses
     * its dialog path.
     */
    fun setIntent(intent: Intent) {
        val socketData = intent.getStringExtra("socket_data") ?: ""
        actionFromCallKit = intent.getStringExtra("action") ?: ""
        socketDataJsonFromCallKit = Gson().fromJson(socketData, UserInfoModel::class.java)
        // toJson on a String only quotes and escapes it, so the log shows the raw payload text
        // followed by the action.
        log("logCallKitUser", Gson().toJson(socketData) + "  " + actionFromCallKit)
    }

    /**
     * Entry point that must run once before anything else. It stores the binding and activity,
     * starts the GAID lookup, builds the side menu and toolbar, then registers the network,
     * refresh and socket observers and triggers the token update, the free-chat prompt and the
     * filter button.
     */
    fun setVariable(mBinding: ActivityDashboardBinding) {
        this.mBinding = mBinding
        // The !! throws if no activity navigator is attached, so this must be called from an
        // attached activity.
        mActivity = getActivityNavigator()!!

        // Get GAID in background
        GlobalScope.launch {
            // AdvertisingIdClient.getAdvertisingIdInfo blocks and must not run on the main thread,
            // hence the background coroutine. The four listed exceptions are logged and leave gaId
            // unchanged; any other exception is not caught here.
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mActivity.applicationContext)
                val advertisingId = adInfo.id
                log("user_gaid 0", advertisingId.toString())
                if (advertisingId != null) {
                    gaId = advertisingId
                }
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
                log("user_gaid 1", e.message.toString())
            } catch (e: GooglePlayServicesRepairableException) {
                e.printStackTrace()
                log("user_gaid 2", e.message.toString())
            } catch (e: NullPointerException) {
                e.printStackTrace()
                log("user_gaid 3", e.message.toString())
            } catch (e: IOException) {
                e.printStackTrace()
                log("user_gaid 4", e.message.toString())
            }
        }

        // Only logged-in users with a user_id open the socket at startup; guests get no socket.
        if (getPref().userdata?.user_id != null) {
            Application.getInstance().initSocketConnection()
        }
        // Order matters: the side menu adapter and the drawer and toolbar listeners are installed
        // before any data arrives, because later callbacks write into these views.
        setSideMenuItems()
        setupNavigatorUI()
        validateToolbar()
        setNavigationViewData()
        getKundaliApi(mBinding.lifecycleOwner)
        setClickListener()

        // Starts every dashboard session unsorted, whatever value a previous use left behind.
        sortBy = ""
        // Each online emission while apiHit is false reconnects the socket for logged-in users and
        // reloads the list and kundali data once. Example: online, offline, then online triggers
        // two reloads; repeated online emissions in a row trigger one.
        getNetworkLiveData().observe(mBinding.lifecycleOwner!!) {
            log("network", it.toString())
            if (it && !apiHit) {
                if (getPref().userdata?.user_id != null) {
                    Application.getInstance().initSocketConnection()
                }
                apiHit = true
                log("network", "1")
                setupObservers(sort_by = sortBy)
                getKundaliApi(mBinding.lifecycleOwner)
            } else if (!it) {
                log("network", "2")
                apiHit = false
                RingtonePlayer.stopRingtone()
                SocketManager.connectionDialog?.safeDismiss()
                SocketManager.chatRequestDialog?.safeDismiss()
            }
        }

        // External refresh requests reload only categories and the session, not the astrologer
        // list, because isNeeded is false.
        DashboardRefresher.registerDashboardRefresh {
            setupObservers(isNeeded = false)
        }
        // Runs on every setVariable; updateDeviceTokenApi sends a request only when a token or id
        // is missing or changed.
        updateDeviceTokenApi()
        freeChat()
        filterView()
    }

    /**
     * Wires the filter icon. The sheet gets labels for the current selections, and on apply the
     * labels are mapped back to keys, the badge is updated and the first page is reloaded with a
     * scroll to the top.
     */
    private fun filterView() {

        mBinding.container.toolbarLayout.ivFilter.setOnClickListener {

            // Maps stored keys to labels for preselection. Example: sortBy "pricelowtohigh" opens
            // the sheet with "Price: Low to High" selected; an unknown key preselects "".
            val sortOptions = mapOf(
                "priority" to "Priority",
                "ratinghightolow" to "Rating: High to Low",
                "experiencehightolow" to "Experience: High to Low",
                "pricehightolow" to "Price: High to Low",
                "pricelowtohigh" to "Price: Low to High"
            )
            initialSelections = mapOf(
                0 to if (sortBy.isNotEmpty()) listOf(sortOptions[sortBy] ?: "") else listOf(),
                1 to if (skill.isNotEmpty()) skill.split(", ") else listOf(),
                2 to if (language.isNotEmpty()) language.split(", ") else listOf()
            )

            // The !! on skills, languagesList and countriesList assumes the categories success
            // branch of setupObservers has already stored them in preferences. Within onApply, a
            // label missing from sortOptionsSingle turns sortBy into "", and clearing every choice
            // resets skill and language to "".
            val sheet = FilterBottomSheet(
                skills = getPref().skills!!,
                languages = getPref().languagesList!!,
                countries = getPref().countriesList!!,
                initialSelections = initialSelections, onApply = { selectionsMap ->
                    // 0: sort by
                    val sortOptionsSingle = mapOf(
                        "priority" to "Priority",
                        "Rating: High to Low" to "ratinghightolow",
                        "Experience: High to Low" to "experiencehightolow",
                        "Price: High to Low" to "pricehightolow",
                        "Price: Low to High" to "pricelowtohigh"
                    )
                    sortBy = selectionsMap[0]?.firstOrNull()?.let { sortOptionsSingle[it] } ?: ""

                    // 1: skills, joined into one string
                    skill = selectionsMap[1]?.joinToString(", ") ?: ""

                    // 2: languages
                    language = selectionsMap[2]?.joinToString(", ") ?: ""

                    // apply filters here
                    var countFilter = 0
                    if (skill.isNotEmpty()) countFilter++
                    if (language.isNotEmpty()) countFilter++
                    if (countFilter > 0) {
                        // The badge counts skill and language only; sort order is not counted.
                        // Example: one skill plus two languages shows "2", and a sort choice alone
                        // hides the badge.
                        mBinding.container.toolbarLayout.tvFilterBadge.text = countFilter.toString()
                        mBinding.container.toolbarLayout.tvFilterBadge.visibility = View.VISIBLE
                    } else {
                        mBinding.container.toolbarLayout.tvFilterBadge.visibility = View.GONE
                    }
                    setupObservers(
                        sort_by = sortBy,
                        skills = skill,
                        languages = language,
                        countrys = country,
                        fromRefresh = true
                    )
                }
            )
            // The hard cast to DashboardActivity means the filter only works when hosted by that
            // activity.
            sheet.show(
                (mActivity as DashboardActivity).supportFragmentManager, "FilterBottomSheet"
            )
        }
    }

    /**
     * Prompts logged-in users who have not used their free chat. Accepting opens the profile
     * picker; dismissing leaves the free-chat banner visible while the chat is still unused.
     * Guests, or a missing AppCompatActivity through the !!, get no dialog or a crash
     * respectively.
     */
    private fun freeChat() {
        val fragmentManager = (mActivity as? AppCompatActivity)?.supportFragmentManager
        getPref().userdata?.let { userData ->
            if (!userData.is_free_chat_used()) {
                val dialog = FirstChatDialog(onFreeChat = {
                    freeChatView()
                }, onDismissAction = {
                    if (!userData.is_free_chat_used()) {
                        mBinding.container.clFreeChat.visibility = View.VISIBLE
                    }
                })
                dialog.show(fragmentManager!!, "FirstChatDialog")
            }
        }
    }

    /**
     * Clears the stored kundli message first; getStartChatParams later reads that message for
     * kundli_id, so a previous choice does not carry into the free chat. The picker gets
     * Global.kundaliList and a FreeChatClickListener.
     */
    fun freeChatView() {
        getPref().clearKundliMessage(mActivity)
        SelectProfileBottomSheet.newInstance(
            null,
            Global.kundaliList,
            false,
            "Free Chat",
            isFreeChat = true, onClickDialogue = FreeChatClickListener()
        ).show(
            (mActivity as? AppCompatActivity)?.supportFragmentManager!!,
            "SelectProfileBottomSheet"
        )
    }

    /**
     * Shows the menu, search and filter icons, which the dashboard toolbar needs for the drawer
     * and filterView.
     */
    fun validateToolbar() {
        mBinding.container.toolbarLayout.constMenu.visible()
        mBinding.container.toolbarLayout.ivSearch.visible()
        mBinding.container.toolbarLayout.ivFilter.visible()

    }


    /**
     * Uses the system display density, not the activity's resources, and truncates the result.
     * Example: 10 at density 2.75 gives 27.5, which becomes 27.
     */
    fun Int.dpToPx(): Int {
        return (this * Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * Returns the tag of the first visible fragment in the manager's order, or null when none is
     * visible. Because setCurrentFragment hides all other fragments, this is normally the selected
     * tab.
     */
    @get:JvmName("currentFragmentTag") val currentFragmentTag get() = getCurrentFragmentTag()
    fun getCurrentFragmentTag(): String? {
        val fragmentManager = (mActivity as AppCompatActivity).supportFragmentManager
        for (fragment in fragmentManager.fragments) {
            if (fragment != null && fragment.isVisible) {
                return fragment.tag
            }
        }
        return null
    }

    /**
     * Installs the toolbar, drawer, free-chat and session-banner listeners, the socket dashboard
     * callback and the mCategoriesData observer that runs the session state machine.
     */
    fun setupNavigatorUI() {
        // Guests, detected by an empty token, are sent to login with the task cleared; logged-in
        // users open the wallet top-up with request code 100 so the activity can react to the
        // result.
        mBinding.container.toolbarLayout.walletBadgeLayout.setOnClickListener {
            if (getPref().userdata?.token.isNullOrEmpty()) {
                mActivity.startActivity(Intent(mActivity, LoginSignUpActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                })
            } else {
                mActivity.startActivityForResult(
                    Intent(mActivity, AddCashActivity::class.java), 100
                )
            }
        }
        // The version text and the update banner are refreshed each time the drawer opens. The
        // banner shows for any mismatch with android_version_name, including when app settings are
        // missing. Example: installed "1.2.0" against null shows it.
        mBinding.container.toolbarLayout.constMenu.setOnClickListener {
            mBinding.navSidemenu.txtVersion.text = "V" + getAppVersion(mActivity)
            mBinding.navSidemenu.clUpdateLayout.visibility =
                if (getAppVersion(mActivity) != getPref().appSetting?.android_version_name) View.VISIBLE else View.GONE
            mBinding.drawerLayout.openDrawer(GravityCompat.START)
        }

        // Closes the drawer before leaving, so returning to the app does not show it still open.
        mBinding.navSidemenu.btnUpdate.setOnClickListener {
            mBinding.drawerLayout.closeDrawer(GravityCompat.START)
            // Redirect to Play Store
            val appPackageName = "com.example.starchart"
            openWebUrl("https://play.google.com/store/apps/details?id=$appPackageName", mActivity)
        }

        mBinding.container.btnFreeChat.setOnClickListener {
            freeChatView()
        }

        // Sends "direct" and "1" to checkCurrentSession, then refreshes the session 300 ms later
        // rather than in the same pass, and clears the shared dialog flag so a new request dialog
        // may appear.
        mBinding.container.btnStart.setOnClickListener {
            Application.getInstance().checkCurrentSession(
                "direct", "1"
            )
            Handler(Looper.getMainLooper()).postDelayed({
                setupObservers(isNeeded = false)
            }, 300)
            SocketManager.isChatRequestDialogVisible = false
        }
        // Taps within 3000 ms of the previous accepted tap are ignored, measured on the monotonic
        // elapsedRealtime clock. Either branch ends by scheduling a session refresh 300 ms later.
        mBinding.container.cancelButton.setOnClickListener {
            // Debounce repeated taps
            if (SystemClock.elapsedRealtime() - reBouncing < 3000) {
                return@setOnClickListener
            }
            reBouncing = SystemClock.elapsedRealtime()
            // Status "2" means the session is running, so the button leaves it by emitting
            // end_chat with the room and ids from param and a 5000 ms acknowledgement timeout.
            if (status == "2") {
                val json = JSONObject()
                json.put("room", param?.optString("room"))
                json.put("user_id", param?.optString("user_id"))
                json.put("astro_id", param?.optString("astro_id"))
                json.put("user_name", session?.user_name ?: "")
                json.put("end_by", 0)
                json.put("token", getPref().userdata?.token ?: "")
                // When the server acknowledges end_chat, the callback starts feedbackRecordAudio
                // for the same room with the role "user".
                json.toString().let { jso ->
                    SocketManager.emitForEndChat("end_chat", jso, 5000) { args, ack ->
                        feedbackRecordAudio(param?.optString("room").toString(), "user")
                    }
                }
                Handler(Looper.getMainLooper()).postDelayed({
                    setupObservers(isNeeded = false)
                }, 300)
                SocketManager.isChatRequestDialogVisible = false
            } else {
                // For a pending or queued request, this stops the waiting countdown and withdraws
                // the request; sendEventCancel itself does nothing unless the stored user type is
                // "user".
                val timer3m = Timer3Min.getInstance()
                timer3m.cancelTimer()
                sendEventCancel(
                    getPref().userdata!!.user_id, getPref().astroDetail?._id ?: ""
                )
            }
            Handler(Looper.getMainLooper()).postDelayed({
                setupObservers(isNeeded = false)
            }, 300)
        }
        // Socket updates may arrive off the main thread, so the work is moved to the UI thread.
        // param is replaced only for request events, and the session is always re-read 300 ms
        // later.
        SocketManager.setOnDashboardUpdate { isFromRequest, _param, _from ->
            log("onDashboardUpdate", "from $_from")
            mActivity.runOnUiThread {
                if (isFromRequest) {
                    param = _param
                }
                Handler(Looper.getMainLooper()).postDelayed({
                    setupObservers(isNeeded = false)
                }, 300)
            }
        }
        // Central session state machine. A null session or an empty status is idle; status "2" is
        // a running session; "1" means the astrologer accepted; any other status shows the waiting
        // or queue countdown.
        mCategoriesData.observe(mBinding.lifecycleOwner!!) {
            it?.let {
                session = it.currentSession()
                log("current_session", "Session: " + Gson().toJson(session))

                val timer3m = Timer3Min.getInstance()
                mBinding.container.run {
                    val sessionStatus = session?.status
                    // Only this branch handles a live session; the else branch at the end handles
                    // idle and is the only place checkDeepLink runs.
                    if (session != null && (!sessionStatus.isNullOrEmpty())) {

                        // Pending deep-link targets are dropped while a session is live, so
                        // checkDeepLink cannot navigate away from it on a later idle refresh.
                        Global.value_astro_id = ""
                        Global.value_deep_link = ""
                        Global.screen_deep_link = ""
                        Global.type_deep_link = ""

                        connectedAstroLayout.visibility = View.VISIBLE
                        cancelButton.visibility = View.VISIBLE
                        // Example: action_type "video", is_queue() "1" and name "A" give the title
                        // "Video request in queue with A"; a non-queue chat gives "Chat session
                        // with A".
                        val chatType = when (session?.action_type) {
                            "audio" -> "Audio"
                            "video" -> "Video"
                            else -> "Chat"
                        }
                        tvChatTitle.text =
                            "$chatType${if (session?.is_queue() == "1") " request in queue with " else " session with "}${
                                session?.name()
                            }"
                        // Start is offered only once the session is running; before that, the
                        // second button cancels the request rather than leaving the session.
                        btnStart.visibility =
                            if (session?.status == "2") View.VISIBLE else View.GONE
                        btnStart.text = "Start\n$chatType"
                        cancelButton.text =
                            if (session?.status == "2") "Leave\n$chatType" else "Cancel\n$chatType"
                        cancelButton.visibility = View.VISIBLE
                        // Selected state is true for chat sessions, and btnStart takes the
                        // opposite, so the views can style chat and call sessions differently.
                        imageDetail.isSelected = session?.action_type == "chat"
                        connectedAstroLayout.isSelected = session?.action_type == "chat"
                        btnStart.isSelected = session?.action_type != "chat"

                        // Null status falls back to "0"; the copy is what the cancel button
                        // checks.
                        val statusInt = (session?.status ?: "0")
                        status = statusInt
                        actionType = session?.actionType().toString()

                        // The foreground activity, not mActivity, hosts the dialogs, so they
                        // appear on whatever screen the user is on.
                        val currentActivity =
                            Application.getInstance().currentActivity as? AppCompatActivity

                        // Without CallKit data, the banner is hidden and the countdown stopped,
                        // param is rebuilt from the session and stored astrologer details, and the
                        // dialog appears only on DashboardActivity and only when no other request
                        // dialog is flagged visible.
                        if (session?.status == "2") {
                            // Manual accept case
                            if (socketDataJsonFromCallKit?.user_id.isNullOrEmpty()) {
                                mBinding.container.connectedAstroLayout.visibility = View.GONE
                                timer3m.cancelTimer()

                                val json = JSONObject()
                                json.put("user_name", getPref().userdata?.name ?: "")
                                json.put("astro_name", getPref().astroDetail?.name ?: "")
                                json.put("astro_image", getPref().astroDetail?.profile ?: "")
                                json.put("room", session?.room ?: "")
                                json.put("time", session?.join_time ?: "")
                                json.put("server_time", session?.server_time ?: "")
                                json.put("action_type", session?.action_type ?: "chat")
                                json.put("astro_id", getPref().astroDetail?._id ?: "")
                                json.put("user_id", session?.user_id ?: "")
                                json.put("user_image", getPref().userdata?.image ?: "")

                                param = json
                                roomKey = param?.optString("room").toString()

                                // return@run leaves the whole container block, so nothing else in
                                // this observer pass runs when no activity is in the foreground.
                                if (currentActivity == null) return@run
                                // isChatRequestDialogVisible is shared through SocketManager. It
                                // is set before showing, and reset by the dismiss listener, by
                                // going offline, by the buttons and by the idle branch, so one
                                // stale true blocks every later dialog.
                                if (!SocketManager.isChatRequestDialogVisible) {
                                    if (currentActivity is DashboardActivity) {

                                        SocketManager.isChatRequestDialogVisible = true
                                        SocketManager.chatRequestDialog = ChatRequestDialogFragments().apply {
                                            arguments = Bundle().apply {
                                                putString("user_name", getPref().astroDetail?.name ?: "")
                                                putString("user_image_url", getPref().astroDetail?.profile ?: "")
                                                putString("action_type", session?.action_type ?: "chat")
                                                putString(
                                                    "msg", "Currently running a session..."
                                                )
                                                // A null join_time becomes "0", but any other
                                                // non-numeric string makes toLong throw
                                                // NumberFormatException inside the observer.
                                                putLong("time", (session?.join_time ?: "0").toLong())
                                                putLong(
                                                    "server_time", session?.server_time ?: 0L
                                                )
                                            }
                                        }

                                        // A running session gets ChatRequestDirectListener; the
                                        // status "1" branch below installs
                                        // ChatRequestStartListener instead, so each dialog reacts
                                        // for its own case.
                                        SocketManager.chatRequestDialog?.setChatRequestListener(
                                            ChatRequestDirectListener(this@DashboardViewModel)
                                        )
                                        currentActivity.runOnUiThread {
                                            SocketManager.chatRequestDialog?.show(
                                                currentActivity.supportFragmentManager,
                                                "ChatRequestDialog"
                                            )
                                            val socketDialog =
                                                SocketManager.chatRequestDialog?.getDialog()
                                            socketDialog?.setOnDismissListener {
                                                SocketManager.isChatRequestDialogVisible = false
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Accept from CallKit
                                if (actionFromCallKit == "accept") {
                                    // A CallKit accept of a chat that has already started rechecks
                                    // the session with "direct" and "2" at once if the socket is
                                    // connected; otherwise it waits for the connection.
                                    if (socketDataJsonFromCallKit?.notiType == "chat_started") {
                                        if (SocketManager.socket?.connected() == true) {
                                            Application.getInstance().checkCurrentSession(
                                                "direct", "2"
                                            )
                                        } else {
                                            Application.getInstance().initSocketConnection()
                                            // The callback unregisters itself before acting, so it
                                            // fires once even if the socket reconnects later.
                                            SocketManager.setOnConnectedCallback {
                                                SocketManager.setOnConnectedCallback(null)
                                                Application.getInstance().checkCurrentSession(
                                                    "direct", "3"
                                                )
                                            }
                                        }
                                        // Cleared inside the chat_started check, so an accept with
                                        // another notiType remains pending for later refreshes.
                                        actionFromCallKit = ""
                                    }
                                }
                            }
                        } else if (status == "1") {
                            // Chat/Call request case
                            timer3m.cancelTimer()

                            // The banner hides while the accept dialog takes over; the countdown
                            // was stopped just before because the astrologer has responded.
                            connectedAstroLayout.visibility = View.GONE
                            if (currentActivity == null) return@run
                            // The ringtone starts together with the dialog and is stopped by the
                            // CallKit branches, by going offline and by the idle branch.
                            if (socketDataJsonFromCallKit?.user_id.isNullOrEmpty()) {
                                if (!SocketManager.isChatRequestDialogVisible) {
                                    SocketManager.isChatRequestDialogVisible = true
                                    RingtonePlayer.playRingtone(currentActivity)
                                    // Example: action_type "video" produces "Astrologer Accepted
                                    // your Video Calling request"; any type other than chat or
                                    // video reads as Audio Calling.
                                    val action_type = when {
                                        session?.action_type == "chat" -> "Chat"
                                        session?.action_type == "video" -> "Video Calling"
                                        else -> "Audio Calling"
                                    }
                                    SocketManager.chatRequestDialog = ChatRequestDialogFragments().apply {
                                        arguments = Bundle().apply {
                                            putString("user_name", getPref().astroDetail?.name ?: "")
                                            putString("user_image_url", getPref().astroDetail?.profile ?: "")
                                            putString("action_type", session?.action_type ?: "chat")
                                            putString(
                                                "msg",
                                                "Astrologer Accepted your $action_type request\n"

                                            )
                                            putLong("time", (session?.join_time ?: "0").toLong())
                                            putLong("server_time", session?.server_time ?: 0L)
                                        }
                                    }
                                    SocketManager.chatRequestDialog?.setChatRequestListener(
                                        ChatRequestStartListener(this@DashboardViewModel)
                                    )
                                    currentActivity.runOnUiThread {
                                        SocketManager.chatRequestDialog?.show(
                                            currentActivity.supportFragmentManager,
                                            "ChatRequestDialog"
                                        )
                                        val socketDialog =
                                            SocketManager.chatRequestDialog?.getDialog()
                                        socketDialog?.setOnDismissListener {
                                            SocketManager.isChatRequestDialogVisible = false
                                        }
                                    }
                                }
                            } else {
                                // Accept or reject from CallKit
                                if (actionFromCallKit == "accept") {
                                    // A CallKit accept starts the chat directly through
                                    // start_astro_chat with getStartChatParams. session!! holds
                                    // because the outer check already confirmed a non-null
                                    // session.
                                    RingtonePlayer.stopRingtone()
                                    if (SocketManager.socket?.connected() == true) {
                                        Application.getInstance().checkCurrentSession(
                                            "start_astro_chat", getStartChatParams(session!!).toString()
                                        )
                                    } else {
                                        // When the socket is down, it is reconnected and
                                        // start_astro_chat is retried after a fixed 600 ms, with
                                        // no check that the connection has succeeded by then.
                                        Application.getInstance().initSocketConnection()
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            Application.getInstance().checkCurrentSession(
                                                "start_astro_chat",
                                                getStartChatParams(session!!).toString()
                                            )
                                        }, 600)
                                    }
                                    SocketManager.isChatRequestDialogVisible = false
                                } else if (actionFromCallKit == "reject") {
                                    RingtonePlayer.stopRingtone()
                                    val json = JSONObject()
                                    json.put("user_id", (session?.user_id))
                                    json.put("astro_id", (session?.astro_id))
                                    json.put("action_type", actionType)
                                    json.put("token", (getPref().userdata?.token))
                                    SocketManager.emit(
                                        "reject_chat_by_user", json.toString()
                                    )

                                    setupObservers(isNeeded = false)
                                    SocketManager.isChatRequestDialogVisible = false
                                }
                                // Cleared for any action value, so an unrecognised action is
                                // discarded rather than retried.
                                actionFromCallKit = ""
                            }
                        } else {
                            // Queue/waiting case
                            connectedAstroLayout.visibility = View.VISIBLE
                            // The cancel button stays available during the wait so the user can
                            // withdraw the request.
                            cancelButton.visibility = View.VISIBLE

                            // server_time and join_time are treated as seconds: their difference
                            // times 1000 gives the milliseconds already waited.
                            val serverTime = session?.server_time ?: 0L
                            val joinTime = (session?.join_time ?: "0").toLong()
                            val actualStartTime = (serverTime - joinTime) * 1000
                            // Queue waits use queue_waiting_time in minutes, and other waits use
                            // waiting_time in seconds with a default of 180, both clamped at zero.
                            // Example: server 1000 and join 940 give 60000 ms waited, so 180 s
                            // leaves 120000 ms and a 5-minute queue leaves 240000 ms.
                            val durationMillis = if (session?.is_queue() == "1") {
                                val queueTimeMin =
                                    (session?.queue_waiting_time ?: "0").toLongOrNull() ?: 0L
                                maxOf(
                                    0L, (queueTimeMin * 60 * 1000) - actualStartTime
                                )
                            } else {
                                val waitingSec = getPref().appSetting?.waiting_time ?: 180L
                                maxOf(
                                    0L, (waitingSec * 1000) - actualStartTime
                                )
                            }
                            // The remaining time is stored under the timer key and read back; a
                            // value of zero starts no timer and leaves the subtitle unchanged.
                            getPref().setLong(Timer3Min.PREF_KEY_TIMER_START, durationMillis)
                            if (getPref().getLong(Timer3Min.PREF_KEY_TIMER_START, 0) > 0) {
                                SocketManager.connectionDialog?.safeDismiss()
                                SocketManager.chatRequestDialog?.safeDismiss()
                                // Both socket dialogs are dismissed before counting. Example: a
                                // tick of 125000 ms shows "will start in ~2min 5sec", or "Please
                                // wait. ~2min 5sec" in a queue.
                                timer3m.startTimer(onTick = { time ->
                                    val timeInMinutes = time / 1000 / 60
                                    val remainingSeconds = time / 1000 % 60
                                    mBinding.container.tvChatSubtitle.text =
                                        "${if (session?.is_queue() == "1") "Please wait. ~" else "will start in ~"}${timeInMinutes}min ${remainingSeconds}sec"
                                }, onFinish = {
                                    val v = AppPreferencesHelper.getInstance()
                                    SocketManager.connectionDialog?.safeDismiss()
                                    SocketManager.chatRequestDialog?.safeDismiss()
                                    if (v.userdata?.user_type == "user") {
                                        // When the wait expires for a user account, the request is
                                        // withdrawn on the server and the banner hidden; the ids
                                        // come from the stored user and astrologer details, not
                                        // from the session.
                                        val json = JSONObject()
                                        json.put("user_id", v.userdata?.user_id)
                                        json.put("astro_id", v.astroDetail?._id)
                                        json.put("action_type", actionType)
                                        json.put("token", v.userdata?.token)
                                        SocketManager.emit(
                                            "reject_chat_by_user", json.toString()
                                        )
                                        mBinding.container.connectedAstroLayout.visibility =
                                            View.GONE
                                    }
                                })

                            }
                        }
                    } else {
                        // Only the idle state runs deferred deep links, so a link opened during a
                        // session waits until the session ends.
                        checkDeepLink()
                        timer3m.cancelTimer()

                        RingtonePlayer.stopRingtone()
                        connectedAstroLayout.visibility = View.GONE
                        cancelButton.visibility = View.VISIBLE
                        // Does nothing when no activity is in the foreground. Otherwise it resets
                        // the shared flag and drops the shared dialog reference so a later request
                        // can create a fresh one.
                        Application.getInstance().currentActivity?.runOnUiThread {
                            SocketManager.isChatRequestDialogVisible = false
                            SocketManager.chatRequestDialog?.dismiss()
                            SocketManager.chatRequestDialog = null
                        }
                        // If a dialog reference is still held, it is dismissed with
                        // dismissAllowingStateLoss, so a saved activity state does not abort the
                        // dismissal. Exceptions are ignored, and the finally block clears the
                        // shared state either way.
                        SocketManager.chatRequestDialog?.let {
                            Application.getInstance().currentActivity?.runOnUiThread {
                                try {
                                    it.dismissAllowingStateLoss()
                                    RingtonePlayer.stopRingtone()
                                } catch (e: Exception) {
                                    // Ignore exception
                                } finally {
                                    SocketManager.isChatRequestDialogVisible = false
                                    SocketManager.chatRequestDialog?.dismiss()
                                    SocketManager.chatRequestDialog = null
                                }
                            }
                        }
                    }
                }

            }

        }
    }

    /**
     * Builds the start_astro_chat payload from the stored astrologer details, the session ids and
     * the stored kundli message. JSONObject.put with a null value adds no key, so missing fields
     * are simply absent.
     */
    fun getStartChatParams(session: CurrentSession?): JSONObject {
        val json = JSONObject()
        json.put("astro_name", getPref().astroDetail?.name)
        json.put("astro_image", getPref().astroDetail?.profile)
        json.put("user_name", session?.user_name)
        json.put("room", session?.room)
        json.put("action_type", session?.action_type)
        json.put("astro_id", session?.astro_id)
        json.put("user_id", session?.user_id)
        json.put("kundli_id", getPref().getKundliMessage(mActivity)?.kundli_Id)
        json.put("user_image", session?.user_image_url)
        json.put("token", getPref().userdata?.token)
        return json
    }

    /**
     * Sends nothing unless the stored user type is "user". It uses the actionType field, so it
     * reflects whatever session the observer last saw.
     */
    @Throws(JSONException::class)
    fun sendEventCancel(userId1: String, astrologerId1: String) {
        if (getPref().userdata?.user_type == "user") {
            val json = JSONObject()
            json.put("user_id", userId1)
            json.put("astro_id", astrologerId1)
            json.put("action_type", actionType)
            json.put("token", AppPreferencesHelper.getInstance().userdata?.token)
            SocketManager.emit(
                "reject_chat_by_user", json.toString()
            )
        }
    }

    /**
     * Binds the view model into the side menu layout so its item views can call back here. A
     * profile tap also opens ProfileActivity or LoginSignUpActivity, depending on isLoginOrSignup.
     */
    fun setNavigationViewData() {
        mBinding.navSidemenu.setViewModelDashboard(this)
        mBinding.navSidemenu.clProfileView.setOnClickListener {
            if (mBinding.drawerLayout.isDrawerVisible(GravityCompat.START)) {
                mBinding.drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                mBinding.drawerLayout.openDrawer(GravityCompat.END)
            }

            mActivity.startActivity(
                if (getPref().isLoginOrSignup()) Intent(
                    mActivity, ProfileActivity::class.java
                ) else Intent(
                    mActivity, LoginSignUpActivity::class.java
                )
            )
        }
    }

    /**
     * Pairs each name with the icon at the same index; if sideMenuListIocn were shorter,
     * mapIndexed would throw IndexOutOfBoundsException.
     */
    private fun setSideMenuItems() {
        // Create MoreItem objects and add to list
        val moreItems = sideMenuListName.mapIndexed { index, name ->
            MoreItem(
                name = name,
                id = sideMenuListIocn[index],
                isNew = false
            )
        }

        // The adapter receives this view model, which is how its item clicks reach onClickItem.
        mBinding.navSidemenu.rvSidemenu.adapter = SideMenuAdapter(this)
        (mBinding.navSidemenu.rvSidemenu.adapter as SideMenuAdapter).submitList(moreItems)
    }

    /**
     * Adds or removes a bookmark. On success, bookmarkResult reports whether it was an add, and
     * the magic-of-the-day data is reloaded with isOpen false, so an open MagicOfTheDayDialog only
     * refreshes its bookmark state.
     */
    fun callAddBookMarkApi(bookmarkType: String, dataId: String, type: String) {
        val request = HashMap<String, Any>()
        request["bookmarkType"] = bookmarkType
        request["bookmark_data_id"] = dataId
        request["type"] = type

        getAddRemoveBookMark(baseRepository, request).observe(mBinding.lifecycleOwner!!) {
            it?.let {
                when (it.status) {
                    Status.LOADING -> {

                    }

                    Status.SUCCESS -> {
                        bookmarkResult.value = Pair(true, type == "add")  // success
                        setObserverMagicDay(false)
                    }

                    Status.ERROR -> {
                        bookmarkResult.value = Pair(false, false)
                        // Error routing: a JSON message is only logged, with the server message
                        // for BAD_REQUEST and the BaseResponse message otherwise. Plain text shows
                        // the no-internet popup or a toast from checkInvalidTokenError. Any
                        // exception, including the !! on a null message, falls to the catch, which
                        // repeats the plain-text handling with "" in place of null.
                        try {
                            if (isJSONValid(it.message!!)) {
                                val jsonObject =
                                    JSONObject(it.message) // Using the isJSONValid function

                                if (jsonObject.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                    AppLogger.e(
                                        "ERROR==> " + jsonObject.getString("message")
                                    )
                                } else {
                                    val errorResponse = it.data as? BaseResponse<*>
                                    AppLogger.e("ERROR==> " + errorResponse?.message)
                                }
                            } else {
                                if (checkInternetError(it.message)) {
                                    noInternetPopUp()
                                } else {
                                    toast(
                                        mActivity, checkInvalidTokenError(it.message)
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            if (checkInternetError(it.message ?: "")) {
                                noInternetPopUp()
                            } else {
                                toast(
                                    mActivity, checkInvalidTokenError(it.message ?: "")
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Items other than MoreItem are ignored. For menu items, the drawer is toggled first and then
     * the action is chosen by exact name, so renaming an entry in sideMenuListName without
     * updating this switch leaves it doing nothing.
     */
    fun onClickItem(data: Any) {
        when (data) {
            is MoreItem -> {
                if (mBinding.drawerLayout.isDrawerVisible(GravityCompat.START)) {
                    mBinding.drawerLayout.closeDrawer(GravityCompat.START)
                } else {
                    mBinding.drawerLayout.openDrawer(GravityCompat.END)
                }

                when (data.name) {
                    "Customer Support" -> callWebViewActivty(
                        "https://starchart.example/contact-us?mobile=true", "Customer Support"
                    )

                    "Privacy Policy" -> callWebViewActivty(
                        "https://starchart.example/privacy-policy?mobile=true", "Privacy Policy"
                    )

                    "Meditate" -> mActivity.startActivity(
                        Intent(
                            mActivity, MeditateActivity::class.java
                        )
                    )

                    "Astrology Blog" -> {
                        mActivity.startActivity(
                            Intent(
                                mActivity, WebPagesActivity::class.java
                            ).apply {
                                putExtra("PAGE_SLUG", "Astrology Blog")
                                putExtra(
                                    "URL",
                                    "https://starchart.example/blogs/category/astrology?mobile=true"
                                )
                            })
                    }

                    "Call & Chat History" -> mActivity.startActivity(
                        Intent(
                            mActivity, CallChatHistoryActivity::class.java
                        )
                    )

                    "Wallet transaction" -> mActivity.startActivity(
                        Intent(
                            mActivity, TransactionsActivity::class.java
                        )
                    )

                    "Share app" -> setObserverShareDetailDeepLInk(
                        AppConstants.DEEP_LINK_SHARE_APP,
                        "",
                        "Hey! If you like astrology, try the *StarChart* app.\uD83C\uDF1F\nYou can see your kundli details, daily predictions, love compatibility, and talk to expert astrologers.\uD83D\uDD2E\n*Get your First chat FREE.*\uD83D\uDCAB\n\nLink: "
                    )

                    "Rate app" -> {
                        // Tries the store app through the market scheme first; if no app handles
                        // it, the exception is caught and the store's web page opens instead.
                        try {
                            mActivity.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=${mActivity.packageName}")
                                )
                            )
                        } catch (anfe: Exception) {
                            mActivity.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW, Uri.parse(
                                        "https://play.google.com/store/apps/details?id=${mActivity.packageName}"
                                    )
                                )
                            )
                        }
                    }

                    "Delete Account" -> deleteAccountDialog()

                    "Logout" -> logoutDialog()

                    "Bookmark" -> mActivity.startActivity(
                        Intent(
                            mActivity, ActivityBookmark::class.java
                        )
                    )

                }

            }
        }
    }

    /**
     * Yes triggers the logout request and closes the dialog right away; clearing data and
     * navigating happen only when the request succeeds.
     */
    private fun logoutDialog() {
        val dialog = Dialog(mActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding1: DialogLogoutBinding =
            DialogLogoutBinding.inflate(LayoutInflater.from(mActivity))
        dialog.setContentView(binding1.root)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setTitle(null)
        binding1.btnYes.setOnClickListener {
            setObserveLogout()
            dialog.dismiss()
        }
        binding1.btnNo.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * WebPagesActivity receives the page title as PAGE_SLUG and the address as URL, the same
     * extras the Astrology Blog entry sets by hand.
     */
    fun callWebViewActivty(url: String, pageName: String) {
        mActivity.startActivity(
            Intent(
                mActivity, WebPagesActivity::class.java
            ).apply {
                putExtra("PAGE_SLUG", pageName)
                putExtra("URL", url)
            })
    }

    /**
     * The filter values come from the sortBy, skill, language and country fields, so callers must
     * set those before calling. Each call registers new observers on fresh LiveData tied to the
     * binding's lifecycle owner. A page that is not numeric makes toInt throw.
     */
    fun setupObservers(
        keyword: String? = "",
        sort_by: String? = "",
        skills: String? = "",
        languages: String? = "",
        countrys: String? = "",
        page: String? = "1",
        limit: String? = "10",
        isNeeded: Boolean? = true,
        fromRefresh: Boolean? = false,
        pagination: Boolean? = false,
        isClear: Boolean? = false, showLoader: Boolean? = false
    ) {
        log("setupObserversUser", "1")
        // Updated before the request, so isLastPage compares the server's totalPage with the page
        // actually requested.
        nextPage.value = (page ?: "1").toInt()
        val req = mutableMapOf(
            "chat_type" to getPref().serviceType,
            "keyword" to (keyword ?: ""),
            "sort_by" to sortBy,
            "skill" to skill,
            "language" to language,
            "country" to country,
            "page" to (page ?: "1"),
            "limit" to (limit ?: "10")
        )
        // isNeeded = false skips the astrologer list and only reloads categories and the session;
        // null (paging and pull-to-refresh pass it positionally) loads the list.
        if (isNeeded != false) {
            // The special sections (regional guides, hidden gems, global guides) load with the
            // first page, not with each further page.
            if (pagination != true) {
                // chat_type scopes the special sections to the current service; only a SUCCESS
                // response replaces mExtraAstroList.
                getSpecificAstro(baseRepository, hashMapOf("chat_type" to getPref().serviceType))
                    .observe(mBinding.lifecycleOwner!!) {
                        if (it?.status == Status.SUCCESS) {
                            mExtraAstroList.value =
                                (it.data as? BaseResponse<List<AstrologerprofileModel>>)?.data ?: emptyList()
                        }
                    }
            }
            getAstrologersList(baseRepository, req, pagination ?: false).observe(
                mBinding.lifecycleOwner!!
            ) {
                it?.let { resource ->
                    when (resource.status) {
                        Status.LOADING -> {}

                        Status.SUCCESS -> {
                            val response = resource.data as? BaseResponse<*>

                            response?.let {
                                val responseData =
                                    it.data as? List<AstrologerprofileModel>
                                val paginationData = it.pagination as? PaginationData

                                val totalPage: Int = paginationData?.totalPage ?: 1

                                // Example: requesting page "3" when totalPage is 3 marks the last
                                // page; page 2 of 3 does not. A missing pagination block counts as
                                // one page.
                                isLastPage.value = nextPage.value == totalPage

                                val astroList = responseData ?: emptyList()
                                log("astroListSize", astroList.size.toString())
                                // Paginated results are appended to the adapters of the fragments
                                // tagged FRAGMENT_CHAT and FRAGMENT_CALL, both FragmentChat, and
                                // their spinners are hidden. First pages go through
                                // mAstrologerListData instead.
                                if (pagination == true) {
                                    ((mActivity as DashboardActivity).supportFragmentManager.findFragmentByTag("FRAGMENT_CHAT") as? FragmentChat)?.let {
                                        it.mBinding?.mainProgress?.visibility = View.GONE
                                        (it.mBinding?.recAstroList?.adapter as? AstroMainAdapter)?.addData(
                                            astroList.toMutableList(),
                                            getPref().serviceType
                                        )
                                    }

                                    ((mActivity as DashboardActivity).supportFragmentManager.findFragmentByTag("FRAGMENT_CALL") as? FragmentChat)?.let {
                                        it.mBinding?.mainProgress?.visibility = View.GONE
                                        (it.mBinding?.recAstroList?.adapter as? AstroMainAdapter)?.addData(
                                            astroList.toMutableList(),
                                            getPref().serviceType
                                        )
                                    }
                                } else {
                                    // postValue delivers on the main thread later, and when
                                    // several values are posted before delivery, observers receive
                                    // only the last one.
                                    mAstrologerListData.postValue(astroList)
                                }
                                // Picks the first astrologer with any offer flag; null when none
                                // has one, which skips the offer sheet but still goes to the lobby
                                // event.
                                val offerAstro = astroList.firstOrNull { astro ->
                                    astro.is_1_rs_offer() == true || astro.is_first_chat_free() == true || astro.is_offer_20Percent() == true
                                }
                                try {
                                    // Global.isLobbyEventCall is set before the launch, so only
                                    // the first successful list load fires the lobby event. The
                                    // event runs on the IO dispatcher, and its failures are
                                    // ignored.
                                    if (!Global.isLobbyEventCall) {
                                        Global.isLobbyEventCall = true
                                        Coroutines.io { fireLobbyPopupEvent(offerAstro) }
                                    }
                                } catch (_: Exception) {
                                }
                                // The sheet appears at most while the flag is false. This class
                                // never sets it back, and other holders can reset it through
                                // offerPopUpOpen.
                                if (!isOfferPopUpOpen && offerAstro != null) {
                                    val is1RsOffer = offerAstro.is_1_rs_offer() == true
                                    val isFreeChat = offerAstro.is_first_chat_free() == true
                                    val is20PercentOffer = offerAstro.is_offer_20Percent() == true
                                    val offer20Price =
                                        (offerAstro.offer_20Percent_price?.let { price -> cleanPrice(price) } ?: "").toString()
                                    val is1RsOfferCharge =
                                        offerAstro.is_1_rs_offer_charge() ?: ""
                                    // Priority is 1 Rs offer, then free chat, then 20 percent.
                                    // Example: an astrologer with both the free-chat and 20
                                    // percent flags gets free_chat_time.
                                    val offerTime = when {
                                        is1RsOffer -> offerAstro.is_1_rs_offer_mint() ?: 0
                                        isFreeChat -> offerAstro.free_chat_time ?: 0
                                        is20PercentOffer -> offerAstro.offer_20Percent_minute ?: 0
                                        else -> 0
                                    }
                                    // Set before show so another list response arriving while the
                                    // sheet is opening does not open a second one.
                                    isOfferPopUpOpen = true // Set the flag
                                    OfferBottomSheet.newInstance(
                                        this,
                                        isFreeChat,
                                        is1RsOffer,
                                        is20PercentOffer,
                                        is1RsOfferCharge,
                                        offer20Price,
                                        offerTime
                                    ).apply {
                                        setOfferActionListener(
                                            OfferActionHandler(this@DashboardViewModel)
                                        )
                                    }.show(
                                        (mActivity as AppCompatActivity).supportFragmentManager,
                                        "OfferBottomSheet"
                                    )
                                }
                            }
                            // Filter and refresh reloads scroll every FragmentChat list to the top
                            // after 200 ms, so the new data has been bound first, and expand the
                            // app bar. The !! assumes each such fragment still has its binding.
                            if (fromRefresh == true) {
                                (mActivity as DashboardActivity).supportFragmentManager.fragments.forEach { fragment ->
                                    if (fragment is FragmentChat) {
                                        fragment.mBinding!!.recAstroList.postDelayed({
                                            fragment.mBinding!!.recAstroList.scrollToPosition(0)
                                        }, 200)
                                        fragment.mBinding!!.appBarLayout.setExpanded(true, true)
                                    }
                                }
                            }
                        }

                        Status.ERROR -> {
                            // An empty list clears stale results and any list spinner before the
                            // error is reported.
                            mAstrologerListData.postValue(emptyList())
                            try {
                                if (isJSONValid(it.message!!)) {
                                    val jsonObject =
                                        JSONObject(it.message) // Using the isJSONValid function

                                    if (jsonObject.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                        AppLogger.e("ERROR==> " + jsonObject.getString("message"))
                                    } else {
                                        val errorResponse = it.data as? BaseResponse<*>
                                        AppLogger.e("ERROR==> " + errorResponse?.message)
                                    }
                                } else {
                                    if (checkInternetError(it.message)) {
                                        noInternetPopUp()
                                    } else {
                                        toast(
                                            mActivity,
                                            checkInvalidTokenError(it.message)
                                        )
                                    }
                                }
                            } catch (e: Exception) {

                                if (checkInternetError(it.message ?: "")) {
                                    noInternetPopUp()
                                } else {
                                    toast(
                                        mActivity,
                                        checkInvalidTokenError(it.message ?: "")
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Second API call
        if (pagination != true) {
            // Paging skips this because categories and the session only need loading with the
            // first page.
            getCategoriesApi(baseRepository).observe(mBinding.lifecycleOwner!!) { response ->
                response?.let {
                    when (response.status) {
                        Status.SUCCESS -> {
                            val data = response.data as? BaseResponse<CategoriesModel>

                            data?.let {
                                // Posting runs the session observer in setupNavigatorUI on the
                                // main thread. The preference writes below give FilterBottomSheet
                                // its countries, languages and categaries names, with null names
                                // stored as "".
                                mCategoriesData.postValue(data.data)
                                // data.data!! throws when a successful response has no data body.
                                getPref().countriesList = data.data!!.countries
                                getPref().languagesList = data.data!!.languages?.map { item ->
                                    item.name ?: ""
                                }
                                getPref().skills = data.data!!.categaries?.map { item ->
                                    item.name ?: ""
                                }
                            }
                        }

                        Status.LOADING -> {

                        }

                        Status.ERROR -> {
                            try {
                                if (isJSONValid(response.message!!)) {
                                    val jsonObject =
                                        JSONObject(response.message) // Using the isJSONValid function

                                    if (jsonObject.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                        AppLogger.e("ERROR==> ${jsonObject.getString("message")}")
                                    } else {
                                        val errorResponse = response.data as? BaseResponse<*>
                                        AppLogger.e("ERROR==> ${errorResponse?.message}")
                                    }
                                } else {
                                    if (checkInternetError(response.message)) {
                                        noInternetPopUp()
                                    } else {
                                        toast(
                                            mActivity,
                                            checkInvalidTokenError(response.message)
                                        )
                                    }
                                }
                            } catch (e: Exception) {

                                if (checkInternetError(response.message ?: "")) {
                                    noInternetPopUp()
                                } else {
                                    toast(
                                        mActivity,
                                        checkInvalidTokenError(response.message ?: "")
                                    )
                                }
                            }
                            // On error, a placeholder model of false flags, empty lists and null
                            // is posted, so the session observer still runs and can move the
                            // screen to its idle state.
                            mCategoriesData.postValue(
                                CategoriesModel(
                                    false, false, false, emptyList(), emptyList(), null
                                )
                            )
                        }
                    }
                }
            }
        }
    }


    /**
     * Assigning the property also calls setObserverMagicDay with the same value, so writing true
     * loads the cards and opens the dialog; the JVM setter is named openMagicDay.
     */
    var observerMagicDay = false
        @JvmName("openMagicDay") set(isOpen) { field = isOpen; setObserverMagicDay(isOpen) }

    /**
     * Fetches today's cards and posts them. An already added MagicDialog only gets its bookmark
     * state updated; a new dialog opens only when isOpen is true and none exists. The dialog
     * receives mMagicOfTheDay, so it sees later card updates.
     */
    fun setObserverMagicDay(isOpen: Boolean) {
        magicOfTheDayApi(baseRepository).observe(mBinding.lifecycleOwner!!) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        val response = resource.data as? BaseResponse<MagicOfTheDayModel>
                        response?.let {
                            mMagicOfTheDay.postValue(it.data?.cards ?: emptyList())
                            // Outside DashboardActivity, the cards are still posted but no dialog
                            // is touched.
                            val activity = mActivity as? DashboardActivity ?: return@observe
                            val fm = activity.supportFragmentManager

                            // Check if MagicDialog already exists
                            val existing =
                                fm.findFragmentByTag("MagicDialog") as? MagicOfTheDayDialog

                            if (existing != null && existing.isAdded) {
                                // Dialog is already shown -> only update bookmark status
                                existing.updateBookmarkStatus(it.data?.bookmark ?: false)
                            } else {
                                // Dialog not opened yet -> open new if allowed
                                if (isOpen) {
                                    MagicOfTheDayDialog(
                                        mMagicOfTheDay,
                                        it.data?.mainTitle ?: "",
                                        it.data?.bookmark ?: false,
                                        it.data?.id ?: "",
                                        this@DashboardViewModel
                                    ).show(fm, "MagicDialog")
                                }
                            }
                        }
                    }

                    Status.ERROR -> {
                        try {
                            if (isJSONValid(resource.message!!)) {
                                val jsonObject =
                                    JSONObject(resource.message) // Using the isJSONValid function
                                if (jsonObject.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                    AppLogger.e("ERROR==> " + jsonObject.getString("message"))
                                } else {
                                    val errorResponse = resource.data as? BaseResponse<*>
                                    AppLogger.e("ERROR==> " + errorResponse?.message)
                                }
                            } else {
                                if (checkInternetError(resource.message)) {
                                    noInternetPopUp()
                                } else {
                                    toast(
                                        mActivity, checkInvalidTokenError(resource.message)
                                    )
                                }
                            }
                        } catch (e: Exception) {

                            if (checkInternetError(resource.message ?: "")) {
                                noInternetPopUp()
                            } else {
                                toast(
                                    mActivity, checkInvalidTokenError(resource.message ?: "")
                                )
                            }
                        }
                    }

                    Status.LOADING -> {}
                }
            }
        }
    }

    /**
     * Logs out a logged-in account. The !! on userdata throws for guests, and the type is
     * "astrologer" for any user type other than "user".
     */
    fun setObserveLogout() {
        val request = HashMap<String, Any?>()
        request["user_id"] = getPref().userdata!!._id
        request["language"] = getPref().language
        request["type"] = if (getPref().userdata?.user_type == "user") {
            "user"
        } else {
            "astrologer"
        }
        userLogoutApi(baseRepository, request).observe(mBinding.lifecycleOwner!!) {
            it?.let { resource ->
                when (resource.status) {
                    Status.LOADING -> {}
                    Status.SUCCESS -> {
                        if (resource.data != null) {


                            toast(
                                mActivity, "Logout successfully"
                            )

                            // Order on success: the login flag and all preferences are cleared
                            // first, then the socket heartbeat and connection are stopped if
                            // connected, then login opens and finishAffinity closes every activity
                            // of this task beneath it.
                            getPref().setLoginOrSignup(false)
                            getPref().clearAllPreferences()
                            if (SocketManager.socket?.connected() == true) {
                                Application.getInstance().stopSocketHeartbeat()
                                SocketManager.disconnect()
                            }
                            mActivity.startActivity(
                                Intent(
                                    mActivity,
                                    LoginSignUpActivity::class.java
                                )
                            )
                            mActivity.finishAffinity()
                        }
                    }

                    Status.ERROR -> {
                        try {
                            if (isJSONValid(resource.message!!)) {
                                val jsonObject =
                                    JSONObject(resource.message) // Using the isJSONValid function

                                if (jsonObject.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                    AppLogger.e("ERROR==> " + jsonObject.getString("message"))
                                } else {
                                    val errorResponse = resource.data as? BaseResponse<*>
                                    AppLogger.e("ERROR==> " + errorResponse?.message)
                                }
                            } else {
                                if (checkInternetError(resource.message)) {
                                    noInternetPopUp()
                                } else {
                                    toast(
                                        mActivity, checkInvalidTokenError(resource.message)
                                    )
                                }
                            }
                        } catch (e: Exception) {

                            if (checkInternetError(resource.message ?: "")) {
                                noInternetPopUp()
                            } else {
                                toast(
                                    mActivity, checkInvalidTokenError(resource.message ?: "")
                                )
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Hides every fragment and then shows the one already registered under the tag, or adds the
     * given instance under that tag. Tabs therefore keep their state, and when the tag exists the
     * passed instance is discarded. commit is asynchronous.
     */
    fun setCurrentFragment(fragment: Fragment, tag: String) {
        val activity = mActivity as DashboardActivity
        val fm = activity.supportFragmentManager
        val existing = fm.findFragmentByTag(tag)
        val ft = fm.beginTransaction()
        fm.fragments.forEach { ft.hide(it) }
        if (existing != null) {
            ft.show(existing)
        } else {
            ft.add(R.id.nav_fragment, fragment, tag)
        }
        ft.commit()
    }

    /**
     * Guests are sent to login with the task cleared, and the extras lambda is not applied.
     * Logged-in users start T with request code 100 after the extras are applied.
     */
    private inline fun <reified T : Activity> navigateOrLogin(
        noinline extras: (Intent) -> Unit = {}
    ) {
        if (getPref().userdata?.token.isNullOrEmpty()) {
            mActivity.startActivity(
                Intent(mActivity, LoginSignUpActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
        } else {
            mActivity.startActivityForResult(
                Intent(mActivity, T::class.java).apply(extras),
                100
            )
        }
    }

    /**
     * Each social icon opens its page through callSocialPages.
     */
    fun setClickListener() {
        mBinding.navSidemenu.apply {
            imgNavFacebook.setOnClickListener {
                callSocialPages("https://www.facebook.com/StarChartApp/")
            }

            imgNavTwitter.setOnClickListener {
                callSocialPages("https://x.com/starchartapp")
            }

            imgNavInstagram.setOnClickListener {
                callSocialPages("https://www.instagram.com/starchartapp/")
            }

            imgNavTelegram.setOnClickListener {
                callSocialPages("https://t.me/starchartapp")
            }

            imgNavWhatsapp.setOnClickListener {
                callSocialPages("https://www.whatsapp.com/channel/EXAMPLE_CHANNEL_ID")
            }

            imgNavYoutube.setOnClickListener {
                callSocialPages("https://www.youtube.com/@StarChartApp")
            }
        }
    }

    /**
     * Fires an ACTION_VIEW intent; if nothing on the device can handle the link, startActivity
     * throws ActivityNotFoundException, which is not caught here.
     */
    fun callSocialPages(page_link: String) {
        mActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(page_link)))
    }

    /**
     * Fetches the messaging token asynchronously. A failed task is silently skipped, the token is
     * stored before the callback runs, and any exception from storing or from the callback is
     * swallowed.
     */
    private fun firebaseSetUp(onTokenReceived: (String) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) return@addOnCompleteListener
            task.result?.let { token ->
                try {
                    // Local storage
                    AppPreferencesHelper.getInstance().setDeviceToken(token)
                    log("deviceToken", token)

                    // Callback for further action
                    onTokenReceived(token)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Runs once the token arrives. It sends an update when the stored token is empty or different,
     * or when the user data lacks a clevertap_id, appsflayer_id or user_gaid. firebaseSetUp has
     * already stored the new token before this callback runs.
     */
    fun updateDeviceTokenApi() {
        firebaseSetUp { token ->
            val deviceToken = AppPreferencesHelper.getInstance().getDeviceToken() ?: ""
            val shouldUpdate = deviceToken.isEmpty()
                    || deviceToken != token
                    || getPref().userdata?.clevertap_id.isNullOrEmpty()
                    || getPref().userdata?.appsflayer_id.isNullOrEmpty()
                    || getPref().userdata?.user_gaid.isNullOrEmpty()
            if (shouldUpdate) {
                // A GAID already saved on the user wins; otherwise gaId is used, which may still
                // be "" if the background lookup has not finished.
                val userGaid = if (getPref().userdata?.user_gaid.isNullOrEmpty()) {
                    gaId
                } else {
                    getPref().userdata?.user_gaid
                }
                val request = hashMapOf<String, Any>().apply {
                    put("user_id", getPref().userdata?.user_id ?: "")
                    put("device_id", token)
                    put("device_type", "Android")
                    // Fallback chain: the saved id, then the attribution id of the default
                    // instance, then "". The same pattern fills appsflayer_id from AppsFlyerLib.
                    put(
                        "clevertap_id",
                        getPref().userdata?.clevertap_id
                            ?: Application.getInstance()
                                .cleverTapDefaultInstance?.cleverTapAttributionIdentifier ?: ""
                    )
                    put(
                        "appsflayer_id",
                        (if (getPref().userdata?.appsflayer_id.isNullOrEmpty()) {
                            AppsFlyerLib.getInstance().getAppsFlyerUID(mActivity)
                        } else {
                            getPref().userdata?.appsflayer_id
                        }) ?: ""
                    )
                    put("user_gaid", userGaid ?: "")
                }

                // On success with a logged-in user, the token and any missing ids are copied from
                // the request into the user data, which is then assigned back so the preference
                // setter stores it.
                updateTokens(baseRepository, request).observe(mBinding.lifecycleOwner!!) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            if (getPref().isLogin() && getPref().userdata != null) {
                                getPref().userdata?.apply {
                                    if (token.isNotEmpty()) device_id = token
                                    if (token.isNotEmpty()) getPref().setDeviceToken(token)
                                    if (clevertap_id.isNullOrEmpty()) clevertap_id =
                                        request["clevertap_id"] as String
                                    if (appsflayer_id.isNullOrEmpty()) appsflayer_id =
                                        request["appsflayer_id"] as String
                                    if (user_gaid.isNullOrEmpty()) user_gaid = userGaid.toString()
                                    getPref().userdata = this
                                }
                            }
                        }

                        // Unlike the other handlers, errors here never toast; only the no-internet
                        // popup is shown, and other failures are at most logged.
                        Status.ERROR -> {
                            try {
                                if (isJSONValid(it.message!!)) {
                                    val jsonObject =
                                        JSONObject(it.message) // Using the isJSONValid function

                                    if (jsonObject.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                        AppLogger.e(
                                            "ERROR==> " + jsonObject.getString("message")
                                        )
                                    } else {
                                        val errorResponse = it.data as? BaseResponse<*>
                                        AppLogger.e("ERROR==> " + errorResponse?.message)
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
                        }

                        Status.LOADING -> {}
                    }
                }
            }
        }
    }

    fun updateTokenObserver(request: HashMap<String, String>) {

    }

    /**
     * Deletes the account using _id and user_type, which must exist because of the !!. On success
     * it toasts the server message, stops the socket if connected, clears all preferences,
     * restarts at the splash screen and closes the task's other activities.
     */
    fun setupObserveDeleteAccount() {
        val request = HashMap<String, Any?>()
        request["user_id"] = getPref().userdata!!._id
        request["user_type"] = getPref().userdata!!.user_type
        userDeleteAccount(baseRepository, request).observe(mBinding.lifecycleOwner!!) {
            it?.let { resource ->
                when (resource.status) {
                    Status.LOADING -> {}
                    Status.SUCCESS -> {
                        val response = resource.data as? BaseResponse<*>
                        response?.let { res ->
                            toast(
                                mActivity, res.message.toString()
                            )
                            val main = AppPreferencesHelper.getInstance()
                            if (SocketManager.socket?.connected() == true) {
                                Application.getInstance().stopSocketHeartbeat()
                                SocketManager.disconnect()
                            }
                            main.clearAllPreferences()
                            mActivity.startActivity(
                                Intent(
                                    mActivity,
                                    SplashActivity::class.java
                                )
                            )
                            mActivity.finishAffinity()
                        }
                    }

                    Status.ERROR -> {
                        try {
                            if (isJSONValid(resource.message!!)) {
                                val jsonObject =
                                    JSONObject(resource.message) // Using the isJSONValid function

                                if (jsonObject.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                    AppLogger.e(
                                        "ERROR==> " + jsonObject.getString("message")
                                    )
                                } else {
                                    val errorResponse = resource.data as? BaseResponse<*>
                                    AppLogger.e("ERROR==> " + errorResponse?.message)
                                }
                            } else {
                                if (checkInternetError(resource.message)) {
                                    noInternetPopUp()
                                } else {
                                    toast(
                                        mActivity,
                                        checkInvalidTokenError(resource.message)
                                    )
                                }
                            }
                        } catch (e: Exception) {

                            if (checkInternetError(resource.message ?: "")) {
                                noInternetPopUp()
                            } else {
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

    /**
     * Returns early while a delete dialog is already showing, so repeated taps do not stack
     * dialogs; otherwise a new dialog replaces the stored one.
     */
    fun deleteAccountDialog() {
        if (deleteDialog != null && deleteDialog!!.isShowing) {
            return
        }

        deleteDialog = Dialog(mActivity)
        val dialog = deleteDialog!!
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val binding = DialogDeleteAccountBinding.inflate(LayoutInflater.from(mActivity))
        dialog.setContentView(binding.root)

        dialog.window!!.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setTitle(null)

        binding.btnNo.setOnClickListener {
            deleteDialog!!.dismiss()
        }

        // The request starts and the dialog closes at once; the account data is cleared only when
        // the server confirms.
        binding.btnYes.setOnClickListener {
            setupObserveDeleteAccount()
            deleteDialog!!.dismiss()
        }

        dialog.show()
    }


    /**
     * Runs a pending deep link once: the screen value picks the target, and an astrologer id alone
     * opens that astrologer. All five Global fields are cleared at the end, whether or not
     * anything matched.
     */
    fun checkDeepLink() {

        log(
            "deeplink",
            "${Global.screen_deep_link} - ${Global.value_deep_link} - ${Global.type_deep_link}  -  ${Global.value_astro_id} - ${Global.action_deep_link}"
        )

        // The screen checks are separate if statements, but each compares against a different
        // constant, so at most one target opens.
        if (!Global.screen_deep_link.isNullOrEmpty()) {
            // Without an id, the meditation list opens directly; with an id, the details screen
            // opens through the login check with meditation_id set.
            if (Global.screen_deep_link == AppConstants.DEEP_LINK_MEDITATION) {
                if (Global.value_deep_link.isNullOrEmpty()) {
                    mActivity.startActivity(
                        Intent(
                            mActivity, MeditateActivity::class.java
                        )
                    )
                } else {
                    navigateOrLogin<ActivityMeditateDetails> { intent ->
                        intent.putExtra("meditation_id", Global.value_deep_link)
                    }
                }
            }

            if (Global.screen_deep_link == AppConstants.DEEP_LINK_WALLET) {
                // The default amount is "100" without a promo code and "0" with one.
                // A non-empty value_deep_link overrides it and must parse as a number. Example: no
                // value with promo "SAVE10" sends 0.0 plus promo_code "SAVE10", and value "250"
                // sends 250.0.
                val amount = if (Global.action_deep_link.isNullOrEmpty()) "100" else "0"
                val promoCode = Global.action_deep_link ?: ""

                navigateOrLogin<AddCashActivity> { intent ->

                    intent.putExtra(
                        "AMOUNT_TO_ADD",
                        (Global.value_deep_link?.ifEmpty { null } ?: amount).toDouble()
                    )

                    // The promo code is attached only when the link carries an action value,
                    // matching the "0" default amount used in that case.
                    if (!Global.action_deep_link.isNullOrEmpty()) {
                        intent.putExtra(
                            "promo_code", Global.action_deep_link ?: promoCode
                        )
                    }
                }
            }
            // Request code 300 lets the activity tell this result apart from the wallet's request
            // code 100.
            if (Global.screen_deep_link == AppConstants.DEEP_LINK_KUNDLI_MATCHING) {
                mActivity.startActivityForResult(
                    Intent(
                        mActivity, KundliMatchingActivity::class.java
                    ),
                    300
                )
            }
            // An astrologer-details link without an id does nothing.
            if (Global.screen_deep_link == AppConstants.DEEP_LINK_ASTRO_DETAILS) {
                if (!Global.value_deep_link.isNullOrEmpty()) {
                    mActivity.startActivity(
                        Intent(
                            mActivity, AstrologerDetailActivity::class.java
                        ).apply {
                            putExtra("AstroId", Global.value_deep_link)
                            putExtra("is_offer_20Percent", false)
                        })
                }
            }
            // With neither id nor action, a new kundli is started; otherwise viewKundli receives
            // both, with null values passed as "".
            if (Global.screen_deep_link == AppConstants.DEEP_LINK_KUNDLI_DETAILS) {
                if (Global.value_deep_link.isNullOrEmpty() && Global.action_deep_link.isNullOrEmpty()) {
                    mActivity.startActivityForResult(
                        Intent(
                            mActivity, FreeKundliActivity::class.java
                        ),
                        300
                    )
                } else {
                    log(
                        "viewKundli",
                        "${Global.value_deep_link} ${Global.action_deep_link}"
                    )
                    viewKundli(Global.value_deep_link ?: "", Global.action_deep_link ?: "")

                }
            }

            if (Global.screen_deep_link == AppConstants.DEEP_LINK_DASHBOARD) {
                // reportTab is set before the tab switch, so the report screen can read the
                // requested sub-tab through getReportTab.
                reportTab = Global.action_deep_link ?: ""
                if (Global.value_deep_link == "call") {
                    openCallFromOffer()
                } else if (Global.value_deep_link == "report") {
                    openReportFromOffer()
                } else if (Global.value_deep_link == "learn") {
                    // The learn tab is shown directly through setCurrentFragment, without changing
                    // the bottom navigation selection.
                    setCurrentFragment(com.jaltetra.ui.screens.dashboard.learn_fragment.FragmentLearn(), "FRAGMENT_LEARN")
                }
            }
        } else if (!Global.value_astro_id.isNullOrEmpty()) {
            // Used only when no screen target is set; the offer price flag is always false on this
            // path.
            mActivity.startActivity(
                Intent(
                    mActivity, AstrologerDetailActivity::class.java
                ).apply {
                    putExtra("AstroId", Global.value_astro_id)
                    putExtra("is_offer_20Percent", false)
                })
        }

        Global.value_astro_id = ""
        Global.value_deep_link = ""
        Global.action_deep_link = ""
        Global.screen_deep_link = ""
        Global.type_deep_link = ""
    }

    /**
     * Stored service preferences are cleared and "call" saved before the tab switch, so the
     * selection handler sees the new service type.
     */
    fun openCallFromOffer() {
        getPref().clearServicePreferences()
        getPref().saveServiceType("call")
        // Setting selectedItemId runs the bottom navigation's selection listener just as a tap
        // would.
        mBinding.container.bottomNavigationView.selectedItemId = R.id.nav_call
    }

    /**
     * Switches only the tab; unlike the call and chat variants, the stored service type is left as
     * it is.
     */
    fun openReportFromOffer() {
        mBinding.container.bottomNavigationView.selectedItemId = R.id.nav_report
    }

    /**
     * Same sequence as openCallFromOffer but for chat: the service preferences are reset, "chat"
     * is saved, then the chat tab is selected.
     */
    fun openChatFromOffer() {
        getPref().clearServicePreferences()
        getPref().saveServiceType("chat")
        mBinding.container.bottomNavigationView.selectedItemId = R.id.nav_chat
    }
}
