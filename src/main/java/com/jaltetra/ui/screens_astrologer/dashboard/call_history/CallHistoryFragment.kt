/*
 * Shows an astrologer's call history as a paged list. onCreate builds the view model and links it
 * to the activity-wide dashboard view model. onViewCreated attaches the adapter and hands the
 * binding to the view model, which then loads the first page. The chatList observer fills the
 * adapter and switches between the list and the empty-state view. A scroll listener asks for the
 * next page once the list cannot scroll further down and isLastPage is false.
 */
package com.jaltetra.ui.screens_astrologer.dashboard.call_history

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.FragmentCallHistoryBinding
import com.jaltetra.ui.adapter.AstrologerCallAdapter
import com.jaltetra.ui.base.BaseFragment
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroViewModel

class CallHistoryFragment : BaseFragment<FragmentCallHistoryBinding, CallHistoryViewModel>() {
    private var mBinding: FragmentCallHistoryBinding? = null
    var mViewModel: CallHistoryViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_call_history
    }

    override fun getBindingVariable(): Int {
        return 22
    }

    override fun getViewModel(): CallHistoryViewModel {
        // Throws if called before setViewModel has run, which is why onCreate sets the view model
        // before calling super.
        return mViewModel!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setViewModel()
        super.onCreate(savedInstanceState)
        var activity = requireActivity()
        // setVariable later reads the navigator back with !!, so this must run before
        // onViewCreated.
        mViewModel?.setActivityNavigator(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = viewDataBinding!!
        mBinding.apply {
            this?.lifecycleOwner = this@CallHistoryFragment
            // The adapter has to be in place before setVariable starts the first load, because
            // paged results are cast to AstrologerCallAdapter and appended to it.
            this!!.recCallHistory.adapter =
                AstrologerCallAdapter(mViewModel!!)
            mViewModel?.setVariable(mBinding!!)

        }
        // A null list counts as empty here, so the empty-state view is shown and the RecyclerView
        // is hidden.
        mViewModel?.chatList?.observe(viewLifecycleOwner) { chatList ->
            (mBinding!!.recCallHistory.adapter as AstrologerCallAdapter).submitList(chatList)
            // the empty-state view is shown only when there is nothing to list
            mBinding?.clNoData?.isVisible = chatList.isNullOrEmpty()
            mBinding!!.recCallHistory.isVisible = !chatList.isNullOrEmpty()

        }

        // pagination
        mBinding!!.recCallHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A dy of zero is skipped, since RecyclerView also calls onScrolled with no
                // movement after layout changes.
                if (dy != 0) {
                    recyclerView.canScrollVertically(-1)
                    // False means the bottom of the list has been reached.
                    val canScrollDown = recyclerView.canScrollVertically(1)
                    if (!canScrollDown) {
                        // The !! holds because isLastPage starts as false and is only ever
                        // assigned booleans.
                        var isLastPage = mViewModel!!.isLastPage().value!!
                        if(!isLastPage)
                        // onListReachedBottom has its own loading guard, so repeated scroll events
                        // at the bottom do not start duplicate requests.
                        mViewModel!!.onListReachedBottom()
                    }
                }
            }
        })

    }

    private fun setViewModel() {
        // The factory gets a newly built instance, but the provider returns the view model already
        // stored for this fragment if there is one.
        mViewModel = ViewModelProvider(
            this,
            ViewModelFactory(CallHistoryViewModel(BaseRepository(RetrofitFactory.getInstance(),this)))
        )[CallHistoryViewModel::class.java]

        // This instance is scoped to the activity, so every fragment that asks for it there shares
        // it.
        val parent = ViewModelProviders.of(
            requireActivity()
        )[DashboardAstroViewModel::class.java]

        mViewModel!!.parentModel = parent

    }

}
