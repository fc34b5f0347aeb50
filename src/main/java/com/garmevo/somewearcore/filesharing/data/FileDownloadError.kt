/*
 * Holds the numeric download error codes and maps each to a fixed English message. All codes sit
 * between 101 and 140, so none clashes with the 210–213 upload codes.
 */
package com.garmevo.somewearcore.filesharing.data

object FileDownloadError {
    // Established errors
    const val ERROR_CANNOT_RESUME = 101
    const val ERROR_DEVICE_NOT_FOUND = 102
    const val ERROR_FILE_ALREADY_EXISTS = 103
    const val ERROR_FILE_ERROR = 104
    const val ERROR_HTTP_DATA_ERROR = 105
    const val ERROR_INSUFFICIENT_SPACE = 106
    const val ERROR_TOO_MANY_REDIRECTS = 107
    const val ERROR_UNHANDLED_HTTP_CODE = 108
    /**
     * Same meaning as the upload table's 210 but a different number, so a code must be looked up
     * in the table that produced it.
     */
    const val ERROR_FAILED_TO_GET_SIGNED_URL = 110
    const val ERROR_FILE_METADATA_NOT_FOUND = 111
    const val ERROR_FILE_PATH_NULL = 112
    const val ERROR_FILE_SYNC_STATUS_NOT_FOUND = 113
    const val ERROR_CONNECTION_LOST = 114
    /**
     * Sits apart from the 101–114 block, yet getErrorMessage still gives it its own text rather
     * than the fallback.
     */
    const val ERROR_UNKNOWN = 140

    /**
     * Maps a code to user-facing text. A code outside this table gets the generic fallback text.
     */
    fun getErrorMessage(errorCode: Int): String {
        // Example: getErrorMessage(213), the upload connection-lost code, matches no branch here
        // and returns "Undefined error code."
        return when (errorCode) {
            ERROR_CANNOT_RESUME -> "Cannot resume the download."
            ERROR_DEVICE_NOT_FOUND -> "Device not found."
            ERROR_FILE_ALREADY_EXISTS -> "File already exists."
            ERROR_FILE_ERROR -> "File error occurred."
            ERROR_HTTP_DATA_ERROR -> "HTTP data error."
            ERROR_INSUFFICIENT_SPACE -> "Insufficient space on device."
            ERROR_TOO_MANY_REDIRECTS -> "Too many redirects."
            ERROR_UNHANDLED_HTTP_CODE -> "Unhandled HTTP code."
            ERROR_FAILED_TO_GET_SIGNED_URL -> "Failed to get signed URL."
            ERROR_FILE_METADATA_NOT_FOUND -> "File metadata not found."
            ERROR_FILE_PATH_NULL -> "File path should not be null when file sync status is reported as completed."
            ERROR_FILE_SYNC_STATUS_NOT_FOUND -> "File sync status not found."
            ERROR_CONNECTION_LOST -> "Connection lost."
            ERROR_UNKNOWN -> "Unknown error occurred."
            else -> "Undefined error code."
        }
    }
}
