/*
 * Drives a kundli details screen: it loads one kundli, either by id or by generating it from
 * matchmaking birth data in the launch intent, and spreads the response over data-bound views and
 * LiveData fields. setVariable must run before setIntent and every other method, because they all
 * use mBinding and mActivity, and each observe call needs mBinding.lifecycleOwner already set.
 * basicDetails, filled by the load, later supplies the varshaphal request and the dasha request
 * bodies, and planetList supplies retrograde flags when charts are drawn. The tab handlers only
 * switch visible sections and redraw from values already held, except the dasha drill-down and the
 * year picker, which fetch more data.
 */
package com.jaltetra.ui.screens.kundali_details

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.os.SystemClock
import android.view.View
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.jaltetra.R
import com.jaltetra.apiclient.GetGenerateNewKundli
import com.jaltetra.apiclient.getAntardashaData
import com.jaltetra.apiclient.getApiFrequency
import com.jaltetra.apiclient.getKundaliDetails
import com.jaltetra.apiclient.getVarshPhalDataAPI
import com.jaltetra.databinding.ActivityKundaliDetailsBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.model.BasicDetails
import com.jaltetra.model.ChartItem
import com.jaltetra.model.DivisionalChart
import com.jaltetra.model.GeneralReport
import com.jaltetra.model.KundliData
import com.jaltetra.model.Mhadasha
import com.jaltetra.model.Planet
import com.jaltetra.model.PlanetaryReportItem
import com.jaltetra.model.Planetx
import com.jaltetra.model.ReportItemUiModel
import com.jaltetra.model.VershfulItem
import com.jaltetra.ui.adapter.KundaliDivisionalAdapter
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.utils.AppConstants
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.RSAUtil
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.log
import com.jaltetra.utils.toast
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Holds the screen state for the kundli details activity and talks to the API helpers through the
 * repository it is given.
 */
