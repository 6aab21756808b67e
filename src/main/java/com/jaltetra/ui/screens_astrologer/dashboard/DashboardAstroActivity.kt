/*
 * Runs the astrologer dashboard: a drawer layout whose bottom navigation swaps the home, chat
 * history and call history fragments, a side menu and toolbar that show the profile image, and a
 * gallery image flow that picks, crops, compresses and uploads. onCreate builds the view model
 * before super.onCreate, then gives it the binding, the intent and every activity result launcher;
 * the view model does the fragment swaps, permission checks, cropping and upload. Network state
 * from the view model either starts the socket or dismisses the socket dialogs, and onDestroy
 * stops the heartbeat and disconnects. The selected tab is saved under "selected_tab", but a
 * restore always returns to home.
 */
package com.jaltetra.ui.screens_astrologer.dashboard

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.app.Application
import com.jaltetra.callback.GeneralCallback
import com.jaltetra.databinding.ActivityDashboardAstroBinding
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.ui.screens_astrologer.dashboard.call_history.CallHistoryFragment
import com.jaltetra.ui.screens_astrologer.dashboard.chat_history.ChatHistoryFragment
import com.jaltetra.ui.screens_astrologer.dashboard.home.HomeAstroFragment
import com.jaltetra.ui.screens_astrologer.dashboard.home.HomeAstroViewModel
import com.jaltetra.ui.screens_astrologer.profile.AstrologerProfileActivity
import com.jaltetra.utils.RingtonePlayer
import com.jaltetra.utils.commonDialog
import com.jaltetra.utils.loadImage
import com.jaltetra.utils.loadImageCircular
import com.jaltetra.utils.log
import com.jaltetra.utils.setSystemBarsDashboard
import com.jaltetra.utils.toTempFile
import com.jaltetra.utils.toast
import com.yalantis.ucrop.UCrop

import id.zelory.compressor.Compressor

