/*
 * Feeds the upload status StateFlow into a FileUploadFailureCollector; observe suspends while
 * collecting, since collecting a StateFlow never completes on its own.
 */
package com.garmevo.sw.ui.messages

import com.garmevo.somewearcore.filesharing.data.FileStatus
import kotlinx.coroutines.flow.StateFlow

class FileUploadStatusObserver(
    private val fileUploadFlow: StateFlow<FileStatus.Upload>,
    private val activity: MessagesActivity
) {

    suspend fun observe() {
        fileUploadFlow.collect(FileUploadFailureCollector(activity))
    }

}
