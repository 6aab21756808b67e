/*
 * Hosts the free kundali list screen. It builds its view model with a repository over the Retrofit
 * instance, wires up the data binding, and shows the shared Global kundali list in a recycler
 * view. The list is fetched again on every resume and on swipe refresh. A 301 result from a
 * launched screen is passed back to this activity's caller before the activity closes.
 */
package com.jaltetra.ui.screens.free_kundali

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityFreeKundaliBinding
import com.jaltetra.ui.adapter.FreeKundaliListAdapter
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.Global
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.utils.setSystemBars

class FreeKundliActivity :
    BaseActivity<ActivityFreeKundaliBinding, FreeKundaliViewModel>() {
    private var mBinding: ActivityFreeKundaliBinding? = null
    private var mViewModel: FreeKundaliViewModel? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_free_kundali
    }

    override fun getBindingVariable(): Int {
        return 22
    }

    override fun getViewModel(): FreeKundaliViewModel {
        return mViewModel!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that mViewModel is already set whenever getViewModel is
        // called, since getViewModel throws on null.
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding = viewDataBinding
        // The view model's observer methods observe on this owner and throw if it is null.
        mBinding?.setLifecycleOwner(this)
        // Must come before setVariable, which reads the navigator back as its Activity.
        mViewModel?.setActivityNavigator(this)
        mViewModel?.setVariable(mBinding!!)
        setSystemBars(this, mBinding!!.root)


        //set kundali item adapter
        Global.kundaliList.observe(this) {

            // Each emission builds a new adapter around the view model and then submits the new
            // list.
            mBinding!!.recViewKundali.adapter = FreeKundaliListAdapter(
                mViewModel!!
            )
            (mBinding!!.recViewKundali.adapter as FreeKundaliListAdapter).submitList(it)

            // A null or empty list shows the empty layout. An error in setupObservers updates only
            // kundaliListData, so this layout keeps showing the last Global list.
            mBinding!!.emptyLayout.constLayoutEmpty.visibility = if (it==null || it.isEmpty()) View.VISIBLE else View.GONE

        }
    }

    private fun setViewModel() {
        // The factory wraps an instance that is already built. ViewModelProvider returns this
        // activity's existing view model if one survives, for example after rotation, and
        // otherwise returns the factory's instance.
        val factory = ViewModelFactory(
            FreeKundaliViewModel(
                BaseRepository(RetrofitFactory.getInstance(), this)
            )
        )
        mViewModel = ViewModelProvider(this, factory)[FreeKundaliViewModel::class.java]

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 301 is handled: it is passed unchanged to this activity's caller and
        // the screen closes. Any other result leaves the screen open for onResume to refresh.
        if (resultCode == 301) {
            setResult(resultCode,data)
            finish()
        }
    }


    override fun onResume() {
        super.onResume()
        // Fetches the list on every resume, which also refreshes it after returning from
        // KundliActivity.
        mViewModel!!.getKundaliApi(mBinding!!.lifecycleOwner)
    }

}
