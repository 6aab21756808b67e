/*
 * Shows the meditation category screen, wiring a view model built on a Retrofit-backed repository
 * to its data-bound layout. The view model is created in onCreate, and the binding is handed over
 * in onViewCreated once the view exists.
 */
package com.jaltetra.ui.screens.dashboard.meditate_fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.MeditationCategoryFragmentBinding
import com.jaltetra.ui.base.BaseFragment
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory

class MeditationCategoryFragment : BaseFragment<MeditationCategoryFragmentBinding, MeditationCategoryFragmentViewModel>() {

	var mViewModel: MeditationCategoryFragmentViewModel? = null
	private var mBinding: MeditationCategoryFragmentBinding? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		setViewModel()
		super.onCreate(savedInstanceState)
		// This must be set here, before onViewCreated, because the view model's setVariable
		// dereferences activityNavigator with !!.
		mViewModel?.activityNavigator = requireActivity()

	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		mBinding = viewDataBinding!!
		mBinding?.lifecycleOwner = this
		mViewModel?.setVariable(mBinding!!)

	}

	/**
	 * Throws if called before setViewModel has assigned mViewModel.
	 */
	override fun getViewModel(): MeditationCategoryFragmentViewModel = mViewModel!!

	override fun getLayoutId(): Int = R.layout.meditation_category_fragment

	override fun getBindingVariable(): Int = 22

	private fun setViewModel() {
		val factory = ViewModelFactory(MeditationCategoryFragmentViewModel(BaseRepository(RetrofitFactory.getInstance(), this)))
		mViewModel = ViewModelProvider(this, factory)[MeditationCategoryFragmentViewModel::class.java]
	}

}
