/*
 * Loads the wallet transaction history page by page through transactionHistoryApi and drives the
 * tab filters on the transactions screen. A tab tap restarts at page 1 and posts that page to
 * observeTransactionHistoryData for the activity to render, while later pages from
 * onListReachedBottom are appended straight onto the RecyclerView adapter. nextPage,
 * totalPageCount, isLastPage and isPageLoading carry the paging state between requests, and
 * filterStatus keeps the active tab's type for later pages. setVariable must run first, since the
 * other methods read the lateinit binding.
 */
package com.jaltetra.ui.screens.transactions

import android.app.Activity
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jaltetra.R
import com.jaltetra.apiclient.transactionHistoryApi
import com.jaltetra.databinding.ActivityTransactionsBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.model.TransactionHistoryModel
import com.jaltetra.ui.adapter.WalletTransactionAdapter
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.base.CleverTapEvent
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.gone
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.log
import com.jaltetra.utils.visible
import org.json.JSONObject
import java.util.Date

class TransactionsViewModel(private val baseRepository: BaseRepository) :
    BaseViewModel(baseRepository) {
    /**
     * Both are set in setVariable, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityTransactionsBinding
    lateinit var mActivity: Activity
    private var mTransactionHistoryData = MutableLiveData<MutableList<TransactionHistoryModel>>()
    val observeTransactionHistoryData: LiveData<MutableList<TransactionHistoryModel>>
        get() = mTransactionHistoryData
    /**
     * Page most recently requested; moved back by one when a paged request fails.
     */
    private val nextPage = MutableLiveData(1)
    private val totalPageCount = MutableLiveData(1)
    /**
     * Read with !! by the activity's scroll listener, so it starts as false rather than null.
     */
    val isLastPage = MutableLiveData(false)
    var filterStatus: String? = null
    /**
     * True while a paged request is in flight; cleared when that request succeeds or fails.
     */
    private var isPageLoading = false

    fun setVariable(mBinding: ActivityTransactionsBinding) {
        this.mBinding = mBinding
        this.mActivity = activityNavigator!!
        validateToolbar()
        // Selects the All tab, which also starts the first page load without a filter.
        clickOnView(mBinding.btnAll)
        /* Send event to cleverTap*/
        try {
            // Any failure to send the event is swallowed so screen setup continues.
            CleverTapEvent.fireCleverTapEvent("View Transaction", hashMapOf<String, Any>("date" to Date()))
        }catch (e: Exception) {}

    }

    fun validateToolbar() {
        visible(mBinding.toolbarLayout.txtBack)
        gone(mBinding.toolbarLayout.constMenu)
        mBinding.toolbarLayout.txtBack.text = mActivity.getString(R.string.wallet_transactions)

    }


    /**
     * Clears every tab and underline selection, then selects the tapped pair and reloads from page
     * 1 with that tab's type; btnAll passes the default empty type. An id matching no tab leaves
     * all tabs unselected and loads nothing.
     */
    fun clickOnView(v: View) {
        // Ignore taps that follow the previous one too closely
        if (SystemClock.elapsedRealtime() - reBouncing < 400) {
            return
        }
        reBouncing = SystemClock.elapsedRealtime()

        mBinding.btnAll.isSelected = false
        mBinding.btnSuccess.isSelected = false
        mBinding.btnPending.isSelected = false
        mBinding.btnFailed.isSelected = false
        mBinding.btnRefunded.isSelected = false

        mBinding.viewAll.isSelected = false
        mBinding.viewSuccess.isSelected = false
        mBinding.viewFailed.isSelected = false
        mBinding.viewPending.isSelected = false
        mBinding.viewRefunded.isSelected = false

        when (v.id) {
            R.id.btnAll -> {
                mBinding.btnAll.isSelected = true
                mBinding.viewAll.isSelected = true

                filterStatus = null
                setUpObserve(1)
            }
            R.id.btnSuccess -> {
                mBinding.btnSuccess.isSelected = true
                mBinding.viewSuccess.isSelected = true

                filterStatus = "report"
                setUpObserve(1, filterStatus!!)
            }
            R.id.btnPending -> {
                mBinding.btnPending.isSelected = true
                mBinding.viewPending.isSelected = true
                filterStatus = "puja"
                setUpObserve(1, filterStatus!!)
            }
            R.id.btnFailed -> {
                mBinding.btnFailed.isSelected = true
                mBinding.viewFailed.isSelected = true
                filterStatus = "darshan"
                setUpObserve(1, filterStatus!!)
            }
            R.id.btnRefunded -> {
                mBinding.btnRefunded.isSelected = true
                mBinding.viewRefunded.isSelected = true
                filterStatus = "Refund"
                setUpObserve(1, filterStatus!!)
            }
        }

    }



    /**
     * A null pagination is sent to the API as false, but on success it matches neither true nor
     * false and takes the final branch.
     */
    fun setUpObserve(page: Int, type: String = "", pagination: Boolean? = false) {
        nextPage.postValue(page)
        log("setUpObserve", "$pagination $page")
        transactionHistoryApi(baseRepository, page, type, pagination ?: false).observe(mBinding.lifecycleOwner!!) {
            it?.let { resource ->
                when (it.status) {
                    Status.SUCCESS -> {
                        if (pagination == true) isPageLoading = false
                        resource.data?.let { data ->
                            totalPageCount.value =
                                data.pagination?.totalPage ?: 1
                            // For example, with page 3 requested and totalPage 3 this becomes
                            // true; a missing pagination block counts as one page, so page 1 is
                            // then the last.
                            isLastPage.value =
                                nextPage.value == totalPageCount.value


                            // Gives addData an adapter to append to when no first-page list has
                            // been rendered yet.
                            if (mBinding.recWallet.adapter == null) {
                                mBinding.recWallet.adapter = WalletTransactionAdapter(this)
                            }

                            // Paged results are appended to the current adapter; a paged response
                            // with no items reaches the final branch, which marks the list as
                            // finished.
                            if (pagination == true && data.data != null && data.data!!.isNotEmpty()) {
                                mBinding.mainProgress.visibility = View.GONE
                                (mBinding.recWallet.adapter as WalletTransactionAdapter).addData(data.data!!.toMutableList())
                            } else if (pagination == false) {
                                // The activity's observer replaces the adapter with one holding
                                // this list.
                                mTransactionHistoryData.postValue(data.data!!.toMutableList())
                            } else {
                                mBinding.mainProgress.visibility = View.GONE
                                isLastPage.value = true
                            }
                        }
                    }
                    Status.ERROR -> {
                        try {
                            // The empty list makes the activity show its no-data view when the
                            // first page fails to load.
                            if (pagination == true) {
                                isPageLoading = false
                                mBinding.mainProgress.visibility = View.GONE
                                // Rolls back so the next bottom reach retries the same page: if
                                // page 3 fails, nextPage returns to 2 and onListReachedBottom asks
                                // for 3 again.
                                nextPage.value = page - 1
                            } else {
                                mTransactionHistoryData.postValue(arrayListOf())
                            }
                            // A JSON message is only logged, using its own message for a
                            // bad-request code and the resource data's message otherwise; any
                            // other message shows the no-internet popup when it reads as a
                            // connection error.
                            if (it.message!!.isJSONValid()!!) {
                                val obj = JSONObject(it.message)
                                if (obj.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                    AppLogger.e("ERROR==> " + obj.getString("message"))
                                } else {
                                    AppLogger.e("ERROR==> " + it.data?.message)
                                }
                            } else {
                                if ((it).message?.checkInternetError()!!) {
                                    noInternetPopUp()
                                }
                            }
                        } catch (ex: java.lang.Exception) {
                            // An exception in the block above, such as a null message or a missing
                            // JSON key, lands here, and only the connection check is repeated.
                            if ((it.message ?: "").checkInternetError()) {
                                noInternetPopUp()
                            }
                        }
                    }
                    Status.LOADING -> {

                    }
                }
            }
        }

    }

    fun onListReachedBottom() {
        // Drops calls while a paged request is in flight, since the scroll listener can fire
        // repeatedly at the bottom.
        if (isPageLoading) return
        isPageLoading = true
        // setUpObserve hides this again when a paginated response arrives.
        mBinding.mainProgress.visibility = View.VISIBLE
        // Requests the page after the last one requested and not failed, and keeps the active
        // filter. For example, after page 2 it requests page 3 with filterStatus, or "" when no
        // filter is set.
        val nextPage = this.nextPage.value!! + 1
        setUpObserve(nextPage, filterStatus ?: "", true)
    }

}
