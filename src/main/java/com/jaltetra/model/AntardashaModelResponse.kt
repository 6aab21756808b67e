/*
 * Immutable value holding a planet with from/to strings and a list of Mhadasha entries.
 */
package com.jaltetra.model

data class AntardashaModelResponse(
    val ad: List<Mhadasha>,
    val from: String,
    val planet: String,
    val to: String,
)
