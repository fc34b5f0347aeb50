/*
 * Watches upload statuses and reacts only to failures by asking the activity to show an upload
 * error snackbar; every other upload status is ignored.
 */
package com.garmevo.sw.ui.messages

import com.garmevo.somewearcore.filesharing.data.FileStatus
import kotlinx.coroutines.flow.FlowCollector

class FileUploadFailureCollector(
    private val activity: MessagesActivity
) : FlowCollector<FileStatus.Upload> {
    override suspend fun emit(value: FileStatus.Upload) {
        when (value) {
            is FileStatus.Upload.Failed -> {
                activity.showUploadErrorSnackbar(value)
            }
            else -> {
                // no-op
            }
        }
    }
}
