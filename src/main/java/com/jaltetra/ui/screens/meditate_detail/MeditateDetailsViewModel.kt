/*
 * Drives a meditation detail screen: it loads one meditation by id, binds its title, description,
 * like state, bookmark state, header image and day list into the binding, and opens the video
 * player for a chosen day. setVariable must run first, because it stores the binding, takes the
 * activity from the navigator and wires the adapter and click listeners; setIntent then reads the
 * id and starts the detail request. A successful detail response is kept in meditation and passed
 * to setItemData. Like and bookmark successes update meditation and the icons, then call
 * setObserver again so the screen is rebound from a fresh detail response.
 */
package com.jaltetra.ui.screens.meditate_detail

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaltetra.R
import com.jaltetra.apiclient.getAddRemoveBookMark
import com.jaltetra.apiclient.getLikeMeditation
import com.jaltetra.apiclient.meditationDetail
import com.jaltetra.databinding.ActivityMeditateDetailsBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.model.Meditation
import com.jaltetra.model.MeditationDay
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.base.CleverTapEvent
import com.jaltetra.ui.screens.video_player.ActivityVideoPlayer
import com.jaltetra.utils.AppConstants
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.buildImageUrl
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.toast
import java.util.Date
import org.json.JSONObject

/**
 * baseRepository goes both to the base class and to every request helper called here.
 */
class MeditateDetailsViewModel(private val baseRepository: BaseRepository) : BaseViewModel(baseRepository) {

    /**
     * Both lateinit fields are set only in setVariable, so any other method called before it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mActivity: Activity
    lateinit var mBinding: ActivityMeditateDetailsBinding
    private lateinit var dayAdapter: DayAdapter
    /**
     * Holds the last detail response and stays null until the first success. The like and bookmark
     * success handlers dereference it with !!.
     */
    private var meditation: Meditation? = null
    /**
     * The day that the header play button sends to the player. It is null when the day list is
     * empty or nothing has loaded yet.
     */
    private var meditationItems: MeditationDay? = null
    private var likeCount: Int = 3
    /**
     * Decides whether the like button sends "like" or "unlike". It changes only when a like
     * request succeeds.
     */
    private var isLiked: Boolean = false
    /**
     * Stays empty until setItemData runs. Share, both player launches and the like request read
     * it.
     */
    private var meditationId: String = ""

    fun setVariable(mBinding: ActivityMeditateDetailsBinding) {
        this.mBinding = mBinding
        // The !! throws if the navigator has no activity.
        mActivity = getActivityNavigator() !!
        initAdapter()
    }

    fun setIntent(intent: Intent) {
        // String?.toString() turns a missing extra into the text "null", so that text is sent as
        // the id.
        setObserver(intent.getStringExtra("meditation_id").toString())
    }

    private fun initAdapter() {
        // Tapping a day opens the player with that day and the current id. Unlike
        // onClickVideoPlay, this launch puts no "notrecent" extra.
        dayAdapter = DayAdapter(this) { item ->
            val intent =
                Intent(mActivity, ActivityVideoPlayer::class.java).apply {
                    putExtra("EXTRA_ITEM_DAY_SESSION_URL", item)
                    putExtra("meditationId", meditationId)
                }
            mActivity.startActivity(intent)
        }
        mBinding.rvDays.adapter = dayAdapter

        mBinding.btnShare.setOnClickListener {
            // Ignore repeated taps within 600 ms
            if (SystemClock.elapsedRealtime() - reBouncing < 600) return@setOnClickListener
            // The timestamp is stored only after a tap passes the check. For example, a tap
            // accepted at 10000 ms causes one at 10400 to be dropped (400 < 600), while one at
            // 10700 is accepted.
            reBouncing = SystemClock.elapsedRealtime()
            val shareMessage =
                "Hey! I just tried a really helpful session on the *Astro Real* app.\uD83C\uDF1F Sharing it in case you need a little peace today.\uD83D\uDE0C\n" + "Great for relaxation, focus, and overall wellness.\uD83E\uDDD8\uD83C\uDFFB\n\nLink: "
            // If this is tapped before the detail loads, meditationId is still empty and the link
            // is built from it.
            setObserverShareDetailDeepLInk(
                AppConstants.DEEP_LINK_MEDITATION, meditationId, shareMessage
            )
        }

        mBinding.txtBack.setOnClickListener {
            // The keyboard is hidden before going back.
            hideSoftKeyBoard(mActivity)
            onBackPressed()
        }
    }

    fun onClickVideoPlay() {
        // Ignore repeated taps within 600 ms
        if (SystemClock.elapsedRealtime() - reBouncing < 600) return
        reBouncing = SystemClock.elapsedRealtime()
        val intent = Intent(mActivity, ActivityVideoPlayer::class.java)
            .apply {
                putExtra("EXTRA_ITEM_DAY_SESSION_URL", meditationItems)
                putExtra("meditationId", meditationId)
                // "notrecent" is set to false only on this launch path.
                putExtra("notrecent", false)
            }
        mActivity.startActivity(intent)
    }

