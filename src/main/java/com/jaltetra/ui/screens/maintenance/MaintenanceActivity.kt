/*
 * Shows the maintenance or app-update notice screen. onCreate creates the view model through a
 * factory before the base class runs. It then hands the view model, in a fixed order, the activity
 * as navigator, the data binding and the launching intent, so the view model can fill the layout.
 */
package com.jaltetra.ui.screens.maintenance

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityMaintenanceBinding
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.utils.setSystemBars

class MaintenanceActivity : BaseActivity<ActivityMaintenanceBinding, MaintenanceViewModel>() {

    private var mViewModel: MaintenanceViewModel? = null
    private var mBinding: ActivityMaintenanceBinding? = null

    override fun getLayoutId(): Int = R.layout.activity_maintenance

    override fun getBindingVariable(): Int = 22
    override fun getViewModel(): MaintenanceViewModel = mViewModel!!
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate so mViewModel is already set whenever getViewModel is
        // called, because getViewModel throws on null.
        setViewModel()
        super.onCreate(savedInstanceState)

        mBinding = viewDataBinding
        mBinding?.lifecycleOwner = this
        // The navigator must be assigned before setVariable, which reads it with !!; setVariable
        // must in turn precede setIntent, which uses both lateinit fields.
        mViewModel?.activityNavigator = this@MaintenanceActivity
        mViewModel?.setVariable(mBinding!!)
        mViewModel?.setIntent(intent)
        setSystemBars(this,mBinding!!.root)
    }

    private fun setViewModel() {
        val factory = ViewModelFactory(MaintenanceViewModel(BaseRepository(
            RetrofitFactory.getInstance(),
            this@MaintenanceActivity
        )))
        mViewModel = ViewModelProvider(this@MaintenanceActivity, factory).get(MaintenanceViewModel::class.java)
    }
    override fun onBackPressed() {
        super.onBackPressed()
        // finishAffinity closes every activity of this task's affinity, so going back leaves the
        // app instead of revealing an earlier screen.
        finishAffinity()

    }
}
