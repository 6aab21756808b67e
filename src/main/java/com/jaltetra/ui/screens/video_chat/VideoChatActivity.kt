/*
 * Hosts a video or audio chat screen and forwards call control to VideoChatViewModel, which owns
 * the WebRTC tracks, socket history and billing calls. onCreate creates the view model before the
 * base class initialises, then hands it the binding and launch intent once camera permissions are
 * granted; otherwise onRequestPermissionsResult does that step later. Connectivity is watched in
 * two ways: a LiveData observer reacts while the screen is active, and a ConnectivityManager
 * callback sets a flag that onResume reads and clears. Either path tears down the heartbeat,
 * socket and WebRTC and shows one shared offline dialog. Camera or gallery images go through UCrop
 * and Compressor before the view model uploads them.
 */
package com.jaltetra.ui.screens.video_chat

import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.app.Application
import com.jaltetra.databinding.ActivityVideoChatBinding
import com.jaltetra.model.CalculationBeforeJoinRequest
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.ui.screens.LeaveChatDialogFragment
import com.jaltetra.utils.AudioRecordingManager
import com.jaltetra.utils.checkPermissionsCam
import com.jaltetra.utils.commonDialog
import com.jaltetra.utils.log
import com.jaltetra.utils.requestPermissionsCam
import com.jaltetra.utils.setSystemBarsDashboard
import com.jaltetra.utils.toTempFile
import com.jaltetra.utils.toast
import com.yalantis.ucrop.UCrop
import id.zelory.compressor.Compressor
import java.io.File

class VideoChatActivity : BaseActivity<ActivityVideoChatBinding, VideoChatViewModel>() {
    /**
     * Assigned in setViewModel before super.onCreate and never cleared, so the many !!
     * dereferences below depend on that early assignment.
     */
    var mViewModel: VideoChatViewModel? = null
    var audioRecording: AudioRecordingManager? = null
    /**
     * The one offline or permission dialog on screen; both network paths check it so a second copy
     * is not stacked on top.
     */
    private var commonDi: Dialog? = null

    private var mBinding: ActivityVideoChatBinding? = null
    /**
     * Only permission results carrying this code are treated as the camera and mic request; 1001
     * is handled separately for recording.
     */
    private val PERMISSION_REQUEST_CODE = 1
    private var feedbackShown = false

    // Network monitoring
    private var connectivityManager: ConnectivityManager? = null
    /**
     * Registered in onCreate and unregistered in onDestroy, so it also fires while the activity is
     * visible, not only in the background.
     */
    private var backgroundNetworkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Set by onLost and cleared both in onPause and after the resume check, so it only reports
     * losses between one pause and the next resume.
     */
    private var networkLostWhileInBackground = false
    /**
     * Stored on pause and only written to the resume log; no decision reads it.
     */
    private var lastKnownNetworkState = true

    override fun onCreate(savedInstanceState: Bundle?) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Removes any posted notification with id 1001 as the screen opens.
        notificationManager.cancel(1001)

        // getViewModel dereferences mViewModel with !!, so it has to exist before super.onCreate,
        // where the base class may ask for it.
        setViewModel()
        super.onCreate(savedInstanceState)

        // FLAG_SECURE stops screenshots and screen recording of the call and hides its content on
        // non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        audioRecording = AudioRecordingManager

        mBinding = getViewDataBinding()
        mBinding?.lifecycleOwner = this
        mViewModel?.setActivityNavigator(this)

        // Binding setup and intent handling run only when permissions are already held; otherwise
        // they are deferred to onRequestPermissionsResult.
        if (checkPermissionsCam(this@VideoChatActivity)) {
            mViewModel?.setVariable(mBinding!!)

            // Set up pause/resume video callback
            mViewModel?.setOnPauseVideo { pause ->
                runOnUiThread {
                    // The view model may call back from a worker thread, hence runOnUiThread; true
                    // pauses local video, false resumes it.
                    if (pause) {
                        pauseLocalVideo()
                    } else {
                        resumeLocalVideo()
                    }
                }
            }
            // Runs after setVariable so the view model already holds the binding when it reads the
            // intent extras.
            mViewModel!!.setIntent(intent)
        } else {
            requestPermissionsCam(this@VideoChatActivity)
        }

