/*
 * Hosts a course's chapter screen, which the purchased-course list opens with the chosen course in
 * its intent. It wires a LearnCourseViewModel to the binding and intent, then copies the view
 * model's course list into the chapter recycler whenever that list changes.
 */
package com.jaltetra.ui.screens.learn_course

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityLearnCourseBinding
import com.jaltetra.ui.adapter.CourseChapterAdapter
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.utils.setSystemBars

class LearnCourseActivity : BaseActivity<ActivityLearnCourseBinding, LearnCourseViewModel>() {

    // Data-binding variable id of the view model
    override fun getBindingVariable(): Int = 22

    override fun getLayoutId(): Int = R.layout.activity_learn_course

    private var mBinding: ActivityLearnCourseBinding? = null
    private var mViewModel: LearnCourseViewModel? = null

    override fun getViewModel(): LearnCourseViewModel {
        return mViewModel!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // This runs before super.onCreate so that getViewModel, which asserts non-null, already
        // has a value.
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding = viewDataBinding
        mBinding?.lifecycleOwner = this
        mViewModel?.setActivityNavigator(this)
        mViewModel?.setVariable(mBinding!!)
        // Passes on the launching intent, which carries the selected course under the courseItem
        // extra when the saved-course list opens this screen.
        mViewModel?.setIntent(intent)
        setSystemBars(this, mBinding!!.root)

        mViewModel!!.courseListObserver.observe(this) { response ->
            (mBinding!!.recCourseChapter.adapter as? CourseChapterAdapter)?.submitList(response)
        }
    }

    private fun setViewModel() {

        val mRepository =
            BaseRepository(
                RetrofitFactory.getInstance(),
                this
            )

        mViewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                LearnCourseViewModel(
                    mRepository
                )
            )
        )[LearnCourseViewModel::class.java]
    }
}
