/*
 * Hosts the main bottom-navigation screen. It builds its view model by hand and hands it the
 * binding, so tab handling can reach toolbar views through mViewModel.mBinding. Each tab selection
 * goes through loadFragment, which resets the view model's filter state, stores a service type in
 * prefs and swaps fragments through setCurrentFragment. The shared wallet LiveData and onResume
 * keep the toolbar wallet badge in step with login state and the current fragment tag. Results
 * from other screens arrive in onActivityResult, keyed only by result code, and trigger delayed
 * refreshes of the wallet, the list observers, or the report and wallet fragments.
 */
package com.jaltetra.ui.screens.dashboard

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.app.Application
import com.jaltetra.databinding.ActivityDashboardBinding
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.Global
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.ui.screens.dashboard.chat_fragment.FragmentChat
import com.jaltetra.ui.screens.dashboard.fragment_report.FragmentReport
import com.jaltetra.ui.screens.dashboard.wallet_fragment.WalletFragment
import com.jaltetra.ui.screens.login_signup.LoginSignUpActivity
import com.jaltetra.utils.commonDialog
import com.jaltetra.utils.loadImage
import com.jaltetra.utils.loadImageCircular
import com.jaltetra.utils.log
import com.jaltetra.utils.setSystemBarsDashboard
import com.jaltetra.utils.toast
import com.jaltetra.R

class DashboardActivity : BaseActivity<ActivityDashboardBinding, DashboardViewModel>() {

    /**
     * Assigned in onCreate from getViewDataBinding; the many !! uses below assume onCreate has
     * already run.
     */
    var mBinding: ActivityDashboardBinding? = null
    private var mViewModel: DashboardViewModel? = null
    /**
     * Time of the last back press in milliseconds; while it is 0, the first press can only show
     * the exit toast.
     */
    private var pressedTime: Long = 0
    var savedInstanceStateData: Bundle? = null
    /**
     * Tracks the active tab and is written to the state bundle under "selected_tab"; defaults to
     * the chat tab.
     */
    var selectedItemId: Int = R.id.nav_chat


    // Request code for the camera and microphone permission request
    private val PERMISSION_REQUEST_CODE = 1



