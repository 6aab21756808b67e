/*
 * Hosts the wallet screen: it builds a WalletViewModel over a BaseRepository with the Retrofit
 * instance, then hands the view model the data binding, which it uses to fill and wire the screen.
 */
package com.jaltetra.ui.screens_astrologer.wallet

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityWalletBinding
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.utils.setSystemBars

class ActivityWallet : BaseActivity<ActivityWalletBinding, WalletViewModel>() {

    private var mViewModel: WalletViewModel? = null
    private var mBinding: ActivityWalletBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // getViewModel uses !! and fails until this has run, so the view model is created before
        // the base onCreate.
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding = viewDataBinding
        // Must precede setVariable, because the view model observes its requests with the
        // binding's lifecycleOwner!!.
        mBinding?.setLifecycleOwner(this)
        // Also required before setVariable, which reads activityNavigator!! to get its Activity.
        mViewModel?.activityNavigator = this
        mViewModel?.setVariable(mBinding!!)
        setSystemBars(this, mBinding!!.root)
    }

    override fun getBindingVariable(): Int = 22

    override fun getLayoutId(): Int {
        return R.layout.activity_wallet
    }

    override fun getViewModel(): WalletViewModel {
        return mViewModel!!
    }

    private fun setViewModel() {
        mViewModel = ViewModelProvider(this, ViewModelFactory((WalletViewModel(BaseRepository(RetrofitFactory.getInstance(),this))))).get(WalletViewModel::class.java)
    }
}
