/*
 * Backs the chat tab of the dashboard. setVariable stores the fragment binding and host activity,
 * sets the parent toolbar's wallet badge and filter icon, and wires the scroll-to-top button. Each
 * click handler opens its screen for a result when a saved login token is non-empty and otherwise
 * sends the user to login in a cleared task. parentModel must be set and setVariable called before
 * any handler runs, since both are used with !! or lateinit.
 */
package com.jaltetra.ui.screens.dashboard.chat_fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import com.jaltetra.databinding.FragmentChatBinding
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.screens.daily_horoscope.DailyHoroscopeActivity
import com.jaltetra.ui.screens.dashboard.DashboardViewModel
import com.jaltetra.ui.screens.free_kundali.FreeKundliActivity
import com.jaltetra.ui.screens.kundali_matching.KundliMatchingActivity
import com.jaltetra.ui.screens.login_signup.LoginSignUpActivity
import com.jaltetra.utils.visible

class FragmentChatViewModel(val baseRepository: BaseRepository) : BaseViewModel(baseRepository) {

    /**
     * Must be assigned by the caller before setVariable, which dereferences it with !!.
     */
    var parentModel: DashboardViewModel? = null
    lateinit var mBinding: FragmentChatBinding
    lateinit var mActivity: Activity

    fun setVariable(binding: FragmentChatBinding) {
        mBinding = binding
        // Throws if getActivityNavigator returns null; every click handler launches through
        // mActivity.
        mActivity = getActivityNavigator()!!

        // This visibility is then overridden by the token check below.
        parentModel!!.mBinding.container.toolbarLayout.tvWalletBadge.visible()
        parentModel!!.mBinding.container.toolbarLayout.ivFilter.visibility = View.VISIBLE
        // Without userdata or with an empty token, the badge becomes INVISIBLE, which keeps its
        // layout space.
        if (!pref.userdata?.token.isNullOrEmpty()) {
            parentModel!!.mBinding.container.toolbarLayout.tvWalletBadge.visibility = View.VISIBLE
        } else {
            parentModel!!.mBinding.container.toolbarLayout.tvWalletBadge.visibility = View.INVISIBLE
        }
        binding.icSwipeTop.setOnClickListener {
            // post runs the scroll after pending layout passes, and the app bar is expanded with
            // animation so the list top is in view.
            mBinding.recAstroList.post {
                mBinding.recAstroList.scrollToPosition(0)
            }
            binding.appBarLayout.setExpanded(true, true)
        }
    }

    /** Opens [T] for a logged-in user, otherwise sends the user to login. */
    private inline fun <reified T : Activity> navigateOrLogin() {

        val token = pref.userdata?.token

        if (!token.isNullOrEmpty()) {

            // Request code 300 delivers the result to the host activity's onActivityResult.
            mActivity.startActivityForResult(Intent(mActivity, T::class.java), 300)

        } else {
            val loginIntent = Intent(mActivity, LoginSignUpActivity::class.java)
            // NEW_TASK together with CLEAR_TASK removes the current task, so back from login does
            // not return here.
            loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            mActivity.startActivity(loginIntent)
        }
    }

    /***************** Horoscope *****************/
    fun onClickDailyHoroscope() {
        // The same token check and request code 300 as in navigateOrLogin.
        val token = pref.userdata?.token

        if (!token.isNullOrEmpty()) {

            mActivity.startActivityForResult(Intent(mActivity, DailyHoroscopeActivity::class.java), 300)

        } else {
            val loginIntent = Intent(mActivity, LoginSignUpActivity::class.java)
            loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            mActivity.startActivity(loginIntent)
        }
    }

    /***************** Free Kundali *****************/
    fun onClickFreeKundali() {
        // Opens the free kundali screen when logged in, otherwise login.
        val token = pref.userdata?.token

        if (!token.isNullOrEmpty()) {

            mActivity.startActivityForResult(Intent(mActivity, FreeKundliActivity::class.java), 300)

        } else {
            val loginIntent = Intent(mActivity, LoginSignUpActivity::class.java)
            loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            mActivity.startActivity(loginIntent)
        }
    }

    /***************** Kundali Matching *****************/
    fun onClickKundaliMatching() {
        // Opens kundali matching when logged in, otherwise login.
        val token = pref.userdata?.token

        if (!token.isNullOrEmpty()) {

            mActivity.startActivityForResult(Intent(mActivity, KundliMatchingActivity::class.java), 300)

        } else {
            val loginIntent = Intent(mActivity, LoginSignUpActivity::class.java)
            loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            mActivity.startActivity(loginIntent)
        }
    }


}
