/*
 * Fills the help and support screen from the stored app settings. setVariable keeps the binding
 * and activity, sets up the back toolbar, and shows the call and email rows only when the matching
 * setting is non-empty. openAppOrWebsite starts a mailto intent to the support address.
 */
package com.jaltetra.ui.screens_astrologer.help_support

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.jaltetra.databinding.ActivityHelpAndSupportBinding
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.utils.visible

class HelpAndSupportViewModel(private val baseRepository: BaseRepository) : BaseViewModel(baseRepository) {


    lateinit var mBinding: ActivityHelpAndSupportBinding
    lateinit var mActivity: Activity


    fun setVariable(mBinding: ActivityHelpAndSupportBinding) {
        this.mBinding = mBinding
        // Requires setActivityNavigator to have been called first, or the !! throws.
        this.mActivity = getActivityNavigator()!!

        setToolbar()
        // A null setting, a null phone and an empty phone all give GONE, since the safe call
        // yields null or false and neither equals true.
        mBinding.clCallLayout.visibility =
            if (getPref().appSetting?.support_phone?.isNotEmpty() == true) View.VISIBLE else View.GONE
        mBinding.mobileNumberTv.text = getPref().appSetting?.support_phone ?: ""
        mBinding.clEmailLayout.visibility =
            if (getPref().appSetting?.support_email?.isNotEmpty() == true) View.VISIBLE else View.GONE
        mBinding.emailTv.text = getPref().appSetting?.support_email ?: ""
    }

    private fun setToolbar() {
        mBinding.toolbarLayout.txtBack.visible()
        mBinding.toolbarLayout.txtBack.text = "Help and Support"

        mBinding.toolbarLayout.txtBack.setOnClickListener {
            hideSoftKeyBoard(mActivity)
            onBackPressed()
        }


    }

    fun openAppOrWebsite(app: String) {
        // Matching ignores case, so "Gmail" and "GMAIL" both send mail; any other value does
        // nothing.
        when (app.lowercase()) {
            "gmail" -> {
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:" + getPref().appSetting?.support_email)
                mActivity.startActivity(intent)

            }

        }
    }

}
