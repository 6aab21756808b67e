package com.jaltetra.model

/**
 * The review stored for a session after the user rates it.
 */
data class SubmitAstroRatingModel(
    val _id: String? = null,
    val room_id: String? = null,
    val rating: String? = null,
    val comment: String? = null
)
