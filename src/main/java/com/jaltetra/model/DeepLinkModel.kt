/*
 * Holds a message, deep link and Android fallback; the getters turn a null or empty link into "".
 */
package com.jaltetra.model

data class DeepLinkModel(
    val message: String?=null,
    val deepLink: String?=null,
    val androidFallback: String?=null
){
    fun getDomainUriFallBack():String{
        return if (androidFallback.isNullOrEmpty())"" else androidFallback
    }
    fun getDeeplink():String{
        return if (deepLink.isNullOrEmpty())"" else deepLink
    }
}
