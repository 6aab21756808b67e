/*
 * Fetches the ratings for the logged-in astrologer and publishes them through ratingReviewList,
 * which the review screen observes. It also opens a dialog for replying to or reporting one
 * rating. setVariable has to be the first call: it fills the lateinit binding and activity, sets
 * up the toolbar, starts a "latest" fetch and installs the list adapter. Every request's LiveData
 * is observed with the binding's lifecycleOwner, so the owner must be set before any fetch starts.
 * A successful reply or report starts a new "latest" fetch, so the list shows the updated ratings.
 */
package com.jaltetra.ui.screens_astrologer.review

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.MutableLiveData
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.jaltetra.R
import com.jaltetra.apiclient.astroReplayRating
import com.jaltetra.apiclient.getAstroRatingApi
import com.jaltetra.databinding.ActivityReviewBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.model.AstrologerRatingModel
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

class ReviewViewModel(private val baseRepository: BaseRepository) :
    BaseViewModel(baseRepository) {
    lateinit var mBinding: ActivityReviewBinding
    lateinit var mActivity: Activity
    var ratingReviewList: MutableLiveData<List<ReviewRating>> = MutableLiveData()


    fun setVariable(mBinding: ActivityReviewBinding) {
        this.mBinding = mBinding
        // The navigator is used as the Activity for strings, toasts and dialogs, so
        // setActivityNavigator must be called before this.
        mActivity = activityNavigator!!
        setToolbar()
        setupObserveRating("latest")
        mBinding.recyclerViewReview.adapter = UserReviewAdapter(this)

    }

    private fun setToolbar() {
        mBinding.toolbarLayout.txtBack.visible()
        mBinding.toolbarLayout.txtBack.text = mActivity.getString(R.string.my_review)
        mBinding.toolbarLayout.txtBack.setOnClickListener {
            hideSoftKeyBoard(mActivity)
            onBackPressed()
        }
    }


    fun setupObserveRating(filter: String) {
        // With no stored user data the request is sent with an empty user id. Each call attaches
        // an observer to the LiveData returned for that request.
        getAstroRatingApi(baseRepository, pref.userdata?.user_id ?: "", filter).observe(
            mBinding.lifecycleOwner!!
        ) {
            if (it == null) return@observe
            when (it.status) {
                Status.LOADING -> {

                }

                Status.SUCCESS -> {
                    if (it.data != null) {
                        // Uses postValue, which hands the list to the main thread for observers
                        // whatever thread this runs on.
                        val data: AstrologerRatingModel = it.data.data!!
                        ratingReviewList.postValue(data.review_rating)

                    }
                }

                // A JSON message whose code equals BAD_REQUEST logs the server's message, and any
                // other JSON message logs the response's message. A non-JSON message only shows
                // the no-internet popup when checkInternetError matches. A null message or a JSON
                // object without "code" throws into the catch, which shows either the popup or a
                // toast built by checkInvalidTokenError.
                Status.ERROR -> {
                    try {
                        if (it.message!!.isJSONValid()) {
                            val jsonObject = JSONObject(it.message)
                            if (jsonObject.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                AppLogger.e("ERROR==> " + jsonObject.getString("message"))
                            } else {
                                AppLogger.e("ERROR==> ${it.data?.message}")
                            }
                        } else {
                            if (it.message?.checkInternetError() == true) {
                                noInternetPopUp()
                            }
                        }
                    } catch (e: Exception) {
                        if ((it.message ?: "").checkInternetError()) {
                            noInternetPopUp()
                        } else {
                            mActivity.toast((it.message ?: "").checkInvalidTokenError())

                        }
                    }
                    // Runs on every error path, so the screen drops any old list and shows its
                    // empty layout.
                    ratingReviewList.postValue(listOf())
                }
            }
        }

    }

    fun showReplyReportDialog(item: ReviewRating, isReport: Boolean) {
        val dialog = Dialog(mActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.tooltip_reply)
        dialog.setCancelable(true)

        // Set dialog width and center position
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Uses ninety percent of the screen width, for example 1080 px gives a 972 px dialog.
            val width = (mActivity.resources.displayMetrics.widthPixels * 0.90).toInt()
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
            val attributes = window.attributes
            attributes.windowAnimations = android.R.style.Animation_Dialog
            window.attributes = attributes
        }

        // Initialize views
        val etReplyText: TextInputEditText = dialog.findViewById(R.id.etReply)
        val btnSubmit: MaterialTextView = dialog.findViewById(R.id.btnSubmit)
        val imgCloses: AppCompatImageView = dialog.findViewById(R.id.imgCloses)

        // Set hint and button text based on type
        if (isReport) {
            etReplyText.hint = "Enter your reason"
            btnSubmit.text = "Report"
        } else {
            etReplyText.hint = "Enter your reply"
            btnSubmit.text = "Reply"
        }

        // Close dialog button
        imgCloses.setOnClickListener {
            dialog.dismiss()
        }

        // Submit button
        btnSubmit.setOnClickListener {
            // Whitespace-only input counts as empty and leads to the prompt toast instead of a
            // request.
            val replayText = etReplyText.text?.toString()?.trim() ?: ""
            if (replayText.isNotEmpty()) {
                val map = HashMap<String, Any?>()
                // A report is keyed by rating id and carries a reason. A reply instead carries the
                // current astrologer's id, falling back to an empty string.
                if (isReport) {
                    map["rating_id"] = item._id
                    map["user_id"] = item.user_id
                    map["reason"] = replayText
                } else {
                    map["astrologer_id"] = pref.userdata?.user_id ?: ""
                    map["user_id"] = item.user_id
                    // Any run of three or more newlines collapses to one, so "a\n\n\nb" becomes
                    // "a\nb", while a double newline stays. This applies only to replies, not
                    // report reasons.
                    map["reply"] = replayText.replace(Regex("\\n{3,}"), "\n").trim()
                }
                map["room_id"] = item.getRoomId()
                setupObserveReplayReport(map, isReport)
                // The dialog closes as soon as the request starts, and the outcome is reported
                // later through a toast.
                dialog.dismiss()
            } else {
                mActivity.toast(if (isReport) "Please enter your reason." else "Please enter your reply.")
            }
        }

        dialog.show()
    }

    /**
     * A null report flag is treated as false, both for the request and for the success message.
     */
    fun setupObserveReplayReport(msg: HashMap<String, Any?>, report: Boolean? = false) {
        astroReplayRating(baseRepository, msg, report ?: false).observe(
        mBinding.lifecycleOwner!!
        ) {
        if (it == null) return@observe
        when (it.status) {
        Status.LOADING -> {
        }

        Status.SUCCESS -> {
            if (it.data != null) {
                val message: String = if (report == true) {
                    "Report successfully."
                } else {
                    "Replied successfully."
                }
                mActivity.toast(message)
                // Reloads the list so the new reply or report is reflected. Unlike the load path,
                // errors here leave the current list in place.
                setupObserveRating("latest")
            }
        }

        // Uses the same error branches as the rating load. A JSON error is only logged, with no
        // message shown to the user.
        Status.ERROR -> {
            try {
                if (it.message!!.isJSONValid()) {
                    val jsonObject = JSONObject(it.message)
                    if (jsonObject.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                        AppLogger.e("ERROR==> " + jsonObject.getString("message"))
                    } else {
                        AppLogger.e("ERROR==> ${it.data?.message}")
                    }
                } else {
                    if (it.message?.checkInternetError() == true) {
                        noInternetPopUp()
                    }
                }
            } catch (e: Exception) {
                if ((it.message ?: "").checkInternetError()) {
                    noInternetPopUp()
                } else {
                    mActivity.toast((it.message ?: "").checkInvalidTokenError())

                }
            }
        }
    }
}
}
}
