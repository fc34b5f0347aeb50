/*
 * Holds the upload error codes, all in 210–213, and maps each to a fixed message.
 */
package com.garmevo.somewearcore.filesharing.data

object FileUploadError {
    // Established errors
    const val ERROR_FAILED_TO_GET_SIGNED_URL = 210
    const val ERROR_MAX_UPLOAD_SIZE_EXCEEDED = 211
    const val ERROR_FAILED_TO_UPLOAD_FILE = 212
    const val ERROR_CONNECTION_LOST = 213

    /**
     * Any code outside these four, such as the download code 114, returns "Undefined error code."
     */
    fun getErrorMessage(errorCode: Int): String {
        return when (errorCode) {
            ERROR_FAILED_TO_GET_SIGNED_URL -> "Failed to get signed URL."
            ERROR_MAX_UPLOAD_SIZE_EXCEEDED -> "Max upload size exceeded."
            ERROR_FAILED_TO_UPLOAD_FILE -> "Failed to upload file."
            ERROR_CONNECTION_LOST -> "Connection lost."
            else -> "Undefined error code."
        }
    }
}
