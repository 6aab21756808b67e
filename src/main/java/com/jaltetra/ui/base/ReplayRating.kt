package com.jaltetra.ui.base

import com.jaltetra.model.BaseResponse
import com.jaltetra.model.ReviewRating
import retrofit2.Response
import java.util.HashMap

// Reports the rating when report is set, otherwise sends a reply to it
suspend fun replayRatingCall(report: Boolean, repository: BaseRepository, requestMap: HashMap<String, Any>): Response<BaseResponse<ReviewRating?>> {
    return if (report) {
        repository.myApi.reportRating(requestMap = requestMap)
    } else {
        repository.myApi.replayRating(requestMap = requestMap)
    }
}
