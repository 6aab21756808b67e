/*
 * Loads the call history page by page through getAstroChatHistorys and changes the fragment's
 * buttons through the stored binding. setVariable must be called first: it stores the binding and
 * activity, selects the call-history tab and starts page 1 of the "video" type. A non-paged load
 * replaces chatList, while a paged load is appended straight to the adapter. nextPage, isLastPage
 * and isLoadingPage track paging between the fragment's scroll listener and setupObservers.
 */
package com.jaltetra.ui.screens_astrologer.dashboard.call_history

import android.app.Activity
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jaltetra.R
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.apiclient.getAstroChatHistorys
import com.jaltetra.databinding.FragmentCallHistoryBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.model.AstroChatHistoryModel
import com.jaltetra.ui.adapter.AstrologerCallAdapter
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroViewModel
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.isJSONValid
import org.json.JSONObject

class CallHistoryViewModel(private val baseRepository: BaseRepository) :
    BaseViewModel(baseRepository) {
    lateinit var mActivity: Activity
    var parentModel: DashboardAstroViewModel? = null
    private val _chatList = MutableLiveData<List<AstroChatHistoryModel>>()
    val chatList: LiveData<List<AstroChatHistoryModel>>
        get() = _chatList
    /**
     * Holds the page most recently requested, not the one after it; onListReachedBottom adds 1.
     */
    private val nextPage = MutableLiveData(1)
    private val isLastPage = MutableLiveData(false)
    /**
     * Set by onListReachedBottom and cleared when a paged request succeeds or fails.
     */
    private var isLoadingPage = false
    lateinit var mBinding: FragmentCallHistoryBinding
    /**
     * Kept so that pull-to-refresh and pagination reuse the last selected type.
     */
    var type = MutableLiveData<String>("video")


    fun isLastPage(): MutableLiveData<Boolean> {
        return isLastPage
    }

    fun setVariable(mBinding: FragmentCallHistoryBinding) {
        this.mBinding = mBinding
        mActivity = getActivityNavigator()!!
        clickOnCallView(mBinding.btnCallHistory)
        clickOnCallType("video")

        mBinding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is hidden at once, and the reload restarts at page 1 of the current
            // type.
            mBinding.swipeRefreshLayout.isRefreshing = false
            clickOnCallType(type.value?:"video")
            SocketManager.onDashboardAstroUpdate?.invoke(false,0)
        }
    }



    /**
     * Both tabs are cleared first; a view whose id matches neither button leaves both unselected.
     */
    fun clickOnCallView(v: View) {
        mBinding.btnCallHistory.isSelected = false
        mBinding.btnMissedCall.isSelected = false
        mBinding.viewCallHistory.isInvisible = true
        mBinding.viewMissedCall.isInvisible = true

        when (v.id) {

            R.id.btnCallHistory -> {
                mBinding.btnCallHistory.isSelected = true
                mBinding.viewCallHistory.isVisible = true
            }

            R.id.btnMissedCall -> {
                mBinding.btnMissedCall.isSelected = true
                mBinding.viewMissedCall.isVisible = true

            }
        }
    }

    /**
     * A type other than "video" or "audio" selects no button but is still stored and loaded from
     * page 1.
     */
    fun clickOnCallType(btnType: String) {
        mBinding.btnVideo.isSelected = false
        mBinding.btnCall.isSelected = false
        type.value =btnType
        when (btnType) {

            "video" -> {
                mBinding.btnVideo.isSelected = true
            }

            "audio" -> {
                mBinding.btnCall.isSelected = true

            }
        }

        setupObservers(btnType, 1)
    }

    fun setupObservers(type: String, page: Int , pagination: Boolean? = false) {
        nextPage.postValue(page)
        // Each call observes a new LiveData tied to the binding's lifecycleOwner, which must
        // already be set, or the !! throws.
        getAstroChatHistorys(baseRepository, type, "$page",pagination).observe(mBinding.lifecycleOwner!!) {
            when (it.status) {
                Status.SUCCESS -> {

                    // A response with no pagination data is treated as having one page.
                    val totalPage: Int = it.data?.pagination?.totalPage ?: 1
                    // With a totalPage of 3, loading page 3 sets isLastPage to true, and the
                    // scroll listener stops asking for pages.
                    isLastPage.value = (nextPage.value == totalPage)
                    if (pagination == true) {
                        isLoadingPage = false
                        mBinding.mainProgress.isVisible = false
                        val adapter = mBinding.recCallHistory.adapter as AstrologerCallAdapter
                        val mList = mutableListOf<AstroChatHistoryModel>()
                        it.data?.data?.let {
                            mList.addAll(it)
                        }
                        adapter.addData(mList)
                    } else {
                        _chatList.postValue(it.data!!.data)
                    }
                }

                Status.ERROR -> {
                    try {
                        // An error on the first page empties the list and so shows the
                        // empty-state view; a failed later page keeps the rows and is asked again.
                        if (pagination == true) {
                            isLoadingPage = false
                            mBinding.mainProgress.isVisible = false
                            // Rolls back nextPage so the next bottom reach asks for the same page
                            // again: if page 4 fails, nextPage becomes 3 and the retry requests 3
                            // + 1.
                            nextPage.value = page - 1
                        } else {
                            _chatList.postValue(mutableListOf())
                        }
                        // A null message throws here; the catch then checks an empty string for an
                        // internet error.
                        if (it.message!!.isJSONValid()) {
                            val jsonObj = JSONObject(it.message)
                            // If "code" is missing, getInt throws and the catch block handles it.
                            if (jsonObj.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                AppLogger.e("ERROR==> ${jsonObj.getString("message")}")

                            } else {
                                AppLogger.e("ERROR==> ${it.data?.message}")


                            }
                        } else if (it.message.checkInternetError()) {
                            noInternetPopUp()
                        }


                    } catch (e: Exception) {
                        if ((it.message ?: "").checkInternetError()) {
                            noInternetPopUp()
                        }
                    }
                }

                // The loading state is ignored; the paging progress bar is shown by
                // onListReachedBottom.
                Status.LOADING -> {}

            }
        }
    }


    fun onListReachedBottom() {
        // Blocks a second page request while one is still running.
        if (isLoadingPage) return
        isLoadingPage = true
        mBinding.mainProgress.isVisible = true

        // Falls back to "all" if no type has been stored yet.
        setupObservers(type.value ?: "all", nextPage.value!! + 1,true)
    }
}
