/*
 * Holds the details of a played video as nine non-null strings.
 */
package com.jaltetra.ui.screens.video_player

data class RecentPlayedRequest(
    val userID: String,
    val title: String,
    val videoType: String,
    val videoUrl: String,
    val duration: String,
    val day: String,
    val thumbnailImage: String,
    val meditationID: String,
    val sessionID: String
)
