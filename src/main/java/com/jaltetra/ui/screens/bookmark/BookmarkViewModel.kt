/*
 * Backs a bookmark screen with three tabs (remedy, astrologer, meditation), each showing its own
 * list in one RecyclerView. setVariable must run first: it stores the binding, fragment manager
 * and activity, sets up the toolbar and pull-to-refresh, and registers one observer per list.
 * setUpObserves fetches all three lists, posts them, and reselects the current tab through
 * clickOnView. Each observer redraws only when its list matches bookMarkType. callAddBookMarkApi
 * sends an add or remove request, reports remedy outcomes through bookmarkResult and refetches on
 * success.
 */
package com.jaltetra.ui.screens.bookmark

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.jaltetra.R
import com.jaltetra.apiclient.getAddRemoveBookMark
import com.jaltetra.apiclient.getBookMarkListApi
import com.jaltetra.databinding.ActivityBookmarkBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.model.AstrologerBookmark
import com.jaltetra.model.CardModel
import com.jaltetra.ui.adapter.BookMarkAdapter
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.screens.astro_detail.AstrologerDetailActivity
import com.jaltetra.ui.screens.dashboard.MagicOfTheDayDialog
import com.jaltetra.ui.screens.meditate_detail.ActivityMeditateDetails
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.getLifecycleOwner
import com.jaltetra.utils.gone
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.toast
import com.jaltetra.utils.visible
import org.json.JSONObject

/**
 * baseRepository is passed to both API helpers below and to the base class.
 */
class BookmarkViewModel(private val baseRepository: BaseRepository) : BaseViewModel(baseRepository) {

    /**
     * All three lateinit fields are assigned in setVariable, and any method that uses them before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var mActivity: Activity
    lateinit var mBinding: ActivityBookmarkBinding
    lateinit var supportFragmentManager: FragmentManager

    var bookmark = false
    /**
     * True only while the astrologer tab is selected; clickOnView sets it on every tab change.
     */
    var astrologers = false
    /**
     * Holds the selected tab key, which must be exactly "remedy", "astrologer" or "meditation"
     * because observers and setUpObserves compare these literal strings; it starts on the
     * astrologer tab.
     */
    var bookMarkType: MutableLiveData<String> = MutableLiveData("astrologer")
    val mMagicOfTheDay: MutableLiveData<List<CardModel>> = MutableLiveData()
    /**
     * Set only for remedy requests: the first value is always true, and the second is true only
     * when an "add" request succeeded.
     */
    val bookmarkResult: MutableLiveData<Pair<Boolean, Boolean>> = MutableLiveData()
    val astrologerBookMarkList: MutableLiveData<List<AstrologerBookmark>> = MutableLiveData()
    val remedyBookMarkList: MutableLiveData<List<AstrologerBookmark>> = MutableLiveData()
    val meditationBookMarkList: MutableLiveData<List<AstrologerBookmark>> = MutableLiveData()

    fun setVariable(
        mBinding: ActivityBookmarkBinding,
        supportFragmentManager: FragmentManager,
    ) {
        this.mBinding = mBinding
        this.supportFragmentManager = supportFragmentManager
        // Throws if no navigator activity is attached; it must come before initObservers, which
        // derives its lifecycle owner from mActivity.
        mActivity = getActivityNavigator()!!
        validateToolbar()

        mBinding.swipeToRefresh.setOnRefreshListener {
            // The spinner is stopped at once instead of when the fetch finishes, so a failed
            // refresh never leaves it spinning.
            mBinding.swipeToRefresh.isRefreshing = false
            setUpObserves()
        }

        // Must follow the mActivity assignment above.
        initObservers()
    }

    fun validateToolbar() {
        visible(mBinding.toolbarLayout.txtBack)
        gone(mBinding.toolbarLayout.constMenu)
        mBinding.toolbarLayout.txtBack.text = "Bookmarked"
    }

