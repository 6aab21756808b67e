/*
 * Runs the report order screen by building a ReportDetailViewModel over a BaseRepository. It then
 * gives the view model this activity as navigator, the data binding and the launching intent, and
 * applies system bar insets to the root view. The view model is built before super.onCreate, and
 * getViewModel throws if it is asked for before that.
 */
package com.jaltetra.ui.screens.numerology

import android.os.Bundle
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityReportDetailBinding
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.utils.setSystemBars
import androidx.lifecycle.ViewModelProvider

class ReportDetailActivity : BaseActivity<ActivityReportDetailBinding, ReportDetailViewModel>() {
    private var mViewModel: ReportDetailViewModel? = null
    private var mBinding: ActivityReportDetailBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that mViewModel is already set when the base class setup
        // starts.
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding = viewDataBinding
        mBinding?.lifecycleOwner = this
        // These three calls keep this order: setVariable reads the navigator set just before it,
        // and setIntent uses the binding and activity that setVariable stores.
        mViewModel?.setActivityNavigator(this)
        mViewModel?.setVariable(mBinding!!)
        mViewModel?.setIntent(intent!!)
        // Window insets handling
        mBinding!!.root.let {
            setSystemBars(this, it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report_detail
    }

    override fun getViewModel(): ReportDetailViewModel {
        return mViewModel!!
    }

    private fun setViewModel() {
        val repository = BaseRepository(RetrofitFactory.getInstance(), this)
        val viewModelFactory = ViewModelFactory(
            ReportDetailViewModel(repository)
        )
        mViewModel = ViewModelProvider(this, viewModelFactory).get(ReportDetailViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return 22
    }


}
