/*
 * Runs the astrologer profile screen. setIntent reads the astrologer id, then the profile, ratings
 * and a list of similar astrologers are loaded through repository calls that return LiveData, and
 * each result is written straight into the binding. The profile result also fills shared fields:
 * astroDetail, astroItem, bookmark, bookmarkId, expertiesList and galleryList. The bookmark,
 * share, consult and gallery-dialog handlers read those fields later. setVariable must run before
 * setIntent, because every request observes on mBinding.lifecycleOwner and every handler toasts
 * through mActivity. Chat, call and video taps pass a login check and a server cost calculation,
 * then open a profile sheet or, on an insufficient-balance error, a recharge sheet.
 */
package com.jaltetra.ui.screens.astro_detail

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.jaltetra.R
import com.jaltetra.apiclient.calculationBeforeJoin
import com.jaltetra.apiclient.getAddRemoveBookMark
import com.jaltetra.apiclient.getAstroProfileApi
import com.jaltetra.apiclient.getAstroRatingApi
import com.jaltetra.apiclient.getAstrologersList
import com.jaltetra.callback.OnClickDialogue
import com.jaltetra.databinding.ActivityAstroDetailsBinding
import com.jaltetra.databinding.BottomSheetViewGalleryBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.model.AstrologerprofileModel
import com.jaltetra.model.CalculationBeforeJoinRequest
import com.jaltetra.model.ReviewRating
import com.jaltetra.ui.adapter.AstrologerQualitiesAdapter
import com.jaltetra.ui.adapter.GalleryAdapter
import com.jaltetra.ui.adapter.GalleryLargeAdapter
import com.jaltetra.ui.adapter.PopularQueriesAdapter
import com.jaltetra.ui.adapter.RatingReviewAdapter
import com.jaltetra.ui.adapter.SimilarAstrologerAdapter
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.base.CleverTapEvent
import com.jaltetra.ui.base.Global
import com.jaltetra.ui.screens.SelectProfileBottomSheet
import com.jaltetra.ui.screens.login_signup.LoginSignUpActivity
import com.jaltetra.ui.screens.rating_review.RatingReviewActivity
import com.jaltetra.utils.AppConstants
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.buildImageUrl
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.checkPermissionsCam
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.log
import com.jaltetra.utils.requestPermissionsCam
import com.jaltetra.utils.showFullImage
import com.jaltetra.utils.toast
import com.jaltetra.utils.visible
import java.util.Date
import org.json.JSONObject

/**
 * Holds view references, adapters and the current Activity as well as screen state. The lateinit
 * members are set only by setVariable and setUpRecycle, so any method that touches them before
 * then throws UninitializedPropertyAccessException.
 */
