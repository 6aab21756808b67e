/*
 * Runs the rating-and-review screen. It builds RatingReviewViewModel over a repository that uses
 * the shared Retrofit client. It then gives the view model the activity, the binding and the
 * launching intent, and shows each review list the view model publishes in a new adapter.
 */
package com.jaltetra.ui.screens.rating_review

import android.os.Bundle
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityRatingReviewBinding
import com.jaltetra.ui.adapter.RatingReviewAdapter
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.utils.setSystemBars

class RatingReviewActivity : BaseActivity<ActivityRatingReviewBinding, RatingReviewViewModel>() {

    private var mViewModel: RatingReviewViewModel? = null
    private var mBinding: ActivityRatingReviewBinding? = null
    override fun getBindingVariable(): Int = 22
    override fun getLayoutId(): Int = R.layout.activity_rating_review
    override fun getViewModel(): RatingReviewViewModel = mViewModel!!


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that getViewModel, which asserts mViewModel is non-null,
        // already has a value if the base class asks for it during creation.
        setViewModel()
        super.onCreate(savedInstanceState)

        mBinding = viewDataBinding
        mBinding?.lifecycleOwner = this
        // The navigator must be set before setVariable, which reads it back. setIntent must come
        // last because it starts the request that observes through the lifecycle owner set just
        // above.
        mViewModel?.setActivityNavigator(this)
        mViewModel?.setVariable(mBinding!!)
        mViewModel?.setIntent(intent)

        setSystemBars(this, mBinding!!.root)
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
        }

        mViewModel!!.ratingReviewList.observe(this) {
            mBinding!!.recRatingReview.adapter = RatingReviewAdapter(mViewModel!!)
            (mBinding!!.recRatingReview.adapter as RatingReviewAdapter).submitList(it)
        }

    }

    private fun setViewModel() {
        val factory = ViewModelFactory(RatingReviewViewModel(BaseRepository(RetrofitFactory.getInstance(), this)))
        mViewModel = ViewModelProvider(this, factory).get(RatingReviewViewModel::class.java)
    }

}
