/*
 * Picks a cancel endpoint from the event name, posts the session payload there, and returns the
 * raw response.
 */
package com.jaltetra.ui.base

import com.jaltetra.model.BaseResponse
import com.jaltetra.model.RequestSessionPayload
import com.jaltetra.model.UserInfoModel
import retrofit2.Response

suspend fun cancelChatCall(event: String, repository: BaseRepository, request: RequestSessionPayload): Response<BaseResponse<UserInfoModel>> {
    // Only the exact event "reject_chat_by_user" selects the user endpoint, and every other value
    // goes to the astro reject endpoint.
    return if (event == "reject_chat_by_user") {
        repository.myApi.cancelChat(url = "https://livesocket.example/api/v1/reject-chat-by-user", request)
    } else {
        repository.myApi.cancelChat(url = "https://livesocket.example/api/v1/astro-reject-session", request)
    }
}
