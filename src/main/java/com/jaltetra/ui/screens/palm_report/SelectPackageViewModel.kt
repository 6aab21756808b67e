/*
 * Drives the screen where the user picks a report package and orders it. It reads the report
 * details from the launching Intent and builds a RecyclerView of packages plus a TabLayout with
 * one tab per package. The two stay in sync through selectedTabPosition: scrolling the list
 * selects a tab, and selecting a tab scrolls the list and refreshes the price labels. Ordering
 * either hands the selected package to ReportDetailActivity or sends the order directly, then
 * closes with result 181 on success. setVariable must run before setIntent, because setIntent
 * reads mBinding, mActivity and the binding's lifecycle owner.
 */
package com.jaltetra.ui.screens.palm_report

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.jaltetra.R
import com.jaltetra.apiclient.getPackageList
import com.jaltetra.apiclient.placeReportOrder
import com.jaltetra.databinding.ActivityPalmReportPackageBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.model.PackageItem
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.screens.add_cash.AddCashActivity
import com.jaltetra.ui.screens.numerology.ReportDetailActivity
import com.jaltetra.ui.screens.webPage.WebPagesActivity
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.commonSingleDialog
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.log
import com.jaltetra.utils.toast
import java.io.File
import kotlin.Pair
import org.json.JSONObject

/**
 * The same repository is handed to the base class and passed to the package-list and order API
 * calls.
 */
