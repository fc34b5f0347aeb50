/*
 * Derives conversation details from a message: a non-empty workspaceId means a group, otherwise a
 * direct conversation.
 */
package com.garmevo.sw.utils.extensions

import com.aldanex.gen.MessageProto.MessageResponse
import com.garmevo.sw.model.entities.ConversationType
import com.garmevo.sw.model.entities.MessageResponseLinkingId

val MessageResponse.conversationType
    get() = if (workspaceId.isNotEmpty()) ConversationType.Group else ConversationType.Direct

val MessageResponse.conversationLinkingId: MessageResponseLinkingId?
    get() = when (conversationType) {
        // Direct messages link by conversation id, giving null when that id is null; groups link
        // by workspace id.
        ConversationType.Direct -> conversationId?.let { MessageResponseLinkingId.ConversationId(it) }
        ConversationType.Group  -> MessageResponseLinkingId.WorkspaceId(workspaceId)
    }

val MessageResponse.inbound: Boolean
    get() = !outgoing
