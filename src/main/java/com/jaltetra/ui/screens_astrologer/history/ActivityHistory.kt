/*
 * Shows the paged transaction history. onCreate wires the view model and binding in the same order
 * as the other screens, then observes transactionListLiveData to fill the RecyclerView and toggle
 * the empty-state view. A scroll listener asks the view model for the next page when the list
 * cannot scroll further down and isLastPage is false.
 */
package com.jaltetra.ui.screens_astrologer.history

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityHistoryBinding
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.utils.setSystemBars
import androidx.lifecycle.ViewModelProvider

class ActivityHistory : BaseActivity<ActivityHistoryBinding, HistoryViewModel>() {

    private var mViewModel: HistoryViewModel? = null
    private var mBinding: ActivityHistoryBinding? = null

    override fun getLayoutId() = R.layout.activity_history

    override fun getViewModel() = mViewModel!!

    private fun setViewModel() {
        val baseRepository = BaseRepository(RetrofitFactory.getInstance(), this)
        val factory = ViewModelFactory(HistoryViewModel(baseRepository))
        mViewModel = ViewModelProvider(this, factory)[HistoryViewModel::class.java]

    }

    override fun getBindingVariable() = 22

    override fun onCreate(savedInstanceState: Bundle?) {
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding = getViewDataBinding()
        mBinding?.lifecycleOwner = this

        mViewModel?.setActivityNavigator(this)
        mViewModel?.setVariable(mBinding!!)

        /*------Set System Bars-----*/
        setSystemBars(this, mBinding?.root!!)

        mViewModel?.transactionListLiveData?.observe(this) {
            // recHistory is non-null once the layout is bound, so each emission installs a fresh
            // HistoryAdapter before the list is submitted.
            mBinding?.recHistory?.let { _ ->
                mBinding?.recHistory?.adapter = HistoryAdapter(mViewModel!!)
            }

            // The empty-state view shows for a null or empty list, and submitList then receives
            // that same value, leaving the list with no rows.
            mBinding!!.clNoData.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE

            (mBinding?.recHistory?.adapter as HistoryAdapter).submitList(it)

        }


        /*------Scroll Listener-----*/
        mBinding!!.recHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // RecyclerView reports onScrolled with dy 0 after layout passes, so skipping zero
                // keeps those passes from loading pages.
                if (dy != 0) {

                    recyclerView.canScrollVertically(-1)

                    // canScrollVertically(1) being false means the bottom is reached; isLastPage
                    // must already hold a value, or the !! throws.
                    if (!recyclerView.canScrollVertically(1)) {
                        if (!mViewModel!!.isLastPage.value!!)
                            mViewModel!!.onListReachedBottom()
                    }

                }
            }

        })


    }

}
