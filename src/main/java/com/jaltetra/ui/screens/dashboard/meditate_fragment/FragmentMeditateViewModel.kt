/*
 * Runs the meditation dashboard screen. Call setVariable first with the binding: it takes the
 * activity from activityNavigator, builds the list adapter, a placeholder "All" tab and the tab
 * listener, and then starts loading. Each call to setObserver fetches the meditation list; on
 * success it stores the list, rebuilds the category tabs, and fills the list, the recently played
 * row and the banner, while on error it logs, shows a no-internet popup or shows a toast. Tab
 * selection filters the stored meditationList, so filtering always works on the most recent
 * successful load.
 */
package com.jaltetra.ui.screens.dashboard.meditate_fragment

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.jaltetra.R
import com.jaltetra.apiclient.getMeditationListApi
import com.jaltetra.databinding.FragmentMeditateBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.model.MeditationListModel
import com.jaltetra.model.Meditation
import com.jaltetra.model.RecentPlayedMeditation
import com.jaltetra.ui.adapter.MeditationCategoryAdapter
import com.jaltetra.ui.adapter.RecentPlayedAdapter
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.base.CleverTapEvent
import com.jaltetra.ui.screens.dashboard.DashboardViewModel
import com.jaltetra.ui.screens.login_signup.LoginSignUpActivity
import com.jaltetra.ui.screens.meditate_detail.ActivityMeditateDetails
import com.jaltetra.ui.screens.search.ActivitySearch
import com.jaltetra.ui.screens.video_player.ActivityVideoPlayer
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.openWebUrl
import com.jaltetra.utils.toast
import org.json.JSONObject
import java.util.Date

class FragmentMeditateViewModel(private val baseRepository: BaseRepository) : BaseViewModel(baseRepository) {


    var parentModel: DashboardViewModel? = null

    /**
     * Set only in setVariable; using either of these before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentMeditateBinding
    lateinit var mActivity: Activity

    /**
     * Passed to both adapters when they are built, and replaced with the server's commonInfo on
     * each successful load.
     */
    private var commonInfo = ""
    private val _mMeditationData = MutableLiveData<MeditationListModel>()
    val mMeditationData: LiveData<MeditationListModel>
        get() = _mMeditationData


    /**
     * The full list from the last successful load, empty before then; tab filtering and the search
     * screen both read from it.
     */
    var meditationList: List<Meditation> = emptyList()
    private lateinit var meditationAdapter: MeditationCategoryAdapter


    /**
     * Supplied by the host; if it is null, tapping an item while logged in does nothing.
     */
    var openMeditateDetails: ((intent: Intent) -> Unit)? = null


    fun setVariable(binding: FragmentMeditateBinding) {
        this.mBinding = binding
        // Throws NullPointerException if activityNavigator has not been set by the time the
        // binding arrives.
        this.mActivity = activityNavigator!!

        // Analytics failures are swallowed so the rest of the screen setup still runs.
        try {
            val param: HashMap<String, Any> = HashMap()
            param["date"] = Date()
            CleverTapEvent.fireCleverTapEvent("Meditate", param)


        }catch (e : Exception){}

        // The adapter must exist before setObserver and the tab listener run, since both call
        // meditationAdapter and it is lateinit.
        setupAdapter()
        setupTabs()
        setupTabSelectionListener()
        setObserver()

            // Pull to refresh
        mBinding.swipeToRefresh.setOnRefreshListener {
            // The spinner is cleared at once rather than when the load finishes; each refresh
            // registers one more observer on a fresh request.
            mBinding.swipeToRefresh.isRefreshing=false
            setObserver()
        }

        mBinding.toolbarLayout.ivSearch.visibility = View.VISIBLE
        mBinding.toolbarLayout.txtBack.visibility = View.VISIBLE
        mBinding.toolbarLayout.ivSearch.setOnClickListener { v ->
            val searchIntent = Intent(mActivity, ActivitySearch::class.java)
            searchIntent.putExtra("TAB_KEY", "meditate")
            // Copied into an ArrayList so the whole current list travels as a single extra.
            searchIntent.putExtra("MEDITATION_LIST", ArrayList(meditationList))
            mActivity.startActivity(searchIntent)
        }


        mBinding.ivAutoImageSlider.setOnClickListener {
            // Reads the posted LiveData value, so a tap before the first successful load, or with
            // no banner url, does nothing.
            mMeditationData.value?.banner_data?.url?.let {
                it.openWebUrl(mActivity, "Banner")
            }
        }


    }

