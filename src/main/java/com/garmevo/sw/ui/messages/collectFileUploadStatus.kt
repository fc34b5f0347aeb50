/*
 * Suspends to collect an upload status flow for one message and routes every status into
 * FileUploadStatusCollector. A StateFlow collection does not complete on its own, so this returns
 * only when the calling coroutine is cancelled.
 */
package com.garmevo.sw.ui.messages

import com.garmevo.somewearcore.filesharing.data.FileStatus
import com.garmevo.sw.model.entities.message.ChatMessageViewStateImpl
import kotlinx.coroutines.flow.StateFlow

internal suspend fun collectFileUploadStatus(
    fileUploadFlow: StateFlow<FileStatus.Upload>,
    chatMessageViewStateImpl: ChatMessageViewStateImpl,
    activity: MessagesActivity
) {
    fileUploadFlow.collect(
        FileUploadStatusCollector(
            chatMessageViewStateImpl = chatMessageViewStateImpl,
            activity = activity
        )
    )
}
