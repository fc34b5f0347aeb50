/*
 * Requests the coordinator pushes to the message list: one added message, the full initial list, a
 * deletion, or an in-place update of one message.
 */
package com.garmevo.sw.ui.messages

import com.garmevo.sw.model.entities.message.ChatMessageViewState

sealed class MessagesRequest {
    class AddMessage(val message: ChatMessageViewState): MessagesRequest()
    class AddMessagesList(val messages: List<ChatMessageViewState>): MessagesRequest()
    class DeleteMessage(val message: ChatMessageViewState): MessagesRequest()
    class UpdateMessage(val message: ChatMessageViewState): MessagesRequest()
}
