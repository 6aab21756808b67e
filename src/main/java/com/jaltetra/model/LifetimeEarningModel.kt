/*
 * Holds lifetime earnings in total and split by audio, chat and video, each as a string.
 */
package com.jaltetra.model

data class LifetimeEarningModel(
    val audio_earning: String,
    val chat_earning: String,
    val lifetime_earning: String,
    val video_earning: String
)
