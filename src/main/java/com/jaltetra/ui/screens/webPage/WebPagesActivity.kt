/*
 * Shows a web page inside the app. It builds its view model by hand through a factory and gives
 * that view model this activity, the binding and the launching intent, and the view model then
 * loads the page. When an outside app opened with request code 101 returns, the screen closes.
 */
package com.jaltetra.ui.screens.webPage

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.callback.GeneralCallback
import com.jaltetra.databinding.ActivityWebpagesBinding
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.utils.setSystemBars

class WebPagesActivity: BaseActivity<ActivityWebpagesBinding, WebPagesViewModel>() {
    private var mBinding: ActivityWebpagesBinding? = null
    private var mViewModel: WebPagesViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // mViewModel is set before super.onCreate so that getViewModel, which asserts it is
        // non-null, has a value from this point on.
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding= viewDataBinding
        mBinding!!.lifecycleOwner=this
        // Order matters: setVariable reads the navigator set here, and setIntent relies on the
        // binding stored by setVariable to fill the toolbar and load the page.
        mViewModel!!.setActivityNavigator(this)
        mViewModel!!.setVariable(mBinding!!)
        mViewModel!!.setIntent(intent)
        setSystemBars(this,mBinding!!.root)
    }
    override fun getBindingVariable(): Int {
        // Data binding variable id for the view model
        return 22
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_webpages
    }

    override fun getViewModel(): WebPagesViewModel {
        return  mViewModel!!
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            // The view model uses request code 101 when it opens a link outside the app, so coming
            // back from that app finishes this screen whatever resultCode is.
            if (requestCode == 101) {
                finish()
            }
            super.onActivityResult(requestCode, resultCode, data)
        }catch (e:java.lang.Exception){}
    }


    private fun setViewModel(){
        val factory = ViewModelFactory(WebPagesViewModel(BaseRepository(RetrofitFactory.getInstance(),this)))
        mViewModel = ViewModelProvider(this, factory).get(WebPagesViewModel::class.java)
    }
}
