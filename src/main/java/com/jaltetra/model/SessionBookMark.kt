package com.jaltetra.model

/**
 * The session of a bookmarked meditation day.
 */
data class SessionBookMark(
    val _id: String? = null,
    val title: String? = null,
    val duration: String? = null,
    val thumbnail: String? = null,
    val videoUrl: String? = null
)