class AstrologerDetailViewModel(
    private val baseRepository: BaseRepository
) : BaseViewModel(baseRepository) {
    /**
     * Set once from the intent and reused for the profile request, every rating reload and the
     * rating screen extra.
     */
    var astroId = ""
    /**
     * Holds the loaded profile's _id and is sent as bookmark_data_id whether the toolbar icon adds
     * or removes the bookmark.
     */
    var bookmarkId = ""
    /**
     * Read from the intent. It is sent in the profile request body and copied into the is_offer
     * field of every join-cost request.
     */
    var is_offer_20Percent = false
    /**
     * Holds the last profile that loaded successfully. callSignupActivity needs it as the item
     * passed on, so consult taps work only after a load has succeeded.
     */
    var astroDetail: AstrologerprofileModel? = null
    /**
     * Starts as the parcelable from the intent and is replaced by each loaded profile. Share and
     * the profile and recharge sheets read it.
     */
    var astroItem: AstrologerprofileModel? = null
    /**
     * Receives the review list on a rating success and an empty list on a rating error, so
     * anything observing it is cleared on failure.
     */
    var ratingReviewList: MutableLiveData<List<ReviewRating>> = MutableLiveData()
    /**
     * Mirrors the server's bookmark state. It chooses "add" or "remove" on the next tap and
     * changes only after the server confirms.
     */
    var bookmark = false
    /**
     * Comma-joined expertise names from the profile, for example ["Vedic","Tarot"] becomes
     * "Vedic,Tarot". It is sent as the skill filter for similar astrologers.
     */
    var expertiesList = ""
    /**
     * Receives the similar-astrologer page on success and an empty list on error.
     */
    val mAstrologerListData = MutableLiveData<List<AstrologerprofileModel>>()
    /**
     * Nothing in this class changes the page, so every similar-astrologer request asks for page 1
     * with up to 25 entries.
     */
    private var currentPage = 1
    private val limit = 25

    /**
     * Records whether the bio currently shows its full text or the collapsed 90-character form.
     */
    private var isExpanded = false
    /**
     * The trimmed bio that both the collapsed and the expanded span builders cut from.
     */
    private var fullText = ""
    /**
     * Assigned in setVariable. Every request observes on its lifecycleOwner, and a null owner
     * makes the !! in those calls throw.
     */
    lateinit var mBinding: ActivityAstroDetailsBinding
    /**
     * Taken from activityNavigator in setVariable. Toasts, strings, dialogs and navigation all go
     * through this reference.
     */
    lateinit var mActivity: Activity
    lateinit var popularQueriesAdapter: PopularQueriesAdapter
    lateinit var ratingAdapter: RatingReviewAdapter
    lateinit var similarAstroAdapter: SimilarAstrologerAdapter
    lateinit var chipQualityAdapter: AstrologerQualitiesAdapter
    /**
     * Drives the on-screen gallery strip rvGalleryList.
     */
    lateinit var adapter: GalleryLargeAdapter
    /**
     * Drives the list inside the full-screen gallery dialog. It is switched into full-view mode
     * while the dialog is open.
     */
    lateinit var mGalleryAdapter: GalleryAdapter
    /**
     * Created on the first gallery tap and then reused, so the dialog is inflated only once per
     * view model.
     */
    var dialogueBinding: BottomSheetViewGalleryBinding? = null
    var dialogue: Dialog? = null

    /**
     * Must be the first call. It attaches the binding and activity, creates the adapters and wires
     * all click, spinner and refresh listeners before any data loads.
     */
    fun setVariable(mBinding: ActivityAstroDetailsBinding) {
        this.mBinding = mBinding
        // Throws if activityNavigator has not been set before this call.
        mActivity = activityNavigator!!
        // The two gallery adapters get the same image list. The large one lives on the screen and
        // the other lives in the popup dialog.
        adapter = GalleryLargeAdapter(this)
        mGalleryAdapter = GalleryAdapter(this)
        mBinding.rvGalleryList.adapter = adapter
        validateToolbar()
        // Must run before any profile result arrives, because setupObservers casts the
        // popular-queries and quality RecyclerView adapters to the types created here.
        setUpRecycle()
        mBinding.apply {
            listOf(
                progressBarFive,
                progressBarFour,
                progressBarThree,
                progressBarTwo,
                progressBarOne
            ).forEach { progressBar ->
                progressBar.setOnTouchListener { _, _ ->
                    true // Consume the touch event to prevent dragging
                }
            }
        }

        setSpinner()
        setOnClick()
        // The refresh indicator is cleared at once rather than when the loads finish. Profile and
        // similar astrologers reload, and ratings always reload as "relevant" whatever the spinner
        // shows.
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            mBinding.swipeRefreshLayout.isRefreshing = false
            setupObservers(astroId, is_offer_20Percent)
            setupObserveRating("relevant")
            getAstroList(expertiesList)
        }
    }

    /**
     * Reads the extras, logs a profile-view analytics event, then starts the profile and rating
     * loads. Call it only after setVariable.
     */
    fun setIntent(intent: Intent) {
        // If the extra is missing, Kotlin's toString on a null String? yields the text "null", and
        // that text is what gets requested.
        astroId = intent.getStringExtra("AstroId").toString()
        is_offer_20Percent = intent.getBooleanExtra("is_offer_20Percent", false)
        astroItem = intent.getParcelableExtra("astroItem")
        // Any exception from building or sending the analytics event is swallowed, so tracking
        // cannot stop the profile from loading.
        try {
            val data = hashMapOf<String, Any>()
            data["date"] = Date()
            data["id"] = astroId
            CleverTapEvent.fireCleverTapEvent("View Astro Profile", data)
        } catch (e: Exception) {
        }
        setupObservers(astroId, is_offer_20Percent)
        setupObserveRating("relevant")
    }

    /**
     * Shows the back, bookmark and share icons and attaches their handlers. The handlers read
     * astroItem and bookmark only when tapped, so they use whatever profile has loaded by then.
     */
    fun validateToolbar() {
        mBinding.toolbarLayout.apply {
            txtBack.visible()
            imgBookMark.visible()
            shareDetail.visible()
            shareDetail.setOnClickListener {
                // Falls back to a generic word when the profile has not loaded yet or has no name.
                val astroName = astroItem?.name ?: "Astrologer"
                // trimIndent removes the shared leading indentation of the raw string, so the
                // shared text starts flush left.
                val message = """
                    Hey! 🌟 I had an amazing consultation with *$astroName* on the *AstroReal* app.
                    They helped me with accurate insights on kundli, career, love, and future guidance 🔮
                    If you’re looking for genuine astrology advice, you should definitely talk to them.
                
                    Connect here: 
                """.trimIndent()
                // Sends an empty id when astroItem is still null.
                setObserverShareDetailDeepLInk(
                    AppConstants.DEEP_LINK_ASTRO_DETAILS,
                    astroItem?._id ?: "",
                    message
                )
            }

            // The add or remove choice is made from the flag at tap time. Because the flag changes
            // only on server success, a failed request leaves the flag and the icon as they were.
            imgBookMark.setOnClickListener {
                if (bookmark) {
                    callAddBookMarkApi("astrologer", bookmarkId, "remove")
                } else callAddBookMarkApi("astrologer", bookmarkId, "add")
            }
        }
    }

    /**
     * Posts a bookmark add or remove. On success it flips the flag, swaps the icon and toasts.
     * Each tap registers a fresh observer on a new LiveData.
     */
    private fun callAddBookMarkApi(
        bookmarkType: String,
        dataId: String,
        type: String
    ) {
        val params = hashMapOf<String, Any>()
        params["bookmarkType"] = bookmarkType
        params["bookmark_data_id"] = dataId
        params["type"] = type
        getAddRemoveBookMark(
            baseRepository, params
        ).observe(mBinding.lifecycleOwner!!) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // Any type other than "add" is handled as a removal.
                        if (type != "add") {
                            bookmark = false
                            mBinding.toolbarLayout.imgBookMark.setImageResource(R.drawable.ic_bookmark_icon)
                            mActivity.toast("Bookmark removed.")
                        } else {
                            bookmark = true
                            mBinding.toolbarLayout.imgBookMark.setImageResource(R.drawable.ic_selected_bookmark)
                            mActivity.toast("Bookmarked.")
                        }
                    }

                    // The error body is parsed as JSON when it is valid JSON. With the BAD_REQUEST
                    // code the server's message is logged; with other codes the data message is
                    // logged. Text that is not JSON and reports a connectivity problem opens the
                    // no-internet popup; other text is toasted through checkInvalidTokenError. A
                    // null message (through !!) or a JSON body without "code" throws, and the
                    // catch repeats the non-JSON handling on the message or "".
                    Status.ERROR -> {
                        try {
                            val errorMessage = it.message!!
                            if (errorMessage.isJSONValid()) {
                                val jSONObject = JSONObject(errorMessage)
                                val code = jSONObject.getInt("code")
                                if (code == ServerError.BAD_REQUEST.errorCode)
                                    AppLogger.e("ERROR==> ${jSONObject.getString("message")}")
                                else
                                    AppLogger.e("ERROR==> ${it.data?.message}")
                            } else {
                                if (errorMessage.checkInternetError()) {
                                    noInternetPopUp()
                                } else
                                    mActivity.toast(errorMessage.checkInvalidTokenError())
                            }
                        } catch (e: Exception) {
                            if (it.message.orEmpty().checkInternetError()) {
                                noInternetPopUp()
                            } else
                                mActivity.toast(it.message.orEmpty().checkInvalidTokenError())
                        }
                    }

                    // Loading is ignored here, so no progress indicator is shown for bookmark
                    // calls.
                    Status.LOADING -> {}
                }
            }
        }
    }

    /**
     * Opens the full ratings screen for the same astrologer id.
     */
    fun openRatingScreen() {
        val intent = Intent(mActivity, RatingReviewActivity::class.java)
        intent.putExtra("AstroId", astroId)
        mActivity.startActivity(intent)

    }

    /**
     * Creates the four list adapters and attaches them. Popular queries and similar astrologers
     * have their item animator removed, so resubmitted lists update without change animations.
     */
    fun setUpRecycle() {
        popularQueriesAdapter = PopularQueriesAdapter(this)
        ratingAdapter = RatingReviewAdapter(this)
        similarAstroAdapter = SimilarAstrologerAdapter(this)
        chipQualityAdapter = AstrologerQualitiesAdapter()
        mBinding.apply {
            recPopularQueries.adapter = popularQueriesAdapter
            recPopularQueries.itemAnimator = null
            recRatingReview.adapter = ratingAdapter
            recSimilarAstro.adapter = similarAstroAdapter
            recSimilarAstro.itemAnimator = null
            recQuality.adapter = chipQualityAdapter
        }
    }

    /**
     * Chooses how the bio is shown. An empty or null bio clears the text, up to 90 characters
     * shows in full, and anything longer shows the collapsed form with a tappable "Show more".
     */
    private fun setMoreLess(bio: String?) {
        fullText = bio?.trim() ?: ""

        if (fullText.isEmpty()) {
            mBinding.astrologerAboutDes.text = ""
            return
        }

        if (fullText.length <= 90) {
            // Text is short, just display it fully
            mBinding.astrologerAboutDes.text = fullText
            // Removes link handling that a previous, longer bio may have left on the view.
            mBinding.astrologerAboutDes.movementMethod = null // Disable link
            isExpanded = false
        } else {
            setCollapsedText(mBinding.astrologerAboutDes)
        }
    }

    /**
     * Builds the collapsed bio. The tappable span calls setExpandedText, which in turn builds a
     * span that calls back here, so the two methods alternate on each tap.
     */
    private fun setCollapsedText(textView: TextView) {
        if (fullText.isEmpty()) return

        val visibleText = if (fullText.length > 90) {
            // substring(0, 90) keeps characters 0 to 89 and then appends "... ", trailing space
            // included.
            fullText.substring(0, 90) + "... "
        } else {
            fullText // Fallback in case ever reaches here
        }

        // For a 150-character bio the text is 90 characters plus "... " plus " Show more", which
        // is 104 characters long. The span set below covers indices 95 to 103, exactly "Show
        // more".
        val spannableString = SpannableString(visibleText + " Show more")
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                setExpandedText(textView)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The span paints its link text blue without an underline, overriding the default
                // link style.
                ds.color = Color.BLUE
                ds.isUnderlineText = false
            }
        }

        // The span runs from length minus 9 to length, so only the "Show more" label is clickable
        // and not the bio itself.
        spannableString.setSpan(
            clickableSpan,
            spannableString.length - "Show more".length,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.text = spannableString
        // ClickableSpan receives taps only when a LinkMovementMethod is set. The transparent
        // highlight stops a colored box flashing on press.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
        textView.isClickable = true
        textView.isFocusable = true
        isExpanded = false
    }

    /**
     * Shows the whole bio followed by " Show less". For a 150-character bio the text is 160
     * characters, and the span covers indices 151 to 159.
     */
    private fun setExpandedText(textView: TextView) {
        val spannableString = SpannableString("$fullText Show less")
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                setCollapsedText(textView)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.BLUE
                ds.isUnderlineText = false
            }
        }

        spannableString.setSpan(
            clickableSpan,
            spannableString.length - "Show less".length,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Replacing the text drops the previous span, so only the new "Show less" link stays
        // active.
        textView.text = spannableString

        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
        textView.isClickable = true
        textView.isFocusable = true
        isExpanded = true
    }

    /**
     * Fills the sort spinner with two fixed labels. The selected label is turned into the filter
     * sent to the rating API: "Latest" becomes "latest" and any other label becomes "relevant".
     */
    fun setSpinner() {
        mBinding.spinRating.apply {
            val spinList = listOf("Most Relevant", "Latest")
            val statusAdapter = object : ArrayAdapter<String>(
                mActivity,
                android.R.layout.simple_spinner_item,
                spinList
            ) {}
            statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            adapter = statusAdapter
            // Starts on "Most Relevant", matching the "relevant" rating load that setIntent
            // starts.
            setSelection(0)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (spinList[position] == "Latest") {
                        setupObserveRating("latest")
                    } else {
                        setupObserveRating("relevant")
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    /**
     * Loads the profile and fills the whole screen from it: gallery, name, bio, discount, bookmark
     * state, photo, availability, prices, popular queries, expertise chips, experience, country
     * and language. It also starts the similar-astrologer request once the expertise is known.
     */
    fun setupObservers(astro_id: String?, is_offer_20Percent: Boolean) {
        getAstroProfileApi(
            baseRepository,
            astro_id!!,
            body = mapOf("is_offer_20Percent" to is_offer_20Percent)
        ).observe(mBinding.lifecycleOwner!!) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.let {
                            val data = it.data!!
                            astroDetail = data
                            astroItem = data
                            // The gallery adapters and galleryList are replaced only when the new
                            // gallery has items. With an empty gallery the old lists stay, and the
                            // section is simply hidden by the visibility line that follows.
                            if (!data.gallery.isNullOrEmpty()) {
                                adapter.submitList(data.gallery)
                                mGalleryAdapter.submitList(data.gallery)
                                // galleryList is cleared and refilled so the popup can find the
                                // tapped image's position with indexOf.
                                galleryList.clear()
                                data.gallery?.let { it1 -> galleryList.addAll(it1) }
                            }
                            mBinding.clGallery.isVisible = !data.gallery.isNullOrEmpty()
                            expertiesList = data.experties.joinToString(",")
                            mBinding.astrologerName.text = data.getAstroName()
                            mBinding.astrologerAbout.text = "About ${data.getAstroName()}"
                            // Assigned raw here, then setMoreLess reassigns it with the trimmed
                            // bio before any span uses it.
                            fullText = data.astroBio
                            setMoreLess(data.astroBio)
                            mBinding.astrologerImg.setOnClickListener {
                                mActivity.showFullImage(data.getProfileImage())
                            }
                            // An empty or null percentage hides the discount label. Otherwise only
                            // its text is set and its visibility is left as it was.
                            if (data.percentage_off.isNullOrEmpty()) {
                                mBinding.astrologerDiscount.isVisible = false
                            } else
                                mBinding.astrologerDiscount.text = data.getOffPercent()
                            // Known special_category keys are mapped to display titles. For
                            // example ["is_celebrity","is_hidden_gems"] gives titles "Celebrity"
                            // and "Hidden Gems". Keys outside the four listed are skipped.
                            val categories = ArrayList<CategoryModelHidden>()
                            data.special_category?.forEach { key ->
                                when (key) {
                                    "is_celebrity" -> {
                                        categories.add(CategoryModelHidden(key, "Celebrity"))
                                    }

                                    "is_global_guides" -> {
                                        categories.add(CategoryModelHidden(key, "Global"))
                                    }

                                    "is_regional_guides" -> {
                                        categories.add(CategoryModelHidden(key, "Regional"))
                                    }

                                    "is_hidden_gems" -> {
                                        categories.add(CategoryModelHidden(key, "Hidden Gems"))
                                    }
                                }
                            }
                            bookmark = data.bookmark
                            // The bookmark target is the astrologer's own _id, so the toolbar
                            // toggle always refers to this profile.
                            bookmarkId = data._id
                            if (bookmark) {
                                mBinding.toolbarLayout.imgBookMark
                                    .setImageResource(R.drawable.ic_selected_bookmark)
                            } else
                                mBinding.toolbarLayout.imgBookMark
                                    .setImageResource(R.drawable.ic_bookmark_icon)
                            // Started only after expertiesList has been rebuilt, so the skill
                            // filter matches this profile.
                            getAstroList(expertiesList)
                            mBinding.astrologerImg.buildImageUrl(
                                data.getProfileImage(),
                                R.drawable.astro_placeholder,
                                20
                            )
                            // Alpha works as the availability flag: setOnClick treats only alpha
                            // 1f as enabled. For available_for ["Chat","Video"], chat and video
                            // get 1f and call gets 0.5f.
                            mBinding.clChat.alpha =
                                if (data.available_for.contains("Chat")) 1f else 0.5f
                            mBinding.clCall.alpha =
                                if (data.available_for.contains("Call")) 1f else 0.5f
                            mBinding.clVideo.alpha =
                                if (data.available_for.contains("Video")) 1f else 0.5f

                            // The first true flag wins, in this order: 20 percent offer, first
                            // chat free, the ₹1 offer, then regular pricing. In the three offer
                            // branches the view1 to view3 markers are always shown and the red
                            // markers follow whether an offer charge exists. In the regular branch
                            // it is the other way round: view1 to view3 follow the offer charge
                            // and the red markers are hidden.
                            when {
                                data.is_offer_20Percent == true -> {
                                    // The same offer price is put on all three button labels, for
                                    // example "Chat ₹12", "Call ₹12" and "Video ₹12" for an offer
                                    // price of 12.
                                    val offerPrice = data.offer_20Percent_price

                                    mBinding.txtChat.text =
                                        "${mActivity.getString(R.string.chat)} ₹$offerPrice"
                                    mBinding.txtCall.text =
                                        "${mActivity.getString(R.string.call)} ₹$offerPrice"
                                    mBinding.txtVideo.text =
                                        "${mActivity.getString(R.string.video)} ₹$offerPrice"

                                    // --- Chat ---
                                    val hasChatOffer = !data.offer_chat_charges.isNullOrEmpty()
                                    // The regular chat charge is always shown. The discounted chat
                                    // charge is shown only when offer_chat_charges is non-empty.
                                    mBinding.txtChatPrice.text = data.chatCharge()
                                    mBinding.txtChatDiscountPrice.isVisible = hasChatOffer

                                    mBinding.view1.isVisible = true
                                    mBinding.viewRed.isVisible = hasChatOffer

                                    if (hasChatOffer) {
                                        mBinding.txtChatDiscountPrice.text = data.offerChatCharge()
                                    }

                                    // --- Call ---
                                    val hasCallOffer = !data.offer_call_charges.isNullOrEmpty()
                                    // The regular call charge is always shown. The discounted call
                                    // charge is shown only when offer_call_charges is non-empty.
                                    mBinding.txtCallPrice.text = data.callCharge()
                                    mBinding.txtCallDiscountPrice.isVisible = hasCallOffer

                                    mBinding.view2.isVisible = true
                                    mBinding.viewRed1.isVisible = hasCallOffer

                                    if (hasCallOffer) {
                                        mBinding.txtCallDiscountPrice.text = data.offerCallCharge()
                                    }

                                    // --- Video (reusing call logic) ---
                                    val hasVideoOffer = !data.offer_call_charges.isNullOrEmpty()
                                    mBinding.txtVideoPrice.text = data.videoCharge()
                                    mBinding.txtVideoDiscountPrice.isVisible = hasVideoOffer

                                    mBinding.view3.isVisible = true
                                    mBinding.viewRed2.isVisible = hasVideoOffer

                                    if (hasVideoOffer) {
                                        mBinding.txtVideoDiscountPrice.text = data.offerVideoCharge()
                                    }
                                }

                                // The button labels switch to the localized "free" word followed
                                // by the mode. The price rows are filled as in the offer branch
                                // above.
                                data.is_first_chat_free == true -> {
                                    val freeLabel = mActivity.getString(R.string.free)

                                    mBinding.txtChat.text = "$freeLabel Chat"
                                    mBinding.txtCall.text = "$freeLabel Call"
                                    mBinding.txtVideo.text = "$freeLabel Video"

                                    // --- Chat ---
                                    val hasChatOffer = !data.offer_chat_charges.isNullOrEmpty()
                                    mBinding.txtChatPrice.text = data.chatCharge()
                                    mBinding.txtChatDiscountPrice.isVisible = hasChatOffer

                                    mBinding.view1.isVisible = true
                                    mBinding.viewRed.isVisible = hasChatOffer

                                    if (hasChatOffer) {
                                        mBinding.txtChatDiscountPrice.text = data.offerChatCharge()
                                    }

                                    // --- Call ---
                                    val hasCallOffer = !data.offer_call_charges.isNullOrEmpty()
                                    mBinding.txtCallPrice.text = data.callCharge()
                                    mBinding.txtCallDiscountPrice.isVisible = hasCallOffer

                                    mBinding.view2.isVisible = true
                                    mBinding.viewRed1.isVisible = hasCallOffer

                                    if (hasCallOffer) {
                                        mBinding.txtCallDiscountPrice.text = data.offerCallCharge()
                                    }

                                    // --- Video ---
                                    val hasVideoOffer = !data.offer_call_charges.isNullOrEmpty()
                                    mBinding.txtVideoPrice.text = data.videoCharge()
                                    mBinding.txtVideoDiscountPrice.isVisible = hasVideoOffer

                                    mBinding.view3.isVisible = true
                                    mBinding.viewRed2.isVisible = hasVideoOffer

                                    if (hasVideoOffer) {
                                        mBinding.txtVideoDiscountPrice.text = data.offerVideoCharge()
                                    }
                                }

                                // Each button label shows the charge from is_1_rs_offer_charge
                                // after the localized mode name.
                                data.is_1_rs_offer == true -> {
                                    // ₹1 offer label
                                    mBinding.txtChat.text = "${mActivity.getString(R.string.chat)} ₹${data.is_1_rs_offer_charge}"
                                    mBinding.txtCall.text = "${mActivity.getString(R.string.call)} ₹${data.is_1_rs_offer_charge}"
                                    mBinding.txtVideo.text = "${mActivity.getString(R.string.video)} ₹${data.is_1_rs_offer_charge}"

                                    // --- Chat ---
                                    val hasChatOffer = !data.offer_chat_charges.isNullOrEmpty()
                                    mBinding.txtChatPrice.text = data.chatCharge()
                                    mBinding.txtChatDiscountPrice.isVisible = hasChatOffer

                                    mBinding.view1.isVisible = true
                                    mBinding.viewRed.isVisible = hasChatOffer

                                    if (hasChatOffer) {
                                        mBinding.txtChatDiscountPrice.text = data.offerChatCharge()
                                    }

                                    // --- Call ---
                                    val hasCallOffer = !data.offer_call_charges.isNullOrEmpty()
                                    mBinding.txtCallPrice.text = data.callCharge()
                                    mBinding.txtCallDiscountPrice.isVisible = hasCallOffer

                                    mBinding.view2.isVisible = true
                                    mBinding.viewRed1.isVisible = hasCallOffer

                                    if (hasCallOffer) {
                                        mBinding.txtCallDiscountPrice.text = data.offerCallCharge()
                                    }

                                    // --- Video ---
                                    val hasVideoOffer = !data.offer_call_charges.isNullOrEmpty()
                                    mBinding.txtVideoPrice.text = data.videoCharge()
                                    mBinding.txtVideoDiscountPrice.isVisible = hasVideoOffer

                                    mBinding.view3.isVisible = true
                                    mBinding.viewRed2.isVisible = hasVideoOffer

                                    if (hasVideoOffer) {
                                        mBinding.txtVideoDiscountPrice.text = data.offerVideoCharge()
                                    }
                                }

                                else -> {
                                    // Labels carry no price. The discount texts are written even
                                    // when their views stay hidden.
                                    mBinding.txtChat.text = "${mActivity.getString(R.string.chat)}"
                                    mBinding.txtCall.text = "${mActivity.getString(R.string.call)}"
                                    mBinding.txtVideo.text = "${mActivity.getString(R.string.video)}"

                                    // --- Chat ---
                                    mBinding.txtChatPrice.text = data.chatCharge()
                                    val hasChatOffer = !data.offer_chat_charges.isNullOrEmpty()
                                    mBinding.txtChatDiscountPrice.isVisible = hasChatOffer
                                    mBinding.view1.isVisible = hasChatOffer
                                    mBinding.txtChatDiscountPrice.text = data.offerChatCharge()
                                    mBinding.viewRed.isVisible = false // Always hidden in this case

                                    // --- Call ---
                                    mBinding.txtCallPrice.text = data.callCharge()
                                    val hasCallOffer = !data.offer_call_charges.isNullOrEmpty()
                                    mBinding.txtCallDiscountPrice.isVisible = hasCallOffer
                                    mBinding.view2.isVisible = hasCallOffer
                                    mBinding.txtCallDiscountPrice.text = data.offerCallCharge()
                                    mBinding.viewRed1.isVisible = false // Always hidden

                                    // --- Video ---
                                    mBinding.txtVideoPrice.text = data.videoCharge()
                                    val hasVideoOffer = !data.offer_call_charges.isNullOrEmpty()
                                    mBinding.txtVideoDiscountPrice.isVisible = hasVideoOffer
                                    mBinding.view3.isVisible = hasVideoOffer
                                    mBinding.txtVideoDiscountPrice.text = data.offerVideoCharge()
                                    mBinding.viewRed2.isVisible = false // Always hidden
                                }
                            }

                            // Handle Popular Queries section
                            val popularQueries = data.popular_queries
                            // Popular queries are submitted through a safe cast. A null or empty
                            // list hides the whole section instead.
                            if (popularQueries.isNullOrEmpty()) {
                                mBinding.clPopularQueries.isVisible = false
                            } else {
                                mBinding.clPopularQueries.isVisible = true
                                (mBinding.recPopularQueries.adapter as? PopularQueriesAdapter)?.submitList(
                                    popularQueries
                                )
                            }

                            // A new flexbox layout manager on every load wraps the expertise chips
                            // into as many rows as they need.
                            val menuLayoutManager = FlexboxLayoutManager(mActivity)
                            menuLayoutManager.flexWrap = FlexWrap.WRAP
                            menuLayoutManager.flexDirection = FlexDirection.ROW
                            mBinding.recQuality.layoutManager = menuLayoutManager
                            (mBinding.recQuality.adapter as AstrologerQualitiesAdapter).submitList(
                                data.experties
                            )
                            mBinding.recRatingReview.isVisible = true
                            // The bold span starts at 12, the length of "Experience: ". For
                            // expText "5 Years" it covers indices 12 to 18.
                            val expText = data.displayExperienceInt(data.experience)
                            val expSpannable = SpannableStringBuilder("Experience: $expText")
                            expSpannable.setSpan(
                                StyleSpan(Typeface.BOLD),
                                12,
                                12 + expText.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            mBinding.astrologerExp.text = expSpannable

// Country
                            val countryText = data.getAstroCountry()
                            // 9 is the length of "Country: ", so the bold span covers only the
                            // country name.
                            val countrySpannable = SpannableStringBuilder("Country: $countryText")
                            countrySpannable.setSpan(
                                StyleSpan(Typeface.BOLD),
                                9,
                                9 + countryText.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            mBinding.astrologerCountry.text = countrySpannable

// Language
                            val languageText = data.languages!!.joinToString(", ")
                            val languageSpannable =
                                SpannableStringBuilder("Language: $languageText")
                            languageSpannable.setSpan(
                                StyleSpan(Typeface.BOLD),
                                10,
                                10 + languageText.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            mBinding.astrologerLanguage.text = languageSpannable

                        }
                    }

                    // Errors are routed the same way as in the bookmark call: logged for JSON
                    // bodies, a popup for connectivity problems, and a toast otherwise.
                    Status.ERROR -> {
                        try {
                            val errorMessage = resource.message!!
                            if (errorMessage.isJSONValid()) {
                                val jSONObject = JSONObject(errorMessage)
                                val code = jSONObject.getInt("code")
                                if (code == ServerError.BAD_REQUEST.errorCode)
                                    AppLogger.e("ERROR==> ${jSONObject.getString("message")}")
                                else
                                    AppLogger.e("ERROR==> ${resource.data?.message}")
                            } else {
                                if (errorMessage.checkInternetError()) {
                                    noInternetPopUp()
                                } else
                                    mActivity.toast(errorMessage.checkInvalidTokenError())
                            }
                        } catch (e: Exception) {
                            if (resource.message.orEmpty().checkInternetError()) {
                                noInternetPopUp()
                            } else
                                mActivity.toast(resource.message.orEmpty().checkInvalidTokenError())
                        }
                    }

                    Status.LOADING -> {}
                }
            }
        }
    }

    /**
     * Requests astrologers who share this profile's skills, using the service type stored in
     * preferences. Sort, language and country are sent empty, and page 1 is requested with a limit
     * of 25.
     */
    private fun getAstroList(expertiesList: String) {
        val map = hashMapOf<String, String>()
        map["chat_type"] = pref.serviceType
        map["sort_by"] = ""
        map["skill"] = expertiesList
        map["language"] = ""
        map["country"] = ""
        map["page"] = currentPage.toString()
        map["limit"] = limit.toString()

        getAstrologersList(
            baseRepository,
            map
        ).observe(mBinding.lifecycleOwner!!) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.let {
                            // postValue sends an empty list when the body has no data, so
                            // observers never get null from a success.
                            mAstrologerListData.postValue(it.data ?: emptyList())
                        }
                    }

                    Status.ERROR -> {
                        try {
                            val errorMessage = it.message!!
                            if (errorMessage.isJSONValid()) {
                                val jSONObject = JSONObject(errorMessage)
                                val code = jSONObject.getInt("code")
                                if (code == ServerError.BAD_REQUEST.errorCode)
                                    AppLogger.e("ERROR==> ${jSONObject.getString("message")}")
                                else
                                    AppLogger.e("ERROR==> ${it.data?.message}")
                            } else {
                                if (errorMessage.checkInternetError()) {
                                    noInternetPopUp()
                                } else
                                    mActivity.toast(errorMessage.checkInvalidTokenError())
                            }
                        } catch (e: Exception) {
                            if (it.message.orEmpty().checkInternetError()) {
                                noInternetPopUp()
                            } else
                                mActivity.toast(it.message.orEmpty().checkInvalidTokenError())
                        }
                        // Runs after the error has been reported, so the similar list is cleared
                        // on every failure.
                        mAstrologerListData.postValue(emptyList())
                    }

                    Status.LOADING -> {}
                }
            }
        }
    }

    /**
     * Loads the rating summary and reviews for the current astroId with the given filter,
     * "relevant" or "latest". It fills the five distribution bars, the numeric total and the star
     * bar, and posts the reviews.
     */
    fun setupObserveRating(filter: String) {
        getAstroRatingApi(
            baseRepository,
            astroId,
            filter
        ).observe(mBinding.lifecycleOwner!!) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.let {
                            val data = it.data!!
                            ratingReviewList.postValue(data.review_rating)
                            mBinding.apply {
                                // Each bar's progress comes straight from the matching
                                // rating_count accessor, so the bar range defined in the layout
                                // decides how those numbers are drawn.
                                progressBarOne.progress = data.rating_count.ratingOne()
                                progressBarTwo.progress = data.rating_count.ratingTwo()
                                progressBarThree.progress = data.rating_count.ratingThree()
                                progressBarFour.progress = data.rating_count.ratingFour()
                                progressBarFive.progress = data.rating_count.ratingFive()
                                mBinding.ratingStarNumber.text = data.totalRating
                                log("rating", data.totalRating.toString())
                                // totalRating is shown as text and parsed with toFloat for the
                                // star bar. For "4.5" the bar shows four and a half stars.
                                mBinding.ratingBar.rating = data.totalRating.toFloat()
                                log("rating1", data.totalRating.toFloat().toString())
                                mBinding.recRatingReview.isVisible = true
                            }
                        }
                    }

                    // In this error path, text that is not JSON and is not a connectivity error
                    // shows nothing; only the catch path toasts. The review list is then emptied.
                    Status.ERROR -> {
                        try {
                            val errorMessage = it.message!!
                            if (errorMessage.isJSONValid()) {
                                val jSONObject = JSONObject(errorMessage)
                                val code = jSONObject.getInt("code")
                                if (code == ServerError.BAD_REQUEST.errorCode)
                                    AppLogger.e("ERROR==> ${jSONObject.getString("message")}")
                                else
                                    AppLogger.e("ERROR==> ${it.data?.message}")
                            } else {
                                if (errorMessage.checkInternetError()) {
                                    noInternetPopUp()
                                }
                            }
                        } catch (e: Exception) {
                            if (it.message.orEmpty().checkInternetError()) {
                                noInternetPopUp()
                            } else
                                mActivity.toast(it.message.orEmpty().checkInvalidTokenError())
                        }
                        ratingReviewList.postValue(emptyList())
                    }

                    Status.LOADING -> {}
                }
            }
        }
    }

    /**
     * Sets enabled state and uses the same 1f or 0.5f alpha convention as the availability
     * buttons.
     */
    private fun setEnabledState(
        view: View,
        isEnabled: Boolean
    ) {
        view.isEnabled = isEnabled
        view.alpha = if (isEnabled) 1f else 0.5f
    }

    fun showDisabledToast(featureName: String) {
        // The message carries an embedded line break so the toast wraps after "not".
        mActivity.toast("$featureName option is not\navailable right now.")
    }

    /**
     * A tap goes ahead only when the button's alpha is exactly 1f, that is, when the profile
     * listed that mode. Call and video also require the checkPermissionsCam check. When it fails,
     * permissions are requested and the user must tap again, since nothing retries after the
     * grant.
     */
    fun setOnClick() {
        mBinding.clChat.setOnClickListener {
            if (mBinding.clChat.alpha == 1f) {
                // The action types sent on are "chat", "audio" and "video", and they go into the
                // request's chat_type.
                callSignupActivity("chat")
            } else showDisabledToast("Chat")
        }
        mBinding.clCall.setOnClickListener {
            if (mBinding.clCall.alpha == 1f) {
                if (mActivity.checkPermissionsCam()) {
                    callSignupActivity("audio")
                } else mActivity.requestPermissionsCam()
            } else showDisabledToast("Call")
        }
        mBinding.clVideo.setOnClickListener {
            if (mBinding.clVideo.alpha == 1f) {
                if (mActivity.checkPermissionsCam()) {
                    callSignupActivity("video")
                } else mActivity.requestPermissionsCam()
            } else showDisabledToast("Video Call")
        }
    }

    /**
     * Starts a consultation. A user without a stored token is sent to login: the task is cleared
     * and this screen finishes. Otherwise a join-cost request is built for the given astrologer or
     * the loaded one. Both a missing id and a missing astroDetail stop it: the first is logged,
     * the second throws through !!.
     */
    fun callSignupActivity(
        actionType: String,
        popMsg: String = "",
        astroItem: AstrologerprofileModel? = null
    ) {
        if (pref.userdata?.token.isNullOrEmpty()) {
            mActivity.startActivity(
                Intent(
                    mActivity,
                    LoginSignUpActivity::class.java
                ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) })
            mActivity.finish()
        } else {
            // An explicitly passed astrologer takes precedence over the loaded profile.
            val id = astroItem?._id ?: astroDetail?._id
            if (id.isNullOrEmpty()) {
                log("TAG", "Astrologer ID is missing, cannot proceed.")
                return
            } else {
                // The language is fixed to "en". is_offer carries the flag from the intent, not
                // the one in the loaded profile.
                val calculationBeforeJoinRequest = CalculationBeforeJoinRequest(
                    sender_id = pref.userdata!!.user_id,
                    receiver_id = id,
                    chat_type = actionType,
                    is_offer = is_offer_20Percent,
                    language = "en"
                )
                log(
                    "ewuirywyeiur",
                    Gson().toJson(calculationBeforeJoinRequest)
                )
                setupCalculationObserver(
                    calculationBeforeJoinRequest,
                    item = astroDetail!!,
                    astroItem ?: this.astroItem,
                    actionType,
                    popMsg
                )
            }
        }
    }

    /**
     * Asks the server what the consultation would allow before joining. On success the data's
     * total_minutes is truncated to an int (2.7 becomes 2, missing becomes 0) and stored with
     * setChatTimerSeconds. Then the profile-selection sheet is shown with the action type and
     * message. On an insufficient-balance error a recharge sheet is shown instead.
     */
    fun setupCalculationObserver(
        request: CalculationBeforeJoinRequest,
        item: AstrologerprofileModel,
        astroItem: AstrologerprofileModel? = null,
        actionType: String,
        popMsg: String = ""
    ) {
        log("ewuirywyeiur", Gson().toJson(request))

        calculationBeforeJoin(
            baseRepository,
            request
        ).observe(mBinding.lifecycleOwner!!) {
            when (it.status) {
                Status.SUCCESS -> {
                    val resource = it.data
                    if (resource != null) {
                        resource.data?.let { data ->
                            AppPreferencesHelper.getInstance()
                                .setChatTimerSeconds(
                                    (data.total_minutes ?: 0.0).toInt()
                                )

                            // The sheet's click callback is empty, so whatever the sheet does next
                            // is handled inside the sheet itself.
                            val sheet =
                                SelectProfileBottomSheet.newInstance(
                                    astroItem,
                                    kundaliList = Global.kundaliList,
                                    fromScreenBtnHide = false,
                                    actionType = actionType,
                                    popMsg = popMsg,
                                    onClickDialogue = object : OnClickDialogue {
                                        override fun onClick(tag: String, astrolist: AstrologerprofileModel?) {}
                                    }
                                )
                            // The cast needs mActivity to be an AppCompatActivity to reach its
                            // fragment manager.
                            sheet.show(
                                (mActivity as AppCompatActivity).supportFragmentManager,
                                "SelectProfileBottomSheet"
                            )
                        }
                    }
                }

                // Hides the progress indicator, then looks for "Insufficient balance". A JSON body
                // must have a message equal to that phrase, ignoring case. Plain text only needs
                // to contain it. A match opens the recharge sheet. Other JSON errors are only
                // logged, other text is toasted, and an empty message gives a generic toast.
                Status.ERROR -> {
                    baseRepository.callback.hideProgress()
                    try {
                        val errorMessage = it.message

                        if (!errorMessage.isNullOrEmpty()) {
                            if (errorMessage.isJSONValid()) {
                                val jSONObject = JSONObject(errorMessage)
                                val message = jSONObject.optString("message", "")

                                if (message.equals(
                                        "Insufficient balance",
                                        ignoreCase = true
                                    )
                                ) {
                                    // Prices are scaled for four minute counts: the app's minimum
                                    // minutes, or 2 when no setting exists, then 10, 15 and 20.
                                    // The !! on astroItem throws when it is null, and the catch
                                    // turns that into the generic toast.
                                    showRechargeBottomSheet(
                                        astroItem!!,
                                        actionType,
                                        item.scaledOfferChatCharges(
                                            listOf(
                                                pref.appSetting?.minMinute ?: 2,
                                                10,
                                                15,
                                                20
                                            )
                                        ),
                                        item.scaledOfferCallCharges(
                                            listOf(
                                                pref.appSetting?.minMinute ?: 2,
                                                10,
                                                15,
                                                20
                                            )
                                        )
                                    )
                                } else {
                                    val code = jSONObject.optInt("code")
                                    if (code == ServerError.BAD_REQUEST.errorCode) {
                                        AppLogger.e("ERROR => $message")
                                    } else {
                                        val fallbackMessage =
                                            it.data?.message ?: "Unknown error"
                                        AppLogger.e("ERROR => $fallbackMessage")
                                    }
                                }
                            } else {
                                if (errorMessage.contains(
                                        "Insufficient balance",
                                        ignoreCase = true
                                    )
                                ) {
                                    showRechargeBottomSheet(
                                        astroItem!!,
                                        actionType,
                                        item.scaledOfferChatCharges(
                                            listOf(
                                                pref.appSetting?.minMinute ?: 2,
                                                10,
                                                15,
                                                20
                                            )
                                        ),
                                        item.scaledOfferCallCharges(
                                            listOf(
                                                pref.appSetting?.minMinute ?: 2,
                                                10,
                                                15,
                                                20
                                            )
                                        )
                                    )
                                } else
                                    mActivity.toast(errorMessage)
                            }
                        } else {
                            mActivity.toast("Something went wrong")
                        }

                    } catch (e: Exception) {
                        // Any exception in this error handling, including JSON parsing, ends as
                        // one generic toast.
                        e.printStackTrace()
                        mActivity.toast("Unexpected error occurred")
                    }
                }

                Status.LOADING -> {}
            }
        }
    }

    /**
     * Called by the gallery adapters and by the popup's arrows, so every image change goes through
     * the same popup setup.
     */
    fun onClickUploadImage(item: String) {
        openGalleryPopup(item)
    }

    /**
     * Time of the last accepted gallery tap, on the elapsedRealtime clock, which is not affected
     * by changes to the wall clock.
     */
    private var mLastClickTime: Long = 0L
    /**
     * Shows one gallery image in a bottom-anchored dialog. It sets which arrows are active from
     * the image's position in galleryList and rewires both arrows to reopen the popup on the
     * neighbouring image. The dialog is created only on the first call. Later calls reuse it and
     * update its content in place.
     */
    fun openGalleryPopup(item: String) {
        // Check for double-click prevention
        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
            return
        }
        // Only accepted taps move the timestamp. A tap at 1000 ms is accepted and one at 1300 ms
        // is dropped. Arrow taps are throttled the same way because they call back into this
        // method.
        mLastClickTime = SystemClock.elapsedRealtime()

        // Initialize dialog and bindings
        if (dialogue == null) {
            // The window is full width and wraps its content height, sits at the bottom, and has a
            // transparent background so the layout's own shape shows.
            dialogue = Dialog(mActivity)
            dialogue!!.requestWindowFeature(Window.FEATURE_NO_TITLE) // Hide title
            dialogueBinding =
                BottomSheetViewGalleryBinding.inflate(LayoutInflater.from(mActivity))
            dialogue!!.setContentView(dialogueBinding!!.root)
            dialogue!!.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            dialogue!!.window?.setGravity(Gravity.BOTTOM)
            dialogue!!.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            dialogue!!.setCancelable(true)
            dialogue!!.setCanceledOnTouchOutside(true)
            dialogue!!.setTitle(null) // Clear title
        }

        // Reset zoom and pinch before setting image or loading new one
        dialogueBinding?.ivGallery?.reset()

        // Find the index of the selected image in the gallery
        val index = galleryList.indexOf(item)

