/*
 * Holds the shared ViewModel base that screens extend for common UI and network work. It keeps a
 * weak reference to the hosting Activity, set through setActivityNavigator, which most helpers
 * read to show toasts, dialogs and sheets or to start other screens. Network calls go through
 * repository helper functions that return LiveData of Resource. Each observer switches on SUCCESS,
 * ERROR and LOADING, and publishes results into Global or into callbacks. It also owns one
 * socket.io connection, replaced by joinConnection and released in onCleared. A session-end flow
 * runs from feedbackRecordAudio to the rating sheet, then setObserverRatting and a delayed
 * recording upload.
 */
package com.jaltetra.ui.base

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.jaltetra.apiclient.Api
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.apiclient.chatHistory
import com.jaltetra.apiclient.createDeepLinkUrl
import com.jaltetra.apiclient.getKundaliList
import com.jaltetra.apiclient.getWalletApi
import com.jaltetra.apiclient.sendMsg
import com.jaltetra.apiclient.submitAstroRatings
import com.jaltetra.apiclient.uploadMultiMedia
import com.jaltetra.app.Application
import com.jaltetra.databinding.BottomSheetRechargeWalletBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.model.AndroidInfo
import com.jaltetra.model.AstrologerprofileModel
import com.jaltetra.model.BaseResponse
import com.jaltetra.model.DeepLinkRequest
import com.jaltetra.model.IosInfo
import com.jaltetra.model.KundaliListModel
import com.jaltetra.model.NameValuePairs
import com.jaltetra.model.RequestSessionPayload
import com.jaltetra.model.WalletModel
import com.jaltetra.ui.adapter.RechargeAdapter
import com.jaltetra.ui.interfaces.OnItemRechargeClick
import com.jaltetra.ui.screens.FeedbackBottomSheet
import com.jaltetra.ui.screens.add_cash.AddCashActivity
import com.jaltetra.ui.screens.chat_astrologer.ActivityChatAstrologerUser
import com.jaltetra.ui.screens.kundali_details.KundaliDetailsActivity
import com.jaltetra.ui.screens.login_signup.LoginSignUpActivity
import com.jaltetra.ui.screens.video_chat.VideoChatActivity
import com.jaltetra.ui.screens.webPage.WebPagesActivity
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.AudioRecordingManager
import com.jaltetra.utils.NetworkLiveData
import com.jaltetra.utils.RSAUtil
import com.jaltetra.utils.Resource
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.cleanPrice
import com.jaltetra.utils.commonDialog
import com.jaltetra.utils.floorToTwoDecimals
import com.jaltetra.utils.formatNumber
import com.jaltetra.utils.formatNumberDouble
import com.jaltetra.utils.formatTimestampToTime
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.log
import com.jaltetra.utils.toast
import io.socket.client.IO
import io.socket.client.Socket
import java.io.File
import java.lang.ref.WeakReference
import java.net.URISyntaxException
import org.json.JSONObject

/**
 * Subclasses pass a BaseRepository, which every network helper below receives as its first
 * argument.
 */
