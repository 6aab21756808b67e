/*
 * Immutable pair of strings: an Android package name and a fallback link.
 */
package com.jaltetra.model

data class AndroidInfo(
    val androidPackageName: String,
    val androidFallbackLink: String,
)
