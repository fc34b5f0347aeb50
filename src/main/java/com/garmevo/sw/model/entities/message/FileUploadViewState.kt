/*
 * Closed set of file-attachment states: none, pending by name, success holding the file, upload
 * URL and metadata, or failure with an integer code.
 */
package com.garmevo.sw.model.entities.message

import com.aldanex.gen.FileMetadataProto
import java.io.File

sealed class FileUploadViewState {
    data object NoFile : FileUploadViewState()
    data class FileAddedPending(val fileName: String) : FileUploadViewState()
    data class FileAddedSuccess(
        val file: File, val uploadUrl: String, val fileMetadata: FileMetadataProto.FileMetadata
    ) : FileUploadViewState()

    data class FileAddedFail(val errorCode: Int) : FileUploadViewState()
}