    override fun onCreate(savedInstanceState: Bundle?) {

        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(1001)
        // Runs before super.onCreate so that getViewModel, which force-unwraps mViewModel, already
        // has a value if it is called during base setup.
        setViewModel()
        super.onCreate(savedInstanceState)
        // Keeps the screen on, turns it on and lets the window show above the lock screen while
        // this activity is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        mBinding = getViewDataBinding()

        mBinding?.lifecycleOwner = this
        mViewModel?.setActivityNavigator(this)
        mViewModel?.setIntent(intent)
        // The view model needs the binding before any tab is loaded, because loadFragment and the
        // observers read toolbar views through mViewModel.mBinding.
        mViewModel?.setVariable(mBinding!!)

        setSystemBarsDashboard(this, mBinding!!.container.root, mBinding!!.navView)

        savedInstanceStateData = savedInstanceState
        selectedItemId = savedInstanceState?.getInt("selected_tab") ?: R.id.nav_chat


        // First launch: service prefs are cleared, the type is set to "chat" and FragmentChat is
        // installed. On recreation, clearAllFragments discards restored fragments and installs
        // chat again.
        if (savedInstanceState == null) {
            mViewModel!!.pref!!.clearServicePreferences()
            mViewModel!!.pref!!.saveServiceType("chat")
            mViewModel!!.setCurrentFragment(FragmentChat(), "FRAGMENT_CHAT")
            selectedItemId = R.id.nav_chat
            mBinding!!.container.bottomNavigationView.menu.findItem(R.id.nav_chat).isChecked = true
        }
        else {
            clearAllFragments()
        }

        mBinding!!.container.bottomNavigationView.setOnItemSelectedListener { item ->
            val currentTime = SystemClock.elapsedRealtime()
            // Debounces taps. A tap less than 600 ms after the last accepted one returns false, so
            // the item is not selected. Example: accepted at 10000, tap at 10400 gives 400 and is
            // rejected; a tap at 10650 is accepted.
            if (currentTime - mViewModel!!.reBouncing < 600) {
                return@setOnItemSelectedListener false
            }
            mViewModel!!.reBouncing = SystemClock.elapsedRealtime()
            if (item.itemId != selectedItemId) {
                selectedItemId = item.itemId
            }
            // Runs even when the tapped item is already selected, so reselecting a tab resets its
            // filters and reloads it.
            loadFragment(item.itemId)
            true
        }

        openMagicPopUp()
        mViewModel!!.mBinding!!.container.toolbarLayout.walletBadgeLayout.visibility = View.VISIBLE
        // Tied to this activity's lifecycle through the binding's owner, so updates stop once it
        // is destroyed.
        Global.walletLiveData.observe(mBinding!!.lifecycleOwner!!){ it?.let { it ->


            if (mViewModel!!.pref!!.getUserdata()?.token.isNullOrEmpty()){
                // With no login token the badge shows "0" whatever the wallet holds.
                mBinding!!.container.toolbarLayout.walletBadgeLayout.visibility = View.VISIBLE
                mBinding!!.container.toolbarLayout.tvWalletBadge.text = "0"
            }else {


                // The badge is hidden while the meditate or wallet fragment is current, because
                // the tag check runs on each wallet update.
                if (mViewModel!!.currentFragmentTag == "FRAGMENT_MEDITATE" ||
                    mViewModel!!.currentFragmentTag == "FRAGMENT_WALLET" ) {
                    mBinding!!.container.toolbarLayout.walletBadgeLayout.visibility = View.GONE

                }else {
                    mBinding!!.container.toolbarLayout.walletBadgeLayout.visibility = View.VISIBLE
                    // Adds the two rounded amounts and shows them with two decimals and a rupee
                    // sign. Example: 12.5 and 3 give "₹15.50".
                    val amount = it.depositRoundOffProbo() + it.depositRoundOffWallet()
                    val formattedWalletTotal = String.format("%.2f", amount)

                    mBinding!!.container.toolbarLayout.tvWalletBadge.text =
                        "\u20B9" + formattedWalletTotal

                }
            }
        }}

    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including recreation after a configuration change, so the socket
        // is dropped then too.
        Application.getInstance().stopSocketHeartbeat()
        SocketManager.disconnect(true)
    }

