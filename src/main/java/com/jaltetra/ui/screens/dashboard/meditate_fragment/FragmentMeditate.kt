/*
 * Shows the meditate screen by linking a FragmentMeditateViewModel to its data binding and to the
 * activity-wide DashboardViewModel. In onCreate the view model is built and given the activity as
 * navigator. In onViewCreated it gets the binding and a callback that opens the details screen
 * through the result launcher, and a RESULT_OK reply makes it run setObserver again.
 */
package com.jaltetra.ui.screens.dashboard.meditate_fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.FragmentMeditateBinding
import com.jaltetra.ui.base.BaseFragment
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.ui.screens.dashboard.DashboardViewModel

class FragmentMeditate : BaseFragment<FragmentMeditateBinding,FragmentMeditateViewModel>() {
    private var mBinding: FragmentMeditateBinding? = null
    var mViewModel: FragmentMeditateViewModel? = null
    // Re-run the observer when the details screen returns RESULT_OK
    private val detailsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if(result.resultCode == Activity.RESULT_OK) {
            mViewModel?.setObserver()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_meditate
    }

    override fun getViewModel(): FragmentMeditateViewModel {
        return mViewModel!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setViewModel()
        // setViewModel runs before super.onCreate so mViewModel is already set if the base class
        // calls getViewModel, which throws on null.
        super.onCreate(savedInstanceState)
        if (mViewModel != null) mViewModel!!.setActivityNavigator(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = viewDataBinding!!
        mBinding?.lifecycleOwner = this
        if (mViewModel != null) mViewModel!!.setVariable(mBinding!!)
        // The launcher is created as a field because AndroidX needs result callbacks registered
        // before the fragment is created. Here the view model only gets a way to launch the Intent
        // it builds.
        getViewModel().openMeditateDetails = {
            detailsLauncher.launch(it)
        }
    }

    private fun setViewModel() {
        mViewModel = ViewModelProvider(
            this, ViewModelFactory(
                FragmentMeditateViewModel(
                    BaseRepository(
                        RetrofitFactory.getInstance(), this
                    )
                )
            )
        )[FragmentMeditateViewModel::class.java]
        // Scoped to the activity, so this instance is shared with other fragments of the same
        // activity.
        val viewModel = ViewModelProviders.of(requireActivity())[DashboardViewModel::class.java]
        mViewModel!!.parentModel = viewModel
    }

    override fun getBindingVariable(): Int = 22

}
