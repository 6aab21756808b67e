/*
 * Shows activity_search with a SearchViewModel built over a BaseRepository and the shared Retrofit
 * instance. The view model is made first, then gets this activity as navigator, the binding and
 * the launch intent.
 */
package com.jaltetra.ui.screens.search

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivitySearchBinding
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.utils.setSystemBars

class ActivitySearch : BaseActivity<ActivitySearchBinding, SearchViewModel>() {

    private var mViewModel: SearchViewModel? = null
    private var mBinding: ActivitySearchBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Comes before super.onCreate so that getViewModel, which throws on null, already has a
        // value.
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding = viewDataBinding
        // Lets LiveData-bound views in the layout follow this activity's lifecycle.
        mBinding?.lifecycleOwner = this
        mViewModel?.setActivityNavigator(this)
        mViewModel?.setVariable(mBinding!!)
        mViewModel?.setIntent(intent)
        setSystemBars(this, mBinding!!.root)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search

    }

    override fun getViewModel(): SearchViewModel {
        return mViewModel!!
    }

    private fun setViewModel() {
        val search =
            ViewModelFactory(SearchViewModel(BaseRepository(RetrofitFactory.instance, this)))
        // An existing stored SearchViewModel is reused, so the one built above only serves the
        // first creation.
        mViewModel = ViewModelProvider(this, search).get(SearchViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return 22
    }
}
