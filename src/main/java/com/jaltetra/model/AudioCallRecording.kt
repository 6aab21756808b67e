package com.jaltetra.model

/**
 * Data class for call recordings
 */
data class AudioCallRecording(
    val roomId: String,
    val filePath: String,
    val fileName: String,
    val timestamp: Long,
    val duration: Long,
    val fileSize: Long,
    val astroId: String? = null,
    val userId: String? = null,
    val callType: String = "audio"
)
