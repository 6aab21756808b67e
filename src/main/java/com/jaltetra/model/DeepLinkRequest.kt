/*
 * Groups a domain prefix, link, and Android and iOS info, all null by default.
 */
package com.jaltetra.model

data class DeepLinkRequest(
    val domainUriPrefix: String?=null,
    val link: String?=null,
    val androidInfo: AndroidInfo?=null,
    val iosInfo: IosInfo?=null
)
