/*
 * Hosts the video player screen: it builds its view model before the base class starts, hands the
 * binding, navigator and intent to that view model, then sets up playback data from the intent
 * extras. Three setups exist, chosen by extras: "recent" passes a recently played item, "course"
 * passes a chapter, and otherwise a day session plus a meditation id is passed. If both flags are
 * set, "recent" wins. The player view is registered as a lifecycle observer so it follows this
 * activity's lifecycle.
 */
package com.jaltetra.ui.screens.video_player

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider

import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.callback.GeneralCallback
import com.jaltetra.model.Chapter
import com.jaltetra.model.MeditationDay
import com.jaltetra.model.RecentPlayedMeditation
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.utils.setSystemBars
import com.jaltetra.databinding.ActivityVideoPlayerBinding

class ActivityVideoPlayer :BaseActivity<ActivityVideoPlayerBinding, VideoPlayerViewModel>() {
    private var mBinding: ActivityVideoPlayerBinding?=null
    private var mViewModel: VideoPlayerViewModel?=null

    override fun getLayoutId() :Int {
        return R.layout.activity_video_player
    }

    override fun getViewModel(): VideoPlayerViewModel {
        return mViewModel!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // getViewModel dereferences mViewModel with !!, so the view model is created before the
        // base onCreate runs.
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding = viewDataBinding
        mBinding?.setLifecycleOwner(this)
        mViewModel?.setActivityNavigator(this)
        mViewModel?.setVariable(mBinding!!)
        mViewModel?.setIntent(intent)
        setSystemBars(mBinding!!.root)
        val isRecent = intent.getBooleanExtra("recent", false)
        val isCourse = intent.getBooleanExtra("course", false)
        if (isRecent) {
            val list = intent.getParcelableExtra<RecentPlayedMeditation>("recentDetail")
            mViewModel!!.setMeditationData(list, isRecent)
        } else if (isCourse) {
            val meditation = intent.getParcelableExtra<Chapter>("EXTRA_ITEM")
            mViewModel!!.setCourseData(meditation,isCourse)
        } else {
            val meditationDay = intent.getParcelableExtra<MeditationDay>("EXTRA_ITEM_DAY_SESSION_URL")
            val meditationID = intent.getStringExtra("meditationId")
            // isRecent is always false here, since this branch runs only when it is false.
            mViewModel!!.setDaySessionData(meditationDay, meditationID,isRecent)
        }
        lifecycle.addObserver(mBinding!!.youtubePlayerView)
    }

    private fun setViewModel() {
        val baseRepository = BaseRepository(
            RetrofitFactory.getInstance(),
            this@ActivityVideoPlayer as GeneralCallback
        )
        val mViewModelFactory =
            ViewModelFactory(VideoPlayerViewModel(baseRepository))
        mViewModel = ViewModelProvider(this, mViewModelFactory)[
            VideoPlayerViewModel::class.java
        ]
    }

    override fun getBindingVariable(): Int {
        return 22
    }
}
