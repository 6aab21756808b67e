/*
 * Runs the dashboard's report screen. setVariable must be called first: it stores the binding and
 * activity that every other method uses, then loads the report list. Each report becomes a custom
 * tab, ordered by its sequence, and the same response fills a banner carousel that auto-scrolls.
 * Selecting a tab clears and re-shows the palmistry or numerology form and loads that report's
 * packages. Completing an order validates the form, then starts PalmReportPackageActivity with the
 * state gathered here: reportId, reportType, selectedPackage, palmFile and dob.
 */
package com.jaltetra.ui.screens.dashboard.fragment_report

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.jaltetra.R
import com.jaltetra.apiclient.getPackageList
import com.jaltetra.apiclient.getReportList
import com.jaltetra.databinding.FragmentReportBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.model.BannerData
import com.jaltetra.model.ReportItem
import com.jaltetra.ui.adapter.BannersListAdapter
import com.jaltetra.ui.adapter.PalmPackageAdapter
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.screens.dashboard.DashboardViewModel
import com.jaltetra.ui.screens.palm_report.PalmReportPackageActivity
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.log
import com.jaltetra.utils.openWebUrl
import com.jaltetra.utils.toast
import java.io.File
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject

/**
 * Holds the state that the tab listener, the network observers and the order flow share; the
 * repository goes to the base class and to every API call here.
 */
class FragmentReportViewModel(private val baseRepository: BaseRepository) : BaseViewModel(baseRepository) {
    /**
     * Used to refresh the wallet badge and to read and clear a pending report tab name; when null,
     * both steps are skipped.
     */
    var parentModel: DashboardViewModel? = null
    /**
     * Assigned in setVariable; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mActivity: Activity
    lateinit var mBinding: FragmentReportBinding
    /**
     * One adapter instance is attached to both the palmistry and numerology package lists.
     */
    private var palmPackageAdapter: PalmPackageAdapter? = null
    /**
     * Set only by the adapter callback, cleared by onClearField, and sent as packageId, with ""
     * when null.
     */
    var selectedPackage: String? = null
    /**
     * Written on tab selection, after each report-list load, and again from the package response's
     * report_id.
     */
    var reportId: String = ""
    var reportType: String = ""
    /**
     * Index into both the tab layout and sortedReportList; setVariable starts it at 0.
     */
    val selectedTabPosition = MutableLiveData<Int>()
    /**
     * Reports ordered by sequence, one per tab and in the same order, so a tab position is also an
     * index here.
     */
    var sortedReportList = listOf<ReportItem>()
    var palmImagePath: String? = null
    var palmFile: File? = null
    private var bannerAdapter: BannersListAdapter? = null
    private var bannerList: MutableList<BannerData> = mutableListOf()
    /**
     * Filled only when validation passes, so the value sent with an order comes from the last
     * valid form.
     */
    private var dob: String? = ""
    /**
     * Handler and runnable for the banner loop; a null handler means no loop is running.
     */
    private var bannerAutoScrollHandler: Handler? = null
    private var bannerAutoScrollRunnable: Runnable? = null


