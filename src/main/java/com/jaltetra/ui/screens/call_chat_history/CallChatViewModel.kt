/*
 * Drives a history screen that fetches server records page by page, filtered by a type string, and
 * lets the user submit a rating that then refreshes the list. setVariable must run first: it
 * stores the binding and activity that every other method reads, then acts as a tap on the all
 * tab, which loads page 1. A tab tap or a successful rating restarts at page 1 and replaces the
 * list through chatListLiveData, while onListReachedBottom fetches the next page and appends its
 * rows straight to the adapter. nextPage, isLoadingPage and isLastPage carry paging state between
 * these requests and their responses.
 */
package com.jaltetra.ui.screens.call_chat_history

import android.app.Activity
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.jaltetra.R
import com.jaltetra.apiclient.getChatHistorys
import com.jaltetra.apiclient.submitAstroRatings
import com.jaltetra.databinding.ActivityCallChatHistoryBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.model.ChatDataResponse
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.gone
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.log
import com.jaltetra.utils.toast
import com.jaltetra.utils.visible
import org.json.JSONObject
import java.util.HashMap

class CallChatViewModel (private val baseRepository: BaseRepository) :BaseViewModel(baseRepository) {
    lateinit var mActivity: Activity
    lateinit var mBinding: ActivityCallChatHistoryBinding
    /**
     * Kotlin already generates a JVM getter named getMActivity for the property, so JvmName gives
     * this function a different JVM name to avoid a signature clash; the same applies to
     * getMBinding below.
     */
    @JvmName("mActivityValue") fun getMActivity() = mActivity
    @JvmName("mBindingValue") fun getMBinding() = mBinding
    var onFilterSelected: ((String) -> Unit)? = null
    val chatListLiveData: MutableLiveData<List<ChatDataResponse>> = MutableLiveData()
    /**
     * Page number of the latest request; it starts at 1 and is moved back by one when a later page
     * fails.
     */
    private val nextPage: MutableLiveData<Int> = MutableLiveData(1)
    val isLastPage: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Set by onListReachedBottom and cleared only when a paged request succeeds or fails, so only
     * one extra-page request runs at a time.
     */
    private var isLoadingPage = false
    val type: MutableLiveData<String> = MutableLiveData("all")
    fun setVariable(mBinding: ActivityCallChatHistoryBinding) {
        this.mBinding = mBinding
        this.mActivity = activityNavigator!!
        validateToolbar()
        // Selecting the all tab here also starts the first page-1 load, provided the 600 ms guard
        // in clickOnView lets the call through.
        clickOnView(mBinding.btnAll)
    }

    fun validateToolbar() {
        mBinding.toolbarLayout.txtBack.visible()
        mBinding.toolbarLayout.constMenu.gone()
    }

    fun clickOnView(v: View) {
        // Taps within 600 ms of the last accepted one are dropped; with reBouncing at 10,000 ms, a
        // tap at 10,400 ms gives 400 < 600 and returns.
        if (SystemClock.elapsedRealtime() - reBouncing < 600) {
            return
        }
        reBouncing = SystemClock.elapsedRealtime()
        // All four tabs and their indicator views are cleared first, so at most one ends up
        // selected; an id matching no branch leaves all cleared and type unchanged.
        mBinding.btnAll.isSelected = false
        mBinding.btnSuccess.isSelected = false
        mBinding.btnPending.isSelected = false
        mBinding.btnFailed.isSelected = false

        mBinding.viewAll.isSelected = false
        mBinding.viewSuccess.isSelected = false
        mBinding.viewFailed.isSelected = false
        mBinding.viewPending.isSelected = false

        when (v.id) {
            R.id.btnAll -> {
                mBinding.btnAll.isSelected = true
                mBinding.viewAll.isSelected = true
                type.value = "all"
            }

            R.id.btnSuccess -> {
                mBinding.btnSuccess.isSelected = true
                mBinding.viewSuccess.isSelected = true
                type.value = "audio"
            }

            R.id.btnPending -> {
                mBinding.btnPending.isSelected = true
                mBinding.viewPending.isSelected = true
                type.value = "chat"
            }

            R.id.btnFailed -> {
                mBinding.btnFailed.isSelected = true
                mBinding.viewFailed.isSelected = true
                type.value = "video"
            }
        }
        // A new filter always restarts at page 1 without the pagination flag, so the response
        // replaces the list instead of appending to it.
        setupObservers(type.value ?: "all", 1)
    }

