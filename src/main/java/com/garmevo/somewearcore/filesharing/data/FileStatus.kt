/*
 * Models download and upload progress as two sealed hierarchies, so a when over Download or Upload
 * must cover all four of its states.
 */
package com.garmevo.somewearcore.filesharing.data

import android.net.Uri

sealed class FileStatus {
    sealed class Download : FileStatus() {
        data object None : Download()
        data class Downloading(val fileSyncId: String) : Download()
        /**
         * Only a finished download carries a location; Uploaded carries no data.
         */
        data class Downloaded(val filePath: Uri) : Download()
        data class Failed(val errorCode: Int, val errorMessage: String) : Download()
    }

    sealed class Upload : FileStatus() {
        data object None : Upload()
        data class Uploading(val fileSyncStatusId: String) : Upload()
        data object Uploaded : Upload()
        data class Failed(val errorCode: Int, val errorMessage: String) : Upload()
    }
}
