/*
 * Runs a video player screen for a meditation session or course chapter, fed either by setIntent
 * or by one of the three set*Data methods. Each source sets the ids and picks a playback path:
 * URLs containing youtube.com or youtu.be go to the embedded YouTube player, and anything else
 * goes to the VideoView with a MediaController. Once playback is ready, the play may be reported
 * to the server as recently played. When the video ends, a feedback dialog offers five ratings and
 * sends the chosen one. setVariable must run first, because every other method reads mBinding and
 * mActivity, and the binding's lifecycleOwner must be set before any request is observed.
 */
package com.jaltetra.ui.screens.video_player

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.MediaController
import android.widget.Toast
import androidx.lifecycle.LiveData
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.jaltetra.R
import com.jaltetra.apiclient.getRecentPlayedSession
import com.jaltetra.apiclient.sessionRating
import com.jaltetra.databinding.ActivityVideoPlayerBinding
import com.jaltetra.databinding.FeedbackDialogBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.model.BaseResponse
import com.jaltetra.model.Chapter
import com.jaltetra.model.MeditationDay
import com.jaltetra.model.RecentPlayedMeditation
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.Resource
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.log
import com.jaltetra.utils.toast
import org.json.JSONObject

@SuppressLint("StaticFieldLeak")
class VideoPlayerViewModel(private val baseRepository: BaseRepository) : BaseViewModel(baseRepository) {
    /**
     * Taken from activityNavigator in setVariable; being lateinit, reading it before that call
     * throws.
     */
    lateinit var mActivity: Activity
    lateinit var mBinding: ActivityVideoPlayerBinding
    /**
     * Sent with the rating in observeSessionRating; each set*Data call overwrites it.
     */
    var meditationId = ""
    var sessionId = ""
    /**
     * When true, finishing a direct video skips the feedback dialog, and recent-played reporting
     * is skipped on both paths of playDummyVideoRecent.
     */
    var isCourseBool = false
    /**
     * Recent-played reporting in playDummyVideoRecent happens only while this is true and
     * isCourseBool is false.
     */
    private var isRecentValue = false
    /**
     * Kept so that a second end event arriving while the dialog is open does not stack a new
     * dialog.
     */
    var feedbackDialog: Dialog? = null

    /**
     * Wires the back button and captures the activity; this must come before any playback or
     * dialog method is called.
     */
    fun setVariable(mBinding: ActivityVideoPlayerBinding) {
        this.mBinding = mBinding
        mActivity = activityNavigator!!
        mBinding.txtBack.setOnClickListener {
            hideSoftKeyBoard(mActivity)
            onBackPressed()
        }
    }

    /**
     * The string template turns a missing extra into the text "null" rather than leaving the field
     * empty.
     */
    fun setIntent(intent: Intent) {
        meditationId = "${intent.getStringExtra("meditationId")}"
        @Suppress("DEPRECATION")
        val meditationData = intent.getParcelableExtra<RecentPlayedMeditation>("recentDetail")

        @Suppress("DEPRECATION")
        val dayMeditationData = intent.getParcelableExtra<MeditationDay>("EXTRA_ITEM_DAY_SESSION_URL")

        // Prefers the recent-played session id; with neither extra present, calling toString on
        // null stores the text "null".
        sessionId =
            meditationData?.sessionID ?: dayMeditationData?.session?._id.toString()
    }

    /**
     * Branch order matters: a URL containing "v=" is always parsed by query parameter. For
     * example, "…/watch?v=abc&t=5" gives "abc", "…/shorts/xyz?si=1" gives "xyz",
     * "youtu.be/xyz?t=3" gives "xyz", and "…/embed/xyz?rel=0" falls through to the last path
     * segment, "xyz".
     */
    private fun extractYoutubeId(url: String): String {
        return when {
            url.contains("v=") -> {
                // If the URL has "v=" only inside another parameter, for example "?rev=1", there
                // is no v parameter and the result is empty.
                Uri.parse(url).getQueryParameter("v") ?: ""
            }

            url.contains("shorts/") -> {
                url.substringAfter("shorts/").substringBefore("?").substringBefore("&")
            }

            url.contains("youtu.be/") -> {
                url.substringAfter("youtu.be/").substringBefore("?").substringBefore("&")
            }

            else -> {
                url.substringAfterLast("/").substringBefore("?").substringBefore("&")
            }
        }
    }

