/*
 * Hosts the purchased-course screen by building a LearnCourseSavedViewModel over a Retrofit-backed
 * repository and handing it the activity and binding, after which the view model loads and shows
 * the list. The steps in onCreate run in a fixed order that the view model depends on.
 */
package com.jaltetra.ui.screens.learn_course

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityCourseBinding
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.utils.setSystemBars

class ActivityCourse : BaseActivity<ActivityCourseBinding, LearnCourseSavedViewModel>(){

    private var mBinding: ActivityCourseBinding? = null
    private var mViewModel: LearnCourseSavedViewModel? = null

    // Data-binding variable id of the view model
    override fun getBindingVariable(): Int = 22

    override fun getLayoutId(): Int = R.layout.activity_course

    /**
     * The non-null assertion means this throws if it is called before setViewModel has run.
     */
    override fun getViewModel(): LearnCourseSavedViewModel {
        return mViewModel!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding = viewDataBinding
        // This must be set before setVariable, since the view model observes the course list with
        // the binding's lifecycleOwner asserted non-null and reads the navigator back as its
        // activity.
        mBinding?.lifecycleOwner = this
        mViewModel?.setActivityNavigator(this)
        mViewModel?.setVariable(mBinding!!)
        setSystemBars(this, mBinding!!.root)
    }

    private fun setViewModel() {

        val mRepository = BaseRepository(
            RetrofitFactory.getInstance(),
            this
        )
        mViewModel = ViewModelProvider(
            this,
            ViewModelFactory(LearnCourseSavedViewModel(mRepository))
        )[LearnCourseSavedViewModel::class.java]
    }
}
