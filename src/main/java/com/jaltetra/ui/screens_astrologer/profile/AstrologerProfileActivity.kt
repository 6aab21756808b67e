/*
 * Hosts the astrologer profile screen: it creates its view model, binds the layout and passes
 * picked images on to the view model. onCreate sets up the model before the base class runs, then
 * gives the binding this activity as lifecycle owner and sets the navigator before setVariable.
 * The camera icon is the only control wired here.
 */
package com.jaltetra.ui.screens_astrologer.profile

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityAstrologerProfileBinding
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.ui.screens_astrologer.chat_astrologer.ActivityChatAstrologer.Companion.registerImagePick
import com.jaltetra.utils.setSystemBars

class AstrologerProfileActivity : BaseActivity<ActivityAstrologerProfileBinding, AstrologerProfileViewModel>() {

    private var mViewModel: AstrologerProfileViewModel? = null
    private var mBinding: ActivityAstrologerProfileBinding? = null
    /**
     * A property initializer, so the picker is registered while the activity is constructed; each
     * picked result is handed to onImagePicked.
     */
    private val pickImage = registerImagePick { mViewModel?.onImagePicked(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, since getViewModel() throws while mViewModel is still
        // null.
        setViewModel()
        super.onCreate(savedInstanceState)

        mBinding = viewDataBinding
        mBinding?.lifecycleOwner = this
        mViewModel?.setActivityNavigator(this)
        // setVariable loads the profile with lifecycleOwner!!, so the owner is set first.
        mViewModel?.setVariable(mBinding!!)
        mBinding!!.imgCamera.setOnClickListener { pickImage() }

        setSystemBars(this@AstrologerProfileActivity, mBinding!!.root)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_astrologer_profile
    }

    override fun getViewModel(): AstrologerProfileViewModel {
        return mViewModel!!
    }

    /**
     * ViewModelProvider keeps the model in this activity's store; its BaseRepository gets the
     * shared Retrofit instance and this activity.
     */
    private fun setViewModel() {
        mViewModel =
            ViewModelProvider(this, ViewModelFactory(AstrologerProfileViewModel(BaseRepository(RetrofitFactory.getInstance(), this@AstrologerProfileActivity)))).get(
                AstrologerProfileViewModel::class.java
            )
    }

    override fun getBindingVariable(): Int {
        return 22
    }
}
