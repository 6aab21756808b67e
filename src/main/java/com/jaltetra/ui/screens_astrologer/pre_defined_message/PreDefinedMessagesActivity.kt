/*
 * Shows a list of predefined messages and lets the user add another. The view model is built
 * before super.onCreate and given the binding, and its observePreDefineList LiveData feeds a list
 * adapter and toggles an empty-state layout. The add button opens WelcomeMessageActivity for a
 * result, and a returned result code of 102 calls the view model's setupObserversGetPreDefined.
 */
package com.jaltetra.ui.screens_astrologer.pre_defined_message

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityPreDefinedMessagesBinding
import com.jaltetra.model.PredefinedMsg
import com.jaltetra.ui.adapter.PredefinedMsgAdapter
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.ui.screens_astrologer.welcome_message.WelcomeMessageActivity
import com.jaltetra.utils.setSystemBars

class PreDefinedMessagesActivity : BaseActivity<ActivityPreDefinedMessagesBinding, PreDefinedMessagesViewModel>() {

    private var mViewModel: PreDefinedMessagesViewModel? = null
    private lateinit var adapter: PredefinedMsgAdapter
    private var mBinding: ActivityPreDefinedMessagesBinding? = null
    var predefinedMsgs: List<PredefinedMsg>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        setViewModel()
        super.onCreate(savedInstanceState)

        mBinding = viewDataBinding

        mBinding?.lifecycleOwner = this
        mViewModel?.setActivityNavigator(this)
        mViewModel?.setVariable(mBinding!!)


        setSystemBars(this@PreDefinedMessagesActivity,mBinding!!.root)

        // The adapter gets the view model and the "quick" string; its click callback here does
        // nothing.
        adapter = PredefinedMsgAdapter(getViewModel(), "quick") {
        }

        mBinding!!.recyclerView.adapter = adapter

        // Each emission replaces the adapter's contents, and emptyLayout is shown only when the
        // list is null or empty.
        mViewModel!!.observePreDefineList.observe(mBinding!!.lifecycleOwner!!){
            adapter.submitList(it)


            mBinding!!.emptyLayout.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        mBinding!!.btnAdd.setOnClickListener {
            val intent = Intent(this,WelcomeMessageActivity::class.java)
            // Request code 101 is not checked when the result comes back; only the result code
            // decides what happens.
            startActivityForResult(intent,101)

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      try {
          // Only result code 102 triggers setupObserversGetPreDefined; any other code leaves the
          // current list as it is.
          if (resultCode == 102) {
              mViewModel?.setupObserversGetPreDefined()
          }

          super.onActivityResult(requestCode, resultCode, data)
      }
        catch (_:Exception){

        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_pre_defined_messages
    }

    override fun getViewModel(): PreDefinedMessagesViewModel {
        return mViewModel!!
    }

    private fun setViewModel() {
        mViewModel =
            ViewModelProvider(this, ViewModelFactory(PreDefinedMessagesViewModel( BaseRepository(
                RetrofitFactory.getInstance(), this@PreDefinedMessagesActivity) )  ) ).get(
                PreDefinedMessagesViewModel::class.java
            )
    }

    override fun getBindingVariable(): Int {
        return 22
    }
}
