/*
 * Drives the astrologer home screen for its activity: toolbar and side menu wiring, profile
 * loading, and an image flow that runs from gallery or camera through permission, crop and upload
 * to a profile reload. Setup order matters: the activity sets its navigator and the binding's
 * lifecycle owner, then calls setVariable, and hands in the launchers before any image step.
 * Requests return LiveData observed with that owner. Profile loads update the cached user, rebind
 * the side menu and post to observeProfileDataLiveData, and uploads and deletions end by reloading
 * the profile. Launcher results arrive in the activity, so onPermissionResult,
 * retryPendingActionIfPossible, startCrop and setupUploadObserver are public steps for carrying
 * the flow on.
 */
package com.jaltetra.ui.screens_astrologer.dashboard

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.jaltetra.R
import com.jaltetra.apiclient.getAstroProfileApi
import com.jaltetra.apiclient.removeAstroImageApi
import com.jaltetra.apiclient.uploadMedia
import com.jaltetra.databinding.ActivityDashboardAstroBinding
import com.jaltetra.databinding.BottomSheetViewGalleryBinding
import com.jaltetra.dialog.ImagePickerPopup
import com.jaltetra.enums.Status
import com.jaltetra.model.AstrologerprofileModel
import com.jaltetra.model.MoreItem
import com.jaltetra.model.UserInfoModel
import com.jaltetra.ui.adapter.GalleryAdapter
import com.jaltetra.ui.adapter.SideMenuAdapter
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.screens_astrologer.dashboard.setting.SettingFragment
import com.jaltetra.ui.screens_astrologer.wallet.ActivityWallet
import com.jaltetra.utils.Coroutines
import com.jaltetra.utils.commonDialog
import com.jaltetra.utils.log
import com.jaltetra.utils.toast
import com.yalantis.ucrop.UCrop
import java.io.File

/**
 * View model of DashboardAstroActivity: hosts the tab fragments, the side menu with the
 * astrologer's gallery (at most 5 images, "add_image" marks the upload tile) and the image pick,
 * crop and upload flow. The launchers are registered by the activity and handed in here.
 */
class DashboardAstroViewModel(private val baseRepository: BaseRepository) : BaseViewModel(baseRepository) {
    /**
     * Assigned in setVariable; the view wiring and every request observer go through it, so no
     * other method may run before that call.
     */
    lateinit var mBinding: ActivityDashboardAstroBinding
    /**
     * Taken from getActivityNavigator() in setVariable, so setActivityNavigator must come first;
     * the code casts it to DashboardAstroActivity and AppCompatActivity where needed.
     */
    lateinit var mActivity: Activity
    /**
     * Filled by setIntent; null when the socket_data extra is missing or empty.
     */
    var socketDataJsonFromCallKit: UserInfoModel? = null
    var actionFromCallKit = ""
    /**
     * Each profile loaded with data is posted here with postValue, so observers receive it on the
     * main thread.
     */
    val observeProfileDataLiveData = MutableLiveData<AstrologerprofileModel?>()
    /**
     * The same adapter feeds the side menu strip and the gallery popup's strip;
     * updateInFullView(true) is set while the popup is open and reset on dismiss.
     */
    var mGalleryAdapter: GalleryAdapter? = null
    /**
     * Created by the first openGalleryPopup and then reused together with dialogueBinding, so
     * later opens only rebind the content.
     */
    var dialogue: Dialog? = null
    var dialogueBinding: BottomSheetViewGalleryBinding? = null
    var selectImageUrl = ""
    /**
     * openCamera stores here the FileProvider uri the camera writes to, so the capture can be read
     * back once the camera returns.
     */
    var cameraImageUri: Uri? = null