class DashboardAstroActivity : BaseActivity<ActivityDashboardAstroBinding, DashboardAstroViewModel>() {
    /**
     * Time of the last back press made while no drawer was open; a second press within 2000 ms of
     * it exits.
     */
    private var pressedTime: Long = 0
    /**
     * Assigned by setViewModel before super.onCreate; most members dereference it with !!, so it
     * must not be reset.
     */
    private var mViewModel: DashboardAstroViewModel? = null
    private var mBinding: ActivityDashboardAstroBinding? = null
    var savedInstanceStateData: Bundle? = null
    var selectedItemId: Int = R.id.nav_home
    /**
     * Kept so that a later all-granted permission result can dismiss the settings dialog it shows.
     */
    var commonDialog: Dialog? = null
    /**
     * Only RESULT_OK from the profile screen makes the view model fetch the profile again; a
     * back-out changes nothing.
     */
    private val profileUpdateLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            mViewModel?.updateProfileData()
        }
    }

    /**
     * Lazy: the factory and its repository are only built the first time this property is read.
     */
    private val homeViewModel: HomeAstroViewModel by viewModels {
        ViewModelFactory(
            HomeAstroViewModel(
                BaseRepository(
                    RetrofitFactory.getInstance(),
                    this as GeneralCallback,
                ),
            ),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Removes whatever notification is showing under id 1001 each time the dashboard is
        // created.
        notificationManager.cancel(1001)
        // Must come before super.onCreate, because getViewModel uses !! on mViewModel and would
        // throw if reached earlier.
        setViewModel()
        super.onCreate(savedInstanceState)
        // Keeps the screen on, turns it on and shows this activity above the lock screen while it
        // is in front.
        window.addFlags(
            android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        )

        // Binding View
        mBinding = getViewDataBinding()
        mBinding?.lifecycleOwner = this
        mViewModel?.setActivityNavigator(this)
        mViewModel?.setVariable(mBinding!!)
        mViewModel?.setIntent(intent)

        setSystemBarsDashboard(mBinding!!.container.root, mBinding!!.navView)

        // On connect, the socket is started only when a logged-in user id exists, but the
        // dashboard update callback fires either way. On disconnect, open socket dialogs are
        // closed and the ringtone stops.
        mViewModel?.networkLiveData?.observe(mBinding!!.lifecycleOwner!!) { isConnected ->
            if (isConnected) {
                if (mViewModel?.pref?.userdata?.user_id != null) {
                    Application.getInstance().initSocketConnection()
                }
                SocketManager.onDashboardAstroUpdate?.invoke(false, 0)
            } else if (!isConnected) {
                SocketManager.connectionDialog?.safeDismiss()
                SocketManager.chatRequestDialog?.safeDismiss()
                RingtonePlayer.stopRingtone("4")
            }
        }

        this.savedInstanceStateData = savedInstanceState
        // Falls back to the home tab when there is no bundle or no saved tab.
        selectedItemId = savedInstanceState?.getInt("selected_tab")
            ?: R.id.nav_home

        // On a fresh start the home fragment is placed directly; on recreation the restored
        // fragments are discarded and home is placed again.
        if (savedInstanceState == null) {
            mViewModel!!.setCurrentFragment(HomeAstroFragment(), "FRAGMENT_HOME")
            selectedItemId = R.id.nav_home
            mBinding!!.container.bottomNavigationView.menu.findItem(R.id.nav_home).isChecked = true
        } else {
            clearAllFragments()
        }

        // Taps within 600 ms of the last accepted one are dropped, and returning false keeps the
        // old item highlighted. Example: an accepted tap at 1000 ms, then one at 1300 ms, gives
        // 300 < 600, so the second is ignored.
        mBinding!!.container.bottomNavigationView.setOnItemSelectedListener { item: MenuItem ->
            if (SystemClock.elapsedRealtime() - mViewModel!!.reBouncing < 600) {
                return@setOnItemSelectedListener false
            }
            mViewModel!!.reBouncing = SystemClock.elapsedRealtime()
            if (item.itemId != selectedItemId) {
                selectedItemId = item.itemId
            }
            loadFragment(item.itemId)
            true
        }
        // Every launcher is registered here in onCreate, before the activity is started, as
        // registerForActivityResult requires; the view model only launches them.
        mViewModel?.setAppSettingsLauncher(registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            mViewModel?.retryPendingActionIfPossible()
        })
        // TakePicture writes into the URI the view model put in cameraImageUri; cropping starts
        // only when the capture succeeded and that URI is still set.
        mViewModel?.setCameraLauncher(
            registerForActivityResult(
                ActivityResultContracts.TakePicture()
            ) { success ->
                if (success && mViewModel?.cameraImageUri != null) {
                    mViewModel?.startCrop(mViewModel!!.cameraImageUri!!)
                }
            }
        )

        mViewModel?.setGalleryLauncher(
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == RESULT_OK) {
                    val uri = result.data?.data
                    uri?.let {
                        mViewModel?.startCrop(it)
                    }
                }
            }
        )

        // On success the cropped URI from UCrop is copied to a temp file, compressed and handed to
        // the view model's upload observer; on UCrop.RESULT_ERROR only a toast shows the error
        // message.
        mViewModel?.setCropLauncher(
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == RESULT_OK) {
                    val cropped = UCrop.getOutput(result.data!!)
                    cropped?.let {
                        val tempFile = it.toTempFile(this@DashboardAstroActivity)
                        val compressed =
                            Compressor(this@DashboardAstroActivity).compressToFile(tempFile)
                        mViewModel?.setupUploadObserver(compressed)
                    }
                } else if (result.resultCode == UCrop.RESULT_ERROR) {
                    Toast.makeText(
                        this@DashboardAstroActivity,
                        UCrop.getError(result.data!!)?.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )

        mViewModel?.setRequestPermissionsLauncher(
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { permissions ->
                mViewModel?.onPermissionResult(permissions)
            }
        )
        // The photo picker gives a null URI when the user backs out, and that case is ignored.
        mViewModel?.setPhotoPickerLauncher(
            registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                uri?.let {
                    mViewModel?.startCrop(it)
                }
            }
        )
        // Reloads the side menu and toolbar images from stored user data, then rebuilds the
        // gallery as gallery followed by temp_gallery. Fewer than 5 entries get an "add_image"
        // entry at the end. Example: 3 photos give 4 items, 5 photos give 5, none gives just
        // ["add_image"] and closes the dialog. The list therefore always has an item, so index 0
        // cannot fail.
        mViewModel!!.observeProfileDataLiveData.observe(this, Observer {
            it?.let {
                mBinding?.navSidemenu?.cimgUser?.loadImage(
                    mViewModel?.pref?.userdata?.imageUrl
                )
                mBinding?.container?.toolbarLayout?.ivMenu?.loadImageCircular(
                    mViewModel?.pref?.userdata?.imageUrl
                )
                val galleryList =
                    mutableListOf<String>()
                log("galleryList", it.temp_gallery.toString())
                galleryList.addAll((it.gallery ?: ArrayList()) + (it.temp_gallery ?: ArrayList()))

                if (galleryList.isEmpty()) mViewModel?.dialogue?.dismiss()
                if (galleryList.size < 5) galleryList.add("add_image")
                mViewModel?.mGalleryAdapter?.submitList(galleryList)
                if (mViewModel?.dialogueBinding != null)
                    mViewModel?.dialogueBinding?.url = galleryList[0].toString()
            }
        })
    }

    fun launchProfileActivity() {
        val intent = Intent(this, AstrologerProfileActivity::class.java)
        profileUpdateLauncher.launch(intent)
    }

    /**
     * Ends the timer, the socket heartbeat and the socket connection when the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        Application.getInstance()?.apply {
            stopSocketHeartbeat()
        }

        SocketManager.disconnect(true)
    }

    // Data binding variable id of the view model
    override fun getBindingVariable(): Int {
        return 22
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_dashboard_astro
    }

    /**
     * Throws if called before setViewModel has run.
     */
    override fun getViewModel(): DashboardAstroViewModel = mViewModel!!

    private var countDownTimer: CountDownTimer? = null
    /**
     * ViewModelProvider hands back the stored instance after recreation, so the factory is only
     * asked for a new view model when none is stored for this activity.
     */
    private fun setViewModel() {
        val factory = ViewModelFactory(
            DashboardAstroViewModel(
                BaseRepository(
                    RetrofitFactory.getInstance(),
                    this as GeneralCallback
                )
            )
        )
        mViewModel = ViewModelProvider(this, factory)[DashboardAstroViewModel::class.java]
    }

    /**
     * Returns the first visible fragment in the manager's list, or null when none is visible yet,
     * for example before the home transaction has run.
     */
    fun getCurrentFragment(): Fragment? {
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragments: List<Fragment> = fragmentManager.fragments

        for (fragment in fragments) {
            if (fragment != null && fragment.isVisible) {
                return fragment
            }
        }
        return null
    }

    /**
     * Home is swapped in only if it is not already showing, while chat and call always get new
     * instances, so selecting them again reloads them. Unknown ids fall back to home. Every branch
     * clears the toolbar header text.
     */
    fun loadFragment(itemId: Int) {
        if (itemId == R.id.nav_home) {
            if (getCurrentFragment() !is HomeAstroFragment) {
                mViewModel!!.setCurrentFragment(HomeAstroFragment(), "FRAGMENT_HOME")
            }
            manageText("")
        } else if (itemId == R.id.nav_chat) {
            mViewModel!!.setCurrentFragment(ChatHistoryFragment(), "FRAGMENT_CHAT")
            manageText("")
        } else if (itemId == R.id.nav_call) {
            mViewModel!!.setCurrentFragment(CallHistoryFragment(), "FRAGMENT_CALL")
            manageText("")
        } else {
            mViewModel!!.setCurrentFragment(HomeAstroFragment(), "FRAGMENT_HOME")
            manageText("")
        }
    }

    /**
     * Setting selectedItemId goes through the item listener, so the 600 ms debounce and
     * loadFragment apply just as they do for a tap.
     */
    fun openChatTab(itemId: Int) {
        mBinding?.container?.bottomNavigationView?.selectedItemId = itemId
    }

    /**
     * Clear Backstack  for all fragments.
     * Replace with new fragment.
     */
    fun clearAllFragments() {
        // Pops the whole back stack at once, then removes every remaining fragment;
        // commitAllowingStateLoss is used because this runs while the activity is being restored.
        val fragmentManager: FragmentManager = supportFragmentManager
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // Remove all the existing fragments
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        for (fragment in fragmentManager.fragments) {
            transaction.remove(fragment)
        }
        transaction.commitAllowingStateLoss()
        fragmentManager.fragments.clear()

        // The saved tab is passed on, but replaceOnRestore always selects and shows home.
        val itemId = selectedItemId

        replaceOnRestore(itemId)
    }

    /**
     * Replace dashboard fragement on restore.
     * @param itemId selecetd tab.
     */
    fun replaceOnRestore(itemId: Int) {
        // When reached from onCreate this runs before the item listener is attached, so changing
        // the selection does not call loadFragment; the replace below is what puts home on screen.
        runOnUiThread {
            mBinding!!.container.bottomNavigationView.selectedItemId = R.id.nav_home
            selectedItemId = R.id.nav_home
        }
        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        transaction.replace(
            R.id.nav_fragment, HomeAstroFragment(),
            "FRAGMENT_HOME",
        ).commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate, although a restore then resets the tab to home.
        outState.putInt("selected_tab", selectedItemId)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val drawerLayout = mBinding!!.drawerLayout

        // An open drawer on either side is closed first, and that press does not count toward the
        // double-press exit.
        if (drawerLayout.isDrawerOpen(GravityCompat.START) || drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawers()
        } else {
            // Example: a press at t shows the toast, and a press at t + 1500 ms is within 2000 ms,
            // so the activity exits. Every press here resets the timer.
            if (pressedTime + 2000 > System.currentTimeMillis()) {
                super.onBackPressed()
                finish()
            } else {
                this.toast(
                    getString(R.string.press_back_again_to_exit)
                )
            }
            pressedTime = System.currentTimeMillis()
        }
    }

    override fun onResume() {
        super.onResume()
        // The side menu image is reloaded from astroProfile only when that value is non-empty, so
        // a blank stored value leaves the current image alone.
        val profileUrl = mViewModel!!.pref.astroProfile
        if (!profileUrl.isNullOrEmpty()) {
            val imageView = mBinding!!.navSidemenu.cimgUser
            imageView.loadImage(mViewModel!!.pref.astroProfile)
        }
        // Reapplied on each resume: white status and navigation bars with dark navigation icons.
        window.statusBarColor = resources.getColor(R.color.white)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.white)
        WindowInsetsControllerCompat(
            window,
            window.decorView
        ).isAppearanceLightNavigationBars =
            true
    }

    private fun manageText(textHeader: String) {
        val txtBack = mViewModel!!.mBinding.container.toolbarLayout.txtBack
        txtBack.visibility = View.VISIBLE
        txtBack.text = textHeader
        txtBack.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        val layoutParams: ViewGroup.LayoutParams = txtBack.layoutParams
        val params = layoutParams as ConstraintLayout.LayoutParams
        // Converts 40 dp to pixels, rounded to nearest. Example: at density 2.75, 40 × 2.75 + 0.5
        // = 110.5, giving 110 px.
        val marginInDp: Int = (40 * txtBack.resources.displayMetrics.density + 0.5f).toInt()
        params.marginStart = marginInDp
        txtBack.layoutParams = params
    }

    /**
     * Only results carrying request code 1 are handled here; the launcher-based requests go to the
     * view model's onPermissionResult.
     */
    private val PERMISSION_REQUEST_CODE = 1
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            var permissionsRefused = false
            // A single denied permission counts as refused. An empty result array, as for a
            // cancelled request, counts as granted and dismisses the dialog.
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    permissionsRefused = true
                    break
                }
            }

            if (permissionsRefused) {
                // Permissions have been denied, offer to open the app settings
                commonDialog = this.commonDialog(
                    "Camera & Mic permissions are required.", "Permission is Required",
                    "Open Settings",
                    "Back",
                    isCancellable = false,
                    isCross = false,
                    crossClick = {}
                ) {
                    // The dialog's confirm action opens this app's page in system settings so the
                    // user can grant the permissions there.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", this.packageName, null)
                    intent.data = uri
                    this.startActivity(intent)
                }
            } else {
                commonDialog?.dismiss()
            }
        }
    }
}
