/*
 * Shows the kundli matching screen. The view model is created first, then the binding and
 * navigator are wired to it. The observed kundali list is drawn into a RecyclerView, and an
 * empty-state layout is shown when there is nothing to list. getViewModel force-unwraps
 * mViewModel, so the view model must exist before anything asks for it. onResume asks the view
 * model to set up its observers again each time the screen comes back.
 */
package com.jaltetra.ui.screens.kundali_matching

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityKundliMatchingBinding
import com.jaltetra.ui.adapter.FreeKundaliListAdapter
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.utils.setSystemBars

class KundliMatchingActivity : BaseActivity<ActivityKundliMatchingBinding, KundliMatchingViewModel>() {
    private var mViewModel: KundliMatchingViewModel? = null
    private var mBinding: ActivityKundliMatchingBinding? = null
    override fun getBindingVariable(): Int {
        return 22
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_kundli_matching
    }

    override fun getViewModel(): KundliMatchingViewModel {
        return mViewModel!!
    }

    private fun setViewModel() {
        val viewModelFactory = ViewModelFactory(
            KundliMatchingViewModel(
                BaseRepository(
                    RetrofitFactory.getInstance(),
                    this
                )
            )
        )
        // The provider scopes the instance to this activity, so later lookups return the same view
        // model while it is kept.
        mViewModel = ViewModelProvider(this, viewModelFactory)[KundliMatchingViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setViewModel()
        // setViewModel runs before this call so mViewModel is already set when base setup asks
        // getViewModel for it.
        super.onCreate(savedInstanceState)
        mBinding = viewDataBinding
        mBinding?.lifecycleOwner = this
        mViewModel?.setActivityNavigator(this)
        mViewModel?.setVariable(mBinding!!)
        setSystemBars(this as Activity, mBinding!!.root)

        // A new adapter is built on every emission, so each list replaces the previous one rather
        // than being diffed against it.
        mViewModel!!.kundaliListData.observe(this){
            mBinding!!.recViewKundali.adapter  = FreeKundaliListAdapter(mViewModel!! as BaseViewModel)

            (mBinding!!.recViewKundali.adapter as FreeKundaliListAdapter).submitList(it)



            // A null or empty list shows the empty layout. One item or more hides it.
            mBinding!!.emptyLayout.constLayoutEmpty.visibility =
                if (it.isNullOrEmpty()) View.VISIBLE else View.GONE


        }



    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        mViewModel!!.setupObservers()
    }
}
