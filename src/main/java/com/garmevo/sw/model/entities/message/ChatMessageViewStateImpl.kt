/*
 * Wraps a Message with the display fields a chat list needs, and its id, createdAt, user and text
 * satisfy the chatkit message interfaces. Its overall state comes from computeState on the wrapped
 * message. A few mutable flags track file, download and playback progress for the UI.
 */
package com.garmevo.sw.model.entities.message

import android.net.Uri

import com.garmevo.somewearcore.common.MessageState
import com.garmevo.somewearcore.filesharing.data.FileStatus
import com.garmevo.somewearcore.filesharing.model.FileMetadataRealm
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.sw.ui.messages.ErrorViewState

import java.util.Date

data class ChatMessageViewStateImpl(
    val errorViewState: ErrorViewState,
    val message: Message,
    override val id: String,
    override val createdAt: Date?,
    override val user: ChatUser?,
    val type: MessageType,
    override val text: String,
    val senderDisplayName: String?,
    val isOldestUnreadMessage: Boolean,
    val hasLocation: Boolean,
    val longitude: Double,
    val latitude: Double,
    var uri: Uri?,
    val sosEventType: SosEventType,
    val isGroupConversation: Boolean,
    // Reported as isBackhaulEligible in toString
    var requestedBackhaul: Boolean,
    var fileMetadataRealm: FileMetadataRealm? = null,
    var fileStatus: FileStatus? = null,
) : ChatMessageViewState {

    /**
     * Fixed to Cellular for every instance, whatever the message.
     */
    val sentByChannel: DevicePayloadChannel = DevicePayloadChannel.Cellular
    /**
     * Evaluated once at construction, not on each read.
     */
    val state: MessageState = computeState(message)
    /**
     * These two flags are declared in the body, so equals, hashCode and copy leave them out.
     */
    var isDownloading: Boolean = false
    var isPlaying: Boolean = false

    /**
     * Overridden so that the body properties, which the generated data class toString omits,
     * appear in the output.
     */
    override fun toString(): String {
        return "ChatMessageViewStateImpl(errorViewState=$errorViewState, message=$message, id='$id', " +
            "createdAt=$createdAt, user=$user, type=$type, text='$text', senderDisplayName=$senderDisplayName, " +
            "isOldestUnreadMessage=$isOldestUnreadMessage, hasLocation=$hasLocation, longitude=$longitude, " +
            "latitude=$latitude, uri=$uri, sosEventType=$sosEventType, isGroupConversation=$isGroupConversation, " +
            "isBackhaulEligible=$requestedBackhaul, sentByChannel=$sentByChannel, state=$state, " +
            "isDownloading=$isDownloading, isPlaying=$isPlaying)"
    }
}
