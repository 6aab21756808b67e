/*
 * Sets up the search list screen. onCreate first gets an AstroSearchListViewModel from
 * ViewModelProvider, backed by a BaseRepository over the shared Retrofit instance. It then gives
 * the view model the data binding, this activity as navigator and the launching intent. Last, it
 * starts the view model's observers with a starting filter map.
 */
package com.jaltetra.ui.screens.astro_search_list

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityAstroSearchListBinding
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.utils.setSystemBars

class ActivityAstroSearchList : BaseActivity<ActivityAstroSearchListBinding,AstroSearchListViewModel>() {

    private var mViewModel: AstroSearchListViewModel? = null
    private var mBinding: ActivityAstroSearchListBinding? = null

    override fun getBindingVariable(): Int = 22


    override fun getLayoutId(): Int = R.layout.activity_astro_search_list

    /**
     * Throws if called before setViewModel has run, which is why onCreate builds the view model
     * before anything else.
     */
    override fun getViewModel(): AstroSearchListViewModel = mViewModel!!

    private fun setViewModel() {
        mViewModel = ViewModelProvider(this, ViewModelFactory(AstroSearchListViewModel(BaseRepository(
            RetrofitFactory.getInstance(),
            this))))[AstroSearchListViewModel::class.java]
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that getViewModel() already returns a value if the base
        // class asks for it there.
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding = viewDataBinding
        mBinding?.setLifecycleOwner(this)
        mViewModel?.setActivityNavigator(this)
        mViewModel?.setVariable(mBinding!!)
        mViewModel?.setIntent(intent)
        setSystemBars(this, mBinding!!.root)
        // Starting query: chat_type comes from the saved service type, every filter is empty, and
        // it asks for page 1 with 25 results.
        mViewModel!!.setupObservers(hashMapOf(
            Pair("chat_type", mViewModel!!.pref.serviceType),
            Pair("keyword", ""),
            Pair("sort_by",""),
            Pair("skill","" ),
            Pair("language", ""),
            Pair("country", ""),
            Pair("page","1" ),
            Pair("limit", "25")
        ))


        // Profile selection events are observed but not acted on here
        mViewModel!!.showSelectProfile.observe(this) {
        }
    }



}
