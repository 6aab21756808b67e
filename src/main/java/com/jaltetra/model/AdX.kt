/*
 * Immutable value pairing a planet string with from and to strings.
 */
package com.jaltetra.model

data class AdX(
    val from: String,
    val planet: String,
    val to: String,
)
