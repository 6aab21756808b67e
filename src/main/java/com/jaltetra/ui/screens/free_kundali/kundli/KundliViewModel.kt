/*
 * Drives a five-step birth-details form (name, gender, date, time, place) that builds a kundli
 * request and submits it to create a new kundli or edit an existing one. The hosting activity must
 * call setVariable with its binding before setIntent, because setIntent writes edit data into
 * mBinding and then runs timePicker and datePicker, which seed dob and dateTime. onClickNext and
 * onClickPrevious move between steps by checking which section layout is visible. The place step
 * fills birthPlace, latitude, longitude and timezone through a Mapbox search dialog. On submit,
 * setupObservers sends the request map and fires an analytics event, then either refreshes the
 * saved list and closes with a result, or opens the details screen.
 */
package com.jaltetra.ui.screens.free_kundali.kundli

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.mapbox.common.Cancelable
import com.mapbox.common.location.GetLocationCallback
import com.mapbox.common.location.LocationObserver
import com.mapbox.common.location.LocationProvider
import com.mapbox.search.ResponseInfo
import com.mapbox.search.SearchEngine
import com.mapbox.search.SearchEngineSettings
import com.mapbox.search.SearchSelectionCallback
import com.mapbox.search.result.SearchResult
import com.mapbox.search.result.SearchSuggestion
import com.google.gson.Gson
import com.jaltetra.apiclient.GetGenerateNewKundli
import com.jaltetra.apiclient.getKundaliList
import com.jaltetra.databinding.ActivityKundliBinding
import com.jaltetra.databinding.BottomsheetLocationSerachDilaogBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.model.KundaliListModel
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.base.CleverTapEvent
import com.jaltetra.ui.base.Global
import com.jaltetra.ui.screens.kundali_details.KundaliDetailsActivity
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.RSAUtil
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.isGone
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.log
import com.jaltetra.utils.toast
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs
import kotlinx.coroutines.Job
import org.json.JSONObject
import unnamed.PlacesAdapterBox

/**
 * Also acts as the Mapbox LocationProvider passed to SearchEngineSettings. The string fields below
 * are the values sent on submit, filled from edit data in setIntent, from the pickers, or from a
 * place selection.
 */
