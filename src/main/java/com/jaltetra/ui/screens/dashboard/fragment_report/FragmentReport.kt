/*
 * Lets the user pick an image from the gallery or take one with the camera, after the matching
 * runtime permission is granted, then shows the image, saves it and reveals the rest of the form.
 * Camera photos go through a square UCrop step, while gallery images go straight to handleImage.
 * handleImage decodes the image to a bitmap and loads it into the image view with rounded corners.
 * It then writes the bitmap as a JPEG to app storage and gives the file and its path to the view
 * model. cameraImageUri carries the camera's target file from openCamera to the camera callback.
 */
package com.jaltetra.ui.screens.dashboard.fragment_report

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.FragmentReportBinding
import com.jaltetra.dialog.ImagePickerPopup
import com.jaltetra.ui.base.BaseFragment
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.ui.screens.dashboard.DashboardViewModel
import com.jaltetra.utils.commonDialog
import com.jaltetra.utils.log
import com.jaltetra.utils.toast
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.FileOutputStream

class FragmentReport : BaseFragment<FragmentReportBinding, FragmentReportViewModel>() {
    /**
     * Set in setViewModel; getViewModel throws a NullPointerException if it is called before then.
     */
    var mViewModel: FragmentReportViewModel? = null
    private var mBinding: FragmentReportBinding? = null
    /**
     * After handleImage this holds the same Bitmap object as bitmap, not a copy.
     */
    var croppedPalm: Bitmap? = null
    var bitmap: Bitmap? = null
    private lateinit var cameraPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var galleryPermissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var appSettingsLauncher: ActivityResultLauncher<Intent>
    /**
     * Assigned just before the camera is launched and read back in the camera callback; it keeps
     * the last capture's URI until the next one.
     */
    private var cameraImageUri: Uri? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_report
    }

    override fun getBindingVariable(): Int {
        return 22
    }

    override fun getViewModel(): FragmentReportViewModel {
        return mViewModel!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that mViewModel is already non-null by then.
        setViewModel()
        super.onCreate(savedInstanceState)
        mViewModel?.activityNavigator = requireActivity() as Activity
        // Launchers are registered in onCreate because the Activity Result API throws
        // IllegalStateException for registrations made once the fragment is STARTED.
        initPermissionLaunchers()
        // The callback is empty, so returning from settings does not recheck permissions; the user
        // has to tap upload again.
        appSettingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = viewDataBinding!!
        mBinding?.lifecycleOwner = this
        mViewModel?.setVariable(mBinding!!)
        // The first lambda handed to the popup starts the gallery path and the second starts the
        // camera path.
        mBinding?.layoutPalmistry?.constUpload?.setOnClickListener {
            ImagePickerPopup.show(
                requireContext(),
                requireActivity().window.decorView,
                { checkGalleryPermission() },
                { checkCameraPermission() })
        }
    }

    /**
     * GetContent gives null when the user cancels, and that case is ignored; a picked image is not
     * cropped.
     */
    val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                log("crop", "1")
                handleImage(it)
            }
        }

    /**
     * TakePicture writes the photo into cameraImageUri and only reports success or failure, so the
     * stored URI is what gets cropped.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success && cameraImageUri != null) {
                log("crop", "2")
                startCrop(cameraImageUri!!)
            }
        }

    /**
     * RESULT_OK carries the cropped file's URI and RESULT_ERROR carries the exception; any other
     * code, such as a cancelled crop, does nothing.
     */
    private val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val resultUri = UCrop.getOutput(result.data!!)
                if (resultUri != null) {
                    log("crop", "3")
                    handleImage(resultUri)
                }
            } else if (result.resultCode == UCrop.RESULT_ERROR) {
                val error = UCrop.getError(result.data!!)
                requireContext().toast("Crop error: ${error?.message}")
            }
        }

    /**
     * Each crop goes to a new cache file, because the current time in milliseconds is part of its
     * name.
     */
    private fun startCrop(sourceUri: Uri) {
        // Destination where cropped image will be saved
        val destinationUri = Uri.fromFile(
            File(
                requireContext().cacheDir,
                "cropped_${System.currentTimeMillis()}.jpg"
            )
        )

        // Apply UCrop options
        val options = UCrop.Options().apply {
            setCompressionQuality(90)
            setToolbarColor(ContextCompat.getColor(requireContext(), R.color.white))
            setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.white))
            setActiveControlsWidgetColor(
                ContextCompat.getColor(requireContext(), R.color.color_teal_100)
            )
        }

        // A 1:1 ratio forces a square crop box, and the output is written as JPEG at quality 90.
        val intent = UCrop.of(sourceUri, destinationUri)
            .withAspectRatio(1f, 1f)   // square crop
            .withOptions(options)
            .getIntent(requireContext())

        cropLauncher.launch(intent)
    }

    // Open camera
    private fun openCamera() {
        // createTempFile creates an empty, uniquely named file in the cache directory for the
        // camera app to fill.
        val imageFile = File.createTempFile("IMG_", ".jpg", requireContext().cacheDir)
        // The camera app needs a content URI, so the authority string must match a FileProvider
        // declared for this app; otherwise getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            requireContext().packageName + ".provider",
            imageFile
        )
        cameraImageUri = uri
        cameraLauncher.launch(uri)
    }

    // Open gallery
    private fun openGallery() {
        galleryLauncher.launch("image/*")
    }

    /**
     * If the permission is already granted, the camera opens at once; otherwise the request result
     * is handled in cameraPermissionLauncher.
     */
    private fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openCamera()
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun checkGalleryPermission() {
        // On API 33 (TIRAMISU) and above, image access uses READ_MEDIA_IMAGES in place of
        // READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

        if (ContextCompat.checkSelfPermission(
                requireContext(),
                permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openGallery()
        } else {
            // The single permission is wrapped in an array because this launcher uses
            // RequestMultiplePermissions.
            galleryPermissionLauncher.launch(arrayOf(permission))
        }
    }

    private fun initPermissionLaunchers() {
        cameraPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            if (granted) openCamera()
            else {
                // After a denial, a false rationale flag means the system will no longer show the
                // prompt, so the dialog offers the settings page; when it is true nothing is shown
                // and the next tap asks again.
                if (!shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
                    showPermissionDeniedDialog()
                }
            }
        }

        galleryPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { perms ->
            if (perms.values.all { it }) openGallery()
            else {
                // Picks the same permission as checkGalleryPermission so the rationale check
                // matches what was requested.
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    android.Manifest.permission.READ_MEDIA_IMAGES
                else
                    Manifest.permission.READ_EXTERNAL_STORAGE

                if (!shouldShowRequestPermissionRationale(permission)) {
                    showPermissionDeniedDialog()
                }
            }
        }
    }

    private fun showPermissionDeniedDialog() {
        // The settings page is opened from noCallback, whose button is labelled "Open Settings".
        requireActivity().commonDialog(
            "Camera or Gallery permission is required to upload image",
            title = "Permission Required",
            yesText = "Cancel",
            noText = "Open Settings",
            noCallback = {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // A package: URI holding this app's package name makes the settings screen
                    // show this app's details page.
                    data = Uri.fromParts("package", requireContext().packageName, null)
                }
                appSettingsLauncher.launch(intent)
            }
        )
    }

    private fun handleImage(uri: Uri) {
        // The whole image is decoded in memory on the calling thread before anything is shown.
        bitmap = MediaStore.Images.Media.getBitmap(requireContext().contentResolver, uri)
        croppedPalm = bitmap
        mBinding?.layoutPalmistry?.imgPalm?.let {
            // Glide loads the in-memory bitmap with corners rounded by 50 px and shows the sample
            // drawable while loading or on error.
            Glide.with(requireContext())
                .load(bitmap)
                .transform(RoundedCorners(50))
                .placeholder(R.drawable.ic_palm_sample)
                .error(R.drawable.ic_palm_sample)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(it)
        }
        log("crop","5")
        // The default file name is fixed, so each new image overwrites the previous saved file.
        mViewModel?.palmFile = bitmap!!.saveToInternalStorage(requireContext())
        mViewModel?.palmImagePath = mViewModel?.palmFile?.absolutePath
        // Once an image exists, the field, order button, footer and button row are shown and the
        // view placeholder is hidden.
        mBinding?.layoutPalmistry?.constField?.visibility = View.VISIBLE
        mBinding?.layoutPalmistry?.btnCompleteOrder?.visibility = View.VISIBLE
        mBinding?.layoutPalmistry?.txtFooter?.visibility = View.VISIBLE
        mBinding?.layoutPalmistry?.clButtonView?.visibility = View.VISIBLE
        mBinding?.layoutPalmistry?.view?.visibility = View.GONE
        // The 200 ms delay lets the newly visible views be laid out first; requestChildFocus then
        // asks constField's parent to bring it into view.
        mBinding!!.palmistryScroll.postDelayed({
            val parent = mBinding!!.layoutPalmistry.constField.parent
            if (parent != null) {
                parent.requestChildFocus(
                    mBinding!!.layoutPalmistry.constField,
                    mBinding!!.layoutPalmistry.constField
                )
            }
        }, 200)
        requireContext().toast("Palm Detected & Cropped!")
    }

    /**
     * FileOutputStream truncates any existing file, and use closes the stream even if compress
     * throws; the file is returned whether or not compress reports success.
     */
    fun Bitmap.saveToInternalStorage(context: Context, fileName: String = "cropped_palm.jpg"): File {
        log("crop","6")
        val file = File(context.filesDir, fileName) // App-specific storage
        FileOutputStream(file).use { out ->
            this.compress(Bitmap.CompressFormat.JPEG, 90, out)
            out.flush()
        }
        return file
    }

    private fun setViewModel() {
        // The fragment's own view model is built with a BaseRepository that takes the Retrofit
        // instance and this fragment.
        val factory = ViewModelFactory(
            FragmentReportViewModel(
                BaseRepository(
                    RetrofitFactory.getInstance(),
                    this
                )
            )
        )
        mViewModel = ViewModelProvider(this, factory)[FragmentReportViewModel::class.java]
        // DashboardViewModel is scoped to the activity, so this fragment gets the same instance as
        // any other user of that scope and links it as parentModel.
        val model = ViewModelProviders.of(requireActivity())[DashboardViewModel::class.java]
        mViewModel!!.parentModel = model
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives the view, so the banner auto-scroll it runs is stopped here when
        // the view is torn down.
        mViewModel?.stopBannerAutoScroll()
    }

}
