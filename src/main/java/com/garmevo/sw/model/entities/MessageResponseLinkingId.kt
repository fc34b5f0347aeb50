/*
 * Links a message response to either a conversation or a workspace by one string id.
 */
package com.garmevo.sw.model.entities

sealed class MessageResponseLinkingId {
    data class ConversationId(
        val conversationId: String,
    ) : MessageResponseLinkingId()

    data class WorkspaceId(
        val workspaceId: String,
    ) : MessageResponseLinkingId()
}