    /**
     * Plays a day session and reports it through setObserver once the player is ready, so the
     * recent-played entry is sent only after playback can begin.
     */
    private fun playDummyVideo(daySessionDetail: MeditationDay, meditationId: String?) {
        val videoView = mBinding.videoView
        val url = daySessionDetail?.session?.videoUrl

        if (!url.isNullOrEmpty()) {

            // A plain substring test chooses the player, so any URL containing these host names
            // uses the YouTube view.
            if (url.contains("youtube.com") || url.contains("youtu.be")) {
                mBinding.youtubePlayerView.visibility = View.VISIBLE
                mBinding.videoView.visibility = View.GONE

                // A new listener is added on every call; the id is extracted only in onReady, when
                // the player can accept loadVideo.
                mBinding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        val videoId = extractYoutubeId(url)
                        log("url", videoId)
                        youTubePlayer.loadVideo(videoId, 0f)
                        // Reporting here runs regardless of isRecentValue, unlike the recent and
                        // course path.
                        setObserver(daySessionDetail, meditationId)
                    }

                    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
                        // For these three errors only a log entry is written; no popup is shown
                        // and the activity stays open.
                        if (error == PlayerError.VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER ||
                            error == PlayerError.VIDEO_NOT_FOUND ||
                            error == PlayerError.UNKNOWN
                        ) {

                            AppLogger.e("YouTube playback error -> $error")
                            return
                        }

                        // Any other YouTube error shows the popup, whose OK button finishes the
                        // activity.
                        showVideoErrorPopup("Unable to play this YouTube video.")
                    }

                    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                        if (state == PlayerConstants.PlayerState.ENDED) {
                            // ENDED fires on natural end, which opens the rating dialog; its
                            // isShowing guard absorbs repeats.
                            showFeedbackDialog()
                        }
                    }
                })
            } else {
                // Direct video URL
                mBinding.youtubePlayerView.visibility = View.GONE
                mBinding.videoView.visibility = View.VISIBLE
                val videoUri = Uri.parse(url)
                val mediaController = MediaController(mActivity)
                mediaController.setAnchorView(videoView)
                videoView.setMediaController(mediaController)
                videoView.setVideoURI(videoUri)
                videoView.requestFocus()
                // start is also called again in the prepared callback below, which is where
                // reporting is triggered.
                videoView.start()
                videoView.setOnCompletionListener {
                    showFeedbackDialog()
                }

                videoView.setOnPreparedListener {
                    videoView.start()
                    // Prepared fires once the stream is ready; only then is the play reported.
                    setObserver(daySessionDetail, meditationId)
                }

                videoView.setOnErrorListener { mediaPlayer, what, extra ->
                    AppLogger.e("Video playback error -> what: $what, extra: $extra")
                    videoView.stopPlayback()
                    showVideoErrorPopup("Unable to play this video. Please try again later.")
                    // Returning true marks the error as handled, so the completion listener does
                    // not also fire and open the feedback dialog.
                    true
                }
            }

        } else {
            showVideoErrorPopup("Video URL is missing")
        }
    }

    /**
     * Serves both course chapters and recently played meditations. The URL comes from
     * recentPlayedMeditation.videoUrl if that is non-null, otherwise from chapterCourse.video_url,
     * otherwise null, which leads to the "missing" popup.
     */
    fun playDummyVideoRecent(
        chapterCourse: Chapter? = null,
        recentPlayedMeditation: RecentPlayedMeditation? = null
    ) {
        val videoView = mBinding.videoView
        val url = when {
            recentPlayedMeditation?.videoUrl != null -> recentPlayedMeditation.videoUrl
            chapterCourse != null -> chapterCourse.video_url
            else -> null
        }

        if (!url.isNullOrEmpty()) {

            if (url.contains("youtube.com") || url.contains("youtu.be")) {
                // UI switch
                mBinding.youtubePlayerView.visibility = View.VISIBLE
                mBinding.videoView.visibility = View.GONE

                mBinding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        val videoId = extractYoutubeId(url)
                        // An empty id only shows a toast. No error popup appears, so the screen
                        // stays open with nothing loaded.
                        if (videoId.isNotEmpty()) {
                            youTubePlayer.loadVideo(videoId, 0f)
                            // A course, or a meditation opened without the recent flag, is played
                            // but not reported.
                            if (!isCourseBool && isRecentValue) {
                                setObserverRecent(recentPlayedMeditation)
                            }
                        } else {
                            Toast.makeText(mActivity, "Invalid YouTube URL", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                        if (state == PlayerConstants.PlayerState.ENDED) {
                            // This end handler does not check isCourseBool, so the YouTube path
                            // shows feedback for courses too.
                            showFeedbackDialog()
                        }
                    }

                    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
                        if (error == PlayerError.VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER ||
                            error == PlayerError.VIDEO_NOT_FOUND ||
                            error == PlayerError.UNKNOWN
                        ) {

                            AppLogger.e("YouTube playback error -> $error")
                            return
                        }

                        showVideoErrorPopup("Unable to play this YouTube video.")
                    }
                })

            } else {
                // Direct video URL
                val videoUri = Uri.parse(url)
                val mediaController = MediaController(mActivity)
                mediaController.setAnchorView(videoView)
                videoView.setMediaController(mediaController)
                videoView.setVideoURI(videoUri)
                videoView.requestFocus()
                videoView.start()
                videoView.setOnCompletionListener {
                    // Only this direct-video path checks isCourseBool before offering feedback.
                    if (!isCourseBool) showFeedbackDialog()
                }
                videoView.setOnPreparedListener {
                    videoView.start()
                    if (!isCourseBool && isRecentValue) {
                        setObserverRecent(recentPlayedMeditation)
                    }
                }
                // Returning true keeps the completion listener from firing after an error.
                videoView.setOnErrorListener { mediaPlayer, what, extra ->
                    AppLogger.e("Video playback error -> what: $what, extra: $extra")

                    videoView.stopPlayback()
                    showVideoErrorPopup("Unable to play this video. Please try again later.")
                    true
                }
            }
        } else {
            showVideoErrorPopup("Video URL is missing")
        }
    }

    /**
     * Builds a fresh dialog each time the previous one is not showing; it is reached when playback
     * ends.
     */
    fun showFeedbackDialog() {
        if (feedbackDialog?.isShowing == true) return
        feedbackDialog = Dialog(mActivity)
        feedbackDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val dialogBinding = FeedbackDialogBinding.inflate(LayoutInflater.from(mActivity))
        feedbackDialog?.setContentView(dialogBinding.root)
        feedbackDialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        feedbackDialog?.window?.setGravity(Gravity.CENTER)
        feedbackDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps are both blocked, so only the close button or a rating
        // dismisses it.
        feedbackDialog?.setCancelable(false)
        feedbackDialog?.setCanceledOnTouchOutside(false)
        feedbackDialog?.setTitle(null)

        // Closing sends no rating and leaves the activity open.
        dialogBinding.btnClose.setOnClickListener {
            feedbackDialog?.dismiss()
        }

        // Each emoji sends its own value, 1 through 5. The dialog closes at once while the request
        // runs, and the activity finishes only if that request succeeds.
        dialogBinding.emoji1.setOnClickListener {
            observeSessionRating(1)
            feedbackDialog?.dismiss()
        }
        dialogBinding.emoji2.setOnClickListener {
            observeSessionRating(2)
            feedbackDialog?.dismiss()
        }
        dialogBinding.emoji3.setOnClickListener {
            observeSessionRating(3)
            feedbackDialog?.dismiss()
        }
        dialogBinding.emoji4.setOnClickListener {
            observeSessionRating(4)
            feedbackDialog?.dismiss()
        }
        dialogBinding.emoji5.setOnClickListener {
            observeSessionRating(5)
            feedbackDialog?.dismiss()
        }

        feedbackDialog?.show()
    }

    /**
     * Posts the rating using the current meditationId and sessionId, so a call such as
     * setCourseData(chapter with _id "c1") sends "c1" for both.
     */
    private fun observeSessionRating(rating: Int) {
        val map = hashMapOf<String, Any>().apply {
            put("meditationID", meditationId)
            put("sessionID", sessionId)
            put("rating", rating)
        }
        val response = sessionRating(baseRepository, map)
        // The observer is bound to the binding's lifecycleOwner; the !! throws if none was set on
        // the binding.
        response.observe(mBinding.lifecycleOwner!!) {
            if (it == null) return@observe
            when (it.status) {
                Status.LOADING -> { }
                Status.SUCCESS -> {
                    // Success with a null data payload does nothing, leaving the screen open.
                    it.data?.let {
                        mActivity.finish()
                    }
                }
                Status.ERROR -> {
                    // A null message makes the !! throw, and a JSON body without "code" makes
                    // getInt throw; both land in the catch below, which repeats the non-JSON
                    // handling with an empty-string fallback.
                    try {
                        if (isJSONValid(it.message!!)) {
                            val obj = JSONObject(it.message)
                            // The server's own message is logged only for the bad-request code;
                            // other JSON error codes log the payload's message instead.
                            if (obj.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                AppLogger.e("ERROR==> ${obj.getString("message")}")
                            } else {
                                AppLogger.e("ERROR==> ${it.data?.message}")
                            }
                        } else {
                            // Non-JSON errors show the no-internet popup when checkInternetError
                            // matches, and otherwise toast whatever checkInvalidTokenError returns
                            // for the message.
                            if (checkInternetError(it.message))
                                noInternetPopUp()
                            else
                                mActivity.toast(checkInvalidTokenError(it.message))
                        }
                    } catch (e: Exception) {
                        if (checkInternetError(it.message ?: ""))
                            noInternetPopUp()
                        else
                            mActivity.toast(checkInvalidTokenError(it.message ?: ""))
                    }
                }
            }
        }
    }

    /**
     * Every playback failure ends here; the dialog cannot be cancelled, so OK, which finishes the
     * activity, is the only way out.
     */
    private fun showVideoErrorPopup(message: String) {
        val builder = AlertDialog.Builder(mActivity)

        val dialog = builder
            .setTitle("Playback Error")
            .setMessage(message)
            .setPositiveButton("OK") { dialogInterface, _ ->
                dialogInterface.dismiss()
                mActivity.finish()
            }
            .setCancelable(false)
            .show()

        // getButton is valid only after show, because the dialog's buttons are created when it is
        // shown.
        val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton.setTextColor(mActivity.getColor(R.color.colorPrimaryDark))

    }

    /**
     * Reports a day session as recently played. A missing user throws at pref.userdata!!, and a
     * missing session throws at session!!, while null text fields are sent as empty strings.
     */
    private fun setObserver(daySessionDetail: MeditationDay, meditationId: String?) {
        val requestModel = RecentPlayedRequest(
            userID = pref.userdata!!._id,
            title = daySessionDetail.session!!.title ?: "",
            videoType = "url",
            videoUrl = daySessionDetail.session!!.videoUrl ?: "",
            duration = daySessionDetail.session!!.duration ?: "",
            day = daySessionDetail.day.toString() ?: "",
            thumbnailImage = daySessionDetail.session!!.thumbnail ?: "",
            meditationID = meditationId ?: "",
            sessionID = daySessionDetail.session!!._id ?: ""
        )
        // The request is observed only for errors; its result is not stored.
        val response: LiveData<Resource<BaseResponse<Unit>>> =
            getRecentPlayedSession(baseRepository, requestModel)


        response.observe(mBinding.lifecycleOwner!!) {
            if (it == null) return@observe
            when (it.status) {
                Status.LOADING -> {

                }

                // Success needs no action, so playback simply continues.
                Status.SUCCESS -> {

                }

                // Same error handling as in observeSessionRating: bad-request JSON is logged,
                // other JSON codes are logged, and non-JSON messages lead to a popup or a toast.
                Status.ERROR -> {
                    try {
                        if (isJSONValid(it.message!!)) {
                            val obj = JSONObject(it.message)
                            if (obj.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                AppLogger.e("ERROR==> ${obj.getString("message")}")
                            } else {
                                AppLogger.e("ERROR==> ${it.data?.message}")
                            }
                        } else {
                            if (checkInternetError(it.message))
                                noInternetPopUp()
                            else
                                mActivity.toast(checkInvalidTokenError(it.message))
                        }
                    } catch (e: Exception) {
                        if (checkInternetError(it.message ?: ""))
                            noInternetPopUp()
                        else
                            mActivity.toast(checkInvalidTokenError(it.message ?: ""))
                    }
                }
            }
        }
    }

    /**
     * Mirrors setObserver, but every field comes from the recently played record, including its
     * own meditation and session ids rather than this view model's fields.
     */
    private fun setObserverRecent(
        recentPlayedMeditation: RecentPlayedMeditation?,
    ) {
        val userId = pref.userdata!!._id
        // A null record throws here; callers reach this only after setMeditationData has already
        // required it to be non-null.
        val meditation = recentPlayedMeditation!!
        val requestModel = RecentPlayedRequest(
            userID = userId,
            title = meditation.title ?: "",
            videoType = "url",
            videoUrl = meditation.videoUrl ?: "",
            duration = meditation.duration ?: "",
            day = meditation.day.toString() ?: "",
            thumbnailImage = meditation.thumbnailImage ?: "",
            meditationID = meditation.meditationID ?: "",
            sessionID = meditation.sessionID ?: ""
        )
        // Only errors are acted on below; a successful report changes nothing on screen.
        val response: LiveData<Resource<BaseResponse<Unit>>> =
            getRecentPlayedSession(baseRepository, requestModel)


        response.observe(mBinding.lifecycleOwner!!) {
            if (it == null) return@observe
            when (it.status) {
                Status.LOADING -> {

                }

                Status.SUCCESS -> {

                }

                // Error handling is identical to the other two observers.
                Status.ERROR -> {
                    try {
                        if (isJSONValid(it.message!!)) {
                            val obj = JSONObject(it.message)
                            if (obj.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                AppLogger.e("ERROR==> ${obj.getString("message")}")
                            } else {
                                AppLogger.e("ERROR==> ${it.data?.message}")
                            }
                        } else {
                            if (checkInternetError(it.message))
                                noInternetPopUp()
                            else
                                mActivity.toast(checkInvalidTokenError(it.message))
                        }
                    } catch (e: Exception) {
                        if (checkInternetError(it.message ?: ""))
                            noInternetPopUp()
                        else
                            mActivity.toast(checkInvalidTokenError(it.message ?: ""))
                    }
                }
            }
        }
    }

    /**
     * A chapter supplies both ids, so meditationId and sessionId end up equal. A null chapter or
     * null _id throws before playback starts.
     */
    fun setCourseData(chapterCourse: Chapter?, isCourse: Boolean) {
        meditationId = chapterCourse!!._id!!
        sessionId = chapterCourse._id!!
        isCourseBool = isCourse
        // Passed as the chapter argument only, so the URL comes from chapter.video_url.
        playDummyVideoRecent(chapterCourse)
    }

    /**
     * A null record, meditationID or sessionID throws here; isRecent decides whether playback is
     * reported as recently played.
     */
    fun setMeditationData(
        recentPlayedMeditation: RecentPlayedMeditation?,
        isRecent: Boolean
    ) {
        meditationId = recentPlayedMeditation!!.meditationID!!
        sessionId = recentPlayedMeditation.sessionID!!
        this.isRecentValue = isRecent
        playDummyVideoRecent(recentPlayedMeditation = recentPlayedMeditation)
    }

    /**
     * Requires both the meditation id and the day session's _id; either being null throws before
     * any playback UI changes.
     */
    fun setDaySessionData(
        daySessionDetail: MeditationDay?,
        meditationId: String?,
        isRecent: Boolean
    ) {
        this.meditationId = meditationId!!
        sessionId = daySessionDetail!!.session?._id!!
        this.isRecentValue = isRecent
        // Day sessions use playDummyVideo, which reports on ready without checking isRecentValue.
        playDummyVideo(daySessionDetail, meditationId)
    }

}