    /**
     * Each launcher stays null until the activity hands it in through its setter; every launch
     * uses ?., so a step whose launcher is missing does nothing.
     */
    private var appSettingsLauncher: ActivityResultLauncher<Intent>? = null
    private var cameraLauncher: ActivityResultLauncher<Uri>? = null
    private var galleryLauncher: ActivityResultLauncher<Intent>? = null
    private var cropLauncher: ActivityResultLauncher<Intent>? = null
    private var requestPermissionsLauncher: ActivityResultLauncher<Array<String>>? = null
    private var photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null

    /**
     * The camera opening that waits for the CAMERA permission; run once the permission is granted,
     * also after a return from the app's settings page.
     */
    private var pendingAction: (() -> Unit)? = null

    /**
     * "Settings" opens the settings list (SettingFragment) in the tab container.
     */
    var sideMenuListName = arrayListOf("Settings")
    /**
     * Icons by position: setVariable reads this list with the indices of sideMenuListName, so each
     * name needs an icon at the same index.
     */
    var sideMenuListIocn = arrayListOf(R.drawable.ic_setting_unselected)

    fun setAppSettingsLauncher(launcher: ActivityResultLauncher<Intent>) { appSettingsLauncher = launcher }
    fun setCameraLauncher(launcher: ActivityResultLauncher<Uri>) { cameraLauncher = launcher }
    fun setGalleryLauncher(launcher: ActivityResultLauncher<Intent>) { galleryLauncher = launcher }
    fun setCropLauncher(launcher: ActivityResultLauncher<Intent>) { cropLauncher = launcher }
    fun setRequestPermissionsLauncher(launcher: ActivityResultLauncher<Array<String>>) { requestPermissionsLauncher = launcher }
    fun setPhotoPickerLauncher(launcher: ActivityResultLauncher<PickVisualMediaRequest>) { photoPickerLauncher = launcher }

    fun setIntent(intent: Intent) {
        val socketData = intent.getStringExtra("socket_data") ?: ""
        actionFromCallKit = intent.getStringExtra("action") ?: ""
        // Gson returns null for an empty string, so without socket_data the home screen runs its
        // in-app flows.
        socketDataJsonFromCallKit = Gson().fromJson(socketData, UserInfoModel::class.java)
        log("logCallKitUser", socketData + "  " + actionFromCallKit)
    }

    /**
     * Expects the navigator and mBinding.lifecycleOwner to be set beforehand, since the profile
     * load at the end observes with lifecycleOwner!!.
     */
    fun setVariable(mBinding: ActivityDashboardAstroBinding) {
        this.mBinding = mBinding
        mActivity = getActivityNavigator()!!
        // Fires the CleverTap "Lobby" event (SetVariable.kt).
        Coroutines.io { com.jaltetra.ui.screens_astrologer.dashboard.setVariable() }

        mBinding.navSidemenu.setViewModel(this)
        mBinding.navSidemenu.setViewModelDashboard(this)
        mBinding.container.toolbarLayout.constMenu.setOnClickListener {
            mBinding.drawerLayout.openDrawer(GravityCompat.START)
        }
        // The header's astrologer wallet icon opens the wallet (earnings by period, then history).
        mBinding.container.toolbarLayout.walletBadgeLayoutAstro.apply { setImageResource(R.drawable.ic_wallet_icon); isVisible = true }
        mBinding.container.toolbarLayout.walletBadgeLayoutAstro.setOnClickListener {
            mActivity.startActivity(Intent(mActivity, ActivityWallet::class.java))
        }
        mBinding.navSidemenu.clProfileView.setOnClickListener {
            mBinding.drawerLayout.closeDrawer(GravityCompat.START)
            (mActivity as DashboardAstroActivity).launchProfileActivity()
        }
        mBinding.navSidemenu.btnViewProfile.setOnClickListener {
            mBinding.drawerLayout.closeDrawer(GravityCompat.START)
            (mActivity as DashboardAstroActivity).launchProfileActivity()
        }

        val moreItems = sideMenuListName.mapIndexed { index, name ->
            MoreItem(name, sideMenuListIocn[index], null, false, false, false)
        }
        mBinding.navSidemenu.rvSidemenu.adapter = SideMenuAdapter(this)
        (mBinding.navSidemenu.rvSidemenu.adapter as SideMenuAdapter).submitList(moreItems)

        mGalleryAdapter = GalleryAdapter(this)
        mBinding.navSidemenu.rvGalleryList.adapter = mGalleryAdapter
        setUpProfileObserve()
    }

