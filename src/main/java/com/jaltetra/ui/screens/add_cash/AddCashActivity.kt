/*
 * Shows the add-cash screen, binding its layout to an AddCashViewModel through BaseActivity. The
 * view model gets the navigator, binding and launch intent. Pull-to-refresh and returning activity
 * results reload the wallet balance. A back press with loaded recommended offers shows an offer
 * dialog instead of leaving.
 */
package com.jaltetra.ui.screens.add_cash

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityAddCashBinding
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory

class AddCashActivity : BaseActivity<ActivityAddCashBinding, AddCashViewModel>() {
    private var mBinding: ActivityAddCashBinding? = null
    private var mViewModel: AddCashViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so getViewModel has a value if the base class calls it during
        // its own onCreate.
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding = getViewDataBinding()
        mBinding?.lifecycleOwner = this
        mViewModel?.setActivityNavigator(this)
        // These must follow getViewDataBinding because they dereference mBinding with !!.
        mViewModel?.setVariable(mBinding!!)
        mViewModel!!.setIntent(intent)

        // The pull only starts when scrollView is at its top. canScrollVertically(-1) returns true
        // while the content can still scroll up, which blocks the refresh.
        mBinding!!.swipeRefreshLayout.setOnChildScrollUpCallback { parent, child ->
            mBinding!!.scrollView.canScrollVertically(-1)
        }
        mBinding!!.swipeRefreshLayout.setOnRefreshListener {
            // The total-deposit line is hidden and showValue is reset to 0 before balance and
            // payment options reload.
            mBinding!!.txtTotalDeposit.visibility   =   View.GONE
            mViewModel!!.showValue    =   0
            mViewModel!!.getWalletBalance(mBinding!!.lifecycleOwner,mBinding!!.toolbarLayout.tvWalletBadge)
            mViewModel!!.paymentOptionObservers()
            // Stop the refresh animation on the next frame
            mBinding!!.swipeRefreshLayout.post {
                mBinding!!.swipeRefreshLayout.isRefreshing = false
            }
        }

        setupStatusBar()

    }

    private fun setupStatusBar() {

        val window = window
        // Makes the status bar transparent with dark icons. The pre-API-30 path also lays content
        // out behind the bar.
        window.statusBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.insetsController
            controller?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }




    // Data binding variable id of the view model
    override fun getBindingVariable() = 22
    override fun getLayoutId() = R.layout.activity_add_cash
    override fun getViewModel() = mViewModel!!
    private fun setViewModel() {
        // ViewModelProvider only uses the factory when no view model is stored for this activity.
        // After recreation the retained instance is returned and this new one is unused.
        val factory = ViewModelFactory(AddCashViewModel(BaseRepository(RetrofitFactory.getInstance(), this)))
        mViewModel = ViewModelProvider(this, factory).get(AddCashViewModel::class.java)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            // RESULT_OK reloads the balance, while observeWallet runs for every result.
            if (resultCode == RESULT_OK) {
                mViewModel!!.getWalletBalance(mBinding!!.lifecycleOwner,mBinding!!.toolbarLayout.tvWalletBadge)
            }
            mViewModel!!.observeWallet()
            // A child finishing with code 100 makes this activity finish with 100 too, passing it
            // to its own caller.
            if (resultCode == 100) {
                setResult(100)
                finish()
            }

            super.onActivityResult(requestCode, resultCode, data)
        }catch (e  : java.lang.Exception){

        }
    }

    override fun onBackPressed() {
        // Back is intercepted only while recommendedOffers holds at least one item. A null or
        // empty list exits normally.
        if (mViewModel!!.recommendedOffers.value != null && mViewModel!!.recommendedOffers.value!!.isNotEmpty()){
            mViewModel!!.offerMissDialog()
        }else{
            super.onBackPressed()
        }
    }
}
