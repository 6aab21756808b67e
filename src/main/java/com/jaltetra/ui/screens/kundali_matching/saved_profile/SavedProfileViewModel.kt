/*
 * Holds the saved-profile screen's state: the binding and activity given by `setVariable`, the
 * shared matching view model set by the fragment, and a LiveData list of kundali entries. Reading
 * `mBinding` or `mActivity` before `setVariable` throws.
 */
package com.jaltetra.ui.screens.kundali_matching.saved_profile

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.jaltetra.databinding.FragmentSavedProfileBinding
import com.jaltetra.model.KundaliListModel
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.screens.kundali_matching.KundliMatchingViewModel

class SavedProfileViewModel(private val baseRepository: BaseRepository) : BaseViewModel(baseRepository) {

    lateinit var mBinding: FragmentSavedProfileBinding
    lateinit var mActivity: Activity
    var parentModel: KundliMatchingViewModel? = null
    var kundaliListData = MutableLiveData<List<KundaliListModel?>>()


    fun setVariable(mBinding: FragmentSavedProfileBinding) {
        this.mBinding = mBinding
        // Requires `setActivityNavigator` to have run first, or this `!!` throws.
        mActivity = getActivityNavigator()!!
    }

    fun onClickNewMatching(){

    }

    fun onClickSavedProfile(item: KundaliListModel){

    }

}
