/*
 * Drives the report order screen. setIntent reads the palm image path, report id, type and
 * preselected package from the intent, wires the toolbar and order button, and starts loading the
 * package list into a PalmPackageAdapter. A tap on the order button runs
 * validatePlaceOrderRequest, which checks the form and the date of birth typed into three
 * TextViews, and also stores the formatted dob. Only when it returns null does placeOrderAPI send
 * the order and show a success dialog or an error. setVariable must run before setIntent, because
 * mBinding and mActivity are lateinit and are read throughout.
 */
package com.jaltetra.ui.screens.numerology

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.util.Patterns
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.jaltetra.R
import com.jaltetra.apiclient.getPackageList
import com.jaltetra.apiclient.placeReportOrder
import com.jaltetra.databinding.ActivityReportDetailBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.model.PackageItem
import com.jaltetra.ui.adapter.PalmPackageAdapter
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.screens.add_cash.AddCashActivity
import com.jaltetra.ui.screens.palm_report.PackageAdapter
import com.jaltetra.ui.screens.webPage.WebPagesActivity
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.commonSingleDialog
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.log
import com.jaltetra.utils.toast
import java.io.File
import org.json.JSONObject

class ReportDetailViewModel(private val baseRepository: BaseRepository) :
    BaseViewModel(baseRepository) {
    private var plans: List<Pair<String, String>>? = null
    private var croppedPalmFile: File? = null
    private var imageFile: File? = null
    private var plamImage = ""
    /**
     * Starts as the intent's reportId and is replaced by the report_id of the package list
     * response once that loads.
     */
    private var reportID = ""
    private var reportType = ""
    /**
     * Written only by validatePlaceOrderRequest once the date checks pass; placeOrderAPI sends
     * whatever value the last such pass left.
     */
    private var dob = ""
    lateinit var mActivity: Activity
    lateinit var mBinding: ActivityReportDetailBinding
    val selectedTabPosition = MutableLiveData<Int>()
    private var selectedPackage: PackageItem? = null
    private var packageAdapter: PackageAdapter? = null
    private var packages: List<PackageItem>? = null
    /**
     * Set by the adapter click callback; when non-null it takes precedence over selectedPackage
     * for the order's package id and for the top-up amount lookup.
     */
    private var selectedPackageId: String? = null
    private var palmPackageAdapter: PalmPackageAdapter? = null

    @SuppressLint("StaticFieldLeak")
    fun setVariable(binding: ActivityReportDetailBinding) {
        mBinding = binding
        // Throws unless setActivityNavigator was called first; the same navigator object serves as
        // the Activity used for dialogs, toasts and navigation.
        this@ReportDetailViewModel.mActivity = activityNavigator!!
    }

    @SuppressLint("SetTextI18n", "DefaultLocale")
    fun setIntent(intent: Intent) {
        mBinding.toolbarLayout.txtBack.text = "Process your order"
        mBinding.toolbarLayout.txtBack.visibility = View.VISIBLE
        mBinding.toolbarLayout.ivInfo.visibility = View.VISIBLE
        mBinding.toolbarLayout.ivInfo.setOnClickListener {
            mActivity.startActivity(
                Intent(mActivity, WebPagesActivity::class.java).apply {
                    putExtra("PAGE_SLUG", "Terms and Conditions")
                    putExtra("URL", "https://app.example/terms-conditions?mobile=true")
                }
            )
        }
        // Null when the intent has no croppedPalmPath, in which case validation later reports a
        // missing image file.
        croppedPalmFile =
            intent.getStringExtra("croppedPalmPath")?.let {
                File(it)
            }
        // The string templates turn a missing extra into the text "null" rather than a Kotlin
        // null.
        reportID = "${intent.getStringExtra("reportId")}"
        reportType = "${intent.getStringExtra("type")}"
        // The typed getParcelableExtra overload exists from API 33; older versions fall back to
        // the untyped call.
        selectedPackage = if (Build.VERSION.SDK_INT >= 33)
            intent.getParcelableExtra(
                "packageDetail", PackageItem::class.java
            ) else intent.getParcelableExtra(
            "packageDetail"
        )



        // Observes with the binding's lifecycle owner, which the activity sets before calling
        // setIntent; a null owner would throw here.
        setObserverForPackage(reportID)
        mBinding.btnCompleteOrder.setOnClickListener {
            // Copied on every tap, so validation checks whether the file exists at the moment of
            // the click.
            imageFile = croppedPalmFile
            // A non-null result is an error message, which is toasted and ends the click handler
            // without placing the order.
            validatePlaceOrderRequest(
                "${mBinding.edtFullName.text}".trim(),
                "${mBinding.edtEmailAddress.text}".trim(),
                "${mBinding.edtPhone.text}".trim(), imageFile
            )?.let { error ->
                toast(mActivity, error)
                return@setOnClickListener
            }
            placeOrderAPI()
        }

        // Clicks only record the chosen id; which row starts selected is decided by the isSelected
        // flags set when the list loads.
        palmPackageAdapter = PalmPackageAdapter(this) { id ->
            selectedPackageId = id
            log("selectedPackage", id)
        }

        mBinding.recyclerPackage.adapter = palmPackageAdapter


    }


    /**
     * Checks run in order and the first failure wins, so a 5-character phone is reported even when
     * the date is also wrong. The phone rule counts characters only, requiring exactly 10, and
     * email uses Android's Patterns.EMAIL_ADDRESS. Returns null only when every check passes.
     */
    fun validatePlaceOrderRequest(
        fullName: String?,
        email: String?,
        phone: String?,
        imageFilePath: File?
    ): String? {
        return when {
            fullName.isNullOrBlank() -> "Please enter you name"
            email.isNullOrBlank() || !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> "Please enter valid email"
            phone.isNullOrBlank() || phone.length != 10 -> "Please enter valid phone number"
            else -> {
                // --- DOB from TextViews (view binding style) ---
                val day = mBinding.txtDay.text.ifEmpty { "0" }.toString()
                // As with the day, an empty month or year becomes "0", so an unset field fails the
                // range checks below: an empty month gives the 1 to 12 message, and an empty day
                // gives the invalid day message.
                val month = mBinding.txtMonth.text.ifEmpty { "0" }.toString()
                val year = mBinding.txtYear.text.ifEmpty { "0" }.toString()

                when {
                    // ifEmpty does not replace whitespace-only text, so this branch catches fields
                    // holding only spaces.
                    day.isBlank() || month.isBlank() || year.isBlank() ->
                        "Please select complete date of birth"
                    else -> {
                        // Text that does not parse returns from the whole function with that
                        // field's message.
                        val d = day.toIntOrNull() ?: return "Invalid day"
                        val m = month.toIntOrNull() ?: return "Invalid month"
                        val y = year.toIntOrNull() ?: return "Invalid year"

                        if(m in 1..12){
                            val cal = java.util.Calendar.getInstance().apply {
                                // Start from the 1st so the month does not roll over on long days
                                set(java.util.Calendar.DAY_OF_MONTH, 1)
                                set(java.util.Calendar.YEAR, y)
                                set(java.util.Calendar.MONTH, m - 1)
                            }
                            // Gives the length of the chosen month, for example 29 for month 2 of
                            // 2024 and 28 for month 2 of 2023.
                            val maxDays = cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)

                            when {
                                d !in 1..maxDays -> "Invalid day for selected month"
                                isFutureDate(d, m, y) -> "Future date not allowed"
                                else -> {
                                    // Built from the raw strings, so the padding is kept exactly
                                    // as typed: day "7", month "05" and year "1990" give
                                    // 1990-05-7. It is stored even if the image check below then
                                    // fails.
                                    dob = "$year-$month-$day" // ready to pass to API

                                    // Check image file
                                    when {
                                        imageFilePath == null || !imageFilePath.exists() -> "Image file missing"
                                        else -> null // all good, proceed with API
                                    }
                                }
                            }
                        }else{
                            "Invalid month, please select between 1 to 12"
                        }


                    }
                }
            }
        }
    }

    // helper to check future date
    private fun isFutureDate(day: Int, month: Int, year: Int): Boolean {
        // Sets the date with hour and minute 0, keeping the current seconds, and compares it with
        // now, so today's date counts as past and is allowed while tomorrow is rejected.
        return try {
            val inputDate = java.util.Calendar.getInstance().apply {
                set(year, month - 1, day, 0, 0)
            }
            inputDate.after(java.util.Calendar.getInstance())
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Reads the form fields again from the binding at call time and trims them the same way
     * validation did.
     */
    private fun placeOrderAPI() {
        val fullName = "${mBinding.edtFullName.text}".trim()
        val phone = "${mBinding.edtPhone.text}".trim()
        val email = "${mBinding.edtEmailAddress.text}".trim()
        // A missing user or id becomes the text "null" through the template.
        val userId = "${pref.userdata?._id}"
        val dob = dob
        val reportId = reportID
        // The package id comes from the package chosen in the list, else the one passed in the intent.
        val packageId = selectedPackageId ?: selectedPackage?._id
        // The intent's type is sent in lower case.
        val type = reportType.lowercase()

        // If the binding has no lifecycle owner, the function returns without observing the
        // result.
        placeReportOrder(
            baseRepository,
            userId,
            fullName,
            email,
            phone,
            dob,
            reportId,
            packageId,
            "",
            type,
            croppedPalmFile
        ).observe(mBinding.lifecycleOwner ?: return) { resource ->
            when (resource.status) {
                // Shows nothing when the response carries no data; otherwise either dialog button
                // sets the same result code and finishes the activity.
                Status.SUCCESS -> {
                    resource.data?.let { placeOrderResponse ->
                        commonSingleDialog(
                            mActivity,
                            R.drawable.ic_success_icon,
                            "Order ID:${placeOrderResponse.data?.order_id}\n\nYour order was successful. The report will be\ndelivered to your email ID within 3-5 days.",
                            "Order Successful",
                            null,
                            R.color.white,
                            "    OK    ",
                            null,
                            false,
                            confirmClick = {
                                mActivity.setResult(181)
                                mActivity.finish()
                            },
                            cancelClick = {
                                mActivity.setResult(181)
                                mActivity.finish()
                            }
                        )
                    }
                }

                Status.LOADING -> {

                }

                // JSON error bodies are only logged. Other text goes to the no-internet popup,
                // then the low balance dialog, and finally a toast built by
                // checkInvalidTokenError.
                Status.ERROR -> {
                    try {
                        val strError = resource.message ?: "Unknown error"

                        if (isJSONValid(strError)) {
                            val jsonErrorObject = JSONObject(strError)
                            // optInt yields 0 when the code key is absent, so such bodies take the
                            // else branch and log the response message.
                            if (jsonErrorObject.optInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                AppLogger.e("ERROR ==> " + jsonErrorObject.optString("message"))
                            } else {
                                AppLogger.e("ERROR ==> " + (resource.data?.message
                                    ?: "Server error"))
                            }
                        } else {
                            if (checkInternetError(strError)) {
                                noInternetPopUp()
                            } else {
                                // Matched by substring anywhere in the error text.
                                if (strError.contains("Insufficient balance")) {
                                    commonSingleDialog(
                                        mActivity,
                                        null,
                                        "Please top up your wallet to\norder the report",
                                        "Low Balance Alert",
                                        R.color.orange_200,
                                        R.color.white,
                                        "         Recharge Now         ",
                                        R.color.green,
                                        false,
                                        confirmClick = {
                                            hideSoftKeyBoard(mActivity)
                                            this.mActivity.startActivity(
                                                Intent(mActivity, AddCashActivity::class.java).apply {
                                                    // Prefills the top-up amount with the offered price
                                                    // of the package chosen in the list, else the one
                                                    // passed in, or null when there is none.
                                                    putExtra("AMOUNT_TO_ADD", (palmPackageAdapter?.currentList?.find { it._id == selectedPackageId } ?: selectedPackage)?.offered_price)
                                                }
                                            )
                                        },
                                        cancelClick = {

                                        }
                                    )
                                } else {
                                    toast(mActivity, checkInvalidTokenError(strError))
                                }
                            }
                        }

                    } catch (e: Exception) {
                        // Fallback for any exception in the handling above; it repeats the
                        // internet and toast handling, treating a null message as empty text.
                        val strError = resource.message ?: ""
                        if (checkInternetError(strError)) {
                            noInternetPopUp()
                        } else {
                            toast(mActivity, checkInvalidTokenError(strError))
                        }
                    }

                }
            }
        }
    }

    /**
     * On success it replaces reportID with the server's report_id, whose toString turns a missing
     * value into "null". It flags the package whose id matches the intent's package and hands the
     * adapter a new list instance. A null or empty list clears the adapter.
     */
    fun setObserverForPackage(reportId: String) {
        getPackageList(baseRepository, reportId).observe(mBinding.lifecycleOwner!!) { resource ->
            resource?.let {
                when (it.status) {

                    Status.SUCCESS -> {
                        val packageList = it.data?.data?.packages
                        reportID = it.data?.data?.report_id.toString()
                        if (!packageList.isNullOrEmpty()) {
                            // Mark the package matching selectedPackage as selected
                            packageList.forEach { pkg ->
                                pkg.isSelected = pkg._id == selectedPackage?._id
                            }

                            // selectedPackageId is not set here, so an order placed without a
                            // click falls back to the intent's package id.
                            palmPackageAdapter?.submitList(packageList.toMutableList())
                        } else {
                            palmPackageAdapter?.submitList(emptyList())
                        }
                    }

                    Status.LOADING -> {

                    }

                    Status.ERROR -> {
                        try {
                            // A null message throws here and lands in the catch block, which
                            // treats it as empty text.
                            val strError = it.message!!
                            if (isJSONValid(strError)) {
                                val jsonErrorObject = JSONObject(it.message)
                                // getInt and getString throw when the key is missing, unlike the
                                // optInt used in placeOrderAPI, so a JSON body without a code goes
                                // to the catch block.
                                if (jsonErrorObject.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                    AppLogger.e("ERROR==> ${jsonErrorObject.getString("message")}")
                                } else {
                                    AppLogger.e("ERROR==> ${it.data?.message}")
                                }
                            } else {
                                if (checkInternetError(it.message)) {
                                    noInternetPopUp()
                                } else {
                                    toast(mActivity, checkInvalidTokenError(it.message))
                                }

                            }

                        } catch (e: Exception) {
                            // Same internet and toast handling as above, used whenever the steps
                            // above throw.
                            if (checkInternetError(it.message ?: "")) {
                                noInternetPopUp()

                            } else {
                                toast(mActivity, checkInvalidTokenError(it.message ?: ""))
                            }
                        }

                    }
                }
            }
        }
    }

}
