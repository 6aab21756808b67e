/*
 * Hosts the meditation detail screen. It follows the same setup as the maintenance screen: the
 * view model is built through a factory before super.onCreate, then wired to this activity, the
 * binding and the launching intent. When the user leaves with back, it reports RESULT_OK to
 * whichever activity started it.
 */
package com.jaltetra.ui.screens.meditate_detail

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityMeditateDetailsBinding
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.utils.setSystemBars

class ActivityMeditateDetails : BaseActivity<ActivityMeditateDetailsBinding, MeditateDetailsViewModel>() {

    private var mViewModel: MeditateDetailsViewModel? = null
    private var mBinding: ActivityMeditateDetailsBinding? = null

    override fun getLayoutId(): Int = R.layout.activity_meditate_details

    override fun getBindingVariable(): Int = 22
    override fun getViewModel(): MeditateDetailsViewModel = mViewModel!!


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so getViewModel, which uses !!, finds mViewModel set.
        setViewModel()
        super.onCreate(savedInstanceState)

        mBinding = viewDataBinding
        mBinding?.lifecycleOwner = this
        // Set before setVariable and setIntent so the view model has its navigator when those
        // calls run.
        mViewModel?.activityNavigator = this@ActivityMeditateDetails
        mViewModel?.setVariable(mBinding!!)
        mViewModel?.setIntent(intent)
        setSystemBars(this,mBinding!!.root)

    }


    private fun setViewModel() {
        val factory = ViewModelFactory(MeditateDetailsViewModel(BaseRepository(
            RetrofitFactory.getInstance(),
            this@ActivityMeditateDetails
        )))
        mViewModel = ViewModelProvider(this@ActivityMeditateDetails, factory).get(MeditateDetailsViewModel::class.java)
    }
    override fun onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so a caller that
        // started it for a result receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }
}
