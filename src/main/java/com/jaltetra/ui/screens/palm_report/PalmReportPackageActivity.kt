/*
 * Hosts the package selection screen and wires a SelectPackageViewModel, built over a
 * Retrofit-backed BaseRepository, to the activity's data binding. onCreate gives the view model
 * this activity as navigator, the binding and the launching intent. onActivityResult passes result
 * code 181 from a child screen on to this activity's caller and then closes.
 */
package com.jaltetra.ui.screens.palm_report

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityPalmReportPackageBinding
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.utils.log
import com.jaltetra.utils.setSystemBars

class PalmReportPackageActivity : BaseActivity<ActivityPalmReportPackageBinding, SelectPackageViewModel>() {
    private var mBinding: ActivityPalmReportPackageBinding? = null
    private var mViewModel: SelectPackageViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model must exist before super.onCreate, because getViewModel dereferences it
        // with !! and would throw if the base class called it first.
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding = getViewDataBinding()
        mBinding?.lifecycleOwner = this
        mViewModel?.setActivityNavigator(this)
        mViewModel?.setVariable(mBinding!!)
        mViewModel?.setIntent(intent)

        setSystemBars(this, mBinding!!.root)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 181) {
            setResult(181)
            finish()
        }
        log("log", "$resultCode $requestCode")
    }

    override fun getBindingVariable(): Int = 22

    override fun getLayoutId(): Int = R.layout.activity_palm_report_package

    override fun getViewModel(): SelectPackageViewModel = mViewModel!!

    private fun setViewModel() {
        // The factory wraps one prebuilt instance, and ViewModelProvider keeps the view model it
        // stored first across configuration changes.
        val mFactory = ViewModelFactory(SelectPackageViewModel(BaseRepository(RetrofitFactory.getInstance(), this)))
        mViewModel = ViewModelProvider(this, mFactory)[SelectPackageViewModel::class.java]
    }
}
