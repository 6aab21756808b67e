package com.jaltetra.model

/**
 * The birth details a kundli was made from, as the server returns them.
 */
data class BasicDetails(
    val kundli_id: String? = null,
    val name: String? = null,
    val gender: String? = null,
    val dob: String? = null,
    val birth_time: String? = null,
    val birth_place: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val timezone: String? = null
)
