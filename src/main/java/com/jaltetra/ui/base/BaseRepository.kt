/*
 * Wraps each backend endpoint of the app's ApiService in a suspend method, so view models can
 * share one repository base. Almost every method hands a lambda that calls myApi, or a helper
 * taking this repository, to apiRequest inherited from ApiRequest, which was built with the same
 * GeneralCallback kept in callback. The multipart methods first turn plain strings, booleans and
 * files into OkHttp request bodies and form parts. getAntardasha and createDeepLink skip
 * apiRequest and read the raw HTTP response themselves. Several chat and session calls pass an
 * absolute URL to the service method instead of relying on its base address.
 */
package com.jaltetra.ui.base

import com.jaltetra.apiclient.Api
import com.jaltetra.apiclient.ApiRequest
import com.jaltetra.apiclient.ApiService
import com.jaltetra.callback.GeneralCallback
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.model.BaseResponse
import com.jaltetra.model.CalculationBeforeJoinRequest
import com.jaltetra.model.CalculationBeforeJoinResponse
import com.jaltetra.model.DeepLinkModel
import com.jaltetra.model.DeepLinkRequest
import com.jaltetra.model.Mhadasha
import com.jaltetra.model.MultipleUploadMediaResponse
import com.jaltetra.model.PlaceOrderResponse
import com.jaltetra.model.RequestSessionPayload
import com.jaltetra.model.UploadMediaResponse
import com.jaltetra.model.UserData
import com.jaltetra.ui.screens.video_player.RecentPlayedRequest
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Open so screen-specific repositories can extend it; generalCallback goes to the ApiRequest
 * superclass and is also stored below.
 */
