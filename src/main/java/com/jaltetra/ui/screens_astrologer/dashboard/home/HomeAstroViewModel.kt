/*
 * Drives the astrologer's home screen. It wires the availability switches, a banner carousel and a
 * grid of shortcut tiles onto the fragment binding. It fetches home data and uses the returned
 * session to update controls that live in the parent dashboard binding. setVariable must run
 * first, after activityNavigator and parentModel are set, because it fills the lateinit binding
 * and activity that every later call dereferences. Each home fetch (setupObservers) reads the
 * session status. It then shows or hides the session controls, starts or stops a waiting
 * countdown, and may start, reject or request a session over SocketManager. Mutable state shared
 * across these paths includes currentSession/session, status, the countdown timer and the banner
 * auto-scroll handler.
 */
package com.jaltetra.ui.screens_astrologer.dashboard.home

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.gson.Gson
import com.jaltetra.R
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.apiclient.getAstroHomeScreenApi
import com.jaltetra.apiclient.getAstroHomeScreenUpdateApi
import com.jaltetra.app.Application
import com.jaltetra.databinding.FragmentHomeAstroBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.model.BannerData
import com.jaltetra.model.CurrentSession
import com.jaltetra.model.MoreItem
import com.jaltetra.model.PredefinedMsg
import com.jaltetra.ui.adapter.BannersListAdapter
import com.jaltetra.ui.adapter.HomeContainerAdapter
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.screens.bookmark.ActivityBookmark
import com.jaltetra.ui.screens.video_chat.VideoChatActivity
import com.jaltetra.ui.screens_astrologer.ChatRequestDialogFragments
import com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroActivity
import com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroViewModel
import com.jaltetra.ui.screens_astrologer.help_support.ActivityHelpAndSupport
import com.jaltetra.ui.screens_astrologer.history.ActivityHistory
import com.jaltetra.ui.screens_astrologer.lifetime_earning.ActivityLifetimeEarning
import com.jaltetra.ui.screens_astrologer.pre_defined_message.PreDefinedMessagesActivity
import com.jaltetra.ui.screens_astrologer.profile.AstrologerProfileActivity
import com.jaltetra.ui.screens_astrologer.review.ActivityReview
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.NetworkLiveData
import com.jaltetra.utils.RingtonePlayer
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.log
import com.jaltetra.utils.openWebUrl
import com.jaltetra.utils.toast
import org.json.JSONObject

/**
 * The repository is handed to the base class and also passed to both home API calls, whose error
 * paths call its callback to hide progress.
 */
class HomeAstroViewModel(private val baseRepository: BaseRepository) : BaseViewModel(baseRepository) {

