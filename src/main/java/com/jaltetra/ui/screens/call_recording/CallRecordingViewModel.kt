/*
 * Loads a chat room's messages and call recordings into two lists on the call-recording screen,
 * first from ChatCacheManager and otherwise from the chat-details request. setVariable must run
 * before setIntent, because setIntent and getChatDetails read the lateinit binding and activity.
 * setIntent fills the toolbar from the intent extras and asks for page "1" of the room. When the
 * request succeeds, the fresh data is shown at once. It is then merged into the cache on an IO
 * thread, and the merged message list is shown again on the main thread.
 */
package com.jaltetra.ui.screens.call_recording

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.jaltetra.R
import com.jaltetra.apiclient.getChatDetails
import com.jaltetra.apiclient.getChatHistorys
import com.jaltetra.databinding.ActivityCallRecordingBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.ui.adapter.VideoCallChatAdapter
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.AudioRecordingManager
import com.jaltetra.utils.ChatCacheManager
import com.jaltetra.utils.buildImageUrl
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.gone
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.log
import com.jaltetra.utils.toast
import com.jaltetra.utils.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class CallRecordingViewModel(
    private val baseRepository: BaseRepository
) : BaseViewModel(baseRepository) {

    /**
     * Taken from activityNavigator in setVariable and used for back navigation and toasts.
     */
    lateinit var mActivity : Activity
    lateinit var mBinding : ActivityCallRecordingBinding
    /**
     * Holds the "avtar" extra, or "" when that extra is absent.
     */
    var image = ""

    /**
     * The JvmName overrides rename the property's generated accessors so they don't clash on the
     * JVM with the explicit getAudioRecording and setAudioRecording functions below.
     */
    @get:JvmName("audioRecordingValue") @set:JvmName("audioRecordingValue")
    var audioRecording: AudioRecordingManager? = null
    fun getAudioRecording(): AudioRecordingManager? {
        return audioRecording
    }

    fun setAudioRecording(audioRecording: AudioRecordingManager?) {
        this.audioRecording = audioRecording
    }

    /**
     * Throws if activityNavigator is still null. It assigns the AudioRecordingManager object
     * itself, not a new instance, and clears its currentAudio.
     */
    fun setVariable(mBinding: ActivityCallRecordingBinding){
        this.mBinding = mBinding
        mActivity = activityNavigator!!
        audioRecording = AudioRecordingManager
        audioRecording?.currentAudio = ""
    }

    /**
     * Missing extras become "", so a missing "room" leads to a lookup with an empty room id.
     */
    fun setIntent(intent: Intent){
        val room  = intent.getStringExtra("room") ?:""
        val name = intent.getStringExtra("name") ?:""
        image  = intent.getStringExtra("avtar") ?:""
        // The back label is cleared, and the tap on it below forwards to the activity's back
        // handling.
        mBinding.toolbarLayout.txtBack.text = ""
        mBinding.toolbarLayout.tvAstrologerName.text = name
        visible(mBinding.toolbarLayout.txtBack)
        visible(mBinding.toolbarLayout.clAstroLayout)
        gone(mBinding.toolbarLayout.constMenu)
        gone(mBinding.toolbarLayout.tvTimer)

        mBinding.toolbarLayout.txtBack.setOnClickListener {
            mActivity.onBackPressed()
        }

        mBinding.toolbarLayout.imgAstro.buildImageUrl(image,R.drawable.ic_profile_placeholder)
        getChatDetails(room,"1")
    }

    /**
     * New adapters are created on every call, so a repeated call replaces whatever both lists
     * showed before. page only reaches the request, never the cache lookup.
     */
    fun getChatDetails(roomId: String,page:String){
        val chatAdapter = VideoCallChatAdapter(this)
        val recordingAdapter = RecordingAdapter(this)
        mBinding.recChat.adapter = chatAdapter
        mBinding.recHistory.adapter = recordingAdapter
        
        // This is null when no user data is stored. The isMine checks then mark as mine only
        // messages whose user_id is also null.
        val currentUserId = pref.getUserdata()?.user_id

        val cachedData = ChatCacheManager.getChatCacheData(roomId)
        // The cache is used only when both lists are non-empty. A cached room with messages but no
        // call records still goes to the request, and cachedData stays non-null there.
        if (cachedData != null && cachedData.messages.isNotEmpty() && cachedData.callRecords.isNotEmpty()) {
            log("ChatCacheManager", "Loading cached: ${Gson().toJson(cachedData.messages)} messages, ${Gson().toJson(cachedData.callRecords)} records - Skipping API call")
            
            val cachedMessages = cachedData.messages.map { msg ->
                msg.also {
                    // localId is filled only when blank and comes from time. For example, time
                    // 1700 gives "1700", and a null time gives "".
                    it.isMine = it.user_id == currentUserId
                    if (it.localId.isEmpty()) {
                        it.localId = it.time?.toString() ?: ""
                    }
                }
            }
            chatAdapter.submitList(cachedMessages)
            recordingAdapter.submitList(cachedData.callRecords)
            mBinding.txtCallRecords.visibility = if (cachedData.callRecords.isEmpty()) View.GONE else View.VISIBLE
            return
        }
        
        // If no cache, call API
        log("ChatCacheManager", "No cache found for room: $roomId, calling API")
        // Needs a lifecycle owner set on the binding, or the !! throws. Each call adds a new
        // observer.
        getChatDetails(baseRepository,roomId,page).observe(mBinding.lifecycleOwner!!) {
            it?.let { resource ->
                when (resource.status) {
                    Status.ERROR -> {
                        // Only show error if we don't have cached data
                        if (cachedData == null) {
                            chatAdapter.submitList(ArrayList())
                            recordingAdapter.submitList(ArrayList())
                            
                            try {
                                // A null message throws here, and the catch below handles it with
                                // "" as the message.
                                if (resource.message!!.isJSONValid()) {
                                    val jsonObj = JSONObject(resource.message)
                                    // On a BAD_REQUEST code the server's own message is logged,
                                    // and on other codes the message from resource.data is logged.
                                    if (jsonObj.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                        AppLogger.e("ERROR==> " + jsonObj.getString("message"))
                                    } else {
                                        AppLogger.e("ERROR==> " + resource.data?.message)
                                    }
                                } else if (resource.message.checkInternetError()) {
                                    noInternetPopUp()
                                } else {
                                    mActivity.toast(resource.message.checkInvalidTokenError())
                                }
                            } catch (_: Exception) {
                                if ((resource.message ?: "").checkInternetError()) {
                                    noInternetPopUp()
                                } else {
                                    mActivity.toast((resource.message ?: "").checkInvalidTokenError())
                                }
                            }
                        }
                    }

                    Status.LOADING -> {}

                    Status.SUCCESS -> {
                        try {
                            // mapNotNull drops null entries. Unlike the cache path, localId is
                            // always overwritten from time here.
                            val apiMessages = resource.data?.data?.chat_data?.mapNotNull { msg ->
                                msg?.also {
                                    it.isMine = it.user_id == currentUserId
                                    it.localId = it.time?.toString() ?: ""
                                }
                            } ?: emptyList()
                            
                            val callRecords = resource.data?.data?.call_records ?: emptyList()
                            // The header is hidden when the request returns no call records.
                            mBinding.txtCallRecords.visibility = if (callRecords.isEmpty()) View.GONE else View.VISIBLE

                            chatAdapter.submitList(apiMessages)
                            recordingAdapter.submitList(callRecords)
                            
                            // Merge with cache and save
                            if (apiMessages.isNotEmpty() || callRecords.isNotEmpty()) {
                                // Merging and saving run on the IO dispatcher. The adapter update
                                // moves back to Main because list adapters must be touched on the
                                // UI thread.
                                CoroutineScope(Dispatchers.IO).launch {
                                    val mergedMessages = ChatCacheManager.mergeMessages(roomId, apiMessages)
                                    ChatCacheManager.saveCallRecords(roomId, callRecords)
                                    
                                    withContext(Dispatchers.Main) {
                                        // The merged list replaces the request-only list shown
                                        // just before, so cached messages the server did not
                                        // return reappear here.
                                        chatAdapter.submitList(mergedMessages.map { msg ->
                                            msg.also {
                                                it.isMine = it.user_id == currentUserId
                                                if (it.localId.isEmpty()) {
                                                    it.localId = it.time?.toString() ?: ""
                                                }
                                            }
                                        })
                                        log("ChatCacheManager", "Saved: ${mergedMessages.size} messages, ${callRecords.size} records")
                                    }
                                }
                            } else if (cachedData == null) {
                                chatAdapter.submitList(emptyList())
                                recordingAdapter.submitList(emptyList())
                            }
                        } catch (e: Exception) {
                            log("ChatCacheManager", "Error: ${e.message}")
                            e.printStackTrace()
                            if (cachedData == null) {
                                chatAdapter.submitList(emptyList())
                                recordingAdapter.submitList(emptyList())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests chat history for a type and page, and a null pagination is sent as false.
     */
    private fun setupObservers(
        type: String,
        page: Int,
        pagination : Boolean?=false
    ) {
        getChatHistorys(baseRepository,type,pagination ?: false,page.toString()).observe(mBinding.lifecycleOwner!!) {
            it?.let { resource ->
                when (resource.status) {
                    Status.ERROR -> {
                        try {
                            // Unlike getChatDetails, a readable message that is neither JSON nor
                            // an internet error shows nothing here. A toast appears only from the
                            // catch path, for example when message is null.
                            if (resource.message!!.isJSONValid()) {
                                val jsonObj = JSONObject(resource.message)
                                if (jsonObj.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                    AppLogger.e("ERROR==> " + jsonObj.getString("message"))
                                } else {
                                    AppLogger.e("ERROR==> " + resource.data?.message)
                                }
                            } else if (resource.message.checkInternetError()) {
                                noInternetPopUp()
                            }
                        } catch (_: Exception) {
                            if ((resource.message ?: "").checkInternetError()) {
                                noInternetPopUp()
                            } else {
                                mActivity.toast((resource.message ?: "").checkInvalidTokenError())
                            }
                        }
                    }

                    Status.LOADING -> {}

                    Status.SUCCESS -> {
                        it.data?.let { }
                    }
                }
            }
        }
    }
}