// Enable or disable navigation buttons based on the gallery size and index
        when {
            // Case when there's only one item in gallery
            galleryList.size == 1 -> {
                // With a single image both arrows are dimmed and disabled.
                dialogueBinding!!.imgPrev.alpha = 0.5f
                dialogueBinding!!.imgNext.alpha = 0.5f
                dialogueBinding!!.imgPrev.isEnabled = false
                dialogueBinding!!.imgNext.isEnabled = false
            }
            // Case when it's the first image
            index == 0 -> {
                // On the first image only "next" works.
                dialogueBinding!!.imgPrev.alpha = 0.5f
                dialogueBinding!!.imgNext.alpha = 1.0f
                dialogueBinding!!.imgPrev.isEnabled = false
                dialogueBinding!!.imgNext.isEnabled = true
            }
            // Case when it's the last image
            index == (galleryList.size - 1) -> {
                // On the last image only "previous" works.
                dialogueBinding!!.imgPrev.alpha = 1.0f
                dialogueBinding!!.imgNext.alpha = 0.5f
                dialogueBinding!!.imgPrev.isEnabled = true
                dialogueBinding!!.imgNext.isEnabled = false
            }
            // General case (for all images in between)
            else -> {
                // Any other position enables both arrows.
                dialogueBinding!!.imgPrev.alpha = 1.0f
                dialogueBinding!!.imgNext.alpha = 1.0f
                dialogueBinding!!.imgPrev.isEnabled = true
                dialogueBinding!!.imgNext.isEnabled = true
            }
        }
