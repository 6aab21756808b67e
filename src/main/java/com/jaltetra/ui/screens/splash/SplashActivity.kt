package com.jaltetra.ui.screens.splash

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.app.Application
import com.jaltetra.databinding.ActivitySplashBinding
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory

class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>() {

    private var mViewModel: SplashViewModel? = null
    private var mBinding: ActivitySplashBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before super.onCreate, because getViewModel() throws until mViewModel is
        // set.
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding = viewDataBinding
        mBinding?.lifecycleOwner = this
        mViewModel?.setActivityNavigator(this)
        // The view model gets its binding and intent here only if notifications are already
        // allowed. Otherwise they arrive in onRequestPermissionsResult.
        askNotificationPermission()
        supportActionBar?.hide()
        // If no controller is returned, onCreate ends here and the refer id observer is never
        // registered.
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView) ?: return
        // Configure the behavior of the hidden system bars.
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Hide both the status bar and the navigation bar.
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())



        // A non-empty refer id is saved first, then the start button is clicked in code. The click
        // handler can then read the saved id.
        Application.instance.referIdValue.observe(this) { referId ->
            if (!referId.isNullOrEmpty()) {

                mViewModel?.pref?.setReferId(referId)
                mBinding?.btnLetsStart?.callOnClick()
            }
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The newest intent replaces the old one, so onRequestPermissionsResult hands it to the
        // view model.
        this.intent = intent
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash

    }

    override fun getViewModel(): SplashViewModel {
        return mViewModel!!
    }

    private fun setViewModel() {
        val splash =
            ViewModelFactory(SplashViewModel(BaseRepository(RetrofitFactory.instance, this)))
        mViewModel = ViewModelProvider(this, splash).get(SplashViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return 22
    }

    // Variable to store the permissions you want to request
    private val permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)

    // Request code for identifying the permission request
    private val PERMISSION_REQUEST_CODE = 100

    /**
     * This returns true only when every listed permission is granted. An empty list would also
     * give true.
     */
    private fun checkPermissions(): Boolean {
        var b = true
        // Iterate through each permission in the array
        for (permission in permissions) {
            // Check if the permission is already granted
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // If any one of the permissions is not granted, return false
                b = false
            }
        }
        // If all permissions are granted, return true
        return b
    }

    // Function to ask for permission to send notifications
    private fun askNotificationPermission() {
        // Check if the permissions are already granted
        if (checkPermissions()) {
            mViewModel?.setVariable(mBinding!!)
            // Set input intent for the ViewModel
            mViewModel?.setIntent(intent)
        } else {
            // If permissions are not granted, request them
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE)
        }
    }

    // Callback for the result from requesting permissions
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The request code alone decides this branch. A denial still lets the view model start.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Handle the result from the permission request
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Set input variable for the ViewModel once the request completes, granted or not
            mViewModel?.setVariable(mBinding!!)
            // Set input intent for the ViewModel
            mViewModel?.setIntent(intent)
        }
    }
}
