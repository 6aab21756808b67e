/*
 * Runs the meditate screen. It builds its view model on a repository that wraps the Retrofit
 * client, binds the layout to that view model and passes in the launching intent. When the view
 * model asks to open details, the activity starts them through a result launcher, so a successful
 * return reloads the data.
 */
package com.jaltetra.ui.screens.dashboard.meditate_fragment

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.FragmentMeditateBinding
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.utils.setSystemBars

class MeditateActivity : BaseActivity<FragmentMeditateBinding, FragmentMeditateViewModel>() {

	private lateinit var mViewModel: FragmentMeditateViewModel
	private lateinit var mBinding: FragmentMeditateBinding

	// Reloads the data when the details screen reports a change
	private val detailsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
		if (result.resultCode == Activity.RESULT_OK) {
			mViewModel.setObserver()
		}
	}


	/**
	 * setViewModel runs before super.onCreate so mViewModel is already assigned if the base class
	 * calls getViewModel during creation; reading the lateinit earlier would throw.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		setViewModel()
		super.onCreate(savedInstanceState)
		mBinding = viewDataBinding
		mBinding.lifecycleOwner = this
		mViewModel.activityNavigator = this
		mViewModel.setVariable(mBinding)
		mViewModel.setIntent(intent)

		mBinding.viewModel = mViewModel
		setSystemBars(mBinding.root)
		// The view model hands an Intent here, and launching it through detailsLauncher is what
		// routes the details result back to the handler above.
		mViewModel.openMeditateDetails = {

			detailsLauncher.launch(it)
		}
	}

	override fun getViewModel(): FragmentMeditateViewModel = mViewModel

	override fun getLayoutId(): Int = R.layout.fragment_meditate

	override fun getBindingVariable(): Int = 22

	private fun setViewModel() {

		val factory = ViewModelFactory(FragmentMeditateViewModel(BaseRepository(RetrofitFactory.getInstance(), this)))
		mViewModel = ViewModelProvider(this, factory)[FragmentMeditateViewModel::class.java]
	}
}
