/*
 * Immutable record of three required strings: from, planet and to.
 */
package com.jaltetra.model

data class Pd(
    val from: String,
    val planet: String,
    val to: String
)
