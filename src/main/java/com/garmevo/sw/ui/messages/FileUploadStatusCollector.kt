/*
 * Collects upload statuses for one chat message and pushes each into the message list. Each
 * emission triggers the activity's upload error snackbar check and then redraws the row.
 */
package com.garmevo.sw.ui.messages

import com.garmevo.somewearcore.filesharing.data.FileStatus
import com.garmevo.sw.model.entities.message.ChatMessageViewStateImpl
import kotlinx.coroutines.flow.FlowCollector

internal class FileUploadStatusCollector(
    private val chatMessageViewStateImpl: ChatMessageViewStateImpl,
    private val activity: MessagesActivity
) : FlowCollector<FileStatus.Upload>
{
    override suspend fun emit(value: FileStatus.Upload) {
        MessagesActivity.log.debug("file upload message list, fileStatus: %s".format(value))
        // The copy is made from the state captured at construction, so only fileStatus differs
        // from that state.
        val copy = chatMessageViewStateImpl.copy(
            fileStatus = value
        )
        activity.showUploadErrorSnackbar(value)
        activity.messagesAdapter.update(copy)
    }

}
