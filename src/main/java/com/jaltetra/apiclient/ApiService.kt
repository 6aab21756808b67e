/*
 * Declares the app's HTTP API as a Retrofit interface, where each method maps one endpoint to a
 * suspend call and its annotations set the verb, path, query string, body or multipart layout.
 * Fixed paths begin with api/v1 and resolve against the base URL the Retrofit instance was built
 * with, while methods taking a @Url parameter get their address from the caller. Nearly every
 * reply is decoded into a BaseResponse envelope around a model type; the two dasha calls and
 * createDeeplink return their models without it. Map and object bodies are serialized by whatever
 * converter that Retrofit instance was given.
 */
package com.jaltetra.apiclient

import com.jaltetra.model.AntardashaModelResponse
import com.jaltetra.model.AppSettingModel
import com.jaltetra.model.AstroChatHistoryModel
import com.jaltetra.model.AstroHomeScreenModel
import com.jaltetra.model.AstroTransactionHistoryModel
import com.jaltetra.model.AstroWalletModel
import com.jaltetra.model.AstrologerRatingModel
import com.jaltetra.model.AstrologerprofileModel
import com.jaltetra.model.BaseResponse
import com.jaltetra.model.BookMarkListModel
import com.jaltetra.model.CalculationBeforeJoinRequest
import com.jaltetra.model.CalculationBeforeJoinResponse
import com.jaltetra.model.CategoriesModel
import com.jaltetra.model.ChatDataResponse
import com.jaltetra.model.ChatHisotryModel
import com.jaltetra.model.CouponDataModel
import com.jaltetra.model.CourseListModel
import com.jaltetra.model.CreateKundaliModel
import com.jaltetra.model.CreatePaymentModel
import com.jaltetra.model.CurrentSession
import com.jaltetra.model.DeepLinkModel
import com.jaltetra.model.DeepLinkRequest
import com.jaltetra.model.HoroscopeModel
import com.jaltetra.model.KundaliListModel
import com.jaltetra.model.KundaliMatchingModel
import com.jaltetra.model.LifetimeEarningModel
import com.jaltetra.model.LikeModel
import com.jaltetra.model.MagicOfTheDayModel
import com.jaltetra.model.Meditation
import com.jaltetra.model.MeditationListModel
import com.jaltetra.model.Mhadasha
import com.jaltetra.model.MultipleUploadMediaResponse
import com.jaltetra.model.PalmPackageModel
import com.jaltetra.model.PaymentOptions
import com.jaltetra.model.PlaceOrderResponse
import com.jaltetra.model.PredefinedMsg
import com.jaltetra.model.ReportListModel
import com.jaltetra.model.RequestSessionPayload
import com.jaltetra.model.ReviewRating
import com.jaltetra.model.SubmitAstroRatingModel
import com.jaltetra.model.TransactionHistoryModel
import com.jaltetra.model.UploadMediaResponse
import com.jaltetra.model.UserData
import com.jaltetra.model.UserInfoModel
import com.jaltetra.model.WalletModel
import com.jaltetra.ui.screens.video_player.RecentPlayedRequest

import java.util.HashMap

import kotlin.Unit

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Every method suspends until the exchange finishes and returns Retrofit's Response, so a non-2xx
 * status arrives as a Response with isSuccessful false and a null body rather than as an
 * exception; connection failures still throw, so callers need both checks.
 */
interface ApiService {

    /**
     * Login and OTP verification both post a String-only map and both decode into UserData, so the
     * map keys are whatever the caller puts in.
     */
    @POST("api/v1/user-login")
    suspend fun userLogin(@Body params: Map<String, String>): Response<BaseResponse<UserData>>

    @POST("api/v1/verify-otp")
    suspend fun userVerifyOtp(@Body params: Map<String, String>): Response<BaseResponse<UserData>>

    @POST("api/v1/user-logout")
    suspend fun userLogoutApi(@Body params: Map<String, String>): Response<BaseResponse<Any>>

    /**
     * The values here are Any, so numbers and booleans reach the converter as they are, unlike the
     * String-only maps of the login calls.
     */
    @POST("api/v1/user-delete-account")
    suspend fun userDeleteAccountApi(@Body params: HashMap<String, Any>): Response<BaseResponse<Any>>