    /**
     * Takes a tapped side menu row; anything but a MoreItem is ignored, and a name without a
     * branch only closes the drawer.
     */
    fun onClickItem(data: Any) {
        if (data !is MoreItem) return
        mBinding.drawerLayout.closeDrawer(GravityCompat.START)
        when (data.name) {
            "Settings" -> setCurrentFragment(SettingFragment(), "FRAGMENT_SETTING")
        }
    }

    /**
     * Replaces the fragment in the tab container, so every call shows the given instance.
     */
    fun setCurrentFragment(fragment: Fragment, tag: String) {
        (mActivity as AppCompatActivity).supportFragmentManager.beginTransaction()
            .replace(R.id.nav_fragment, fragment, tag)
            .commit()
    }

    /**
     * Reloads the profile, e.g. after the profile screen saved a change, and rebinds the side
     * menu header to the refreshed cached user.
     */
    fun updateProfileData() {
        setUpProfileObserve()
    }

    fun setUpProfileObserve() {
        // Without a cached user id no request is made.
        val userId = pref.userdata?.user_id ?: return
        // Each call starts a new request and adds a new observer on the binding's lifecycle owner.
        getAstroProfileApi(baseRepository, userId, body = mapOf("is_offer_20Percent" to false))
            .observe(mBinding.lifecycleOwner!!) {
                when (it.status) {
                    Status.SUCCESS -> {
                        // A success whose data is null changes nothing. Otherwise the profile
                        // image and name are copied into the cached user, which is assigned back
                        // to pref.userdata before invalidateAll rebinds the side menu header.
                        it.data?.data?.let { profile ->
                            pref.astroProfile = profile.profile
                            pref.userdata?.let { user ->
                                user.image = profile.profile
                                user.name = profile.name
                                pref.userdata = user
                            }
                            mBinding.navSidemenu.invalidateAll()
                            observeProfileDataLiveData.postValue(profile)
                        }
                    }

                    Status.ERROR -> {
                        // On error the progress indicator is hidden and the failure is only
                        // logged, so whatever profile was shown stays.
                        baseRepository.callback.hideProgress()
                        log("setUpProfileObserve", it.message ?: "Unknown error")
                    }

                    Status.LOADING -> {
                    }
                }
            }
    }

    /**
     * "add_image" starts picking a new image; any other item opens it in the gallery popup.
     */
    fun onClickUploadImage(item: String) {
        if (item == "add_image") {
            // The picker popup is anchored on the gallery strip; choosing the camera goes through
            // the CAMERA permission check first.
            ImagePickerPopup.show(
                context = mActivity,
                anchorView = mBinding.navSidemenu.rvGalleryList,
                onGalleryClick = { openGallery() },
                onCameraClick = { withCameraPermission { openCamera() } }
            )
        } else {
            openGalleryPopup(item)
        }
    }

