/*
 * Runs the kundli entry screen and its debounced place search. setViewModel runs before
 * super.onCreate, so mViewModel is already set if the base class asks for it through getViewModel,
 * whose !! would throw otherwise. searchPlaces keeps its coroutine on the view model, so each new
 * query and onDestroy can cancel the one still waiting. A query that survives the 300 ms wait and
 * has at least two characters goes to the Mapbox SearchEngine, and the suggestions it returns go
 * straight into the adapter.
 */
package com.jaltetra.ui.screens.free_kundali.kundli

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.mapbox.search.ResponseInfo
import com.mapbox.search.SearchEngine
import com.mapbox.search.SearchOptions
import com.mapbox.search.SearchSelectionCallback
import com.mapbox.search.common.IsoCountryCode
import com.mapbox.search.common.SearchCancellationException
import com.mapbox.search.result.SearchResult
import com.mapbox.search.result.SearchSuggestion
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityKundliBinding
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.utils.log
import com.jaltetra.utils.setSystemBars
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.PlacesAdapterBox

class KundliActivity : BaseActivity<ActivityKundliBinding, KundliViewModel>() {

    private var mBinding: ActivityKundliBinding? = null
    private var mViewModel: KundliViewModel? = null

    /**
     * The binding only exists after super.onCreate, so the view model gets the navigator, binding
     * and intent after that call, in that order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding = viewDataBinding
        mBinding?.lifecycleOwner = this
        mViewModel?.setActivityNavigator(this)
        mViewModel?.setVariable(mBinding!!)
        mViewModel?.setIntent(intent)
        setSystemBars(this, mBinding!!.root)
    }

    override fun getBindingVariable(): Int {
        return 22
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_kundli
    }

    override fun getViewModel(): KundliViewModel {
        return mViewModel!!
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 301 is passed back to the caller. The activity finishes on any result,
        // so coming back from any screen started here also closes this one.
        if (resultCode == 301) setResult(resultCode, data)
        finish()
    }

    private fun setViewModel() {
        val viewModelFactory =
            ViewModelFactory(
                KundliViewModel(
                    BaseRepository(
                        RetrofitFactory.getInstance(), this
                    )
                )
            )
        // ViewModelProvider asks the factory only when no view model is stored for this activity
        // yet. Otherwise it returns the stored one.
        mViewModel = ViewModelProvider(this, viewModelFactory)[KundliViewModel::class.java]
    }

    /**
     * Called once per query change. Only the latest call inside any 300 ms window reaches Mapbox.
     */
    fun searchPlaces(
        query: String,
        searchEngine: SearchEngine,
        mapboxAdapter: PlacesAdapterBox
    ) {
        // Cancel previous search
        mViewModel?.searchJob?.cancel()

        // Start new debounce coroutine
        mViewModel?.searchJob = lifecycleScope.launch {
            // delay can be cancelled, so typing "Pun" and then "Pune" within 300 ms cancels the
            // first job here. Only "Pune" gets searched.
            delay(300)

            if (query.length < 2)  // <-- do nothing, don't clear list
                return@launch

            val countries = listOf(IsoCountryCode.INDIA)

            // The callback is not tied to the job. The coroutine completes as soon as search is
            // issued, so cancelling it afterwards does not stop this request.
            searchEngine.search(
                query,
                SearchOptions(limit = 10, countries = countries),
                object : SearchSelectionCallback {
                    override fun onSuggestions(
                        suggestions: List<SearchSuggestion>,
                        responseInfo: ResponseInfo
                    ) {
                        // Replaces the adapter's data with the whole suggestion list, which holds
                        // at most ten entries because of the limit above.
                        mapboxAdapter.updateData(suggestions)
                    }

                    override fun onResult(
                        suggestion: SearchSuggestion,
                        result: SearchResult,
                        responseInfo: ResponseInfo
                    ) {
                    }

                    override fun onResults(
                        suggestion: SearchSuggestion,
                        results: List<SearchResult>,
                        responseInfo: ResponseInfo
                    ) {
                    }

                    override fun onError(e: Exception) {
                        // Cancelled searches are ignored. Other errors are only logged, and the
                        // list stays as it was.
                        if (e is SearchCancellationException) return
                        log("Mapbox", "Real search error")
                    }
                }
            )
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        mBinding = null
        // Cancels a search that is still waiting out its delay.
        mViewModel?.searchJob?.cancel()
    }
}
