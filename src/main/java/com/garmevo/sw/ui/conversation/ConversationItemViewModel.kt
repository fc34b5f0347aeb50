package com.garmevo.sw.ui.conversation

import com.garmevo.sw.model.entities.ConversationType
import com.garmevo.sw.model.entities.message.MessageType
import java.util.Date

/**
 * One row of the conversations list: the conversation's name, the preview of its newest message
 * and whether that message is unread. id is the conversation's Realm id.
 */
data class ConversationItemViewModel(
    val id: String,
    val displayName: String,
    val workspaceName: String?,
    val previewText: String,
    val availableUser: String?,
    val timestamp: Date?,
    val messageType: MessageType,
    val showUnreadBadge: Boolean,
    val isDirectConversation: Boolean,
    val type: ConversationType,
)
