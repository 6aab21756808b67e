/*
 * Loads, deletes and saves the astrologer's stored messages for two screens that share this view
 * model class. The list screen calls setVariable, which needs the navigator and the binding's
 * lifecycle owner set beforehand, then observes observePreDefineList; a delete reloads that list.
 * The edit screen never calls setVariable, so the save method takes its own lifecycle owner and
 * fetches the activity itself.
 */
package com.jaltetra.ui.screens_astrologer.pre_defined_message

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.jaltetra.apiclient.deletePredefineMessageApi
import com.jaltetra.apiclient.predefineMessage
import com.jaltetra.apiclient.setPredefineMsgApi
import com.jaltetra.databinding.ActivityPreDefinedMessagesBinding
import com.jaltetra.enums.Status
import com.jaltetra.model.PredefinedMsg
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.utils.toast
import com.jaltetra.utils.visible

/**
 * Quick replies of the astrologer: the list screen loads and deletes them, WelcomeMessageActivity
 * adds or edits one through setupObserversSetPreDefined.
 */
class PreDefinedMessagesViewModel(private val baseRepository: BaseRepository) : BaseViewModel(baseRepository) {
    lateinit var mBinding: ActivityPreDefinedMessagesBinding
    lateinit var mActivity: Activity
    /**
     * Gets a value after every finished load: the server list, null for a success without data, or
     * an empty list after an error.
     */
    val observePreDefineList = MutableLiveData<List<PredefinedMsg>?>()

    fun setVariable(mBinding: ActivityPreDefinedMessagesBinding) {
        this.mBinding = mBinding
        mActivity = getActivityNavigator()!!
        mBinding.toolbarLayout.txtBack.visible()
        mBinding.toolbarLayout.txtBack.text = "Quick Replies"
        setupObserversGetPreDefined()
    }

    fun setupObserversGetPreDefined() {
        predefineMessage(baseRepository).observe(mBinding.lifecycleOwner!!) {
            when (it.status) {
                // filterNotNull drops null entries from the server list before posting.
                Status.SUCCESS -> observePreDefineList.postValue(it.data?.data?.filterNotNull())
                Status.ERROR -> {
                    observePreDefineList.postValue(ArrayList<PredefinedMsg>())
                    baseRepository.callback.hideProgress()
                    mActivity.toast(it.message ?: "Unknown error")
                }
                Status.LOADING -> {
                }
            }
        }
    }

    /**
     * The list is reloaded after a successful delete.
     */
    fun setupObserversDeletePreDefined(id: String) {
        deletePredefineMessageApi(baseRepository, id).observe(mBinding.lifecycleOwner!!) {
            when (it.status) {
                Status.SUCCESS -> setupObserversGetPreDefined()
                Status.ERROR -> {
                    baseRepository.callback.hideProgress()
                    mActivity.toast(it.message ?: "Unknown error")
                }
                Status.LOADING -> {
                }
            }
        }
    }

    /**
     * An empty id adds a new message; otherwise that message is updated (an empty name is not
     * sent, so editing keeps the stored one). On success the calling screen finishes with result
     * 102, which makes the list screen reload.
     */
    fun setupObserversSetPreDefined(owner: LifecycleOwner, id: String, name: String, descriptions: String) {
        // Fetched here because the edit screen never calls setVariable, the other place mActivity
        // is set; the response handler needs it.
        mActivity = getActivityNavigator()!!
        val request = HashMap<String, String>()
        // Example: id "" and name "Greeting" send only name and descriptions, which creates a new
        // message; a non-empty id turns the same call into an update.
        if (id.isNotEmpty()) request["id"] = id
        if (name.isNotEmpty()) request["name"] = name
        request["descriptions"] = descriptions
        // Observed with the caller's owner, because mBinding is only assigned on the list screen.
        setPredefineMsgApi(baseRepository, request).observe(owner) {
            when (it.status) {
                Status.SUCCESS -> {
                    mActivity.setResult(102)
                    mActivity.finish()
                }
                Status.ERROR -> {
                    baseRepository.callback.hideProgress()
                    mActivity.toast(it.message ?: "Unknown error")
                }
                Status.LOADING -> {
                }
            }
        }
    }
}
