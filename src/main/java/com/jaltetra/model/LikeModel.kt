/*
 * Holds a single like count as an integer.
 */
package com.jaltetra.model

data class LikeModel(
    val LikeCount: Int
)
