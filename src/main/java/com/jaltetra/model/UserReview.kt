/*
 * Holds one review: service and chat types, order id, date, reviewer, texts and Float rating; all
 * non-null.
 */
package com.jaltetra.model

data class UserReview(
    val serviceType: String,
    val chatType:String,
    val orderId: String,
    val date: String,
    val userName: String,
    val userReview: String,
    val userFeedback: String,
    val rating:Float
)
