/*
 * This is an OkHttp interceptor that stops each request with NoNetworkException when the active
 * network has no Wi-Fi, cellular or Ethernet transport. Otherwise it reads the stored "token" and,
 * if one exists, sends a copy of the request with a Bearer authorization header. Without a token
 * it forwards the request unchanged.
 */
package com.jaltetra.ui.base

import android.content.Context
import com.jaltetra.utils.NoNetworkException
import com.jaltetra.utils.PreferenceHandler
import java.io.IOException
import java.security.NoSuchAlgorithmException
import javax.crypto.NoSuchPaddingException
import okhttp3.Interceptor
import okhttp3.Response

class InterceptorManager(private val context: Context) : Interceptor {
    @Throws(
        IOException::class,
        CloneNotSupportedException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class
    )
    override fun intercept(chain: Interceptor.Chain): Response {
        // The connectivity check comes first, so when offline nothing reaches chain.proceed.
        // intercept then throws instead of returning a Response.
        if (!isInternetAvailable()) {
            throw NoNetworkException()
        }

        // A new handler is built on every call, so each request reads the token again and picks up
        // any newly saved value.
        val preferenceHandler = PreferenceHandler(context)
        val token = preferenceHandler.getString("token")

        if (token != null) {
            return chain.proceed(
                chain.request().newBuilder()
                    .addHeader("authorization", "Bearer $token")
                    .build()
            )
        }

        return chain.proceed(chain.request())
    }

    /**
     * A null ConnectivityManager, no active network, or capabilities listing only other
     * transports, such as Bluetooth, all return false.
     */
    fun isInternetAvailable(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager?
        val network = connectivityManager?.activeNetwork
        val capabilities = connectivityManager?.getNetworkCapabilities(network)
        return capabilities != null &&
                (capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
