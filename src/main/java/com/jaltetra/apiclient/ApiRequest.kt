/*
 * Base for repositories: runs one Retrofit call with the screen's progress shown around it, and
 * returns the body or throws.
 */
package com.jaltetra.apiclient

import com.jaltetra.callback.GeneralCallback
import com.jaltetra.utils.NoNetworkException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Runs a Retrofit call with the screen's progress shown, and unwraps it. A 2xx answer gives its
 * body. An HTTP error throws with the raw error body as the message (callers read its JSON "code"
 * and "message"), or the HTTP status text when there is no body. Offline throws with the text the
 * screens test for in checkInternetError.
 */
abstract class ApiRequest(private val generalCallback: GeneralCallback) {

    suspend fun <T> apiRequest(call: suspend () -> Response<T>): T {
        // Both progress calls switch to Main themselves, so apiRequest can be called from any
        // dispatcher.
        withContext(Dispatchers.Main) { generalCallback.showProgress() }
        try {
            val response = call.invoke()
            if (response.isSuccessful) {
                // A 2xx with no body, such as a 204, also throws.
                return response.body() ?: throw Exception("Empty response body")
            }
            val error = response.errorBody()?.string()
            throw Exception(if (error.isNullOrBlank()) "${response.code()} ${response.message()}" else error)
        } catch (e: NoNetworkException) {
            // The network exception is replaced, so callers only ever see this fixed text for
            // offline.
            throw Exception("Make sure you have an active data connection")
        } finally {
            // finally runs on success, HTTP error and offline alike, so each showProgress gets
            // exactly one hideProgress.
            withContext(Dispatchers.Main) { generalCallback.hideProgress() }
        }
    }
}
