/*
 * Holds one review record with its rating and optional reply; each getter returns an empty string
 * for a null or empty text field, and rating() returns 0.0f for a missing score.
 */
package com.jaltetra.model

data class ReviewRating(
    val date: String,
    val rating: Int? = null,
    val review: String? = "",
    val username: String,
    val room_id: String,
    val type: String,
    val reply: String? = null,
    val _id: String,
    val is_hide: String,
    val user_id: String
) {
    // Method to safely get the reply, returns an empty string if null or empty
    fun getReplay(): String {
        return if (reply.isNullOrEmpty()) "" else reply
    }
    fun userName() : String {
        return if (username.isNullOrEmpty())"" else username
    }
    fun userReview() : String {
        // An omitted review and a null one both come back empty here.
        return if (review.isNullOrEmpty()) "" else review
    }

    fun reviewDate() :String{
        return if (date.isNullOrEmpty()) "" else date
    }

    fun getChatType(): String {
        return if (type.isNullOrEmpty()) "" else type
    }





    fun getRoomId() : String {
        return if (room_id.isNullOrEmpty()) "" else room_id
    }
    fun rating() :Float {
        // A rating of 4 gives 4.0f; a null rating gives 0.0f.
        return rating?.toFloat() ?: 0.0f
    }
}
