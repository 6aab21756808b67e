/*
 * Wraps each BaseRepository call the screens use in a LiveData of Resource, all through the
 * private load helper. load runs the suspending call and turns its result into a success and any
 * exception into an error carrying the message. asBody casts maps with nullable or wider values
 * into the body type the repository takes. Some calls also have BaseRepository extension forms.
 * Where an extension would share a JVM signature with its top-level twin, @JvmName keeps them
 * apart.
 */
package com.jaltetra.apiclient

import androidx.lifecycle.LiveData
import com.jaltetra.model.CalculationBeforeJoinRequest
import com.jaltetra.model.DeepLinkRequest
import com.jaltetra.model.RequestSessionPayload
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.screens.video_player.RecentPlayedRequest
import com.jaltetra.utils.Resource
import com.jaltetra.utils.performGetOperation
import java.io.File

/*
 * The calls the screens observe. Each runs one BaseRepository call and returns a LiveData that
 * emits LOADING, then SUCCESS with the answer or ERROR with the failure's message (the raw error
 * JSON, or a text such as the offline message). The pagination flags are the callers' own; they
 * pass through unchanged.
 */

private fun <T> load(call: suspend () -> T): LiveData<Resource<T>> = performGetOperation({
    // Failures are caught here instead of thrown, so every wrapper's LiveData ends in a Resource.
    // One call's failure touches only its own result.
    try {
        Resource.success(call())
    } catch (e: Exception) {
        // A Throwable with no message gives its class name from toString, so the error text is
        // never null.
        Resource.error(e.message ?: e.toString())
    }
}, {})

/** Request maps built with nullable or wider values go out as they are; Gson writes each value by its own type. */
@Suppress("UNCHECKED_CAST")
private fun <V> Map<String, *>.asBody(): HashMap<String, V> = HashMap(this as Map<String, V>)

/**
 * Calling a wrapper again goes through load again; it does not reuse an earlier LiveData.
 */
fun getUsersDataAPI(repository: BaseRepository, request: HashMap<String, String>) = load { repository.userLogin(request) }

fun getUsersLoginOtp(repository: BaseRepository, request: HashMap<String, String>) = load { repository.userVerifyLoginotp(request) }

fun verifyReferCodeAPI(repository: BaseRepository, request: HashMap<String, String>) = load { repository.verifyReferCode(request) }

fun getAppSetting(repository: BaseRepository) = load { repository.apiAppSetting() }

/**
 * asBody copies request into a new HashMap inside the call block, so the body is the map as it
 * stands when that block runs.
 */
fun userLogoutApi(repository: BaseRepository, request: HashMap<String, Any?>) = load { repository.logoutApi(request.asBody()) }

fun userDeleteAccount(repository: BaseRepository, request: HashMap<String, Any?>) = load { repository.deleteAccountApi(request.asBody()) }

/**
 * request is typed non-null Any here, unlike the Any? maps of logout and delete, but it goes
 * through the same unchecked asBody cast.
 */
fun updateTokens(repository: BaseRepository, request: HashMap<String, Any>) = load { repository.updateToken(request.asBody()) }

/**
 * Takes any read-only Map, not only HashMap, because astrologerList receives request exactly as
 * given.
 */
fun getAstrologersList(repository: BaseRepository, request: Map<String, String>, pagination: Boolean = false) =
    load { repository.astrologerList(request) }

fun getSpecificAstro(repository: BaseRepository, request: HashMap<String, String>) = load { repository.specificAstro(request) }

fun getCategoriesApi(repository: BaseRepository) = load { repository.categoriesApi() }

/**
 * astroId travels as its own argument, and body is a map of flags passed on unchanged.
 */
fun getAstroProfileApi(repository: BaseRepository, astroId: String, body: Map<String, Boolean>) =
    load { repository.astroProfileApi(astroId, body) }

/**
 * Without this JvmName, the extension and the top-level function compile to the same static
 * signature in this file's class. Java calls this one getAstroProfileApiOf, while Kotlin writes
 * repository.getAstroProfileApi(id, body).
 */
@JvmName("getAstroProfileApiOf")
fun BaseRepository.getAstroProfileApi(astroId: String, body: Map<String, Boolean>) = getAstroProfileApi(this, astroId, body)

fun getAstroRatingApi(repository: BaseRepository, astroId: String, filter: String) = load { repository.astroRatingApi(astroId, filter) }

fun getAddRemoveBookMark(repository: BaseRepository, request: HashMap<String, Any>) = load { repository.bookmarkApi(request) }

fun getBookMarkListApi(repository: BaseRepository) = load { repository.bookMarkListApi() }

fun magicOfTheDayApi(repository: BaseRepository) = load { repository.getMagicOfTheDayApi() }

