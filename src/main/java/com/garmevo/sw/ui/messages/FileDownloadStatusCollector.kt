/*
 * Collects download status updates for one chat message, passing each FileStatus.Download along
 * with that message to the activity so it can update the message's file status.
 */
package com.garmevo.sw.ui.messages

import com.garmevo.somewearcore.filesharing.data.FileStatus
import com.garmevo.sw.model.entities.message.ChatMessageViewStateImpl
import kotlinx.coroutines.flow.FlowCollector

class FileDownloadStatusCollector(
    private val activity: MessagesActivity,
    private val message: ChatMessageViewStateImpl
) : FlowCollector<FileStatus.Download> {
    override suspend fun emit(value: FileStatus.Download) {
        activity.updateFileStatusMessage(value, message)
    }
}
