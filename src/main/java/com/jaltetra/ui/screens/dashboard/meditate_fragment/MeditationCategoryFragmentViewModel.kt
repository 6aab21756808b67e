/*
 * Keeps the category screen's binding and host activity. setVariable copies activityNavigator into
 * mActivity, so activityNavigator must be assigned first or the !! throws.
 */
package com.jaltetra.ui.screens.dashboard.meditate_fragment

import android.app.Activity
import com.jaltetra.databinding.MeditationCategoryFragmentBinding
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel

class MeditationCategoryFragmentViewModel(private val baseRepository: BaseRepository) : BaseViewModel(baseRepository) {


	lateinit var mActivity: Activity
	lateinit var mBinding: MeditationCategoryFragmentBinding

	fun setVariable(mBinding: MeditationCategoryFragmentBinding) {
		this.mBinding = mBinding
		this.mActivity = activityNavigator!!


	}
}
