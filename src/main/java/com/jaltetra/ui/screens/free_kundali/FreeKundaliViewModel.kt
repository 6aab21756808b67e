/*
 * Loads and deletes kundli list entries for the free kundali screen, passing API LiveData results
 * to the UI. setVariable must run first, because it captures the activity from the navigator and
 * the binding whose lifecycle owner every observer method uses later. setupObservers sends list
 * responses to kundaliListData and to the shared Global list. setupObserversDeleteKundle shows a
 * toast and requests the list again after a successful delete. Both ignore LOADING and handle
 * errors by parsing JSON, showing a no-internet popup, or, for deletes, showing a toast.
 */
package com.jaltetra.ui.screens.free_kundali

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.jaltetra.apiclient.deleteKundliLists
import com.jaltetra.apiclient.getKundaliList
import com.jaltetra.databinding.ActivityFreeKundaliBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.model.KundaliListModel
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.base.Global
import com.jaltetra.ui.screens.free_kundali.kundli.KundliActivity
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.toast
import org.json.JSONObject

class FreeKundaliViewModel(val baseRepository: BaseRepository) : BaseViewModel(baseRepository) {

    /**
     * Set only in setVariable; reading it before then throws UninitializedPropertyAccessException,
     * as any unset lateinit does.
     */
    lateinit var mActivity: Activity
    lateinit var mBinding: ActivityFreeKundaliBinding

    /**
     * Holds the latest list; an API error replaces it with an empty list instead of leaving the
     * old entries.
     */
    var kundaliListData = MutableLiveData<List<KundaliListModel>>()
    fun setVariable(mBinding: ActivityFreeKundaliBinding) {
        this.mBinding = mBinding
        // Throws if setActivityNavigator was not called first, so the activity must register
        // itself before calling this.
        this.mActivity = getActivityNavigator()!!

        mBinding.toolbarLayout.txtBack.text = "Back";
        mBinding.toolbarLayout.txtBack.visibility = View.VISIBLE;
        mBinding.toolbarLayout.constMenu.visibility = View.GONE;
        mBinding.toolbarLayout.ivSearch.visibility = View.GONE;
        mBinding.toolbarLayout.tvWalletBadge.visibility = View.GONE;
        mBinding.toolbarLayout.ivFilter.visibility = View.GONE


        // The spinner is dismissed at once rather than when the response arrives, and then the
        // list is fetched again.
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            mBinding.swipeRefreshLayout.isRefreshing = false
            getKundaliApi(mBinding.lifecycleOwner)
        }
    }

    fun onClickCreateNewKundli() {
        // Uses request code 300, but FreeKundliActivity acts only on result code 301, whatever the
        // request code.
        mActivity.startActivityForResult(
            Intent(
                mActivity,
                KundliActivity::class.java
            ).apply {  putExtra("isFreeKundli", true) }, 300
        )
    }

    /**
     *  Need to observe api response from here
     */
    fun setupObservers() {
        // Needs a non-null lifecycle owner on the binding; each call attaches a new observer to a
        // newly returned LiveData.
        getKundaliList(baseRepository).observe(mBinding.lifecycleOwner!!
        ) {
            it?.let { resource ->

                when (resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.let {
                            // The list goes both here and to Global._kundaliList; the activity's
                            // adapter observes the Global copy, which receives a mutable copy.
                            kundaliListData.postValue(it.data)

                            // maintain kundali data list
                            Global._kundaliList.postValue(it.data!!.toMutableList())
                        }
                    }

                    Status.ERROR -> {
                        try {
                            // Cleared first, so this LiveData holds an empty list whichever branch
                            // follows.
                            kundaliListData.postValue(arrayListOf())
                            // A null message throws on the !! and lands in the catch, which
                            // repeats the internet check on an empty string.
                            if (resource.message!!.isJSONValid()) {
                                val jsonObject = JSONObject(resource.message)
                                // A body whose code equals BAD_REQUEST's errorCode logs the
                                // server's own message; any other code logs resource.data's
                                // message instead. A body without a code key throws and is handled
                                // by the catch.
                                if (jsonObject.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                    AppLogger.e("ERROR==> ${jsonObject.getString("message")}")
                                } else {
                                    AppLogger.e("ERROR==> ${resource.data?.message}")
                                }
                            } else if (resource.message.checkInternetError()) {
                                noInternetPopUp()
                            }
                        } catch (e: Exception) {
                            if ((resource.message ?: "").checkInternetError()) {
                                noInternetPopUp()
                            }
                        }
                    }

                    Status.LOADING -> {}
                }
            }
        }
    }

    fun setupObserversDeleteKundle(kundliId : String) {
        deleteKundliLists(baseRepository,kundliId).observe(mBinding.lifecycleOwner!!) {
            it?.let { resource ->

                when (resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.let {
                            // Runs only when the response carries data; the list is then fetched
                            // again so the deleted entry disappears.
                            toast(mActivity,"Kundli deleted")

                            //Call get kundli list api
                            getKundaliApi(mBinding.lifecycleOwner)
                        }
                    }

                    // The list is not cleared after a failed delete, so the current entries stay
                    // on screen.
                    Status.ERROR -> {
                        try {
                            if (resource.message!!.isJSONValid()) {
                                val jsonObject = JSONObject(resource.message)
                                if (jsonObject.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                    AppLogger.e("ERROR==> ${jsonObject.getString("message")}")
                                } else {
                                    AppLogger.e("ERROR==> ${resource.data?.message}")
                                }
                            } else if (resource.message.checkInternetError()) {
                                noInternetPopUp()
                            } else {
                                // Unlike the list observer, non-JSON errors that are not
                                // connectivity problems are shown to the user as the text
                                // checkInvalidTokenError returns.
                                toast(
                                    mActivity,
                                    resource.message.checkInvalidTokenError()
                                )
                            }
                        } catch (e: Exception) {
                            if ((resource.message ?: "").checkInternetError()) {
                                noInternetPopUp()
                            } else {
                                toast(
                                    mActivity,
                                    (resource.message ?: "").checkInvalidTokenError()
                                )
                            }
                        }
                    }

                    Status.LOADING -> {}
                }
            }
        }
    }
}