    @GET("api/v1/get-astro-list")
    suspend fun astrologerList(@QueryMap params: Map<String, String>): Response<BaseResponse<List<AstrologerprofileModel>>>

    @GET("api/v1/get-specific-astro")
    suspend fun getSpecificAstro(@QueryMap params: Map<String, String>): Response<BaseResponse<List<AstrologerprofileModel>>>

    /**
     * The astro id is URL-encoded into the path, so "a/b" becomes a%2Fb rather than an extra
     * segment; each Boolean map entry becomes a query parameter with its text value, e.g.
     * mapOf("k" to true) adds ?k=true.
     */
    @GET("api/v1/get-astro-profile/{astro_id}")
    suspend fun getAstroProfileApi(@Path("astro_id") astroId: String, @QueryMap is_offer_20Percent: Map<String, Boolean> ): Response<BaseResponse<AstrologerprofileModel>>

    /**
     * Two overloads share this name: this one appends relevant as a second path segment, while the
     * one-argument form requests the bare rating path, so the argument count at the call site
     * picks the URL.
     */
    @GET("api/v1/get-astro-rating/{astro_id}/{relevant}")
    suspend fun getAstroRatingApi(@Path("astro_id") astroId: String, @Path("relevant") relevant: String): Response<BaseResponse<AstrologerRatingModel>>

    @GET("api/v1/get-astro-rating/{astro_id}")
    suspend fun getAstroRatingApi(@Path("astro_id") astroId: String): Response<BaseResponse<AstrologerRatingModel>>

    @POST("api/v1/addBookMark")
    suspend fun bookmarkApi(@Body request: HashMap<String, Any>): Response<BaseResponse<Unit?>>


    @GET("api/v1/getBookMark")
    suspend fun getBookMarkList(): Response<BaseResponse<BookMarkListModel>>

    /**
     * page goes into the path and type into the query string, so page 2 with type "x" requests
     * transaction-history/2?type=x.
     */
    @GET("api/v1/transaction-history/{page_no}")
    suspend fun transactionHistoryApi(@Path("page_no") page: Int, @Query("type") type: String):
            Response<BaseResponse<List<TransactionHistoryModel>>>

    @GET("api/v1/get-wallet")
    suspend fun getWalletApi(): Response<BaseResponse<WalletModel>>

    @POST("api/v1/user/create-payment-id")
    suspend fun createPaymentId(@Body params: HashMap<String, Any>): Response<BaseResponse<CreatePaymentModel?>>

    @POST("api/v1/user/verify-razorpay-payment")
    suspend fun verifyRazorPayment(@Body params: HashMap<String, String>): Response<BaseResponse<Any?>>

    @POST("api/v1/apply-referral-code")
    suspend fun verifyReferCode(@Body params: HashMap<String, String>): Response<BaseResponse<UserData?>>

    @POST("api/v1/user/apply-promo-code")
    suspend fun applyPromoCode(@Body params: HashMap<String, Any>): Response<BaseResponse<CouponDataModel>>

    @GET("api/v1/check-session")
    suspend fun checkSession(): Response<BaseResponse<CurrentSession>>

    @POST("api/v1/generate-new-kundli")
    suspend fun generateNewKundali(@Body params: HashMap<String, Any>): Response<BaseResponse<CreateKundaliModel?>>

    /**
     * Both update-profile overloads post to the same path: this ten-argument form omits
     * is_free_chat_astro_used and the eleven-argument form adds it. Each named part carries its
     * RequestBody's own media type, and a null image is left out of the multipart body.
     */
    @Multipart
    @POST("api/v1/update-profile")
    suspend fun userUpdateProfile(
        @Part("user_id") user_id: RequestBody,
        @Part("name") name: RequestBody,
        @Part("gender") gender: RequestBody,
        @Part("dob") dob: RequestBody,
        @Part("language") language: RequestBody,
        @Part("relationship_status") relationship_status: RequestBody,
        @Part("education") education: RequestBody,
        @Part("occupation") occupation: RequestBody,
        @Part("is_free_chat_used") is_free_chat_used: RequestBody,
        @Part image: MultipartBody.Part?
    ): Response<BaseResponse<UserData>>

