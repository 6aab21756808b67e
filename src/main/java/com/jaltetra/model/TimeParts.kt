/*
 * A plain hour, minute and second triple with no parcel support, unlike Time.
 */
package com.jaltetra.model

data class TimeParts(
    val hour: Int,
    val minute: Int,
    val second: Int
)
