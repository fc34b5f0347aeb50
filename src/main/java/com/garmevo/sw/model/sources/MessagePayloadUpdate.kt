/*
 * Applies an incoming message payload to the local store. It refreshes the Realm and matches an
 * existing message by parcel id, then by sender, timestamp and text. It creates and saves a new
 * message only when the payload names a sender, and finally hands the message and routing info to
 * the shared update handler.
 */
package com.garmevo.sw.model.sources

import com.garmevo.somewearcore.api.MessagePayload
import com.garmevo.somewearshared.core.api.debugString
import com.garmevo.sw.model.findMessageByParcelId
import com.garmevo.sw.model.findMessageByTimestampAndText
import io.realm.Realm

internal class MessagePayloadUpdate(
    private val parcelId: Int,
    private val payload: MessagePayload,
    private val isSelf: Boolean,
    private val sourceUserAccountId: String?,
    private val impl: ConversationSourceImpl,
) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        // Refreshing first lets the lookups see writes committed on other threads since this Realm
        // last updated.
        realm.refresh()
        var message = realm.findMessageByParcelId(parcelId)
        // An empty-dto payload can only update a known message, so an unmatched one is dropped.
        if (message == null && payload.wrapsEmptyDto) {
            ConversationSourceImpl.log.error("didReceiveMessagePayload: skip - payload wraps empty data object and could not be found by parcel id; parcelId=${payload.parcelId.debugString}")
            return
        }

        if (message == null) {
            // This fallback match avoids creating a duplicate when a stored message lacks this
            // parcel id but has the same sender, timestamp and content.
            message = realm.findMessageByTimestampAndText(
                isSelf,
                sourceUserAccountId,
                payload.timestamp,
                payload.content
            )
        }

        if (message == null) {
            // Creating a message needs a sender: a source account id, phone number or email; a
            // payload with none of these is skipped.
            if (sourceUserAccountId == null && payload.phoneNumber == null && payload.email == null) {
                ConversationSourceImpl.log.error("didReceiveMessagePayload: skip processing message - received payload with no sender info; parcelId=${parcelId.debugString}")
                return
            }

            ConversationSourceImpl.log.debug("didReceiveMessagePayload: will create; parcelId=${parcelId.debugString}; sourceUserId=$sourceUserAccountId; hotspotId=${payload.routingInfo.hotspotId}")
            val created = impl.createMessageFromPayload(realm, payload)
            if (created != null) {
                message = created
                realm.executeTransaction { realm ->
                    realm.copyToRealmOrUpdate(message!!)
                }
            } else {
                ConversationSourceImpl.log.error("didReceiveMessagePayload: unable to create message; parcelId=$parcelId")
                return
            }
        }

        impl.handleMessageUpdate(realm, message, payload.routingInfo)
    }
}
