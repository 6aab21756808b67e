/*
 * Builds this fragment's own NewMatchingViewModel and links it to the activity-scoped
 * KundliMatchingViewModel through parentModel. It then passes the binding in once the view exists.
 * onCreate creates the view model before super.onCreate and then sets the navigator to the host
 * activity. onViewCreated runs later and calls setVariable, which reads that navigator, so the
 * navigator has to be set first.
 */
package com.jaltetra.ui.screens.kundali_matching.new_matching

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.FragmentNewMatchingBinding
import com.jaltetra.ui.base.BaseFragment
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.ui.screens.kundali_matching.KundliMatchingViewModel

class NewMatchingFragment : BaseFragment<FragmentNewMatchingBinding, NewMatchingViewModel>() {
    var mViewModel: NewMatchingViewModel? = null
    private var mBinding: FragmentNewMatchingBinding? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_new_matching
    }

    override fun getViewModel(): NewMatchingViewModel {
        return mViewModel!!
    }

    override fun getBindingVariable(): Int {
        return 22
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = getViewDataBinding() as FragmentNewMatchingBinding
        mBinding!!.lifecycleOwner = this
        // The binding is passed only when the view model exists. Otherwise this step is skipped.
        if (mViewModel != null) {
            mViewModel!!.setVariable(mBinding!!)
        }
    }


    private fun setViewModel() {
        val viewModelFactory = ViewModelFactory(
            NewMatchingViewModel(
                BaseRepository(
                    RetrofitFactory.getInstance(),
                    this
                )
            )
        )
        mViewModel = ViewModelProvider(this, viewModelFactory)[NewMatchingViewModel::class.java]
        // This resolves the view model scoped to the host activity right away. When
        // KundliMatchingActivity is the host, that is the same instance it created.
        mViewModel!!.parentModel = activityViewModels<KundliMatchingViewModel>().value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setViewModel()
        super.onCreate(savedInstanceState)
        mViewModel?.setActivityNavigator(requireActivity())
    }
}
