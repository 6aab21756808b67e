/*
 * Runs one astrologer's detail screen: it creates the AstrologerDetailViewModel and gives it this
 * activity as navigator, the binding and the launching intent. It then observes two LiveData
 * streams, one for the review list and one for the similar-astrologers list. Results from
 * activities started for a result can trigger a delayed reload of the profile and reviews. On
 * destroy it clears the chat request dialog held in the shared SocketManager.
 */
package com.jaltetra.ui.screens.astro_detail

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.databinding.ActivityAstroDetailsBinding
import com.jaltetra.ui.adapter.RatingReviewAdapter
import com.jaltetra.ui.adapter.SimilarAstrologerAdapter
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.utils.commonDialog
import com.jaltetra.utils.log
import com.jaltetra.utils.setSystemBars

class AstrologerDetailActivity : BaseActivity<ActivityAstroDetailsBinding, AstrologerDetailViewModel>() {

    private var mBinding: ActivityAstroDetailsBinding? = null
    private var mViewModel: AstrologerDetailViewModel? = null
    private val PERMISSION_REQUEST_CODE = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        // getViewModel dereferences mViewModel with !!, so the ViewModel is created before
        // super.onCreate in case the base class asks for it during creation.
        setViewModel()
        super.onCreate(savedInstanceState)
        // The !! uses below assume viewDataBinding is non-null once super.onCreate has returned.
        mBinding = viewDataBinding
        mBinding?.lifecycleOwner = this
        mViewModel?.setActivityNavigator(this)
        mViewModel?.setVariable(mBinding!!)
        mViewModel?.setIntent(intent)
        val mainView = mBinding!!.getRoot()
        setSystemBars(this, mainView)
        // At most the first five reviews are shown, so twelve reviews give five rows. A null or
        // empty list sets the rating text to 0.0 and hides the rating block. If the adapter is not
        // a RatingReviewAdapter, no rows are submitted, but the section is still made visible.
        mViewModel!!.ratingReviewList.observe(this)
        { ratingReviewModelList ->
            if (!ratingReviewModelList.isNullOrEmpty()) {
                val displayList = ratingReviewModelList.take(5)
                val adapter = mBinding!!.recRatingReview.adapter as? RatingReviewAdapter
                adapter?.submitList(displayList)
                mBinding!!.viewRatingConst.visibility = View.VISIBLE
                mBinding!!.dividerLeft.visibility = View.VISIBLE
                mBinding!!.dividerRight.visibility = View.VISIBLE
                mBinding!!.viewRatingConst.visibility = View.VISIBLE
            }
            else {
                mBinding!!.ratingStarNumber.text = "0.0"
                mBinding!!.viewRatingConst.visibility = View.GONE
            }
        }
        // Example: if five astrologers arrive, including the one on screen and one marked Online,
        // only that one is shown. If none of the others is online, all four are shown. A null list
        // counts as empty and hides the section. The hard cast needs recSimilarAstro to already
        // hold a SimilarAstrologerAdapter.
        mViewModel!!.mAstrologerListData.observe(this)
        { mAstrologerList ->
            // Other astrologers, preferring the online ones when there are any
            val filteredListData = mAstrologerList?.filter { it._id != mViewModel!!.astroId }.orEmpty()
            val onlineList = filteredListData.filter { it.available_status.equals("Online", ignoreCase = true) }
            val finalList = onlineList.ifEmpty { filteredListData }
            val adapter = mBinding!!.recSimilarAstro.adapter as SimilarAstrologerAdapter
            adapter.submitList(finalList)
            mBinding!!.clSimilarAstro.visibility = if (finalList.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun getBindingVariable(): Int = 22

    override fun getLayoutId(): Int {
        return R.layout.activity_astro_details
    }

    override fun getViewModel(): AstrologerDetailViewModel {
        return mViewModel!!
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1 is handled. all() is true for an empty array, so a cancelled request
        // shows no dialog. Any denied entry shows a dialog that can open this app's system
        // settings page.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            val allGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (!allGranted) {
                commonDialog(
                    this@AstrologerDetailActivity,
                    "Camera & Mic permissions are required.",
                    "Permission is required",
                    "Open Settings",
                    "Back", false, btnPositiveListener = {
                    }, btnNegativeListener = {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        startActivity(intent)
                    })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the flag and dismisses and drops the dialog, so the shared SocketManager no
        // longer holds it after this screen ends.
        SocketManager.chatRequestDialogVisible = false
        SocketManager.chatRequestDialog?.dismiss()
        SocketManager.chatRequestDialog = null
    }

    private fun setViewModel() {
        val callUsersFactory = ViewModelFactory(
            AstrologerDetailViewModel(
                BaseRepository(RetrofitFactory.getInstance(), this)
            )
        )
        // ViewModelProvider asks its factory only when its store has no AstrologerDetailViewModel
        // yet, so on recreation the stored instance is reused.
        mViewModel = ViewModelProvider(this, callUsersFactory)[AstrologerDetailViewModel::class.java]
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        log("onActivityResultDetails", "$requestCode $resultCode")
        // When resultCode is 202, this activity sets 203 as its own result. After 400 ms on the
        // main thread it reloads the profile using the stored astroId and is_offer_20Percent, and
        // reloads the reviews sorted as relevant.
        if (resultCode == 202) {
            setResult(203)
            Handler(Looper.getMainLooper()).postDelayed({
                mViewModel?.apply {
                    setupObservers(astroId, is_offer_20Percent)
                }
                mViewModel?.setupObserveRating("relevant")
            }, 400)
        }
    }
}
