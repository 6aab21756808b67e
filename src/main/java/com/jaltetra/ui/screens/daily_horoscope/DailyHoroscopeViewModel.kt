/*
 * Loads the daily horoscopes and shows one zodiac sign's reading at a time. setVariable must be
 * called after the activity navigator is set and the binding has a lifecycle owner. It wires both
 * adapters, then starts the request. On success, the sign list feeds ZodiacSignAdapter and the
 * whole response is posted to horoscopeData. onZodiacSignCLick, called first for the first sign,
 * observes that LiveData and turns the chosen sign's details into six category rows for the detail
 * list.
 */
package com.jaltetra.ui.screens.daily_horoscope

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.jaltetra.apiclient.getDailyHoroscopes
import com.jaltetra.databinding.ActivityDailyHoroscopeBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.enums.ZodiacSign
import com.jaltetra.model.HoroscopeDetails
import com.jaltetra.model.HoroscopeListItem
import com.jaltetra.model.HoroscopeModel
import com.jaltetra.model.HoroscopeType
import com.jaltetra.ui.adapter.HoroscopeDetailAdapter
import com.jaltetra.ui.adapter.ZodiacSignAdapter
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.base.CleverTapEvent
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.getLifecycleOwner
import com.jaltetra.utils.gone
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.log
import com.jaltetra.utils.toast
import com.jaltetra.utils.visible
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DailyHoroscopeViewModel(var baseRepository: BaseRepository) : BaseViewModel(baseRepository) {
    lateinit var mBinding: ActivityDailyHoroscopeBinding
    lateinit var mActivity: Activity
    val zodiacSignList = mutableListOf<HoroscopeListItem>()
    /**
     * Holds the latest response so that a sign selection can read the details without another
     * request.
     */
    private val horoscopeData = MutableLiveData<HoroscopeModel>()
    private val horoscopeTypeData = mutableListOf<HoroscopeType>()
    lateinit var adapter: ZodiacSignAdapter
    fun setVariable(mBinding: ActivityDailyHoroscopeBinding) {
        this.mBinding = mBinding
        // This throws if setActivityNavigator was not called before setVariable.
        mActivity = getActivityNavigator()!!

        validateToolbar()
        adapter = ZodiacSignAdapter(this)
        mBinding.recSign.adapter = adapter

        val horoscopeDetailAdapter = HoroscopeDetailAdapter()
        mBinding.recHoroscopeDetail.adapter = horoscopeDetailAdapter

        // A failure while sending the analytics event is swallowed, so screen setup still
        // continues.
        try {
            CleverTapEvent.fireCleverTapEvent(
                "Daily Horoscope", hashMapOf<String, Any>(
                    "date" to Date()
                )
            )
        } catch (e: Exception) {

        }
        setupObservers()

        // The date shows a two-digit day, the month abbreviated in the device locale, and a
        // four-digit year.
        val sdf = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        val currentDate = sdf.format(Date())
        mBinding.tvDate.text = currentDate
    }


    fun validateToolbar() {
        mBinding.toolbarLayout.txtBack.visible()
        mBinding.toolbarLayout.constMenu.gone()
        mBinding.toolbarLayout.ivSearch.gone()
    }


    private fun setData(details: HoroscopeDetails) {
        // ZodiacSign.valueOf needs a constant whose name is exactly the lowercased moonsign. Any
        // other value throws IllegalArgumentException.
        val zodiacSign =
            ZodiacSign.valueOf(details.moonsign.lowercase()).drawable
        mBinding.img.setImageResource(zodiacSign)
        // Only the text before the first space is kept. For example, "abc def" shows "abc", and a
        // date with no space is shown whole.
        mBinding.txtDate.text = details.date.split(" ")[0]
    }

    private fun setupObservers() {
        getDailyHoroscopes(baseRepository).observe(
            mBinding.lifecycleOwner!!
        ) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.let {
                            // The list is cleared before refilling, so that repeated success
                            // emissions do not duplicate signs.
                            zodiacSignList.clear()
                            zodiacSignList.addAll(it.data?.horoscopeList ?: emptyList())

                            (mBinding.recSign.adapter as ZodiacSignAdapter).submitList(
                                zodiacSignList
                            )
                            // postValue delivers the value asynchronously. The observer that
                            // onZodiacSignCLick registers next still receives it once it is
                            // dispatched, because LiveData replays the latest value to new
                            // observers.
                            horoscopeData.postValue(it.data)
                            if (zodiacSignList.isNotEmpty()) {
                                onZodiacSignCLick(zodiacSignList[0].name)
                            }
                        }
                    }

                    Status.ERROR -> {
                        try {
                            // If message is null, the !! throws, and the catch block below handles
                            // it with an empty-string fallback.
                            if (isJSONValid(resource.message!!)) {
                                val jsonObj = JSONObject(resource.message)
                                // A BAD_REQUEST code logs the server's "message" field. Any other
                                // code logs the raw message. Neither case shows anything to the
                                // user.
                                if (jsonObj.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                    AppLogger.e("ERROR ==> " + jsonObj.getString("message"))

                                } else {
                                    AppLogger.e("ERROR ==> " + resource.message)
                                }
                            } else {
                            // Non-JSON errors show the no-internet popup when checkInternetError
                            // matches. Otherwise they show a toast with the text returned by
                            // checkInvalidTokenError.
                            if (checkInternetError(resource.message ?: "")) {
                                    noInternetPopUp()
                                } else {
                                    mActivity.toast(
                                        checkInvalidTokenError(
                                            resource.message ?: ""
                                        )
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            // This handles a missing "code" or "message" key, or a null message,
                            // the same way as the non-JSON branch.
                            if (checkInternetError(resource.message ?: "")) {
                                noInternetPopUp()
                            } else {
                                mActivity.toast(
                                    checkInvalidTokenError(
                                        resource.message ?: ""
                                    )
                                )
                            }

                        }
                    }

                    // Loading states are ignored, so the screen shows no progress indicator.
                    Status.LOADING -> {

                    }

                }
            }

        }
    }

    fun onZodiacSignCLick(item: String) {
        log("sign1", item)
        // Each call registers an observer tied to the activity's lifecycle. It runs on the current
        // value of horoscopeData and again on later posts.
        horoscopeData.observe(mActivity.getLifecycleOwner()!!, Observer {
            horoscopeTypeData.clear()
            // The match against the moonsign ignores case. If no entry matches, the shared list is
            // cleared and the adapters are left untouched.
            val details = it.horoscopeDatails?.firstOrNull { it.moonsign.equals(item, true) }
            if (details != null) {
                log("sign2", details.moonsign)
                setData(details)
                // The six categories are always added in this fixed order, with their labels
                // hard-coded.
                horoscopeTypeData.add(HoroscopeType("Personal Life", details.personal_life))
                horoscopeTypeData.add(HoroscopeType("Profession", details.profession))
                horoscopeTypeData.add(HoroscopeType("Health", details.health))
                horoscopeTypeData.add(HoroscopeType("Emotions", details.emotions))
                horoscopeTypeData.add(HoroscopeType("Travel", details.travel))
                horoscopeTypeData.add(HoroscopeType("Luck", details.luck))

                val adapter = mBinding.recHoroscopeDetail.adapter as HoroscopeDetailAdapter
                // The same mutable list instance is resubmitted on every call.
                // notifyDataSetChanged then forces the rows to redraw.
                adapter.submitList(horoscopeTypeData)
                val adapter1 = mBinding.recHoroscopeDetail.adapter as HoroscopeDetailAdapter
                adapter1.notifyDataSetChanged()
            }
        })

    }

}