    private fun setupObservers(type: String, page: Int, pagination: Boolean? = false) {
        // The requested page is stored before the call, because both the last-page check and the
        // error rollback read nextPage.
        nextPage.postValue(page)
        getChatHistorys(
            baseRepository, type, pagination ?: false, page = "$page"
        ).observe(mBinding.lifecycleOwner!!) {
            it?.run {
                when (status) {
                    Status.LOADING -> {}
                    Status.SUCCESS -> {
                        data?.run {

                            // total page count from the response's pagination data (not the "pagination" flag)
                            val l =this.pagination?.totalPage ?: 1
                            log("log","l $l. ${this.pagination?.totalPage} $page")
                            // Compares the stored page with the server's total; requesting page 3
                            // with totalPage 3 sets isLastPage to true, and a missing total counts
                            // as 1.
                            isLastPage.value = nextPage.value == l

                            // Paged results go straight to the adapter and are added to the rows
                            // already shown, while a page-1 load replaces the whole list through
                            // chatListLiveData.
                            when (pagination) {
                                true -> {
                                    isLoadingPage = false
                                    mBinding.mainProgress.visibility = View.GONE
                                    (mBinding.recCallList.adapter as OrderHistoryAdapter).addData(
                                        data!!.toMutableList()

                                    )
                                }

                                else -> {
                                    chatListLiveData.postValue(
                                        data!!.toMutableList()
                                    )
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                        mBinding.mainProgress.visibility = View.GONE
                        try {
                            // An error on the first page replaces the shown list with an empty
                            // one; rows already loaded stay when a later page fails.
                            if (pagination != true) {
                                val list: MutableList<ChatDataResponse> = mutableListOf()
                                chatListLiveData.postValue(
                                    list
                                )
                            } else {
                                isLoadingPage = false
                                // Stepping back lets the next scroll retry the same page; if page
                                // 4 fails, nextPage becomes 3 and onListReachedBottom asks for 4
                                // again.
                                nextPage.value = page - 1
                            }
                            // A JSON error body is only logged, using its message for BAD_REQUEST
                            // codes; a plain-text message only triggers the no-internet popup when
                            // checkInternetError matches.
                            if (message!!.isJSONValid()) {
                                val jsonObject = JSONObject(message)
                                val errorCode = jsonObject.getInt("code")
                                if (errorCode == ServerError.BAD_REQUEST.errorCode) {
                                    val errorMessage =
                                        jsonObject.getString("message")
                                    AppLogger.e("ERROR==> $errorMessage")
                                } else {
                                    AppLogger.e("ERROR==> ${data?.message}")

                                }

                            } else {
                                if (checkInternetError(message!!)) {
                                    noInternetPopUp()
                                }
                            }
                        } catch (e: Exception) {
                            // Reached when parsing fails, for example when the JSON has no integer
                            // "code" and getInt throws, or when message is null.
                            if (checkInternetError(message ?: ""))  noInternetPopUp() else toast(this@CallChatViewModel.mActivity,checkInvalidTokenError(message ?: ""))

                        }
                    }
                }
            }

        }

    }

    fun onListReachedBottom() {
        // Ignores further bottom-reached events while a page request is still pending.
        if (isLoadingPage) return
        isLoadingPage = true
        mBinding.mainProgress.visibility = View.VISIBLE
        // The next page is one past the stored one; with nextPage at 2 this requests page 3 in
        // append mode.
        setupObservers(type.value ?: "all", nextPage.value!! + 1, true)
    }

    fun submitAstroRatings(
        request: HashMap<String, String>
    ) {
        // This two-argument call resolves to the imported API function rather than to this
        // one-argument method.
        submitAstroRatings(
            baseRepository, request
        ).observe(mBinding.lifecycleOwner!!, Observer {
            it?.run {
                when (status) {
                    Status.SUCCESS -> {
                        // After a successful rating the current filter is reloaded from page 1 so
                        // the list shows fresh data, then the server's message is toasted.
                        data?.let { data ->

                            setupObservers(type.value ?: "all", 1)
                            toast(this@CallChatViewModel.mActivity, data.message)

                        }

                    }
                    Status.ERROR -> {
                        try {

                            if (message!!.isJSONValid()) {
                                val jsonObject = JSONObject(message)
                                val errorCode = jsonObject.getInt("code")
                                if (errorCode == ServerError.BAD_REQUEST.errorCode) {
                                    val errorMessage =
                                        jsonObject.getString("message")
                                    AppLogger.e("ERROR==>${errorMessage}")
                                } else {
                                    AppLogger.e("ERROR==>${data!!.message}")
                                }

                            } else {
                                if (checkInternetError(message!!)) {
                                    noInternetPopUp()
                                } else {
                                    // Unlike the history error path, a plain-text message that is
                                    // not a network error is shown to the user through
                                    // checkInvalidTokenError.
                                    toast(this@CallChatViewModel.mActivity,
                                        checkInvalidTokenError(
                                            message!!
                                        ))
                                }
                            }
                        } catch (e: Exception) {
                            // Catches JSON parsing failures, such as a missing "code", and falls
                            // back to the popup or the toast.
                            if (checkInternetError(message!!)) noInternetPopUp() else toast(this@CallChatViewModel.mActivity,
                                checkInvalidTokenError(
                                    message!!
                                ))

                        }
                    }
                    Status.LOADING -> {

                    }
                }
            }

        })
    }

}
