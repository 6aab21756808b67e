/*
 * Shows the wallet transaction list. It builds a TransactionsViewModel, hands it this activity and
 * the binding, renders each list the view model posts, and asks for the next page when the user
 * scrolls to the bottom. The view model must exist before the base class setup runs, and
 * activityNavigator must be set before setVariable, which reads it.
 */
package com.jaltetra.ui.screens.transactions

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityTransactionsBinding
import com.jaltetra.ui.adapter.WalletTransactionAdapter
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.utils.log
import com.jaltetra.utils.setSystemBars

class TransactionsActivity :
    BaseActivity<ActivityTransactionsBinding, TransactionsViewModel>() {
    private var mViewModel: TransactionsViewModel? = null
    private var mBinding: ActivityTransactionsBinding? = null

    override fun getBindingVariable(): Int {
        return 22
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_transactions
    }

    override fun getViewModel(): TransactionsViewModel {
        return mViewModel!!
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that getViewModel, which dereferences mViewModel with !!,
        // has a value if the base setup asks for it.
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding = viewDataBinding
        mBinding?.lifecycleOwner = this
        mViewModel?.activityNavigator = this
        mViewModel?.setVariable(mBinding!!)
        setSystemBars(this, mBinding!!.root)
        // Each emission swaps in a fresh adapter holding the whole list, replacing any adapter
        // made earlier, including one the view model created for paged results.
        mViewModel!!.observeTransactionHistoryData.observe(mBinding!!.lifecycleOwner!!) {
            log("setUpObserve", "observeTransactionHistoryData")
            mBinding!!.recWallet.adapter = WalletTransactionAdapter(mViewModel!!)
            (mBinding!!.recWallet.adapter as WalletTransactionAdapter).submitList(it)
            // Show the empty state only when there is nothing to list
            mBinding!!.clNoData.visibility = if (!it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        mBinding!!.recWallet.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Skips callbacks with no vertical movement, such as those RecyclerView sends
                // after a layout pass.
                if (dy != 0) {
                    val canScrollUp = recyclerView.canScrollVertically(-1)
                    val canScrollDown = recyclerView.canScrollVertically(1)

                    // Load the next page once the bottom of the list is reached
                    if (!canScrollDown && !mViewModel!!.isLastPage.value!!) {
                        mViewModel!!.onListReachedBottom()
                    }
                }
            }
        })


    }

    private fun setViewModel() {
        val model = TransactionsViewModel(
            BaseRepository(
                RetrofitFactory.getInstance(),
                this
            )
        )
        val viewModelFactory = ViewModelFactory(model)
        // ViewModelProvider returns the instance already stored for this activity when there is
        // one, so the model built above is used only when none exists yet.
        mViewModel =
            ViewModelProvider(this, viewModelFactory)[TransactionsViewModel::class.java]
    }
}
