/*
 * Fetches the astrologer's chat history one page at a time and tracks which page was last
 * requested and whether it is the final page. setVariable must run first, because every request
 * observes through the binding's lifecycleOwner and reads the lateinit fields. Page 1 and refresh
 * results go to chatList, which the fragment observes. Later pages are appended directly to the
 * adapter. isLoadingPage keeps a second page request from starting while one is still running.
 * clickOnView switches the highlighted tab and its underline.
 */
package com.jaltetra.ui.screens_astrologer.dashboard.chat_history

import android.app.Activity
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jaltetra.R
import com.jaltetra.apiclient.getAstroChatHistorys
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.databinding.FragmentChatHistoryBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.model.AstroChatHistoryModel
import com.jaltetra.ui.adapter.AstrologerChatAdapter
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroViewModel
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.isJSONValid
import org.json.JSONObject

class ChatHistoryViewModel(private val baseRepository: BaseRepository) : BaseViewModel(baseRepository) {

    /**
     * These are lateinit and are set only by setVariable, so reading them earlier throws.
     */
    lateinit var mBinding: FragmentChatHistoryBinding
    lateinit var mActivity: Activity


    var parentModel: DashboardAstroViewModel? = null

    /**
     * Holds the page most recently requested and starts at 1.
     */
    private val nextPage = MutableLiveData(1)
    val isLastPage = MutableLiveData(false)
    /**
     * Set by onListReachedBottom and cleared when a paged request succeeds or fails.
     */
    private var isLoadingPage = false

    private val _chatList = MutableLiveData<List<AstroChatHistoryModel>?>()
    val chatList: LiveData<List<AstroChatHistoryModel>?> = _chatList


    fun setVariable(mBinding: FragmentChatHistoryBinding) {
        this.mBinding = mBinding
        // Throws if the fragment has not set the activity navigator yet.
        this.mActivity = getActivityNavigator()!!
        clickOnView(mBinding.btnChatHistory)
        setupObservers(1)
        // A pull hides the spinner at once, reloads page 1 without paging and calls the dashboard
        // socket callback if one is set.
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            mBinding.swipeRefreshLayout.isRefreshing = false
            setupObservers(1)
            SocketManager.onDashboardAstroUpdate?.invoke(false,0)

        }

    }

    /**
     * Clears both tabs first, so an id that matches neither tab leaves both unselected.
     */
    fun clickOnView(v: View) {
        mBinding.apply {
            btnChatHistory.isSelected= false
            btnMissedChat.isSelected= false
            viewChatHistory.visibility= View.INVISIBLE
            viewMissedChat.visibility= View.INVISIBLE

            when (v.id) {
                R.id.btnChatHistory -> {
                    btnChatHistory.isSelected = true
                    viewChatHistory.visibility = View.VISIBLE
                }

                R.id.btnMissedChat -> {
                    btnMissedChat.isSelected = true
                    viewMissedChat.visibility = View.VISIBLE
                }

            }

        }
    }


    fun setupObservers(number: Int, pagination: Boolean? = false) {
        nextPage.postValue(number)

        // Each call adds a new observer to the LiveData that this request returns.
        getAstroChatHistorys(baseRepository, "chat", number.toString(),pagination)
            .observe(mBinding.lifecycleOwner!!) { resource ->

                when (resource.status) {

                    Status.SUCCESS -> {
                        // When the pagination info is missing, the data counts as one page. For
                        // example, if page 3 of 3 was requested, isLastPage becomes true and
                        // scroll loading stops.
                        val totalPage = resource.data?.pagination?.totalPage ?: 1
                        isLastPage.value = nextPage.value == totalPage
                        if (pagination == true) {
                            isLoadingPage = false
                            mBinding.mainProgress.isVisible = false
                            (mBinding.recChatHistory.adapter as AstrologerChatAdapter).addData(
                                resource.data?.data?.toMutableList() ?: mutableListOf())
                        } else {
                            // Throws if a successful response carries no data.
                            _chatList.postValue(resource.data!!.data)
                        }

                    }

                    Status.ERROR -> {

                        if (pagination == true) {
                            isLoadingPage = false
                            mBinding.mainProgress.isVisible = false
                            // Steps the page back so the next scroll to the bottom asks for the
                            // same page again. For example, if page 3 fails, nextPage becomes 2
                            // and the retry requests 3.
                            nextPage.value = number - 1
                        }
                        try {
                            // An error on a non-paginated load empties the list and so shows the
                            // no-data view.
                            if (pagination != true) {
                                _chatList.postValue(ArrayList())
                            }
                            // A JSON message is logged. The server's own message is used only when
                            // its code matches BAD_REQUEST, and the response data's message
                            // otherwise.
                            if (isJSONValid(resource.message!!)) {
                                val jsonObject = JSONObject(resource.message)
                                if (jsonObject.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                    AppLogger.e("ERROR==> " + jsonObject.getString("message"))
                                } else {
                                    AppLogger.e("ERROR==> " + resource.data?.message)
                                }
                            } else {

                                // A message that is not JSON shows the no-internet popup only when
                                // it looks like a connection error.
                                if (checkInternetError(resource.message)) {
                                    noInternetPopUp()
                                }
                            }
                        } catch (e: Exception) {

                            // Any exception above, such as a null message or a missing "code" key,
                            // falls back to the connection-error check. A null message is checked
                            // as an empty string.
                            if (checkInternetError(resource.message ?: "")) {
                                noInternetPopUp()
                            }
                        }
                    }

                    Status.LOADING->{

                    }

                }
            }
    }


    /**
     * For example, with nextPage at 2 this requests page 3 as a paged load.
     */
    fun onListReachedBottom() {
        if (isLoadingPage) return
        isLoadingPage = true
        // In the paginated path this is hidden again on success or error.
        mBinding.mainProgress.isVisible = true
        setupObservers(nextPage.value!! + 1, true)
    }

}
