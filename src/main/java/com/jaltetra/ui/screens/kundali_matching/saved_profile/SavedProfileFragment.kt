/*
 * Sets up the saved-profile screen. `onCreate` builds the fragment's own view model and attaches
 * the activity-wide `KundliMatchingViewModel` to it as `parentModel`. It also passes the host
 * activity to it as navigator. Once the view exists, the base class's binding gets this fragment
 * as lifecycle owner and is handed to the view model. `setViewModel` must run before anything
 * calls `getViewModel`, which throws while `mViewModel` is still null.
 */
package com.jaltetra.ui.screens.kundali_matching.saved_profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.FragmentSavedProfileBinding
import com.jaltetra.ui.base.BaseFragment
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.ui.screens.kundali_matching.KundliMatchingViewModel

class SavedProfileFragment : BaseFragment<FragmentSavedProfileBinding, SavedProfileViewModel>() {
    var mViewModel: SavedProfileViewModel? = null
    private var mBinding: FragmentSavedProfileBinding? = null

    override fun getBindingVariable(): Int = 22

    override fun getLayoutId(): Int = R.layout.fragment_saved_profile

    /**
     * Throws a NullPointerException if called before `setViewModel` has assigned `mViewModel`.
     */
    override fun getViewModel(): SavedProfileViewModel = mViewModel!!

    override fun onCreate(savedInstanceState: Bundle?) {
        setViewModel()                  // Init ViewModel + shared model
        super.onCreate(savedInstanceState)
        mViewModel?.setActivityNavigator(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The `!!` makes this throw if the base class has not created a binding by this point.
        mBinding = viewDataBinding!!
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        mBinding?.lifecycleOwner = this
        mViewModel?.setVariable(mBinding!!)
    }

    private fun setViewModel() {
        // The factory is used only when no stored instance exists for this fragment, so a retained
        // view model keeps its first repository.
        mViewModel = ViewModelProvider(
            this,
            ViewModelFactory(SavedProfileViewModel(BaseRepository(RetrofitFactory.getInstance(), this)))
        ).get(SavedProfileViewModel::class.java)

        // Shared view model from Activity
        val parent = activityViewModels<KundliMatchingViewModel>()
        // Reading `value` resolves the activity-scoped instance now, which needs the fragment to
        // be attached, as it is during `onCreate`.
        mViewModel!!.parentModel = parent.value
    }
}
