/*
 * Forwards the files, room id and astro id unchanged to the repository's multi-media upload and
 * returns its envelope.
 */
package com.jaltetra.apiclient

import com.jaltetra.model.BaseResponse
import com.jaltetra.model.MultipleUploadMediaResponse
import com.jaltetra.ui.base.BaseRepository

import java.io.File

suspend fun uploadMultiMediaData(
    repository: BaseRepository,
    imageFiles: List<File>,
    roomId: String,
    astroId: String
): BaseResponse<MultipleUploadMediaResponse> {
    return repository.callUploadMultiMedia(imageFiles, roomId, astroId)
}
