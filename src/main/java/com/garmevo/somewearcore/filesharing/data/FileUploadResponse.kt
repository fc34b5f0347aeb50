/*
 * Models an upload attempt's result: an upload URL with the file's metadata, or a numeric error
 * code with a message.
 */
package com.garmevo.somewearcore.filesharing.data

import com.aldanex.gen.FileMetadataProto

sealed class FileUploadResponse {
    data class Success(
        val uploadUrl: String,
        val fileMetadata: FileMetadataProto.FileMetadata
    ) : FileUploadResponse()

    data class Failure(
        val errorCode: Int,
        val errorMessage: String,
    ) : FileUploadResponse()
}
