/*
 * Runs a payment screen for adding money. It reads the amount, coupon and action extras from the
 * launching intent, shows the amount plus GST, loads the enabled payment options from the server,
 * and hands the user's choice to Razorpay checkout, a UPI app intent or the Easebuzz checkout
 * activity. setVariable must run before setIntent, because setIntent and every observer use
 * mBinding and mActivity, and setIntent installs the adapter that the options fetch submits to. A
 * tap goes through startPaymentGateway to createTransactionIdObserver, which asks the server for a
 * transaction and then routes by gateway and mode, using the keys and environments held in
 * paymentSettingDataList. verifyRazorpayPaymentObserver confirms a payment with the server and
 * finishes the activity with result 100.
 */
package com.jaltetra.ui.screens.payment_options

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.SystemClock
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import com.easebuzz.payment.kit.PWECheckoutActivity
import com.google.gson.Gson
import com.razorpay.Checkout
import com.jaltetra.apiclient.createPaymentIdApi
import com.jaltetra.apiclient.getPaymentOptionsApi
import com.jaltetra.apiclient.verifyRazorPaymentsApi
import com.jaltetra.databinding.ActivityPaymentMethodsBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.model.OptionsData
import com.jaltetra.model.PaymentSettingData
import com.jaltetra.model.PaymentTypeData
import com.jaltetra.ui.adapter.PaymentTypeAdapter
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.base.CleverTapEvent
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.log
import com.jaltetra.utils.toast
import org.json.JSONObject
import java.text.DecimalFormat
import java.util.Date
import java.util.Locale

class PaymentMethodsViewModel(private val baseRepository: BaseRepository) : BaseViewModel(baseRepository) {

    lateinit var mBinding: ActivityPaymentMethodsBinding
    lateinit var mActivity: Activity
    var AddTYPE = 1001
    /**
     * Holds the transaction id that createPaymentIdApi returned for the latest attempt,
     * overwritten on each successful request.
     */
    var payUBizzTransectionId = ""
    private var orderId = ""
    var amountPay : String? = null
    var couponCode = ""
    var paymentOptionDataList = mutableListOf<PaymentTypeData>()
    private var paymentSettingDataList = mutableListOf<PaymentSettingData>()
    val paramsCashFree: MutableMap<String, String> = HashMap()
    /**
     * The SystemClock.elapsedRealtime value of the last accepted tap; startPaymentGateway drops
     * any tap that comes less than 1000 ms after it.
     */
    private var mLastClickTime: Long = 0
    var amountToDeposit = ""
    /**
     * The amount plus GST as a three-decimal string, set in setIntent; the Razorpay amount and the
     * payable label are derived from it.
     */
    var depositAmount : String? = null
    val df = DecimalFormat("#.##")
    var discountedValue = 0.0
    var getCoins : String? = null
    var mQuickKYC:Boolean = false
    /*For Promo Code*/
    var discountAmounts = ""
    /**
     * This field, recommanedId and discountAmounts are filled through string templates in
     * setIntent, so a missing extra becomes the text "null"; every check on them treats "null"
     * like blank.
     */
    var couponId = ""
    var recommanedId = ""
    private var callbackURL = ""
    private val apiEndPoint = "/v4/debit"
    /*Easy buzz*/
    var pweActivityResultLauncher: ActivityResultLauncher<Intent>? = null
    var GSTPercent = 0.0
    internal var bank_wallet_type = false
    var dialogCashFree: Dialog? = null
    var txnTokenPaytm: String? = null
    var token = ""
    val REQ_UPIPAYMENT = 3
    var txnTokenString = ""
    val DEBIT_REQUEST_CODE = 777
    val ActivityRequestCode = 2
    private val TAG = "PaytmPayment"
    val B2B_PG_REQUEST_CODE = 770
    var gstCalculateAmount = ""
    private var selectedPaymentMode = ""
    /**
     * Filled once in setVariable; createTransactionIdObserver checks it before opening one of the
     * three named UPI modes.
     */
    var installUPIList = ArrayList<String>()
    /**
     * Package names of UPI handlers that count as installed; a handler whose package is not in
     * this list never reaches installUPIList.
     */
    var checkUPIList = arrayListOf(
        "com.dreamplug.androidapp",
        "com.google.android.apps.nbu.paisa.user", "com.hdfcbank.payzapp", "com.phonepe.app", "net.one97.paytm",
        "com.phonepe.simulator", "com.mobikwik_new", "com.freecharge.android", "com.myairtelapp",
        "com.jio.myjio", "com.olacabs.olamoney", "in.amazon.mShop.android.shopping", "com.axis.mobile",
        "com.csam.icici.bank.imobile", "com.msf.kbank.mobile", "com.snapwork.hdfc", "in.org.npci.upiapp"
    )
    var actionType = ""
    /**
     * Request code for every UPI intent started by doPaymentFromUPI; the result comes back to the
     * activity's onActivityResult.
     */
    val REQ_UPIPAYMENT_PAYTM = 3

