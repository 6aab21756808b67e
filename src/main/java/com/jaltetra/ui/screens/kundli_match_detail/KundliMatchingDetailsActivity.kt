/*
 * Shows the detailed result of a kundli match. `onCreate` builds the view model before
 * `super.onCreate`. It then hands the view model the binding, navigator and launching intent, and
 * observes two LiveData streams. The koot list fills the recycler view, while the point total
 * fills the score text and drives the speedometer. Both observers are tied to this activity's
 * lifecycle.
 */
package com.jaltetra.ui.screens.kundli_match_detail

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityKundliMatchingDetailsBinding
import com.jaltetra.ui.adapter.KundliMatchDetailAdapter
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.utils.log
import com.jaltetra.utils.setSystemBars

class KundliMatchingDetailsActivity : BaseActivity<ActivityKundliMatchingDetailsBinding,KundliMatchingDetailsViewModel>() {

    private var mViewModel : KundliMatchingDetailsViewModel?=null
    private var mBinding  : ActivityKundliMatchingDetailsBinding?=null

    override fun getBindingVariable(): Int = 22
    override fun getLayoutId(): Int = R.layout.activity_kundli_matching_details
    /**
     * Throws until `setViewModel` has assigned `mViewModel`.
     */
    override fun getViewModel(): KundliMatchingDetailsViewModel = mViewModel!!

    private fun setViewModel() {
        mViewModel= ViewModelProvider(this,
            ViewModelFactory(KundliMatchingDetailsViewModel(BaseRepository(RetrofitFactory.getInstance(),this)))).get(
            KundliMatchingDetailsViewModel::class.java)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding = viewDataBinding
        mBinding?.lifecycleOwner=this
        mViewModel?.setActivityNavigator(this)
        // The binding is passed with `!!`, so `viewDataBinding` must be set once `super.onCreate`
        // returns.
        mViewModel?.setVariable(mBinding!!)
        mViewModel?.setIntent(this.intent)

        setSystemBars(this, mBinding!!.root)

        mViewModel!!.astroKootList.observe(this@KundliMatchingDetailsActivity, Observer {
            log("kundali 1", "$it")
            // Each emission installs a new adapter and then submits the whole list to it.
            mBinding!!.recViewKundli.adapter = KundliMatchDetailAdapter()
            (mBinding!!.recViewKundli.adapter as KundliMatchDetailAdapter).submitList(it)
        })

        mViewModel!!.totalPoint.observe(this@KundliMatchingDetailsActivity, Observer {
            // Received and total points are joined with a slash, so 18 received out of 36 shows as
            // `18/36`.
            mBinding!!.txtPoints.text = "${it.getReceivedPoints()}/${it.getTotalPoints()}"
            // A null `received_points` falls back to 0.0, so the speedometer always gets a number.
            mViewModel!!.speedoMeter(it.received_points?.toDouble() ?: 0.0)
        })
    }


}
