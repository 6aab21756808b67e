/*
 * Shows the astrologer's received reviews, either as a list or as an empty-state layout. The
 * screen builds a ReviewViewModel backed by a BaseRepository and hands it the data binding. It
 * then watches the view model's ratingReviewList. Each emitted list is handed to the
 * UserReviewAdapter that the view model installed on the recycler.
 */
package com.jaltetra.ui.screens_astrologer.review

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityReviewBinding
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.utils.setSystemBars

class ActivityReview : BaseActivity<ActivityReviewBinding, ReviewViewModel>() {
    private var mViewModel: ReviewViewModel? = null
    private var mBinding: ActivityReviewBinding? = null
    /**
     * Throws if read before setViewModel has run, which is why onCreate calls setViewModel ahead
     * of super.onCreate.
     */
    override fun getViewModel(): ReviewViewModel = mViewModel!!
    override fun getBindingVariable(): Int = 22
    override fun getLayoutId(): Int = R.layout.activity_review

    override fun onCreate(savedInstanceState: Bundle?) {
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding = viewDataBinding
        mBinding?.lifecycleOwner = this
        // Must come before setVariable, which reads activityNavigator with a non-null assertion.
        mViewModel?.setActivityNavigator(this)
        // setVariable also installs the UserReviewAdapter that the observer below casts to, so
        // this call must stay before the first list arrives.
        mViewModel?.setVariable(mBinding!!)
        setSystemBars(this, mBinding!!.root)

        // Exactly one of the two views is visible for any emitted list: an empty list, which is
        // also posted on load errors, shows only the empty layout.
        getViewModel().ratingReviewList.observe(this) { ratingRatings ->
            mBinding!!.emptyLayout.constLayoutEmpty.isVisible= ratingRatings.isEmpty()
            mBinding!!.recyclerViewReview.isVisible =  ratingRatings.isNotEmpty()
            (mBinding!!.recyclerViewReview.adapter as UserReviewAdapter).submitList(ratingRatings)
        }

    }


    private fun setViewModel() {
        val factory =
            ViewModelFactory(ReviewViewModel(BaseRepository(RetrofitFactory.getInstance(), this)))
        mViewModel = ViewModelProvider(this, factory)[ReviewViewModel::class.java]
    }
}