    private fun setupLikeButton(meditationItem: Meditation) {
        val btnLike: ConstraintLayout = mBinding.btnLike
        val imgLike: AppCompatImageView = mBinding.imgLike
        btnLike.setOnClickListener {
            // The icon grows to 1.2x for 150 ms, then shrinks back for 150 ms. This runs on every
            // tap, whatever the request later returns.
            imgLike.animate().scaleX(1.2f).scaleY(1.2f).setDuration(150).withEndAction {
                    imgLike.animate().scaleX(1f).scaleY(1f).setDuration(150).start()
                }.start()
            // The type is picked from isLiked at tap time. Since isLiked changes only on success,
            // two quick taps both send the same type.
            if (!isLiked) {
                callLikeMeditationAPI(meditationId, "like")
            } else {
                callLikeMeditationAPI(meditationId, "unlike")
            }
        }
    }

    private fun callLikeMeditationAPI(meditationId: String, like: String) {
        val request = HashMap<String, Any>()
        request["meditationID"] = meditationId
        request["type"] = like
        // Each call registers a new observer tied to the binding's lifecycle owner; the !! throws
        // if that owner is not set.
        getLikeMeditation(baseRepository, request).observe(mBinding.lifecycleOwner!!) {
            if (it == null) return@observe
            when (it.status) {
                Status.LOADING -> {}
                Status.SUCCESS -> {
                    val data = it.data
                    if (data != null) {
                        // Any type other than "like" is handled as an unlike.
                        if (like != "like") {
                            isLiked = false
                            mBinding.imgLike.setImageResource(R.drawable.ic_like_icon)
                        } else {
                            isLiked = true
                            mBinding.imgLike.setImageResource(R.drawable.ic_liked_selected)
                        }
                        // The displayed count comes from the server's answer rather than a local
                        // increment. The !! throws if that inner payload is missing.
                        val likeCount = data.data!!.LikeCount
                        mBinding.tvLikes.text = likeCount.toString()
                        meditation!!.like = isLiked
                        meditation!!.likeCount = likeCount
                        // This refetches by the stored meditation's own id, so setItemData rebinds
                        // the whole screen and its listeners.
                        setObserver(meditation?._id?: "")
                    }
                }

                Status.ERROR -> {
                    try {
                        // A null message makes !! throw. The catch below then retries the checks
                        // with "". The catch also handles a JSON body that lacks "code" or
                        // "message".
                        if (isJSONValid(it.message !!)) {
                            val errorObj = JSONObject(it.message)
                            // For a bad-request code the server's own message is logged; any other
                            // code logs the message from the response data.
                            if (errorObj.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                AppLogger.e("ERROR==> ${errorObj.getString("message")}")
                            } else {
                                AppLogger.e("ERROR==> ${it.data?.message}")
                            }
                        } else if (checkInternetError(it.message)) {
                            noInternetPopUp()
                        } else {
                            mActivity.toast(checkInvalidTokenError(it.message))
                        }
                    } catch (exception: Exception) {
                        if (checkInternetError(it.message ?: "")) {
                            noInternetPopUp()
                        } else {
                            mActivity.toast(checkInvalidTokenError(it.message ?: ""))
                        }
                    }
                }
            }
        }
    }

    /**
     * type is "add" or "remove"; bookMarkType and dataId go to the server unchanged.
     */
    private fun callAddBookMarkApi(bookMarkType: String, dataId: String, type: String) {
        val request = HashMap<String, Any>()
        request["bookmarkType"] = bookMarkType
        request["bookmark_data_id"] = dataId
        request["type"] = type

        getAddRemoveBookMark(baseRepository, request).observe(mBinding.lifecycleOwner!!) {
            if (it == null) return@observe
            when (it.status) {
                Status.LOADING -> {}
                Status.SUCCESS -> {
                    // Any type other than "add" is handled as a removal.
                    if (type != "add") {
                        meditation!!.bookmark = false
                        mBinding.imgBookMark.setImageResource(R.drawable.ic_bookmark_icon)
                        mActivity.toast("Bookmark removed.")
                    } else {
                        meditation!!.bookmark = true
                        mBinding.imgBookMark.setImageResource(R.drawable.ic_selected_bookmark)
                        mActivity.toast("Bookmarked.")
                    }
                    // The refetch runs setUpBookMarked again, so the next tap reads the bookmark
                    // flag of the newly loaded object.
                    setObserver(meditation?._id?: "")
                }

                Status.ERROR -> {
                    try {
                        if (isJSONValid(it.message !!)) {
                            val errorObj = JSONObject(it.message)
                            if (errorObj.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                AppLogger.e("ERROR==> ${errorObj.getString("message")}")
                            } else {
                                AppLogger.e("ERROR==> ${it.data?.message}")
                            }
                        } else if (checkInternetError(it.message)) {
                            noInternetPopUp()
                        } else {
                            mActivity.toast(checkInvalidTokenError(it.message))
                        }
                    } catch (exception: Exception) {
                        if (checkInternetError(it.message ?: "")) {
                            noInternetPopUp()
                        } else {
                            mActivity.toast(checkInvalidTokenError(it.message ?: ""))
                        }
                    }
                }
            }
        }
    }