    private fun openMagicPopUp() {
        // The FAB only sets observerMagicDay on the view model; nothing else here reacts to the
        // click.
        mBinding!!.container.fabMagic.setOnClickListener(View.OnClickListener {
            mViewModel!!.observerMagicDay = true
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_dashboard
    }

    override fun getViewModel(): DashboardViewModel {
        return mViewModel!!
    }

    private fun setViewModel() {
        mViewModel = ViewModelProvider(
            this, ViewModelFactory(
                DashboardViewModel(
                    BaseRepository(RetrofitFactory.getInstance(), this)
                )
            )
        ).get(DashboardViewModel::class.java)
    }

    /**
     * Returns the first visible fragment in manager order, or null if none is visible.
     */
    fun getCurrentFragment(): Fragment? {
        val manager = supportFragmentManager
        val fragments = manager.fragments
        for (fragment in fragments) {
            if (fragment != null && fragment.isVisible) return fragment
        }
        return null
    }

    fun loadFragment(itemId: Int) {

        when (itemId) {

            R.id.nav_chat -> {
                // Prefs are cleared only when leaving a fragment other than FragmentChat. Because
                // the call tab also shows FragmentChat, moving from call to chat keeps the prefs
                // and only overwrites the service type.
                if (getCurrentFragment() !is FragmentChat)
                    mViewModel!!.pref!!.clearServicePreferences()

                mViewModel!!.pref!!.saveServiceType("chat")
                mViewModel!!.setCurrentFragment(FragmentChat(), "FRAGMENT_CHAT")
                mViewModel!!.mBinding!!.container.toolbarLayout.walletBadgeLayout.visibility = View.VISIBLE
                mViewModel!!.mBinding!!.container.toolbarLayout.ivSearch.visibility = View.VISIBLE
                mViewModel!!.mBinding!!.container.toolbarLayout.ivFilter.visibility = View.VISIBLE
                mViewModel!!.mBinding!!.container.toolbarLayout.tvFilterBadge.text = "0"
                mViewModel!!.mBinding!!.container.toolbarLayout.tvFilterBadge.visibility =
                    View.GONE

                mViewModel?.sortBy = ""
                mViewModel?.skill = ""
                mViewModel?.language = ""
                mViewModel?.country = ""


                // Four empty lists keyed 0 to 3 reset the stored filter selections, along with the
                // sort and filter strings above.
                mViewModel?.initialSelections = mapOf(
                    0 to emptyList(),
                    1 to emptyList(),
                    2 to emptyList(),
                    3 to emptyList()
                )
                // isClear = true reloads the list with the filters that were just reset.
                mViewModel?.setupObservers(
                    isClear = true
                )
            }

            R.id.nav_call -> {
                // Chat and call share FragmentChat and differ only by tag and the saved service
                // type, so prefs are cleared when switching between them.
                if (getCurrentFragment() is FragmentChat)
                    mViewModel!!.pref!!.clearServicePreferences()

                mViewModel!!.pref!!.saveServiceType("call")
                mViewModel!!.setCurrentFragment(FragmentChat(),"FRAGMENT_CALL")
                mViewModel!!.mBinding!!.container.toolbarLayout.walletBadgeLayout.visibility = View.VISIBLE
                mViewModel!!.mBinding!!.container.toolbarLayout.ivSearch.visibility = View.VISIBLE
                mViewModel!!.mBinding!!.container.toolbarLayout.ivFilter.visibility = View.VISIBLE
                mViewModel?.sortBy = ""
                mViewModel?.skill = ""
                mViewModel?.language = ""
                mViewModel?.country = ""

                mViewModel?.initialSelections = mapOf(
                    0 to emptyList(),
                    1 to emptyList(),
                    2 to emptyList(),
                    3 to emptyList()
                )

                mViewModel?.setupObservers(
                    isClear = true
                )
                mViewModel!!.mBinding!!.container.toolbarLayout.tvFilterBadge.text = "0"
                mViewModel!!.mBinding!!.container.toolbarLayout.tvFilterBadge.visibility = View.GONE

            }

            R.id.nav_report -> {
                 // FragmentReport is only replaced when it is not already showing; either way, its
                 // current tab (or 0) is cleared with "1".
                 if(getCurrentFragment() !is FragmentReport)
                     mViewModel!!.setCurrentFragment(FragmentReport(),"FRAGMENT_REPORT")
                mViewModel!!.mBinding!!.container.toolbarLayout.walletBadgeLayout.visibility = View.VISIBLE
                mViewModel!!.mBinding!!.container.toolbarLayout.ivSearch.visibility = View.GONE
                mViewModel!!.mBinding!!.container.toolbarLayout.ivFilter.visibility = View.GONE

                supportFragmentManager.fragments.map { fragment ->
                    if (fragment is FragmentReport) {
                        fragment.mViewModel!!.onClearField(fragment.mViewModel!!.selectedTabPosition.value?:0, "1")
                    }
                }
            }

            R.id.nav_wallet -> {
                // The wallet needs a login token. Without one, the login screen starts with
                // CLEAR_TASK | NEW_TASK, which ends this activity's task.
                if(mViewModel!!.pref!!.getUserdata()?.token.isNullOrEmpty()){
                    startActivity(Intent(this,LoginSignUpActivity::class.java)
                        .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK }
                    )
                }else {
                    if(getCurrentFragment() !is WalletFragment)
                        mViewModel!!.setCurrentFragment(WalletFragment(),"FRAGMENT_WALLET")
                    mViewModel!!.mBinding!!.container.toolbarLayout.walletBadgeLayout.visibility = View.GONE
                    mViewModel!!.mBinding!!.container.toolbarLayout.ivSearch.visibility = View.GONE
                    mViewModel!!.mBinding!!.container.toolbarLayout.ivFilter.visibility = View.GONE
                }
            }
            else -> {
                 // Unknown ids fall back to chat without touching prefs, filters or toolbar views.
                 mViewModel!!.setCurrentFragment(FragmentChat(),"FRAGMENT_CHAT")
            }
        }
    }

    /**
     * Pops the whole back stack synchronously, then removes every attached fragment.
     * commitAllowingStateLoss lets this run from onCreate after state restore.
     */
    fun clearAllFragments() {
        val fm = supportFragmentManager
        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        val tx = fm.beginTransaction()
        fm.fragments.forEach { fragment ->
            tx.remove(fragment)  // full remove
        }
        tx.commitAllowingStateLoss()
        fm.fragments.clear()
        replaceOnRestore(selectedItemId)
    }

    /**
     * runOnUiThread runs at once on the main thread. When called from onCreate, the item listener
     * is not attached yet, so forcing the selection to chat does not call loadFragment. The tab is
     * reset to chat whatever itemId holds.
     */
    fun replaceOnRestore(itemId: Int) {
        runOnUiThread{

            mBinding!!.container.bottomNavigationView.selectedItemId = R.id.nav_chat
            selectedItemId = R.id.nav_chat
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_fragment, FragmentChat(), "FRAGMENT_CHAT")
            .commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the tab that onCreate reads back; after clearAllFragments it is always chat.
        outState.putInt("selected_tab", selectedItemId)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // An open end drawer takes the back press first, and pressedTime is left unchanged.
        if (mBinding!!.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            mBinding!!.drawerLayout.closeDrawer(GravityCompat.END)
        } else {
            // A second press within 2000 ms exits. Example: a press at 5000 then one at 6500 gives
            // 7000 > 6500, so the activity finishes. pressedTime is updated after every press, so
            // slow presses keep showing the toast.
            if (pressedTime + 2000 > System.currentTimeMillis()) {
                super.onBackPressed()
                finish()
            } else {
                toast(this, getString(R.string.press_back_again_to_exit))
            }
            pressedTime = System.currentTimeMillis()
        }
    }

    override fun onResume() {
        super.onResume()
        val userdata = mViewModel?.pref?.getUserdata()
        // Profile name, free-chat banner, images and wallet refresh apply only to accounts whose
        // user_type is "user".
        if (userdata?.user_type == "user") {

            val userName = userdata.name
            if (userName != null) {
                mBinding?.navSidemenu?.txtUserName?.text = userName
            }

            if (userdata.is_free_chat_used)
                mBinding!!.container.clFreeChat.visibility = View.GONE

            mBinding?.navSidemenu?.cimgUser?.loadImage(userdata.image)
            mBinding?.container?.toolbarLayout?.ivMenu?.loadImageCircular(userdata.image)
            mViewModel!!.getWalletBalance(
                mBinding!!.lifecycleOwner, mBinding!!.container.toolbarLayout.tvWalletBadge
                )


        }

        window.statusBarColor = resources.getColor(R.color.white)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.white)
        val decorView = window.decorView
        WindowInsetsControllerCompat(window, decorView).isAppearanceLightNavigationBars = true

        // The badge is reset to "0.0" on every resume until getWalletBalance or the wallet
        // LiveData overwrites it.
        mBinding!!.container.toolbarLayout.walletBadgeLayout.visibility = View.VISIBLE
        mBinding!!.container.toolbarLayout.tvWalletBadge.visibility = View.VISIBLE
        mBinding!!.container.toolbarLayout.tvWalletBadge.text = "0.0"

        // Reloads the list observers 500 ms after every resume, without a loader.
        Handler(Looper.getMainLooper()).postDelayed({
            mViewModel?.setupObservers(
                showLoader = false
            )
        }, 500)
    }