    /**
     * Each list is observed separately and drawn only when its tab is current, so posting all
     * three lists redraws just the visible one.
     */
    private fun initObservers() {
        remedyBookMarkList.observe(getLifecycleOwner(mActivity)!!)
        {
            if (bookMarkType.value == "remedy")
                updateBookmarkList(it, 0)
        }

        astrologerBookMarkList.observe(getLifecycleOwner(mActivity)!!)
        {
            if (bookMarkType.value == "astrologer")
                updateBookmarkList(it, 1)
        }
        meditationBookMarkList.observe(getLifecycleOwner(mActivity)!!) {
            if (bookMarkType.value == "meditation")
                updateBookmarkList(it, 2)
        }


    }

    /**
     * A new adapter is built on every call with the tab code (0 remedy, 1 astrologer, 2
     * meditation); a null or empty list shows clNoData and hides nothing else.
     */
    private fun updateBookmarkList(data: List<AstrologerBookmark>?, type: Int) {
        mBinding.clNoData.visibility =
            if (!data.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBinding.recBookmark.adapter = BookMarkAdapter(this, type)
        (mBinding.recBookmark.adapter as BookMarkAdapter).submitList(data)

    }

    /**
     * Clears every tab and underline, then selects one pair: tvRemedy with viewAll, tvAstrologers
     * with viewSuccess, tvMeditation with viewPending. An unknown view id leaves all of them
     * unselected and bookMarkType unchanged.
     */
    fun clickOnView(v: View) {
        mBinding.tvRemedy.isSelected = false
        mBinding.tvAstrologers.isSelected = false

        mBinding.tvMeditation.isSelected = false

        mBinding.viewAll.isSelected = false
        mBinding.viewSuccess.isSelected = false
        mBinding.viewPending.isSelected = false

        when (v.id) {
            R.id.tvRemedy -> {
                bookMarkType.value = "remedy"
                mBinding.tvRemedy.isSelected = true
                mBinding.viewAll.isSelected = true
                astrologers = false
                // Draws only an already loaded list; before the first fetch the value is null, and
                // the observer draws it once the fetch posts.
                remedyBookMarkList.value?.let { updateBookmarkList(it, 0) }
            }
            R.id.tvAstrologers -> {
                bookMarkType.value = "astrologer"
                mBinding.tvAstrologers.isSelected = true
                mBinding.viewSuccess.isSelected = true
                astrologers = true
                astrologerBookMarkList.value?.let { updateBookmarkList(it, 1) }
            }
            R.id.tvMeditation -> {
                bookMarkType.value = "meditation"
                mBinding.tvMeditation.isSelected = true
                mBinding.viewPending.isSelected = true
                astrologers = false
                meditationBookMarkList.value?.let { updateBookmarkList(it, 2) }
            }
        }
    }

    // types: 0 = remedy, 1 = astrologer, anything else = meditation
    fun onBookMarkItemClick(item: AstrologerBookmark, types: Int) {

        // Only 0 and 1 are matched, so 2 or any other code opens the meditation detail.
        when (types) {
            0 -> {
                // The dialog gets a new LiveData holding the item's cards, or an empty list when
                // cards is null, together with this view model.
                val mMagicdialog = MagicOfTheDayDialog(
                    MutableLiveData<List<CardModel>>().apply { value = item.cards ?: emptyList() },
                    item.mainTitle,
                    item.bookmark,
                    item.id,
                    this
                )

                mMagicdialog.show(supportFragmentManager, "MagicDialog")
            }
            1 -> {
                mActivity.startActivity(Intent(mActivity, AstrologerDetailActivity::class.java).apply {
                    // Detail screens receive item._id, while the remedy dialog above receives
                    // item.id.
                    putExtra("AstroId", item._id)
                    putExtra("is_offer_20Percent", false)
                })
            }
            else -> {
                mActivity.startActivity(Intent(mActivity, ActivityMeditateDetails::class.java).apply {
                    putExtra("meditation_id", item._id)
                })
            }
        }

    }


    fun setUpObserves() {
        // Requires mBinding.lifecycleOwner to be set, or the !! throws; every call attaches an
        // observer to the LiveData the API helper returns.
        getBookMarkListApi(baseRepository).observe(mBinding.lifecycleOwner!!) { responseBody ->
            when (responseBody?.status) {
                Status.SUCCESS -> {
                    responseBody.data?.let {
                        // Null lists become empty lists, so the no-data view appears instead of a
                        // stale list.
                        astrologerBookMarkList.postValue(
                            it.data!!.astrologer ?: emptyList()
                        )
                        remedyBookMarkList.postValue(it.data!!.remedy ?: emptyList())
                        meditationBookMarkList.postValue(it.data!!.meditation ?: emptyList())


                        // postValue delivers later, so this call first draws the cached list, and
                        // then the observer draws the new one; for example, bookMarkType
                        // "meditation" passes tvMeditation.
                        clickOnView(
                            when {
                                bookMarkType.value == "remedy" -> mBinding.tvRemedy
                                bookMarkType.value == "astrologer" -> mBinding.tvAstrologers
                                else -> mBinding.tvMeditation

                            }
                        )
                    }
                }
                Status.ERROR -> {
                    // A JSON message is only logged, with the server message for BAD_REQUEST and
                    // data.message for any other code. A plain message opens the no-internet popup
                    // or shows a toast. A null message or a missing key throws into the catch
                    // block, which checks the text again with "" in place of null.
                    try {
                        if (isJSONValid(responseBody.message!!)) {
                            val jsonObject = JSONObject(responseBody.message)
                            if (jsonObject.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                AppLogger.e("ERROR==> " + jsonObject.getString("message"))
                            } else {
                                AppLogger.e("ERROR==> " + responseBody.data?.message)
                            }
                        } else {
                            if (checkInternetError(responseBody.message)) {
                                noInternetPopUp()
                            } else {
                                toast(mActivity, checkInvalidTokenError(responseBody.message))
                            }
                        }
                    } catch (ex: Exception) {
                        if (checkInternetError(responseBody.message ?: "")) {
                            noInternetPopUp()
                        } else {
                            toast(mActivity, checkInvalidTokenError(responseBody.message ?: ""))
                        }
                    }
                }
                Status.LOADING -> {
                }
                null -> {}
            }
        }
    }

    fun callAddBookMarkApi(bookmarkType: String, dataId: String, type: String) {

        // Set before the request so the refetch on success reselects this tab; a value other than
        // the three keys resolves to meditation in setUpObserves.
        bookMarkType.value = bookmarkType
        // The request body is a flat map of bookmarkType, bookmark_data_id and the add or remove
        // type.
        val jsonObj = hashMapOf<String, Any>()
        jsonObj["bookmarkType"] = bookmarkType
        jsonObj["bookmark_data_id"] = dataId
        jsonObj["type"] = type

        getAddRemoveBookMark(baseRepository, jsonObj).observe(mBinding.lifecycleOwner!!) {

            when (it?.status) {
                Status.SUCCESS -> {
                    if (it.data != null) {
                        // For example, remedy with "add" posts Pair(true, true), and remedy with
                        // any other type posts Pair(true, false); a null data payload posts
                        // nothing and skips the refetch.
                        if (bookmarkType == "remedy") bookmarkResult.value = Pair(true, type == "add")
                        setUpObserves()

                    }
                }
                Status.ERROR -> {
                    // A failed remedy request reports Pair(true, false) before its error message
                    // is handled, following the same steps as the fetch errors above.
                    if (bookmarkType == "remedy") bookmarkResult.value =  Pair(true, false)
                    try {
                        if (isJSONValid(it.message!!)) {
                            val jsonObject = JSONObject(it.message)
                            if (jsonObject.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                AppLogger.e("ERROR==> " + jsonObject.getString("message"))
                            } else {
                                AppLogger.e("ERROR==> " + it.data?.message)
                            }
                        } else {
                            if (checkInternetError(it.message)) {
                                noInternetPopUp()
                            } else {
                                toast(mActivity, checkInvalidTokenError(it.message))
                            }
                        }
                    } catch (ex: Exception) {
                        if (checkInternetError(it.message ?: "")) {
                            noInternetPopUp()
                        } else {
                            toast(mActivity, checkInvalidTokenError(it.message ?: ""))
                        }
                    }
                }
                Status.LOADING -> {
                }
                null -> {}
            }
        }
    }

}
