/*
 * Immutable value holder that pairs a planet string with from and to strings.
 */
package com.jaltetra.model

data class Md(
    val from: String,
    val planet: String,
    val to: String
)