    /**
     * Concatenates the user id and the current epoch millis with no separator, for example user
     * "42" at millis 1000 gives "421000". It throws if no user data is stored.
     */
    private fun getRendomCashFreeOrderID(): String {
        return "${getPref().userdata!!.user_id}${System.currentTimeMillis()}"
    }

    /**
     * Must be the first call: it stores the binding, takes the activity from the navigator
     * (throwing if none), fires the "Wallet Opened" analytics event, labels the GST rate and scans
     * for UPI apps.
     */
    fun setVariable(mBinding: ActivityPaymentMethodsBinding) {
        this.mBinding = mBinding
        this.mActivity = getActivityNavigator()!!
        try {
            val eventMap = hashMapOf<String, Any>(
                "date" to Date()
            )
            // An analytics failure is swallowed so the rest of the screen setup still runs.
            CleverTapEvent.fireCleverTapEvent("Wallet Opened", eventMap)
        }catch (ex:Exception){
        }
        mBinding.toolbarLayout.txtBack.text = "Payment Methods"
        mBinding.toolbarLayout.txtBack.visibility =View.VISIBLE
        // Uses 18 when no app setting or rate is stored, giving "GST@18%".
        mBinding.txtGST.text = "GST@" + (getPref().getAppSetting()?.gst_percentage ?: 18) + "%"
        // Needs mActivity from above, since the scan uses its package manager.
        installUPIList = getInstalledUPIApps()
    }

