package com.jaltetra.ui.base

import com.jaltetra.model.BaseResponse
import com.jaltetra.model.ReviewRating
import retrofit2.Response
import java.util.HashMap

// Reports the rating when report is set, otherwise sends a reply to it
suspend fun BaseRepository.replayRating(report: Boolean, requestMap: HashMap<String?, Any?>?): Response<BaseResponse<ReviewRating>> {
    // A null requestMap is not checked here and is forwarded unchanged to whichever endpoint is
    // picked.
    return if (report) {
        myApi.reportRating(map = requestMap)
    } else {
        myApi.replayRating(map = requestMap)
    }
}
