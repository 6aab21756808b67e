/*
 * Runs the kundli-matching screen. It switches between a saved-profile list and a new-match form,
 * and fills boy and girl birth details from pickers, a place search or a tapped saved profile. On
 * submit it opens the details screen with one map of all values. setVariable must run first,
 * because it sets the binding, activity, tabs and places client that the other methods read.
 * Selecting tab 1 clears the boy fields, so onClickSavedProfile copies them first. The saved*
 * fields keep the last tapped profile, so submit can tell whether the user edited it.
 */
package com.jaltetra.ui.screens.kundali_matching

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.tabs.TabLayout
import com.jaltetra.R
import com.jaltetra.apiclient.getKundaliList
import com.jaltetra.databinding.ActivityKundliMatchingBinding
import com.jaltetra.databinding.BottomsheetLocationSerachDilaogBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.model.BaseResponse
import com.jaltetra.model.KundaliListModel
import com.jaltetra.ui.adapter.PlacesAdapter
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.base.CleverTapEvent
import com.jaltetra.ui.screens.kundli_match_detail.KundliMatchingDetailsActivity
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.isGone
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.isVisible
import org.json.JSONObject
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.abs

class KundliMatchingViewModel(var baseRepository: BaseRepository) :
    BaseViewModel(baseRepository) {

    /**
     * Assigned in setVariable. Every handler reads it, so calling any of them earlier throws an
     * uninitialized-property error.
     */
    lateinit var mBinding: ActivityKundliMatchingBinding
    /**
     * Taken from getActivityNavigator() with !!, so setVariable fails if no activity is attached
     * yet.
     */
    lateinit var mActivity: Activity
    /**
     * A new adapter is built each time the location dialog opens. searchPlaces always writes to
     * the newest one.
     */
    private lateinit var adapter: PlacesAdapter
    private lateinit var placesClient: PlacesClient
    /**
     * Created once in setVariable and reused for every autocomplete request on this screen.
     */
    private lateinit var token: AutocompleteSessionToken
    /**
     * Holds only the most recently opened location dialog. getPlaceDetails dismisses that one
     * through !!, so it assumes a dialog has been opened.
     */
    var dialog: Dialog? = null
    /**
     * Time of the last tab switch that was accepted. A selection within 300 ms of it is undone.
     */
    private var lastTabClickTime: Long = 0
    var boyBirthPlace = ""
    /**
     * Coordinates are kept as decimal strings from either a saved profile or a place lookup, and
     * are sent unchanged as m_lat and m_long.
     */
    var boyLatLocation = ""
    var boyLongLocation = ""
    /**
     * Set to getTimeZoneOffset() on a place pick, or to the saved profile's value, and sent as
     * m_timezone.
     */
    var boyTimezone = ""
    var girlBirthPlace = ""
    var girlLatLocation = ""
    var girlLongLocation = ""
    var girlTimezone = ""
    /**
     * Id of whichever saved profile was tapped last, boy or girl. It is passed as kundaliId
     * whether or not the form was edited afterwards.
     */
    var mKundaliId = ""

    // ✅ Saved profile values for comparison
    private var savedBoyName = ""
    private var savedBoyDob = ""
    private var savedBoyBirthTime = ""
    private var savedBoyBirthPlace = ""
    /**
     * Sent as savedBoyKundliId only when all four current boy fields still equal the saved values
     * above. Otherwise an empty id is sent.
     */
    private var savedBoyKundliId = ""

    private var savedGirlName = ""
    private var savedGirlDob = ""
    private var savedGirlBirthTime = ""
    private var savedGirlBirthPlace = ""
    /**
     * Same rule as the boy id, checked against the four girl fields.
     */
    private var savedGirlKundliId = ""

    /**
     * Must be called once before any click handler. It sets the toolbar, sends an analytics event,
     * adds the tabs, sets up the places client and attaches the name watchers.
     */
    fun setVariable(mBinding: ActivityKundliMatchingBinding) {
        this.mBinding = mBinding
        mActivity = getActivityNavigator()!!
        mBinding.toolbarLayout.txtBack.text = "Kundli Matching"
        mBinding.toolbarLayout.txtBack.isVisible = true
        mBinding.toolbarLayout.constMenu.isGone = true
        mBinding.toolbarLayout.ivSearch.isGone = true
        mBinding.toolbarLayout.tvWalletBadge.isGone = true
        mBinding.toolbarLayout.ivFilter.isGone = true
        // A failure in the analytics call is swallowed so that screen setup still finishes.
        try {
            val bundle = HashMap<String, Any>()
            bundle["date"] = Date()
            CleverTapEvent.fireCleverTapEvent("Kundali Matching", bundle)
        } catch (_: Exception) {
        }
        // Tabs must be added before any code calls getTabAt(1).select(). Otherwise that call finds
        // no tab and does nothing.
        setTabs()
        Places.initialize(mActivity, "YOUR_PLACES_API_KEY")
        placesClient = Places.createClient(mActivity)
        token = AutocompleteSessionToken.newInstance()

        mBinding.edtBoyName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Removes leading spaces as they are typed. The setText call runs this watcher again,
            // but the second pass finds no change, so it does not loop. Example: " Ram" becomes
            // "Ram" with the cursor at the end. The error label shows while the field is empty.
            override fun afterTextChanged(s: Editable?) {
                val trimmedText = s.toString().trimStart()
                if (s.toString() != trimmedText) {
                    mBinding.edtBoyName.setText(trimmedText)
                    mBinding.edtBoyName.setSelection(trimmedText.length)
                }
                mBinding.txtBoyNameError.isVisible = trimmedText.isEmpty()
            }
        })

        mBinding.edtGirlName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val trimmedText = s.toString().trimStart()
                if (s.toString() != trimmedText) {
                    mBinding.edtGirlName.setText(trimmedText)
                    mBinding.edtGirlName.setSelection(trimmedText.length)
                }
                mBinding.txtGirlNameError.isVisible = trimmedText.isEmpty()
            }
        })
    }

    /*View Events*/

    fun onClickNewMatching() {
        // Selecting tab 1 runs the tab listener, which also clears the boy fields if the debounce
        // allows. The lines below repeat that work so the form is reset either way. Girl fields
        // are left as they are.
        mBinding.tabLayoutMenu.getTabAt(1)?.select()
        mBinding.clSavedProfile.isGone = true
        mBinding.clNewMatch.isVisible = true
        mBinding.edtBoyName.text?.clear()
        mBinding.txtViewBoyDOB.text = ""
        mBinding.txtViewBoyTOB.text = ""
        mBinding.txtViewBoyPOB.text = ""
    }

    /**
     * Fills one side of the form from a tapped profile, chosen by gender. Any gender other than
     * "Male", ignoring case, fills the girl side. The boy fields are read before the tab switch
     * because the tab listener clears them. For a girl profile they are written back, so a boy
     * chosen earlier survives. The saved* copies are what onClickMatchProfile compares against.
     */
    fun onClickSavedProfile(item: KundaliListModel) {
        val keptBoyName = mBinding.edtBoyName.text.toString()
        val keptBoyDob = mBinding.txtViewBoyDOB.text.toString()
        val keptBoyTob = mBinding.txtViewBoyTOB.text.toString()
        val keptBoyPob = mBinding.txtViewBoyPOB.text.toString()
        mBinding.tabLayoutMenu.getTabAt(1)?.select()
        mBinding.clSavedProfile.isGone = true
        mBinding.clNewMatch.isVisible = true

        if (item.gender.equals("Male", true)) {
            mBinding.edtBoyName.setText(item.name?: "")
            mBinding.txtViewBoyDOB.text = item.dob?: ""
            mBinding.txtViewBoyTOB.text = item.birth_time?: ""
            mBinding.txtViewBoyPOB.text = item.birth_place?: ""
            boyLatLocation = item.lat
            boyLongLocation = item.long
            boyTimezone = item.timezone
            mKundaliId = item.kundli_id
            savedBoyKundliId = item.kundli_id
            // The name is trimmed here to match the trimmed text the submit check compares.
            savedBoyName = item.name?.trim() ?: ""
            savedBoyDob = item.dob
            savedBoyBirthTime = item.birth_time
            savedBoyBirthPlace = item.birth_place
        } else {
            mBinding.edtBoyName.setText(keptBoyName)
            mBinding.txtViewBoyDOB.text = keptBoyDob
            mBinding.txtViewBoyTOB.text = keptBoyTob
            mBinding.txtViewBoyPOB.text = keptBoyPob
            mBinding.edtGirlName.setText(item.name?: "")
            mBinding.txtViewGirlDOB.text = item.dob?: ""
            mBinding.txtViewGirlTOB.text = item.birth_time?: ""
            mBinding.txtViewGirlPOB.text = item.birth_place?: ""
            girlLatLocation = item.lat
            girlLongLocation = item.long
            girlTimezone = item.timezone
            mKundaliId = item.kundli_id
            savedGirlKundliId = item.kundli_id
            savedGirlName = item.name?.trim() ?: ""
            savedGirlDob = item.dob
            savedGirlBirthTime = item.birth_time
            savedGirlBirthPlace = item.birth_place
        }
    }

    /**
     * Checks fields in a fixed order: boy name, date, time and place, then the same for the girl.
     * Only the first empty one shows its error. Example: with the boy name and the girl date both
     * empty, only the boy-name error appears. Once every field has text, it builds the request map
     * and starts the details activity.
     */
    fun onClickMatchProfile() {
        if (mBinding.edtBoyName.text.toString().trim().isEmpty()) {
            mBinding.txtBoyNameError.isVisible = true
        } else if (mBinding.txtViewBoyDOB.text.toString().trim().isEmpty()) {
            mBinding.txtBoyDOBError.isVisible = true
        } else if (mBinding.txtViewBoyTOB.text.toString().trim().isEmpty()) {
            mBinding.txtBoyTOBError.isVisible = true
        } else if (mBinding.txtViewBoyPOB.text.toString().trim().isEmpty()) {
            mBinding.txtBoyPOBError.isVisible = true
        } else if (mBinding.edtGirlName.text.toString().trim().isEmpty()) {
            mBinding.txtGirlNameError.isVisible = true
        } else if (mBinding.txtViewGirlDOB.text.toString().trim().isEmpty()) {
            mBinding.txtGirlDOBError.isVisible = true
        } else if (mBinding.txtViewGirlTOB.text.toString().trim().isEmpty()) {
            mBinding.txtGirlTOBError.isVisible = true
        } else if (mBinding.txtViewGirlPOB.text.toString().trim().isEmpty()) {
            mBinding.txtGirlPOBError.isVisible = true
        } else {
            // ✅ Check if current form values match saved profile values
            val currentBoyName = mBinding.edtBoyName.text.toString().trim().replace("\\s+".toRegex(), " ")
            val currentBoyDob = mBinding.txtViewBoyDOB.text.toString()
            val currentBoyBirthTime = mBinding.txtViewBoyTOB.text.toString()
            val currentBoyBirthPlace = mBinding.txtViewBoyPOB.text.toString()

            val currentGirlName = mBinding.edtGirlName.text.toString().trim().replace("\\s+".toRegex(), " ")
            val currentGirlDob = mBinding.txtViewGirlDOB.text.toString()
            val currentGirlBirthTime = mBinding.txtViewGirlTOB.text.toString()
            val currentGirlBirthPlace = mBinding.txtViewGirlPOB.text.toString()

            // Check if boy/girl data matches saved profiles
            val isBoyFromSaved = currentBoyName == savedBoyName &&
                    currentBoyDob == savedBoyDob &&
                    currentBoyBirthTime == savedBoyBirthTime &&
                    currentBoyBirthPlace == savedBoyBirthPlace

            val isGirlFromSaved = currentGirlName == savedGirlName &&
                    currentGirlDob == savedGirlDob &&
                    currentGirlBirthTime == savedGirlBirthTime &&
                    currentGirlBirthPlace == savedGirlBirthPlace

            val kundaliMatching = HashMap<String, Any?>()
            // Needs stored user data, because !! throws when there is none.
            kundaliMatching["user_id"] = getPref().getUserdata()!!._id
            kundaliMatching["language"] = getPref().getLanguage()
            kundaliMatching["m_name"] = mBinding.edtBoyName.text.toString().trim().replace("\\s+".toRegex(), " ")
            kundaliMatching["m_dob"] = mBinding.txtViewBoyDOB.text.toString()
            kundaliMatching["m_birth_time"] = mBinding.txtViewBoyTOB.text.toString()
            kundaliMatching["m_pob"] = mBinding.txtViewBoyPOB.text.toString()
            kundaliMatching["m_lat"] = boyLatLocation
            kundaliMatching["m_long"] = boyLongLocation
            kundaliMatching["m_timezone"] = boyTimezone
            kundaliMatching["f_name"] = mBinding.edtGirlName.text.toString().trim().replace("\\s+".toRegex(), " ")
            kundaliMatching["f_dob"] = mBinding.txtViewGirlDOB.text.toString()
            kundaliMatching["f_pob"] = mBinding.txtViewGirlPOB.text.toString()
            kundaliMatching["f_birth_time"] = mBinding.txtViewGirlTOB.text.toString()
            kundaliMatching["f_lat"] = girlLatLocation
            kundaliMatching["f_long"] = girlLongLocation
            kundaliMatching["f_timezone"] = girlTimezone
            val intent = Intent(mActivity, KundliMatchingDetailsActivity::class.java)
            // Keys starting with m_ hold the boy's values and keys starting with f_ hold the
            // girl's. The map travels as a Serializable HashMap extra.
            intent.putExtra("KundaliMatching", kundaliMatching)
            intent.putExtra("kundaliId", mKundaliId)
            // ✅ Pass saved kundli IDs if data matches, otherwise empty
            intent.putExtra("savedBoyKundliId", if (isBoyFromSaved) savedBoyKundliId else "")
            intent.putExtra("savedGirlKundliId", if (isGirlFromSaved) savedGirlKundliId else "")
            mActivity.startActivity(intent)
        }
    }

    /**
     * Opens the time picker at the current value and writes the picked time back, hiding the time
     * error. The other three handlers below do the same for their own field and picker.
     */
    fun onBoyBirthTimeClick() {
        showTimePicker(mBinding.txtViewBoyTOB.text.toString()){ selectedTime ->
            mBinding.txtViewBoyTOB.text = selectedTime
            mBinding.txtBoyTOBError.isGone = true
        }
    }

    fun onGirlBirthTimeClick() {
        showTimePicker(mBinding.txtViewGirlTOB.text.toString()){ selectedTime ->
            mBinding.txtViewGirlTOB.text = selectedTime
            mBinding.txtGirlTOBError.isGone = true
        }
    }

    fun onBoyDateClick() {
        showDatePicker(mBinding.txtViewBoyDOB.text.toString()) { selectedDate ->
            mBinding.txtViewBoyDOB.text = selectedDate
            mBinding.txtBoyDOBError.isGone = true
        }
    }

    fun onGirlDateClick() {
        showDatePicker(mBinding.txtViewGirlDOB.text.toString()) { selectedDate ->
            mBinding.txtViewGirlDOB.text = selectedDate
            mBinding.txtGirlDOBError.isGone = true
        }
    }

    /* Methods */

    private fun setTabs() {
        mBinding.tabLayoutMenu.addTab(mBinding.tabLayoutMenu.newTab().setText("    Saved Profile    "))
        mBinding.tabLayoutMenu.addTab(mBinding.tabLayoutMenu.newTab().setText("    New Matching      "))
        mBinding.tabLayoutMenu.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // Accepts a switch only if at least 300 ms have passed since the last accepted one.
            // Tab 0 shows the saved list. Tab 1 shows the form and clears the boy fields.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val currentTime = System.currentTimeMillis()
                // Debounce time (300ms)
                val debounceTime = 300L
                // Check if minimum time has passed since last click
                if (currentTime - lastTabClickTime >= debounceTime) {
                    lastTabClickTime = currentTime
                    if (tab.position == 0) {
                        mBinding.clSavedProfile.isVisible = true
                        mBinding.clNewMatch.isGone = true
                    } else {
                        mBinding.clSavedProfile.isGone = true
                        mBinding.clNewMatch.isVisible = true
                        mBinding.edtBoyName.text?.clear()
                        mBinding.txtViewBoyDOB.text = ""
                        mBinding.txtViewBoyTOB.text = ""
                        mBinding.txtViewBoyPOB.text = ""
                    }
                } else {
                    // Reset to previous tab if too fast
                    val oldSelectedTab = if (mBinding.clSavedProfile.isVisible) 0 else 1
                    mBinding.tabLayoutMenu.getTabAt(oldSelectedTab)?.select()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Needs mBinding.lifecycleOwner set, because of the !!. A successful response posts its list,
     * or nothing if the response is null. Any error ends by posting an empty list, so observers
     * clear stale items.
     */
    fun setupObservers() {
        getKundaliList(baseRepository).observe(mBinding.lifecycleOwner!!) {
            it ?: return@observe
            when (it.status) {
                Status.LOADING -> {}
                Status.SUCCESS -> {
                    val response = it.data as BaseResponse<List<KundaliListModel>>?
                    response?.let { data-> kundaliListData.postValue(data.data)}
                }
                Status.ERROR -> {
                    try {
                        // A JSON error body with the bad-request code logs the server message. Any
                        // other code logs the message from the response data. A non-JSON message
                        // that looks like a network failure shows the no-internet popup.
                        if (isJSONValid(it.message!!)) {
                            val errorResponse = JSONObject(it.message!!)
                            if (errorResponse.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                AppLogger.e("ERROR==> " + (errorResponse.getString("message")))
                            } else AppLogger.e("ERROR==> " + (it.data?.message))
                        } else if (checkInternetError(it.message)) {
                            noInternetPopUp()
                        }
                    } catch (_: Exception) {
                        if (checkInternetError(it.message ?: "")) {
                            noInternetPopUp()
                        }
                    }
                    kundaliListData.postValue(ArrayList())
                }
            }
        }
    }

    /**
     * Declared below setupObservers but set at construction, so it exists before any observer
     * posts to it.
     */
    var kundaliListData: MutableLiveData<List<KundaliListModel>?> =
        MutableLiveData<List<KundaliListModel>?>()


    /**
     * Starts the dialog at a time parsed with the same "hh:mm a" pattern this method writes. Text
     * that does not parse is caught, and the dialog then opens at the current time.
     */
    private fun showTimePicker(existingTime: String?, onTimeSelected: (String) -> Unit) {
        val calendar = Calendar.getInstance()
        if (existingTime != null) {
            try {
                val format = java.text.SimpleDateFormat("hh:mm a", java.util.Locale.getDefault())
                val date = format.parse(existingTime)
                calendar.time = date
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val contextThemeWrapper =
            ContextThemeWrapper(mActivity, R.style.AppDatePickerTheme)
        val timePickerDialog = TimePickerDialog(
            contextThemeWrapper,
            { _, selectedHour, selectedMinute ->
                val hourIn12 = if (selectedHour == 0) 12 else if (selectedHour > 12) selectedHour - 12 else selectedHour
                val amPm = if (selectedHour >= 12) "PM" else "AM"
                val formattedTime = String.format("%02d:%02d %s", hourIn12, selectedMinute, amPm)
                onTimeSelected(formattedTime)
            },
            hour,
            minute,
            false
        )
        timePickerDialog.setOnShowListener {
            timePickerDialog.getButton(TimePickerDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimaryDark))
            timePickerDialog.getButton(TimePickerDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimaryDark))
        }
        timePickerDialog.show()
    }

    /**
     * Reads the field with the same "dd-MM-yyyy" pattern it writes. Unparseable text falls back to
     * today.
     */
    private fun showDatePicker(existingDate: String?, onDateSelected: (String) -> Unit) {
        val calendar = Calendar.getInstance()
        if (existingDate != null) {
            try {
                val format = java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.getDefault())
                val date = format.parse(existingDate)
                calendar.time = date
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val contextThemeWrapper = ContextThemeWrapper(mActivity, R.style.AppDatePickerTheme)
        val datePickerDialog = DatePickerDialog(contextThemeWrapper, R.style.SpinnerDatePickerDialog, { _, selectedYear, selectedMonth, selectedDay ->
                val formattedDate = String.format("%02d-%02d-%d", selectedDay, selectedMonth + 1, selectedYear)
                onDateSelected(formattedDate)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Stops the user from choosing a birth date after the current moment.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.setOnShowListener {
            datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimaryDark))
            datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimaryDark))
        }
        datePickerDialog.show()
    }

    /**
     * type "boy" fills the boy fields, and any other value fills the girl fields. Each call makes
     * a new dialog and adapter and stores them in fields. A tapped prediction goes to
     * getPlaceDetails with the same type.
     */
    fun bottomSheetLocationDialog(type: String) {
        dialog = Dialog(mActivity)
        val dialogBinding = BottomsheetLocationSerachDilaogBinding.inflate(LayoutInflater.from(mActivity))
        dialog!!.setContentView(dialogBinding.root)
        dialog!!.window!!.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
        dialog!!.setCancelable(true)
        dialog!!.setCanceledOnTouchOutside(true)
        adapter = PlacesAdapter(arrayListOf()) { prediction ->
            getPlaceDetails(prediction.placeId, type)
        }
        dialogBinding.rvPlaces.layoutManager = LinearLayoutManager(mActivity)
        dialogBinding.rvPlaces.adapter = adapter
        dialogBinding.edtLocation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Text of three or more characters starts a search and shows the list. Shorter text
            // hides the list. Example: "Pu" hides the list and "Pun" searches.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty() && s.length >= 3) {
                    searchPlaces(s.toString())
                    isVisible(dialogBinding.rvPlaces)
                } else if (s!!.length < 3) {
                    isGone(dialogBinding.rvPlaces)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        dialog!!.show()
    }

    /**
     * Each result list replaces the adapter's data. A failed request is only logged, so the old
     * list stays on screen.
     */
    private fun searchPlaces(query: String) {
        val request = FindAutocompletePredictionsRequest.builder()
            .setQuery(query)
            .setSessionToken(token)
            .build()

        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener { response ->
                adapter.updateData(response.autocompletePredictions)
            }
            .addOnFailureListener { exception ->
                Log.e("Places", "Error: ${exception.message}")
            }
    }

    /**
     * Asks for only ID, name, address and coordinates. On success it fills the chosen side's place
     * text, coordinates and timezone, clears that place error, and closes the dialog. A failed
     * fetch is only logged, and the dialog stays open.
     */
    private fun getPlaceDetails(placeId: String, type: String) {
        val placeFields = listOf(
            Place.Field.ID,
            Place.Field.NAME,
            Place.Field.ADDRESS,
            Place.Field.LAT_LNG
        )

        val request = FetchPlaceRequest.builder(placeId, placeFields).build()

        placesClient.fetchPlace(request)
            .addOnSuccessListener { response ->
                val place = response.place
                if (type == "boy") {
                    boyBirthPlace = place.address!!
                    boyLatLocation = place.latLng!!.latitude.toString()
                    boyLongLocation = place.latLng!!.longitude.toString()
                    // The offset comes from the device's default time zone at the current moment,
                    // not from the fetched place.
                    boyTimezone = getTimeZoneOffset()
                    mBinding.txtViewBoyPOB.text = place.address!!
                    mBinding.txtBoyPOBError.isGone = true
                } else {
                    girlBirthPlace = place.address!!
                    girlLatLocation = place.latLng!!.latitude.toString()
                    girlLongLocation = place.latLng!!.longitude.toString()
                    girlTimezone = getTimeZoneOffset()
                    mBinding.txtViewGirlPOB.text = place.address!!
                    mBinding.txtGirlPOBError.isGone = true
                }
                if (dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
                Log.d("Places", "Name: ${place.name}, Address: ${place.address}, LatLng: ${place.latLng}")
            }
            .addOnFailureListener { exception ->
                Log.e("Places", "Details error: ${exception.message}")
            }
    }

    /**
     * Returns the offset as signed hours, with any minutes written as hundredths of an hour.
     * Example: +05:30 gives 19800 seconds, so 5 hours and 30 minutes, and 30 * 10 / 6 = 50, giving
     * "+5.50". A whole-hour offset of zero gives "+0". For -03:30, integer division gives -3 hours
     * and abs() makes the minutes 30, giving "-3.50".
     */
    fun getTimeZoneOffset(): String {
        val timeZone = TimeZone.getDefault()
        val offsetMillis = timeZone.getOffset(System.currentTimeMillis())
        val offsetSeconds = offsetMillis / 1000

        val hours = offsetSeconds / 3600
        val minutes = abs((offsetSeconds % 3600) / 60)

        return if (minutes == 0) {
            String.format("%+d", hours)
        } else {
            String.format("%+d.%d", hours, (minutes * 10) / 6)
        }
    }
}