        // Only a false value does anything: stop the heartbeat, force the socket closed, free
        // WebRTC, then show the offline dialog. A true value shows nothing and does not reconnect.
        mViewModel?.networkLiveData?.observe(this) { isConnected ->
            runOnUiThread {
                if (!isConnected) {
                    Application.Companion.instance.stopSocketHeartbeat()
                    SocketManager.disconnect(true)
                    mViewModel!!.disposeWebRTC()
                    log("log", commonDi.toString())
                    // Skips the dialog if one is already showing, for example when several false
                    // values arrive in a row.
                    if (commonDi == null || !commonDi!!.isShowing) {
                        commonDi = commonDialog(this,
                            "Your device is offline. Please check your internet connection.",
                            "No Internet Connection",
                            "Open Settings",
                            "Join again",
                            false,
                            null,
                            null,
                            { finish() },
                            {
                                // Both dialog callbacks end the activity; this one also opens the
                                // system Settings screen afterwards.
                                finish()
                                val intent = Intent(android.provider.Settings.ACTION_SETTINGS)
                                startActivity(intent)
                            })
                    }
                }
            }
        }

        setSystemBarsDashboard(this@VideoChatActivity, mBinding!!.root, mBinding!!.clVideoView)

        // Initialize and register network callback for background network monitoring
        initializeBackgroundNetworkMonitor()
    }

    override fun onNewIntent(intent: Intent) {
        // setIntent replaces the intent getIntent returns, so later reads such as the
        // permission-grant path see the new extras rather than the launch ones.
        super.onNewIntent(intent)
        setIntent(intent)
        mViewModel?.setIntent(intent)
    }

    override fun onDestroy() {
        // Teardown order: timers and the mic service stop first, then the dialog is dismissed so
        // its window is not leaked, then the receiver and network callback are released, and
        // leaveChat(false) runs last.
        super.onDestroy()
        mViewModel?.stopOnlineTimer()
        MicForegroundService.Companion.stopService(this)
        mViewModel?.stopPendingTask()
        commonDi?.dismiss()
        mViewModel!!.audioReceiver?.let { AudioDeviceReceiver.unregister(this, it) }
        // Cleared after unregistering so a second pass through this code does not unregister the
        // same receiver twice.
        mViewModel!!.audioReceiver = null
        unregisterBackgroundNetworkMonitor()
        mViewModel!!.leaveChat(false)
    }

    /**
     * Pause local video capture when app goes to background
     */
    private fun pauseLocalVideo() {
        // Audio-only sessions return here, so their capture keeps running across pause and resume.
        if (mViewModel?.data?.action_type != "video") return

        // Disable video track to stop rendering
        mViewModel?.localVideoTrack?.setEnabled(false)

        // Also stop the camera capture
        Thread {
            try {
                // Run on a new thread so onPause does not wait for the camera to stop; a failure
                // is only printed.
                mViewModel?.videoCapturer?.stopCapture()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * Resume local video capture when app comes to foreground
     */
    private fun resumeLocalVideo() {
        if (mViewModel?.data?.action_type != "video") return

        Thread {
            try {
                // Restart camera capture
                mViewModel?.videoCapturer?.startCapture(1280, 720, 30)

                // Re-enable video track
                mViewModel?.localVideoTrack?.setEnabled(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    override fun onPause() {
        super.onPause()
        // Store last known network state
        lastKnownNetworkState = isInternetAvailable()
        // Clears any loss seen while in the foreground, so the resume check only reacts to drops
        // that happen after this pause.
        networkLostWhileInBackground = false

        log("VideoChatActivity", "onPause - Last known network state: $lastKnownNetworkState")

        // Lets the screen sleep while hidden; onResume turns it back on.
        mViewModel!!.keepScreenOn(this@VideoChatActivity, false)
        pauseLocalVideo()
    }

    override fun onResume() {
        super.onResume()

        // Check network state immediately on resume
        checkNetworkStateOnResume()

        // With a live socket, history is fetched at once; otherwise the app reconnects and waits
        // for the connected callback.
        if (SocketManager.socket?.connected() == true) {
            mViewModel!!.getHistory()
        } else {
            Application.instance.initSocketConnection()
            SocketManager.setOnConnectedCallback {
                // The callback unsets itself first, so later reconnections do not fetch history
                // again.
                SocketManager.setOnConnectedCallback(null)
                mViewModel!!.getHistory()
            }
        }
        mViewModel!!.keepScreenOn(this@VideoChatActivity, true)
        resumeLocalVideo()
    }

    /**
     * Check network state when app comes to foreground.
     * Show popup immediately if network is unavailable or was lost in background.
     */
    private fun checkNetworkStateOnResume() {
        val isConnected = isInternetAvailable()
        log("VideoChatActivity", "onResume - Current network state: $isConnected, Was lost in background: $networkLostWhileInBackground, Last known: $lastKnownNetworkState")

        // Example: connected=true and flag=false shows nothing. connected=true with flag=true,
        // meaning the network dropped and came back while paused, still shows the popup and ends
        // the call.
        if (isConnected && !networkLostWhileInBackground) {
            log("VideoChatActivity", "Network is available, no popup needed")
        } else {
            log("VideoChatActivity", "Network is $isConnected ||  Lost Network in background $networkLostWhileInBackground, showing popup ")
            // Prevent showing duplicate dialogs
            if (commonDi?.isShowing == true) {
                log("VideoChatActivity", "Popup already showing, skipping")
            } else {
                // Stop heartbeat and disconnect before showing popup
                Application.instance.stopSocketHeartbeat()
                SocketManager.disconnect(true)
                mViewModel!!.disposeWebRTC()

                // Show the no internet popup immediately
                commonDi = commonDialog(this,
                    "Your device is offline. Please check your internet connection.",
                    "No Internet Connection",
                    "Open Settings",
                    "Join again",
                    false,
                    null,
                    null,
                    { finish() },
                    {
                        finish()
                        val intent = Intent(android.provider.Settings.ACTION_SETTINGS)
                        startActivity(intent)
                    })
            }
        }

        // Reset the background flag
        networkLostWhileInBackground = false

    }

    /**
     * Initialize network monitor to track network changes even in background
     */
    private fun initializeBackgroundNetworkMonitor() {
        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Callbacks run on a ConnectivityManager thread and only write a flag. onAvailable does
        // not clear it, so a loss followed by recovery is still reported on resume.
        backgroundNetworkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onLost(network: android.net.Network) {
                super.onLost(network)
                // Mark network as lost while in background
                networkLostWhileInBackground = true
                log("VideoChatActivity", "Network lost while in background")
            }

            override fun onAvailable(network: android.net.Network) {
                super.onAvailable(network)
                log("VideoChatActivity", "Network available while in background")
            }
        }

        try {
            // Matches every network with INTERNET capability, and onLost fires for each one
            // separately, so moving from Wi-Fi to cellular sets the flag even though connectivity
            // continues.
            val networkRequest = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            // If registration throws, the callback field stays set, so the unregister call later
            // may throw too, and that is caught there.
            connectivityManager?.registerNetworkCallback(networkRequest, backgroundNetworkCallback!!)
        } catch (e: Exception) {
            log("VideoChatActivity", "Error registering network callback: ${e.message}")
        }
    }

    /**
     * Unregister the background network monitor
     */
    private fun unregisterBackgroundNetworkMonitor() {
        try {
            // ConnectivityManager throws on an unknown callback; the catch below absorbs that, and
            // the field is nulled either way.
            backgroundNetworkCallback?.let {
                connectivityManager?.unregisterNetworkCallback(it)
            }
        } catch (e: Exception) {
            log("VideoChatActivity", "Error unregistering network callback: ${e.message}")
        }
        backgroundNetworkCallback = null
    }

    /**
     * Check if device has internet connectivity
     */
    private fun isInternetAvailable(): Boolean {
        // Returns false when the service is missing, there is no active network, it has no
        // capabilities, or a lookup throws.
        val cm = getSystemService(CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return try {
            val network = cm.activeNetwork ?: return false
            val caps = cm.getNetworkCapabilities(network) ?: return false

            // Any of Wi-Fi, cellular or Ethernet transport counts, and so does any network
            // claiming INTERNET capability, such as a VPN. Validation is not checked, so a captive
            // portal reads as online.
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Leave ends the chat through leaveChat(true); Stay only closes the dialog.
     */
    fun showLeaveChatDialog() {
        val dialog = LeaveChatDialogFragment.newInstance(
            "Leave Chat?",
            "Do you want to leave the call?"
        )

        dialog.setListener(object : LeaveChatDialogFragment.LeaveChatListener {
            override fun onLeaveClicked() {
                mViewModel!!.leaveChat(true)
            }

            override fun onStayClicked() {
            }
        })

        dialog.show(supportFragmentManager, "LeaveChatDialogFragment")
    }

    /**
     * Back never finishes the activity directly; it always asks through the leave dialog.
     */
    override fun onBackPressed() {
        showLeaveChatDialog()
    }

    override fun getLayoutId(): Int = R.layout.activity_video_chat

    override fun getViewModel(): VideoChatViewModel {
        // Throws if called before setViewModel has run.
        return mViewModel!!
    }

    private fun setViewModel() {
        // ViewModelProvider reads the activity's ViewModelStore, so after recreation it returns
        // the existing VideoChatViewModel rather than one built by this factory.
        val factory = ViewModelFactory(VideoChatViewModel(BaseRepository(RetrofitFactory.instance, this)))
        mViewModel = ViewModelProvider(this, factory)[VideoChatViewModel::class.java]
    }

    override fun getBindingVariable(): Int {
        return 22
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            log("recharge", "${resultCode}\n${requestCode}\n$data")
            // Result 202 passes the current room id back to the caller with the same code and
            // closes the chat.
            if (resultCode == 202) {
                val intent = Intent()
                intent.putExtra("room", mViewModel?.data?.rooms)
                setResult(202, intent)
                finish()
            } else if (resultCode == 100) {
                // Elvis binds tighter than ==, so a null user_type becomes "" and fails the "user"
                // check; only users reach the recalculation.
                if (mViewModel?.pref?.userdata?.user_type ?: "" == "user") {
                    // The recharge view is handled first if it is visible in either the video or
                    // the audio timer layout.
                    if (mBinding?.timerViewAudio?.rechargeView?.isVisible == true ||
                        mBinding?.timerView?.rechargeView?.isVisible == true
                    ) {
                        mViewModel?.rechargeView()
                    }
                    // Add 2-second delay before calling setupCalculationObserver
                    val request = CalculationBeforeJoinRequest(
                        mViewModel?.pref?.userdata?.user_id ?: "",
                        mViewModel?.data!!.astro_id ?: "",
                        mViewModel?.data?.action_type ?: "",
                        mViewModel?.time ?: "0",
                        mViewModel!!.pref.astroDetail?.is_offer_20Percent ?: false,
                        "en"
                    )
                    log("recharge", "${Gson().toJson(request)}}")
                    // The same request is sent now and again 2000 ms later on the main looper.
                    mViewModel?.setupCalculationObserver(request)

                    Handler(Looper.getMainLooper()).postDelayed({
                        mViewModel?.setupCalculationObserver(request)
                    }, 2000) // 2000 milliseconds = 2 seconds
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // A cancelled request gives an empty grantResults; any() is then false, so the granted
            // branch runs.
            val denied = grantResults.any { it != PackageManager.PERMISSION_GRANTED }
            if (denied) {
                // Both buttons close the chat; one first opens this app's details page in system
                // settings so permissions can be granted there.
                commonDialog(this,
                    "Camera & Mic permissions are required.",
                    "Permission is Required",
                    "Open Settings",
                    "Back",
                    false,
                    null,
                    null, { finish() }, {
                        finish()
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.fromParts("package", packageName, null)
                        }
                        startActivity(intent)
                    })
                return
            } else {
                // All permissions granted
                mViewModel?.setVariable(mBinding!!)
                // Same setup as the granted branch of onCreate, minus the pause/resume video
                // callback.
                mViewModel!!.setIntent(intent)
                return
            }
        }
        // Recording starts only if the first result is granted, using the session's room id or ""
        // when there is none.
        if (requestCode == 1001) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mViewModel?.apply { startRecording(this@VideoChatActivity, data?.rooms ?: "") }
            }
        }
    }


    private fun startCrop(sourceUri: Uri) {
        // The millisecond timestamp gives each crop its own file in the cache directory.
        val destinationUri = Uri.fromFile(
            File(cacheDir, "cropped_${System.currentTimeMillis()}.jpg")
        )

        val options = UCrop.Options().apply {
            setCompressionQuality(90)
            setFreeStyleCropEnabled(true)
            setToolbarColor(ContextCompat.getColor(this@VideoChatActivity, R.color.black))
            setStatusBarColor(ContextCompat.getColor(this@VideoChatActivity, R.color.black))
            setActiveControlsWidgetColor(
                ContextCompat.getColor(
                    this@VideoChatActivity,
                    R.color.color_teal_100
                )
            )
            setToolbarWidgetColor(ContextCompat.getColor(this@VideoChatActivity, R.color.white))
        }

        // Starts at a 3:4 ratio, but free-style cropping lets the user change it; JPEG quality is
        // 90.
        val uCropIntent = UCrop.of(sourceUri, destinationUri)
            .withAspectRatio(3f, 4f)
            .withOptions(options)
            .getIntent(this)

        cropLauncher.launch(uCropIntent)

    }

    /**
     * Kept between launch and result because the TakePicture contract reports only success, not
     * the URI.
     */
    private var cameraImageUri: Uri? = null

    fun openCamera() {
        // The empty temp file is the camera's output target; the authority must match a
        // FileProvider declared for this package.
        val file = File.createTempFile("IMG_", ".jpg", cacheDir)
        cameraImageUri = FileProvider.getUriForFile(
            this,
            "${applicationContext.packageName}.provider",
            file
        )
        takePicture.launch(cameraImageUri!!)
    }

    /**
     * Registered as a field initialiser, before the activity is created, as the Activity Result
     * API requires; a cancelled capture starts no crop.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) cameraImageUri?.let { startCrop(it) }
    }

    // Cropped result
    private val cropLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // UCrop stores its output URI in the result intent, which is expected to be
                // present on RESULT_OK.
                val resultUri = UCrop.getOutput(result.data!!)
                resultUri?.let { uri ->
                    val tempFile = uri.toTempFile(this)
                    tempFile?.let {
                        // The crop is copied to a temp file, compressed, and the compressed file
                        // is sent to the view model as an "image" upload; if the copy returns
                        // null, nothing is uploaded.
                        val compressedImage = Compressor(this).compressToFile(tempFile)
                        mViewModel!!.setupUploadObserver(compressedImage, "image")
                        log("TAG", "Cropped & Compressed path: ${compressedImage.absolutePath}")
                    }
                }
            } else if (result.resultCode == UCrop.RESULT_ERROR) {
                // Only the error message is shown; the cropped file is not used.
                val cropError = UCrop.getError(result.data!!)
                toast("Crop error: ${cropError?.message}")
            }
        }

    /**
     * Public so other callers can open the picker; a null URI means the user cancelled, and
     * nothing follows.
     */
    val pickGalleryImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            startCrop(uri)
        }
    }

}
