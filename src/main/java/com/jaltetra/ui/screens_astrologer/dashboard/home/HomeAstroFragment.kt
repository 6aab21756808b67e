/*
 * Runs the astrologer dashboard's home screen. onCreate builds a fragment-scoped
 * HomeAstroViewModel over a Retrofit-backed repository and links it to the activity-scoped
 * DashboardAstroViewModel. onViewCreated hands the view model the binding and registers socket and
 * refresh callbacks. Those callbacks and onResume re-run setupObservers, each with its own integer
 * argument, and an offline update cancels the timer first.
 */
package com.jaltetra.ui.screens_astrologer.dashboard.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.jaltetra.R
import com.jaltetra.apiclient.DashboardRefresher
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.databinding.FragmentHomeAstroBinding
import com.jaltetra.ui.base.BaseFragment
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroViewModel
import com.jaltetra.utils.log

class HomeAstroFragment : BaseFragment<FragmentHomeAstroBinding, HomeAstroViewModel>() {
    var mBinding: FragmentHomeAstroBinding? = null
    var mViewModel: HomeAstroViewModel? = null

    var apiHit = false
    lateinit var cameraPermissionLauncher: ActivityResultLauncher<Intent>

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_astro
    }

    override fun getViewModel(): HomeAstroViewModel {
        // Throws if called before setViewModel has run; onCreate makes sure it runs first.
        return mViewModel!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so mViewModel is already set when the base class's onCreate
        // executes.
        setViewModel()
        super.onCreate(savedInstanceState)
        if (mViewModel != null) {
            mViewModel!!.setActivityNavigator(requireActivity())
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding comes from the base class, and the !! throws if it is not there by now.
        mBinding = viewDataBinding!!

        if (mBinding != null) {


            // Needed so LiveData used in binding expressions can refresh the layout.
            mBinding!!.lifecycleOwner = this
        }

        if (mViewModel != null) {
            mViewModel!!.setVariable(mBinding!!)
        }
        // Fixed four-column grid; scrolling is left to the enclosing layout
        val gridLayoutManager: GridLayoutManager = object : GridLayoutManager(context, 4) {
            override fun canScrollVertically(): Boolean = false
            override fun canScrollHorizontally(): Boolean = false
        }
        mBinding!!.recViewContainer.layoutManager = gridLayoutManager

        // The timer value passed in is ignored; only stopTimer is called.
        SocketManager.setOnDashboardAstroTimer {timer->
            mViewModel?.stopTimer()
        }

        DashboardRefresher.registerDashboardRefresh {
            mViewModel?.setupObservers(2)
        }

        SocketManager.setOnDashboardAstroUpdate { isOnline ,value->
            log("onDashboardAstroUpdate","From $value")
            // Socket events may arrive off the main thread, so the work moves to the UI thread. It
            // is skipped if the fragment has no activity.
            activity?.runOnUiThread {

                if(!isOnline){
                    // An offline update cancels any running timer and clears the reference, so
                    // later checks see no timer.
                    mViewModel?.timer?.let {
                        it.cancel()
                        mViewModel?.timer = null
                    }
                }
                // The refresh runs 600 ms later on the main looper, and it does so for both online
                // and offline updates.
                Handler(Looper.getMainLooper()).postDelayed({
                    mViewModel?.setupObservers(3)
                }, 600)
            }

        }

    }

    private fun setViewModel() {
        val factory =
            ViewModelFactory(HomeAstroViewModel(BaseRepository(RetrofitFactory.getInstance(), this)))
        // If the fragment's ViewModelStore already holds an instance, that instance is returned
        // and the one just built by the factory is dropped.
        mViewModel = ViewModelProvider(this, factory)[HomeAstroViewModel::class.java]
        // Activity scope, so this instance is shared with anything else that asks this activity
        // for DashboardAstroViewModel.
        val mainModel = ViewModelProviders.of(requireActivity())[DashboardAstroViewModel::class.java]
        mViewModel!!.parentModel = mainModel
    }

    override fun onResume() {
        super.onResume()
        // Re-runs the observer setup each time the fragment comes back to the foreground.
        mViewModel?.setupObservers(4)
    }


    override fun getBindingVariable(): Int {
        return 22
    }

}
