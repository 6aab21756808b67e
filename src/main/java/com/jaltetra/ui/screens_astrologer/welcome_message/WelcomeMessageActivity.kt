/*
 * Shows a form for one stored message and submits it through PreDefinedMessagesViewModel, without
 * using that model's list parts. An empty id extra means a new message and a given id an edit; the
 * message extra fills the description field. Submitting trims both fields and refuses an empty
 * description, and on success the view model sets the result and closes this screen.
 */
package com.jaltetra.ui.screens_astrologer.welcome_message

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityWelocmeMessageBinding
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.ui.screens_astrologer.pre_defined_message.PreDefinedMessagesViewModel
import com.jaltetra.utils.setSystemBars
import com.jaltetra.utils.toast
import com.jaltetra.utils.visible

/**
 * Adds a quick reply, or edits the one whose "id" and "message" extras it was started with.
 */
class WelcomeMessageActivity : BaseActivity<ActivityWelocmeMessageBinding, PreDefinedMessagesViewModel>() {

    private var mViewModel: PreDefinedMessagesViewModel? = null
    private var mBinding: ActivityWelocmeMessageBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Same order as the profile screen: the model has to exist before super.onCreate reads it.
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding = viewDataBinding
        // The owner is set, but setVariable is never called here, so no message list is loaded on
        // this screen.
        mBinding?.lifecycleOwner = this
        mViewModel?.setActivityNavigator(this)
        setSystemBars(this@WelcomeMessageActivity, mBinding!!.root)

        val id = intent.getStringExtra("id") ?: ""
        mBinding!!.toolbarLayout.txtBack.visible()
        mBinding!!.toolbarLayout.txtBack.text = "Quick Replies"
        mBinding!!.toolbarLayout.txtBack.setOnClickListener { onBackPressed() }
        mBinding!!.etDescription.setText(intent.getStringExtra("message") ?: "")

        mBinding!!.btnSubmit.setOnClickListener {
            // Both fields are trimmed; a blank description is refused before any request, while an
            // empty name is simply left out of the request.
            val descriptions = mBinding!!.etDescription.text?.trim().toString()
            if (descriptions.isEmpty()) {
                toast("Please enter message")
                return@setOnClickListener
            }
            mViewModel?.setupObserversSetPreDefined(
                this, id, mBinding!!.tilMessageName.text?.trim().toString(), descriptions
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_welocme_message
    }

    override fun getViewModel(): PreDefinedMessagesViewModel {
        return mViewModel!!
    }

    private fun setViewModel() {
        mViewModel =
            ViewModelProvider(this, ViewModelFactory(PreDefinedMessagesViewModel(BaseRepository(
                RetrofitFactory.getInstance(), this@WelcomeMessageActivity)))).get(
                PreDefinedMessagesViewModel::class.java
            )
    }

    override fun getBindingVariable(): Int {
        return 22
    }
}
