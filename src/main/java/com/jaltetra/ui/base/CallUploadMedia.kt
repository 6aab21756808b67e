/*
 * Sends one media file part and its type part through the shared upload Retrofit client, returning
 * the raw response without checking it.
 */
package com.jaltetra.ui.base

import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.model.BaseResponse
import com.jaltetra.model.UploadMediaResponse
import okhttp3.MultipartBody
import retrofit2.Response

suspend fun  mediaUploadCall(imagePart: MultipartBody.Part, typePart: MultipartBody.Part): Response<BaseResponse<UploadMediaResponse>> {
    return RetrofitFactory.uploadInstance.uploadMedia( imagePart, typePart)
}