    fun onBookmarkClicked(
        bookmarkType: String,
        dataId: String,
        type: String,
        dialog: MagicOfTheDayDialog
    ){
        // Only forwards to the view model; the dialog argument is not used here.
        mViewModel!!.callAddBookMarkApi(bookmarkType,dataId,type)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Any single denied result shows one settings dialog and returns. An empty grantResults
        // array shows nothing.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            for (element in grantResults) {
                if (element != PackageManager.PERMISSION_GRANTED){
                    commonDialog(
                        this,
                        "Camera & Mic permissions are required.",
                        "Permission is required",
                        "Open Settings",
                        "Back",
                        isCancel = false,
                        onCancel = {},
                        onClick = {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                // Opens this app's own details page in system settings so
                                // permissions can be granted there.
                                data = Uri.fromParts("package", packageName, null)
                            }
                            startActivity(intent)
                        }
                    )

                    return
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
       log("onActivityResultDashboard","${requestCode} ${resultCode}")
        // Branches on resultCode alone, so a given code triggers the same branch whichever request
        // started the other screen.
        when {

            resultCode == 181 -> {
                supportFragmentManager.fragments.map { fragment ->
                    if (fragment is FragmentReport) {
                        // Result code 181 clears the report fragment's current tab (or 0) with
                        // "3".
                        fragment.mViewModel!!.onClearField(fragment.mViewModel!!.selectedTabPosition.value?:0, "3")
                    }
                }
            }

            resultCode == 202 || resultCode == 203 -> {
                // For 202 or 203, after 400 ms, the wallet badge is refreshed and the list reloads
                // with the current sortBy kept.
                Handler(Looper.getMainLooper()).postDelayed({
                    mViewModel!!.getWalletBalance(
                        mBinding!!.lifecycleOwner, mBinding!!.container.toolbarLayout.tvWalletBadge
                    )
                    mViewModel?.setupObservers(
                        sort_by = mViewModel?.sortBy,
                        isClear = true
                    )
                }, 400)

            }
            resultCode == 100 -> {

                // For 100, after 400 ms, any attached WalletFragment gets "100" as its add-cash
                // amount, refreshes the balance into this toolbar's badge, closes its dialog and
                // re-runs its payment option observers.
                Handler(Looper.getMainLooper()).postDelayed({
                    supportFragmentManager.fragments.map { fragment ->
                        if (fragment is WalletFragment) {
                            fragment.mBinding?.etAddCash?.setText("100")
                            fragment.mBinding!!.txtTotalDeposit.visibility = View.GONE
                            fragment.mViewModel!!.getWalletBalance(
                                mBinding!!.lifecycleOwner,
                                mBinding?.container?.toolbarLayout?.tvWalletBadge !!
                            )
                            fragment.mViewModel!!.dialog?.dismiss()
                            fragment.mViewModel!!.paymentOptionObservers()
                        }
                    }
                }, 400)

            }
            resultCode == 301 -> {
                // A missing "type" extra becomes empty. It is still saved and takes the chat path,
                // since only "call" opens the call flow.
                val serviceType = data?.getStringExtra("type") ?: ""
                mViewModel!!.pref!!.clearServicePreferences()
                mViewModel!!.pref!!.saveServiceType(serviceType)
                if (serviceType == "call") {
                    mViewModel?.openCallFromOffer()
                } else {
                    mViewModel?.openChatFromOffer()
                }
            }
        }
    }

    override fun getBindingVariable(): Int {
        return 22
    }

}
