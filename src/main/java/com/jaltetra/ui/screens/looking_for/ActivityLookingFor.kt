/*
 * Shows the "looking for" list screen. It builds its view model before base setup and gives it the
 * navigator and the binding. It then observes two list sources from the view model. When either
 * list is non-null, it replaces the adapter's contents through buildList and switches between the
 * recycler and the empty layout, so whichever list emitted last decides what is shown.
 */
package com.jaltetra.ui.screens.looking_for

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityLookingForBinding
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.utils.visible

class ActivityLookingFor : BaseActivity<ActivityLookingForBinding, LookingForViewModel>() {

    private var mBinding: ActivityLookingForBinding? = null
    private var mViewModel: LookingForViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is created first so mViewModel is set before super.onCreate. getViewModel
        // force-unwraps it.
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding = viewDataBinding
        mBinding?.lifecycleOwner = this
        mViewModel?.setActivityNavigator(this)
        mViewModel?.setVariable(mBinding!!)

        // A non-empty list is built with an empty second list, the recycler is shown and the empty
        // layout hidden. An empty list reverses this, and null leaves the views as they are. The
        // lifecycleOwner unwrap depends on it being set to this above.
        mViewModel!!.mAstrologerListData.observe(mBinding!!.lifecycleOwner!!) {
            if (it !=null){
                if (it.isNotEmpty()){
                    mViewModel!!.adapter.buildList(it, emptyList())
                    visible(mBinding!!.recView)
                    mBinding!!.emptyLayout.root.visibility = View.GONE
                }else{
                    mBinding!!.recView.visibility = View.GONE
                    visible(mBinding!!.emptyLayout.root)
                }
            }
        }

        mViewModel!!.showSelectProfile.observe(this) {
        }

        // This is handled exactly like mAstrologerListData and writes to the same adapter and
        // views.
        mViewModel!!.mExtraAstroList.observe(mBinding!!.lifecycleOwner!!) {
            if (it !=null){
                if (it.isNotEmpty()){
                    mViewModel!!.adapter.buildList(it, emptyList())
                    visible(mBinding!!.recView)
                    mBinding!!.emptyLayout.root.visibility = View.GONE
                }else{
                    mBinding!!.recView.visibility = View.GONE
                    visible(mBinding!!.emptyLayout.root)
                }
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_looking_for
    }

    override fun getViewModel(): LookingForViewModel {
        return mViewModel!!
    }

    override fun getBindingVariable(): Int {
        return 22
    }

    private fun setViewModel() {
        val repository = BaseRepository(RetrofitFactory.getInstance(), this)
        val factory = ViewModelFactory(LookingForViewModel(repository))
        // A view model already kept for this activity is returned in place of the newly built one.
        mViewModel = ViewModelProvider(this, factory)[LookingForViewModel::class.java]
    }

}
