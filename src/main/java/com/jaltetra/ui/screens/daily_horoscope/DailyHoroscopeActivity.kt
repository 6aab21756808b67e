/*
 * Screen that shows the daily horoscope. It builds its DailyHoroscopeViewModel through
 * ViewModelFactory, giving it a BaseRepository made from the shared Retrofit instance, with this
 * activity as the general callback. It then hands the view model the binding, which drives all
 * loading and display.
 */
package com.jaltetra.ui.screens.daily_horoscope

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityDailyHoroscopeBinding
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.utils.setSystemBars

class DailyHoroscopeActivity : BaseActivity<ActivityDailyHoroscopeBinding, DailyHoroscopeViewModel>() {

    private var mBinding: ActivityDailyHoroscopeBinding? = null
    private var mViewModel: DailyHoroscopeViewModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model must be assigned before super.onCreate, because getViewModel dereferences
        // mViewModel with !! and throws if anything calls it first.
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding = getViewDataBinding()
        // Both steps must come before setVariable. The view model reads the binding's
        // lifecycleOwner and the activity navigator with !! as soon as setVariable is called.
        mBinding?.setLifecycleOwner(this)
        mViewModel?.setActivityNavigator(this)
        mViewModel?.setVariable(mBinding!!)
        this.setSystemBars(mBinding!!.root)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_daily_horoscope
    }

    override fun getViewModel(): DailyHoroscopeViewModel {
        return mViewModel!!
    }


    private fun setViewModel() {
        mViewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(DailyHoroscopeViewModel(BaseRepository(RetrofitFactory.getInstance(),generalCallback= this))),
            )[DailyHoroscopeViewModel::class.java]
    }

    override fun getBindingVariable(): Int {
        return 22
    }

}
