/*
 * Shows a paged list of transactions for a history screen with two tabs. setVariable must run
 * first, because it sets mBinding and mActivity, which every other method uses, and it loads page
 * 1 of the "today" tab. Each request goes through setupObservers, which fetches one page and
 * observes it on the binding's lifecycle owner. Page 1 results replace the list through
 * transactionListLiveData, while paginated results are appended straight to the HistoryAdapter.
 * onListReachedBottom asks for the page after nextPage, and isLoadingPage keeps it from sending a
 * second request while one is still pending.
 */
package com.jaltetra.ui.screens_astrologer.history

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.jaltetra.apiclient.getTransactionHistorys
import com.jaltetra.databinding.ActivityHistoryBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.model.Transaction
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.toast
import com.jaltetra.utils.visible
import org.json.JSONObject

class HistoryViewModel(private val baseRepository: BaseRepository) : BaseViewModel(baseRepository) {

    lateinit var mActivity: Activity
    lateinit var mBinding: ActivityHistoryBinding
    val transactionListLiveData = MutableLiveData<List<Transaction>>()

    /**
     * Holds the page most recently requested; it is reset on each request and stepped back on
     * error, so the next scroll asks for the failed page again.
     */
    private val nextPage = MutableLiveData(1)
    val isLastPage = MutableLiveData(false)
    private var isLoadingPage = false
    var type: MutableLiveData<String> = MutableLiveData("today")

    fun setVariable(mBinding: ActivityHistoryBinding) {
        this.mBinding = mBinding
        // Throws if getActivityNavigator returns null.
        mActivity = getActivityNavigator()!!

        mBinding.toolbarLayout.txtBack.visible()
        mBinding.toolbarLayout.txtBack.text = "History"
        mBinding.toolbarLayout.txtBack.setOnClickListener {
            hideSoftKeyBoard(mActivity)
            onBackPressed()
        }

        setupTabs("today")

        mBinding.tvToday.setOnClickListener {
            setupTabs("today")
        }

        mBinding.tvWeekly.setOnClickListener {
            setupTabs("weekly")
        }
    }

    private fun setupTabs(btnType: String) {
        mBinding.apply {
            tvToday.setSelected(false)
            tvWeekly.setSelected(false)
            // Stored so that onListReachedBottom pages within the tab that is currently selected.
            type.setValue(btnType)
            // Any other string clears both tabs and loads nothing.
            when (btnType) {
                "today" -> {
                    tvToday.setSelected(true)
                    setupObservers("today", 1)
                }

                "weekly" -> {
                    tvWeekly.setSelected(true)
                    setupObservers("weekly", 1)
                }
            }
        }
    }

    fun setupObservers(type: String, page: Int, pagination: Boolean? = false) {
        nextPage.postValue(page)

        getTransactionHistorys(
            baseRepository, type, "$page", pagination ?: false
        ).observe(mBinding.lifecycleOwner!!) {
            when (it.status) {
                Status.SUCCESS -> {
                    val totalPage = it.data?.pagination?.totalPage ?: 1
                    // If totalPage is 3, the response to page 3 sets isLastPage to true; when
                    // pagination data is missing, totalPage counts as 1.
                    isLastPage.value = nextPage.value == totalPage

                    if (pagination == true) {
                        // Next page: append to the list already shown
                        isLoadingPage = false
                        mBinding.mainProgress.visibility = View.GONE
                        (mBinding.recHistory.adapter as HistoryAdapter).addData(
                            it.data?.data?.transaction?.toMutableList() ?: ArrayList()
                        )
                    } else {
                        // A page 1 load from a tab switch replaces the whole list rather than
                        // appending to it.
                        transactionListLiveData.postValue(it.data?.data?.transaction ?: ArrayList())
                    }
                }

                Status.ERROR -> {
                    // If page 2 fails, nextPage drops to 1, so the next bottom reach asks for page
                    // 2 again.
                    nextPage.value = page - 1
                    if (pagination == true) {
                        isLoadingPage = false
                        mBinding.mainProgress.visibility = View.GONE
                    }
                    try {
                        // A null message throws here, and the catch below handles it as an empty
                        // string.
                        val message = it.message!!
                        if (isJSONValid(message)) {
                            val jsonObject = JSONObject(message)
                            // getInt throws if "code" is missing, which sends control to the catch
                            // below.
                            if (jsonObject.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                AppLogger.e("ERROR==> " + jsonObject.getString("message"))
                            } else {
                                AppLogger.e("ERROR==> " + it.data?.message)
                            }
                        } else if (checkInternetError(message)) {
                            noInternetPopUp()
                        } else {
                            mActivity.toast(checkInvalidTokenError(message))
                        }
                    } catch (e: Exception) {
                        // Applies the same internet and token checks as the non-JSON path above.
                        if (checkInternetError(it.message ?: "")) {
                            noInternetPopUp()
                        } else {
                            mActivity.toast(checkInvalidTokenError(it.message ?: ""))
                        }
                    }
                }

                // Nothing is shown for loading here; the progress view is shown only by
                // onListReachedBottom.
                Status.LOADING -> {
                }
            }
        }
    }

    fun onListReachedBottom() {
        // Stays set until a paginated response arrives, whether it succeeds or fails.
        if (isLoadingPage) return
        isLoadingPage = true
        mBinding.mainProgress.visibility = View.VISIBLE
        // Requests the page after the last one not failed, flagged as pagination so results append;
        // "all" is sent only when type holds null.
        setupObservers(type.value ?: "all", nextPage.value!! + 1, true)
    }

}
