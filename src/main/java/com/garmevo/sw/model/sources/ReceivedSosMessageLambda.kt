/*
 * Processes an incoming SOS payload. It first looks for an SOS message already stored for the
 * payload's session and event type, and saves a new one only when none exists. It then passes the
 * resulting message, together with the payload's routing info, to the source's update handling.
 */
package com.garmevo.sw.model.sources

import com.garmevo.somewearcore.api.SosMessagePayload
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.debugString
import com.garmevo.sw.model.findMatchingSosMessage
import com.garmevo.sw.model.entities.message.toSosEventType
import io.realm.Realm

internal class ReceivedSosMessageLambda(
    private val payload: SosMessagePayload,
    private val summaryStatus: DevicePayloadStatus,
    private val source: ConversationSourceImpl
) : Function1<Realm, Unit> {
    override fun invoke(realm: Realm) {
        val routingInfo = payload.routingInfo
        ConversationSourceImpl.log.debug(
            "receivedSosMessage: processing; sessionId=${payload.sessionId}; parcelId=${payload.parcelId}; status=${summaryStatus}; routingInfo=$routingInfo"
        )

        // First let's grab the existing sos message, if it exists
        val parcelId = payload.parcelId
        // The payload type is mapped to an SOS event type so it can be matched against stored
        // messages.
        val sosEventType = payload.type.toSosEventType()
        val existingMessage = realm.findMatchingSosMessage(
            payload.sessionId, sosEventType
        )

        if (existingMessage != null) {
            ConversationSourceImpl.log.warn("receivedSosMessage: We already have this message; parcelId=${parcelId.debugString}; sosType=$sosEventType, sessionId=${payload.sessionId}")
        } else {
            ConversationSourceImpl.log.warn("receivedSosMessage: Creating new SOS message! sessionId=${payload.sessionId}")
        }

        // A repeated payload reuses the stored message instead of creating another; if the new
        // save returns null, processing stops before any update.
        val message = existingMessage
            ?: source.saveSosMessage(payload, realm)
            ?: return

        source.handleMessageUpdate(realm, message, routingInfo)
    }
}