    /**
     * Fetches the options and settings once and fills both lists. Results are appended without
     * clearing, so calling it again adds the same groups a second time.
     */
    private fun paymentOptionObservers(){
        getPaymentOptionsApi(baseRepository, mapOf("recommond" to false)).observe(mBinding.lifecycleOwner!!, Observer {
            if (it == null) return@Observer
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data!=null && it.data.data!=null){
                        val paymentsData = it.data.data!!.paymentOptionsData!!
                        if (paymentsData.isNotEmpty()){
                            paymentsData.forEach { paymentOptionData->
                                val optionsData = paymentOptionData.options!!
                                val showData = ArrayList<OptionsData>()
                                optionsData.forEach { optionsData ->
                                    // Options marked "i" are hidden, the rest are shown only when enabled
                                    if (optionsData.show!! != "i") if (optionsData.status!!) showData.add(optionsData)
                                }
                                // A group is kept only if at least one option survives the filter,
                                // and its options list is replaced by the filtered one.
                                if (showData.isNotEmpty()){
                                    paymentOptionData.options = showData
                                    paymentOptionDataList.add(paymentOptionData)
                                }
                            }

                        }
                        val paymentSettingData = it.data.data!!.paymentSettingData!!
                        if (paymentSettingData.isNotEmpty()){
                            paymentSettingDataList.addAll(paymentSettingData)
                        }
                        // The list is shown only when at least one group is left; otherwise the
                        // RecyclerView is hidden.
                        if (paymentOptionDataList.isNotEmpty()){
                            mBinding.rvPaymentType.visibility= View.VISIBLE
                            (mBinding.rvPaymentType.adapter as PaymentTypeAdapter).submitList(paymentOptionDataList)
                        }else mBinding.rvPaymentType.visibility= View.GONE
                    }
                }
                // A JSON message with the BAD_REQUEST code logs the server message, and any other
                // JSON logs data.message. A non-JSON message shows the no-internet popup for
                // network errors and a toast otherwise. Any exception here, such as null data,
                // falls back to that popup or toast. The other two observers follow the same
                // pattern.
                Status.ERROR -> {
                    try {
                        if (it.message!!.isJSONValid()) {
                            val jsonObject = JSONObject(it.message)
                            if (jsonObject.getInt("code") == ServerError.BAD_REQUEST.errorCode)
                                AppLogger.e("ERROR==>${jsonObject.getString("message")}")
                            else AppLogger.e("ERROR==>${it.data!!.message}")
                        } else {
                            if (it.message!!.checkInternetError())
                                noInternetPopUp()
                            else toast(
                                mActivity,
                                it.message.checkInvalidTokenError()
                            )
                        }
                    } catch (e: Exception) {
                        if (it.message!!.checkInternetError())
                            noInternetPopUp()
                        else toast(mActivity, it.message.checkInvalidTokenError())
                    }
                }
                Status.LOADING -> {
                }
            }
        })
    }

    /**
     * Computes amount × rate / 100 with a default rate of 18. A whole result is printed without
     * decimals, otherwise with three decimals in the ROOT locale, for example 100 gives "18" and
     * 55 gives 9.9, printed as "9.900".
     */
    fun getGSTPercent(amount: Double): String {
        val value = (amount * (getPref().getAppSetting()?.gst_percentage ?: 18)) / 100.00
        if (value % 1.0 == 0.0) return value.toInt().toString()
        else return String.format(Locale.ROOT, "%.3f", value)
    }

    fun setIntent(intent: Intent) {
        if (intent.hasExtra("action_type")) actionType = intent.extras!!.getString("action_type") ?: ""
        amountPay = intent.extras!!.getString("amountAdd") ?: "0"
        recommanedId ="${intent.extras!!.getString("recommond_id")}"
        couponId ="${intent.extras!!.getString("coupon_id")}"
        discountAmounts ="${intent.extras!!.getString("discount_amount")}"
        AddTYPE = intent.getIntExtra("AddType",1001)
        // The fetch starts here, while the adapter is only installed at the end of this method;
        // the result arrives later through the LiveData observer, which casts that adapter.
        paymentOptionObservers()
        discountedValue = intent.getDoubleExtra("discountedValue",0.0)
        mQuickKYC = intent.getBooleanExtra("quick_kyc",false)
        // For example an amountAdd of "100" gives 100 + 18 = 118, which is stored as "118.000".
        depositAmount = String.format(Locale.ROOT, "%.3f", amountPay!!.toDouble() + getGSTPercent(amountPay!!.toDouble()).toDouble())

        mBinding.txtBonus.visibility = if (couponCode.isNotEmpty()) View.VISIBLE else View.GONE
        mBinding.txtBonus.text = "Promo code $couponCode has been applied."

        // The promo row is hidden both for an empty value and for the literal "null" produced by a
        // missing extra.
        mBinding.clPromoBalanceLayout.visibility = if (discountAmounts.isNotEmpty() && discountAmounts.lowercase(Locale.ROOT) != "null") View.VISIBLE else View.GONE
        mBinding.txtPromoBalance.text = "\u20b9" + discountAmounts

        mBinding.txtDepositAmount.text = formatAmount(amountPay)
        mBinding.txtGSTAmount.text = "\u20b9" + getGSTPercent(amountPay!!.toDouble())
        mBinding.txtPayableAmount.text = formatAmount(depositAmount)
        mBinding.rvPaymentType.adapter = PaymentTypeAdapter(this)
    }

    /**
     * A null or unparsable amount becomes 0. Whole values drop their decimals, so "118.000" shows
     * as "₹118", while 118.5 shows as "₹118.5".
     */
    private fun formatAmount(amount: String?): String {
        val value = amount?.toDoubleOrNull() ?: 0.0
        return if (value % 1 == 0.0) "\u20b9" + value.toInt().toString() else "\u20b9" + value.toString()
    }

    @Suppress("DEPRECATION")
    private fun getInstalledUPIApps(): ArrayList<String> {
        val packages: ArrayList<String> = ArrayList()
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val uri: Uri = Uri.parse("upi://pay")
            intent.data = uri
            val packageManager = mActivity.packageManager
            val resolveInfoList =
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

            for (resolveInfo: ResolveInfo in resolveInfoList)
                if (checkUPIList.contains(resolveInfo.activityInfo.packageName))
                    packages.add(resolveInfo.activityInfo.packageName)
        } catch (e: Exception) {
        }
        return packages
    }

    /**
     * Null or empty types, and types other than RAZORPAY and EASEBUZZ, do nothing, but they still
     * count as the last tap. Both gateways build the same parameters, and selectedPaymentMode
     * takes the option's name.
     */
    fun startPaymentGateway(data: OptionsData) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return
        mLastClickTime = SystemClock.elapsedRealtime()
        when {
            data.type.isNullOrEmpty() -> {}
            data.type == "RAZORPAY" -> {
                selectedPaymentMode = data.name!!
                val res= hashMapOf<String, Any>(
                    "order_id" to getRendomCashFreeOrderID(),
                    "gateway" to data.type!!,
                    "txn_amount" to amountPay!!.toString(),
                    "gst" to getGSTPercent(amountPay!!.toDouble()).toString())
                createTransactionIdObserver(res,data.type!!,data.mode!!)
            }
            data.type == "EASEBUZZ" -> {
                selectedPaymentMode = data.name!!
                val res= hashMapOf<String, Any>(
                    "order_id" to getRendomCashFreeOrderID(),
                    "gateway" to data.type!!,
                    "txn_amount" to amountPay!!.toString(),
                    "gst" to getGSTPercent(amountPay!!.toDouble()).toString())
                createTransactionIdObserver(res,data.type!!,data.mode!!)
            }
        }
    }

    /**
     * txn_amount, gateway and gst are copied from params with !!, so those keys must be present.
     * The optional coupon, recommendation and discount keys are sent only when they are non-blank
     * and not "null".
     */
    fun createTransactionIdObserver(params: HashMap<String, Any>,gateway:String,mode:String,packageName:String=""){
        val map = hashMapOf<String, Any?>(
            "txn_amount" to params["txn_amount"]!!,
            "gateway" to params["gateway"]!!,
            "mode" to mode,
            "gst" to params["gst"]!!
        )
        if (actionType.isNotEmpty()) map["action_type"]=actionType
        if (couponId.isNotBlank() && couponId.lowercase(Locale.ROOT)!="null") map["coupon_id"]=couponId
        if (recommanedId.isNotBlank() && recommanedId.lowercase(Locale.ROOT)!="null") map["recommond_id"]=recommanedId
        if (discountAmounts.isNotBlank() && discountAmounts.lowercase(Locale.ROOT)!="null") map["discount_amount"]=discountAmounts

        val response = createPaymentIdApi(baseRepository, map)
        response.observe(mBinding.lifecycleOwner!!, {
            if (it == null) return@observe
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data!=null){
                        if (it.data.data!=null){
                            // Saved before routing, so the id is kept even when the app check
                            // below stops the payment.
                            payUBizzTransectionId = it.data.data!!.transactionId()
                            if (gateway == "RAZORPAY") {
                                // The three named modes need their app in installUPIList and
                                // otherwise only show a toast; any other mode, including an empty
                                // one, opens Razorpay checkout with the server's order id.
                                when(mode) {
                                    "GPay" -> {
                                        if (!installUPIList.contains("com.google.android.apps.nbu.paisa.user")){
                                            toast(mActivity,"App not found")
                                        }else{
                                            doPaymentFromUPI(mode, it.data.data!!.intentUrl())
                                        }
                                    }
                                    "PhonePe" -> {
                                        if (!installUPIList.contains("com.phonepe.app")){
                                            toast(mActivity,"App not found")
                                        }else{
                                            doPaymentFromUPI(mode, it.data.data!!.intentUrl())
                                        }
                                    }
                                    "PayTm" -> {
                                        if (!installUPIList.contains("net.one97.paytm")){
                                            toast(mActivity,"App not found")
                                        }else{
                                            doPaymentFromUPI(mode, it.data.data!!.intentUrl())
                                        }
                                    }
                                    else -> {
                                        startRazorPayCheckOut(it.data.data!!.orderId(), mode)
                                    }
                                }
                            } else if (gateway == "EASEBUZZ") {
                                startEaseBuzzCheckOut(it.data.data!!.accessKey())
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    try {
                        if (it.message!!.isJSONValid()) {
                            val jsonObject = JSONObject(it.message)
                            if (jsonObject.getInt("code") == ServerError.BAD_REQUEST.errorCode)
                                AppLogger.e("ERROR==>${jsonObject.getString("message")}")
                            else AppLogger.e("ERROR==>${it.data!!.message}")
                        } else {
                            if (it.message!!.checkInternetError())
                                noInternetPopUp()
                            else toast(
                                mActivity,
                                it.message.checkInvalidTokenError()
                            )
                        }
                    } catch (e: Exception) {
                        if (it.message!!.checkInternetError())
                            noInternetPopUp()
                        else toast(mActivity, it.message.checkInvalidTokenError())
                    }
                }
                Status.LOADING -> {
                }
            }
        })
    }

    /*RazorPay*/
    private fun doPaymentFromUPI(mode: String, intentUrl: String?) {
        // Only ActivityNotFoundException is caught here, and it is just printed, so a missing
        // handler leaves the screen unchanged.
        try{
            val uri: Uri = Uri.parse(intentUrl)
            var intent = Intent(Intent.ACTION_VIEW)
            when (mode) {
                "GPay" -> {
                    log("deepLink_url",uri.toString())
                    intent.data = uri
                    intent.setPackage("com.google.android.apps.nbu.paisa.user")
                    mActivity.startActivityForResult(intent, REQ_UPIPAYMENT_PAYTM)
                }
                "PhonePe" -> {
                    // Keeps the server URL's path and query but swaps its scheme to "phonepe", so
                    // only the pinned package receives it.
                    val deepLinkUri: Uri = uri.buildUpon().scheme("phonepe").build()
                    log("deepLink_url",deepLinkUri.toString())
                    intent.data = deepLinkUri
                    intent.setPackage("com.phonepe.app")
                    mActivity.startActivityForResult(intent, REQ_UPIPAYMENT_PAYTM)
                }
                "PayTm" -> {
                    log("deepLink_url",uri.toString())
                    intent.data = uri
                    intent.setPackage("net.one97.paytm")
                    mActivity.startActivityForResult(intent, REQ_UPIPAYMENT_PAYTM)
                }
                else->{
                    intent = Intent(Intent.ACTION_VIEW)
                    intent.data = uri
                    // The chooser starts only when some activity resolves the URI; otherwise
                    // nothing happens.
                    if (intent.resolveActivity(mActivity.packageManager) != null) {
                        val chooser = Intent.createChooser(intent, "Pay with")
                        if (chooser.resolveActivity(mActivity.packageManager) != null) {
                            mActivity.startActivityForResult(chooser, REQ_UPIPAYMENT_PAYTM)
                        }
                    }
                }
            }
        }catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
        }
    }

    private fun startRazorPayCheckOut(orderId:String?,mode: String) {
        // first() throws when no RAZORPAY setting was loaded; the catch below only prints it, so
        // checkout does not open. A null client_id falls back to the literal key.
        try {
            val clientId =paymentSettingDataList.first { it.type=="RAZORPAY" }.client_id ?: "rzp_test_XXXXXXXXXXXXXX"
            val checkout = Checkout()
            checkout.setKeyID(clientId)
            val jsonData = JSONObject()
            jsonData.put("name", getPref().userdata?.name)
            jsonData.put("currency", "INR")
            // The amount is sent in the smallest currency unit and covers the amount plus GST. For
            // example, "118.000" becomes 11800, rounded to a whole unit. A null or unparsable
            // depositAmount sends 0.
            jsonData.put("amount", Math.round((depositAmount?.toDoubleOrNull() ?: 0.0) * 100))
            jsonData.put("order_id", orderId ?: "")
            val themeData = JSONObject()
            themeData.put("color", "#A2D2F9")
            jsonData.put("theme", themeData)

            val jsonObjectPreFill = JSONObject()
            jsonObjectPreFill.put("contact", getPref().userdata?.phone)
            jsonData.put("prefill", jsonObjectPreFill)

            // Exactly one flag is true when the lowercased mode matches a key, for example "UPI"
            // sets only upi. An unknown mode sets all of them false, and the block is attached
            // only for a non-empty mode.
            val method = JSONObject()
            method.put("netbanking",mode.lowercase()== "netbanking")
            method.put("card",mode.lowercase()== "card")
            method.put("upi",mode.lowercase()== "upi")
            method.put("paylater",mode.lowercase()== "paylater")
            method.put("wallet",mode.lowercase()== "wallet")
            method.put("emi",mode.lowercase()== "emi")

            if (mode.isNotEmpty())jsonData.put("method", method)

            log("payout", Gson().toJson(jsonData))
            checkout.open(mActivity, jsonData)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /*Verify Payments*/
    fun verifyRazorpayPaymentObserver(request:HashMap<String, String>){
        // Takes the map of fields it is given, verifies it with the server, and on success shows
        // the server message. It then finishes the activity with result code 100.
        verifyRazorPaymentsApi(baseRepository, request).observe(mBinding.lifecycleOwner!!, {
                if (it == null) return@observe
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data!=null){
                            toast(mActivity,it.data.message)
                            try {
                                // The analytics map merges the verification request with the
                                // amount, coupon fields and the server's status and message; a
                                // failure while sending it is swallowed so the finish below still
                                // runs.
                                val map = hashMapOf<String, Any?>()
                                map.putAll(request)
                                map["amount"]="$amountPay"
                                map["couponId"]=couponId
                                map["recommanedId"]=recommanedId
                                map["discountAmounts"]=discountAmounts
                                map["apiStatus"]=it.data.status
                                map["apiMessage"]=it.data.message
                                CleverTapEvent.fireCleverTapEvent("Recharge", map as HashMap<String, Any>)
                                CleverTapEvent.fireCleverTapChargedEvent(map as HashMap<String, Any>)
                            }catch (ex:Exception){
                            }
                            // Finishing happens only when the success response has data; errors
                            // leave the activity open.
                            val intent = Intent()
                            mActivity.setResult(100, intent)
                            mActivity.finish()
                        }
                    }
                    Status.ERROR -> {
                        try {
                            if (it.message!!.isJSONValid()) {
                                val jsonObject = JSONObject(it.message)
                                if (jsonObject.getInt("code") == ServerError.BAD_REQUEST.errorCode)
                                    AppLogger.e("ERROR==>${jsonObject.getString("message")}")
                                else AppLogger.e("ERROR==>${it.data!!.message}")
                            } else {
                                if (it.message!!.checkInternetError())
                                    noInternetPopUp()
                                else toast(
                                    mActivity,
                                    it.message.checkInvalidTokenError()
                                )
                            }
                        } catch (e: Exception) {
                            if (it.message!!.checkInternetError())
                                noInternetPopUp()
                            else toast(mActivity, it.message.checkInvalidTokenError())
                        }
                    }
                    Status.LOADING -> {
                    }
                }
            })
    }
    /*EaseBuzz*/
    private fun startEaseBuzzCheckOut(accessKey:String) {
        // Uses the first EASEBUZZ setting's environment, defaulting to "test", and maps "staging"
        // to "test". A missing setting or a null launcher throws, and the exception is only
        // printed.
        try {
            var environment= paymentSettingDataList.first { it.type=="EASEBUZZ" }.environment ?: "test"
            if (environment == "staging") environment = "test"
            val intent = Intent(mActivity, PWECheckoutActivity::class.java)
            // REORDER_TO_FRONT brings an existing checkout activity forward instead of stacking a
            // new one.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            intent.putExtra("access_key", accessKey)
            intent.putExtra("pay_mode", environment)
            pweActivityResultLauncher!!.launch(intent)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
