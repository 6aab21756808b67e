/*
 * Runs the astrologer dashboard's settings screen with the same setup as the home screen. onCreate
 * builds a fragment-scoped SettingViewModel over a Retrofit-backed repository and links it to the
 * activity-scoped DashboardAstroViewModel. onViewCreated then gives the view model the data
 * binding.
 */
package com.jaltetra.ui.screens_astrologer.dashboard.setting

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.FragmentSettingBinding
import com.jaltetra.ui.base.BaseFragment
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroViewModel

class SettingFragment : BaseFragment<FragmentSettingBinding, SettingViewModel>() {
    private var mBinding: FragmentSettingBinding? = null
    var mViewModel: SettingViewModel? = null

    override fun getLayoutId(): Int = R.layout.fragment_setting

    /**
     * Non-null only after setViewModel runs in onCreate; calls made earlier throw.
     */
    override fun getViewModel(): SettingViewModel = mViewModel!!

    override fun getBindingVariable(): Int = 22

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate so the view model exists before the base class
        // continues.
        setViewModel()
        super.onCreate(savedInstanceState)
        if (mViewModel != null) {
            mViewModel!!.setActivityNavigator(requireActivity())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = viewDataBinding!!


        if (mBinding != null) {
            // Lets LiveData used in binding expressions refresh the layout.
            mBinding!!.lifecycleOwner = this
        }

        if (mViewModel != null) {
            // Runs after the view exists, so it happens again each time the view is recreated.
            mViewModel!!.setVariable(mBinding!!)
        }


    }



    private fun setViewModel() {
        val factory =
            ViewModelFactory(SettingViewModel(BaseRepository(RetrofitFactory.getInstance(), this)))
        mViewModel = ViewModelProvider(this, factory)[SettingViewModel::class.java]
        // Shared with any other component that asks this activity for DashboardAstroViewModel.
        val mainModel = ViewModelProviders.of(requireActivity())[DashboardAstroViewModel::class.java]
        mViewModel!!.parentModel = mainModel
    }

}
