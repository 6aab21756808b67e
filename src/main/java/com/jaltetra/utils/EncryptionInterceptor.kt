/*
 * Encrypts outgoing JSON request bodies, decrypts successful JSON responses and reacts to session
 * and maintenance status codes, all inside one OkHttp interceptor. In intercept, eligible POST
 * bodies are rewritten by encryptPayload and the call proceeds. A 401 then runs
 * handleUnauthorized, a 403 tears down the socket and opens the maintenance screen, and a 200 body
 * passes through decryptIfNeeded. Both helpers fall back to the unmodified text on any exception,
 * so a payload that cannot be transformed still travels. Socket and activity state are reached
 * through SocketManager and the shared Application instance.
 */
package com.jaltetra.utils

import android.content.Intent
import com.google.gson.Gson
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.app.Application
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.ui.screens.login_signup.LoginSignUpActivity
import com.jaltetra.ui.screens.maintenance.MaintenanceActivity
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONObject

class EncryptionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request: Request = chain.request()
        val url: String = request.url.toString()

        try {

            // Only POST requests whose URL contains none of the three excluded base addresses are
            // candidates; every other request is sent unchanged.
            val encryptRequest = if (
                request.method.equals("POST", ignoreCase = true)
                && !url.contains("https://link.service.example/")
                && !url.contains("https://socket.service.example/")
                && !url.contains("https://json.astrologyapi.com/v1/")
            ) {

                // Null and multipart bodies are left as they are; other bodies are copied into an
                // okio Buffer to read them as UTF-8 text.
                request.body?.takeIf { it !is MultipartBody }?.let { body ->
                    val buffer = Buffer()
                    body.writeTo(buffer)

                    val jsonString = buffer.readUtf8().trim()

                    // The check runs on trimmed text, so a body of only whitespace is sent
                    // unencrypted.
                    if (jsonString.isNotEmpty()) {
                        val encryptedData = encryptPayload(jsonString)

                        // The replacement is always labelled application/json, whatever the
                        // original content type was, and the original method is kept.
                        val newBody: RequestBody = encryptedData.toRequestBody("application/json".toMediaType())

                        request.newBuilder()
                            .method(request.method, newBody)
                            .build()
                    } else request
                } ?: request

            } else request

            // Send request to server
            val response = chain.proceed(encryptRequest)

            // The 401 and 403 handlers only cause side effects; the response still falls through
            // to the 200 check and is returned to the caller.
            if (response.code == 401) {
                handleUnauthorized()
            }
            if (response.code == 403) {
                // Check if socket is connected
                val isSocketConnected = SocketManager.socket?.connected() == true
                if (isSocketConnected) {
                    Application.instance.stopSocketHeartbeat()
                    SocketManager.disconnect()
                }
                // Start MaintenanceActivity with extra
                Application.instance.mCurrentActivity?.let { activity ->
                    val intent = Intent(activity, MaintenanceActivity::class.java).apply {
                        putExtra("maintenance", true)
                    }
                    // With no current activity, the maintenance screen is not opened, though the
                    // socket may already be closed.
                    activity.startActivityForResult(intent, 300)
                }
            }
            // Only a 200 body is rewritten; other success codes such as 204 are returned
            // untouched.
            if (response.isSuccessful && response.code == 200) {

                val responseBody = response.body
                // peekBody copies the whole body into memory without consuming the original, so
                // the unmodified response stays readable when nothing is replaced.
                val peekBody = response.peekBody(Long.MAX_VALUE).string()

                if (peekBody.isNotEmpty()) {
                    val finalResponseJson = decryptIfNeeded(peekBody)

                    val newResponseBody = finalResponseJson.toResponseBody(
                        responseBody?.contentType()
                    )

                    return response.newBuilder()
                        .body(newResponseBody)
                        .build()
                }
            }

            return response

        } catch (e: SocketTimeoutException) {
            // Timeouts are rethrown as they are, so callers can tell them apart from the wrapped
            // failures below.
            throw e
        } catch (e: Exception) {
            // Any other failure, including one from the first proceed call, is passed to the
            // caller as an IOException; the request is not sent again.
            throw e as? IOException ?: IOException(e)
        }
    }

    /**
     * Serialises whatever getEncryptData returns with Gson; on failure the raw text is serialised
     * as a JSON string literal, so {"a":1} is sent as "{\"a\":1}".
     */
    private fun encryptPayload(rawJson: String): String {
        return try {
            val data = getEncryptData(rawJson)
            val gson =  Gson()
            gson.toJson(data)
        } catch (e: Exception) {
            val gson =  Gson()
            gson.toJson(rawJson)
        }
    }

    /**
     * Decrypts only when status is true and data is a string, e.g. {"status":true,"data":"x"}; a
     * missing status, an object under data, or unparsable text returns the input unchanged.
     */
    private fun decryptIfNeeded(rawResponse: String): String {
        return try {

            val jsonObject = JSONObject(rawResponse)
            // optBoolean yields false when the key is missing or cannot be read as a boolean.
            val status = jsonObject.optBoolean("status") // safe optBoolean

            if (status) {
                // Only decrypt if "data" exists and is a String
                if (jsonObject.has("data") && jsonObject["data"] is String) {
                    val encryptedString = jsonObject["data"] as String
                    val finalDecryptData = getDecryptData(encryptedString)
                    // addData combines the decrypted value with the original object, so the other
                    // response fields are kept.
                    val finalObject = addData(finalDecryptData, jsonObject)
                    finalObject.toString()
                } else {
                    // Data key missing or not a String, just return raw response
                    rawResponse
                }
            } else {
                // status false, no decryption needed
                rawResponse
            }

        } catch (e: Exception) {
            rawResponse
        }
    }

    private fun handleUnauthorized() {
        // The language is read before clearing and written back afterwards; reversing these steps
        // would lose it.
        val prefs = AppPreferencesHelper.getInstance()
        val language = prefs.language
        prefs.clearAllPreferences()
        prefs.language = language
        // Check if socket is connected
        val isSocketConnected = SocketManager.socket?.connected() == true
        if (isSocketConnected) {
            Application.instance.stopSocketHeartbeat()
            SocketManager.disconnect()
        }
        val appContext = Application.instance.applicationContext
        val intent = Intent(appContext, LoginSignUpActivity::class.java).apply {
            // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
            // removes the existing back stack.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        appContext.startActivity(intent)
    }

}
