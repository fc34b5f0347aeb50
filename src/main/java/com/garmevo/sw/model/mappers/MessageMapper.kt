/*
 * Converts server message responses and device payloads into Message entities, builds outbound
 * voice media payloads, and maps device payload statuses onto message states.
 * messageFromMessageResponse builds a received message from a server response. The top-level
 * extensions turn a recorded audio file into a MediaPayload addressed to the conversation's
 * recipient, turn text or media payloads back into Messages, and turn a Contact into a ChatUser.
 * Each builder fills a new Message through apply, so any field not set keeps the entity's default.
 */
package com.garmevo.sw.model.mappers

import android.net.Uri
import com.aldanex.gen.MessageProto
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.common.MessageState
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.HotspotIdType
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.entities.Conversation
import com.garmevo.sw.model.entities.message.Message
import com.garmevo.sw.model.entities.message.MessageChannelStateImpl
import com.garmevo.sw.utils.extensions.toDate
import com.garmevo.sw.utils.extensions.toInstant
import java.util.Date
import com.aldanex.gen.MediaProto
import com.garmevo.somewearcore.api.MessagePayload
import com.garmevo.somewearcore.extension.toSeconds
import com.garmevo.somewearcore.internal.extension.build
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.sw.model.entities.MediaPayload
import com.garmevo.sw.model.entities.message.ChatUser

object MessageMapper : Log() {
    // region Message
    fun messageFromMessageResponse(
        messageResponse: MessageProto.MessageResponse,
        conversation: Conversation,
        sender: Contact?,
        readDate: Date?
    ): Message =
        Message().apply {
            this.conversation = conversation
            dateSent = messageResponse.timestamp.toInstant().toDate()
            messageId = messageResponse.id
            // Server-fetched messages are recorded as received over cellular, with no relevant
            // hotspot.
            messageChannelStates.add(
                MessageChannelStateImpl.new(
                    MessageState.Received,
                    DevicePayloadChannel.Cellular,
                    false,
                    parcelId,
                    HotspotIdType.Irrelevant,
                    null,
                    null
                )
            )
            // Incoming responses require a non-null sender, and a null one throws here; outgoing
            // responses leave sender unset.
            if (!messageResponse.outgoing) {
                this.sender = sender!!
            }
            text = messageResponse.content
            this.updatedDate = messageResponse.updatedDate.toInstant().toDate()
            // Location is set only when the response carries a coordinate.
            if (messageResponse.hasCoordinate()) {
                this.location = Coordinate.build(
                    messageResponse.coordinate.latitude,
                    messageResponse.coordinate.longitude
                )
            }
            this.readDate = readDate
            // Media messages get the fixed URI from httpsUri rather than a per-message address.
            if (messageResponse.hasMedia) {
                uri = httpsUri()
            }
        }

    fun httpsUri(): Uri =
        Uri.parse("https://app.example")

    // endregion Message
}

/**
 * Returns null when the conversation has no recipient account id or the audio file yields nothing.
 * Otherwise the audio DTO is stamped as audio, with the send time in seconds and the recipient's
 * id.
 */
fun Message.toOutboundMediaPayload(conversation: Conversation): MediaPayload? =
    // Check for recipient userId
    conversation.recipient?.userAccountId?.toLong()?.let { recipientUserId ->
        // Create media payload
        audioFile?.read()?.let { rawVoiceMedia ->
            val mediaDto = rawVoiceMedia.toBuilder().build {
                type = MediaProto.MediaType.MediaTypeAudio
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
        // this@toMessage selects the payload's parcelId; a plain parcelId inside apply would
        // resolve to the Message's own field.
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

/**
 * The avatar is always empty and the mesh distance unknown.
 */
fun Contact.toChatUser(): ChatUser =
    ChatUser(
        id = id,
        name = name,
        avatar = "",
        meshDistance = null
    )

/**
 * All pre-send stages collapse to Connecting, and Collapsed counts as Error; with no else branch,
 * each status must be listed here.
 */
fun DevicePayloadStatus.toMessageState(): MessageState =
    when (this) {
        DevicePayloadStatus.None -> MessageState.None
        DevicePayloadStatus.Connecting,
        DevicePayloadStatus.Queued,
        DevicePayloadStatus.PendingTransfer,
        DevicePayloadStatus.Transferring
        -> MessageState.Connecting
        DevicePayloadStatus.Sending -> MessageState.Sending
        DevicePayloadStatus.Delivered -> MessageState.Received
        DevicePayloadStatus.Error,
        DevicePayloadStatus.Collapsed
        -> MessageState.Error
        DevicePayloadStatus.Canceled -> MessageState.Canceled
    }
