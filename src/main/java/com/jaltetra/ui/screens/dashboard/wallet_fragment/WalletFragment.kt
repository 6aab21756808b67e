/*
 * Shows the dashboard's wallet tab by reusing the add-cash layout and view model with the toolbar
 * hidden. It also fetches the activity-scoped dashboard view model to reach the wallet badge in
 * the host toolbar. Pull-to-refresh reloads the balance and payment options, while the shared
 * Global wallet live data keeps both balance texts current.
 */
package com.jaltetra.ui.screens.dashboard.wallet_fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityAddCashBinding
import com.jaltetra.model.CourseListModel
import com.jaltetra.ui.base.BaseFragment
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.Global
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.ui.screens.add_cash.AddCashViewModel
import com.jaltetra.ui.screens.dashboard.DashboardViewModel

class WalletFragment : BaseFragment<ActivityAddCashBinding, AddCashViewModel>() {

	var mViewModel: AddCashViewModel? = null
	var mBinding: ActivityAddCashBinding? = null
	var parentModel: DashboardViewModel? = null
	var courseList = listOf<CourseListModel>()

	override fun onCreate(savedInstanceState: Bundle?) {
		setViewModel()
		super.onCreate(savedInstanceState)
		mViewModel?.activityNavigator = requireActivity()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		mBinding = viewDataBinding!!
		mBinding?.lifecycleOwner = this
		mViewModel?.setVariable(mBinding!!)
		mBinding?.swipeToRefresh?.fitsSystemWindows = false
		mBinding?.toolbar?.visibility = View.GONE
		// Returns whether the scroll view can still move up (direction -1); while it can, a
		// downward drag scrolls the content instead of starting a refresh.
		mBinding!!.swipeRefreshLayout.setOnChildScrollUpCallback { parent, child ->
			return@setOnChildScrollUpCallback mBinding!!.scrollView.canScrollVertically(-1)
		}

		mBinding!!.swipeRefreshLayout.setOnRefreshListener {
			mBinding!!.txtTotalDeposit.visibility = View.GONE
			mViewModel!!.showValue = 0
			// The badge comes from the dashboard's toolbar; the !! throws if the parent binding or
			// its toolbar layout is absent.
			mViewModel!!.getWalletBalance(mBinding!!.lifecycleOwner, parentModel?.mBinding?.container?.toolbarLayout!!.tvWalletBadge)
			mViewModel!!.paymentOptionObservers()
			// The spinner is cleared on the next frame, not when the requests finish.
			mBinding!!.swipeRefreshLayout.post {
				mBinding!!.swipeRefreshLayout.isRefreshing = false
			}
		}
		Global.walletLiveData.observe(mBinding!!.lifecycleOwner!!) {
			if (it != null) {
				// Null emissions are skipped. Amounts are shown to two decimals, so a
				// deposit_wallet of 1234.5 reads ₹1234.50.
				mBinding?.txtViewEnterAmount?.let { view ->
					view.text = "₹" + String.format("%.2f", it.deposit_wallet)
				}

				mBinding?.txtViewProboAmount?.let { view ->
					view.text = "₹" + String.format("%.2f", it.promo_wallet)
				}


			}

		}

	}


	override fun getViewModel(): AddCashViewModel = mViewModel!!

	override fun getLayoutId(): Int = R.layout.activity_add_cash

	override fun getBindingVariable(): Int = 22

	private fun setViewModel() {
		val factory = ViewModelFactory(AddCashViewModel(BaseRepository(RetrofitFactory.getInstance(), this)))
		mViewModel = ViewModelProvider(this, factory)[AddCashViewModel::class.java]
		// This is scoped to the activity, so it returns the same DashboardViewModel instance as
		// any other request scoped to that activity.
		parentModel = ViewModelProviders.of(requireActivity())[DashboardViewModel::class.java]
	}

}