    @Multipart
    @POST("api/v1/update-profile")
    suspend fun userUpdateProfile(
        @Part("user_id") user_id: RequestBody,
        @Part("name") name: RequestBody,
        @Part("gender") gender: RequestBody,
        @Part("dob") dob: RequestBody,
        @Part("language") language: RequestBody,
        @Part("relationship_status") relationship_status: RequestBody,
        @Part("education") education: RequestBody,
        @Part("occupation") occupation: RequestBody,
        @Part("is_free_chat_used") is_free_chat_used: RequestBody,
        @Part("is_free_chat_astro_used") is_free_chat_astro_used: RequestBody,
        @Part image: MultipartBody.Part?
    ): Response<BaseResponse<UserData>>

    @GET("api/v1/get-chat-history/{type}/{page_no}")
    suspend fun getChatHistory(@Path("type") type: String,
                               @Path("page_no") page_no: String):
            Response<BaseResponse<List<ChatDataResponse>>>

    /**
     * The parameter called type fills the room_id segment, so the first argument must be a room
     * id; page_no is a String here, unlike the Int page of transactionHistoryApi.
     */
    @GET("api/v1/chat-history/{room_id}/{page_no}")
    suspend fun getChatDetail(@Path("room_id") type: String,
                              @Path("page_no") page_no: String):
            Response<BaseResponse<ChatHisotryModel?>>

    @GET("api/v1/get-kundli-list")
    suspend fun getKundaliList(): Response<BaseResponse<List<KundaliListModel>>>

    @GET("api/v1/delete-kundli/{kundli_id}")
    suspend fun deleteKundliList(@Path("kundli_id") kundli_id: String): Response<BaseResponse<UploadMediaResponse>>

    /**
     * kundli_id goes into the path and every entry of the map is appended to the query string.
     */
    @GET("api/v1/get-kundli-details/{kundli_id}")
    suspend fun getKundaliDetails(@Path("kundli_id") kundli_id: String, @QueryMap userId: Map<String, String>): Response<BaseResponse<CreateKundaliModel?>>

    @POST("api/v1/astro/set-predefine-messages")
    suspend fun setPredefineMsg(@Body params: HashMap<String, String>): Response<BaseResponse<PredefinedMsg?>>

    @GET("api/v1/astro/get-predefine-msg")
    suspend fun getPredefineMessage(): Response<BaseResponse<List<PredefinedMsg>>>

    @GET("api/v1/astro/delete-predefine-msg/{id}")
    suspend fun deletePredefineMessage(@Path("id" ) id:String) : Response<BaseResponse<PredefinedMsg?>>

    /**
     * The astro calls under api/v1/astro cover chat history, wallet and transaction history with
     * type and page carried as path segments and astro-specific models.
     */
    @GET("api/v1/astro/get-chat-history/{type}/{page_no}")
    suspend fun getAstroChatHistory(@Path("type") type: String,
                                    @Path("page_no") page_no: String):
            Response<BaseResponse<List<AstroChatHistoryModel>>>

    @GET("api/v1/astro/get-overall-earning")
    suspend fun getLifetimeEarning():Response<BaseResponse<LifetimeEarningModel>>


    @GET("api/v1/astro/get-wallet/{type}")
    suspend fun getAstroWallet(@Path("type") type: String): Response<BaseResponse<AstroWalletModel?>>

    @GET("api/v1/astro/transaction-history/{type}/{page_no}")
    suspend fun getTransactionHistory(@Path("type") type: String,
                                      @Path("page_no") page_no: String):
            Response<BaseResponse<AstroTransactionHistoryModel>>

    @GET("api/v1/get-experties-categories")
    suspend fun categoriesApi(): Response<BaseResponse<CategoriesModel>>

    @GET("api/v1/app-settings")
    suspend fun appSettings(): Response<BaseResponse<AppSettingModel>>

    /**
     * Each Boolean entry becomes a query parameter whose value is the text true or false.
     */
    @GET("api/v1/payment-options")
    suspend fun getPaymentOption(@QueryMap recommond: Map<String, Boolean>): Response<BaseResponse<PaymentOptions>>

    @POST
    suspend fun startChat(@Url url: String, @Body params: RequestSessionPayload): Response<BaseResponse<Any>>

