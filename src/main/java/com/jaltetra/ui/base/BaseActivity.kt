/*
 * Base class for data-bound activities. In onCreate it adds a progress overlay to the window's
 * root view, sets the layout from getLayoutId, caches the view model from getViewModel and binds
 * it under getBindingVariable. showProgress and hideProgress switch that overlay together with
 * FLAG_NOT_TOUCHABLE, and back presses are ignored while the overlay is not GONE. Lifecycle
 * callbacks dismiss SocketManager's dialogs on pause and resume, and stop the view model's
 * countdown on back and on destroy. Subclasses implement the three abstract methods, which are
 * first called during onCreate.
 */
package com.jaltetra.ui.base

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jaltetra.R
import com.jaltetra.apiclient.NetworkMonitor
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.callback.GeneralCallback
import com.jaltetra.utils.CommonUtils
import com.jaltetra.utils.log
import com.jaltetra.utils.visible

open abstract class BaseActivity<T : ViewDataBinding, V : BaseViewModel> : AppCompatActivity(),
    GeneralCallback, BaseFragment.Callback {


    private var progressBar: View? = null
    private var isLocationSelected = false
    private var mViewDataBinding: T? = null
    private var mViewModel: V? = null
    var isInternetOn: Boolean? = true


    abstract fun getLayoutId(): Int

    abstract fun getBindingVariable(): Int

    abstract fun getViewModel(): V

    override fun onDestroy() {
        // Requests a garbage collection before the normal teardown; the countdown is stopped only
        // after super.onDestroy returns.
        Runtime.getRuntime().gc()
        super.onDestroy()
        stopCountdownTimer()
    }

    override fun onFragmentAttached() {}

    override fun onFragmentDetached(tag: String) {}

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // When the user re-focuses the app:
        super.onWindowFocusChanged(hasFocus)
        when {
            // Acts only below API 30 and only when focus is gained; on newer versions the system
            // UI is left as onCreate set it.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> if (hasFocus) {
                // 1) Lay the content out full-screen and hide the navigation bar in sticky immersive mode.
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                // 2) Clear the light status bar flag
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    protected fun stopCountdownTimer() {
        // Does nothing if performDataBinding has not yet cached a view model.
        mViewModel?.stopCountdown()
    }


    override fun onPause() {
        super.onPause()
        // Either dialog may be null, and then nothing is dismissed for it.
        SocketManager.connectionDialog?.safeDismiss()
        SocketManager.chatRequestDialog?.safeDismiss()
    }

    override fun onResume() {
        super.onResume()
        SocketManager.connectionDialog?.safeDismiss()
        SocketManager.chatRequestDialog?.safeDismiss()


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init runs before the layout is set and adds the overlay as the last child of the decor
        // view, not inside the content frame, so it draws above the content.
        init()
        performDataBinding()
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        NetworkMonitor.startNetworkCallback(this)
        // Resets all system UI visibility flags to the default; on older versions
        // onWindowFocusChanged sets the immersive flags again once the window gains focus.
        window.decorView.systemUiVisibility = 0
    }

    var mLocationManager: LocationManager? = null

    val viewDataBinding: T
        /**
         * Throws if read before performDataBinding has run in onCreate. The JvmName keeps this
         * getter from clashing on the JVM with the getViewDataBinding() function below.
         */
        @JvmName("viewDataBindingValue") get() = mViewDataBinding!!

    fun getViewDataBinding(): T = viewDataBinding

    private fun performDataBinding() {
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // The abstract getViewModel is read only once here; later uses go through the cached
        // instance.
        mViewModel = if (mViewModel == null) getViewModel() else mViewModel
        mViewDataBinding?.setVariable(getBindingVariable(), mViewModel)
        mViewDataBinding?.executePendingBindings()
    }


    private fun init() {
        progressBar = layoutInflater.inflate(R.layout.layout_progress, null)
        val rootView = findViewById<View>(android.R.id.content).rootView as ViewGroup
        rootView.addView(progressBar)
    }

    override fun showProgress() {
        // Both progress calls post to the UI thread, so they may be called from background
        // threads.
        runOnUiThread {
            if (progressBar != null) {
                visible(progressBar!!)
            }
            // Blocks all touch input to the window until hideProgress clears the flag.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
    }


    override fun hideProgress() {
        runOnUiThread {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            if (progressBar != null) {
                progressBar?.visibility = View.GONE
            }
        }
    }

    fun Context.showToast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(this, text, duration).show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        log("FULL_AUDIO2", "onActivityResult -> $requestCode $resultCode")
        // Only result code 202 is handled; a missing room or end_by extra becomes an empty string
        // before it reaches feedbackRecordAudio.
        if (resultCode == 202) {
            val roomId = data?.getStringExtra("room") ?: ""
            val end_by = data?.getStringExtra("end_by") ?: ""
            log("FULL_AUDIO1", "file -> $end_by - $roomId - $end_by")
            mViewModel?.feedbackRecordAudio(roomId,end_by)
        }
    }

    override fun hideKeyboard() {
        CommonUtils.hideSoftInput(this)
    }

    fun hideKeyboard(view: View) {
        CommonUtils.hideSoftInput(view)
    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // progressBar is set by init in onCreate. While the overlay is visible the press is
        // swallowed and the countdown keeps running.
        if (progressBar!!.visibility == View.GONE) {
            super.onBackPressed()
            stopCountdownTimer()
        }
    }

}
