/*
 * Hosts the help and support screen. onCreate builds a HelpAndSupportViewModel over a
 * BaseRepository and binds the layout. It then hands the activity and the binding to the view
 * model, which fills in the support contact rows.
 */
package com.jaltetra.ui.screens_astrologer.help_support

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityHelpAndSupportBinding
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.ui.screens_astrologer.history.HistoryAdapter
import com.jaltetra.utils.setSystemBars

class ActivityHelpAndSupport : BaseActivity<ActivityHelpAndSupportBinding, HelpAndSupportViewModel>()
{

    private var mViewModel: HelpAndSupportViewModel? = null
    private var mBinding: ActivityHelpAndSupportBinding? = null
    private var adapter: HistoryAdapter? = null

    override fun getLayoutId() = R.layout.activity_help_and_support

    override fun getViewModel() = mViewModel!!

    private fun setViewModel()
    {
        val baseRepository = BaseRepository(RetrofitFactory.getInstance(), this)
        val factory = ViewModelFactory(HelpAndSupportViewModel(baseRepository))
        mViewModel = ViewModelProvider(this, factory)[HelpAndSupportViewModel::class.java]
    }

    override fun getBindingVariable() = 22

    override fun onCreate(savedInstanceState: Bundle?)
    {
        // The view model is built before super.onCreate. That way getViewModel, which throws on
        // null through !!, already has a value if the base class asks for it there.
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding = getViewDataBinding()
        mBinding?.lifecycleOwner = this

        // Must run before setVariable, which reads the navigator back with !! and throws if it was
        // never set.
        mViewModel?.setActivityNavigator(this)
        mViewModel?.setVariable(mBinding!!)


        /*------Set System Bars-----*/
        setSystemBars(this, mBinding?.root!!)

    }

}
