package com.garmevo.sw.model.mappers

import android.net.Uri
import com.aldanex.gen.MediaProto
import com.garmevo.somewearcore.api.MessagePayload
import com.garmevo.somewearcore.common.MessageState
import com.garmevo.somewearcore.extension.toSeconds
import com.garmevo.somewearcore.internal.extension.build
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.entities.Conversation
import com.garmevo.sw.model.entities.MediaPayload
import com.garmevo.sw.model.entities.message.ChatUser
import com.garmevo.sw.model.entities.message.Message
import java.util.Date

/**
 * Returns null when the conversation has no recipient account id or there is no audio data to
 * read.
 */
fun Message.toOutboundMediaPayload(conversation: Conversation): MediaPayload? =
    // Check for recipient userId
    conversation.recipient?.userAccountId?.toLong()?.let { recipientUserId ->
        // Create media payload
        audioFile?.read()?.let { rawVoiceMedia ->
            val mediaDto = rawVoiceMedia.toBuilder().build {
                type = MediaProto.MediaType.MediaTypeAudio
                // Stored in seconds, so sub-second precision of dateSent is dropped. The inbound
                // mapping multiplies it back by 1000.
                timestamp = dateSent.toSeconds()
                userId = recipientUserId
            }

            MediaPayload(
                mediaDto = mediaDto,
                parcelId = parcelId,
                targetUserId = recipientUserId,
                workspaceId = conversation.workspace?.workspaceId?.toLongOrNull() ?: 0
            )
        }
    }

fun MessagePayload.toMessage(sender: Contact?) =
    Message().apply {
        text = content
        this.sender = sender
        this.location = coordinate
        dateSent = timestamp
        parcelId = this@toMessage.parcelId
    }

fun MediaPayload.toMessage(uri: Uri, sender: Contact) =
    Message().apply {
        this.sender = sender
        // Media timestamp is in seconds
        this.dateSent = Date(mediaDto.timestamp * 1000)
        this.parcelId = this@toMessage.parcelId
        this.uri = uri
    }

fun Contact.toChatUser(): ChatUser =
    ChatUser(
        id = id,
        name = name,
        avatar = "",
        meshDistance = null
    )

fun DevicePayloadStatus.toMessageState(): MessageState =
    when (this) {
        DevicePayloadStatus.None -> MessageState.None
        // All pre-send stages show as Connecting.
        DevicePayloadStatus.Connecting,
        DevicePayloadStatus.Queued,
        DevicePayloadStatus.PendingTransfer,
        DevicePayloadStatus.Transferring
        -> MessageState.Connecting
        DevicePayloadStatus.Sending -> MessageState.Sending
        DevicePayloadStatus.Delivered -> MessageState.Received
        // Collapsed is reported to the user as an error.
        DevicePayloadStatus.Error,
        DevicePayloadStatus.Collapsed
        -> MessageState.Error
        DevicePayloadStatus.Canceled -> MessageState.Canceled
    }