    private fun setUpBookMarked(meditationItem: Meditation) {
        // The icon shows the bookmark state as loaded, before any tap.
        if (meditationItem.bookmark) {
            mBinding.imgBookMark.setImageResource(R.drawable.ic_selected_bookmark)
        } else {
            mBinding.imgBookMark.setImageResource(R.drawable.ic_bookmark_icon)
        }

        // The listener reads meditationItem.bookmark when tapped, not when bound. Each rebind
        // replaces the previous listener.
        mBinding.btnBookmark.setOnClickListener {
            if (meditationItem.bookmark) {
                callAddBookMarkApi("meditation", meditationItem._id, "remove")
            } else {
                callAddBookMarkApi("meditation", meditationItem._id, "add")
            }
        }
    }

    /**
     * A null item, such as a success whose payload is missing, leaves every view unchanged.
     */
    fun setItemData(meditationItem: Meditation?) {
        if (meditationItem != null) {
            val map = hashMapOf<String, Any>(
                "date" to Date(), "id" to meditationItem._id
            )
            // Any exception from the analytics call is swallowed, so binding the screen continues.
            try {
                CleverTapEvent.fireCleverTapEvent("Meditate Detail", map)
            } catch(e: Exception) {}

            meditationId = meditationItem._id
            // The header play button always opens the first day. This is read before the
            // isNotEmpty check below, and is null when days holds no entry.
            meditationItems = meditationItem.days.firstOrNull()
            mBinding.tvTitle.text = meditationItem.title
            mBinding.tvDescription.text = meditationItem.description
            if (!meditationItem.like) {
                mBinding.imgLike.setImageResource(R.drawable.ic_like_icon)
            } else {
                mBinding.imgLike.setImageResource(R.drawable.ic_liked_selected)
            }
            // isLiked is synced with the loaded item, so the next like tap sends the opposite
            // request.
            isLiked = meditationItem.like
            mBinding.tvLikes.text = "${meditationItem.likeCount}"
            // Both listeners are registered again on every bind and replace the earlier ones on
            // the same views.
            setupLikeButton(meditationItem)
            setUpBookMarked(meditationItem)
            // The thumbnail loads into the header with a placeholder and rounded corners.
            mBinding.ivHeader.buildImageUrl(
                baseImageUrl = meditationItem.thumbnail,
                placeholder = R.drawable.astro_placeholder,
                roundCorner = 10
            )
            // With an empty day list the adapter keeps whatever list it showed before.
            if (meditationItem.days.isNotEmpty()) {
                dayAdapter.submitList(meditationItem.days)
            }
        }
    }

    fun setObserver(id: String) {
        // Each call, including the refetches after like and bookmark, registers another observer
        // on a new request.
        meditationDetail(baseRepository, id).observe(mBinding.lifecycleOwner!!) {
            if (it == null) return@observe
            when (it.status) {
                Status.LOADING -> {}
                Status.SUCCESS -> {
                    // This is assigned even when the payload is null, which clears the stored
                    // meditation.
                    meditation = it.data?.data
                    setItemData(it.data?.data)
                }

                // Errors are handled the same way as in the like and bookmark requests: JSON
                // bodies are logged, connectivity errors open the no-internet popup, and other
                // messages go through checkInvalidTokenError into a toast.
                Status.ERROR -> {
                    try {
                        if (isJSONValid(it.message !!)) {
                            val errorObj = JSONObject(it.message)
                            if (errorObj.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                AppLogger.e("ERROR==> ${errorObj.getString("message")}")
                            } else {
                                AppLogger.e("ERROR==> ${it.data?.message}")
                            }
                        } else if (checkInternetError(it.message)) {
                            noInternetPopUp()
                        } else {
                            mActivity.toast(checkInvalidTokenError(it.message))
                        }
                    } catch (exception: Exception) {
                        if (checkInternetError(it.message ?: "")) {
                            noInternetPopUp()
                        } else {
                            mActivity.toast(checkInvalidTokenError(it.message ?: ""))
                        }
                    }
                }
            }
        }
    }
}
