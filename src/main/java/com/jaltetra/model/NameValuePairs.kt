/*
 * Holds an iOS bundle ID and an iOS fallback link together.
 */
package com.jaltetra.model

data class NameValuePairs(
    val iosBundleId: String,
    val iosFallbackLink: String
)
