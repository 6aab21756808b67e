/*
 * Wraps a single NameValuePairs object; equality and hashing follow that object's own.
 */
package com.jaltetra.model

data class IosInfo(
    val nameValuePairs: NameValuePairs
)