    @POST
    suspend fun startAstroSession(
            @Url url: String,
            @Body params: RequestSessionPayload
    ): Response<BaseResponse<Any>>
    @POST
    suspend fun endChatToSocket(@Url url: String, @Body params: RequestSessionPayload): Response<BaseResponse<UserInfoModel>>

    @POST
    suspend fun sendMsg(@Url url: String, @Body params: RequestSessionPayload): Response<BaseResponse<Any>>

    @POST
    suspend fun joinCall(@Url url: String, @Body params : HashMap<String, Any>): Response<BaseResponse<Any>>

    @POST
    suspend fun chatHistory(@Url url: String, @Body params : HashMap<String, Any>): Response<BaseResponse<Any>>

    /**
     * The body is a plain String passed through the converter, so its wire form depends on how
     * that converter writes a string.
     */
    @POST
    suspend fun userLeaveChat(@Url url: String, @Body params: String): Response<BaseResponse<Any>>

    /**
     * Both values go into the query string; the parameter named type supplies role.
     */
    @GET("api/v1/join-acknowledge")
    suspend fun checkJoinAck(@Query("room_id") room: String,@Query("role")  type : String ): Response<BaseResponse<UserInfoModel>>


    @POST
    suspend fun cancelChat(@Url url: String, @Body params : RequestSessionPayload): Response<BaseResponse<UserInfoModel>>

    @GET("api/v1/end-chat/type")
    suspend fun endSession( ): Response<BaseResponse<Any>>

    /**
     * Both arguments are prebuilt MultipartBody.Part values, so part names, filenames and content
     * types come from the caller; Retrofit requires such raw parts to carry no name in the
     * annotation.
     */
    @Multipart
    @POST("api/v1/upload-media")
    suspend fun uploadMedia(
        @Part image: MultipartBody.Part,
        @Part type: MultipartBody.Part
    ): Response<BaseResponse<UploadMediaResponse>>

    /**
     * Each file in the list becomes its own part, and the room id travels twice, as the room_id
     * form part and as a room_id query parameter, so callers supply it through both room_id and
     * room.
     */
    @Multipart
    @POST("api/v1/upload-multi-media")
    suspend fun uploadMultiMedia(
        @Part files: List<MultipartBody.Part>,
        @Part("room_id") room_id :RequestBody,@Part("astro_id") astro_id :RequestBody,
        @Query("room_id") room:String,
    ): Response<BaseResponse<MultipleUploadMediaResponse>>


    /**
     * Session rating takes mixed-type values, while astro rating submission below takes strings
     * only.
     */
    @POST("api/v1/session-rating")
    suspend fun sessionRatingApi(@Body params: HashMap<String, Any>): Response<BaseResponse<Any>>

    @POST("api/v1/submit-astro-rating")
    suspend fun submitAstroRating(@Body params: HashMap<String, String>): Response<BaseResponse<SubmitAstroRatingModel?>>

    @POST("api/v1/update-device-token")
    suspend fun updateToken(@Body params: HashMap<String, String>): Response<BaseResponse<Any>>

    @GET("api/v1/check-auth")
    suspend fun checkToken(): Response<BaseResponse<Any>>

    @GET("api/v1/get-daily-horoscope")
    suspend fun getDailyHoroscope(): Response<BaseResponse<HoroscopeModel?>>


    @POST("api/v1/kundli-matching")
    suspend fun getKundaliMatching(@Body request: HashMap<String, String>): Response<BaseResponse<KundaliMatchingModel?>>

    /**
     * The status update decodes the same AstroHomeScreenModel that the home-screen GET below
     * returns.
     */
    @POST("api/v1/astro/update-call-wait-status")
    suspend fun astroHomeScreenUpdate(@Body request: HashMap<String, Any>): Response<BaseResponse<AstroHomeScreenModel?>>

    @GET("api/v1/astro/home-screen")
    suspend fun astroHomeScreen(): Response<BaseResponse<AstroHomeScreenModel?>>