class KundliViewModel(var baseRepository: BaseRepository) : BaseViewModel(baseRepository),
    LocationProvider {

    /**
     * When true, a successful submit refreshes the kundli list and returns it with RESULT_OK
     * instead of opening the details screen.
     */
    var fromDialog: Boolean = false
    /**
     * Raw birth date and time from edit data, read only by datePicker and timePicker to preset the
     * pickers; both stay null for a new kundli.
     */
    var dateString: String? = null
    var timeString: String? = null
    /**
     * Sent as kundli_id. It stays null for a new kundli and is then sent as an empty string, which
     * setupObservers reads as isEdit false.
     */
    var kundaliId: String? = null
    var editKundaliData: KundaliListModel? = null
    lateinit var mBinding: ActivityKundliBinding
    /**
     * Inverted into match_making_kundli on submit, so a free kundli is sent with false.
     */
    var isFreeKundli: Boolean = false
    lateinit var searchEngine: SearchEngine
    var dialog: Dialog? = null
    lateinit var mapboxAdapter: PlacesAdapterBox
    var searchJob: Job? = null
    lateinit var mActivity: Activity
    /**
     * Day-month-year text with no zero padding, for example 5 March 1990 is stored as 5-3-1990.
     */
    var dob: String = ""
    /**
     * Holds birth time text in padded 12-hour form such as 01:05 PM, overwritten by logTime
     * whenever the time picker is set or changed.
     */
    var dateTime: String = ""
    var birthPlace: String = ""
    var latLocation: String = ""
    var longLocation: String = ""
    /**
     * Decimal-hour offset text from getTimeZoneOffset, such as +5.50, or the stored value taken
     * from edit data.
     */
    var timezone: String = ""


    fun setVariable(mBind: ActivityKundliBinding) {
        this.mBinding = mBind
        // Throws if no activity navigator is attached, so the view model must already be bound to
        // its activity when this runs.
        mActivity = getActivityNavigator()!!

        // Initialize SearchEngine
        searchEngine = SearchEngine.createSearchEngine(SearchEngineSettings(this))

        mBind.toolbarLayout.txtBack.text = "Kundli"
        mBind.toolbarLayout.txtBack.isVisible = true
        mBind.toolbarLayout.constMenu.isVisible = false
        mBind.toolbarLayout.ivSearch.isVisible = false
        mBind.toolbarLayout.tvWalletBadge.isVisible = false
        mBind.toolbarLayout.ivFilter.isVisible = false
        // Puts the form on the name step; it must follow the mBinding assignment above because it
        // reads mBinding.
        handleAllFunction()


        mBind.edtFullName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Prevent space as first character
                val input = s.toString().trimStart()
                // Rewriting the text fires this watcher again, but the second pass finds no
                // leading whitespace, so the rewrite does not loop; for example "  Ram" becomes
                // "Ram" with the cursor at 3.
                if (s.toString() != input) {
                    mBind.edtFullName.setText(input)
                    mBind.edtFullName.setSelection(input.length)
                }
                // The name error shows whenever the field holds nothing after leading whitespace
                // is removed.
                mBind.txtError.isVisible = input.isEmpty()
            }

        })

        // The three gender tiles form a single-choice group: each click selects its own tile,
        // clears the other two and hides the gender error. onClickNext tests the choice through
        // isSelected.
        mBind.clMaleLayout.setOnClickListener {
            mBind.clMaleLayout.isSelected = true
            mBind.clFemaleLayout.isSelected = false
            mBind.clOtherLayout.isSelected = false
            mBind.txtGenderError.isVisible = false
        }

        mBind.clFemaleLayout.setOnClickListener {
            mBind.clMaleLayout.isSelected = false
            mBind.clFemaleLayout.isSelected = true
            mBind.clOtherLayout.isSelected = false
            mBind.txtGenderError.isVisible = false
        }

        mBind.clOtherLayout.setOnClickListener {
            mBind.clMaleLayout.isSelected = false
            mBind.clFemaleLayout.isSelected = false
            mBind.clOtherLayout.isSelected = true
            mBind.txtGenderError.isVisible = false
        }

    }

    fun setIntent(intent: Intent) {
        // Every extra is optional; without kundliData the form starts empty and only the pickers
        // get default values.
        editKundaliData = intent.getParcelableExtra("kundliData")
        fromDialog = intent.getBooleanExtra("fromDialog", false)
        isFreeKundli = intent.getBooleanExtra("isFreeKundli", false)

        editKundaliData?.let {
            mBinding.edtFullName.setText(it.name)
            // Any gender other than male or female, including null, selects the other tile.
            when (it.gender) {
                "male" -> mBinding.clMaleLayout.isSelected = true
                "female" -> mBinding.clFemaleLayout.isSelected = true
                else -> mBinding.clOtherLayout.isSelected = true
            }

            dateString = it.dob
            dob = it.dob
            timeString = it.birth_time
            dateTime = it.birth_time
            mBinding.txtLocation.setText(it.birth_place)
            latLocation = it.lat
            longLocation = it.long
            birthPlace = it.birth_place
            kundaliId = it.kundli_id
            timezone = it.timezone

        }

        // These run even without edit data, because they write the first dob and dateTime values;
        // the date and time steps in onClickNext do no validation of their own.
        timePicker()
        datePicker()

        log("TAG", "setIntent: ${editKundaliData}")

    }

    private fun handleAllFunction() {
        mBinding.clNameEnterLayout.isVisible = true
        mBinding.btnPrevious.isVisible = false
        mBinding.imgTabName.isSelected = true
        mBinding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            mBinding.checkbox.isChecked = isChecked
        }
    }

    /**
     * The current step is found from which section is visible, so branch order matters and only
     * one section should be visible at a time. Each forward move marks its tab image selected, and
     * onClickPrevious clears it on the way back.
     */
    fun onClickNext() {
        when {
            mBinding.clNameEnterLayout.isVisible -> {
                if (mBinding.edtFullName.text.toString().trim().isNotEmpty()) {
                    mBinding.clGenderLayout.isVisible = true
                    mBinding.btnPrevious.isVisible = true
                    mBinding.clNameEnterLayout.isVisible = false
                    mBinding.imgTabGender.isSelected = true
                    mBinding.txtError.isVisible = false
                } else {
                    mBinding.txtError.isVisible = true
                }
            }

            mBinding.clGenderLayout.isVisible -> {
                if (mBinding.clMaleLayout.isSelected || mBinding.clFemaleLayout.isSelected || mBinding.clOtherLayout.isSelected) {
                    mBinding.clDOBLayout.isVisible = true
                    mBinding.btnPrevious.isVisible = true
                    mBinding.clGenderLayout.isVisible = false
                    mBinding.imgTabDOB.isSelected = true
                    mBinding.txtGenderError.isVisible = false
                } else {
                    mBinding.txtGenderError.isVisible = true
                }

            }

            // The date and time steps always advance, relying on the pickers having already set
            // dob and dateTime.
            mBinding.clDOBLayout.isVisible -> {
                mBinding.clTOBLayout.isVisible = true
                mBinding.btnPrevious.isVisible = true
                mBinding.clDOBLayout.isVisible = false
                mBinding.imgTabTOB.isSelected = true
            }

            mBinding.clTOBLayout.isVisible -> {
                mBinding.clPOBLayout.isVisible = true
                mBinding.btnPrevious.isVisible = true
                mBinding.clTOBLayout.isVisible = false
                // The Submit label is what the last branch requires, so the first tap after
                // reaching the place step submits instead of advancing.
                mBinding.btnNext.text = "Submit"
                mBinding.imgTabPOB.isSelected = true
            }

            mBinding.clPOBLayout.isVisible && mBinding.btnNext.text == "Submit" -> {
                // Only the displayed location text is checked; lat, long and timezone come from
                // the last place selection or from edit data.
                if (mBinding.txtLocation.text.isNullOrEmpty()) {
                    mBinding.txtPlaceError.isVisible = true
                } else {
                    var requestMap = hashMapOf<String, Any?>()
                    // Throws if no user is stored in preferences.
                    requestMap["user_id"] = pref.userdata!!._id
                    requestMap["language"] = pref.userdata!!.language
                    // The name is trimmed and inner runs of whitespace collapse to one space, so "
                    // Anu   Rao " is sent as "Anu Rao".
                    requestMap["name"] = mBinding.edtFullName.text.toString().trim()
                        .replace("\\s+".toRegex(), " ")
                    requestMap["gender"] = when {
                        mBinding.clMaleLayout.isSelected -> "male"
                        mBinding.clFemaleLayout.isSelected -> "female"
                        else -> "other"
                    }
                    requestMap["dob"] = dob
                    requestMap["birth_time"] = dateTime
                    requestMap["birth_place"] = birthPlace
                    requestMap["lat"] = latLocation
                    requestMap["long"] = longLocation
                    requestMap["timezone"] = timezone
                    requestMap["match_making_kundli"] = !isFreeKundli
                    requestMap["kundli_id"] = kundaliId ?: ""


                    setupObservers(requestMap)
                }
            }
        }

    }

    /**
     * Mirrors onClickNext one step back. Leaving the place step resets the label to Next, so the
     * submit branch no longer matches. On the name step no branch matches and the call does
     * nothing.
     */
    fun onClickPrevious() {
        when {
            mBinding.clPOBLayout.isVisible -> {
                mBinding.clPOBLayout.isVisible = false
                mBinding.clTOBLayout.isVisible = true
                mBinding.btnNext.text = "Next"
                mBinding.imgTabPOB.isSelected = false
            }

            mBinding.clTOBLayout.isVisible -> {
                mBinding.clTOBLayout.isVisible = false
                mBinding.clDOBLayout.isVisible = true
                mBinding.btnNext.text = "Next"
                mBinding.imgTabTOB.isSelected = false
            }

            mBinding.clDOBLayout.isVisible -> {
                mBinding.clDOBLayout.isVisible = false
                mBinding.clGenderLayout.isVisible = true
                mBinding.btnNext.text = "Next"
                mBinding.imgTabDOB.isSelected = false
            }

            mBinding.clGenderLayout.isVisible -> {
                mBinding.clGenderLayout.isVisible = false
                mBinding.clNameEnterLayout.isVisible = true
                mBinding.btnNext.text = "Next"
                mBinding.btnPrevious.isVisible = false
                mBinding.imgTabGender.isSelected = false
            }
        }
    }

    /**
     * maxDate blocks future dates. The listener passed to init updates dob when the user changes
     * the date. The branch below then presets the picker and dob from dateString and falls back to
     * today for anything other than three dash-separated numbers.
     */
    private fun datePicker() {
        val calendar = Calendar.getInstance()

        // Aaj ki date ke baad ki selection nahi hogi
        mBinding.datePicker.maxDate = calendar.timeInMillis

        // Default initialization current date par
        mBinding.datePicker.init(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ) { view, year, monthOfYear, dayOfMonth ->

            val selectedDate = (dayOfMonth.toString() + "/" + (monthOfYear + 1)
                    + "/" + year)
            // Uses the same unpadded format as the parse path; picking 9 November 2001
            // (monthOfYear 10) gives 9-11-2001.
            dob = String.format("%d-%d-%d", dayOfMonth, monthOfYear + 1, year)
        }

        // --- String parsing logic isi function ke andar ---
        if (!dateString.isNullOrEmpty()) {
            // Expected format: "DD-MM-YYYY"
            val dateParts = dateString!!.split("-")

            // Ensure the string has exactly 3 parts (day, month, year)
            if (dateParts.size == 3) {
                try {
                    // A non-numeric part throws NumberFormatException here, and the catch below
                    // falls back to today.
                    val dayTemp = dateParts[0].toInt()
                    val monthTemp = dateParts[1].toInt()
                    val yearTemp = dateParts[2].toInt()

                    // DatePicker ko update karein
                    // Public library me updateDate(year, monthIndex, dayOfMonth) use karein, month index 0-11 hoti hai
                    mBinding.datePicker.updateDate(yearTemp, monthTemp - 1, dayTemp)
                    // The picker above takes a zero-based month while dob keeps the one-based
                    // value and drops leading zeros, so "05-03-1990" sets month index 2 and dob
                    // 5-3-1990.
                    dob = String.format("%d-%d-%d", dayTemp, monthTemp, yearTemp)

                    Log.d("TAG", "Date set from string: $dob")
                } catch (e: NumberFormatException) {
                    // Should not happen with a correct format, but good for safety
                    // Fallback to current date no matter what the string was
                    initializeDatePickerToToday(calendar)
                }
            } else {
                // If the string doesn't have 3 parts, set to current date
                initializeDatePickerToToday(calendar)
            }
        } else {
            // if no string is provided, default to today's date
            initializeDatePickerToToday(calendar)
        }
    }

    // Helper function to remove duplicated code
    private fun initializeDatePickerToToday(calendar: Calendar) {
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)
        mBinding.datePicker.updateDate(year, month, day)
        // Calendar.MONTH is zero-based, so one is added to keep dob in the same one-based format
        // as the other paths.
        dob = String.format("%d-%d-%d", day, month + 1, year)
        Log.d("TAG", "Date set to current: $dob")
    }


    /**
     * Presets the picker from timeString or from the current time and calls logTime each time, so
     * dateTime always matches what the picker shows. The listener keeps it in sync after user
     * changes.
     */
    private fun timePicker() {
        val calendar = Calendar.getInstance()

        if (!timeString.isNullOrEmpty()) {
            // Expected String format: "13:48 pm" ya "01:30 pm"
            try {
                // String ko spaces aur colon (:) se split karein
                val parts = timeString?.split(":", " ")

                // parts: "13", "48", "pm" (agar spaces hain toh bhi handle ho jayega)
                val hour = parts!![0].toInt()
                // Splitting on both ":" and " " turns "01:30 pm" into 01, 30 and pm; a string with
                // fewer than three parts throws and lands in the catch below.
                val minute = parts[1].toInt()
                val amPm = parts[2] // "pm" ya "am"

                // --- 24-Hour Conversion Logic (Zaroori hai agar listener 24-hour format mein set karega) ---
                var hourOfDay = hour
                // Worked cases: 01 pm becomes 13, 12 am becomes 0, and 13 pm stays 13 because the
                // hour is already past noon.
                if (amPm.equals("PM", ignoreCase = true) && hour < 12) {
                    hourOfDay += 12
                } else if (amPm.equals("AM", ignoreCase = true) && hour == 12) {
                    hourOfDay = 0 // 12 AM means 00 hours
                }
                // -----------------------------------------------------------------------------------------

                // Time Picker ko aapke diye gaye time par set karein
                mBinding.timePicker.setHour(hourOfDay)
                mBinding.timePicker.setMinute(minute)

                // Jab time set ho jaye toh turant log karein
                logTime(hourOfDay, minute)

            } catch (e: Exception) {
                // Agar invalid format aaye ya parsing fail ho jaye toh current time use karein
                e.printStackTrace()
                // Any parse failure leaves the picker and dateTime on the current device time.
                mBinding.timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY))
                mBinding.timePicker.setMinute(calendar.get(Calendar.MINUTE))
                logTime(
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE)
                )
            }

        } else {

            mBinding.timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY))
            mBinding.timePicker.setMinute(calendar.get(Calendar.MINUTE))

            // Null ya empty time string ke case mein turant current time log karein
            logTime(
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE)
            )
        }

        // Each user change rewrites dateTime through logTime.
        mBinding.timePicker.setOnTimeChangedListener { view, hourOfDay, minute ->
            // Change hua toh naye time ko log karein
            logTime(hourOfDay, minute)
        }
    }

    // --- Helper Function to handle logging (12-hour format mein) ---
    private fun logTime(hourOfDay: Int, minute: Int) {
        // Besides logging, this overwrites dateTime with the 12-hour text, so the picker value
        // replaces any birth_time copied from edit data.
        val amPm: String
        val finalHour: Int

        // 24-hour ko 12-hour mein convert karein
        when {
            // Worked cases: 0:05 gives 12:05 AM, 12:30 gives 12:30 PM, 18:07 gives 06:07 PM and
            // 9:45 gives 09:45 AM.
            hourOfDay == 0 -> {
                finalHour = 12; amPm = "AM" // Raat ke 12 bajey (00:xx)
            }

            hourOfDay == 12 -> {
                finalHour = 12; amPm = "PM" // Dopahar ke 12 bajey (12:xx)
            }

            hourOfDay > 12 -> {
                finalHour = hourOfDay - 12; amPm = "PM" // Shaam ke ghante (13:xx to 23:xx)
            }

            else -> {
                finalHour = hourOfDay; amPm = "AM" // Subah ke ghante (1:xx to 11:xx)
            }
        }

        // Both parts are padded to two digits, so 6 and 7 become 06 and 07.
        val hourStr = if (finalHour < 10) "0$finalHour" else "$finalHour"
        val minuteStr = if (minute < 10) "0$minute" else "$minute"

        val message = "Time is: $hourStr : $minuteStr $amPm"
        dateTime = "$hourStr:$minuteStr $amPm"

        Log.d("TAG", "timePicker: $hourStr:$minuteStr $amPm")
    }

    /**
     * Called from setupObservers when fromDialog is set. It fetches the kundli list, posts it to
     * Global._kundaliList and returns it to the caller as the kundliList extra with RESULT_OK
     * before going back.
     */
    private fun refreshKundaliList() {
        getKundaliList(baseRepository).observe(mBinding.lifecycleOwner!!) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // A success with no data body leaves the screen open and sets no result.
                        if (resource.data != null) {
                            Global._kundaliList.postValue(resource.data.data!!.toMutableList())
                            val returnIntent = Intent()
                            returnIntent.putParcelableArrayListExtra(
                                "kundliList",
                                ArrayList(resource.data.data!!.toMutableList())
                            )
                            log("refreshKundaliList: ", Global._kundaliList.toString())
                            mActivity.setResult(Activity.RESULT_OK, returnIntent)
                            onBackPressed()
                        }
                    }

                    Status.ERROR -> {
                        // A JSON error body without an integer code makes getInt throw, and the
                        // catch then runs only the internet check on the raw message.
                        try {
                            resource.message?.let { errorMessage ->
                                if (isJSONValid(errorMessage)) {
                                    val jsonObj = JSONObject(errorMessage)
                                    val code = jsonObj.getInt("code")
                                    // A bad-request code logs the server's message field; any
                                    // other code logs the message of the resource's data.
                                    if (code == ServerError.BAD_REQUEST.errorCode) {
                                        AppLogger.e("ERROR==> ${jsonObj.getString("message")}")
                                    } else {
                                        AppLogger.e("ERROR==> ${it.data?.message}")
                                    }
                                } else if (errorMessage.checkInternetError()) {
                                    noInternetPopUp()
                                }
                                // This only ends the let block.
                                return@let
                            }
                        } catch (e: Exception) {
                            val errorMessage = it.message
                            if ((errorMessage ?: "").checkInternetError()) {
                                noInternetPopUp()
                            }
                        }
                    }

                    Status.LOADING -> {

                    }
                }
            }
        }
    }

    private fun setupObservers(requestMap: HashMap<String, Any?>) {
        // The observer is bound to the binding's lifecycle owner, which must be set or the !!
        // throws.
        GetGenerateNewKundli(baseRepository, requestMap).observe(mBinding.lifecycleOwner!!) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { response ->
                        try {
                            // 1. Convert the HashMap into a JsonElement first for safe type checking
                            val inputElement = Gson().toJsonTree(requestMap)

                            // 2. Safely extract or wrap the data into a mutable map
                            val parameterMap: MutableMap<String, Any?> =
                                (if (inputElement!!.isJsonObject) {
                                    // Case A: The input was already a map (normal case)
                                    RSAUtil.asMapData(inputElement.asJsonObject)
                                } else {
                                    // Case B: The input was NOT a map (e.g., a String) - wrap it
                                    hashMapOf<String, Any?>("value" to inputElement.toString())
                                }).toMutableMap()
                            // isEdit is true when a kundli id was sent, because a new kundli sends
                            // an empty string. id is the id the server returned, or an empty
                            // string when it is absent.
                            parameterMap["isEdit"] =
                                requestMap["kundli_id"].toString().isNotEmpty()
                            parameterMap["id"] = response.data?.basic_details?.kundli_id ?: ""
                            // Any exception while building or sending the event is caught and
                            // ignored, so the navigation below still runs.
                            CleverTapEvent.fireCleverTapEvent(
                                "Free Kundali",
                                parameterMap as HashMap<String, Any>
                            )
                        } catch (e: Exception) {
                        }

                        // A form opened from a dialog returns the refreshed list to its caller
                        // instead of opening the details screen.
                        if (fromDialog) {
                            refreshKundaliList()
                            return@let
                        }

                        val intent = Intent(mActivity, KundaliDetailsActivity::class.java)
                        // The details screen gets only the kundli id from the response and is
                        // opened for a result with request code 300.
                        intent.putExtra("kundliId", response.data!!.basic_details?.kundli_id)
                        mActivity.startActivityForResult(
                            intent,
                            300
                        )
                    }
                }

                Status.ERROR -> {
                    // Hides the progress indicator, then shows the server message as a toast, or
                    // Unknown error when there is none.
                    baseRepository.getCallback().hideProgress()

                    val errorMessage = it.message ?: "Unknown error"
                    Log.e("UpdateProfile", "API ERROR: $errorMessage")
                    mActivity.toast(errorMessage)

                }

                Status.LOADING -> {

                }
            }
        }
    }

    /**
     * Builds a fresh dialog on each call and keeps it in dialog so that selectPlace can dismiss it
     * once a place is resolved.
     */
    fun bottomSheetLocationDialog() {
        dialog = Dialog(mActivity)
        val bindingT = BottomsheetLocationSerachDilaogBinding.inflate(
            LayoutInflater.from(mActivity)
        )
        dialog!!.setContentView(bindingT.getRoot())
        // Full width, content height, bottom gravity and a transparent window background make the
        // dialog sit like a bottom sheet.
        dialog!!.window!!.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Initialize adapter with empty list
        mapboxAdapter = PlacesAdapterBox(ArrayList()) { selectPlace(it) }
        bindingT.rvPlaces.layoutManager = LinearLayoutManager(mActivity)
        bindingT.rvPlaces.adapter = mapboxAdapter

        bindingT.edtLocation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Search only from 3 characters on, otherwise clear the list
                if (s.isNullOrEmpty() || s.length < 3) {
                    bindingT.rvPlaces.isGone()
                    mapboxAdapter.updateData(emptyList())
                    return
                }

                // From the third character on, the host activity runs the search and fills
                // mapboxAdapter. The cast throws ClassCastException if mActivity is not a
                // KundliActivity.
                bindingT.rvPlaces.isVisible = true

                (mActivity as KundliActivity).searchPlaces(
                    s.toString(),
                    searchEngine,
                    mapboxAdapter
                )

            }

            override fun afterTextChanged(s: Editable?) {}
        })



        dialog?.show()

    }

    /**
     * Resolves a tapped suggestion into a full result. Either result callback stores the address,
     * coordinates and timezone, shows the address and closes the dialog.
     */
    private fun selectPlace(place: SearchSuggestion) {
        searchEngine.select(place, object : SearchSelectionCallback {
            override fun onSuggestions(
                suggestions: List<SearchSuggestion>,
                responseInfo: ResponseInfo
            ) {
                // Not used
            }

            override fun onResult(
                suggestion: SearchSuggestion,
                result: SearchResult,
                responseInfo: ResponseInfo
            ) {
                // fullAddress is nullable, and a null address becomes the text "null" through
                // toString().
                birthPlace = result.fullAddress.toString()
                latLocation = result.coordinate.latitude().toString()
                longLocation = result.coordinate.longitude().toString()
                // The timezone comes from the device's current offset, not from the selected
                // coordinates.
                timezone = getTimeZoneOffset()
                mBinding.txtLocation.setText(birthPlace)
                mBinding.txtPlaceError.isGone()
                dialog?.dismiss()
            }

            override fun onResults(
                suggestion: SearchSuggestion,
                results: List<SearchResult>,
                responseInfo: ResponseInfo
            ) {
                // optional for multiple selection results

                val result = results.firstOrNull() ?: return
                // Only the first result is used; an empty list returns early and keeps the
                // previous place values.
                birthPlace = result.fullAddress.toString()
                latLocation = result.coordinate.latitude().toString()
                longLocation = result.coordinate.longitude().toString()
                timezone = getTimeZoneOffset()
                mBinding.txtLocation.setText(birthPlace)
                mBinding.txtPlaceError.isGone()
                dialog?.dismiss()
            }

            // On failure the earlier place values are kept and the place error is shown.
            override fun onError(e: Exception) {
                // Show error message

                mBinding.txtPlaceError.isVisible = true
            }

        })
    }


    /**
     * Converts the device zone's current offset, including any daylight saving now in effect, into
     * decimal hours. For +5:30 that is 19800 s, hours 5, minutes 30, and 30*10/6 = 50, giving
     * "+5.50"; +5:45 gives "+5.75". For -3:30, integer division gives hours -3 and abs gives
     * minutes 30, so "-3.50". A whole-hour +1 gives "+1".
     */
    fun getTimeZoneOffset(): String {
        // 1. System milliseconds mein offset deta hai, isse seconds mein badlein
        // Example: 19800000 ms = 19800 seconds
        val offsetInMilliseconds = TimeZone.getDefault().getOffset(System.currentTimeMillis())
        val offsetInSeconds = offsetInMilliseconds / 1000

        // 2. Hour aur minute bachi nikalne ke liye seconds ka 3600 (seconds in an hour) se modulo (%) lein
        val hours = offsetInSeconds / 3600
        // Hum absolute value lenge (abs) taaki minus sign (-) na aaye jab bachi nikali jaye
        val minutes = abs((offsetInSeconds % 3600) / 60)

        // 3. Format ko String mein assemble karein (sign ke saath)

        val timeZoneString = if (minutes == 0) {
            // Agar minute 0 hai, toh sirf hour dikhana hai (e.g., +5)
            String.format("%+d", hours)
        } else {
            // Agar minute hai
            // Minutes ko hour ke decimal hisse mein badlein (e.g., 30 -> 5, 45 -> 75)
            String.format("%+d.%d", hours, minutes * 10 / 6)
        }

        return timeZoneString
    }

    /**
     * Observer registration and removal only log; no location updates are ever delivered to the
     * observer.
     */
    override fun addLocationObserver(observer: LocationObserver) {
        log("Mapbox addLocationObserver", "Select error: $observer")
    }

    override fun addLocationObserver(observer: LocationObserver, looper: Looper) {
        log("Mapbox addLocationObserver", "Select error: $observer")
    }

    override fun getLastLocation(callback: GetLocationCallback): Cancelable {
        TODO("Not yet implemented")
    }

    override fun removeLocationObserver(observer: LocationObserver) {
        log("Mapbox removeLocationObserver", "Select error: $observer")
    }
}