    private fun openGallery() {
        // The system photo picker is used where available and needs no storage permission;
        // otherwise an ACTION_PICK intent for any image type is launched.
        if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(mActivity)) {
            photoPickerLauncher?.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        } else {
            galleryLauncher?.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
        }
    }

    private fun withCameraPermission(action: () -> Unit) {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            action()
        } else {
            // Only one action can wait: a second request made before the answer replaces the
            // first.
            pendingAction = action
            requestPermissionsLauncher?.launch(arrayOf(Manifest.permission.CAMERA))
        }
    }

    private fun openCamera() {
        // createTempFile adds a unique part after the IMG_ prefix, so each capture gets its own
        // file in the cache directory.
        val photoFile = File.createTempFile("IMG_", ".jpg", mActivity.cacheDir)
        // The authority must match the FileProvider this package declares, "<package
        // name>.provider", or getUriForFile throws.
        cameraImageUri = FileProvider.getUriForFile(
            mActivity, "${mActivity.applicationContext.packageName}.provider", photoFile
        )
        cameraLauncher?.launch(cameraImageUri!!)
    }

    /**
     * A refusal the system will no longer ask about leads to the app's settings page; on return,
     * retryPendingActionIfPossible runs the waiting action if the permission is now granted.
     */
    fun onPermissionResult(permissions: Map<String, Boolean>) {
        // An empty map counts as refused, because all() on an empty collection is true and would
        // otherwise run the action. Example: {CAMERA=true} runs the waiting action once and clears
        // it.
        if (permissions.isNotEmpty() && permissions.values.all { it }) {
            pendingAction?.invoke()
            pendingAction = null
            return
        }
        // After a refusal, shouldShowRequestPermissionRationale returning false means the system
        // will not show the prompt again. Example: {CAMERA=false} with a rationale still allowed
        // clears the action and only shows the toast.
        val permanentlyDenied = permissions.filterValues { !it }.keys.any {
            !mActivity.shouldShowRequestPermissionRationale(it)
        }
        if (!permanentlyDenied) {
            pendingAction = null
            mActivity.toast("Camera permission is required.")
            return
        }
        // "Open Settings" is the negative-side label and the trailing lambda is onNegativeClick,
        // so that button opens the settings page; "Back" runs no action, and isCancellable false
        // blocks the back key and outside taps.
        mActivity.commonDialog(
            "Camera permission is required.", "Permission is Required",
            "Open Settings",
            "Back",
            isCancellable = false,
            isCross = false,
            crossClick = { pendingAction = null }
        ) {
            appSettingsLauncher?.launch(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", mActivity.packageName, null))
            )
        }
    }

    fun retryPendingActionIfPossible() {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            pendingAction?.invoke()
        }
        // Cleared whether or not the permission came back, so the waiting action runs at most
        // once.
        pendingAction = null
    }

    fun startCrop(sourceUri: Uri) {
        // Each crop goes to a new cache file named by the current time in milliseconds.
        val destinationUri =
            Uri.fromFile(File(mActivity.cacheDir, "cropped_${System.currentTimeMillis()}.jpg"))
        // Compression quality 90 applies to the saved crop; freestyle cropping lets the user
        // resize the frame away from the initial 3:4 ratio.
        val options = UCrop.Options().apply {
            setCompressionQuality(90)
            setFreeStyleCropEnabled(true)
            setToolbarColor(ContextCompat.getColor(mActivity, R.color.black))
            setStatusBarColor(ContextCompat.getColor(mActivity, R.color.black))
            setToolbarWidgetColor(ContextCompat.getColor(mActivity, R.color.white))
        }
        cropLauncher?.launch(
            UCrop.of(sourceUri, destinationUri).withAspectRatio(3f, 4f).withOptions(options)
                .getIntent(mActivity)
        )
    }

    /**
     * Uploads a gallery image; the new image comes back in the profile's temp_gallery.
     */
    fun setupUploadObserver(imageFile: File, type: String = "gallery") {
        // Every call adds a new observer. Success toasts and reloads the profile, which posts the
        // new profile to observeProfileDataLiveData; an error hides the progress and toasts the
        // server message.
        uploadMedia(baseRepository, imageFile, type).observe(mBinding.lifecycleOwner!!) {
            when (it.status) {
                Status.SUCCESS -> {
                    mActivity.toast("Image uploaded")
                    setUpProfileObserve()
                }

                Status.ERROR -> {
                    baseRepository.callback.hideProgress()
                    mActivity.toast(it.message ?: "Unknown error")
                }

                Status.LOADING -> {
                }
            }
        }
    }

    private fun removeImage(item: String) {
        // The image is named by the same string the gallery lists, sent under the key "image";
        // success reloads the profile.
        val request = HashMap<String, String>()
        request["image"] = item
        removeAstroImageApi(baseRepository, request).observe(mBinding.lifecycleOwner!!) {
            when (it.status) {
                Status.SUCCESS -> setUpProfileObserve()
                Status.ERROR -> {
                    baseRepository.callback.hideProgress()
                    mActivity.toast(it.message ?: "Unknown error")
                }

                Status.LOADING -> {
                }
            }
        }
    }

    /**
     * Time of the last popup open, used for a 500 ms guard against double taps; openGalleryPopupAt
     * resets it to 0 so prev and next are never blocked.
     */
    private var mLastClickTime = 0L

    /**
     * Shows one stored image full size with the gallery strip below it, prev/next and delete.
     */
    private fun openGalleryPopup(item: String) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return
        mLastClickTime = SystemClock.elapsedRealtime()
        selectImageUrl = item
        if (dialogue == null) {
            dialogue = Dialog(mActivity)
            dialogue!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogueBinding = BottomSheetViewGalleryBinding.inflate(LayoutInflater.from(mActivity))
            dialogue!!.setContentView(dialogueBinding!!.root)
            dialogue!!.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
            )
            dialogue!!.window?.setGravity(Gravity.BOTTOM)
            dialogue!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogue!!.setCancelable(true)
            dialogue!!.setCanceledOnTouchOutside(true)
            // Set once with the dialog, so every dismissal (cross, delete, outside tap or back)
            // puts the shared adapter back into strip mode.
            dialogue!!.setOnDismissListener { mGalleryAdapter?.updateInFullView(false) }
        }
        // The upload tile is not an image, so it is left out of paging. An item missing from the
        // list gets index -1, which disables both arrows.
        val images = mGalleryAdapter?.currentList?.filter { it != "add_image" } ?: emptyList()
        val index = images.indexOf(item)
        dialogueBinding!!.ivGallery.reset()
        dialogueBinding!!.url = item
        dialogueBinding!!.imgPrev.isEnabled = index > 0
        dialogueBinding!!.imgPrev.alpha = if (index > 0) 1.0f else 0.5f
        // Next needs an index in 0 until size-1: with three images, index 2 disables next and
        // index 0 disables prev.
        dialogueBinding!!.imgNext.isEnabled = index in 0 until images.size - 1
        dialogueBinding!!.imgNext.alpha = if (index in 0 until images.size - 1) 1.0f else 0.5f
        // The listeners capture this list and index, so paging walks the snapshot taken when this
        // image opened.
        dialogueBinding!!.imgPrev.setOnClickListener { openGalleryPopupAt(images, index - 1) }
        dialogueBinding!!.imgNext.setOnClickListener { openGalleryPopupAt(images, index + 1) }
        dialogueBinding!!.ivCross.setOnClickListener { dialogue?.dismiss() }
        dialogueBinding!!.ivDelete.isVisible = true
        // The popup closes before the delete request is sent; the strip changes only when the
        // reload after a successful removal arrives.
        dialogueBinding!!.ivDelete.setOnClickListener {
            dialogue?.dismiss()
            removeImage(item)
        }
        dialogueBinding!!.rvGalleryList.adapter = mGalleryAdapter
        mGalleryAdapter?.updateInFullView(true)
        // During paging the dialog is already showing, so only the first open calls show().
        if (!dialogue!!.isShowing) dialogue!!.show()
    }

    private fun openGalleryPopupAt(images: List<String>, index: Int) {
        // An index outside the list is ignored, so a tap past either end does nothing.
        if (index in images.indices) {
            mLastClickTime = 0L
            openGalleryPopup(images[index])
        }
    }
}
