/*
 * Pairs a body name with a retrograde flag and an integer house.
 */
package com.jaltetra.model

data class Planetx(
    val name: String,
    val isRetro: Boolean,
    val house: Int
)
