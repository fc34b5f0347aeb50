/*
 * Callback contract that file message holders use to report taps, long presses and upload
 * requests. Each callback carries the file id, its workspace id and the bound message.
 */
package com.garmevo.sw.ui.messages.holders

import com.garmevo.sw.model.entities.message.ChatMessageViewStateImpl

interface FileListener {
    fun onDownloadClicked(fileId: String, workspaceId: String, message: ChatMessageViewStateImpl)
    fun onLongClicked(fileId: String, workspaceId: String, message: ChatMessageViewStateImpl)
    fun onUploadClicked(fileId: String, workspaceId: String, message: ChatMessageViewStateImpl)
}