    @POST("api/v1/astrology-api-call")
    suspend fun apiFrequency(@Body params: HashMap<String, String>): Response<BaseResponse<UserData>>
    /**
     * Both calculation endpoints take and return identical types, so choosing between them changes
     * only the path.
     */
    @POST("api/v1/calculation-before-join")
    suspend fun calculationBeforeJoin(@Body request: CalculationBeforeJoinRequest):Response<BaseResponse<CalculationBeforeJoinResponse>>

    @POST("api/v1/calculation-before-join-new")
    suspend fun calculationBeforeJoinNew(@Body request: CalculationBeforeJoinRequest):Response<BaseResponse<CalculationBeforeJoinResponse>>

    @GET("api/v1/get-courses")
    suspend fun courseList():Response<BaseResponse<List<CourseListModel>>>

    @GET("api/v1/get-user-purchase-course")
    suspend fun purchasedCourseList():Response<BaseResponse<List<CourseListModel>>>

    @POST("api/v1/purchase-course")
    suspend fun purchasedCourse(@Body requestMap : HashMap<String,Any>):Response<BaseResponse<Unit?>>

    @GET("api/v1/get-magic-of-the-day")
    suspend fun getMagicOfTheDay(): Response<BaseResponse<MagicOfTheDayModel?>>

    @GET("api/v1/get-report-type-list")
    suspend fun reportListApi():Response<BaseResponse<ReportListModel?>>

    @GET("api/v1/get-report-package/{id}")
    suspend fun packageListApi(@Path("id") id:  String):Response<BaseResponse<PalmPackageModel?>>

    @POST("api/v1/recenet-played-session")
    suspend fun postRecentPlayedSession(@Body request: RecentPlayedRequest):Response<BaseResponse<Unit>>

    @Multipart
    @POST("api/v1/place-report-order")
    suspend fun placeReportOrder(
        @PartMap textFields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part image: MultipartBody.Part?): Response<BaseResponse<PlaceOrderResponse>>

    @POST("api/v1/get-varshphal")
    suspend fun getVarshPhalData(@Body params: HashMap<String, Any>): Response<BaseResponse<CreateKundaliModel?>>

    @POST("api/v1/likeMeditation")
    suspend fun likeMeditation(@Body request: HashMap<String, Any>): Response<BaseResponse<LikeModel?>>

    @POST("api/v1/get-meditation-list")
    suspend fun metitationList():Response<BaseResponse<MeditationListModel?>>

    @GET("api/v1/get-meditation-detail/{id}")
    suspend fun meditationDetails(@Path("id") id: String): Response<BaseResponse<Meditation?>>

    @POST("api/v1/astro/astro-review-reply")
    suspend fun replayRating(@Body requestMap : HashMap<String,Any>):Response<BaseResponse<ReviewRating?>>

    @POST("api/v1/astro/report-rating")
    suspend fun reportRating(@Body requestMap : HashMap<String,Any>):Response<BaseResponse<ReviewRating?>>

    @POST("api/v1/remove-astro-image")
    suspend fun deleteProfile(@Body params: HashMap<String, String>): Response<BaseResponse<UserData>>

    /**
     * Uses the same layout as placeReportOrder: text fields keyed by name plus an optional image,
     * posted under the astro path.
     */
    @Multipart
    @POST("api/v1/astro/update-profile")
    suspend fun astroUpdateProfile(
             @PartMap textFields: Map<String,
             @JvmSuppressWildcards RequestBody>, @Part image: MultipartBody.Part?): Response<BaseResponse<UserData>>

    /**
     * These two calls decode the list directly with no BaseResponse envelope, so the reply must
     * match the model at its top level; the caller supplies the whole address, and the map's value
     * type stays Any in the signature.
     */
    @POST
    suspend fun postDynamicAntardasha(@Url fullUrl: String, @Body params: Map<String, @JvmSuppressWildcards Any>): Response<List<Mhadasha>>

    @POST
    suspend fun postDynamicPratyantardasha(@Url fullUrl: String, @Body params: Map<String, @JvmSuppressWildcards Any>): Response<List<AntardashaModelResponse>>

    /**
     * The deep-link reply is decoded straight into a nullable DeepLinkModel, with no envelope
     * around it.
     */
    @POST
    suspend fun createDeeplink(@Url url: String,
         @Body body: DeepLinkRequest):Response<DeepLinkModel?>


}