    /**
     * Stays null until setBanner runs, so a banner list that arrives earlier is dropped by the
     * safe call in setBannerImage.
     */
    var bannerAdapter: BannersListAdapter? = null
    /**
     * The handler and runnable exist only while auto-scroll is running; stopBannerAutoScroll nulls
     * both, which also tells the scheduling code there is nothing to repost on.
     */
    private var bannerAutoScrollHandler: Handler? = null
    private var bannerAutoScrollRunnable: Runnable? = null
    /**
     * Added to the binding's lifecycle each time auto-scroll starts; a repeat add of the same
     * observer object is ignored by the lifecycle registry. On ON_DESTROY it detaches itself and
     * stops the handler, so no delayed scroll runs against a destroyed view.
     */
    private val bannerLifecycleObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.lifecycle.removeObserver(this)
                stopBannerAutoScroll()
            }
        }
    }

    /**
     * Assigned only in setVariable; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentHomeAstroBinding
    /**
     * Must be set before setVariable and before any fetch result arrives, since both dereference
     * it with !! to reach the dashboard container views.
     */
    var parentModel: DashboardAstroViewModel? = null
    lateinit var mActivity: Activity
    /**
     * Filled from each successful home fetch; while it is null the Quick Replies tile does
     * nothing.
     */
    var predefinedMsgs: List<PredefinedMsg>? = null
    /**
     * Within this class it is written only in the status "2" branch of setupObservers, and the
     * leave button acts only when it equals "2".
     */
    var status = ""
    /**
     * Display word derived from session.action_type, used to build the session button and title
     * labels.
     */
    var actionType = ""
    /**
     * Mirrors the latest server value and may become null again; session below keeps the last
     * non-empty one instead.
     */
    var currentSession: CurrentSession? = null
    var param: JSONObject? = null
    var roomKey = ""
    /**
     * Holds the running waiting countdown so stopTimer can cancel it before a new one starts or
     * when the session state changes.
     */
    var timer: CountDownTimer? = null

    /**
     * Starts as an empty instance and is replaced only when the server returns a session with a
     * non-empty status.
     */
    var session: CurrentSession = CurrentSession()

    /**
     * These strings are both tile labels and the keys matched in onClickItem, so renaming one here
     * without changing the matching case there silently disables that tile.
     */
    var containerListName: ArrayList<String> = arrayListOf(
        "Call Details",
        "Chat Details",
        "Quick Replies",
        "Support",
        "Overall Earnings",
        "Transactions",
        "My Reviews",
        "Profile",
    )

    /**
     * Paired with containerListName by index; if this list were shorter, setHomeContainerItems
     * would throw IndexOutOfBoundsException.
     */
    var containerListIocn: ArrayList<Int> = arrayListOf(
        R.drawable.ic_call_detail_icon,
        R.drawable.ic_chat_detail_icon,
        R.drawable.ic_pre_define_mess_icon,
        R.drawable.ic_support_icon,
        R.drawable.ic_overall_earing_icon,
        R.drawable.ic_waitinglist_icon,
        R.drawable.ic_my_review_icon,
        R.drawable.ic_astro_profile_icon,
    )

    /**
     * Binds click handlers and adapters once per view; also captures activityNavigator with !!, so
     * it throws if no activity has been attached yet.
     */
    fun setVariable(mBinding: FragmentHomeAstroBinding) {
        this.mBinding = mBinding
        this.mActivity = activityNavigator!!

        // Clears SocketManager's chat-request-dialog visibility flag each time the screen is
        // bound.
        SocketManager.setChatRequestDialogVisible(false)
        // A socket connection is started only when a stored user with a user_id exists.
        var userdata = pref.userdata
        if (userdata != null && userdata.user_id != null) {
            Application.getInstance().initSocketConnection()
        }
        // The tile grid and banner adapter are created here, before any fetch result can call
        // setBannerImage.
        setHomeContainerItems()
        setBanner()
        // Every switch sends the state of all four switches, not only the one tapped, so the
        // server always receives a full snapshot. CompoundButton toggles before the click listener
        // runs, so isChecked already holds the new value; values go as "true"/"false" strings and
        // language is fixed to "en".
        mBinding.switchVideo.setOnClickListener {
            val map = HashMap<String, Any>()
            map["video"] = mBinding.switchVideo.isChecked.toString()
            map["audio"] = mBinding.switchAudio.isChecked.toString()
            map["chat"] = mBinding.switchChat.isChecked.toString()
            map["waiting"] = mBinding.switchWaiting.isChecked.toString()
            map["language"] = "en"
            setupUpdateObservers(map)
        }
        mBinding.switchAudio.setOnClickListener {
            val map = HashMap<String, Any>()
            map["video"] = mBinding.switchVideo.isChecked.toString()
            map["audio"] = mBinding.switchAudio.isChecked.toString()
            map["chat"] = mBinding.switchChat.isChecked.toString()
            map["waiting"] = mBinding.switchWaiting.isChecked.toString()
            map["language"] = "en"
            setupUpdateObservers(map)
        }
        mBinding.switchChat.setOnClickListener {
            val map = HashMap<String, Any>()
            map["video"] = mBinding.switchVideo.isChecked.toString()
            map["audio"] = mBinding.switchAudio.isChecked.toString()
            map["chat"] = mBinding.switchChat.isChecked.toString()
            map["waiting"] = mBinding.switchWaiting.isChecked.toString()
            map["language"] = "en"
            setupUpdateObservers(map)
        }
        // Same request as the other three switches; only the trigger differs.
        mBinding.switchWaiting.setOnClickListener {
            val map = HashMap<String, Any>()
            map["video"] = mBinding.switchVideo.isChecked.toString()
            map["audio"] = mBinding.switchAudio.isChecked.toString()
            map["chat"] = mBinding.switchChat.isChecked.toString()
            map["waiting"] = mBinding.switchWaiting.isChecked.toString()
            map["language"] = "en"
            setupUpdateObservers(map)
        }
        // The spinner is dismissed at once instead of waiting for the fetch. The home data and the
        // parent profile are reloaded, then the dashboard reloads whichever bottom-navigation item
        // is selected; the 5 passed to setupObservers only appears in its log line.
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            mBinding.swipeRefreshLayout.isRefreshing = false
            setupObservers(5)

            parentModel?.setUpProfileObserve()
            (mActivity as DashboardAstroActivity).loadFragment(parentModel?.mBinding!!.container.bottomNavigationView.selectedItemId)
        }

        // Taps closer than 800 ms to the previous accepted tap are ignored, using reBouncing from
        // the base class; a tap at 10,000 ms followed by one at 10,500 ms keeps only the first.
        parentModel!!.mBinding.container.btnStart.setOnClickListener {
            if (SystemClock.elapsedRealtime() - reBouncing < 800) {
                return@setOnClickListener
            }
            reBouncing = SystemClock.elapsedRealtime()
            val notificationManager =
                mActivity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Any posted notification with id 1001 is removed before the start request is sent.
            notificationManager.cancel(1001)
            // The cached network value is trusted only when it is true; otherwise a direct
            // availability check decides, and the tap aborts with a toast only if that check also
            // fails.
            if (networkLiveData.value != true) {
                if (!NetworkLiveData.isNetworkAvailable(mActivity)) {
                    mActivity.toast("No Internet connection.")
                    return@setOnClickListener
                }
            }
            // With a live socket the session check runs at once; otherwise the socket is started
            // and the check waits for the connect callback.
            if (SocketManager.socket?.connected() == true) {
                Application.getInstance().checkCurrentSession("direct", "8")

            } else {
                Application.getInstance().initSocketConnection()
                SocketManager.setOnConnectedCallback {
                    // The one-shot callback clears itself first, so a later reconnect does not
                    // repeat the session check.
                    SocketManager.setOnConnectedCallback(null)
                    Application.getInstance().checkCurrentSession("direct", "9")

                }
            }

        }
        // Leave button. It uses the same 800 ms debounce and network gate as the start button,
        // then acts only when a session exists and status is "2".
        parentModel!!.mBinding.container.constraintLayout.setOnClickListener {
            if (SystemClock.elapsedRealtime() - reBouncing < 800) {
                return@setOnClickListener
            }
            reBouncing = SystemClock.elapsedRealtime()
            val notificationManager =
                mActivity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(1001)
            if (networkLiveData.value != true) {
                if (!NetworkLiveData.isNetworkAvailable(mActivity)) {
                    mActivity.toast("No Internet connection.")
                    return@setOnClickListener
                }
            }
            currentSession?.let {
                // This return leaves the whole click listener, not only the let block.
                if (status != "2") return@setOnClickListener
                val param = JSONObject()
                param.put("room", it.room)
                param.put("user_id", it.user_id)
                param.put("astro_id", it.astro_id)
                param.put("user_name", it.user_name)
                // The leave button sends end_by 1, while the countdown path in leaveChat sends
                // end_by 0; otherwise both payloads carry the same fields.
                param.put("end_by", 1)
                param.put("token", AppPreferencesHelper.getInstance().userdata?.token)
                // end_chat is emitted with a 5000 timeout, and its callback starts
                // feedbackRecordAudio for the room as "astro", with an empty room when the session
                // has none.
                SocketManager.emitForEndChat("end_chat", param.toString(), 5000) { _, _ ->
                    feedbackRecordAudio(it.room ?: "", "astro")
                }
            }
        }
    }

    /**
     * A horizontal list plus PagerSnapHelper makes the banners page one at a time, which is what
     * the index-based auto-scroll relies on.
     */
    private fun setBanner() {
        mBinding.bannerCard.layoutManager =
            LinearLayoutManager(mBinding.bannerCard.context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.bannerCard.setHasFixedSize(true)
        PagerSnapHelper().attachToRecyclerView(mBinding.bannerCard)

        // Banner taps open the banner's url in a web view titled "Banner"; banners with no url do
        // nothing.
        bannerAdapter = BannersListAdapter(
            this,
            {
                it.url?.let { it1 -> openWebUrl(it1, mActivity, "Banner") }
            }
        )

        mBinding.bannerCard.adapter = bannerAdapter
    }

    /**
     * Builds one MoreItem per name with the icon at the same index and the remaining flags false,
     * then submits the list to a fresh adapter.
     */
    private fun setHomeContainerItems() {
        var moreTab = ArrayList<MoreItem>()
        containerListName.forEachIndexed { index, tabName ->
            val data =
                MoreItem(tabName, containerListIocn[index], null, false, false, false)
            moreTab.add(data)
        }
        mBinding.recViewContainer.adapter = HomeContainerAdapter(this)
        (mBinding.recViewContainer.adapter as HomeContainerAdapter).submitList(moreTab)
    }

    /**
     * Routes a tile tap by its name string; anything that is not a MoreItem, or whose name matches
     * no case, is ignored.
     */
    fun onClickItem(data: Any) {
        when (data) {
            is MoreItem -> {
                when (data.name) {

                    "Profile" -> {
                        mActivity.startActivity(
                            Intent(
                                mActivity, AstrologerProfileActivity::class.java
                            )
                        )
                    }
                    "Bookmark" -> mActivity.startActivity(
                        Intent(
                            mActivity, ActivityBookmark::class.java
                        )
                    )

                    "Transactions" -> mActivity.startActivity(
                        Intent(
                            mActivity, ActivityHistory::class.java
                        )
                    )
                    "Chat Details" -> {
                        // The type check guards the cast, so when another activity hosts this
                        // screen the chat and call tiles do nothing.
                        when (mActivity) {
                            is DashboardAstroActivity -> {
                                (mActivity as DashboardAstroActivity).openChatTab(R.id.nav_chat)
                            }
                        }
                    }

                    "Call Details" -> {
                        when (mActivity) {
                            is DashboardAstroActivity -> {
                                (mActivity as DashboardAstroActivity).openChatTab(R.id.nav_call)
                            }
                        }
                    }

                    "My Reviews" -> mActivity.startActivity(
                        Intent(
                            mActivity, ActivityReview::class.java
                        )
                    )

                    "Support" -> mActivity.startActivity(
                        Intent(
                            mActivity, ActivityHelpAndSupport::class.java
                        )
                    )

                    "Overall Earnings" -> mActivity.startActivity(
                        Intent(
                            mActivity, ActivityLifetimeEarning::class.java
                        )
                    )
                    "Quick Replies" -> {
                        // Returns before building an intent when no home data has loaded yet.
                        if (predefinedMsgs == null) return
                        val intent = Intent(mActivity, PreDefinedMessagesActivity::class.java)
                        // The messages are copied into an ArrayList because
                        // putParcelableArrayListExtra accepts only that type.
                        intent.putParcelableArrayListExtra(
                            "quick_reply", ArrayList(predefinedMsgs!!)
                        )
                        mActivity.startActivity(intent)
                    }

                }
            }
        }
    }

    /**
     * Closes the incoming chat-request dialog on whatever activity is currently in front. It works
     * only when that activity is an AppCompatActivity. The dialog is found by its fragment tag,
     * falling back to the instance SocketManager holds, and is dismissed on the UI thread.
     */
    private fun dismissChatRequestDialog() {
        val currentActivity = Application.getInstance().getCurrentActivity()

        if (currentActivity !is AppCompatActivity) {
            return
        }

        val activity = currentActivity

        // Get dialog from fragment manager, falling back to SocketManager
        var dialogFragment: ChatRequestDialogFragments? =
            activity.supportFragmentManager.findFragmentByTag("ChatRequestDialog")
                    as? ChatRequestDialogFragments

        if (dialogFragment == null) {
            dialogFragment = SocketManager.getChatRequestDialog()
        }

        dialogFragment?.let { fragment ->
            activity.runOnUiThread {
                try {
                    if (fragment.dialog?.isShowing == true) {
                        fragment.dismissAllowingStateLoss()
                        fragment.dismiss()
                    }
                    // The ringtone is stopped even when the dialog was not showing.
                    RingtonePlayer.stopRingtone("5")
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Always clear SocketManager regardless of dismiss() result or exception
                    SocketManager.setChatRequestDialogVisible(false)
                    SocketManager.setChatRequestDialog(null)
                }
            }
        }
    }


    /**
     * Fetches home data and applies it. type is used only in the log line. Every call observes a
     * new LiveData through the binding's lifecycleOwner, which must already be set or the !!
     * throws.
     */
    fun setupObservers(type: Int) {
        log("setupObserversAstro", "from ${type}")
        getAstroHomeScreenApi(baseRepository).observe(mBinding.lifecycleOwner!!) {
            when (it.status) {

                Status.SUCCESS -> {
                    it.data?.let { it1 ->
                        it1.data?.let { data ->

                            mBinding.parent.visibility = View.VISIBLE

                            // Banners and the switch states are applied before the session checks,
                            // so they refresh even when the method returns early for lack of a
                            // session.
                            setBannerImage(data.banner_data)
                            // A null flag from the server shows the switch as off.
                            mBinding.switchVideo.isChecked = data.video ?: false
                            mBinding.switchAudio.isChecked = data.audio ?: false
                            mBinding.switchChat.isChecked = data.chat ?: false
                            mBinding.switchWaiting.isChecked = data.waiting_list ?: false
                            mBinding.txtTodayEaring.text = data.todayEarning()
                            mBinding.txtTotalEaring.text = data.totalEarning()
                            mBinding.txtRating.text = data.ratingValue()
                            predefinedMsgs = data.predefined_msgs
                            currentSession = data.current_session
                            // Video, audio and chat switches are locked while the session has any
                            // status; the waiting switch stays enabled.
                            mBinding.switchVideo.isEnabled =
                                data.current_session?.status.isNullOrEmpty()
                            mBinding.switchAudio.isEnabled =
                                data.current_session?.status.isNullOrEmpty()
                            mBinding.switchChat.isEnabled =
                                data.current_session?.status.isNullOrEmpty()

                            // The no-session case covers three inputs: a null session, one equal
                            // to a new CurrentSession(), or one with an empty status. In each case
                            // the parent's session layouts are hidden, any request dialog,
                            // countdown and ringtone are stopped, and the rest of the handler is
                            // skipped.
                            if (data.current_session == null || data.current_session == CurrentSession() || data.current_session!!.status.isNullOrEmpty()) {
                                parentModel!!.mBinding.container.connectedAstroLayout.visibility = View.GONE
                                parentModel!!.mBinding.container.timerCount.visibility = View.GONE
                                dismissChatRequestDialog()
                                stopTimer()
                                RingtonePlayer.stopRingtone("1")
                                return@observe
                            } else {
                                // Kept separately so the status branches below work on a non-null
                                // copy.
                                session = data.current_session!!
                                log("current_session", "Session: ${Gson().toJson(session)}")
                            }
                            // The status handling below runs only while the front activity is an
                            // AppCompatActivity; otherwise this result is applied only up to this
                            // point.
                            val activity = Application.getInstance().getCurrentActivity()

                            // Only proceed if activity is accessible
                            if (activity !is AppCompatActivity) {
                                return@observe
                            }
                            parentModel!!.let {
                                val container = it.mBinding.container

                                // Unknown or null action types display as "Chat".
                                actionType = when (session.action_type) {
                                    "chat" -> "Chat"
                                    "audio" -> "Audio"
                                    "video" -> "Video"
                                    else -> "Chat"
                                }

                                // Status "2" shows the connected layout and the start button, "1"
                                // shows only the countdown, and "0" or any other value hides all
                                // three.
                                container.connectedAstroLayout.visibility =
                                    if (session.status == "2") View.VISIBLE else View.GONE
                                container.btnStart.visibility =
                                    if (session.status == "2") View.VISIBLE else View.GONE
                                container.timerCount.visibility =
                                    if (session.status == "1") View.VISIBLE else View.GONE

                                // Handle different status cases
                                if (session.status == "0") {
                                    // Status "0": the countdown is stopped. If the dashboard holds
                                    // CallKit data with a user_id, the stored accept or reject
                                    // action is replayed over the socket, connecting first when
                                    // needed. Otherwise a "request" session check is issued.
                                    stopTimer()

                                    if (parentModel?.socketDataJsonFromCallKit != null && !parentModel?.socketDataJsonFromCallKit?.user_id.isNullOrEmpty()) {
                                        if (parentModel?.actionFromCallKit == "accept") {
                                            RingtonePlayer.stopRingtone("2")
                                            if (SocketManager.socket?.connected() == true) {
                                                Application.getInstance()
                                                    .checkCurrentSession("start_astro_chat", "")
                                            } else {
                                                Application.getInstance().initSocketConnection()
                                                SocketManager.setOnConnectedCallback {
                                                    SocketManager.setOnConnectedCallback(null)
                                                    Application.getInstance()
                                                        .checkCurrentSession(
                                                            "start_astro_chat",
                                                            ""
                                                        )
                                                }
                                            }
                                        } else if (parentModel?.actionFromCallKit == "reject") {
                                            RingtonePlayer.stopRingtone("3")
                                            if (SocketManager.socket?.connected() == true) {
                                                // Reject sends a false chat status; missing session
                                                // fields fall back to empty strings and the action
                                                // type to "chat".
                                                SocketManager.sendChatStatus(
                                                    session.user_id ?: "",
                                                    session.astro_id ?: "",
                                                    session.user_name ?: "",
                                                    session.user_image_url ?: "",
                                                    false,
                                                    session.action_type ?: "chat"
                                                )
                                            } else {
                                                Application.getInstance().initSocketConnection()
                                                SocketManager.setOnConnectedCallback {
                                                    SocketManager.setOnConnectedCallback(null)
                                                    SocketManager.sendChatStatus(
                                                        session.user_id ?: "",
                                                        session.astro_id ?: "",
                                                        session.user_name ?: "",
                                                        session.user_image_url ?: "",
                                                        false,
                                                        session.action_type ?: "chat"
                                                    )
                                                }
                                            }
                                        }
                                        // Only the action is cleared here, not
                                        // socketDataJsonFromCallKit. A later status "0" refresh
                                        // therefore enters this branch again and, with the action
                                        // now empty, sends nothing and skips the "request" call.
                                        parentModel?.actionFromCallKit = ""
                                    } else {
                                        // Reached when no CallKit data is pending.
                                        log("request", "calling")
                                        Application.getInstance()
                                            .checkCurrentSession("request", "by home fragment")
                                    }
                                }
                                // Status "1": notification 1001 is cancelled and the waiting
                                // countdown restarts from the server's clock.
                                if (session.status == "1") {
                                    (mActivity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(
                                        1001
                                    )
                                    // server_time is in seconds and defaults to 0. join_time is a
                                    // string that must hold a whole number of seconds, since
                                    // toLong throws on anything else.
                                    val serverTime =
                                        (session.server_time ?: 0L) * 1000  // to ms
                                    val joinTime = (session.join_time ?: "0").toLong() * 1000
                                    setWaitingTime(serverTime, joinTime)
                                }
                                // Status "2": the countdown stops. If a CallKit "chat_started"
                                // notice is pending, the video chat screen is opened; otherwise
                                // the session controls are labelled and the leave state is
                                // recorded.
                                if (session.status == "2") {
                                    stopTimer()
                                    val notiType =
                                        parentModel?.socketDataJsonFromCallKit?.notiType
                                    if (notiType == "chat_started") {
                                        Intent(
                                            mActivity,
                                            VideoChatActivity::class.java
                                        ).apply {
                                            putExtra("room", session.room)
                                            putExtra("astro_id", session.astro_id)
                                            putExtra("user_id", session.user_id)
                                            putExtra("user_name", session.user_name)
                                            putExtra("action_type", session.action_type)
                                            putExtra("user_image", session.user_image_url)
                                            // Passed in seconds, unlike the millisecond values
                                            // used for the countdown.
                                            putExtra("time", (session.join_time ?: "0").toLong())
                                            // With NEW_TASK set, the screen still starts with
                                            // request code 201, but it waits for the socket to
                                            // connect when it is not already connected.
                                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            if (SocketManager.socket?.connected() == true) {
                                                mActivity.startActivityForResult(this, 201)
                                            } else {
                                                Application.getInstance().initSocketConnection()
                                                SocketManager.setOnConnectedCallback {
                                                    SocketManager.setOnConnectedCallback(null)
                                                    mActivity.startActivityForResult(this, 201)
                                                }
                                            }
                                        }
                                        // Cleared right away; a deferred start is unaffected
                                        // because its callback already holds the built intent.
                                        parentModel?.socketDataJsonFromCallKit = null
                                    } else {
                                        // Labels follow actionType, so "audio" gives "Audio
                                        // progress......", "Leave\nAudio" and "Enter\nAudio".
                                        container.tvChatTitle.text = "${actionType} progress......"
                                        container.constraintLayout.text =
                                            "Leave\n${actionType}"
                                        container.btnStart.text = "Enter\n${actionType}"
                                        // For chat sessions the image and connected layout are
                                        // selected and the start button is not; for audio and
                                        // video it is the reverse.
                                        container.imageDetail.isSelected =
                                            session.action_type == "chat"
                                        container.connectedAstroLayout.isSelected =
                                            session.action_type == "chat"
                                        container.btnStart.isSelected =
                                            session.action_type != "chat"
                                        // Storing status "2" here is what lets the leave button
                                        // send end_chat.
                                        status = session.status ?: ""
                                        roomKey = session.room ?: ""
                                        // Combines names, images and ids from local preferences
                                        // with the room, user and action type from the server
                                        // session.
                                        param = JSONObject().apply {
                                            put("user_name", pref.userdata?.name)
                                            put("astro_name", pref.astroDetail?.name)
                                            put("astro_image", pref.astroDetail?.profile)
                                            put("room", session.room)
                                            put("action_type", session.action_type)
                                            put("astro_id", pref.astroDetail?._id)
                                            put("user_id", session.user_id)
                                            put("user_image", pref.userdata?.image)
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
                // Error handling: progress is hidden first. A JSON message with a BAD_REQUEST code
                // logs the server message, and any other JSON code logs data.message. A non-JSON
                // message shows the no-internet popup or a token-error toast. If parsing throws,
                // for example on a missing "code" key, the catch repeats the same internet/token
                // check.
                Status.ERROR -> {
                    baseRepository.callback.hideProgress()
                    try {
                        if (isJSONValid(it.message!!)) {
                            val jsonObject = JSONObject(it.message)
                            if (jsonObject.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                AppLogger.e("ERROR==>${jsonObject.getString("message")}")
                            } else {
                                AppLogger.e("ERROR==>" + it.data!!.message)
                            }
                        } else {
                            if (checkInternetError(it.message)) {
                                noInternetPopUp()
                            } else {
                                mActivity.toast(checkInvalidTokenError(it.message))
                            }
                        }
                    } catch (e: Exception) {
                        if (checkInternetError(it.message!!)) {
                            noInternetPopUp()
                        } else {
                            mActivity.toast(checkInvalidTokenError(it.message))
                        }
                    }
                }
                // Loading needs no handling here.
                Status.LOADING -> {
                }
            }
        }
    }

    /**
     * Sorts banners by sequence ascending, with a null sequence treated as Int.MIN_VALUE so it
     * sorts first: sequences [3, null, 1] become [null, 1, 3]. An empty or null list hides the
     * carousel and stops scrolling.
     */
    private fun setBannerImage(bannerData: List<BannerData>?) {
        if (!bannerData.isNullOrEmpty()) {
            mBinding.bannerCard.visibility = View.VISIBLE
            val sorted = bannerData.sortedBy { it.sequence ?: Int.MIN_VALUE }
            bannerAdapter?.submitList(sorted)
            startBannerAutoScroll()
        } else {
            mBinding.bannerCard.visibility = View.GONE
            stopBannerAutoScroll()
        }
    }

    /**
     * Restarts the carousel timer. After clearing any previous schedule, it does nothing for zero
     * or one banner. It ties cleanup to the binding's lifecycle and then advances one page every 5
     * seconds.
     */
    private fun startBannerAutoScroll() {
        try {
            // Stop any existing scroll first
            stopBannerAutoScroll()

            // Get current item count
            val itemCount = bannerAdapter?.itemCount ?: 0
            log("startBannerAutoScrollItem", itemCount.toString())
            // Don't scroll if there's only one or no items
            if (itemCount <= 1) return

            // The lifecycle observer is attached only when scrolling will actually start.
            mBinding.lifecycleOwner?.lifecycle?.addObserver(bannerLifecycleObserver)
            // The main looper is used because the runnable scrolls a view.
            bannerAutoScrollHandler = Handler(Looper.getMainLooper())
            // Each run advances one page and then reposts itself after 5000 ms, so the loop lasts
            // until stopBannerAutoScroll removes it.
            bannerAutoScrollRunnable = Runnable {
                val binding = mBinding ?: return@Runnable
                val bannerRecyclerView = binding.bannerCard ?: return@Runnable

                val layoutManager = bannerRecyclerView.layoutManager as? LinearLayoutManager
                    ?: return@Runnable

                // With 3 banners and position 2 fully visible, the next position is (2 + 1) % 3 =
                // 0, so it wraps to the first. When no item is fully visible, the call returns -1
                // and the next target is 0.
                val currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                val nextPosition = (currentPosition + 1) % itemCount
                bannerRecyclerView.smoothScrollToPosition(nextPosition)

                // Schedule next scroll
                bannerAutoScrollHandler?.postDelayed(bannerAutoScrollRunnable!!, 5_000)
            }

            // Start auto-scrolling
            bannerAutoScrollHandler?.postDelayed(bannerAutoScrollRunnable!!, 5_000)
        } catch (e: Exception) {
            // On any exception the carousel simply does not auto-scroll; the error is only logged.
            log("startBannerAutoScrollItem", e.toString())
        }
    }

    /**
     * Stop auto-scrolling
     */
    private fun stopBannerAutoScroll() {
        // Passing null removes every pending post on this handler, including the self-reposting
        // scroll.
        bannerAutoScrollHandler?.removeCallbacksAndMessages(null)
        bannerAutoScrollHandler = null
        bannerAutoScrollRunnable = null
    }

    /**
     * Counts down what is left of the configured waiting window. For example, waiting_time 180 s
     * gives 180,000 ms; server_time 1,000 s and join_time 970 s give 30,000 ms elapsed, leaving
     * 150,000 ms, shown first as "02m : 30s".
     */
    private fun setWaitingTime(serverTime: Long, joinTime: Long) {
        stopTimer()

        // Configured in seconds, with 180 when no app setting is stored.
        val configWaitingSec = pref.appSetting?.waiting_time ?: 180L
        val totalWaitingMs = configWaitingSec * 1000

        val elapsedMs = serverTime - joinTime
        val remainingMs = totalWaitingMs - elapsedMs

        // When the window has already passed, no timer starts and the countdown label is hidden.
        if (remainingMs > 0) {
            timer = object : CountDownTimer(remainingMs, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // 150,000 ms becomes 150 s, which is 2 min and 30 s.
                    val totalSeconds = millisUntilFinished / 1000
                    val minutes = totalSeconds / 60
                    val seconds = totalSeconds % 60
                    parentModel!!.mBinding.container.timerCount.visibility = View.VISIBLE
                    parentModel!!.mBinding.container.timerCount.text =
                        "Waiting Time:  " + String.format("%02dm : %02ds", minutes, seconds)
                    log("setWaitingTime", "hi -> $minutes:$seconds")
                }

                // When time runs out, the session is ended through leaveChat, the label is hidden
                // and home data is fetched again (log tag 10) to pick up the new state.
                override fun onFinish() {
                    leaveChat()
                    parentModel!!.mBinding.container.timerCount.visibility = View.GONE
                    stopTimer()
                    setupObservers(10)
                }
            }.start()
        } else {
            stopTimer()
            parentModel!!.mBinding.container.timerCount.visibility = View.GONE
        }
    }

    /**
     * Safe to call repeatedly; it cancels and forgets the current countdown, if any.
     */
    fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Ends the latest server session with end_by 0. It does nothing when currentSession is null,
     * and starts feedbackRecordAudio for the room once the emit callback fires.
     */
    fun leaveChat() {
        currentSession?.let { session ->
            val jsonObject = JSONObject().apply {
                put("room", session.room)
                put("user_id", session.user_id)
                put("astro_id", session.astro_id)
                put("token", AppPreferencesHelper.getInstance().userdata?.token)
                put("user_name", session.user_name)
                put("end_by", 0)
            }
            SocketManager.emitForEndChat("end_chat", jsonObject.toString(), 5000) { _, _ ->
                feedbackRecordAudio(session.room ?: "", "astro")
            }
        }
    }

    /**
     * Posts the availability map to the server. On a success carrying data, it fetches home data
     * again (log tag 11), so the switches end up showing the server's stored state rather than the
     * local taps. Errors take the same path as in setupObservers.
     */
    fun setupUpdateObservers(requestMap: HashMap<String, Any>) {
        getAstroHomeScreenUpdateApi(baseRepository, requestMap).observe(
            mBinding.lifecycleOwner!!
        ) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { it1 ->
                        it1.data?.let {
                            setupObservers(11)
                        }
                    }
                }
                // Same error classification as the home fetch.
                Status.ERROR -> {
                    baseRepository.callback.hideProgress()
                    try {
                        if (isJSONValid(it.message!!)) {
                            val jsonObject = JSONObject(it.message)
                            if (jsonObject.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                AppLogger.e("ERROR==>${jsonObject.getString("message")}")
                            } else {
                                AppLogger.e("ERROR==>" + it.data!!.message)
                            }
                        } else {
                            if (checkInternetError(it.message)) {
                                noInternetPopUp()
                            } else {
                                mActivity.toast(checkInvalidTokenError(it.message))
                            }
                        }
                    } catch (e: Exception) {
                        if (checkInternetError(it.message!!)) {
                            noInternetPopUp()
                        } else {
                            mActivity.toast(checkInvalidTokenError(it.message))
                        }
                    }
                }
                Status.LOADING -> {
                }
            }
        }
    }

    /**
     * Sends availability derived from granted permissions. Waiting is always off here and goes in
     * as a Boolean, while the switch handlers send strings; the map is typed Any, so both are
     * accepted.
     */
    fun updateStatusFromPermission(video: Boolean, audio: Boolean, chat: Boolean) {
        val map = HashMap<String, Any>()
        map["video"] = video.toString()
        map["audio"] = audio.toString()
        map["chat"] = chat.toString()
        map["waiting"] = false
        map["language"] = "en"
        setupUpdateObservers(map)
    }
}
