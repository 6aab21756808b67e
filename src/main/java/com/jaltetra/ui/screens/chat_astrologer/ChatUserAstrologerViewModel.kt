/*
 * Runs the user side of a paid or free chat with an astrologer: it binds the chat screen, loads
 * and receives messages, keeps the session countdown in step with server timing, and drives the
 * in-chat recharge and reconnect flows. setVariable must run first, because it fills the lateinit
 * binding, activity and adapter that setIntent, the observers and the socket callbacks use, and it
 * registers commonSignalingListener with SocketManager. setIntent then reads the join and server
 * times and starts a SessionTimer through startTimer, and later socket time events cancel and
 * restart that timer with a new allowance. Messages reach the adapter from the cache or the API in
 * getChatDetails and from socket events in doAddNewMessage, while offline events open a reconnect
 * dialog counted down by OfflineReconnectTimer. Recharging goes from rechargeView through
 * selectRechargeDuringCall and addRechargeDuringCall to the payment screen, and
 * setupCalculationObserver applies the minutes bought.
 */
package com.jaltetra.ui.screens.chat_astrologer

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.jaltetra.R
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.apiclient.calculationBeforeJoinNew
import com.jaltetra.apiclient.getChatDetails
import com.jaltetra.apiclient.joinAck
import com.jaltetra.apiclient.uploadMedia
import com.jaltetra.app.Application
import com.jaltetra.databinding.ActivityChatUserBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.model.CalculationBeforeJoinRequest
import com.jaltetra.model.ChatMessage
import com.jaltetra.ui.adapter.ChatAdapter
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.screens.payment_options.PaymentMethodsActivity
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.ChatCacheManager
import com.jaltetra.utils.RingtonePlayer
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.commonDialog
import com.jaltetra.utils.getRechargeSpannable
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.log
import com.jaltetra.utils.toast

import java.io.File

