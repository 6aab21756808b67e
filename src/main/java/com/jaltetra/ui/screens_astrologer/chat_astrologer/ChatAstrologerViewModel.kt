/*
 * Drives the astrologer's side of a live chat screen. setVariable must run first: it stores the
 * binding and activity that the other methods use, reads the intent, sets up the toolbar, list and
 * keyboard, and registers commonSignalingListener with SocketManager. REST results (quick replies,
 * chat details, media upload, join acknowledgement) arrive as LiveData observed on the binding's
 * lifecycle owner. Socket events arrive through the listener and are moved to the main thread
 * before they touch views. Messages reach AstroChatAdapter from ChatCacheManager, from a merged
 * server response, or one at a time from the socket. The offline countdown shares the dialog and
 * offlineTimerCandidate fields, and pingRunnable keeps rescheduling itself on handler until
 * stopPendingTask removes it.
 */
package com.jaltetra.ui.screens_astrologer.chat_astrologer

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.jaltetra.R
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.app.Application
import com.jaltetra.callback.OnClickDialogue
import com.jaltetra.databinding.ActivityChatBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.model.ChatMessage
import com.jaltetra.model.PredefinedMsg
import com.jaltetra.model.AstrologerprofileModel
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.ChatCacheManager
import com.jaltetra.utils.RingtonePlayer
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.commonDialog
import com.jaltetra.utils.gone
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.log
import com.jaltetra.utils.toast
import com.jaltetra.utils.visible
import com.jaltetra.apiclient.getChatDetails
import com.jaltetra.apiclient.predefineMessage
import com.jaltetra.apiclient.uploadMedia
import com.jaltetra.apiclient.joinAck

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class ChatAstrologerViewModel(val baseRepository: BaseRepository) : BaseViewModel(baseRepository) {
    /**
     * Assigned only in setVariable, so reading it earlier throws
     * UninitializedPropertyAccessException; the same holds for mActivity and adapter.
     */
    lateinit var mBinding: ActivityChatBinding
    lateinit var mActivity: Activity

    lateinit var adapter: AstroChatAdapter
    /**
     * The explicit JVM names stop these functions from clashing with the getters and setters
     * Kotlin already generates for the same properties; the two reBouncingValue functions coexist
     * as overloads because their parameters differ.
     */
    @JvmName("adapterValue") fun getAdapter() = adapter
    @JvmName("handlerValue") fun getHandler() = handler
    @JvmName("pingRunnableValue") fun getPingRunnable() = pingRunnable
    @JvmName("reBouncingValue") fun getReBouncing() = reBouncing
    @JvmName("reBouncingValue") fun setReBouncing(value: Long) { reBouncing = value }
    @JvmName("lastElapsedHitValue") fun getLastElapsedHit() = lastElapsedHit
    @JvmName("lastElapsedHitValue") fun setLastElapsedHit(value: Long) { lastElapsedHit = value }
    /**
     * Set from the intent in setIntent; it decides whether quick replies are fetched and whether
     * the camera button is shown.
     */
    private var isComingFromHistory: Boolean = false
    private val _messages = MutableLiveData<List<ChatMessage>>(emptyList())
    val messages: LiveData<List<ChatMessage>> = _messages

    private var fullImageDialog: Dialog? = null
    private var replyImageUri: Uri? = null
    private var replyToId: String? = null
    /**
     * Handed to the quick-replies sheet as LiveData, so the sheet sees values posted after it
     * opens. It holds null if a successful response carries no data, and an empty list after an
     * error.
     */
    var preDefineList: MutableLiveData<List<PredefinedMsg>?> = MutableLiveData()

    fun setVariable(mBinding: ActivityChatBinding, intent: Intent) {
        this.mBinding = mBinding
        // Throws if no activity navigator is attached.
        this.mActivity = getActivityNavigator()!!

        // The order matters: setIntent needs mBinding for its lifecycle owner, validateToolbar
        // reads the flag that setIntent sets, and the adapter must exist before any message is
        // submitted.
        setIntent(intent)
        validateToolbar()
        setupRecyclerView()
        setupKeyboard()

        // Casts to ActivityChatAstrologer, which throws if the view model is attached to a
        // different activity.
        mBinding.toolbarLayout.txtEndButton.setOnClickListener {
            (mActivity as ActivityChatAstrologer).showLeaveChatDialog()
        }

        RingtonePlayer.stopRingtone()
        // From here on, socket events for new messages, history, timer and offline state are
        // routed to commonSignalingListener.
        SocketManager.setCommonSignalingListener(commonSignalingListener)

        mBinding.btnQuickReplies.setOnClickListener {
            // The sheet receives the reply LiveData and this view model; the onConfirm callback
            // deliberately does nothing.
            val sheet = QuickRepliesBottomSheet.newInstance(
                preDefineList, onConfirm = object : OnClickDialogue {
                    override fun onClick(action: String, item: AstrologerprofileModel?) {
                    }
                },
                this@ChatAstrologerViewModel
            )
            sheet.show(
                (mActivity as AppCompatActivity).supportFragmentManager,
                "SelectProfileBottomSheet"
            )
        }
    }

    fun setIntent(intent: Intent) {
        // A missing extra counts as a live chat, so quick replies are loaded.
        isComingFromHistory = intent.getBooleanExtra("isComingFromHistory", false)
        if (!isComingFromHistory) {
            setupObserversGetPreDefined()
        }
    }

    fun setupObserversGetPreDefined() {
        // Requires the binding's lifecycleOwner to be set already; otherwise the !! throws.
        predefineMessage(baseRepository).observe(mBinding.lifecycleOwner!!) {
            when (it.status) {
                Status.SUCCESS -> {
                    preDefineList.postValue(it?.data?.data?.toMutableList())
                }

                Status.ERROR -> {
                    // Posting an empty list gives the sheet a settled state instead of leaving the
                    // value unset.
                    preDefineList.postValue(ArrayList<PredefinedMsg>())
                    baseRepository.getCallback().hideProgress()
                    mActivity.toast(it.message ?: "Unknown error")
                }

                Status.LOADING -> {
                }
            }
        }
    }

    private fun setupRecyclerView() {
        adapter = AstroChatAdapter(this)
        mBinding.recyclerViewChat.adapter = adapter
        mBinding.recyclerViewChat.itemAnimator = null
    }

    /**
     * The two branches differ only in the camera button, which is hidden when viewing history.
     */
    fun validateToolbar() {
        if (isComingFromHistory) {
            mBinding.toolbarLayout.txtBack.text = ""
            mBinding.toolbarLayout.txtBack.visible()
            mBinding.toolbarLayout.txtEndButton.gone()
            mBinding.toolbarLayout.clAstroLayout.visible()
            mBinding.toolbarLayout.tvTimer.gone()
            mBinding.btnCamera.gone()
        } else {
            mBinding.toolbarLayout.txtBack.text = ""
            mBinding.toolbarLayout.txtBack.visible()
            mBinding.toolbarLayout.txtEndButton.gone()
            mBinding.toolbarLayout.clAstroLayout.visible()
            mBinding.toolbarLayout.tvTimer.gone()
            mBinding.btnCamera.visible()
        }
    }

    /**
     * Reads the cache first; page is used only by the API request.
     */
    fun getChatDetails(roomId: String, page: String) {
        val userId = pref.userdata?.user_id

        val cacheData = ChatCacheManager.getChatCacheData(roomId)
        // A cache with at least one message ends the method, so the server is not asked while
        // cached messages exist.
        if (cacheData != null && cacheData.messages.isNotEmpty()) {
            log(
                "ChatCacheManager",
                "Loading ${cacheData.messages.size} messages from cache - Skipping API call"
            )
            val uiList = cacheData.messages.map {
                // isMine is recomputed against the current user. localId is filled from time only
                // when it is empty, so a time of 42 gives "42" and a null time gives "".
                it.isMine = it.user_id == userId
                if (it.localId.isEmpty()) {
                    it.localId = it.time?.toString() ?: ""
                }
                it
            }
            adapter.submitList(uiList)
            return
        }

        log("ChatCacheManager", "No cache found for room: $roomId, calling API")

        getChatDetails(baseRepository, roomId, page).observe(mBinding.lifecycleOwner!!) {
            // Null resources are ignored.
            it ?: return@observe
            when (it.status) {
                Status.LOADING -> {}

                Status.SUCCESS -> {
                    try {
                        // mapNotNull drops null entries. Unlike the cache path, localId is always
                        // overwritten from time here.
                        val messagesList = (it.data?.data?.chat_data ?: emptyList()).mapNotNull { msg ->
                            msg?.apply {
                                isMine = user_id == userId
                                localId = time?.toString() ?: ""
                            }
                        }

                        val callRecords = it.data?.data?.call_records ?: emptyList()

                        // Nothing is submitted when cacheData exists but is empty, so the list
                        // keeps whatever it already shows.
                        if (messagesList.isEmpty() && callRecords.isEmpty()) {
                            if (cacheData == null) {
                                adapter.submitList(emptyList())
                            }
                            return@observe
                        }

                        // Merging with the cache and saving call records run on the IO dispatcher;
                        // the result is switched back to Main before it touches the adapter.
                        CoroutineScope(Dispatchers.IO).launch {
                            val mergedMessages = ChatCacheManager.mergeMessages(roomId, messagesList)

                            ChatCacheManager.saveCallRecords(roomId, callRecords)

                            withContext(Dispatchers.Main) {
                                // mergedMessages can include previously cached entries, so
                                // ownership and missing localIds are normalised again.
                                val uiList = mergedMessages.map { chatMessage ->
                                    chatMessage.isMine = chatMessage.user_id == userId
                                    if (chatMessage.localId.isEmpty()) {
                                        chatMessage.localId = chatMessage.time?.toString() ?: ""
                                    }
                                    chatMessage
                                }
                                adapter.submitList(uiList)
                                log(
                                    "ChatCacheManager",
                                    "Merged and displayed ${uiList.size} messages"
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Only failures while building the lists land here; the launched coroutine
                        // runs after this block has returned.
                        log("ChatCacheManager", "Error: ${e.message}")
                        if (cacheData == null) {
                            adapter.submitList(emptyList())
                        }
                        return@observe
                    }
                }

                Status.ERROR -> {
                    // Errors are reported only when no cache object existed.
                    if (cacheData == null) {
                        try {
                            // A null message throws at the !!. The catch below then handles it
                            // using "" in its place.
                            if (isJSONValid(it.message!!)) {
                                val jsonObject = JSONObject(it.message)
                                // Both branches only log; a BAD_REQUEST code logs the server's
                                // message field, and any other code logs the response's message.
                                if (jsonObject.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                    AppLogger.apply {
                                        e("ERROR==> ${jsonObject.getString("message")}")
                                    }
                                } else {
                                    AppLogger.apply {
                                        e("ERROR==> ${it.data?.message}")
                                    }
                                }
                            } else if (checkInternetError(it.message)) {
                                noInternetPopUp()
                            } else {
                                // checkInvalidTokenError converts the raw error into the toast
                                // text.
                                mActivity.toast(checkInvalidTokenError(it.message))
                            }
                        } catch (e: Exception) {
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

    private fun setupKeyboard() {
        mBinding.editMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}

            // With empty input the keyboard offers Done on a single line. Once text exists, the
            // field becomes multi-line with no enter action, so Enter inserts a newline.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    mBinding.editMessage.imeOptions = EditorInfo.IME_ACTION_DONE
                    mBinding.editMessage.setRawInputType(InputType.TYPE_CLASS_TEXT)
                } else {
                    mBinding.editMessage.imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
                    mBinding.editMessage.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                }
            }
        })

        // Done hides the keyboard and consumes the event; other actions fall through to default
        // handling.
        mBinding.editMessage.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideSoftKeyBoard(mActivity)
                true
            } else false
        }
    }

    /**
     * Uploads the file, then asks the activity to send a message of the same type that points at
     * the returned URL.
     */
    fun setupUploadObserver(imageFile: File, type: String) {
        uploadMedia(baseRepository, imageFile, type).observe(mBinding.lifecycleOwner!!) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A success without a url still triggers emitSendMessage.
                    it.data?.let { response ->
                        val uploadedUrl = response.data?.url ?: ""
                        log("UploadMedia", "Uploaded URL: $uploadedUrl")
                        (mActivity as ActivityChatAstrologer).emitSendMessage(
                            type = type,
                            imageUri = Uri.parse(uploadedUrl)
                        )
                    }
                }

                Status.ERROR -> {
                    val errorMsg = it.message ?: "Unknown error"
                    baseRepository.getCallback().hideProgress()
                    log("UploadMedia", "API ERROR: $errorMsg")
                    mActivity.toast(errorMsg)
                }

                Status.LOADING -> {
                    // The LOADING state shows a "Sending..." toast on the UI thread.
                    mActivity.runOnUiThread {
                        mActivity.toast("Sending...")
                    }
                }
            }
        }
    }

    /**
     * Each success refreshes history through the activity. When fromTimer is true, the activity
     * may also leave the chat.
     */
    fun setupObserverJoinAckNew(room: String, fromTimer: Boolean) {
        joinAck(baseRepository, room).observe(mBinding.lifecycleOwner!!) {
            when (it.status) {
                Status.SUCCESS -> {
                    // isJoinValid means the other party has not joined: for a "user" account it
                    // checks the astrologer's flag, otherwise the user's flag. Only the exact
                    // string "false" counts; null or any other value counts as joined.
                    it.data?.let { value ->
                        val isJoinValid: Boolean =
                            if (pref.userdata?.user_type == "user") value.data?.is_astro_join == "false"
                            else value.data?.is_user_join == "false"

                        mBinding.txtNotReady.visibility = if (isJoinValid) View.VISIBLE else View.GONE

                        (mActivity as ActivityChatAstrologer).getHistory()
                        // Unlike the banner, this checks both flags regardless of role: either
                        // side reporting "false" leaves the chat.
                        if (fromTimer && (value.data?.is_user_join == "false" || value.data?.is_astro_join == "false")) {
                            (mActivity as ActivityChatAstrologer).leaveChat()
                        }
                    }
                }

                Status.ERROR -> {
                    baseRepository.getCallback().hideProgress()
                    log("setupObserverJoinAck", it.message ?: "Unknown error")
                }

                Status.LOADING -> {}
            }
        }
    }

    var commonSignalingListener: SocketManager.CommonListener = object : SocketManager.CommonListener {

        override fun onNewMessage(data: JSONObject) {
            doAddNewMessage(data)
        }

        override fun onChatHistory(data: JSONObject) {
            (mActivity as ActivityChatAstrologer).doAddHistory(data)
        }

        override fun onTimeReceived(data: JSONObject) {
            // "12.7" parses to 12.0 and truncates to 12. A missing or unparsable value falls back
            // to pref.chatTimerSeconds.
            val mins = data.optString("duration_minutes").toDoubleOrNull()?.toInt() ?: pref.chatTimerSeconds // minutes
            // optLong yields 0 for absent keys, and setTimer receives that 0.
            val serverTime = data.optLong("server_time")
            val joinTime = data.optLong("join_time")

            mActivity.runOnUiThread {
                (mActivity as ActivityChatAstrologer).setTimer(mins, joinTime, serverTime)
            }
        }

        override fun onOfflineCandidates(data: JSONObject) {
            log("log", data.toString())
            // Posted to the main looper because the dialog and the countdown touch views.
            Handler(Looper.getMainLooper()).post {
                // A missing offline_timer yields NaN; the sum below is then NaN, and NaN.toInt()
                // is 0, so the countdown ends at once.
                val offlineTimer = data.optDouble("offline_timer")
                val isOnline: Boolean = data.optBoolean("status")

                val nowSec = System.currentTimeMillis() / 1000.0

                // An online status cancels any countdown and dismisses the dialog.
                if (isOnline) {
                    offlineTimerCandidate?.cancel(); offlineTimerCandidate = null
                    dialog?.dismiss(); dialog = null
                    return@post
                }

                val name = (mActivity as ActivityChatAstrologer).getUserName().ifEmpty { "The User" }
                if (mActivity.isFinishing || mActivity.isDestroyed) return@post
                // Repeated offline events while the dialog is visible are ignored, so the running
                // countdown is not restarted.
                if (dialog?.isShowing == true) return@post

                // The session ends 120 seconds after the reported offline time
                var remaining = (offlineTimer + 120 - nowSec).toInt()
                // The subtraction treats offline_timer as epoch seconds, like nowSec. For example,
                // 1000.0 + 120 - 1050.5 = 69.5, which truncates to 69 seconds; a past deadline
                // clamps to 0.
                if (remaining < 0) remaining = 0

                // Builds a new dialog when none exists or the previous one is no longer showing.
                if (dialog == null || dialog?.isShowing != true) {
                    // The positive button has an empty label and a no-op handler; only Leave acts,
                    // by leaving the chat.
                    dialog = mActivity.commonDialog(
                        "$name has lost connection. If they do not return, the session will end",
                        "$name is reconnecting",
                        "Leave",
                        "",
                        false,
                        true,
                        clickPositive = {
                        },
                        clickNegative = {
                            (mActivity as ActivityChatAstrologer).leaveChat()
                        }
                    )
                }

                // The countdown text is written into this view inside the dialog; if the view is
                // absent, the ticks update nothing.
                val txt = dialog?.findViewById<TextView>(R.id.txtInsufficient)
                // Ticks every second for the remaining time; a remaining of 0 goes straight to
                // onFinish.
                offlineTimerCandidate = object : CountDownTimer(remaining * 1000L, 1000L) {
                    override fun onTick(msUntilFinished: Long) {
                        // For example, 69000 ms gives 69 s, so mm 1 and ss 9, shown as "01:09".
                        val secs = (msUntilFinished / 1000).toInt()
                        val mm = secs / 60
                        val ss = secs % 60
                        txt?.text = "$name is reconnecting…\nThe session will auto-end in ~" +
                                String.format("%02d:%02d", mm, ss) + "."
                    }

                    // Dismisses only if the dialog's activity is still alive, clears both shared
                    // fields, then leaves the chat.
                    override fun onFinish() {
                        txt?.text = ""
                        offlineTimerCandidate?.cancel(); offlineTimerCandidate = null
                        dialog?.apply {
                            val a = context as? Activity
                            if (a != null && !a.isFinishing && !a.isDestroyed && isShowing) dismiss()
                        }
                        dialog = null
                        (mActivity as ActivityChatAstrologer).leaveChat()
                    }
                }.start()
            }
        }
    }

    /**
     * Shared by the online and offline branches of onOfflineCandidates, so an online event can
     * dismiss a dialog opened by an earlier offline event.
     */
    var dialog: Dialog? = null
    var offlineTimerCandidate: CountDownTimer? = null

    /**
     * Bound to the main looper, so pingRunnable runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    val pingRunnable = object : Runnable {
        override fun run() {
            try {
                // A failed measurement is displayed as 800 ms, which falls in the red band.
                Application.instance.measurePing { ms, ok ->
                    mActivity.runOnUiThread {
                        val value = if (ok) ms else 800L

                        mBinding.toolbarLayout.txtPing.text = "$value MS"

                        // Under 200 ms is green, 200 to 599 is yellow, and anything else is red;
                        // for example, 350 is yellow.
                        val colorRes = when {
                            value < 200 -> R.color.latency_green
                            value in 200..599 -> R.color.latency_yellow
                            else -> R.color.latency_red
                        }

                        mBinding.toolbarLayout.txtPing.setTextColor(
                            ContextCompat.getColor(
                                mBinding.root.context,
                                colorRes
                            )
                        )

                        // Index 0 of compoundDrawablesRelative is the start drawable, which may be
                        // null, hence the safe call.
                        val drawable = mBinding.toolbarLayout.txtPing.compoundDrawablesRelative[0]
                        drawable?.setTint(ContextCompat.getColor(mBinding.root.context, colorRes))
                    }
                }

                // Reschedules every 5 seconds regardless of when the ping callback returns. If
                // measurePing throws, the catch skips this line and the loop stops.
                handler.postDelayed(this, 5000)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Removes only queued ping runs; the offline countdown and the dialog are left untouched.
     */
    fun stopPendingTask() {
        handler.removeCallbacks(pingRunnable)
    }

    fun doAddNewMessage(raw: JSONObject) {
        val rawMessage = ChatMessage.fromJson(raw, pref.userdata?.user_id)
        // Without a conversation_id, the id is built from time and user_id joined by an
        // underscore.
        val uniqueId = rawMessage.conversation_id ?: (rawMessage.time + "_" + rawMessage.user_id)
        val finalMessage = rawMessage.copy(conversation_id = uniqueId)
        log("uniqueMsg", Gson().toJson(raw))
        mActivity.runOnUiThread {

            // The not-ready banner is only ever hidden here, and only by a message from another
            // user; the user's own messages keep it visible.
            if (mBinding.txtNotReady.visibility == View.VISIBLE) {
                mBinding.txtNotReady.visibility =
                    if (rawMessage.user_id == pref.userdata?.user_id) View.VISIBLE else View.GONE
            }

            // Silent messages are parsed but never added to the list.
            if (!finalMessage.silentMsg) {
                adapter.addMessage(finalMessage)
            }
        }
    }

}
