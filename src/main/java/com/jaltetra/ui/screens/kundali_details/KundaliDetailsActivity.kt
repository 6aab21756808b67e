/*
 * Shows a kundali's details by observing LiveData from its view model and filling one RecyclerView
 * or chart view per stream. Each list observer builds a new adapter from the view model and
 * submits the emitted list to it. The varshaphal observer does two things: it turns the parsed
 * varshaphal month and year into a twelve-month range label, and it converts the chart into
 * KundliData for the custom chart view. The observers use this activity as lifecycle owner and
 * read mViewModel with !!, so setViewModel must run before they are registered.
 */
package com.jaltetra.ui.screens.kundali_details

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityKundaliDetailsBinding
import com.jaltetra.model.KundliData
import com.jaltetra.ui.adapter.KundaliChartAdapter
import com.jaltetra.ui.adapter.KundaliDashaAdapter
import com.jaltetra.ui.adapter.KundaliDivisionalAdapter
import com.jaltetra.ui.adapter.ReportAdapter
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.utils.log
import com.jaltetra.utils.setSystemBars
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class KundaliDetailsActivity : BaseActivity<ActivityKundaliDetailsBinding, KundaliDetailsViewModel>() {

    private var mBinding: ActivityKundaliDetailsBinding? = null
    private var mViewModel: KundaliDetailsViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding = viewDataBinding
        mBinding?.lifecycleOwner = this
        mViewModel?.setActivityNavigator(this)
        mViewModel?.setVariable(mBinding!!)
        mViewModel?.setIntent(intent)
        setSystemBars(this, mBinding!!.root)

        // Every emission installs a fresh adapter, so nothing from the previous emission's adapter
        // carries over.
        mViewModel!!.planetList.observe(this) { planet ->
            mBinding!!.recPlanets.adapter = KundaliChartAdapter(mViewModel!!)
            (mBinding!!.recPlanets.adapter as KundaliChartAdapter).submitList(planet)
        }
        // dashaType is read when each list arrives, so the adapter uses whatever value is current
        // at that moment.
        mViewModel!!.dashaList.observe(this) { mahadashas ->
            mBinding!!.recDasha.adapter = KundaliDashaAdapter(mViewModel!!, mViewModel!!.dashaType)
            (mBinding!!.recDasha.adapter as KundaliDashaAdapter).submitList(mahadashas)
        }
        mViewModel!!.divisionChartList.observe(this) { planet ->
            mBinding!!.recDivisional.adapter = KundaliDivisionalAdapter(mViewModel!!)
            (mBinding!!.recDivisional.adapter as KundaliDivisionalAdapter)
                .submitList(planet)
        }

        mViewModel!!.reportMapLiveData.observe(this) { list ->
            mBinding!!.rvReport.adapter = ReportAdapter(mViewModel!!)
            (mBinding!!.rvReport.adapter as ReportAdapter).submitList(list)
        }

        // When varshaphal_date is null the range label is left unchanged, but the chart below is
        // still rebuilt.
        mViewModel!!.vershfulList.observe(this) { varshpahal ->
            varshpahal?.varshaphal_date?.let { date ->
                val parsed = mViewModel!!.parseVarshaphalDatee(date)
                val month = parsed.first // Calendar.MONTH (0-11)
                val year = parsed.second  // Calendar.YEAR

                // Locale.ENGLISH keeps the month abbreviations in English whatever the device
                // locale is.
                val sdf = SimpleDateFormat("MMM", Locale.ENGLISH)

                // Day, year and month are set; the other fields keep the current time's values.
                val startDate = Calendar.getInstance().apply {
                    set(Calendar.DAY_OF_MONTH, 1)
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                }

                // Day 1 is set before the month, so a run on the 29th to 31st cannot roll a
                // shorter target month over into the next one and format the wrong abbreviation.
                val endDate = Calendar.getInstance().apply {
                    set(Calendar.DAY_OF_MONTH, 1)
                    set(Calendar.YEAR, year + 1)
                    set(Calendar.MONTH, month)
                }

                val startMonthStr = sdf.format(startDate.time)
                val endMonthStr = sdf.format(endDate.time)
                // For month 3 and year Y the label reads "Apr Y - Apr Y+1": the same month one
                // year later.
                mBinding!!.tvDateRange.text =
                    "$startMonthStr $year - $endMonthStr ${year + 1}"

            }

            // finalKundli stays null only when mViewModel is null. Gson then produces the text
            // "null".
            var finalKundli: KundliData? = null
            if (mViewModel != null) {
                // The chart is copied into a mutable list before parseKundli turns it into house
                // and planet data.
                val housePlanetMap = varshpahal.chart.toMutableList()
                finalKundli = mViewModel!!.parseKundli(housePlanetMap)
            }
            val json = Gson().toJson(finalKundli).toString()
            log("view json", json)
            // Passes the parsed KundliData to the chart view, even when it is null.
            mBinding!!.kundliChartVarshPhal.setKundliData(finalKundli)
        }
    }

    /**
     * Returns null until setViewModel has run.
     */
    fun getScreenFrom(): Boolean? {
        return mViewModel?.screenFrom
    }

    override fun getBindingVariable(): Int {
        return 22
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_kundali_details
    }

    override fun getViewModel(): KundaliDetailsViewModel {
        return mViewModel!!
    }
    private fun setViewModel() {
        val viewModelFactory =
            ViewModelFactory(
                KundaliDetailsViewModel(
                    BaseRepository(
                        RetrofitFactory.getInstance(), this
                    )
                )
            )
        // Builds the view model the same way as the kundli entry screen: the factory is consulted
        // only when none is stored yet.
        mViewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[KundaliDetailsViewModel::class.java]
    }
}