    /**
     * Wires the refresh gesture, the package adapters and the tab listener, then starts the first
     * report load.
     */
    fun setVariable(mBinding: FragmentReportBinding) {
        this.mBinding = mBinding
        // Throws if no activity navigator is available.
        this.mActivity = getActivityNavigator()!!
        selectedTabPosition.value = 0
        mBinding.apply {
            swipeToRefresh.setOnRefreshListener {
                // The spinner is cleared at once. A refresh resets the current tab's form and
                // reloads with isSwipe true, which keeps the tabs and updates only banners,
                // reportId and reportType.
                swipeToRefresh.isRefreshing = false
                log("selectedTabPosition", this@FragmentReportViewModel.selectedTabPosition.value.toString())
                onClearField(this@FragmentReportViewModel.selectedTabPosition.value ?: 0, "2")
                setObserver(true)
                // If parentModel is null, the arguments are not evaluated; if it exists but its
                // badge view chain is null, the !! throws.
                parentModel?.getWalletBalance(mBinding.lifecycleOwner, parentModel?.mBinding?.container?.toolbarLayout?.tvWalletBadge!!)
            }
            palmPackageAdapter = PalmPackageAdapter(this@FragmentReportViewModel) { value ->
                selectedPackage = value
            }
            mBinding.layoutPalmistry.recyclerPackage.adapter = palmPackageAdapter
            mBinding.layoutPlam.recyclerPackage.adapter = palmPackageAdapter

        }
        // The first load passes false so the tabs get built.
        setObserver(false)
        mBinding.tabLayoutReport.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val selectedPos = tab.position
                // Clears using the new position, so the form shown for the newly selected tab
                // starts empty.
                onClearField(selectedPos, "1")
                // Tabs are built one per list item, so a selected position is a valid index here.
                reportId = sortedReportList[selectedPos]._id.orEmpty()
                reportType = sortedReportList[selectedPos].title_name.orEmpty()
                selectedTabPosition.value = selectedPos
                // Loads the packages for the new report; the adapter then shows them.
                setObserverForPackage(reportId)
                updateTabUI(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabUI(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Stops with a toast on the first validation error; otherwise passes the form, the palm file
     * path and the package to the package screen.
     */
    private fun handleCompleteOrder(
        name: String?,
        email: String?,
        phone: String?,
        otherDetail: String?,
        day: String,
        month: String,
        year: String,
    ) {
        val error = validatePlaceOrderRequest(name, email, phone, day, month, year)
        if (error != null) {
            mActivity.toast(error)
            return
        }
        log("plam photo11", palmFile?.absolutePath.toString())
        val intent = Intent(mActivity, PalmReportPackageActivity::class.java)
        intent.putExtra("reportId", reportId)
        intent.putExtra("fromscreen", true)
        intent.putExtra("type", reportType)
        intent.putExtra("name", name)
        intent.putExtra("email", email)
        intent.putExtra("phone", phone)
        // Position 0 gives "Palm Report", 1 gives "Numerology Report", and any other position
        // gives "".
        intent.putExtra("tabTitle", getReportLabel(selectedTabPosition.value))
        intent.putExtra("croppedPalmPath", palmFile?.absolutePath ?: "")
        intent.putExtra("otherDetail", otherDetail)
        intent.putExtra("dob", dob)
        intent.putExtra("packageId", selectedPackage ?: "")

        // Request code 180 identifies this launch when the result comes back to the activity.
        mActivity.startActivityForResult(intent, 180)
    }

    fun getReportLabel(selectedTabPosition: Int?): String {
        return when (selectedTabPosition) {
            0 -> "Palm Report"
            1 -> "Numerology Report"
            else -> ""
        }
    }


    /**
     * Uses the same title-to-layout mapping as onClearField: "numerology" reads layoutPlam, any
     * other title reads layoutPalmistry. The date fields are not trimmed.
     */
    fun onCLickCompleteOrder() {
        val tab = when (getTabText(selectedTabPosition.value ?: 0)) {
            "numerology" -> mBinding.layoutPlam
            else -> mBinding.layoutPalmistry
        }
        handleCompleteOrder(
            tab.edtFullName.text.toString().trim(),
            tab.edtEmailAddress.text.toString().trim(),
            tab.edtPhone.text.toString().trim(),
            tab.edtOtherDetail.text.toString().trim(),
            tab.txtDay.text.toString(),
            tab.txtMonth.text.toString(),
            tab.txtYear.text.toString(),
        )
    }

    // Returns an error message, or null when valid (and stores the date of birth).
    fun validatePlaceOrderRequest(name: String?, email: String?, phone: String?, day: String, month: String, year: String): String? {

        // Checks run in order and the first failure is returned.
        if (name.isNullOrBlank()) {
            return "Please enter your name"
        }

        if (email.isNullOrBlank()) {
            return "Please enter valid email"
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return "Please enter valid email"
        }

        if (phone.isNullOrBlank()) {
            return "Please enter phone number"
        }
        // Needs exactly ten digits starting with 6 to 9: "9876543210" passes and "5876543210"
        // fails.
        if (!phone.matches(Regex("^[6-9]\\d{9}$"))) {
            return "Please enter valid 10 digit mobile number"
        }
        // Rejects numbers made of one repeated digit, such as "9999999999".
        if (phone.all { it == phone[0] }) {
            return "Please enter valid phone number"
        }
        if (day.isBlank() || month.isBlank() || year.isBlank()) return "Please select complete date of birth"
        val d = day.toIntOrNull() ?: return "Invalid day"
        val m = month.toIntOrNull() ?: return "Invalid month"
        val y = year.toIntOrNull() ?: return "Invalid year"

        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // The year must lie between the current year minus 150 and the current year, both
        // included.
        val minYear = currentYear - 150
        if (y !in minYear..currentYear) {
            return "Year must be within last 150 years"
        }

        if (m !in 1..12) return "Invalid month, please select between 1 to 12"

        // Takes the last day of the chosen month from Calendar; month 2 of a leap year gives 29.
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, y)
        cal.set(Calendar.MONTH, m - 1)
        val maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH)

        if (d !in 1..maxDay) return "Invalid day for selected month"

        // The chosen day is compared at midnight with the current moment, so today's date passes.
        if (isFutureDate(d, m, y)) return "Future date not allowed"
        // Catches input like "02024", which parses to a year inside the range but is five
        // characters long.
        if (year.length != 4) return "Year must be valid"

        // Built from the text as entered, so single-digit days and months keep no leading zero.
        dob = "$year-$month-$day"
        return null
    }

    /**
     * Builds the chosen date with hour and minute at zero and tests whether it is after now; any
     * exception counts as not in the future.
     */
    private fun isFutureDate(d: Int, m: Int, y: Int): Boolean {
        return try {
            val selectedCal = Calendar.getInstance().apply {
                set(y, m - 1, d, 0, 0)
            }

            val today = Calendar.getInstance()

            selectedCal.after(today)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Works on the custom view inflated in setObserver; a tab without a custom view is left
     * unchanged.
     */
    private fun updateTabUI(tab: TabLayout.Tab?, isSelected: Boolean) {
        tab?.customView?.let { view ->
            val root = view.findViewById<LinearLayout>(R.id.llTabRoot)
            val txt = view.findViewById<TextView>(R.id.txtTabTitle)

            if (isSelected) {
                root.setBackgroundResource(R.drawable.bg_tab_selector)
                txt.setTextColor(mActivity.getColor(R.color.black))
            } else {
                root.setBackgroundResource(R.drawable.bg_tab_selector)
                txt.setTextColor(mActivity.getColor(R.color.black))
            }
        }
    }

    /**
     * Each call adds a new observer to the LiveData that getReportList returns, bound to the
     * binding's lifecycle owner.
     */
    fun setObserver(isSwipe:Boolean) {
        getReportList(baseRepository).observe(mBinding.lifecycleOwner!!) { result ->
            if (result != null) {
                when (result.status) {
                    Status.SUCCESS -> {
                        // A success without data ends handling and leaves tabs and ids unchanged.
                        val dataResponse = result.data?.getData() ?: return@observe
                        // Banners are rebuilt on every success, including a refresh.
                        setupBanner(dataResponse.banner_data ?: emptyList())
                        if (!isSwipe){
                            // Items without a sequence sort first because they count as
                            // Int.MIN_VALUE. The list is assigned before any tab is added, because
                            // adding the first tab selects it and the listener then indexes this
                            // list.
                            sortedReportList = dataResponse.report.sortedBy { it.sequence ?: Int.MIN_VALUE }
                            // Removes old tabs so a rebuild does not duplicate them.
                            mBinding.tabLayoutReport.removeAllTabs()

                            sortedReportList.forEachIndexed { index, item ->

                                val tab = mBinding.tabLayoutReport.newTab()
                                val v = LayoutInflater.from(mActivity)
                                    .inflate(R.layout.item_tab_icon_text, null)

                                val img = v.findViewById<ImageView>(R.id.imgTabIcon)
                                val txt = v.findViewById<TextView>(R.id.txtTabTitle)

                                txt.text = item.title_name
                                Glide.with(mActivity).load(item.image).into(img)
                                tab.customView = v

                                mBinding.tabLayoutReport.addTab(tab)

                                log("updateTabUI1", "${ mBinding.tabLayoutReport.getTabAt(index)?.text ?: ""} ${parentModel?.getReportTab()?.lowercase(Locale.getDefault())?.trim() ?: "" == item.title_name?.lowercase(Locale.getDefault())?.trim() ?: ""} ${ selectedTabPosition.value}")
                                // Compares the parent's pending tab name with this title,
                                // lowercased and trimmed. On a match, the tab is selected, which
                                // runs the listener and loads packages, and the pending name is
                                // cleared so later rebuilds don't select it again.
                                if (parentModel?.getReportTab()?.lowercase(Locale.ROOT)?.trim() ?: "" == item.title_name?.lowercase(Locale.ROOT)?.trim() ?: "") {
                                    val tab = mBinding.tabLayoutReport.getTabAt(index)
                                    tab?.select()
                                    selectedTabPosition.value = index
                                    updateTabUI(tab, isSwipe)
                                    parentModel?.setReportTab("")
                                } else {
                                    // The !! relies on setVariable having set the position to 0.
                                    updateTabUI(mBinding.tabLayoutReport.getTabAt(selectedTabPosition.value!!), isSwipe)
                                }


                                log("updateTabUI2", "${ mBinding.tabLayoutReport.getTabAt(index)?.text ?: ""} ${parentModel?.getReportTab()?.lowercase(Locale.getDefault())?.trim() ?: "" == item.title_name?.lowercase(Locale.getDefault())?.trim() ?: ""} ${ selectedTabPosition.value}")

                            }
                        }
                        // On a swipe the tabs and sortedReportList are kept, so this rereads the
                        // current tab's entry. An empty list or an index outside it gives empty
                        // values.
                        reportId = sortedReportList.getOrNull(selectedTabPosition.value ?: 0)?._id.orEmpty()
                        reportType = sortedReportList.getOrNull(selectedTabPosition.value ?: 0)?.title_name.orEmpty()
                    }

                    // A JSON message is logged, using the server text when its code equals
                    // BAD_REQUEST. Other messages show the no-internet popup or a toast. Any
                    // exception, including a null message at the !!, falls back to the same check
                    // with an empty message.
                    Status.ERROR -> {
                        try {
                            if (isJSONValid(result.message!!)) {
                                val jsonObject = JSONObject(result.message)
                                if (jsonObject.getInt("code") == ServerError.BAD_REQUEST.errorCode)
                                    AppLogger.e("ERROR==> " + jsonObject.getString("message"))
                                else
                                    AppLogger.e("ERROR==> " + result.data?.getMessage())
                            } else {
                                if (checkInternetError(result.message))
                                    noInternetPopUp()
                                else
                                    mActivity.toast(checkInvalidTokenError(result.message))
                            }
                        } catch (e: Exception) {
                            if (checkInternetError(result.message.orEmpty()))
                                noInternetPopUp()
                            else
                                mActivity.toast(checkInvalidTokenError(result.message ?: ""))
                        }
                    }

                    // Loading needs no action here.
                    Status.LOADING -> {

                    }
                }
            }
        }
    }


    /**
     * Reconfigures the banner list and gives it a new adapter on every call; the click handler
     * opens the banner's URL when it has one.
     */
    private fun setupBanner(data: List<BannerData>) {
        mBinding.bannerCard.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            // A SnapHelper throws if the list already has a fling listener, so it is attached only
            // on the first setup.
            if (onFlingListener == null) PagerSnapHelper().attachToRecyclerView(this)
            this@FragmentReportViewModel.bannerAdapter = BannersListAdapter(this@FragmentReportViewModel) { bannerData ->
                if (!bannerData.getUrl().isNullOrEmpty() && bannerData.getUrl().orEmpty().isNotEmpty()) {
                    bannerData.getUrl().openWebUrl(mActivity, "Banner")
                }
            }
            adapter = bannerAdapter
        }
        if (data.isNotEmpty()) {
            // Banners without a sequence come first.
            val sortedList = data.sortedBy { it.getSequence() ?: Int.MIN_VALUE }
            bannerAdapter?.submitList(sortedList)
            mBinding.bannerCard.visibility = View.VISIBLE
            // Shows the carousel and starts the loop only when there is something to scroll; an
            // empty list hides it and stops the loop.
            startBannerAutoScroll()
        } else {
            mBinding.bannerCard.visibility = View.GONE
            stopBannerAutoScroll()
        }
    }

    private fun startBannerAutoScroll() {
        // Stops any previous loop so only one runnable is ever posted.
        stopBannerAutoScroll()

        bannerAutoScrollHandler = Handler(Looper.getMainLooper())
        bannerAutoScrollRunnable = Runnable {
            val recyclerView = mBinding.bannerCard

            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return@Runnable
            val currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

            // Wraps to the start: with 3 banners, position 2 goes to 0. During a scroll the
            // position can be -1, which also gives 0. Without an adapter the divisor is 1.
            val nextPosition = (currentPosition + 1) % (bannerAdapter?.itemCount ?: 1)
            recyclerView.smoothScrollToPosition(nextPosition)
            // Reposts itself, so the banners move every 5000 ms until stopBannerAutoScroll runs.
            bannerAutoScrollHandler?.postDelayed(bannerAutoScrollRunnable!!, 5000)
        }
        bannerAutoScrollHandler?.postDelayed(bannerAutoScrollRunnable!!, 5000)
    }

    /**
     * Removes every pending post and drops the handler, so a runnable that is already running
     * finds no handler and does not repost.
     */
    fun stopBannerAutoScroll() {
        bannerAutoScrollHandler?.removeCallbacksAndMessages(null)
        bannerAutoScrollHandler = null
    }

    /**
     * Loads the packages for a report, adding a new observer on each call, and replaces the
     * adapter's contents.
     */
    fun setObserverForPackage(reportID: String?) {
        getPackageList(baseRepository, reportID.toString()).observe(mBinding.lifecycleOwner!!) { result ->
            if (result != null) {
                when (result.status) {
                    Status.SUCCESS -> {
                        val packageList = result.data?.getData()?.packages
                        // The id from the package response replaces the one set from the tab.
                        reportId = result.data?.getData()?.report_id.toString()
                        if (!packageList.isNullOrEmpty()) {
                            // Marks the first package as the default highlight before the list is
                            // shown.
                            packageList[0].isSelected = true
                            palmPackageAdapter?.submitList(packageList.toMutableList())
                        } else {
                            // An empty or missing package list clears the list shown.
                            palmPackageAdapter?.submitList(emptyList())
                        }
                    }

                    // Uses the same error handling as the report list.
                    Status.ERROR -> {
                        try {
                            if (isJSONValid(result.message!!)) {
                                val jsonObject = JSONObject(result.message)
                                if (jsonObject.getInt("code") == ServerError.BAD_REQUEST.errorCode)
                                    AppLogger.e("ERROR==> " + jsonObject.getString("message"))
                                else
                                    AppLogger.e("ERROR==> " + result.data?.getMessage())
                            } else {
                                if (checkInternetError(result.message))
                                    noInternetPopUp()
                                else
                                    mActivity.toast(checkInvalidTokenError(result.message))
                            }
                        } catch (e: Exception) {
                            if (checkInternetError(result.message.orEmpty()))
                                noInternetPopUp()
                            else
                                mActivity.toast(checkInvalidTokenError(result.message ?: ""))
                        }
                    }

                    Status.LOADING -> {

                    }
                }
            }
        }
    }

    /**
     * Returns the tab's title lowercased and trimmed, so "Numerology " becomes "numerology"; a
     * missing tab or custom view gives "".
     */
    private fun getTabText(position: Int): String {
        val tab = mBinding.tabLayoutReport.getTabAt(position)
        val txt = tab?.customView?.findViewById<TextView>(R.id.txtTabTitle)
        return txt?.text?.toString()?.lowercase(Locale.ROOT)?.trim().orEmpty()
    }

    /**
     * Resets the form of the layout chosen by the tab title and hides everything, then re-shows
     * only the parts for palmistry or numerology. Any other title leaves every part hidden.
     */
    fun onClearField(type: Int, frm: String) {
        val tabText = getTabText(type)
        log("onClearField", tabText)

        val tab = when (tabText) {
            "numerology" -> mBinding.layoutPlam
            else -> mBinding.layoutPalmistry
        }
        hideSoftKeyBoard(mActivity)
        tab.edtFullName.text?.clear()
        tab.edtEmailAddress.text?.clear()
        tab.edtPhone.text?.clear()
        tab.edtOtherDetail.text?.clear()
        tab.txtDay.text?.clear()
        tab.txtYear.text?.clear()
        tab.txtMonth.text?.clear()
        // The palm file and chosen package are dropped, so an order cannot reuse another tab's
        // choices.
        palmFile = null
        selectedPackage = null
        tab.imgPalm.setImageDrawable(mActivity.getDrawable(R.drawable.ic_palm_sample))

        tab.constField.isVisible = false
        tab.constUploadFile.isVisible = false
        tab.btnCompleteOrder.isVisible = false
        tab.txtFooter.isVisible = false
        tab.clButtonView.isVisible = false
        tab.txtDesc.isVisible = false
        tab.txtUploadTitle.isVisible = false
        tab.view.isVisible = false
        tab.clOtherDetail.isVisible = false
        tab.txtOtherDetail.isVisible = false

        // Both containers are hidden here, then the case below shows only one of them.
        mBinding.constNumerology.isVisible = false
        mBinding.constPlamistry.isVisible = false


        // Posted so the scroll runs after the visibility changes have been laid out.
        mBinding.palmistryScroll.post { mBinding.palmistryScroll.scrollTo(0, 0) }
        mBinding.layoutPlam.childScroll.post { mBinding.layoutPlam.childScroll.scrollTo(0, 0) }

        when (tabText) {
            "palmistry" -> {
                tab.view.isVisible = true
                tab.constUploadFile.isVisible = true
                mBinding.constPlamistry.isVisible = true
            }

            "numerology" -> {
                mBinding.constNumerology.isVisible = true
                tab.constField.isVisible = true
                tab.btnCompleteOrder.isVisible = true
                tab.txtFooter.isVisible = true
                tab.clButtonView.isVisible = true
                tab.txtDesc.isVisible = true
                tab.txtUploadTitle.isVisible = true
                tab.clOtherDetail.isVisible = true
                tab.txtOtherDetail.isVisible = true
            }
        }
    }

}