// Navigate to the previous image
        dialogueBinding!!.imgPrev.setOnClickListener {
            // The arrow listeners capture this call's index and are replaced on every call, so
            // they always refer to the image now shown. A disabled arrow receives no clicks.
            if (index >= 0) {
                val prevItem = galleryList[index - 1]
                onClickUploadImage(prevItem)
            }
        }

// Navigate to the next image
        dialogueBinding!!.imgNext.setOnClickListener {
            if (index < galleryList.size) {
                val nextItem = galleryList[index + 1]
                onClickUploadImage(nextItem)
            }
        }

        // Binds the chosen image URL into the dialog layout.
        dialogueBinding?.url = item
        // Set the image to show full screen view
        dialogueBinding?.rvGalleryList?.adapter = mGalleryAdapter
        // The shared adapter is put into full-view mode while the dialog is open and is switched
        // back when it is dismissed.
        mGalleryAdapter.updateInFullView(true)

        // Set up the cross icon click listener to close the dialog

        dialogueBinding?.ivCross?.setOnClickListener {
            dialogue?.dismiss()

        }

        // The layout's delete icon stays hidden on this screen.
        dialogueBinding!!.ivDelete.isVisible = false

        // Set up dismiss listener to handle cleanup when the dialog is closed
        dialogue?.setOnDismissListener {
            // The listener is replaced on each call. It returns the adapter to its normal mode
            // however the dialog closes: by the cross, by a tap outside or by back.
            mGalleryAdapter.updateInFullView(false)
            this@AstrologerDetailViewModel.dialogue?.dismiss()
        }

        // Show the dialog if it's not already shown
        if (dialogue != null && !dialogue!!.isShowing) {
            // When the popup is already open, as when moving with the arrows, it stays up and only
            // its content changes.
            dialogue?.show()
        }
    }

    /**
     * Filled from the profile's gallery and read by the popup to find the current image and its
     * neighbours.
     */
    var galleryList = ArrayList<String>()

    /**
     * Pairs a special_category key with the title shown for it.
     */
    data class CategoryModelHidden(val key: String, val title: String)
}
