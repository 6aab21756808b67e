package com.jaltetra.model

/**
 * A period of the day in the panchang (abhijit muhurta, rahu kaal...), as unparsed times.
 */
data class Muhurta(
    val start: String? = null,
    val end: String? = null
)
