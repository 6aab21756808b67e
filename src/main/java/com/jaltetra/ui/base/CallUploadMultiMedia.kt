/*
 * Uploads several file parts, plus room and astro id bodies, through the shared upload Retrofit
 * client and returns the raw response.
 */
package com.jaltetra.ui.base

import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.model.BaseResponse
import com.jaltetra.model.MultipleUploadMediaResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

suspend fun  multiMediaUploadCall(fileParts: List<MultipartBody.Part>, roomIdPart: RequestBody, astroIdPart: RequestBody, roomId: String): Response<BaseResponse<MultipleUploadMediaResponse>> {
    // roomId goes out twice: once as a request body part and once as a plain string.
    return RetrofitFactory.uploadInstance.uploadMultiMedia( fileParts, roomIdPart, astroIdPart,roomId)
}
