/*
 * Pairs an id and a day number with one SessionBookMark.
 */
package com.jaltetra.model

data class Day(
    val _id: String,
    val day: Int,
    val session: SessionBookMark
)
