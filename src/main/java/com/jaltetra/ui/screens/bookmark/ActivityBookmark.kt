/*
 * Sets up the bookmark screen. It gets a BookmarkViewModel from ViewModelProvider over a
 * BaseRepository and the shared Retrofit instance. It then gives the view model the data binding,
 * the support fragment manager and this activity as navigator. The view model's observers start in
 * onResume, not onCreate, and bookmark taps reach the view model through onBookmarkClicked.
 */
package com.jaltetra.ui.screens.bookmark

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityBookmarkBinding
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.ui.screens.dashboard.MagicOfTheDayDialog
import com.jaltetra.utils.setSystemBars

class ActivityBookmark : BaseActivity<ActivityBookmarkBinding, BookmarkViewModel>() {

    private var mViewModel: BookmarkViewModel? = null
    private var mBinding: ActivityBookmarkBinding? = null

    override fun getBindingVariable(): Int = 22


    override fun getLayoutId(): Int = R.layout.activity_bookmark

    override fun getViewModel(): BookmarkViewModel = mViewModel!!

    private fun setViewModel() {
        mViewModel = ViewModelProvider(
            this, ViewModelFactory(
                BookmarkViewModel(
                    BaseRepository(
                        RetrofitFactory.getInstance(),
                        this
                    )
                )
            )
        )[BookmarkViewModel::class.java]
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        // Built before super.onCreate so that getViewModel(), which uses !!, returns a value
        // during base-class setup.
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding = viewDataBinding
        mBinding?.setLifecycleOwner(this)
        mViewModel?.setActivityNavigator(this)
        mViewModel?.setVariable(mBinding!!,supportFragmentManager)
        setSystemBars(this, mBinding!!.root)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the observer setup runs again each time the screen comes back
        // to the foreground, not only once.
        mViewModel!!.setUpObserves()
    }


    /**
     * Passes the bookmark type, data id and type straight to the view model's add-bookmark API
     * call.
     */
    fun onBookmarkClicked(bookmarkType: String, dataId: String, type: String, dialog: MagicOfTheDayDialog) {
        mViewModel!!.callAddBookMarkApi(bookmarkType, dataId, type)
    }

}
