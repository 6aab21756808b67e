/*
 * Pairs TithiDetails with an end time held both as TimeParts and as a Long.
 */
package com.jaltetra.model

data class Tithi(
    val details: TithiDetails,
    val end_time: TimeParts,
    val end_time_ms: Long
)
