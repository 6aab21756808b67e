/*
 * Hosts the call recording screen that the order history list opens with room, name and avatar
 * extras. onCreate builds the view model first. After the base setup, it passes the view model
 * this activity, the data binding and the launching intent, then applies system bar styling to the
 * root view. onDestroy stops any audio the view model is playing.
 */
package com.jaltetra.ui.screens.call_recording

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityCallRecordingBinding
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.utils.setSystemBars

class CallRecordingActivity : BaseActivity<ActivityCallRecordingBinding, CallRecordingViewModel>() {

    private var mViewModel: CallRecordingViewModel? = null
    private var mBinding: ActivityCallRecordingBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate so that getViewModel's non-null assertion holds for any
        // call made while the base class sets up.
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding = viewDataBinding
        mBinding?.lifecycleOwner = this
        mViewModel?.setActivityNavigator(this)
        // These calls follow super.onCreate because they need the binding read from
        // viewDataBinding.
        mViewModel?.setVariable(mBinding!!)
        mViewModel?.setIntent(intent)
        setSystemBars(this@CallRecordingActivity, mBinding!!.root)
    }

    override fun getBindingVariable(): Int = 22

    override fun getLayoutId(): Int = R.layout.activity_call_recording

    override fun getViewModel(): CallRecordingViewModel {
        return mViewModel!!
    }

    private fun setViewModel() {
        // The repository gets the shared Retrofit instance and this activity.
        val factory = ViewModelFactory(CallRecordingViewModel(BaseRepository(RetrofitFactory.getInstance(), this)))
        mViewModel = ViewModelProvider(this, factory as ViewModelProvider.Factory).get(CallRecordingViewModel::class.java)

    }

    override fun onDestroy() {
        super.onDestroy()
        // If getAudioRecording() returns null, nothing is stopped.
        mViewModel?.getAudioRecording()?.stopAudio()
    }

}
