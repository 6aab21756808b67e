/*
 * Groups titled cards with an id, a bookmark flag and a published date string.
 */
package com.jaltetra.model

data class MagicOfTheDayModel(
    val cards: List<CardModel>,
    val id: String,
    val mainTitle: String,
    val bookmark: Boolean,
    val publishedDate: String,
)