abstract class BaseViewModel(private val baseRepository: BaseRepository) :
    ViewModel() {

    /**
     * Weak so that the ViewModel, which can outlive its screen, does not keep a destroyed Activity
     * alive. get() returns null once that Activity is collected, and the field itself stays null
     * until setActivityNavigator runs.
     */
    private var mActivity: WeakReference<Activity>? = null
    private val isLoading = ObservableBoolean(false)
    val title = ObservableField<String>("")
    val payableAmount = ObservableField<String>("")
    var avtarImage = MutableLiveData<String>("")
    var teamName = MutableLiveData<String>("")
    val isAvailableBalance = ObservableField<Boolean>(false)
    /**
     * A singleton preferences store shared by all subclasses. It supplies the logged-in user, the
     * app settings (GST, minimum minutes, support phone) and the astrologer details read
     * throughout this class.
     */
    val pref = AppPreferencesHelper.getInstance()
    /**
     * Built from the application instance, so it does not depend on the attached Activity.
     */
    val networkLiveData = NetworkLiveData(Application.getInstance())

    /**
     * JvmName gives this accessor a JVM name apart from the getter Kotlin generates for the pref
     * property; the two would otherwise clash on the JVM.
     */
    @JvmName("prefHelper")
    fun getPref() = pref

    /**
     * Renamed for the same reason as prefHelper, to avoid clashing with the generated getter of
     * networkLiveData.
     */
    @JvmName("networkLiveDataValue")
    fun getNetworkLiveData() = networkLiveData
    private var countDownTimer: CountDownTimer? = null
    /**
     * Holds the sheet currently shown, so openFeedbackScreen can refuse to stack a second one. It
     * is reset to null when that sheet's dialog is dismissed.
     */
    private var feedbackSheet: FeedbackBottomSheet? = null

    /**
     * Private mutable backing field, so outside observers only get the read-only timerText.
     */
    private val _timerText = MutableLiveData<String>()
    val timerText: LiveData<String> get() = _timerText

    /**
     * Only one connection is held at a time. joinConnection replaces it and onCleared releases it.
     */
    private var socket: Socket? = null
    var isShowing = true

    /**
     * Does nothing when no timer is set, because of the null-safe call.
     */
    fun stopCountdown() {
        countDownTimer?.cancel()
    }

    fun setIsLoading(isLoading: Boolean) {
        this.isLoading.set(isLoading)
    }

    /**
     * Order matters here. off() removes every listener before disconnect(), so no handler runs for
     * the closing connection, and the field is then nulled so a later joinConnection starts from
     * nothing.
     */
    override fun onCleared() {
        mActivity?.clear()
        socket?.off()
        socket?.disconnect()
        socket = null
        super.onCleared()
    }

    fun setActivityNavigator(mActivity: Activity) {
        this.mActivity = WeakReference(mActivity)
    }

    /**
     * Requires setActivityNavigator to have run first, or the !! on mActivity throws. Returns null
     * if the Activity has since been collected.
     */
    protected fun getActivityNavigator(): Activity? = mActivity!!.get()

    /**
     * Property form of setActivityNavigator/getActivityNavigator; reads null before it is set.
     */
    var activityNavigator: Activity?
        @JvmName("activityNavigatorValue") get() = mActivity?.get()
        @JvmName("activityNavigatorValue") set(value) {
            // Assigning null drops the reference entirely, so later !! reads of mActivity throw
            // instead of returning null.
            mActivity = value?.let { WeakReference(it) }
        }


    fun hideSoftKeyBoard(mActivity: Activity) {
        // Falls back to a new View when nothing has focus, so there is always some view to take a
        // window token from.
        val view = if (mActivity.currentFocus == null)
            View(mActivity)
        else
            mActivity.currentFocus
        val imm =
            mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            view!!.windowToken,
            0
        )
    }



    /**
     *  Live data Observers ---->>>
     */

    fun getKundaliApi(lifecycleOwner: LifecycleOwner?) {
        // Does nothing unless a user is stored and a lifecycle owner is given; the observer then
        // lives as long as that owner. Results reach Global._kundaliList through postValue, which
        // hands them to its observers on the main thread.
        val userdata = pref.getUserdata()
        if (userdata != null) {
            if (lifecycleOwner != null) {
                val data: LiveData<Resource<BaseResponse<List<KundaliListModel>>>> =
                    getKundaliList( baseRepository)
                data.observe(lifecycleOwner, Observer { response ->
                    if (response != null) {
                        when (response.status) {
                            Status.SUCCESS -> {
                                val listKundali: List<KundaliListModel>? = response.data?.data
                                // A missing list leaves the previous Global._kundaliList value in
                                // place; only an error clears it.
                                if (listKundali != null) {
                                    Global._kundaliList.postValue(listKundali.toMutableList())
                                }
                            }

                            // Errors are sorted by the shape of the message. A JSON body whose
                            // code equals BAD_REQUEST logs the server's own message, and any other
                            // JSON code logs the response data's message. A plain-text message
                            // shows the no-internet toast only when checkInternetError matches it.
                            // A null message or a JSON parsing failure lands in the catch, which
                            // repeats the internet check.
                            Status.ERROR -> {
                                try {
                                    if (isJSONValid(response.message!!)) {
                                        val jsonObj = JSONObject(response.message!!)
                                        if (jsonObj.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                            AppLogger.e("ERROR==> " + jsonObj.getString("message"))
                                        } else {
                                            AppLogger.e("ERROR==> " + response.data?.message)
                                        }
                                    } else {
                                        if (checkInternetError(response.message)) {
                                            noInternetPopUp()
                                        }
                                    }
                                } catch (e: java.lang.Exception) {
                                    if (checkInternetError(response.message ?: "")) {
                                        noInternetPopUp()
                                    }
                                }
                                // Runs after every error branch, so observers of the list always
                                // receive null on failure.
                                Global._kundaliList.postValue(null)
                            }

                            Status.LOADING -> {}
                        }
                    }
                })
            }
        }
    }

    fun getWalletBalance(
        viewLifecycleOwner: LifecycleOwner?,
        tvWalletBadge: AppCompatTextView
    ) {
        val userdata = pref.getUserdata()
        if (userdata != null) {
            // Observed with observeForever, so delivery does not depend on any lifecycle state.
            // Every emission writes straight into the given badge view.
            val data: LiveData<Resource<BaseResponse<WalletModel>>> =
                getWalletApi( baseRepository)
            data.observeForever(Observer { response ->
                if (response != null) {
                    when (response.status) {
                        Status.SUCCESS -> {
                            if (response.data?.data != null) {
                                val user = pref.getUserdata()
                                val wallet: WalletModel? = response.data?.data
                                val token = user?.token
                                // An empty or missing token shows 0 in place of the balance, even
                                // though a wallet arrived.
                                if (!token.isNullOrEmpty()) {
                                    // The badge shows the sum of both deposit parts to two
                                    // decimals. For example, parts of 120.5 and 30 give 150.5,
                                    // shown as ₹150.50, while Global.walletBalance keeps the
                                    // unformatted 150.5.
                                    val dAmount =
                                        wallet!!.depositRoundOffProbo() + wallet.depositRoundOffWallet()
                                    tvWalletBadge.text = "₹${"%.2f".format(dAmount)}"
                                    Global.walletBalance = dAmount
                                    CleverTapEvent.fireCleverTapUpdateProfile()
                                    Global._walletLiveData.postValue(wallet)
                                    // The flag is set before the event is sent, so repeated
                                    // successes send the wallet event once while it stays true.
                                    // The profile update above fires on every success.
                                    if (!Global.isFirstTimeCall) {
                                        Global.isFirstTimeCall = true
                                        // Gson turns the wallet into a JSON tree so that
                                        // RSAUtil.asMapData can flatten it into the map the event
                                        // call takes.
                                        val walletJson = Gson().toJsonTree(wallet)
                                        // non-object JSON is wrapped under a single "value" key
                                        val walletMap = if (walletJson.isJsonObject) {
                                            RSAUtil.asMapData(walletJson.asJsonObject)
                                        } else {
                                            hashMapOf<String, Any>("value" to walletJson.toString())
                                        }
                                        CleverTapEvent.fireCleverTapEvent(
                                            "Wallet Info",
                                            walletMap.toMutableMap() as HashMap<String, Any>
                                        )
                                    }
                                } else {
                                    tvWalletBadge.text = "0"
                                }
                            }
                        }

                        Status.ERROR -> {
                            try {
                                if (isJSONValid(response.message!!)) {
                                    val jsonObj = JSONObject(response.message!!)
                                    if (jsonObj.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                        AppLogger.e("ERROR==> " + jsonObj.getString("message"))
                                    } else {
                                        AppLogger.e("ERROR==> " + response.data?.message)
                                    }
                                } else {
                                    if (checkInternetError(response.message)) {
                                        noInternetPopUp()
                                    }
                                }
                            } catch (e: java.lang.Exception) {
                                if (checkInternetError(response.message ?: "")) {
                                    noInternetPopUp()
                                }
                            }
                        }

                        Status.LOADING -> {}
                    }
                }
            })
        }
    }


    /**
     * Hides the keyboard before handing back navigation to the Activity, and always reports the
     * press as handled. Requires an attached Activity.
     */
    fun onBackPressed(): Boolean {
        hideSoftKeyBoard(mActivity?.get()!!)
        mActivity?.get()?.onBackPressed()
        return true
    }


    /**
     * Requires setActivityNavigator to have run first. The toast goes to whichever Activity the
     * weak reference still holds.
     */
    fun noInternetPopUp() {
        toast(
            mActivity!!.get(),
            "No Internet Connection!!. Make sure you have an active data connection."
        )
    }

    /**
     * Starts the login screen, then finishes the current one so back navigation does not return to
     * it. Both steps are skipped if the Activity is gone.
     */
    fun callSignupActivityClick() {
        mActivity?.get()?.let { it.startActivity(Intent(it, LoginSignUpActivity::class.java)) }
        mActivity?.get()?.finish()
    }


    fun askForPermission() {
        // Returns early when no Activity is attached. With CALL_PHONE granted, it dials the
        // support number at once through ACTION_CALL. When the permission is permanently denied, a
        // dialog offers this app's system settings page. An ordinary denial does nothing.
        val activity = mActivity?.get() ?: return
        Dexter.withActivity(activity)
            .withPermissions(
                Manifest.permission.CALL_PHONE
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        val intent = Intent(Intent.ACTION_CALL)
                        val fullNumber = "tel:${pref.appSetting?.support_phone}"
                        intent.data = Uri.parse(fullNumber)
                        activity.startActivity(intent)
                    } else if (report.isAnyPermissionPermanentlyDenied) {
                        commonDialog(
                            activity,
                            "You need to enable this feature to access this section.",
                            "Permission is required",
                            "Cancel",
                            "Open Settings",
                            false,
                            positiveClick = {
                                activity.startActivity(Intent().apply {
                                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    // A package-scheme URI naming this app's package makes the
                                    // settings screen open on this app's details page.
                                    data = Uri.fromParts(
                                        "package",
                                        activity.packageName,
                                        null
                                    )
                                })
                            },
                            negativeClick = {})
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Goes straight on to the system prompt without showing any explanation first.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    fun showRechargeBottomSheet(
        item: AstrologerprofileModel,
        actionType: String? = null,
        scaledOfferChatCharges: List<Double>,
        scaledOfferCallCharges: List<Double>
    ) {
        val activity = mActivity?.get() ?: return
        // Builds a plain Dialog laid out as a bottom sheet. Because it is not cancelable, back
        // presses and outside taps do not close it; only imgCancel or a recharge tap with an
        // amount chosen does.
        val bottomSheetDialog = Dialog(activity)
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val bottomSheetBinding = BottomSheetRechargeWalletBinding.inflate(
            LayoutInflater.from(activity)
        )

        bottomSheetDialog.setContentView(bottomSheetBinding.root)

        // Full width and content height, pinned to the bottom, with a transparent window
        // background so only the inflated layout is drawn.
        bottomSheetDialog.window!!.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(
                Gravity.BOTTOM
            )
            setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
        }

        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        bottomSheetDialog.setTitle(null)

        var percentageOff = item.percentageOff
        // Starts at 0, so the recharge button refuses to go on until an amount is tapped. The
        // button's listener reads whatever value the item click last stored here.
        var selectedAmountForRecharge = 0.0

        // A missing setting means 0% GST, so the payable sum then equals the base.
        val gst_percentage = pref.appSetting?.gst_percentage ?: 0
        bottomSheetBinding.txtGst.text = "Prices exclusive of GST (${gst_percentage}%)"
        bottomSheetBinding.recRecharge.layoutManager = GridLayoutManager(activity, 2)

        val rechargeAdapter = RechargeAdapter(
            object : OnItemRechargeClick {
                // For a baseAmount of 100 and gst_percentage 18, gstAmount is
                // floorToTwoDecimals(18.0) and the payable sum is 118.0. Flooring is applied to
                // the tax and again to the total. Only the pre-GST base is kept for
                // AddCashActivity.
                override fun onItemClick(amount: Double) {
                    val baseAmount = amount.formatNumberDouble()
                    val gstAmount = floorToTwoDecimals((baseAmount * gst_percentage / 100.0))
                    val payableAmount = floorToTwoDecimals(baseAmount + gstAmount)

                    bottomSheetBinding.txtSum.text = "₹${payableAmount.formatNumber()}"
                    bottomSheetBinding.txtSumDetail.text = "(₹${baseAmount.formatNumber()}+${gst_percentage}%GST)"

                    selectedAmountForRecharge =baseAmount
                }
            }
        )

        // Only a value that parses to zero shows the plain message. A non-numeric percentageOff
        // parses to null, which is not 0.0, so it gets the offer text.
        if (percentageOff.toDoubleOrNull() == 0.0){
            bottomSheetBinding.txtRecharge.text = "Add Balance to start Session"
        }else{
            bottomSheetBinding.txtRecharge.text = "Recharge now. ₹${percentageOff}% OFF for you! \uD83C\uDF81"
        }

        // A given actionType takes precedence; otherwise the stored serviceType decides, and
        // anything other than chat is treated as a call. The subtitle reads the first entry as the
        // minimum, so the chosen list must not be empty.
        if ((actionType ?: pref.serviceType) == "chat") {
            bottomSheetBinding.txtRechargeSubTitle.text = "Minimum balance of ${AppPreferencesHelper.getInstance().appSetting?.minMinute.toString() } min (₹${scaledOfferChatCharges[0].formatNumber()}) is required to continue."
            rechargeAdapter.submitList(scaledOfferChatCharges)
        } else {
            bottomSheetBinding.txtRechargeSubTitle.text = "Minimum balance of ${AppPreferencesHelper.getInstance().appSetting?.minMinute.toString() } min (₹${scaledOfferCallCharges[0].formatNumber()}) is required to continue."
            rechargeAdapter.submitList(scaledOfferCallCharges)
        }

        bottomSheetBinding.recRecharge.adapter = rechargeAdapter

        bottomSheetBinding.btnRecharge.setOnClickListener {
            // Passes the pre-GST base under AMOUNT_TO_ADD and closes the sheet. With nothing
            // chosen, it only shows a toast.
            if (selectedAmountForRecharge > 0) {
                val intent = Intent(activity, AddCashActivity::class.java)
                intent.putExtra("AMOUNT_TO_ADD", selectedAmountForRecharge)
                activity.startActivity(intent)
                bottomSheetDialog.dismiss()
            } else {
                toast(activity, "Please select a recharge amount.")
            }
        }

        bottomSheetBinding.imgCancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
    }

    var lastElapsedHit = -1L
    /**
     * Each call builds a new socket, closes the previous one and replaces the field; reconnection is on and the connect
     * timeout is 20000 ms, that is 20 s.
     */
    fun joinConnection(userId: String) {
        // The new socket is created before the old one is released. If URI parsing throws, the
        // previous socket stays in the field.
        try {
            val options = IO.Options().apply {
                // Sends the user id as a query parameter of the connection handshake.
                query = "userId=$userId"
                reconnection = true
                timeout = 20000
            }
            val newSocket = IO.socket(Api.SOCKET_URL, options)
            socket?.off()
            socket?.disconnect()
            socket = newSocket
            socket
                ?.on(Socket.EVENT_CONNECT) {
                    Log.d("socket", "Connected to socket")

                }
                ?.on(Socket.EVENT_DISCONNECT) {
                    Log.d("socket", "Disconnected from socket")
                }
                ?.on(Socket.EVENT_CONNECT_ERROR) { args: Array<out Any?> ->
                    Log.d("socket", "Connection error: ${args.getOrNull(0)}")
                }

        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
        // Sits outside the try, so connect() also runs after a URI failure, acting on whatever
        // socket the field still holds, and is skipped only when the field is null.
        socket?.connect()
    }

    fun setObserverRatting(params: HashMap<String, String>) {
        // Uses the Application's current Activity rather than mActivity, and needs it to be a
        // LifecycleOwner for the cast. On success it closes the screen only when that screen is a
        // chat or video chat screen; any other screen stays open.
        val activity = Application.getInstance().currentActivity
        val data = submitAstroRatings(baseRepository, params)
        data.observe((activity as LifecycleOwner)) { response ->
            if (response != null) {
                when (response.status) {
                    Status.SUCCESS -> {
                        if (response.data != null) {
                            when (val curActivity = activity) {
                                is ActivityChatAstrologerUser -> {
                                    // Observers already run on the main thread, so runOnUiThread
                                    // calls finish immediately.
                                    curActivity.runOnUiThread {
                                        curActivity.finish()
                                    }
                                }
                                is VideoChatActivity -> {
                                    curActivity.runOnUiThread {
                                        curActivity.finish()
                                    }
                                }
                                else -> {}
                            }
                        }
                    }

                    Status.ERROR -> {
                        try {
                            if (isJSONValid(response.message!!)) {
                                val jsonObj = JSONObject(response.message!!)
                                if (jsonObj.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                    AppLogger.e("ERROR==>" + jsonObj.getString("message"))
                                } else {
                                    AppLogger.e("ERROR==>" + response.data!!.message)
                                }

                            } else {
                                // Unlike most handlers here, this one shows errors that are not
                                // about the internet to the user, as the text that
                                // checkInvalidTokenError returns.
                                if (checkInternetError(response.message!!)) {
                                    noInternetPopUp()
                                } else {
                                    toast(activity, checkInvalidTokenError(response.message))
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            if (checkInternetError(response.message ?: "")) {
                                noInternetPopUp()
                            } else {
                                toast(activity, checkInvalidTokenError(response.message ?: ""))
                            }
                        }
                    }

                    Status.LOADING -> {}
                }
            }
        }

    }

    fun setupMultiUploadObserver(imageFiles: List<File>, roomId: String) {
        // Prefers the attached Activity, then the Application's current Activity. The upload is
        // skipped with no message if neither is a LifecycleOwner.
        val lifecycleOwner = mActivity?.get() as? LifecycleOwner
            ?: Application.getInstance().currentActivity as? LifecycleOwner
            ?: return // no valid lifecycle to observe

        // A user sends the stored astrologer detail's _id, and anyone else sends their own user
        // _id. A missing id becomes an empty string.
        val crLog = if (pref.getUserdata()?.user_type == "user") {
            pref.getAstroDetail()?._id
        } else {
            pref.getUserdata()?._id
        } ?: ""

        val liveData = uploadMultiMedia(baseRepository, imageFiles, roomId, crLog)
        liveData.observe(lifecycleOwner) { response ->
            if (response == null) return@observe

            when (response.status) {
                // Shows a toast while loading, unlike the other observers, so the user sees that
                // the upload has started.
                Status.LOADING -> {
                    (mActivity?.get() as? Activity)?.runOnUiThread {
                        mActivity?.get()?.let { toast(it, "Uploading recording...") }
                    }
                }

                Status.SUCCESS -> {
                    if (response.data != null) {
                        // The returned URLs are only logged; nothing here stores them.
                        val uploadedUrls = response.data?.data?.files ?: emptyList()
                        log("FULL_AUDIO11", "Uploaded URLs: $uploadedUrls")

                        (mActivity?.get() as? Activity)?.runOnUiThread {
                            toast(
                                mActivity?.get(),
                                "Call record added\n   to history."
                            )
                        }
                    }

                }

                Status.ERROR -> {
                    try {
                        val errMsg = response.message!!
                        if (isJSONValid(errMsg)) {
                            val jsonObj = JSONObject(errMsg)
                            if (jsonObj.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                AppLogger.e("ERROR==>" + jsonObj.getString("message"))
                            } else {
                                AppLogger.e("ERROR==>" + response.data!!.message)
                            }
                        } else {
                            if (checkInternetError(errMsg)) {
                                noInternetPopUp()
                            }
                        }
                    } catch (e: Exception) {
                        val errMsg = response.message ?: ""
                        if (checkInternetError(errMsg)) {
                            noInternetPopUp()
                        }
                    }
                }
            }
        }
    }

    /**
     * Blank or null input gives the literal nn, while an exception from formatTimestampToTime
     * gives an empty string, so callers can tell the two cases apart.
     */
    fun safeTime(time: String?): String {
        return try {
            if (time.isNullOrBlank()) "nn"
            else formatTimestampToTime(time)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * elapsedRealtime stamp of the last accepted viewKundli call, kept across calls on this
     * instance.
     */
    var reBouncing = 0L
    fun viewKundli(id: String ,userId: String) {
        // Drops calls that come within 500 ms of the last accepted one. After a call at 9,700 ms,
        // one at 10,000 ms returns here and leaves the stamp as it was, while one at 10,300 ms
        // goes through. The stamp is updated before the Activity check, so an accepted call with
        // no Activity still blocks the next 500 ms.
        if ((SystemClock.elapsedRealtime() - reBouncing) < 500) {
            return
        }
        reBouncing = SystemClock.elapsedRealtime()
        val activity = mActivity?.get() ?: return
        val intent =
            Intent(activity, KundaliDetailsActivity::class.java).apply {
                putExtra("kundliId", id)
                putExtra("user_id", userId)
                putExtra("fromChat", true)
            }
        // Request code 110 lets the launching Activity pick this result out in onActivityResult.
        // The fromChat extra marks where the details screen was opened from.
        activity.startActivityForResult(intent, 110)
    }

    fun onClickTandC() {
        val activity = mActivity?.get() ?: return
        // Opens the in-app web screen on the terms page, with PAGE_SLUG carrying the page's title.
        val intent = Intent(activity, WebPagesActivity::class.java)
        intent.putExtra("PAGE_SLUG", "Terms and Conditions")
        intent.putExtra("URL", "https://starlume.example/terms-conditions?mobile=true")
        activity.startActivity(intent)
    }

    fun feedbackRecordAudio(roomId: String,endedBy:String) {
        // A user gets the rating sheet and an astrologer gets a session-ended toast. Separately,
        // only the side whose role matches endedBy uploads recordings. That side collects the
        // room's cached files 3000 ms later on the main looper and passes any it finds to
        // setupMultiUploadObserver; an empty list uploads nothing.
        log("FULL_AUDIO3","file -> "+ roomId+" "+endedBy)
        if (pref.getUserdata()?.user_type == "user") {
            openFeedbackScreen(roomId)
        }else{
            mActivity?.get()?.runOnUiThread {
                toast(
                    mActivity?.get(),
                    "Session ended."
                )
            }
        }
        // Any role other than user counts as astro, so endedBy matches only when it is exactly
        // user or astro.
        var user_type = "astro"
        if (pref.getUserdata()?.user_type == "user") {user_type="user"}
        if (user_type == endedBy) {
            // Runs 3 s later on the main looper, whether or not the screen is still open by then.
            Handler(Looper.getMainLooper()).postDelayed({
                val applicationContext = Application.getInstance().applicationContext

                // recordings cached for this room (returns List<File>)
                val files = AudioRecordingManager.findFilesInCache(applicationContext, roomId)
                files.forEach { f ->
                    log("FULL_AUDIO5", "file -> $f")
                }
                log("FULL_AUDIO4", "${files.size}")
                if (files.isNotEmpty()) {
                    setupMultiUploadObserver(files, roomId)
                }
            }, 3000)// delay in ms
        }
    }

    fun getFeedbackSheet(): FeedbackBottomSheet? = feedbackSheet

    fun setFeedbackSheet(sheet: FeedbackBottomSheet?) {
        feedbackSheet = sheet
    }

    fun openFeedbackScreen(room: String) {
        // Returns while a sheet is visible and its dialog is showing, so repeated session-end
        // events do not open duplicates.
        if (feedbackSheet != null && feedbackSheet!!.isVisible && feedbackSheet!!.dialog?.isShowing == true ) {
            return
        }
        log("getAstroDetail",Gson().toJson(pref.getAstroDetail()))
        // A missing astrologer name or profile falls back to empty strings. The sheet's submit
        // callback hands its params to setObserverRatting.
        feedbackSheet = FeedbackBottomSheet(room,pref.getAstroDetail()?.name ?:"",pref.getAstroDetail()?.profile ?:"") { params ->
            setObserverRatting(params)
        }
        // Needs the attached Activity to be an AppCompatActivity, for its supportFragmentManager.
        feedbackSheet!!.show((mActivity!!.get() as AppCompatActivity).supportFragmentManager,"FeedbackBottomSheet")
        feedbackSheet?.dialog?.setOnDismissListener {
            feedbackSheet = null
        }
    }

    fun getAddCashPrice(type: String?, price: String?): String {
        // Multiplies the two strings as numbers, treating null or non-numeric input as 0.0. A type
        // of 1.5 and a price of 200 give 300.0, which cleanPrice formats after the rupee sign; an
        // unparsable price gives cleanPrice(0.0).
        val converted = type?.toDoubleOrNull() ?: 0.0
        val baseAmount = price?.toDoubleOrNull() ?: 0.0
        val amount = "₹${cleanPrice(converted * baseAmount)}"
        return amount
    }
    fun setObserverShareDetailDeepLInk(screen: String, value: String,shareText: String,userTypeAll:Boolean?=false) {
        // Any role other than user counts as astro in the link's type parameter. Setting
        // userTypeAll to true replaces it with both.
        val currentUserType = if (pref.getUserdata()?.user_type == "user") {"user"}else{"astro"}
        // The request fixes the app identifiers and fallback links for both platforms; only
        // screen, value and type change from call to call.
        val data = createDeepLinkUrl(
            baseRepository,
            DeepLinkRequest(
                domainUriPrefix = "https://onelink.starlume.example//dl",
                link = "starlume://appopen?type=${if (userTypeAll == true){"both"}else{currentUserType}}&screen=${screen}&value=${value}",
                androidInfo = AndroidInfo(
                    androidPackageName = "com.starlume.user",
                    androidFallbackLink = "https://play.google.com/store/apps/details?id=com.starlume.user"
                ),
                iosInfo = IosInfo(
                    NameValuePairs(
                        iosBundleId = "com.starlume.app.User",
                        iosFallbackLink = "https://apps.apple.com/us/app/starlume/id0000000000"
                    )
                )
            )
        )
        // Requires an attached Activity that is a LifecycleOwner.
        data.observe((mActivity!!.get() as LifecycleOwner )) { response ->
            if (response != null) {
                when (response.status) {
                    Status.SUCCESS -> {
                        // A missing link leaves the share text alone. The text and the link are
                        // joined directly, with no separator added.
                        val shareLink = response.data?.deepLink ?: ""
                        val fullText = "$shareText$shareLink"

                        // Prepare and show native share sheet
                        val share = Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_SUBJECT, "Discover Starlume")
                            putExtra(Intent.EXTRA_TEXT, fullText)
                        }
                        // createChooser makes the system show the app picker on each share.
                        mActivity?.get()?.startActivity(Intent.createChooser(share, "Share via"))
                    }

                    Status.ERROR -> {
                        try {
                            if (isJSONValid(response.message!!)) {
                                val jsonObj = JSONObject(response.message!!)
                                if (jsonObj.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                    AppLogger.e("ERROR==> " + jsonObj.getString("message"))
                                } else {
                                    AppLogger.e("ERROR==> " + response.data?.message)
                                }
                            } else {
                                if (checkInternetError(response.message!!)) {
                                    noInternetPopUp()
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            if (checkInternetError(response.message ?: "")) {
                                noInternetPopUp()
                            }
                        }
                    }

                    Status.LOADING -> {}
                }
            }
        }
    }

    fun setUpObserveSendMessage(request: RequestSessionPayload, msg: ((JSONObject) ->Unit) ={}) {
        // Observes on the attached Activity, or on SocketManager's fallback owner when none is
        // attached. On success, Gson serializes the payload and it is reparsed into a JSONObject
        // for the callback. Errors are dropped without any message to the user.
        val data = sendMsg(baseRepository, request)
        data.observe((mActivity?.get() ?: SocketManager.getSafeLifecycleOwner())as LifecycleOwner) { response ->
            if (response != null) {
                when (response.status) {
                    Status.SUCCESS -> {
                        if (response.data != null) {
                            val data = JSONObject(Gson().toJson(response.data?.data))
                            msg(data)
                            log(
                                "setUpObserveSendMessage",
                                "data $data"
                            )
                        }
                    }

                    Status.ERROR -> {}
                    Status.LOADING -> {}
                }
            }

        }
    }
    fun setUpObserveHistory(owner: Activity?, room:String ,history: ((JSONObject) ->Unit) ={}) {
        // A null owner skips the request entirely. The payload sends empty strings in place of a
        // missing token or user id.
        if (owner==null){
            return
        }
        val payload = HashMap<String, Any>().apply {
            this["room"] = room
            this["token"] = pref.getUserdata()?.token ?: ""
            this["user_id"] = pref.getUserdata()?.user_id ?: ""
        }
        val data = chatHistory(baseRepository, payload)
        data.observe((owner )as LifecycleOwner) { response ->
            if (response != null) {
                when (response.status) {
                    Status.SUCCESS -> {
                        if (response.data != null) {
                            // Uses the same Gson round trip as setUpObserveSendMessage. The
                            // callback does not run on error, or when the response data is null.
                            val data = JSONObject(Gson().toJson(response.data?.data))
                            history(data)

                        }
                    }

                    Status.ERROR -> {}
                    Status.LOADING -> {}
                }
            }

        }
    }

}
