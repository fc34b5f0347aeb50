/*
 * Maps each file-upload view state onto the message input. A pending or successfully added file
 * switches the input into upload mode, showing the file name. No file restores normal mode. A
 * failed add shows a snackbar anchored on the input layout with the error code, then resets the
 * view model's upload state. Every emitted state is also logged at debug level.
 */
package com.garmevo.sw.ui.messages

import com.garmevo.sw.model.entities.message.FileUploadViewState
import com.garmevo.sw.ui.Snackbars
import kotlinx.coroutines.flow.FlowCollector

class FileUploadStateCollector(
    private val activity: MessagesActivity
) : FlowCollector<FileUploadViewState> {

    override suspend fun emit(value: FileUploadViewState) {
        MessagesActivity.log.debug("Collecting file upload state: %s".format(value))
        when (value) {
            is FileUploadViewState.FileAddedFail -> {
                Snackbars.cannotUploadFile(activity.views.inputLayout, value.errorCode)
                activity.fileSharingViewModel.resetFileUploadViewState()
            }
            is FileUploadViewState.FileAddedPending -> {
                activity.setFileUploadMode(value.fileName)
            }
            is FileUploadViewState.FileAddedSuccess -> {
                val fileName = value.file.name
                activity.setFileUploadMode(fileName)
            }
            FileUploadViewState.NoFile -> {
                activity.setNormalMode()
            }
        }
    }
}
