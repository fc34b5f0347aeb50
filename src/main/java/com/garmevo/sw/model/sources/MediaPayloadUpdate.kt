/*
 * Applies an incoming media payload. It matches a stored message by parcel id and time. When
 * nothing matches, it creates a message with its sender contact and direct conversation. It then
 * passes the message and the payload's routing info to the shared update handler.
 */
package com.garmevo.sw.model.sources

import com.garmevo.sw.model.entities.MediaPayload
import com.garmevo.sw.model.findMessageByParcelIdAndTimeRange
import com.garmevo.sw.model.mappers.MessageMapper
import com.garmevo.sw.model.mappers.toMessage
import io.realm.Realm
import java.util.Date

internal class MediaPayloadUpdate(
    private val payload: MediaPayload,
    private val impl: ConversationSourceImpl,
) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        // A payload without a timestamp is matched against the current time.
        var message = realm.findMessageByParcelIdAndTimeRange(payload.parcelId, payload.timestamp ?: Date())
        // A payload wrapping an empty dto has nothing to build a message from, so it can only
        // update an existing match.
        if (message == null && payload.wrapsEmptyDto) {
            ConversationSourceImpl.log.error("skip - payload wraps an empty dto but could not be looked up by parcel id; parcelId=${payload.parcelId}")
            return
        }

        if (message == null) {
            // create this message
            val contact = impl.contactSource.findOrCreateInboundContact(
                null,
                null,
                payload.mediaDto.userId.toString(),
                null,
                null,
                false,
                realm
            )!!
            val conversation = impl.findOrCreateDirectConversationInternal(contact, realm)
            // Empty content gets the mapper's https URI; otherwise the media is written to a file,
            // falling back to that URI when the file has no URI.
            val newMessage = payload.toMessage(
                uri = if (payload.mediaDto.content.isEmpty())
                    MessageMapper.httpsUri()
                else
                    impl.writeMediaToFile(payload.mediaDto).uri ?: MessageMapper.httpsUri(),
                sender = contact
            ).apply {
                this.conversation = conversation
                requestedBackhaul = false
            }

            message = newMessage
            realm.executeTransaction { transactionRealm ->
                transactionRealm.copyToRealmOrUpdate(newMessage)
            }
        }

        impl.handleMessageUpdate(realm, message, payload.routingInfo)
    }
}
