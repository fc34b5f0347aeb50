/*
 * Turns a stored Message into the chat screen's view state and later adjusts the mesh distance of
 * that state's user. toChatMessage gathers the user, the sender name, the group flag and the text.
 * It also takes the failure banner from buildErrorViewState and, when the message has a file id,
 * that file's metadata and latest status. clearMeshStatus and withMeshStatus each return a copy
 * whose user carries a new mesh distance.
 */
package com.garmevo.sw.ui.messages

import android.view.View

import com.garmevo.somewearcore.api.isTerminal
import com.garmevo.somewearcore.common.MessageState
import com.garmevo.somewearcore.filesharing.data.FileStatus
import com.garmevo.somewearcore.filesharing.extension.findFileMetadata
import com.garmevo.somewearcore.filesharing.extension.findRecentFileStatus
import com.garmevo.somewearcore.filesharing.model.FileMetadataRealm
import com.garmevo.somewearcore.filesharing.model.getFileStatus
import com.garmevo.sw.R
import com.garmevo.sw.model.entities.ConversationType
import com.garmevo.sw.model.entities.message.ChatMessageViewState
import com.garmevo.sw.model.entities.message.ChatMessageViewStateImpl
import com.garmevo.sw.model.entities.message.ChatUser
import com.garmevo.sw.model.entities.message.Message
import com.garmevo.sw.model.entities.message.MessageChannelStateImpl
import com.garmevo.sw.model.entities.message.MessageType
import com.garmevo.sw.model.mappers.toChatUser
import com.garmevo.sw.model.sources.HasMeshSource
import com.garmevo.sw.model.sources.MeshDistance

import io.realm.RealmList

fun Message.toChatMessage(isOldestUnreadMessage: Boolean = false, showDebugIds: Boolean): ChatMessageViewState {
    // Throws when the message has no conversation, so only messages with one can be mapped.
    val conversation = conversation!!
    val conversationType = conversation.type
    // Outgoing messages always show as the local user. An incoming message with no sender gets a
    // null user.
    val user = if (outgoing) {
        ChatUser.me()
    } else {
        sender?.toChatUser()
    }
    val senderName = sender?.displayName
    val isGroup = conversationType == ConversationType.Group
    // For example, with showDebugIds, text "hi", parcelId 7 and messageId 9 become "hi", a line
    // break, then "p=7; m=9".
    val messageText = when {
        showDebugIds -> "$text\np=$parcelId; m=$messageId"
        else -> text
    }

    val state = buildErrorViewState(messageChannelStates, type)
    val fileMetadata: FileMetadataRealm?
    val fileMetadataStatus: FileStatus?
    if (fileMetadataId != null) {
        fileMetadata = realm.findFileMetadata(fileMetadataId!!)
        fileMetadataStatus = realm.findRecentFileStatus(fileMetadataId!!)?.getFileStatus()
    } else {
        fileMetadata = null
        fileMetadataStatus = null
    }
    return ChatMessageViewStateImpl(
        state, this, id, dateSent, user,
        type, messageText, senderName, isOldestUnreadMessage,
        hasLocation, longitude, latitude, uri, sosEventType,
        isGroup, requestedBackhaul,
        fileMetadata, fileMetadataStatus)
}

// Shows the failure text only when every channel has ended without the message being received
private fun buildErrorViewState(messageChannelStates: RealmList<MessageChannelStateImpl>, type: MessageType): ErrorViewState {
    // An empty channel list never shows a failure. One channel still pending (not terminal), or
    // one that ended Received, also keeps the banner hidden.
    return if (messageChannelStates.isNotEmpty()
        && messageChannelStates.all { it.messageState.isTerminal() && it.messageState != MessageState.Received }) {
        // SOS messages get their own failure text; every other type gets the retry text.
        val errorText = if (type == MessageType.Sos) R.string.message_failed_sos else R.string.message_failed_retry
        ErrorViewState(errorText, View.VISIBLE)
    } else {
        ErrorViewState(errorStateUiVisibility = View.GONE)
    }
}

/**
 * The user is marked out of network rather than removed. A null user stays null.
 */
fun ChatMessageViewStateImpl.clearMeshStatus(): ChatMessageViewStateImpl {
    return copy(
        user = user?.copy(meshDistance = MeshDistance.OutOfNetwork)
    )
}

/**
 * Returns null when there is no user. Otherwise it reads the distance for userAccountId from the
 * mesh source at call time.
 */
fun ChatMessageViewStateImpl.withMeshStatus(userAccountId: String, hasMeshSource: HasMeshSource): ChatMessageViewStateImpl? {
    if (user == null) return null
    val meshDistance = hasMeshSource.meshSource.getMeshDistance(userAccountId)
    return copy(
        user = user!!.copy(meshDistance = meshDistance)
    )
}