    /**
     * Fills up to four description views from infoList in order. For example, two entries show the
     * first two views and hide the last two, and any entry past the fourth is not shown.
     */
    private fun setBanner(mData: MeditationListModel) {
        val timeInfoDetails = mData.timeInfoDetails
        mBinding.bannerTitle.text = timeInfoDetails.title
        mBinding.setItemData(mData.banner_data.image ?: "")
        val infoList = timeInfoDetails.infoList
        val views = listOf(mBinding.bannerDesc, mBinding.bannerDesTwo, mBinding.bannerDesThree, mBinding.bannerDesFour)
        views.forEachIndexed { index, view ->
            if (index < infoList.size) {
                view.text = infoList[index]
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * A single "All" tab is shown until the server's categories arrive.
     */
    private fun setupTabs() {
        mBinding.tabLayout.removeAllTabs()
        val allTab = mBinding.tabLayout.newTab()
        val customView = LayoutInflater.from(mActivity).inflate(R.layout.item_tab, null) as TextView
        customView.text = "All"
        allTab.customView = customView
        mBinding.tabLayout.addTab(allTab)
    }

    /**
     * Builds "All" followed by one tab per category name in server order; categories Sleep and
     * Focus give All, Sleep, Focus, and duplicate names give duplicate tabs.
     */
    private fun updateTabs(mData: MeditationListModel) {
        mBinding.tabLayout.removeAllTabs()
        val categories = mutableListOf("All")
        categories.addAll(mData.meditationCategoryData.map { it.name })
        for (category in categories) {
            val tab = mBinding.tabLayout.newTab()
            val view = LayoutInflater.from(mActivity).inflate(R.layout.item_tab, null) as TextView
            view.text = category
            tab.customView = view
            mBinding.tabLayout.addTab(tab)
        }
    }

    private fun setupTabSelectionListener() {
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Falls back to "All" when the tab has no label view. Matching ignores case, so a
                // "sleep" tab keeps items whose category is "Sleep".
                val category = tab.customView?.findViewById<TextView>(R.id.tabText)?.text?.toString() ?: "All"
                val medListData = if (category.equals("All", true)) {
                    meditationList
                } else {
                    meditationList.filter { it.category.equals(category, true) }
                }
                updateEmptyUI(medListData)
                meditationAdapter.submitList(medListData)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun updateEmptyUI(list: List<Meditation>) {
        if (list.isEmpty()) {
            mBinding.recyclerView.visibility = View.GONE
            mBinding.emptyLayout.constLayoutEmpty.visibility = View.VISIBLE
        } else {
            mBinding.recyclerView.visibility = View.VISIBLE
            mBinding.emptyLayout.constLayoutEmpty.visibility = View.GONE
        }
    }


    /**
     * Gates item taps on a stored user: a logged-in user gets a details intent carrying
     * meditation_id through openMeditateDetails, and anyone else goes to login with the back stack
     * cleared.
     */
    private fun setupAdapter() {
        meditationAdapter = MeditationCategoryAdapter(commonInfo) { item ->
            if (getPref().userdata != null) {
                val intent = Intent(mActivity, ActivityMeditateDetails::class.java)
                intent.putExtra("meditation_id", item._id)
                openMeditateDetails?.invoke(intent)
            } else {
                val intent = Intent(mActivity, LoginSignUpActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                mActivity.startActivity(intent)
            }
        }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mBinding.recyclerView.adapter = meditationAdapter
    }

    /**
     * Builds a new adapter on every load so it uses the commonInfo value current at that moment.
     */
    private fun updateRecentPlayed(list: List<RecentPlayedMeditation>) {
        val adapter = RecentPlayedAdapter(commonInfo) { item ->
            val intent = Intent(mActivity, ActivityVideoPlayer::class.java)
            intent.putExtra("recentDetail", item)
            intent.putExtra("recent", true)
            mActivity.startActivity(intent)
        }
        mBinding.recRecent.adapter = adapter
        adapter.submitList(list)
    }





    /**
     * Each call obtains a new LiveData from getMeditationListApi and observes it with the
     * binding's lifecycle owner, which must be set or the !! throws.
     */
    fun setObserver() {



        getMeditationListApi(baseRepository).observe(mBinding.lifecycleOwner!!) {
            it?.let {
                when (it.status) {
                    Status.LOADING -> {
                    }

                    Status.SUCCESS -> {
                        it.data?.let {
                            // The outer data is the response wrapper; the observer stops here if
                            // its inner payload is null.
                            val mData = it.data ?: return@observe
                            // postValue applies later, so mMeditationData.value can still hold the
                            // previous load right after this line.
                            _mMeditationData.postValue(mData)
                            meditationList = mData.MeditationListData


                            val recentVisibility =
                                if (mData.recentplayedMeditationData.isEmpty()) View.GONE else View.VISIBLE
                            mBinding.tvRecent.visibility = recentVisibility



                            // meditationList is already assigned by this point, because adding the
                            // first tab to the emptied TabLayout selects it and the listener then
                            // filters meditationList.
                            updateTabs(mData)
                            commonInfo = mData.timeInfoDetails.commonInfo
                            meditationAdapter.updateInfo(commonInfo)
                            meditationAdapter.submitList(mData.MeditationListData)

                            updateRecentPlayed(mData.recentplayedMeditationData)


                            setBanner(mData)


                        }
                    }

                    // A JSON message whose code equals BAD_REQUEST's errorCode logs the server
                    // message, and any other code logs the message from the response data. A
                    // non-JSON message shows the no-internet popup when checkInternetError matches
                    // and a toast otherwise. If parsing throws, for example on a null message or a
                    // missing "code" key, the catch block repeats the non-JSON handling, using ""
                    // in place of a null message.
                    Status.ERROR -> {
                        try {
                            if (it.message!!.isJSONValid()) {
                                val obj = JSONObject(it.message!!)
                                if (obj.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                    AppLogger.e("ERROR==> ${obj.getString("message")}")

                                    return@observe
                                } else {
                                    val errorResponse = it.data
                                    AppLogger.e("ERROR==> ${errorResponse?.message}")

                                    return@observe
                                }
                            } else {

                                if (checkInternetError(it.message)) {
                                    noInternetPopUp()
                                    return@observe
                                }

                                mActivity.toast(it.message.checkInvalidTokenError())
                                return@observe
                            }
                        } catch (e: Exception) {
                            if (checkInternetError(it.message?:"")) {
                                noInternetPopUp()
                                return@observe
                            } else {
                                mActivity.toast((it.message ?: "").checkInvalidTokenError())
                                return@observe
                            }
                        }
                    }

                }
            }
        }


    }

    fun setIntent(intent: Intent) {
    }


    /**
     * Applies the same login gate as list taps but to any activity type; the extras lambda runs on
     * the intent before it is handed to openMeditateDetails.
     */
    private inline fun <reified T : Activity> navigateOrLogin(extras: Intent.() -> Unit = {}) {
        if (getPref().userdata != null) {
            val intent = Intent(mActivity, T::class.java)
            intent.extras()
            openMeditateDetails?.invoke(intent)
        } else {
            val intent = Intent(mActivity, LoginSignUpActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            mActivity.startActivity(intent)
        }
    }





}
