/*
 * Keeps the fragment's binding and host activity, and opens the match details screen on request.
 * setVariable must run before onClickMatchProfile because mActivity is lateinit. setVariable
 * itself throws if no navigator has been set.
 */
package com.jaltetra.ui.screens.kundali_matching.new_matching

import android.app.Activity
import android.content.Intent
import com.jaltetra.databinding.FragmentNewMatchingBinding
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.screens.kundali_matching.KundliMatchingViewModel
import com.jaltetra.ui.screens.kundli_match_detail.KundliMatchingDetailsActivity

class NewMatchingViewModel(private val baseRepository: BaseRepository) :
    BaseViewModel(baseRepository) {
    lateinit var mBinding: FragmentNewMatchingBinding
    lateinit var mActivity: Activity
    /**
     * Assigned by NewMatchingFragment; it is not read here.
     */
    var parentModel : KundliMatchingViewModel?=null


    fun setVariable(mBinding: FragmentNewMatchingBinding) {
        this.mBinding = mBinding
        this.mActivity = getActivityNavigator()!!
    }


    fun onClickMatchProfile(){
        // Starts the details activity with no extras.
        mActivity.startActivity(Intent(mActivity,KundliMatchingDetailsActivity::class.java))
    }

}