class KundaliDetailsViewModel(var baseRepository: BaseRepository) :
    BaseViewModel(baseRepository) {

    /**
     * Set only by setVariable; reading it earlier throws because it is lateinit.
     */
    lateinit var mBinding: ActivityKundaliDetailsBinding
    lateinit var mActivity: Activity
    /**
     * True when the launch intent has fromChat set; it hides the bottom container in setIntent.
     */
    var screenFrom: Boolean = false
    /**
     * parseKundli reads the current value to mark planets as retrograde, so charts drawn before
     * this is posted get no retro flags.
     */
    var planetList = MutableLiveData<List<Planet>>()
    /**
     * The dasha rows shown right now, at whichever drill level dashaType names.
     */
    val dashaList = MutableLiveData<List<Mhadasha>>()
    /**
     * Top-level mahadasha list from the kundli response; dashaUpdate(0) copies it into dashaList.
     */
    val dashaListParent = MutableLiveData<List<Mhadasha>>()
    /**
     * Cache of the last antardasha list fetched for level 1, so a level-up from level 2 does not
     * need a new request; dashaUpdate(0) empties it.
     */
    val dashaListAndharDasha = MutableLiveData<List<Mhadasha>>()
    val basicDetails = MutableLiveData<BasicDetails>()

    val divisionChartList = MutableLiveData<List<DivisionalChart>?>()
    val lagnaChart = MutableLiveData<List<ChartItem>?>()
    val navamsaChart = MutableLiveData<List<ChartItem>?>()
    var imgLagna = ""
    var imgNamasa = ""
    /**
     * One varshaphal item, filled by the kundli load and then replaced by each year picked in the
     * year picker.
     */
    var vershfulList = MutableLiveData<VershfulItem>()

    /**
     * Filled by buildReportList; until then both tabs post an empty list.
     */
    private var generalUiList: List<ReportItemUiModel> = emptyList()
    private var planetaryUiList: List<ReportItemUiModel> = emptyList()

    val reportMapLiveData = MutableLiveData<List<ReportItemUiModel>?>()

    /**
     * Current dasha drill level: 0 mahadasha, 1 antardasha, 2 pratyantardasha.
     */
    var dashaType = 0;
    /**
     * Must be the first call. It takes the activity from activityNavigator with !!, so it throws
     * if no navigator is attached yet. It then opens the Basic tab and wires the tab, level-up and
     * date-range clicks.
     */
    fun setVariable(mBinding: ActivityKundaliDetailsBinding) {
        this.mBinding = mBinding
        mActivity = activityNavigator!!
        mBinding.toolbarLayout.txtBack.visibility = View.VISIBLE;
        clickOnView(mBinding.btnBasic)
        mBinding.btnDashaLevelUp.setOnClickListener {
            // Debounce on the shared reBouncing timestamp: a tap at 10,000 ms followed by one at
            // 10,500 ms is dropped because 500 < 900.
            if (SystemClock.elapsedRealtime() - reBouncing < 900) return@setOnClickListener
            reBouncing = SystemClock.elapsedRealtime()
            // Steps one level up. From level 2 it goes back to level 1 for the stored mahadasha
            // planet, where the cached antardasha list is reused when it is not empty. From level
            // 1 it returns to the mahadasha list, and at level 0 nothing happens.
            if (dashaType == 2) {
                dashaUpdate(1, dashaPosition)
            } else if (dashaType == 1) {
                dashaUpdate(0, "")
            }
        }
        mBinding.tvGeneral.setOnClickListener {
            selectTab(mBinding.tvGeneral, mBinding.tvPlanetary)
            showGeneralReport()
        }

        mBinding.tvPlanetary.setOnClickListener {
            selectTab(mBinding.tvPlanetary, mBinding.tvGeneral)
            showPlanetaryReport()
        }

        mBinding.tvDateRange.setOnClickListener {
            showYearPicker()
        }
    }

    /**
     * Opens a year-only picker limited to the span from the birth month up to 125 years later.
     * Confirming a year sets the range label and requests the varshaphal for that year.
     */
    private fun showYearPicker() {
        val calendar = Calendar.getInstance()
        // Parse from dob
        val (pickerMonth, pickerYear) = basicDetails.value?.dob?.let {
            parseVarshaphalDatee(it)
        } ?: Pair(calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR))

        // Show DatePickerDialog

        // dob year
        val dialog = DatePickerDialog(
            mActivity,
            R.style.AppDatePickerTheme,
            null,
            pickerYear,
            0,
            1
        )

        // The dialog must be shown before getButton, because AlertDialog buttons do not exist
        // until the dialog is created.
        dialog.show()
        var varshaphals =  vershfulList.value?.varshaphal_date?.let {
            parseVarshaphalDatee(it)
        }
        val datePicker = dialog.datePicker

        //DOB
        val minCal = Calendar.getInstance().apply {
            set(pickerYear, pickerMonth, 1) // lock same month
        }
        // For a dob of 15-08-1990 the lower bound is 1 Aug 1990 (month index 7), and the upper
        // bound below is 1 Aug 2115.
        datePicker.minDate = minCal.timeInMillis

        //DOB + 125 YEARS
        val maxCal = Calendar.getInstance().apply {
            set(pickerYear+125, pickerMonth, 1) // lock same month

        }
        datePicker.maxDate = maxCal.timeInMillis

        // Hide month and day
        datePicker.post {
            val monthId = Resources.getSystem().getIdentifier("month", "id", "android")
            datePicker.findViewById<View>(monthId)?.visibility = View.GONE

            val dayId = Resources.getSystem().getIdentifier("day", "id", "android")
            datePicker.findViewById<View>(dayId)?.visibility = View.GONE

        }

        val yearPickerId = Resources.getSystem().getIdentifier("year", "id", "android")
        // Turning off wrapping stops scrolling past the minimum year from jumping to the maximum
        // one.
        datePicker.findViewById<NumberPicker>(yearPickerId)?.wrapSelectorWheel = false

        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(mActivity,R.color.black_color))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(mActivity,R.color.grey))
         // Setting this listener replaces the button's default dismiss, which is why dismiss is
         // called by hand below.
         dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            var selectedYear = datePicker.year

            // Both ends of the range use the birth month: picking 2024 with month index 7 gives
            // "Aug 2024 - Aug 2025".
            var startMonth =  pickerMonth

            var calendarStart = Calendar.getInstance().apply {
                set(selectedYear, startMonth, 1)
            }

            var calendarEnd = Calendar.getInstance().apply {
                set(selectedYear + 1, startMonth, 1)
            }

            // Locale.ENGLISH keeps the month abbreviations in English whatever the device language
            // is.
            val monthFormat = SimpleDateFormat("MMM", Locale.ENGLISH)

            mBinding.tvDateRange.text =
                "${monthFormat.format(calendarStart.time)} ${selectedYear} - ${monthFormat.format(calendarEnd.time)} ${(selectedYear +1)}"

            dialog.dismiss()

            getVarshphalData(selectedYear.toString())
         }


    }

    /**
     * Returns without sending a request when the year text is empty.
     */
    private fun getVarshphalData(selectedYear: String) {
        if (selectedYear.isEmpty()) return
        setObservesVarshPhalData(selectedYear)

    }


    /**
     * Sends the stored birth details with the picked year as current_year. Any missing detail is
     * sent as an empty string, the language is fixed to en and match_making_kundli to false. On
     * success it replaces vershfulList. Within this class the varshaphal chart is drawn from that
     * value only when the Varshphal tab is chosen in clickOnView.
     */
    fun setObservesVarshPhalData(year: String) {

        val hashMap = HashMap<String, Any?>()
        hashMap.put("gender",basicDetails.value?.gender?:"")
        hashMap.put("kundli_id",basicDetails.value?.kundli_id?:"")
        hashMap.put("user_id",pref.userdata?.user_id?:"")
        hashMap.put("dob",basicDetails.value?.dob?:"")
        hashMap.put("timezone",basicDetails.value?.timezone?:"")
        hashMap.put("name",basicDetails.value?.name?:"")
        hashMap.put("match_making_kundli",false)
        hashMap.put("birth_place",basicDetails.value?.birth_place?:"")
        hashMap.put("language","en")
        hashMap.put("birth_time",basicDetails.value?.birth_time?:"")
        hashMap.put("lat",basicDetails.value?.latitude?:"")
        hashMap.put("long",basicDetails.value?.longitude?:"")
        hashMap.put("current_year",year)

        var data = getVarshPhalDataAPI(baseRepository, hashMap)
        // Each call builds a new LiveData and adds a new observer tied to the binding's lifecycle
        // owner, which must not be null.
        data.observe(mBinding.lifecycleOwner!!) {
            if (it == null) return@observe
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { it1 ->

                        vershfulList.postValue(it1.data!!.Vershful)


                    }


                }

                // Error handling order: a JSON message carrying a code is only logged, whether or
                // not it is BAD_REQUEST. A non-JSON internet error shows the no-internet popup,
                // and anything else is toasted through checkInvalidTokenError. A null message
                // (through !!) or a JSON body without code or message throws into the catch block,
                // which repeats the internet and toast check with an empty string standing in for
                // null.
                Status.ERROR -> {
                    try {
                        if (isJSONValid(it.message!!)) {
                            val jsonObject = JSONObject(it.message)
                            if (jsonObject.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                AppLogger.e(
                                    "ERROR==> " + jsonObject.getString("message")
                                )
                                return@observe
                            } else {
                                AppLogger.e("ERROR==> " + it.data?.message)
                                return@observe
                            }
                        } else if (checkInternetError(it.message.toString())) {
                            noInternetPopUp()
                            return@observe
                        }
                        mActivity.toast(checkInvalidTokenError(it.message.toString()))
                    } catch (_: Exception) {
                        if (checkInternetError(it.message ?: "")) {
                            noInternetPopUp()
                            return@observe
                        }
                        mActivity.toast(checkInvalidTokenError(it.message ?: ""))
                    }
                }

                Status.LOADING -> {
                }
            }
        }
    }

    /**
     * Tries a date-time pattern and then a date-only pattern, both strict, and returns the
     * zero-based month and the year. DateFormat.parse ignores trailing text, so "15-08-1990" fails
     * the first pattern and gives (7, 1990) from the second. Strict parsing rejects dates such as
     * 31-02-2024. It never throws: text that no pattern accepts yields the current month and year.
     */
    fun parseVarshaphalDatee(dateStr: String): Pair<Int, Int> {
        val formats = listOf("dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy")

        for (format in formats) {
            try {
                val sdf = SimpleDateFormat(format, Locale.ENGLISH)
                sdf.isLenient = false
                val date = sdf.parse(dateStr)

                date?.let {
                    val cal = Calendar.getInstance()
                    cal.time = it

                    return Pair(
                        cal.get(Calendar.MONTH),
                        cal.get(Calendar.YEAR)
                    )
                }
            } catch (_: Exception) {
                // try next format
            }
        }

        // fallback → current month/year
        val now = Calendar.getInstance()
        return Pair(now.get(Calendar.MONTH), now.get(Calendar.YEAR))
    }

    /**
     * Only the background tint tells the tabs apart; both texts stay black.
     */
    private fun selectTab(
        selected: MaterialTextView,
        unselected: MaterialTextView
    ) {
        selected.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(mActivity, R.color.grey_900)
        )
        selected.setTextColor(Color.BLACK)

        unselected.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(mActivity, R.color.grey_300)
        )
        unselected.setTextColor(Color.BLACK)
    }

    fun showGeneralReport() {
        // show general
        reportMapLiveData.postValue(generalUiList)
    }

    fun showPlanetaryReport() {
        // show planetary
        reportMapLiveData.postValue(planetaryUiList)
    }

    /**
     * Chooses one of three loads. With a kundliId it fetches that kundli, passing the sender's
     * user id only when it differs from the logged-in user_id. Otherwise it generates a
     * matchmaking kundli: from the m_ keys when type is "male", and from the f_ keys in every
     * other case, including a null type. A missing key or a missing map puts the text "null" into
     * that field through the string template.
     */
    fun setIntent(intent: Intent) {
        val kundaliId = intent.getStringExtra("kundliId")
        var from_Id = intent.getStringExtra("user_id")
        screenFrom = intent.getBooleanExtra("fromChat", false)
        val type = intent.getStringExtra("type")
        val kundaliMatching =
            intent.getSerializableExtra("KundaliMatching") as? HashMap<String, String>?
        mBinding.bottomContainer.visibility = if (screenFrom) View.GONE else View.VISIBLE
        log("kundaliId", "$kundaliId $from_Id")
        mBinding.toolbarLayout.shareDetail.visibility = View.GONE
        // The share button is hidden here, but its link is still built from the kundli id plus the
        // logged-in user's _id.
        mBinding.toolbarLayout.shareDetail.setOnClickListener {
            setObserverShareDetailDeepLInk(
                AppConstants.DEEP_LINK_KUNDLI_DETAILS,
                "$kundaliId&user_id=${pref.userdata?._id ?: ""}",
                "✨ Kundli Details Shared ✨\nI’m sharing my Kundli for insights on life, career, marriage, and future predictions 🔮\n\nView Kundli here 👇\nLink: "
            )
        }
        if (!kundaliId.isNullOrEmpty()) {
            setObserves(
                kundaliId.toString(),
                if (pref.userdata?.user_id == from_Id) "" else from_Id,
            )
        } else if (kundaliId.isNullOrEmpty() && type.equals("male")) {
            val hashMap = HashMap<String, Any?>()
            // Both generate branches read pref.userdata with !!, so they need a logged-in user.
            hashMap["user_id"] = pref.userdata!!._id
            hashMap["language"] = pref.userdata!!.language
            hashMap["name"] = "${kundaliMatching?.get("m_name")}"
            hashMap["gender"] = "male"
            hashMap["birth_place"] = "${kundaliMatching?.get("m_pob")}"
            hashMap["dob"] = "${kundaliMatching?.get("m_dob")}"
            hashMap["birth_time"] = "${kundaliMatching?.get("m_birth_time")}"
            hashMap["lat"] = "${kundaliMatching?.get("m_lat")}"
            hashMap["long"] = "${kundaliMatching?.get("m_long")}"
            hashMap["timezone"] = "${kundaliMatching?.get("m_timezone")}"
            hashMap["match_making_kundli"] = true
            setupGenerateObservers(hashMap)
        } else {
            val hashMap = HashMap<String, Any?>()
            hashMap["user_id"] = pref.userdata!!._id
            hashMap["language"] = pref.userdata!!.language
            hashMap["name"] = "${kundaliMatching?.get("f_name")}"
            hashMap["gender"] = "female"
            hashMap["birth_place"] = "${kundaliMatching?.get("f_pob")}"
            hashMap["dob"] = "${kundaliMatching?.get("f_dob")}"
            hashMap["birth_time"] = "${kundaliMatching?.get("f_birth_time")}"
            hashMap["lat"] = "${kundaliMatching?.get("f_lat")}"
            hashMap["long"] = "${kundaliMatching?.get("f_long")}"
            hashMap["timezone"] = "${kundaliMatching?.get("f_timezone")}"
            hashMap["match_making_kundli"] = true
            setupGenerateObservers(hashMap)
        }

    }

    /**
     * Resets every top tab and hides all five sections and the bottom chart bar, then shows only
     * the section for the clicked view's id. An unknown id leaves everything hidden. The Charts
     * tab also opens the Lagna chart, the Dasha tab always restarts at level 0, and the Report tab
     * always starts on General.
     */
    fun clickOnView(v: View) {
        mBinding.clBottomBtnLayout.visibility = View.GONE
        mBinding.btnBasic.isSelected = false
        mBinding.btnCharts.isSelected = false
        mBinding.btnDasha.isSelected = false
        mBinding.btnVarshphal.isSelected = false
        mBinding.btnReport.isSelected = false

        mBinding.scBasicLayout.visibility = View.GONE
        mBinding.scChartLayout.visibility = View.GONE
        mBinding.scDashaLayout.visibility = View.GONE
        mBinding.scReport.visibility = View.GONE
        mBinding.scVarshphal.visibility = View.GONE

        mBinding.btnBasic.setBackgroundColor(mActivity.getColor(R.color.transparent))
        mBinding.btnCharts.setBackgroundColor(mActivity.getColor(R.color.transparent))
        mBinding.btnDasha.setBackgroundColor(mActivity.getColor(R.color.transparent))
        mBinding.btnVarshphal.setBackgroundColor(mActivity.getColor(R.color.transparent))
        mBinding.btnReport.setBackgroundColor(mActivity.getColor(R.color.transparent))

        when (v.id) {
            R.id.btnBasic -> {
                mBinding.btnBasic.background =
                    mActivity.getDrawable(R.drawable.bg_button_corner_one_side)
                mBinding.scBasicLayout.visibility = View.VISIBLE
            }

            R.id.btnCharts -> {
                mBinding.clBottomBtnLayout.visibility = View.VISIBLE
                mBinding.btnCharts.background =
                    mActivity.getDrawable(R.drawable.bg_button_without_corner)
                mBinding.scChartLayout.visibility = View.VISIBLE
                clickBottomOnView(mBinding.btnLagna)
            }

            R.id.btnDasha -> {
                mBinding.btnDasha.background =
                    mActivity.getDrawable(R.drawable.bg_button_without_corner)
                mBinding.scDashaLayout.visibility = View.VISIBLE
                dashaUpdate(0, "")
            }

            R.id.btnVarshphal -> {
                mBinding.btnVarshphal.background =
                    mActivity.getDrawable(R.drawable.bg_button_without_corner)
                mBinding.scVarshphal.visibility = View.VISIBLE
                // The range label is shown only when a varshaphal date exists; otherwise the
                // earlier label text stays.
                vershfulList.value?.let {

                    it.varshaphal_date?.let {

                        var varshaphals = parseVarshaphalDatee(it)
                        val (varshaphalMonth, varshaphalYear) = Pair(varshaphals.first, varshaphals.second)
                        val monthFormat = SimpleDateFormat("MMM", Locale.ENGLISH)
                        val calendarStart = Calendar.getInstance().apply {
                            set(Calendar.YEAR, varshaphalYear)
                            set(Calendar.MONTH,varshaphalMonth)
                        }

                        val calendarEnd = Calendar.getInstance().apply {
                            set(Calendar.YEAR, varshaphalYear + 1)
                            set(Calendar.MONTH, varshaphalMonth)
                        }

                        val startStr = monthFormat.format(calendarStart.time)
                        val endStr = monthFormat.format(calendarEnd.time)

                       mBinding.tvDateRange.text = "$startStr $varshaphalYear - $endStr ${varshaphalYear + 1}"

                    }
                }

                // Drawn from whatever vershfulList holds now. With no data this is an empty chart
                // with ascendant 1.
                val data =
                    parseKundli(vershfulList.value?.chart?.toMutableList())
                log("view json", Gson().toJson(data).toString())
                mBinding.kundliChartVarshPhal.setKundliData(data)
            }

            R.id.btnReport -> {
                mBinding.btnReport.background =
                    mActivity.getDrawable(R.drawable.bg_button_left_corner)
                mBinding.scReport.visibility = View.VISIBLE
                selectTab(mBinding.tvGeneral, mBinding.tvPlanetary)
                showGeneralReport()
            }
        }
    }

    /**
     * Switches the chart sub-tab. Lagna and Navamsa both draw into the same kundliChart view from
     * the cached chart lists; an empty cache gives an empty chart with ascendant 1.
     */
    fun clickBottomOnView(v: View) {
        mBinding.btnLagna.isSelected = false
        mBinding.btnNavamsa.isSelected = false
        mBinding.btnDivisional.isSelected = false
        mBinding.viewLagna.visibility = View.GONE
        mBinding.viewNavamsa.visibility = View.GONE
        mBinding.viewDivisional.visibility = View.GONE
        mBinding.recDivisional.visibility = View.GONE

        when (v.id) {
            R.id.btnLagna -> {
                mBinding.viewLagna.visibility = View.VISIBLE
                mBinding.txtChartHeader.text = "Lagna Chart"
                val data = parseKundli(lagnaChart.value)
                log("view json", Gson().toJson(data).toString())
                mBinding.kundliChart.setKundliData(data)
            }

            R.id.btnNavamsa -> {
                mBinding.viewNavamsa.visibility = View.VISIBLE
                mBinding.txtChartHeader.text = "Navamsa Chart"
                val data = parseKundli(navamsaChart.value)
                log("view json", Gson().toJson(data).toString())
                mBinding.kundliChart.setKundliData(data)
            }

            R.id.btnDivisional -> {
                mBinding.viewDivisional.visibility = View.VISIBLE
                mBinding.recDivisional.visibility = View.VISIBLE
                mBinding.txtChartHeader.text = "Divisional Chart"
                // A new adapter is created on each Divisional click, holding this ViewModel, and
                // it is filled from a copy of the cached list when one exists.
                mBinding.recDivisional.adapter = KundaliDivisionalAdapter(this)
                divisionChartList.value?.let {
                    (mBinding.recDivisional.adapter as KundaliDivisionalAdapter).submitList(it.toList())
                }

            }
        }
    }

    /**
     * Draws one divisional chart into the shared kundliChart view, replacing whatever Lagna or
     * Navamsa chart was shown.
     */
    fun setDivisionalImage(chart: List<ChartItem>) {
        val data = parseKundli(chart.toMutableList())
        log("view json", Gson().toJson(data).toString())
        mBinding.kundliChart.setKundliData(data)
    }


    /**
     * Fetches a stored kundli. Empty strings are sent for a null id or user id.
     */
    fun setObserves(kundaliId: String?, userId: String?) {
        getKundaliDetails(baseRepository, kundaliId ?: "", userId ?: "").observe(
            mBinding.lifecycleOwner!!
        ) {
            if (it == null) return@observe
            when (it.status) {
                Status.SUCCESS -> {
                    // On success the report lists are built first, so the General tab is filled at
                    // once. Bindings are set directly, while the LiveData fields are posted and so
                    // update on a later main-thread pass. The !! reads throw when the inner data
                    // is null. dashaList is not set here; it is filled from dashaListParent only
                    // by dashaUpdate(0).
                    it.data?.let { it1 ->
                        buildReportList(
                            it1.data?.general_report,
                            it1.data?.planetary_report
                        )
                        mBinding.basicDetail = it1.data!!.basic_details
                        basicDetails.postValue(it1.data!!.basic_details)
                        mBinding.panchang = it1.data!!.panchang
                        mBinding.astroDetail = it1.data?.astro_details
                        vershfulList.postValue(it1.data!!.Vershful)
                        planetList.postValue(it1.data!!.planets?.toMutableList())
                        dashaListParent.postValue(it1.data!!.mhadasha)
                        divisionChartList.postValue(it1.data!!.divisional_charts?.toMutableList())
                        lagnaChart.postValue(it1.data!!.lagna_chart?.toMutableList())
                        navamsaChart.postValue(it1.data!!.navamsa_chart?.toMutableList())


                    }

                }

                Status.ERROR -> {
                    try {
                        if (isJSONValid(it.message!!)) {
                            val jsonObject = JSONObject(it.message)
                            if (jsonObject.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                AppLogger.e(
                                    "ERROR==> " + jsonObject.getString("message")
                                )
                                return@observe
                            } else {
                                AppLogger.e("ERROR==> " + it.data?.message)
                                return@observe
                            }
                        } else if (checkInternetError(it.message.toString())) {
                            noInternetPopUp()
                            return@observe
                        }
                        mActivity.toast(checkInvalidTokenError(it.message.toString()))
                    } catch (_: Exception) {
                        if (checkInternetError(it.message ?: "")) {
                            noInternetPopUp()
                            return@observe
                        }
                        mActivity.toast(checkInvalidTokenError(it.message ?: ""))
                    }
                }

                Status.LOADING -> {
                }
            }
        }

    }

    /**
     * The LinkedHashMap keeps the fixed section order Physical, Character, Education, Family,
     * Health. Empty sections are left out, and each section's paragraphs are joined with a blank
     * line between them.
     */
    fun GeneralReport.toReportMap(): LinkedHashMap<String, String> {

        val map = linkedMapOf<String, String>()

        if (physical.isNotEmpty())
            map["Physical"] = physical.joinToString("\n\n")

        if (character.isNotEmpty())
            map["Character"] = character.joinToString("\n\n")

        if (education.isNotEmpty())
            map["Education"] = education.joinToString("\n\n")

        if (family.isNotEmpty())
            map["Family"] = family.joinToString("\n\n")

        if (health.isNotEmpty())
            map["Health"] = health.joinToString("\n\n")

        return map
    }

    /**
     * Returns null for a null or blank planet name. Otherwise it takes the first of a non-blank
     * house_report, error, msg and "Not available". For "Sun" with house_report "" and error null
     * but msg "x", the result is ("Sun Consideration", "x").
     */
    fun PlanetaryReportItem.toReportPair(): Pair<String, String>? {
        if (planet.isNullOrBlank()) return null

        val consideration = house_report
            ?.takeIf { it.isNotBlank() }
            ?: error
            ?: msg
            ?: "Not available"

        return "$planet Consideration" to consideration
    }

    /**
     * Turns both reports into UI rows and drops any row whose content is blank or exactly "Not
     * available", so that placeholder never shows. A null report gives an empty list. Ids are the
     * title with a general_ or planet_ prefix, so two items for the same planet share an id.
     */
    fun buildReportList(
        generalReport: GeneralReport?,
        planetaryReport: List<PlanetaryReportItem>?
    ) {

        // ================= GENERAL =================
        generalUiList = generalReport
            ?.toReportMap()
            ?.mapNotNull { (title, content) ->

                val safeContent = content
                    .takeIf { it.isNotBlank() && it != "Not available" }
                    ?: return@mapNotNull null

                ReportItemUiModel(
                    id = "general_$title",
                    title = title,
                    content = safeContent
                )
            }
            ?: emptyList()

        // ================= PLANETARY =================
        planetaryUiList = planetaryReport
            ?.mapNotNull { it.toReportPair() }
            ?.mapNotNull { (title, content) ->

                val safeContent = content
                    .takeIf { it.isNotBlank() && it != "Not available" }
                    ?: return@mapNotNull null

                ReportItemUiModel(
                    id = "planet_$title",
                    title = title,
                    content = safeContent
                )
            }
            ?: emptyList()

        // Show General Tab by default
        reportMapLiveData.postValue(generalUiList)
    }




    /**
     * Generates a new kundli from birth parameters and fills the same fields as setObserves. It
     * uses safe calls, so a null payload posts nulls instead of throwing. On error it hides
     * progress and toasts the raw message, or "Unknown error", without the JSON and internet
     * checks used elsewhere.
     */
    private fun setupGenerateObservers(params: HashMap<String, Any?>) {

        GetGenerateNewKundli(baseRepository, params)
            .observe(mBinding.lifecycleOwner!!) {

                when (it.status) {

                    Status.SUCCESS -> {

                        it.data?.let { response ->

                            val kundli = response.data
                            buildReportList(
                               kundli?.general_report,kundli?.planetary_report)

                            // ===== BASIC DETAILS =====
                            mBinding.basicDetail = kundli?.basic_details
                            mBinding.panchang = kundli?.panchang
                            mBinding.astroDetail = kundli?.astro_details

                            // ===== DASHA =====
                            dashaListParent.postValue(kundli?.mhadasha)

                            // ===== CHARTS =====
                            divisionChartList.postValue(kundli?.divisional_charts?.toMutableList())
                            lagnaChart.postValue(kundli?.lagna_chart?.toMutableList())
                            navamsaChart.postValue(kundli?.navamsa_chart?.toMutableList())

                            basicDetails.postValue(kundli?.basic_details)
                            vershfulList.postValue(kundli?.Vershful)
                            planetList.postValue(kundli?.planets?.toMutableList())
                        }
                    }

                    Status.ERROR -> {

                        baseRepository.callback.hideProgress()

                        val errorMessage =
                            it.message ?: "Unknown error"

                        mActivity.toast(errorMessage)

                    }

                    Status.LOADING -> {
                    }
                }
            }
    }


    /**
     * Mahadasha planet chosen at level 1. Level 2 builds its request path from it, and the
     * level-up button returns to it.
     */
    var dashaPosition = ""

    /**
     * Sets the drill level, and shows the level-up button for any level other than 0. Level 0
     * restores the mahadasha list and empties the antardasha cache, so the next level-1 entry
     * fetches fresh data. Level 1 reuses a non-empty cache and otherwise fetches. Level 2 always
     * fetches.
     */
    fun dashaUpdate(type: Int, planet: String) {
        dashaType = type
        mBinding.btnDashaLevelUp.visibility = if (type == 0) View.GONE else View.VISIBLE
        when (type) {
            0 -> {
                appendValue = ""
                mBinding.txtDasha.text = "Mahadasha"
                dashaListAndharDasha.postValue(ArrayList())
                dashaList.postValue(dashaListParent.value)
            }

            1 -> {
                mBinding.txtDasha.text = "Mahadasha > AnttarDasha"
                dashaPosition = planet
                // Keeps the first two letters of the planet: "Saturn" gives "Sa > ", and a later
                // level 2 with "Venus" makes it "Sa >  Ve > ".
                appendValue = "${planet.take(2)} > "
                if (dashaListAndharDasha.value.isNullOrEmpty().not()) {
                    dashaList.postValue(dashaListAndharDasha.value ?: ArrayList())
                    return
                }
                setupObserversAntarDasha("sub_vdasha", planet)
            }

            2 -> {
                appendValue += " ${planet.take(2)} > "
                mBinding.txtDasha.text = "Mahadasha > AnttarDasha > PrathyantarDasha"
                // For Saturn then Venus the request type becomes "sub_sub_vdasha/Saturn/Venus".
                setupObserversAntarDasha("sub_sub_vdasha", "$dashaPosition/$planet")
            }
        }
    }

    var appendValue = ""
    /**
     * Adds one Planetx per non-empty planet_small entry, with house set to that item's sign. The
     * ascendant is the first item's sign, or 1 when the list is null or empty.
     */
    fun parseKundli(json: List<ChartItem>?): KundliData {
        val firstItem = json?.firstOrNull()
        val filter = mutableListOf<Planetx>()
        json?.forEach { chartItem ->
            val sign = chartItem.sign
            chartItem.planet_small.forEach { planetName ->
                if (planetName.isNotEmpty()) {

                    // A planet counts as retrograde when any entry of planetList has the same
                    // short name (trimmed, ignoring case) and its isRetro converts to true. An
                    // empty or unposted list gives false.
                    val isRetro = planetList.value?.any { planet ->
                        // Match planet short name with planetName
                        RSAUtil.toShortName(planet.name.trim()).lowercase() == planetName.lowercase().trim() && planet.isRetro.toBoolean()
                    } ?: false
                    filter.add(
                        Planetx(
                            name = planetName.trim(),
                            isRetro = isRetro,
                            house = sign
                        )
                    )
                }
            }
        }
        return KundliData(
            ascendant = firstItem?.sign ?: 1,
            planets = filter
        )
    }

    /**
     * Splits on "-" and parses the part at the index, giving 0 when the part is missing or not a
     * number. For "15-08-1990" index 0, 1 and 2 give 15, 8 and 1990. For "15-08-1990 10:20:00"
     * index 2 gives 0, because "1990 10:20:00" is not a number.
     */
    fun getDobPart(dob: String?, index: Int): Number {
        return dob
            ?.split("-")
            ?.getOrNull(index)
            ?.toIntOrNull()
            ?: 0
    }

    /**
     * Splits on spaces and colons and converts 12-hour text to 24-hour. "02:30 PM" gives hour 14
     * and minute 30, "12:15 AM" gives hour 0, and "14:05" gives 14 and 5. Blank input, or an index
     * other than 0 or 1, returns 0.
     */
    fun getTimePart(time: String?, index: Int): Int {
        if (time.isNullOrBlank()) return 0

        return try {
            val parts = time.trim().split(" ", ":")

            val hour = parts.getOrNull(0)?.toIntOrNull() ?: 0
            val minute = parts.getOrNull(1)?.toIntOrNull() ?: 0
            val amPm = parts.getOrNull(2)?.uppercase()

            when (index) {
                0 -> {
                    when {
                        amPm == "PM" && hour < 12 -> hour + 12
                        amPm == "AM" && hour == 12 -> 0
                        else -> hour
                    }
                }
                1 -> minute
                else -> 0
            }

        } catch (e: Exception) {
            0
        }
    }

    /**
     * Null or unparseable text gives the default; the timezone uses 5.5, so "abc" becomes 5.5.
     */
    fun String?.toSafeDouble(default: Double = 0.0): Double =
        this?.toDoubleOrNull() ?: default


    /**
     * Builds the dasha request from basicDetails. If that is not posted yet, the body holds zeros
     * and the 5.5 timezone. The endpoint and position are joined into the request type. Success
     * shows the rows, caches them only for the level-1 endpoint, and then reports the call through
     * setupObserversFindCount. Failure drops back to level 0, hides progress and shows a fixed
     * toast.
     */
    fun setupObserversAntarDasha(
        endPoint: String,
        position: String
    ) {

        val basic = basicDetails.value

        val birthTime = basic?.birth_time ?: ""
        val dob = basic?.dob ?: ""
        val currentDob = basic?.dob ?: ""

        val body = hashMapOf<String, Any?>(
            "lat" to basic?.latitude.toSafeDouble(),
            "lon" to basic?.longitude.toSafeDouble(),
            "tzone" to basic?.timezone?.toString().toSafeDouble(5.5),

            "hour" to getTimePart(birthTime, 0),
            "min" to getTimePart(birthTime, 1),

            "day" to getDobPart(dob, 0),
            "month" to getDobPart(dob, 1),
            "year" to getDobPart(currentDob, 2),
        )

        getAntardashaData(
            baseRepository,
            body,
            type = "$endPoint/$position"
        ).observe(mBinding.lifecycleOwner!!) {
            when (it.status) {
                Status.SUCCESS ->{
                    dashaList.postValue(it.data ?: ArrayList())
                    if(endPoint=="sub_vdasha"){
                        dashaListAndharDasha.postValue(it.data ?: ArrayList())
                    }
                    setupObserversFindCount(endPoint)

                }
                Status.ERROR -> {
                    dashaUpdate(0, "")
                    baseRepository.callback.hideProgress()
                    it.message
                    mActivity.toast("Technical issue.\nPlease try again")

                }

                Status.LOADING -> {
                }
            }
        }
    }

    /**
     * Reports one use of the named endpoint, with count sent as the text "1". Success is ignored,
     * and errors hide progress and are toasted.
     */
    fun setupObserversFindCount(
        endPoint: String
    ) {

        val body = hashMapOf<String, Any?>(
            "api_name" to endPoint,
            "count" to "1",
        )

        getApiFrequency(
            baseRepository,
            body,

        ).observe(mBinding.lifecycleOwner!!) {
            when (it.status) {
                Status.SUCCESS ->{
                }
                Status.ERROR -> {
                    baseRepository.callback.hideProgress()
                  val  errorMessage =
                        it.message ?: "Unknown error"
                    mActivity.toast(errorMessage)

                }

                Status.LOADING -> {
                }
            }
        }

    }

    /**
     * Sets the result before finishing, so the caller receives code 301 with the chosen type
     * extra.
     */
    fun onclickBottomButton(type: String) {
        val intent = Intent()
        intent.putExtra("type", type)
        mActivity.setResult(301, intent)
        mActivity.finish()
    }


}
