/*
 * Hosts the lifetime-earnings screen: it builds its view model from a repository over the shared
 * Retrofit instance, then hands the binding to that view model, which fills in the screen.
 */
package com.jaltetra.ui.screens_astrologer.lifetime_earning

import android.os.Bundle
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityLifetimeEarningBinding
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.utils.setSystemBars
import androidx.lifecycle.ViewModelProvider

class ActivityLifetimeEarning : BaseActivity<ActivityLifetimeEarningBinding, LifetimeEarningViewModel>() {

    private var mViewModel: LifetimeEarningViewModel? = null
    private var mBinding: ActivityLifetimeEarningBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // getViewModel dereferences mViewModel with !!, so the view model is created before
        // super.onCreate in case the base class asks for it there.
        setViewModel()
        super.onCreate(savedInstanceState)

        mBinding = viewDataBinding
        // Must come before setVariable, because the view model observes with
        // mBinding.lifecycleOwner!! and a null owner would throw.
        mBinding?.lifecycleOwner = this
        // Must come before setVariable, which reads activityNavigator!! to set its activity.
        mViewModel?.setActivityNavigator(this)
        mViewModel?.setVariable(mBinding!!)


        setSystemBars(this@ActivityLifetimeEarning,mBinding!!.root)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_lifetime_earning
    }

    override fun getViewModel(): LifetimeEarningViewModel {
        return mViewModel!!
    }

    private fun setViewModel() {
        mViewModel =
            ViewModelProvider(this, ViewModelFactory(LifetimeEarningViewModel(BaseRepository(RetrofitFactory.getInstance(), this@ActivityLifetimeEarning)))).get(
                LifetimeEarningViewModel::class.java
            )
    }

    override fun getBindingVariable(): Int {
        return 22
    }
}
