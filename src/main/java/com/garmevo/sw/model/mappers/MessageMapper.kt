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
            // Messages from a response are recorded as already received over cellular. parcelId is
            // whatever this new Message holds at this point.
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
            if (!messageResponse.outgoing) {
                // An incoming message requires a sender; a null one throws here. Outgoing messages
                // leave sender unset.
                this.sender = sender!!
            }
            text = messageResponse.content
            this.updatedDate = messageResponse.updatedDate.toInstant().toDate()
            if (messageResponse.hasCoordinate()) {
                this.location = Coordinate.build(
                    messageResponse.coordinate.latitude,
                    messageResponse.coordinate.longitude
                )
            }
            this.readDate = readDate
            if (messageResponse.hasMedia) {
                // The URI is fixed and does not depend on the response content.
                uri = httpsUri()
            }
        }

    fun httpsUri(): Uri =
        Uri.parse("https://app.example")

    // endregion Message
}