open class BaseRepository(
    val myApi: ApiService, generalCallback: GeneralCallback
) : ApiRequest(generalCallback) {

    @JvmField val callback: GeneralCallback = generalCallback

    fun getCallback() = callback

    suspend fun userLogin(request:Map<String, String>) =
        apiRequest { myApi.userLogin(request) }


    suspend fun userVerifyLoginotp(request:Map<String, String>) =
        apiRequest { myApi.userVerifyOtp(request) }


    suspend fun apiAppSetting() =
        apiRequest { myApi.appSettings() }

    /**
     * Sends profile fields as text/plain multipart parts, with an optional image part, and returns
     * whatever apiRequest produces for the service call.
     */
    suspend fun userUpdateProfile(
        userId: String,
        name: String,
        gender: String,
        dob: String,
        language: String,
        relationshipStatus: String,
        education: String,
        occupation: String,
        isFreeChatUsed: Boolean,
        imageFile: File?,
        isFreeChatAstroUsed: Boolean? = null
    ): BaseResponse<UserData> {

        // Local extensions take priority over the imported toRequestBody, so a bare
        // name.toRequestBody() in this method always gets a text/plain type; inside the body, the
        // call with an argument still resolves to the imported OkHttp extension.
        fun String.toRequestBody() =
            this.toRequestBody("text/plain".toMediaTypeOrNull())
        // A Boolean is sent as its string form, so true becomes the text part "true".
        fun Boolean.toRequestBody() =
            this.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        // A null imageFile gives a null part. This method does not check that the file exists,
        // unlike the astro profile and report methods.
        val imagePart = imageFile?.let {
            val requestFile = it.asRequestBody("image/*".toMediaTypeOrNull())
            MultipartBody.Part.createFormData("image", it.name, requestFile)
        }

        // Call API with or without is_free_chat_astro_used
        return if (isFreeChatAstroUsed == null) {
            // When the astro flag is null, the is_free_chat_astro_used argument is left out
            // entirely, so no part is built for it.
            apiRequest {
                myApi.userUpdateProfile(
                    user_id = userId.toRequestBody(),
                    name = name.toRequestBody(),
                    gender = gender.toRequestBody(),
                    dob = dob.toRequestBody(),
                    language = language.toRequestBody(),
                    relationship_status = relationshipStatus.toRequestBody(),
                    education = education.toRequestBody(),
                    occupation = occupation.toRequestBody(),
                    is_free_chat_used = isFreeChatUsed.toRequestBody(),
                    image = imagePart
                )
            }
        } else {
            // Here isFreeChatAstroUsed is smart-cast to Boolean, since it is a non-null val
            // parameter, which lets the local Boolean.toRequestBody apply.
            apiRequest {
                myApi.userUpdateProfile(
                    user_id = userId.toRequestBody(),
                    name = name.toRequestBody(),
                    gender = gender.toRequestBody(),
                    dob = dob.toRequestBody(),
                    language = language.toRequestBody(),
                    relationship_status  = relationshipStatus.toRequestBody(),
                    education = education.toRequestBody(),
                    occupation = occupation.toRequestBody(),
                    is_free_chat_used = isFreeChatUsed.toRequestBody(),
                    is_free_chat_astro_used = isFreeChatAstroUsed.toRequestBody(),
                    image = imagePart
                )
            }
        }
    }

    suspend fun astrologerList(request:Map<String, String>) =
        apiRequest { myApi.astrologerList(request) }

    suspend fun categoriesApi() =
        apiRequest() { myApi.categoriesApi() }


    /**
     * Overload with a relevance filter; the one-argument astroRatingApi further down calls the
     * service without it.
     */
    suspend fun astroRatingApi(astroId: String, relevant: String) =
        apiRequest { myApi.getAstroRatingApi(astroId, relevant) }


    suspend fun meditationListApi() =
        apiRequest { myApi.metitationList() }


    suspend fun reportList() =
        apiRequest { myApi.reportListApi() }

    suspend fun packageList(id: String) =
        apiRequest { myApi.packageListApi(id) }

    suspend fun courseList()=
        apiRequest{myApi.courseList()}

    suspend fun purchasedCourse(requestMap: HashMap<String, Any>)=
        apiRequest{myApi.purchasedCourse(requestMap)}

    /**
     * The report flag, this repository and the map go to replayRatingCall, which runs inside
     * apiRequest.
     */
    suspend fun replayRating(requestMap: HashMap<String, Any>,report : Boolean) = apiRequest{
        replayRatingCall(report,this@BaseRepository,requestMap)
    }


    suspend fun purchasedCourseList()=
        apiRequest{myApi.purchasedCourseList()}

    suspend fun addRecentPlayedSession(request: RecentPlayedRequest) =
        apiRequest { myApi.postRecentPlayedSession(request) }

    suspend fun astroRatingApi(astroId: String) =
        apiRequest { myApi.getAstroRatingApi(astroId) }

    suspend fun walletApi() =
        apiRequest { myApi.getWalletApi() }

    /**
     * The offer flag map is passed to the service unchanged, together with the astrologer id.
     */
    suspend fun astroProfileApi(astroId: String, is_offer_20Percent: Map<String, Boolean>) =
        apiRequest {
            myApi.getAstroProfileApi(
                astroId,
                is_offer_20Percent
            )
        }

    /**
     * Builds a field map for the multipart call; the category argument is sent under the key
     * "expertise", not "category".
     */
    suspend fun getAstroUpdateProfileMultipart(bio: String, category: String, imageFile: File?): BaseResponse<UserData> {
        fun String.toRequestBody() = this.toRequestBody("text/plain".toMediaTypeOrNull())
        val fields = mapOf(
            "bio" to bio.toRequestBody(),
            "expertise" to category.toRequestBody()
        )
        // takeIf drops a file that does not exist on disk, so a stale path uploads the text fields
        // without an image instead of failing when the body is read.
        val imagePart = imageFile?.takeIf { it.exists() }?.let {
            val reqFile = it.asRequestBody("image/*".toMediaTypeOrNull())
            MultipartBody.Part.createFormData("image", it.name, reqFile)
        }
        return apiRequest {
            myApi.astroUpdateProfile(fields, imagePart)
        }
    }

    /**
     * Places a report order as multipart: nine text fields keyed by the server's snake_case names
     * plus an optional image.
     */
    suspend fun placeReport(
        userId: String,
        name: String,
        email: String,
        phone: String,
        dob: String,
        reportId: String,
        packageId: String,
        otherDetails: String,
        type: String,
        imageFile: File?
    ): BaseResponse<PlaceOrderResponse> {
        fun String.toRequestBody() =
            this.toRequestBody("text/plain".toMediaTypeOrNull())

        val fields = mapOf(
            "user_id" to userId.toRequestBody(),
            "name" to name.toRequestBody(),
            "email" to email.toRequestBody(),
            "phone" to phone.toRequestBody(),
            "dob" to dob.toRequestBody(),
            "report_id" to reportId.toRequestBody(),
            "package_id" to packageId.toRequestBody(),
            "other_details" to otherDetails.toRequestBody(),
            "type" to type.toRequestBody()
        )

        // Same existence check as the astro profile upload: a missing file just omits the image
        // part.
        val imagePart = imageFile?.takeIf { it.exists() }?.let {
            val reqFile = it.asRequestBody("image/*".toMediaTypeOrNull())
            MultipartBody.Part.createFormData("image", it.name, reqFile)
        }

        return apiRequest {
            myApi.placeReportOrder(fields, imagePart)
        }
    }

    suspend fun likeMeditation(requestMap: HashMap<String, Any>) =
        apiRequest { myApi.likeMeditation(requestMap) }


    suspend fun logoutApi(request:Map<String, String>) =
        apiRequest() { myApi.userLogoutApi(request) }

    /**
     * The page is an Int here, while getTransactionHistory below takes the page number as a
     * String.
     */
    suspend fun getTransactionHistoryApi(page: Int,type:String) =
        apiRequest() { myApi.transactionHistoryApi(page,type) }


    suspend fun getMagicOfTheDayApi() =
        apiRequest { myApi.getMagicOfTheDay() }


    suspend fun bookmarkApi(requestMap: HashMap<String, Any>) =
        apiRequest{ myApi.bookmarkApi(requestMap)}

    suspend fun deleteAccountApi(request: HashMap<String, Any>) =
        apiRequest() { myApi.userDeleteAccountApi(request) }

    suspend fun bookMarkListApi() =
        apiRequest(){myApi.getBookMarkList()}

    suspend fun sessionRatingApi(request: HashMap<String, Any>) =
        apiRequest() { myApi.sessionRatingApi(request) }

    suspend fun astroHomeScreenApi() =
        apiRequest() { myApi.astroHomeScreen() }

    suspend fun astroHomeScreenUpdateApi(request: HashMap<String, Any>) =
        apiRequest() { myApi.astroHomeScreenUpdate(request) }

    suspend fun specificAstro(request:Map<String, String>) =
        apiRequest() { myApi.getSpecificAstro(request) }


    suspend fun generateNewKundli(request: HashMap<String, Any>) =
        apiRequest() { myApi.generateNewKundali(request) }

    suspend fun getKundliList() =
        apiRequest() { myApi.getKundaliList() }

    suspend fun deleteKundliList(id: String) =
        apiRequest() { myApi.deleteKundliList(id) }


    suspend fun getDailyHoroscope() =
        apiRequest() { myApi.getDailyHoroscope() }


    suspend fun callUploadMedia(imageFile: File, type: String): BaseResponse<UploadMediaResponse> {
        val requestFile = imageFile.asRequestBody("${type}/*".toMediaTypeOrNull())
        val multipartBody = MultipartBody.Part.createFormData(
            "image",
            imageFile.name,
            requestFile
        )
        val requestType = MultipartBody.Part.createFormData("type", type)
        return apiRequest {
            mediaUploadCall(multipartBody, requestType)
        }
    }

    suspend fun callUploadMultiMedia(imageFiles : List<File>,roomId : String,astroId : String): BaseResponse<MultipleUploadMediaResponse> {
        // Create request bodies for the parts
        val requestBodies = imageFiles.map { file ->
            val requestFile = file.asRequestBody("audio/*".toMediaTypeOrNull())
            MultipartBody.Part.createFormData(
                "files",
                file.name,
                requestFile
            )
        }
        val roomIdBody = roomId.toRequestBody("text/plain".toMediaTypeOrNull())
        val astroIdBody = astroId.toRequestBody("text/plain".toMediaTypeOrNull())
        return apiRequest {
            // roomId goes in twice: once as a text/plain body for the request and once as the raw
            // string to multiMediaUploadCall.
            multiMediaUploadCall(requestBodies,roomIdBody,astroIdBody,roomId)
        }
    }


    /**
     * Both join-calculation methods take the same request and declare their return type
     * explicitly; they differ only in which service method they call.
     */
    suspend fun callCalculationBeforeJoin(request: CalculationBeforeJoinRequest):  BaseResponse<CalculationBeforeJoinResponse> =
        apiRequest() { myApi.calculationBeforeJoin(request) }

    suspend fun callCalculationBeforeJoinNew(request: CalculationBeforeJoinRequest):  BaseResponse<CalculationBeforeJoinResponse> =
        apiRequest() { myApi.calculationBeforeJoinNew(request) }


    suspend fun kundaliMatching(request: HashMap<String,String>) =
        apiRequest() { myApi.getKundaliMatching(request) }


    suspend fun getLifetimeEarning() =
        apiRequest() { myApi.getLifetimeEarning() }

    suspend fun getAstroWallet(type: String) =
        apiRequest() { myApi.getAstroWallet(type) }

     /**
      * Type and page number are both passed as strings, unlike getTransactionHistoryApi above.
      */
     suspend fun getTransactionHistory(type: String, pageNo: String) =
        apiRequest() { myApi.getTransactionHistory(type,pageNo) }


    /**
     * The user id is wrapped in a one-entry map keyed "user_id" alongside the kundli id.
     */
    suspend fun kundaliDetails(kundliId: String,user_id : String) =
        apiRequest() { myApi.getKundaliDetails(kundliId,
            mapOf("user_id" to user_id))
        }

    /**
     * The recommendation flag map is forwarded to the service as-is.
     */
    suspend fun getPaymentOptions(recommond: Map<String, Boolean>) =
        apiRequest {
            myApi.getPaymentOption(
                recommond
            )
        }


    suspend fun createPaymentIds(request: HashMap<String, Any>) =
        apiRequest { myApi.createPaymentId(request) }

    suspend fun verifyRazorPayments(request: HashMap<String, String>) =
        apiRequest() { myApi.verifyRazorPayment(request) }


    suspend fun getChatHistory(type: String,page:String) =
        apiRequest { myApi.getChatHistory(type,page) }

    suspend fun getChatDetail(roomId: String,pageNo: String) =
        apiRequest { myApi.getChatDetail(roomId,pageNo) }

    suspend fun submitAstroRating(request: HashMap<String, String>) =
        apiRequest { myApi.submitAstroRating(request) }

    suspend fun applyPromoCodes(request: HashMap<String, Any>) =
        apiRequest() { myApi.applyPromoCode(request) }

    suspend fun getPredefineMessage() = apiRequest() { myApi.getPredefineMessage() }

    suspend fun deletePredefineMessage(id: String) = apiRequest() { myApi.deletePredefineMessage(id) }

    suspend fun getAstroChatHistory(type: String, pageNo: String) =
        apiRequest() { myApi.getAstroChatHistory(type,pageNo) }

    suspend fun setPredefineMsg(request: HashMap<String, String>) =
        apiRequest() { myApi.setPredefineMsg(request) }

    suspend fun updateToken(request: HashMap<String, String>) =
        apiRequest() { myApi.updateToken(request) }

    suspend fun checkTokenApi() =
        apiRequest() { myApi.checkToken() }

    suspend fun checkSession() =
        apiRequest { myApi.checkSession() }


    suspend fun endSessionApi() =
        apiRequest { myApi.endSession() }

     /**
      * Does not use apiRequest. It posts to an absolute external URL whose last path segment is
      * type, so callers must catch the exceptions themselves. A 2xx response with a null body
      * throws "Empty response body"; any other status throws with the HTTP status message.
      */
     suspend fun getAntardasha(request: HashMap<String, Any>,type: String): List<Mhadasha> {
        val response = myApi.postDynamicAntardasha("https://json.astrologyapi.com/v1/$type", request)
        if (response.isSuccessful) {
            return response.body() ?: throw Exception("Empty response body")
        } else {
            throw Exception(response.message())
        }
    }

    /**
     * The end-call path is appended to Api.SOCKET_URL, so this request goes to the socket host
     * rather than the service's base address.
     */
    suspend fun leaveChat(request: String) =
        apiRequest() { myApi.userLeaveChat(  Api.SOCKET_URL + "/api/v1/end_call" , request) }

    /**
     * Same raw-response handling as getAntardasha: returns the parsed body or throws, with no
     * apiRequest wrapper.
     */
    suspend fun createDeepLink(request: DeepLinkRequest): DeepLinkModel {
        val response = myApi.createDeeplink("https://onelink.sample-app.example/create", request)
        if (response.isSuccessful) {
            return response.body() ?: throw Exception("Empty response body")
        } else {
            throw Exception(response.message())
        }
    }

    suspend fun deleteProfile(request: HashMap<String, String>) =
        apiRequest { myApi.deleteProfile(request) }


    suspend fun apiFrequency(request: HashMap<String, String>) =
        apiRequest { myApi.apiFrequency(request) }

    suspend fun getVarshPhalData(request: HashMap<String, Any>) =
        apiRequest { myApi.getVarshPhalData(request) }

    suspend fun verifyReferCode(request: HashMap<String, String>) =
        apiRequest { myApi.verifyReferCode(request) }


    suspend fun meditationDetails(id: String) =
        apiRequest { myApi.meditationDetails(id) }

    /**
     * The role sent is "user" only when the stored user_type is exactly "user". Any other value,
     * or a null userdata, sends "astro".
     */
    suspend fun checkJoinAck(room : String)=
        apiRequest() { myApi.checkJoinAck(room, if(AppPreferencesHelper.getInstance().userdata?.user_type != "user") "astro" else "user" ) }

    /**
     * This and the session calls below pass fixed absolute URLs, so they reach a separate
     * live-socket host whatever base URL the service has.
     */
    suspend fun endChatToSocket(request: RequestSessionPayload)=
        apiRequest() { myApi.endChatToSocket( "https://livesocket.sample-app.example/api/v1/end-chat" , request) }

    /**
     * cancelChatCall receives the event name, this repository and the payload; event is optional
     * for callers.
     */
    suspend fun cancelChat(request: RequestSessionPayload,event: String = "") =
        apiRequest() { cancelChatCall(event,this@BaseRepository,request) }

    /**
     * Starts a chat through the live-socket host with the same payload type used for ending and
     * cancelling it.
     */
    suspend fun startChat(request: RequestSessionPayload)=
        apiRequest() { myApi.startChat( "https://livesocket.sample-app.example/api/v1/start-chat" , request) }

    suspend fun startAstroSession(request: RequestSessionPayload)=
        apiRequest() { myApi.startAstroSession( "https://livesocket.sample-app.example/api/v1/start-astro-session" , request) }

    suspend fun joinCalls(request: HashMap<String,Any>)=
        apiRequest() { myApi.joinCall( "https://livesocket.sample-app.example/api/v1/join-call" , request) }

    /**
     * Although named history, this posts to the reconnect-chat endpoint with the given map.
     */
    suspend fun history(request: HashMap<String,Any>)=
        apiRequest() { myApi.chatHistory( "https://livesocket.sample-app.example/api/v1/reconnect-chat" , request) }

    /**
     * Sends one chat message through the live-socket host rather than through the service's base
     * URL.
     */
    suspend fun sendMessage(request: RequestSessionPayload)=
        apiRequest() { myApi.sendMsg( "https://livesocket.sample-app.example/api/v1/send-message" , request) }

}
