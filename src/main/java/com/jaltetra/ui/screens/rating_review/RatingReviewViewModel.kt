/*
 * Loads an astrologer's ratings and reviews and fills the bound views with the results. The
 * activity must call setVariable before setIntent: setVariable stores the binding and activity,
 * blocks touches on the five rating bars and builds the sort spinner, and setIntent records the id
 * and starts the first request. Each request, from setIntent or a spinner change, observes a new
 * LiveData from getAstroRatingApi. On success the review list reaches the activity through
 * ratingReviewList and the summary views are written directly. On error the message is logged,
 * shown as a toast or turned into a no-internet pop-up.
 */
package com.jaltetra.ui.screens.rating_review

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.jaltetra.apiclient.getAstroRatingApi
import com.jaltetra.databinding.ActivityRatingReviewBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.model.ReviewRating
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.toast
import com.jaltetra.utils.visible
import org.json.JSONObject

class RatingReviewViewModel(private val baseRepository: BaseRepository) : BaseViewModel(baseRepository) {

    /**
     * Both are lateinit and set only in setVariable, so calling validateToolbar, setSpinner or
     * setupObservers before it throws.
     */
    lateinit var mBinding: ActivityRatingReviewBinding
    lateinit var mActivity: Activity
    var ratingReviewList = MutableLiveData<List<ReviewRating>>()

    var astroId = ""

    fun setVariable(mBinding: ActivityRatingReviewBinding) {
        this.mBinding = mBinding
        // Throws a null-pointer error unless setActivityNavigator was called first.
        this.mActivity = getActivityNavigator()!!
        validateToolbar()

        // Rating bars are display-only, so touches are consumed
        listOf(
            mBinding.progressBarFive,
            mBinding.progressBarFour,
            mBinding.progressBarThree,
            mBinding.progressBarTwo,
            mBinding.progressBarOne
        ).forEach {
            it.setOnTouchListener { _, _ -> true }
        }

        setSpinner()
    }

    fun setIntent(intent: Intent) {
        // getStringExtra returns null when the extra is absent, and toString on that null gives
        // the text "null", which is then sent as the id.
        astroId = intent.getStringExtra("AstroId").toString()
        // The first load uses the relevant filter, which matches the spinner's default position 0.
        setupObservers("relevant")
    }

    fun validateToolbar() {
        mBinding.toolbarLayout.txtBack.visible()
    }

    fun setSpinner() {

        val stringList = listOf("Most Relevant", "Latest")

        // Both views are overridden only to force black text, on the closed spinner and on the
        // open dropdown.
        val arrayAdapter = object : ArrayAdapter<String>(
            mActivity, android.R.layout.simple_spinner_item, stringList
        ) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Inflate the layout for each item if not already inflated
                val view = super.getView(position, convertView, parent) as TextView
                // Makes the closed spinner's item wrap its text in both directions.
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Set the text color for the selected item view
                view.setTextColor(Color.BLACK)
                return view
            }

            // Use this method to set styles for dropdown view
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getDropDownView(position, convertView, parent) as TextView
                // Set the text color for dropdown item (opened up)
                view.setTextColor(Color.BLACK)
                return view
            }

        }
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        mBinding.spinRating.adapter = arrayAdapter
        // Position 0 is "Most Relevant", so the starting selection agrees with the filter used in
        // setIntent.
        mBinding.spinRating.setSelection(0)

        mBinding.spinRating.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Any entry other than "Most Relevant" maps to the latest filter, so with this
                // two-item list position 1 sends "latest".
                if (stringList[position] == "Most Relevant") {
                    setupObservers("relevant")
                } else {
                    setupObservers("latest")
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    fun setupObservers(filter: String) {
        // Each call creates a new LiveData and observer tied to the binding's lifecycle owner,
        // which the activity sets before any call reaches here.
        getAstroRatingApi(baseRepository, astroId, filter).observe(mBinding.lifecycleOwner!!) {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        // The resource's data wraps a response whose own data field holds the
                        // review list, the total rating text, the per-star counts and the numeric
                        // total.
                        it.data?.let {
                            // postValue hands the list to the activity's observer, which builds a
                            // new adapter for it, while the other views are written directly in
                            // this callback.
                            ratingReviewList.postValue(it.data!!.review_rating)
                            mBinding.ratingStarNumber.text = it.data!!.totalRating
                            mBinding.progressBarOne.progress = it.data!!.rating_count.ratingOne()
                            mBinding.progressBarTwo.progress = it.data!!.rating_count.ratingTwo()
                            mBinding.progressBarThree.progress = it.data!!.rating_count.ratingThree()
                            mBinding.progressBarFour.progress = it.data!!.rating_count.ratingFour()
                            mBinding.progressBarFive.progress = it.data!!.rating_count.ratingFive()
                            // total_rating is asserted non-null, so a success response without it
                            // throws here.
                            mBinding.ratingBar.setRating(it.data!!.total_rating!!)
                            mBinding.recRatingReview.visibility = View.VISIBLE
                        }
                    }
                    Status.ERROR -> {
                        try {
                            // A message that parses as JSON is read as a server error body with
                            // code and message fields.
                            if (isJSONValid(it.message!!)) {
                                val json = JSONObject(it.message)
                                // When the code equals the BAD_REQUEST error code the server's
                                // message is logged; any other code logs the message carried in
                                // the resource's data.
                                if (json.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                    AppLogger.e("ERROR==> ${json.getString("message")}")
                                } else {
                                    AppLogger.e("ERROR==> ${it.data?.message}")
                                }
                            } else {
                                // A non-JSON message is treated either as a connectivity failure,
                                // shown as the no-internet pop-up, or as text passed through
                                // checkInvalidTokenError and shown as a toast.
                                if (checkInternetError(it.message))
                                    noInternetPopUp()
                                else toast(mActivity, checkInvalidTokenError(it.message))
                            }
                        } catch (e: Exception) {
                            // This branch runs when the message is null, the JSON has no code, or
                            // parsing fails. It repeats the non-JSON handling, with an empty
                            // string in place of a null message.
                            if (checkInternetError(it.message ?: ""))
                                noInternetPopUp()
                            else toast(mActivity, checkInvalidTokenError(it.message ?: ""))
                        }
                    }
                    // Loading states change nothing on screen.
                    Status.LOADING -> {

                    }
                }
            }
        }
    }

}
