/*
 * Shows activity_signup_user_detail with a SignupUserDetailViewModel built over a BaseRepository
 * and the shared Retrofit instance before super.onCreate. The view model then gets this activity
 * as navigator, the binding and the launch intent, after the system bars are set.
 */
package com.jaltetra.ui.screens.signupuserdetail

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivitySignupUserDetailBinding
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.utils.setSystemBars

class ActivitySignupUserDetail :
    BaseActivity<ActivitySignupUserDetailBinding, SignupUserDetailViewModel>() {

    private var mViewModel: SignupUserDetailViewModel? = null
    private  var mBinding: ActivitySignupUserDetailBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate because getViewModel dereferences mViewModel with !! and
        // fails while it is null.
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding = viewDataBinding
        mBinding?.lifecycleOwner = this
        mViewModel?.setActivityNavigator(this)
        // Throws if viewDataBinding is still null after super.onCreate.
        setSystemBars(this,mBinding!!.root)
        mViewModel?.setVariable(mBinding!!)
        mViewModel?.setIntent(intent)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_signup_user_detail

    }

    override fun getViewModel(): SignupUserDetailViewModel {
        return mViewModel!!
    }

    private fun setViewModel() {
        val signUP =
            ViewModelFactory(SignupUserDetailViewModel(BaseRepository(RetrofitFactory.instance, this)))
        // A stored instance, when one is present, is returned instead of the one built above.
        mViewModel = ViewModelProvider(this, signUP).get(SignupUserDetailViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return 22
    }
}