import kotlin.math.abs
import kotlin.math.ceil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class ChatUserAstrologerViewModel(val baseRepository: BaseRepository) :
    BaseViewModel(baseRepository) {

    /**
     * Set only by setVariable. mActivity is cast to ActivityChatAstrologerUser in many places, so
     * this view model works only with that activity.
     */
    lateinit var mBinding: ActivityChatUserBinding
    lateinit var mActivity: Activity
    /**
     * Picks the free-minute allowance in startTimer. When false, SessionTimer.onFinish leaves the
     * room and returns result 202 before finishing.
     */
    var freeChat = false
    /**
     * Open state of the recharge panel. Only rechargeView flips it, and the panel visibility and
     * the timer icon follow it.
     */
    var clicked: Boolean = false

    /**
     * Set to true by SessionTimer the first time it runs the join-ack check, so that check runs at
     * most once while this view model lives.
     */
    var isTwoMinToastShown: Boolean = false

    /**
     * Low-balance dialog opened by SessionTimer. While it is non-null, each tick rewrites its
     * countdown text.
     */
    var warningDialog: Dialog? = null
    lateinit var adapter: ChatAdapter

    /**
     * Minute pack last picked in selectRechargeDuringCall: "5", "10" or "15". Any other type
     * leaves it unchanged.
     */
    var time = ""
    private var replyToId: String? = null
    private var replyImageUri: Uri? = null
    private val _messages = MutableLiveData(listOf<ChatMessage>())
    val messages: LiveData<List<ChatMessage>> = _messages
    private var fullImageDialog: Dialog? = null
    private var firstTime = false
    /**
     * Reconnect countdown and its dialog, used while the astrologer is offline. Both are cancelled
     * and nulled together when the astrologer returns or the countdown finishes.
     */
    var offlineTimerCandidate: CountDownTimer? = null
    var dialog: Dialog? = null
    /**
     * Join and server timestamps from the intent, replaced by onTimeReceived. startTimer subtracts
     * joinTime from serverTime and counts the difference as seconds already spent.
     */
    var joinTime = 0L
    var serverTime = 0L
    /**
     * The running SessionTimer. stopOnlineTimer cancels and clears it before onTimeReceived calls
     * startTimer, so a restart does not leave the old countdown ticking.
     */
    var minTimer: CountDownTimer? = null

    /**
     * Reads the join and server times and starts the countdown unless the screen was opened from
     * history. It then posts the astrologer's offer as a system message. adapter must already
     * exist, so setVariable has to run before this.
     */
    fun setIntent(
        freeChatBool: Boolean, intent: Intent, isFreeChat: Boolean,isComingFromHistory: Boolean = false
    ) {
        freeChat = freeChatBool
        joinTime = intent.getLongExtra("time", 0L)
        serverTime = intent.getLongExtra("server_time", 0L)
        firstTime = intent.getBooleanExtra("firstTime", false)

        if(!isComingFromHistory){
            startTimer(joinTime, serverTime)
        }
        val astrologerProfileModel = pref.astroDetail

        // Only one banner is built: free minutes take priority over the ₹1 offer, which takes
        // priority over the 20% offer.
        if (astrologerProfileModel?.hasFreeChat() == true || astrologerProfileModel?.hasOneRsOffer() == true || astrologerProfileModel?.hasTwentyPercentOffer() == true) {

            // Rate quoted for after the offer period. It is the discounted charge when hasDiscount
            // is true, else the rounded regular charge, for example "₹20/min".
            val stringCoupon =
                if (astrologerProfileModel?.hasDiscount() == true) "₹${astrologerProfileModel.offerChatCharges()}/min"
                else "₹${astrologerProfileModel?.chatChargesRound()}/min"

            val message = if (astrologerProfileModel?.hasFreeChat() == true) {
                """
                    Enjoy a special offer!
                    First ${astrologerProfileModel.free_chat_time} minutes FREE, then continue at the regular rate of $stringCoupon.
                """.trimIndent()
            } else if (astrologerProfileModel?.hasOneRsOffer() == true) {
                val min = astrologerProfileModel.is_1_rs_offer_mint()
                val price = astrologerProfileModel.is_1_rs_offer_charge()
                """
                    Enjoy a special offer!
                    First $min minutes at ₹$price, 
                    then continue at the regular rate of $stringCoupon.
                """.trimIndent()
            } else if (astrologerProfileModel?.hasTwentyPercentOffer() == true) {
                val offer20Minute = astrologerProfileModel.offer_20Percent_minute
                val offer20Price = astrologerProfileModel.offer_20Percent_price
                """
                    Enjoy a special offer!
                    First $offer20Minute minutes at ₹$offer20Price/min, 
                    then continue at the regular rate of $stringCoupon.
                """.trimIndent()
            } else {
                return
            }

            // The banner uses the fixed localId "system_offer" instead of an id built from the
            // message time.
            val chatMessage = ChatMessage(
                msg = message, localId = "system_offer", status = true
            )

            adapter.addMessage(chatMessage)
        }
    }


    /**
     * Wires the screen to this view model and must be the first call. It sets mBinding, mActivity
     * and adapter, sets up the keyboard, stops the ringtone, takes over SocketManager's listener
     * and fixes the per-minute prices used by the recharge panel.
     */
    fun setVariable(mBinding: ActivityChatUserBinding) {
        this.mBinding = mBinding
        // Throws if the base view model has no activityNavigator yet.
        mActivity = activityNavigator!!
        setupRecyclerView()
        setupKeyboard()
        RingtonePlayer.stopRingtone()
        SocketManager.commonSignalingListener = commonSignalingListener
        // Both price strings must parse as numbers. A positive offer price wins: offer "12" with
        // regular "20" gives chatPrice "12", actualPrices "20" and offerPrice 12.0. An offer of
        // "0" or a missing one gives chatPrice "20".
        val discount: String =
            pref.astroDetail?.offerChatChargesRound() ?: "0"
        val chatPrice1: String =
            pref.astroDetail?.chatChargesRound() ?: "0"
        chatPrice = if (discount.toDouble() > 0) discount else chatPrice1

        actualPrices = chatPrice1
        mBinding.timerView.vModel = this
        mBinding.timerView.price = chatPrice
        mBinding.timerView.actualPrice = actualPrices

        mBinding.timerView.offerPrice =(discount.toDouble())

        mBinding.txtEndButton.setOnClickListener {
            (mActivity as ActivityChatAstrologerUser).showLeaveChatDialog()
        }

        mBinding.clInformation.setOnClickListener {
            (mActivity as ActivityChatAstrologerUser).showLeaveChatDialog()
        }

        // Taps on the information bar, the main view or the list only close an open recharge
        // panel. btnRecharge only opens a closed one, so no tap toggles the panel the wrong way.
        mBinding.clInformation.setOnClickListener{
            if (mBinding.timerView.rechargeView.visibility == View.VISIBLE)  rechargeView()
        }
        mBinding.mainView.setOnClickListener{
            if (mBinding.timerView.rechargeView.visibility == View.VISIBLE)  rechargeView()
        }
        mBinding.recyclerViewChat.setOnClickListener{
            if (mBinding.timerView.rechargeView.visibility == View.VISIBLE)  rechargeView()
        }
        mBinding.btnRecharge.setOnClickListener{
            if (mBinding.timerView.rechargeView.visibility != View.VISIBLE)  rechargeView()
        }
    }

     /**
      * Creates the adapter with this view model and turns off item animations, so submitted lists
      * and added messages appear without change animations.
      */
     private fun setupRecyclerView() {
        adapter = ChatAdapter(this)
        mBinding.recyclerViewChat.adapter = adapter
        mBinding.recyclerViewChat.itemAnimator = null
    }


    /**
     * Uploads a picked file and, on success, passes the returned URL to the activity's
     * emitSendMessage with the same type. It observes with the binding's lifecycleOwner, which
     * must be set, so the observer stops with the screen.
     */
    fun setupUploadObserver(imageFile: File, type: String) {
        val uploadData =  baseRepository.uploadMedia(imageFile,type)

        uploadData.observe(mBinding.lifecycleOwner!!) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    mActivity.runOnUiThread {
                        mActivity.toast("Sending...")
                    }
                }

                Status.SUCCESS -> {
                    resource.data?.let { response ->
                        val data = response.data
                        val url = data?.url?:""
                        log("UploadMedia", "Uploaded URL: $url ${imageFile.name}")
                        (mActivity as ActivityChatAstrologerUser).emitSendMessage(
                            uri = Uri.parse(url),
                            type = type
                        )
                    }
                }

                // On failure it hides the progress view, logs the server message (or a fallback
                // text) and shows it as a toast.
                Status.ERROR -> {
                    baseRepository.callback.hideProgress()
                    val errorMsg = resource.message ?: "Unknown error"
                    Log.e("UploadMedia", "API ERROR: $errorMsg")
                    mActivity.toast(errorMsg)
                }
            }
        }
    }

    /**
     * Switches the message field between two modes as the text changes. While empty it is single
     * line with a Done action. Once it has text it becomes multi-line with no enter action, so the
     * Enter key adds a new line.
     */
    private fun setupKeyboard() {
        mBinding.editMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    mBinding.editMessage.imeOptions = EditorInfo.IME_ACTION_DONE
                    // Single line while empty
                    mBinding.editMessage.setRawInputType(InputType.TYPE_CLASS_TEXT)
                } else {
                    mBinding.editMessage.imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
                    mBinding.editMessage.setRawInputType(
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Done closes the keyboard and returns true to consume the action. Other actions are left
        // to the default handling.
        mBinding.editMessage.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideSoftKeyBoard(mActivity)
                true
            } else {
                false
            }
        }
    }

    var actualPriceStrike = ""
    var addRechargePrice = ""

    /**
     * Builds the countdown from the allowance minus the time already spent. The allowance is
     * free_min (default 3) minutes for free chats, else pref.chatTimerSeconds, which holds minutes
     * here since it is multiplied by 60. Example: 10 minutes gives 600 s, and joinTime 1000 with
     * serverTime 1090 leaves 600 - 90 = 510 s, so SessionTimer gets 510000 ms and a total of 600.
     * A server time before the join time counts as 0 spent. Spending more than 600 s gives 0, and
     * the timer finishes at once. If either time is 0, the full allowance is used.
     */
    fun startTimer(joinTime: Long, serverTime: Long) {
        val minutes = if (freeChat) pref.appSetting?.free_min ?: 3 else pref.chatTimerSeconds
        val totalAllowedSeconds = (minutes * 60).toLong()
        // Subtract the time already spent since joining, as reported by the server
        val remainingSeconds = if (joinTime > 0L && serverTime > 0L)
            (totalAllowedSeconds - (serverTime - joinTime).coerceAtLeast(0L)).coerceAtLeast(0L)
        else totalAllowedSeconds
        minTimer = SessionTimer(remainingSeconds * 1000L, totalAllowedSeconds, this)
        minTimer?.start()
    }

    /**
     * Hides the keyboard on a downward fling over the chat list of more than 100 px at over 100
     * px/s. Mostly horizontal or upward flings are ignored.
     */
    fun setGesture() {
        val gestureDetector = GestureDetector(mActivity,
            object : GestureDetector.SimpleOnGestureListener() {
                private val SWIPE_THRESHOLD = 100
                private val SWIPE_VELOCITY_THRESHOLD = 100

                override fun onFling(
                    e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
                ): Boolean {
                    // e1 can be null when the detector missed the down event, so the fling is not
                    // handled.
                    if (e1 == null) return false
                    val diffY = e2.y - e1.y
                    val diffX = e2.x - e1.x
                    if (abs(diffY) > abs(diffX)) {
                        if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffY > 0) {
                                // Swipe down hides the keyboard
                                hideSoftKeyBoard(mActivity)
                                return true
                            }
                        }
                    }
                    return false
                }
            })

        mBinding.recyclerViewChat.setOnTouchListener { v, event ->
            gestureDetector.onTouchEvent(event)
            false // Allow scrolling to continue functioning
        }
    }


    /**
     * Fills the list for a room, preferring the cache. Any cached messages are shown and no
     * request is made. Otherwise the API page is fetched, merged into the cache off the main
     * thread with its call records saved, and the merged list is shown back on the main thread.
     * Both paths recompute isMine against the current user id.
     */
    fun getChatDetails( roomId: String, page: String) {
        // Get current user ID for setting isMine flag
        val userId = pref.userdata?.user_id

        // Check if cache exists
        val cachedData = ChatCacheManager.getChatCacheData(roomId)

        // If cache exists and has data, ALWAYS use cache and skip API call
        if (cachedData != null && cachedData.messages.isNotEmpty()) {
            log("ChatCacheManager", "Loading ${cachedData.messages.size} messages and ${cachedData.callRecords.size} records from cache - Skipping API call")

            // Set isMine flag for cached messages
            val processedMessages = cachedData.messages.map { msg ->
                msg.apply {
                    isMine = user_id == userId
                    // Fall back to the message time when localId is empty
                    if (localId.isEmpty()) {
                        localId = time?.toString() ?: ""
                    }
                }
            }

            adapter.submitList(processedMessages)
            return
        }

        // If no cache, call API
        log("ChatCacheManager", "No cache found for room: $roomId, calling API")

        val uploadData = baseRepository.getChatDetails(roomId, page)
        uploadData.observe(mBinding.lifecycleOwner!!) {apiData ->
            apiData?.let {
                when (apiData.status) {
                    Status.LOADING -> {
                        log("ChatCacheManager", "Loading from API...")
                    }
                    Status.SUCCESS -> {
                        try {
                            // Parse API response
                            val response = apiData.data
                            // mapNotNull drops null entries. Unlike the cache path, every API
                            // message gets its localId from its time, replacing any id it had.
                            val newMessages = response?.data?.chat_data?.mapNotNull { msg ->
                                msg?.apply {
                                    isMine = user_id == userId
                                    localId = time?.toString() ?: ""
                                }
                            } ?: emptyList()

                            val newCallRecords = response?.data?.call_records ?: emptyList()


                            // Save to cache by merging with existing cache (server chat_data only)
                            // Skip saving if both empty (edge case)
                            if (newMessages.isNotEmpty() || newCallRecords.isNotEmpty()) {
                                // Merging runs on the IO dispatcher and the adapter is updated
                                // only after it finishes. The list therefore shows cached and new
                                // messages together, not just the fetched page.
                                CoroutineScope(Dispatchers.IO).launch {
                                    // Merge with existing cache
                                    val mergedMessages = ChatCacheManager.mergeMessages(roomId, newMessages)

                                    // Save call records
                                    ChatCacheManager.saveCallRecords(roomId, newCallRecords)

                                    // Update adapter with merged data
                                    withContext(Dispatchers.Main) {
                                        val displayMessages = mergedMessages.map { msg ->
                                            msg.apply {
                                                isMine = user_id == userId
                                                if (localId.isEmpty()) {
                                                    localId = time?.toString() ?: ""
                                                }
                                            }
                                        }
                                        adapter.submitList(displayMessages)

                                        log("ChatCacheManager", "Saved and displayed: ${displayMessages.size} messages, ${newCallRecords.size} records")
                                    }
                                }
                            } else {
                                // API returned empty - keep existing cache if available
                                if (cachedData == null) {
                                    // cachedData is non-null here only when it held no messages,
                                    // so the list is cleared only when the room had no cache at
                                    // all.
                                    adapter.submitList(emptyList())
                                }
                                log("ChatCacheManager", "API returned empty messages, keeping cache")
                            }
                        } catch (e: Exception) {
                            log("ChatCacheManager", "Error processing API response: ${e.message}")
                            e.printStackTrace()
                            if (cachedData == null) {
                                adapter.submitList(emptyList())
                            }
                        }
                    }
                    Status.ERROR -> {
                        log("ChatCacheManager", "API error, keeping cached messages if available")
                        // Keep cached messages if API fails
                        if (cachedData == null) {
                            // Errors are shown only when there is no cache. A JSON body with the
                            // BAD_REQUEST code logs the server message, and other JSON logs the
                            // data message. A network error opens the no-internet popup, and
                            // anything else becomes a toast. A null message throws at the !!, and
                            // the catch shows the same toast.
                            try {
                                // Try to parse error message
                                if (isJSONValid(apiData.message!!)) {
                                    val jsonObj = JSONObject(apiData.message!!)
                                    if (jsonObj.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                        AppLogger.e("ERROR==> " + jsonObj.getString("message"))
                                    } else {
                                        AppLogger.e("ERROR==> " + apiData.data?.message)
                                    }
                                } else if (apiData.message.checkInternetError()) {
                                    noInternetPopUp()
                                } else {
                                    mActivity.toast((apiData.message ?: "").checkInvalidTokenError())
                                }
                            } catch (e: Exception) {
                                mActivity.toast((apiData.message ?: "").checkInvalidTokenError())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks for the room's history. With a connected socket it emits reconnect_chat with the user
     * id, room and token, and the reply is expected through onChatHistory. Otherwise it fetches
     * through setUpObserveHistory and hands the result to doAddHistory; that path reads the room
     * from the activity, not from the argument. SessionTimer calls this every ten seconds.
     */
    fun getHistory( room: String) {
        val jsonObject = JSONObject()
        jsonObject.put("user_id", pref.userdata?.user_id)
         jsonObject.put("room", room)
         jsonObject.put("token", pref.userdata?.token)
        if (SocketManager.getSocket()?.connected() == true) {
            SocketManager.emit("reconnect_chat", jsonObject.toString())
        } else {
            setUpObserveHistory(mActivity, (mActivity as ActivityChatAstrologerUser).room){
                (mActivity as ActivityChatAstrologerUser).doAddHistory(it)
            }
        }
    }

    /**
     * Per-minute prices set in setVariable. chatPrice is what the user pays, and actualPrices is
     * the regular rate shown struck through.
     */
    var chatPrice = "0"
    var actualPrices = "0"

    /**
     * Toggles the recharge panel for accounts whose user_type is "user"; other accounts never see
     * it. Opening the panel preselects the 10-minute pack priced from chatPrice, and the timer
     * icon switches between add and close.
     */
    fun rechargeView() {
        if (pref.userdata?.user_type == "user") {
            // Ignores calls within 500 ms of the last one; reBouncing is shared with
            // addRechargeDuringCall. Several views and SessionTimer call this, so without it two
            // calls from one tap would open and then close the panel. For example, with calls at
            // 1000 and 1300 ms elapsed, the second returns early.
            if ((SystemClock.elapsedRealtime() - reBouncing) < 500) return
            reBouncing = SystemClock.elapsedRealtime()
            clicked = !clicked
            if (clicked) {
                selectRechargeDuringCall("10", chatPrice, actualPrices)
            }
            mBinding.timerView.rechargeView.visibility = if (clicked) View.VISIBLE else View.GONE
            mBinding.timerView.tvTimer.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, if (clicked) R.drawable.ic_close_cash else R.drawable.ic_add_cash, 0
            )
        }
    }

    /**
     * Cancels and forgets the running countdown. Does nothing when none exists.
     */
    fun stopOnlineTimer() {
        minTimer?.cancel()
        minTimer = null
    }

    /**
     * Handles the result of buying more minutes. On success it clears lowBalance so SessionTimer
     * can warn again later and restores the timer icon and tap. It stores total_minutes in
     * chatTimerSeconds truncated to whole minutes (12.7 becomes 12) and sends timeEvent for the
     * room two seconds later. It does not restart SessionTimer itself.
     */
    fun setupCalculationObserver(request: CalculationBeforeJoinRequest, room: String) {
        log("recharge", "${Gson().toJson(request)}}")

        val uploadData = baseRepository.calculationBeforeJoinNew(request)

        uploadData.observe(mBinding.lifecycleOwner!!) { apiData ->
            when (apiData.status) {
                Status.LOADING -> {

                }

                Status.SUCCESS -> {
                    apiData.data?.data?.let {
                        pref.lowBalance = false
                        // Delay for 2 seconds (2000 ms)
                        Handler(Looper.getMainLooper()).postDelayed({
                            SocketManager.timeEvent(room, this@ChatUserAstrologerViewModel, it.total_minutes, "chat")
                        }, 2000)

                        mBinding.bottomLowBalance.visibility = View.GONE
                        mBinding.timerView.tvTimer.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            if (pref.userdata?.user_type == "user") R.drawable.ic_add_cash else 0,
                            0
                        )
                        mBinding.timerView.tvTimer.isEnabled = true

                        pref.chatTimerSeconds = (it.total_minutes ?: 0.0).toInt()
                    }
                }

                // On error, JSON with the BAD_REQUEST code logs its message and other JSON logs
                // the data message. Plain text is shown as a toast, an empty message shows a
                // generic toast, and any parse failure shows another toast.
                Status.ERROR -> {
                    baseRepository.callback?. hideProgress()
                    try {
                        val msg = apiData.message
                        if (!msg.isNullOrEmpty()) {
                            if (isJSONValid(msg)) {
                                val jsonObject = JSONObject(msg)
                                val errorMessage = jsonObject.optString("message", "")

                                if (jsonObject.optInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                    AppLogger.e("ERROR => $errorMessage")
                                } else {
                                    val fallback = apiData.data?.message ?: "Unknown error"
                                    AppLogger.e("ERROR => $fallback")
                                }
                            } else {
                                // plain text message
                                mActivity.toast(msg)
                            }
                        } else {
                            mActivity.toast("Something went wrong")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        mActivity.toast("Unexpected error occurred")
                    }
                }
            }
        }
    }


    /**
     * type is a minute count given as text, and each total is the price times the minutes. Type
     * "10" with price "12" and actual "20" gives addRechargePrice "120.0" and actualPriceStrike
     * "200.0". With a positive offer, the button shows both amounts via getRechargeSpannable.
     * Without one, setVariable made chatPrice equal actualPrices, so when called from
     * rechargeView, actualPriceStrike alone is the amount charged. A non-numeric type or price
     * throws.
     */
    fun selectRechargeDuringCall( type: String, price: String, actualPrice: String) {
        log("selectRechargeDuringCall", "$type $price")
        addRechargePrice = (price.toDouble() * type.toInt()).toString()
        actualPriceStrike = (actualPrice.toDouble() * type.toInt()).toString()

        mBinding.timerView.btnAddCash.text =
            if ((pref.astroDetail?.offerChatChargesRound() ?: "0").toDouble() > 0) getRechargeSpannable(
                actualPriceStrike, addRechargePrice, "Recharge for "
            )
            else "Recharge for  ₹$actualPriceStrike"
        // All three packs are cleared first, so only the matched one stays highlighted. Any other
        // type leaves none selected.
        mBinding.timerView.time5.clOfferView.isSelected = false
        mBinding.timerView.time10.clOfferView.isSelected = false
        mBinding.timerView.time15.clOfferView.isSelected = false
        mBinding.timerView.time5.viewMinValue.isSelected = false
        mBinding.timerView.time10.viewMinValue.isSelected = false
        mBinding.timerView.time15.viewMinValue.isSelected = false
        when (type) {
            "5" -> {
                time ="5"
                mBinding.timerView.time5.viewMinValue.isSelected = true
                mBinding.timerView.time5.clOfferView.isSelected = true
            }

            "10" -> {
                time ="10"
                mBinding.timerView.time10.viewMinValue.isSelected = true
                mBinding.timerView.time10.clOfferView.isSelected = true
            }

            "15" -> {
                time ="15"
                mBinding.timerView.time15.viewMinValue.isSelected = true
                mBinding.timerView.time15.clOfferView.isSelected = true
            }
        }
    }

    /**
     * Opens the payment screen for the selected pack with request code 100, rounding the amount up
     * to whole rupees: "120.0" stays 120 and "119.2" becomes 120. An unparseable amount becomes 0.
     * Shares the 500 ms debounce with rechargeView.
     */
    fun addRechargeDuringCall() {
        if ((SystemClock.elapsedRealtime() - reBouncing) < 500) return
        reBouncing = SystemClock.elapsedRealtime()
        val numericAmount = addRechargePrice.toDoubleOrNull() ?: 0.0
        val roundedAmount = ceil(numericAmount).toInt().toString()
        val intent = Intent(mActivity, PaymentMethodsActivity::class.java)
        intent.putExtra("amountAdd", roundedAmount)
        intent.putExtra("coupon_id", "")
        intent.putExtra("action_type", "chat")
        intent.putExtra("discount_amount", "")
        intent.putExtra("AddType", 1001)
        mActivity.startActivityForResult(intent, 100)
    }

    /**
     * Checks the join state for the room. On success it hides the not-ready label and refreshes
     * history. When called from SessionTimer (fromTimer true), it leaves the chat if is_user_join
     * or is_astro_join is the string "false"; a missing flag does not end the chat.
     */
    fun setupObserverJoinAckNew(room: String, fromTimer: Boolean) {
        val uploadData = baseRepository.joinAck(room)

        uploadData.observe(mBinding.lifecycleOwner!!) { apiData ->
            when (apiData.status) {
                Status.LOADING -> {
                }

                Status.SUCCESS -> {
                    apiData.data?.let {
                        mBinding.txtNotReady.visibility = View.GONE
                        getHistory(room)
                        if(fromTimer){
                            if(it.data?.is_user_join == "false" || it.data?.is_astro_join == "false"){
                                (mActivity as ActivityChatAstrologerUser).leaveChat()
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    baseRepository.callback.hideProgress()
                    val messages = apiData.message
                    log("setupObserverJoinAck", messages ?: "Unknown error")
                }
            }

        }
    }

    /**
     * pingRunnable reposts itself every five seconds, so removing it from the handler ends the
     * ping loop.
     */
    fun stopPendingTask(){
        handler.removeCallbacks(pingRunnable)
    }

    /**
     * Socket callbacks that SocketManager delivers to this screen once setVariable registers them.
     * Message and history events go to doAddNewMessage and the activity, time events restart the
     * countdown, and offline events drive the reconnect dialog.
     */
    var commonSignalingListener: SocketManager.CommonListener = object : SocketManager.CommonListener {
        override fun onNewMessage(data: JSONObject) {
            doAddNewMessage(data)
        }

        override fun onChatHistory(data: JSONObject) {
            (mActivity as ActivityChatAstrologerUser).doAddHistory(data)
        }

        override fun onTimeReceived(data: JSONObject) {
            // duration_minutes holds a minute count; a missing or non-numeric value keeps the
            // stored one.
            val duration = data.optString("duration_minutes").toDoubleOrNull()?.toInt() ?: pref.chatTimerSeconds
            // A missing server_time reads as 0, which makes startTimer ignore time spent and grant
            // the full allowance. A missing join_time keeps the current one. Example: duration 15
            // with join 1940 and server 2000 restarts the countdown at 900 - 60 = 840 s.
            val serverTime1 = data.optLong("server_time")
            val joinTime1 = data.optLong("join_time", joinTime)

            serverTime = serverTime1
            joinTime = joinTime1

            log("onTimeReceived", joinTime.toString())
            // The old countdown is stopped before the new one starts, so it cannot keep ticking
            // alongside it. The timer icon and tap are restored as they are after a recharge.
            mActivity.runOnUiThread {
                mBinding.bottomLowBalance.visibility = View.GONE
                mBinding.timerView.tvTimer.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (pref.userdata?.user_type == "user") R.drawable.ic_add_cash else 0,
                    0
                )
                mBinding.timerView.tvTimer.isEnabled = true

                pref.chatTimerSeconds = duration
                stopOnlineTimer()
                startTimer(joinTime1, serverTime1)
            }
        }

        // Handles the astrologer's connection state on the main thread. status false opens a
        // non-cancelable reconnect dialog with a Leave button and starts OfflineReconnectTimer.
        // status true cancels that countdown and dismisses the dialog.
        override fun onOfflineCandidates(data: JSONObject) {
            log("log",data.toString())
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                val offlineTimer1 = data.optDouble("offline_timer")
                val status = data.optBoolean("status")
                // offline_timer is compared with the current epoch time in seconds.
                val nowSec = System.currentTimeMillis() / 1000.0

                if (!status) {
                    // Tear down any existing offline flow
                    offlineTimerCandidate?.cancel()
                    offlineTimerCandidate = null

                    val astroName = pref.astroDetail?.name ?: "The Astrologer"

                    if (!mActivity.isFinishing && !mActivity.isDestroyed) {
                        // Re-offer dialog (show only if not already visible)
                        if (dialog == null || dialog?.isShowing != true) {
                            // The grace window is 120 s from offline_timer: an astrologer who
                            // dropped 30 s ago gives leftSec 90, shown as 01:30. A missing
                            // offline_timer reads as NaN, which converts to 0, so the countdown
                            // ends the chat almost at once.
                            val leftSec = (offlineTimer1 + 120 - nowSec).toInt().coerceAtLeast(0)

                            // Show dialog
                            if (dialog == null || dialog?.isShowing != true) {
                                dialog = mActivity.commonDialog(
                                    title = "$astroName has lost connection. If they do not return, the session will end",
                                    desc = "$astroName is reconnecting",
                                    negativeBtnText = "Leave",
                                    positiveBtnText = "", isCancelable = false,
                                    isNegativeButton = true,
                                    positive = { },
                                    negative = {
                                        (mActivity as ActivityChatAstrologerUser).leaveChat()
                                    })
                            }

                            // The countdown writes into the dialog's txtInsufficient view. If that
                            // view is absent, tvDesc is null and the timer only ends the chat at
                            // zero.
                            val tvDesc = dialog?.findViewById<TextView>(R.id.txtInsufficient)

                            // Start the countdown
                            offlineTimerCandidate = OfflineReconnectTimer(
                                tvDesc, astroName, this@ChatUserAstrologerViewModel, (leftSec * 1000L)
                            ).also { it.start() }
                        }
                    }

                } else {
                    // status == true -> assume astrologer reconnected; hide dialog & stop timer
                    offlineTimerCandidate?.cancel()
                    offlineTimerCandidate = null

                    dialog?.dismiss()
                    dialog = null
                }
            }
        }
    }

    /**
     * Turns a socket message into a ChatMessage and adds it on the UI thread. localId is
     * conversation_id, or else the time and the sender id joined by an underscore, for example
     * "1700_42". Silent messages are parsed but not shown.
     */
    fun doAddNewMessage( data: JSONObject) {
        val userData = pref.userdata
        val userId = userData?.user_id
        val msg = ChatMessage.fromJson(data, userId)
        val uniqueMsg = msg.copy(localId = msg.conversation_id ?: "${msg.time}_${msg.user_id}")
        log("uniqueMsg", "${Gson().toJson(msg)} ")
        mActivity.runOnUiThread {
            // While the not-ready label is visible, the user's own messages keep it and any
            // message from someone else hides it.
            if(mBinding.txtNotReady.visibility == View.VISIBLE) {
                mBinding.txtNotReady.visibility = if(msg.user_id == pref.userdata?.user_id) View.VISIBLE else View.GONE
            }
            if(!uniqueMsg.silentMsg) adapter.addMessage(uniqueMsg)
        }
    }

    /**
     * Main-thread handler for the ping loop. stopPendingTask removes pingRunnable from it.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Every five seconds, measures latency and shows it in txtPing: under 200 ms green, 200 to 599
     * yellow, otherwise red. A failed measurement shows 800 ms, which is red. The next run is
     * scheduled right after the measurement starts, not after its result arrives.
     */
    val pingRunnable: Runnable = object : Runnable {
        override fun run() {
            try {
                Application.instance.measurePing { latency, ok ->
                    mActivity.runOnUiThread {
                        val ms = if (ok) latency else 800L
                        mBinding.txtPing.text = "$ms MS"

                        // Color logic
                        val colorRes = when {
                            ms < 200 -> R.color.latency_green     // Excellent
                            ms in 200..599 -> R.color.latency_yellow
                            else -> R.color.latency_red
                        }
                        val color = ContextCompat.getColor(mBinding.root.context, colorRes)

                        mBinding.txtPing.setTextColor(color)

                        // Tint the drawable icon with the same color
                        mBinding.txtPing.compoundDrawablesRelative[0]?.setTint(color)
                    }
                }
                handler.postDelayed(this, 5000)
            } catch (e: Exception) {
            }
        }
    }
}
