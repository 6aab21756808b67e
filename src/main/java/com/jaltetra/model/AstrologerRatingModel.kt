package com.jaltetra.model

/**
 * getTotalRating prints a null total_rating as "null", not as 0.
 */
data class AstrologerRatingModel(
    val rating_count: RatingCount,

    val review_rating: List<ReviewRating>,

    val total_rating: Float? = 0f
) {
    // For UI display as String
    val totalRating: String get() = total_rating.toString()
}
