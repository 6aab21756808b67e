/*
 * Immutable record pairing a zodiac sign's name with its position.
 */
package com.jaltetra.model

data class ZodiacSign(
    val name: String,
    val position: Int
)
