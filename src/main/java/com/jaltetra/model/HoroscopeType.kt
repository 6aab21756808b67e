package com.jaltetra.model

/**
 * One titled section of the daily horoscope, e.g. "Health" and its text.
 */
data class HoroscopeType(
    val title: String,
    val value: String?
)
