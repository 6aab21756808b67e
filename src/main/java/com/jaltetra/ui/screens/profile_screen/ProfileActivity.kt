/*
 * Builds the profile view model and hands it the binding, the launching intent and the picked
 * photo. onCreate keeps a fixed order: the navigator is set before setVariable, which reads it,
 * and setVariable comes before setIntent, which uses the binding it stores.
 */
package com.jaltetra.ui.screens.profile_screen

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityProfileBinding
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.ui.screens_astrologer.chat_astrologer.ActivityChatAstrologer.Companion.registerImagePick
import com.jaltetra.utils.setSystemBars

/**
 * The user's profile screen; its view model does the editing, logout and account deletion.
 */
class ProfileActivity :
    BaseActivity<ActivityProfileBinding, ProfileViewModel>() {

    private var mViewModel: ProfileViewModel? = null
    private  var mBinding: ActivityProfileBinding? = null
    /**
     * Registered as a field, at construction; the callback reads mViewModel only when a photo
     * comes back, by which time onCreate has set it.
     */
    private val pickImage = registerImagePick { mViewModel?.onImagePicked(it) }
    override fun onCreate(savedInstanceState: Bundle?) {
        // getViewModel() throws until mViewModel is set, so this comes before super.onCreate.
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding = viewDataBinding
        mBinding?.lifecycleOwner = this
        mViewModel?.setActivityNavigator(this)
        setSystemBars(this,mBinding!!.root)
        mViewModel?.setVariable(mBinding!!)
        mViewModel?.setIntent(intent)
        // The edit button only picks a photo; the other profile fields are saved through the view
        // model's update click.
        mBinding!!.btnEditProfile.setOnClickListener { pickImage() }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_profile

    }

    override fun getViewModel(): ProfileViewModel {
        return mViewModel!!
    }

    private fun setViewModel() {
        val profile =
            ViewModelFactory(ProfileViewModel(BaseRepository(RetrofitFactory.instance, this)))
        // After a configuration change the provider returns the retained model, so the freshly
        // built one is not used.
        mViewModel = ViewModelProvider(this, profile).get(ProfileViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return 22
    }
}