fun getWalletApi(repository: BaseRepository) = load { repository.walletApi() }

/**
 * page is an Int here and goes before type. getTransactionHistorys takes page as a String and
 * calls a different repository method.
 */
fun transactionHistoryApi(repository: BaseRepository, page: Int, type: String, pagination: Boolean) =
    load { repository.getTransactionHistoryApi(page, type) }

fun getPaymentOptionsApi(repository: BaseRepository, request: Map<String, Boolean>) = load { repository.getPaymentOptions(request) }

fun createPaymentIdApi(repository: BaseRepository, request: HashMap<String, Any?>) = load { repository.createPaymentIds(request.asBody()) }

fun verifyRazorPaymentsApi(repository: BaseRepository, request: HashMap<String, String>) = load { repository.verifyRazorPayments(request) }

fun applyPromoCodesApi(repository: BaseRepository, request: HashMap<String, Any>) = load { repository.applyPromoCodes(request) }

/**
 * calculationBeforeJoin and calculationBeforeJoinNew send the same request type to two distinct
 * repository methods, so the function chosen decides the endpoint, not the payload.
 */
fun calculationBeforeJoin(repository: BaseRepository, request: CalculationBeforeJoinRequest) =
    load { repository.callCalculationBeforeJoin(request) }

/**
 * Same JVM-name split as getAstroProfileApiOf; Java calls it calculationBeforeJoinOf(repository,
 * request).
 */
@JvmName("calculationBeforeJoinOf")
fun BaseRepository.calculationBeforeJoin(request: CalculationBeforeJoinRequest) = calculationBeforeJoin(this, request)

fun calculationBeforeJoinNew(repository: BaseRepository, request: CalculationBeforeJoinRequest) =
    load { repository.callCalculationBeforeJoinNew(request) }

@JvmName("calculationBeforeJoinNewOf")
fun BaseRepository.calculationBeforeJoinNew(request: CalculationBeforeJoinRequest) = calculationBeforeJoinNew(this, request)

/**
 * startChat and sendMsg send the same RequestSessionPayload type; only the repository method
 * differs.
 */
fun startChatFromApi(repository: BaseRepository, request: RequestSessionPayload) = load { repository.startChat(request) }

fun sendMsg(repository: BaseRepository, request: RequestSessionPayload) = load { repository.sendMessage(request) }

fun chatHistory(repository: BaseRepository, request: HashMap<String, Any>) = load { repository.history(request) }

fun joinCall(repository: BaseRepository, request: HashMap<String, Any>) = load { repository.joinCalls(request) }

fun joinAck(repository: BaseRepository, room: String) = load { repository.checkJoinAck(room) }

@JvmName("joinAckOf")
fun BaseRepository.joinAck(room: String) = joinAck(this, room)

/**
 * No top-level twin exists, so this extension needs no JvmName. event goes to cancelChat beside
 * the payload.
 */
fun BaseRepository.cancelChatFromAPI(request: RequestSessionPayload, event: String) = load { cancelChat(request, event) }

fun BaseRepository.endChatSocket(request: RequestSessionPayload) = load { endChatToSocket(request) }

/**
 * type defaults to "image", so an upload of any other kind must pass its type explicitly.
 */
fun uploadMedia(repository: BaseRepository, imageFile: File, type: String = "image") = load { repository.callUploadMedia(imageFile, type) }

@JvmName("uploadMediaOf")
fun BaseRepository.uploadMedia(imageFile: File, type: String = "image") = uploadMedia(this, imageFile, type)

/**
 * Calls uploadMultiMediaData with the repository rather than a repository method. All files share
 * one load, and so one result and one error.
 */
fun uploadMultiMedia(repository: BaseRepository, imageFiles: List<File>, roomId: String, astroId: String) =
    load { uploadMultiMediaData(repository, imageFiles, roomId, astroId) }

/**
 * Only type and page reach getChatHistory.
 */
fun getChatHistorys(repository: BaseRepository, type: String, pagination: Boolean, page: String) =
    load { repository.getChatHistory(type, page) }

fun getChatDetails(repository: BaseRepository, roomId: String, page: String) = load { repository.getChatDetail(roomId, page) }

@JvmName("getChatDetailsOf")
fun BaseRepository.getChatDetails(roomId: String, page: String) = getChatDetails(this, roomId, page)

fun submitAstroRatings(repository: BaseRepository, request: HashMap<String, String>) = load { repository.submitAstroRating(request) }

fun sessionRating(repository: BaseRepository, request: HashMap<String, Any>) = load { repository.sessionRatingApi(request) }

fun getKundaliList(repository: BaseRepository) = load { repository.getKundliList() }