class SelectPackageViewModel(
    private val baseRepository: BaseRepository
) : BaseViewModel(baseRepository) {

    /**
     * One (title, price) pair per package, in list order, so a tab's index equals its package's
     * index; setupTabs reads it.
     */
    private var plans: List<Pair<String, String>>? = null
    /**
     * Set in setVariable; reading it or mActivity earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityPalmReportPackageBinding
    lateinit var mActivity: Activity
    private var packageAdapter: PackageAdapter? = null
    private var croppedPalmBitmap: Bitmap? = null
    private var croppedPalmFile: File? = null

    private var plamImage: String = ""
    private var reportID: String = ""
    private var reportType: String = ""
    private var name: String? = null
    private var dob: String? = null
    private var email: String? = null
    private var phone: String? = null
    private var otherDetail: String? = null
    /**
     * Null until the first successful load; every price lookup indexes it with
     * selectedTabPosition.
     */
    private var packages: List<PackageItem>? = null
    private var packageItem: PackageItem? = null
    /**
     * Id of the package to preselect; becomes empty when the Intent has no "packageId".
     */
    private var packagesId: String? = null
    /**
     * Makes setupTabs build the tabs only once, so later successful emissions do not rebuild or
     * reselect them.
     */
    private var isTabsInitialized = false
    var selectedPosition: Int = 0
    var tabTitle: String? = null
    /**
     * True when the caller already collected the report details; it decides which path
     * placeOrderAPI takes.
     */
    private var fromscreen: Boolean = false

    /**
     * Current package index, shared by the scroll listener, the tab listener, setOrderValue and
     * placeOrderAPI, which read it with !!.
     */
    val selectedTabPosition = MutableLiveData<Int>()
    private var isTabClicked: Boolean = false
    /**
     * getActivityNavigator() must return an activity here, or the !! throws.
     */
    fun setVariable(binding: ActivityPalmReportPackageBinding) {
        mBinding = binding
        mActivity = getActivityNavigator()!!
    }

    fun setIntent(intent: Intent) {
        croppedPalmFile = intent.getStringExtra("croppedPalmPath")?.let { File(it) }

        log("plam photo package", "${croppedPalmFile?.absolutePath}")
        val croppedPalmBitmap = BitmapFactory.decodeFile(intent.getStringExtra("croppedPalmPath"))
        // A missing extra becomes the text "null" through toString, not a Kotlin null.
        reportID = intent.getStringExtra("reportId").toString()
        reportType = intent.getStringExtra("type").toString()
        name = intent.getStringExtra("name")
        fromscreen = intent.getBooleanExtra("fromscreen", false)
        email = intent.getStringExtra("email")
        phone = intent.getStringExtra("phone")
        tabTitle = intent.getStringExtra("tabTitle")
        otherDetail = intent.getStringExtra("otherDetail")
        dob = intent.getStringExtra("dob")
        packagesId = intent.getStringExtra("packageId") ?: ""

        // Relies on mBinding and mActivity, so setVariable must already have run.
        setTollbar(mBinding)
        // Starts at 0, so the !! reads have a value before any tab or scroll event fires.
        selectedTabPosition.value = 0

        /*---------------------------
        |        Adapter SetUp      |
        ---------------------------*/
        packageAdapter = PackageAdapter(this) { packageItemClick ->
            packageItem = packageItemClick
            // If packagesPrice() is 499 and packagesOldPrice() is 999, the label reads "₹499
            // ₹999".
            mBinding.txtSelectedPrice.text = "₹${packageItemClick.packagesPrice()}" + "  " + "₹${packageItemClick.packagesOldPrice()}"
            mBinding.btnOrderNow.text = "Order Now – From ₹${packageItemClick.packagesPrice()}"
        }
        mBinding.rvPackages.adapter = packageAdapter
        mBinding.rvPackages.itemAnimator = null

        // Starts the load after the adapter is attached, so the success callback can submit the
        // list into it.
        setObserverForPackage(reportID)

        /*---------------------------
        |       Report Package      |
        ---------------------------*/
        mBinding.rvPackages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Finds the first visible row that is at least 45% shown and selects its tab. Example:
            // a row 400 px high at y = -250 gives (400 - 250) / 400 = 0.375 and is skipped. The
            // next row at y = 150 is clamped to offset 0, gives 1.0 and is chosen. Only clipping
            // at the top is counted.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast requires a LinearLayoutManager; any other manager throws
                // ClassCastException.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val start = layoutManager.findFirstVisibleItemPosition()
                val end = layoutManager.findLastVisibleItemPosition()
                for (i in start..end) {
                    val view = layoutManager.findViewByPosition(i) ?: continue
                    val viewHeight = view.height
                    val topOffset = view.y.coerceAtMost(0f)
                    val visiblePercent = (viewHeight + topOffset) / view.height
                    if (visiblePercent >= 0.45f) {
                        // Stops when the chosen row is already selected, so repeated scroll events
                        // do not reselect the same tab.
                        if (selectedTabPosition.value == i) return
                        selectedTabPosition.value = i
                        // Selecting the tab fires onTabSelected, which scrolls to the same
                        // position and refreshes the prices.
                        mBinding.tabLayout.getTabAt(i)?.select()
                        break
                    }
                }
            }
        })

        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The tab position is used directly as the package index, which holds because tabs are
            // added in package order.
            override fun onTabSelected(tab: TabLayout.Tab) {
                isTabClicked = true
                val position = tab.position
                selectedPosition = position
                selectedTabPosition.value = position
                mBinding.rvPackages.scrollToPosition(position)
                // Runs after selectedTabPosition is updated, because it reads the package at that
                // index.
                setOrderValue()
                tab.customView?.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.tab_selected)
            }

            // Restores the plain background, so only the selected tab shows the highlighted
            // drawable.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.tab_unselected)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

    }


    /**
     * Expects selectedTabPosition to be a valid index into packages; the load callback only calls
     * it when the list is non-empty.
     */
    fun setOrderValue(){
        mBinding.btnOrderNow.text = "Order Now - From ${packages?.get(selectedTabPosition.value!!)?.packagesPrice()}"
        mBinding.txtSelectedPrice.text = packages?.get(selectedTabPosition.value!!)?.packagesPrice().toString()
        mBinding.txtSelectedPriceOld.text = packages?.get(selectedTabPosition.value!!)?.packagesOldPrice().toString()
    }

    /**
     * Inflates a custom view for each plan, showing its title and price, then selects tabIndex
     * once the tabs are laid out.
     */
    private fun setupTabs(tabIndex: Int) {
        if (isTabsInitialized) return
        isTabsInitialized = true


        // Clears any existing tabs before adding one per plan.
        mBinding.tabLayout.removeAllTabs()

        plans?.let { list ->
            list.forEach { item ->
                val tab = mBinding.tabLayout.newTab()

                // Custom Tab View
                val view = LayoutInflater.from(mActivity).inflate(R.layout.tab_item, null)
                view.findViewById<TextView>(R.id.txtTitle).text = item.first
                view.findViewById<TextView>(R.id.txtPrice).text = item.second

                view.background = ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.tab_unselected
                )

                tab.customView = view
                mBinding.tabLayout.addTab(tab)
            }
        }
        // Posted, so the selection happens after the new tabs are attached. getTabAt returns null
        // for -1 or an index past the end, and then nothing is selected.
        mBinding.tabLayout.post {
            mBinding.tabLayout.getTabAt(tabIndex)?.select()
        }

    }

    /**
     * Shows the back title and the info icon; tapping the icon opens the terms page in
     * WebPagesActivity.
     */
    fun setTollbar(binding: ActivityPalmReportPackageBinding) {
        binding.toolbarLayout.txtBack.text = "Select pacakge"
        binding.toolbarLayout.txtBack.visibility = View.VISIBLE
        binding.toolbarLayout.ivInfo.visibility = View.VISIBLE

        mBinding.toolbarLayout.ivInfo.setOnClickListener {
            val intent = Intent(mActivity, WebPagesActivity::class.java)
            intent.putExtra("PAGE_SLUG", "Terms and Conditions")
            intent.putExtra("URL", "https://app.example/terms-conditions?mobile=true")
            mActivity.startActivity(intent)
        }
    }

    /**
     * Either forwards to ReportDetailActivity for the details, or sends the order with the details
     * already taken from the Intent.
     */
    fun placeOrderAPI() {
        // Opened without the report form's details: the details are taken on the order screen, whose 181 result closes this one.
        if (!fromscreen) {
            // Request code 180; the selected package and the palm file path travel as extras.
            mActivity.startActivityForResult(Intent(mActivity, ReportDetailActivity::class.java).putExtra("reportId", reportID).putExtra("type", reportType)
                .putExtra("packageDetail", packages?.get(selectedTabPosition.value!!)).putExtra("croppedPalmPath", croppedPalmFile?.absolutePath), 180)
            return
        }
        log("plam photo package placeOrderAPI", "$croppedPalmFile")

        // Builds the order from the stored user id, the form fields, the id of the selected
        // package and the report type in lower case (for example "PALM" becomes "palm").
        val data = placeReportOrder(
            baseRepository,
            pref.getUserdata()?._id.toString(),
            name,
            email,
            phone,
            dob,
            reportID,
            packages?.get(selectedTabPosition.value!!)?._id,
            otherDetail.orEmpty(),
            reportType.lowercase(),
            croppedPalmFile
        )
        // Without a lifecycle owner on the binding it returns without observing, so no result is
        // handled.
        data.observe(mBinding.lifecycleOwner ?: return) {
            when (it.status) {
                Status.SUCCESS -> {
                    val response = it.data
                    if (response != null) {

                        // Both the button and a dismiss set result 181 and finish, so the caller
                        // gets the same result either way.
                        commonSingleDialog(
                            activity = mActivity,
                            imageResource = R.drawable.ic_success_icon,
                            message = "Order ID:${response.data?.order_id}\n\nYour order was successful. The report will be\ndelivered to your email ID within 3-5 days.",
                            title = "Order Successful",
                            backgroundColorResourceText = R.color.white,
                            buttonText = "    OK    ",
                            isCancelable = false,
                            onClicked = {
                                mActivity.setResult(181)
                                mActivity.finish()
                            },
                            onDismiss = {
                                mActivity.setResult(181)
                                mActivity.finish()
                            }

                        )
                    }

                }

                Status.LOADING -> {

                }

                Status.ERROR -> {
                    try {
                        val message = it.message ?: "Unknown error"
                        // Insufficient balance is detected by a substring of the error text, not
                        // by an error code.
                        if (message.contains("Insufficient balance")) {
                            commonSingleDialog(
                                activity = mActivity,
                                message = "Please top up your wallet to\norder the report",
                                title = "Low Balance Alert",
                                backgroundColorResource = R.color.orange_200,
                                backgroundColorResourceText = R.color.white,
                                buttonText = "         Recharge Now         ",
                                buttonColorResource = R.color.green,
                                isCancelable = false,
                                onDismiss = {

                                },
                                onClicked = {
                                    hideSoftKeyBoard(mActivity)
                                    val intent = Intent(mActivity, AddCashActivity::class.java)
                                    intent.putExtra(
                                        "AMOUNT_TO_ADD",
                                        packages?.get(selectedTabPosition.value!!)?.offered_price
                                            ?: 100
                                    )
                                    mActivity.startActivity(intent)
                                }
                            )
                            // Skips the generic error handling below once the low-balance dialog
                            // is shown.
                            return@observe
                        }

                        // Errors that arrive as JSON are only logged; optInt gives 0 when "code"
                        // is absent, so they fall to the else branch.
                        if (isJSONValid(message)) {
                            val jObjError = JSONObject(message)
                            if (jObjError.optInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                AppLogger.e("ERROR ==> ${jObjError.optString("message")}")
                            } else {
                                AppLogger.e("ERROR ==> ${it.data?.message ?: "Server error"}")
                            }
                        } else {
                            // Check for internet error
                            if (checkInternetError(message)) {
                                noInternetPopUp()
                            } else {
                                toast(mActivity, checkInvalidTokenError(message))
                            }
                        }
                    } catch (e: Exception) {
                        // In case of exception, handle internet error or generic exception
                        val errorMessage = it.message ?: ""
                        // Any exception above falls back to the same checks, using an empty string
                        // when there is no message.
                        if (checkInternetError(errorMessage)) {
                            noInternetPopUp()
                        } else {
                            toast(mActivity, checkInvalidTokenError(errorMessage))
                        }
                    }
                }


            }
        }

    }


    /**
     * A null reportId is sent as the text "null", and the !! throws if the binding has no
     * lifecycle owner.
     */
    fun setObserverForPackage(reportId: String?) {
        val data = getPackageList(baseRepository, reportId.toString())
        data.observe(mBinding.lifecycleOwner!!) {
            if (it == null) return@observe
            when (it.status) {
                Status.SUCCESS -> {
                    val res = it.data
                    // A response without data is treated as an empty list, so later code never
                    // sees null packages.
                    packages = res?.data?.packages ?: emptyList()
                    packageAdapter?.submitList(packages)
                    // Maps each package to its title (empty when missing) and price, for the tab
                    // labels.
                    plans = packages?.map { item ->
                        Pair(
                            item.package_title.orEmpty(),
                            item.packagesPrice()
                        )
                    }

                    // -1 when no package matches the requested id
                    selectedPosition = packages?.indexOfFirst { it._id == packagesId } ?: 0
                    // After the first success, isTabsInitialized makes this call return at once.
                    setupTabs(selectedPosition)
                    // Skips the price labels when there are no packages, which would leave no
                    // valid index.
                    if (!packages.isNullOrEmpty()) setOrderValue()
                }

                Status.LOADING -> {

                }

                Status.ERROR -> {
                    try {
                        // Unlike placeOrderAPI, this uses getInt, getString and !!, which throw on
                        // a missing key or message; the catch below handles that.
                        if (isJSONValid(it.message!!)) {
                            val jObjError = JSONObject(it.message!!)
                            if (jObjError.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                AppLogger.e("ERROR==> ${jObjError.getString("message")}")
                            } else {
                                AppLogger.e("ERROR==> ${it.data?.message}")
                            }
                        } else {
                            if (checkInternetError(it.message)) {
                                noInternetPopUp()
                            } else {
                                toast(
                                    mActivity,
                                    checkInvalidTokenError(it.message)
                                )
                            }
                        }
                    } catch (e: Exception) {

                        // Handles any exception the same way, with an empty string in place of a
                        // missing message.
                        if (checkInternetError(it.message ?: "")) {
                            noInternetPopUp()
                        } else {
                            toast(
                                mActivity,
                                checkInvalidTokenError(it.message ?: "")
                            )
                        }
                    }
                }

            }
        }
    }


}
