/*
 * Fills the shared layout with either maintenance or update content, chosen by the boolean extra
 * "maintenance". Both lateinit fields are set by setVariable, and setIntent reads them, so
 * setVariable has to come first. setVariable also needs activityNavigator to be non-null. The
 * button's action is fixed by the same flag: in maintenance mode it closes the app's activities,
 * otherwise it opens a store listing.
 */
package com.jaltetra.ui.screens.maintenance

import android.app.Activity
import android.content.Intent
import android.view.View
import com.airbnb.lottie.LottieDrawable
import com.jaltetra.R
import com.jaltetra.databinding.ActivityMaintenanceBinding
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.utils.openWebUrl

class MaintenanceViewModel (private val baseRepository: BaseRepository) : BaseViewModel(baseRepository) {
    lateinit var mBinding: ActivityMaintenanceBinding
    lateinit var mActivity:Activity
    fun setVariable(mBinding: ActivityMaintenanceBinding) {
        this.mBinding = mBinding
        // Throws if the activity has not assigned itself as activityNavigator beforehand.
        mActivity= activityNavigator!!
    }
    fun setIntent(intent: Intent) {
        // A missing extra reads as false, so the update variant is the default.
        val maintenance = intent.getBooleanExtra("maintenance", false)
        if(maintenance){
            mBinding.apply {
                imgAnim.setAnimation(R.raw.app_maintenance)
                imgAnim.repeatCount= LottieDrawable.INFINITE
                imgAnim.playAnimation()
                btnNext.text = "Come Back Later"
                 txtTitle.text = mActivity.getString(R.string.under_maintenance)
                 txtDesc.text=mActivity.getString(R.string.under_maintenance_desc)
                 // The update-info block is hidden only in maintenance mode and shown in the
                 // update branch.
                 clUpdateInfo.visibility= View.GONE
            }
        }else{
            mBinding.apply {
                imgAnim.setAnimation(R.raw.app_update)
                imgAnim.repeatCount= LottieDrawable.INFINITE
                imgAnim.playAnimation()
                btnNext.text = "Update Now"
                 txtTitle.text = mActivity.getString(R.string.under_app_update)
                 txtDesc.text=mActivity.getString(R.string.under_update_desc)
                clUpdateInfo.visibility= View.VISIBLE
            }
        }

        mBinding.btnNext.isSelected = maintenance // <-- use this as nonbinding selected state
        // The listener captures the flag read above, so the button keeps its action even if the
        // intent changes later.
        mBinding.btnNext.setOnClickListener {
            if (maintenance) {
                mActivity.finishAffinity()
            } else {
                "https://play.google.com/store/apps/details?id=com.astroreal.user".openWebUrl(mActivity,"")
            }
        }
    }

}