fun GetGenerateNewKundli(repository: BaseRepository, request: HashMap<String, Any?>) = load { repository.generateNewKundli(request.asBody()) }

fun deleteKundliLists(repository: BaseRepository, kundliId: String) = load { repository.deleteKundliList(kundliId) }

fun getKundaliDetails(repository: BaseRepository, kundliId: String, userId: String) = load { repository.kundaliDetails(kundliId, userId) }

fun getKundaliMatching(repository: BaseRepository, request: HashMap<String, String>) = load { repository.kundaliMatching(request) }

fun getVarshPhalDataAPI(repository: BaseRepository, request: HashMap<String, Any?>) = load { repository.getVarshPhalData(request.asBody()) }

fun getApiFrequency(repository: BaseRepository, request: HashMap<String, Any?>) = load { repository.apiFrequency(request.asBody()) }

/**
 * type is a separate argument beside the body, unlike the map-only Kundli calls around it.
 */
fun getAntardashaData(repository: BaseRepository, request: HashMap<String, Any?>, type: String) =
    load { repository.getAntardasha(request.asBody(), type) }

fun createDeepLinkUrl(repository: BaseRepository, request: DeepLinkRequest) = load { repository.createDeepLink(request) }

fun getDailyHoroscopes(repository: BaseRepository) = load { repository.getDailyHoroscope() }

fun getReportList(repository: BaseRepository) = load { repository.reportList() }

fun getPackageList(repository: BaseRepository, reportId: String) = load { repository.packageList(reportId) }

fun placeReportOrder(
    repository: BaseRepository, userId: String, name: String?, email: String?, phone: String?, dob: String?,
    reportId: String, packageId: String?, otherDetails: String, type: String, imageFile: File?
) = load {
    // orEmpty turns a missing name, email, phone, dob or packageId into "". For example, a null
    // email goes out as an empty string. imageFile is the only value passed through still
    // nullable.
    repository.placeReport(
        userId, name.orEmpty(), email.orEmpty(), phone.orEmpty(), dob.orEmpty(), reportId, packageId.orEmpty(), otherDetails, type, imageFile
    )
}

fun getMeditationListApi(repository: BaseRepository) = load { repository.meditationListApi() }

fun meditationDetail(repository: BaseRepository, id: String) = load { repository.meditationDetails(id) }

fun getLikeMeditation(repository: BaseRepository, request: HashMap<String, Any>) = load { repository.likeMeditation(request) }

fun getRecentPlayedSession(repository: BaseRepository, request: RecentPlayedRequest) = load { repository.addRecentPlayedSession(request) }

fun BaseRepository.getCourseList() = load { courseList() }

fun getPurchasedCourseList(repository: BaseRepository) = load { repository.purchasedCourseList() }

fun getPurchaseCourse(repository: BaseRepository, request: HashMap<String, Any?>) = load { repository.purchasedCourse(request.asBody()) }

fun getAstroHomeScreenApi(repository: BaseRepository) = load { repository.astroHomeScreenApi() }

fun getAstroHomeScreenUpdateApi(repository: BaseRepository, request: HashMap<String, Any>) =
    load { repository.astroHomeScreenUpdateApi(request) }

/**
 * Only type and page reach getAstroChatHistory.
 */
fun getAstroChatHistorys(repository: BaseRepository, type: String, page: String, pagination: Boolean?) =
    load { repository.getAstroChatHistory(type, page) }

/**
 * Calls getTransactionHistory(type, page), a different method from transactionHistoryApi's
 * getTransactionHistoryApi(page, type).
 */
fun getTransactionHistorys(repository: BaseRepository, type: String, page: String, pagination: Boolean) =
    load { repository.getTransactionHistory(type, page) }

fun BaseRepository.getLifetimeEarnings() = load { getLifetimeEarning() }

fun BaseRepository.getAstroWallets(type: String) = load { getAstroWallet(type) }

fun predefineMessage(repository: BaseRepository) = load { repository.getPredefineMessage() }

fun setPredefineMsgApi(repository: BaseRepository, request: HashMap<String, String>) = load { repository.setPredefineMsg(request) }

fun deletePredefineMessageApi(repository: BaseRepository, id: String) = load { repository.deletePredefineMessage(id) }

fun removeAstroImageApi(repository: BaseRepository, request: HashMap<String, String>) = load { repository.deleteProfile(request) }

fun astroReplayRating(repository: BaseRepository, request: HashMap<String, Any?>, report: Boolean) =
    load { repository.replayRating(request.asBody(), report) }

/**
 * imageFile is nullable and is handed to the repository as is.
 */
fun BaseRepository.astroUpdateProfileMultipart(bio: String, category: String, imageFile: File?) =
    load { getAstroUpdateProfileMultipart(bio, category, imageFile) }
