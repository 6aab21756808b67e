/*
 * Builds the app's two ApiService clients lazily: one for ordinary calls and one with longer
 * timeouts for uploads. Both share the same interceptor chain and Gson conversion.
 */
package com.jaltetra.apiclient

import com.jaltetra.app.Application
import com.jaltetra.enums.ENVIRONMENT
import com.jaltetra.ui.base.InterceptorManager
import com.jaltetra.utils.EncryptionInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the ApiService clients on Api.BASE_URL. Every call passes InterceptorManager (offline
 * check, bearer token) and then EncryptionInterceptor, which still sees the URL the code named.
 * uploadInstance carries the multipart uploads with longer timeouts.
 */
object RetrofitFactory {

    /**
     * Under ENVIRONMENT.LOCAL, requests to the fixed hosts in Api.SOCKET_HOSTS and Api.REST_HOSTS
     * go to the stand-in at SOCKET_URL or BASE_URL with the same path and query.
     */
    private val localHosts = Interceptor { chain ->
        val url = chain.request().url
        // The host lookup is dropped unless the environment is LOCAL, and only then parsed, so
        // outside LOCAL target is always null and the request passes untouched.
        val target = when (url.host) {
            in Api.SOCKET_HOSTS -> Api.SOCKET_URL
            in Api.REST_HOSTS -> Api.BASE_URL
            else -> null
        }?.takeIf { Api.environment == ENVIRONMENT.LOCAL }?.toHttpUrl()
        // Only scheme, host and port are swapped, so path and query stay. For example, an https
        // call to a socket host on its default port leaves as plain http to SOCKET_URL's host and
        // port.
        chain.proceed(
            if (target == null) chain.request()
            else chain.request().newBuilder()
                .url(url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()).build()
        )
    }

    /**
     * Interceptors run in the order added, so localHosts acts last, after encryption. Api.BASE_URL
     * is read once here, when the lazy client is first built.
     */
    private fun create(timeoutSeconds: Long): ApiService = Retrofit.Builder()
        .baseUrl(Api.BASE_URL)
        .client(
            OkHttpClient.Builder()
                .addInterceptor(InterceptorManager(Application.instance))
                .addInterceptor(EncryptionInterceptor())
                .addInterceptor(localHosts)
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)

    /**
     * The getter is renamed because getInstance below would otherwise have the same JVM signature.
     */
    @get:JvmName("instance")
    val instance: ApiService by lazy { create(60) }

    /**
     * 180-second connect, read and write timeouts, three times the regular client's 60.
     */
    val uploadInstance: ApiService by lazy { create(180) }

    /**
     * Returns the same lazily built client as instance.
     */
    fun getInstance(): ApiService = instance
}
