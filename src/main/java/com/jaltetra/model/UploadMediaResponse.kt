package com.jaltetra.model

/**
 * Where an uploaded file can be fetched.
 */
data class UploadMediaResponse(
    val url: String? = null
)
