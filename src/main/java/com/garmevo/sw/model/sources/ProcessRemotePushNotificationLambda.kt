/*
 * Handles a new-message push notification against a Realm: it logs the message, saves it through
 * the source, then acts on the save outcome. A newly saved message triggers a user notification, a
 * message lacking required data raises a sync-required event, and an existing message is only
 * logged. When the save fails as a whole, processing stops after logging an error.
 */
package com.garmevo.sw.model.sources

import com.garmevo.somewearshared.core.internal.service.DebugTools
import com.garmevo.sw.model.mappers.PushNotification
import com.garmevo.sw.utils.GsonUtils
import io.realm.Realm

internal class ProcessRemotePushNotificationLambda(
    private val notification: PushNotification.NewMessage,
    private val source: ConversationSourceImpl,
) : Function1<Realm, Unit> {
    override fun invoke(realm: Realm) {
        val pushId = notification.pushId
        val message = notification.message

        ConversationSourceImpl.log.debug("processRemotePushNotification: start; pushId=$pushId, messageId=${message.id}, senderId=${message.senderId}")
        DebugTools.logData(
            DebugTools.Type.INBOUND_NOTIFICATION,
            GsonUtils.GSON.toJson(message),
            ConversationSource::class.simpleName,
            ";",
            1729
        )

        // Saves a one-element batch; the result maps message ids to outcomes, so the lookup below
        // uses this message's id, and a null result counts as failure of the whole save.
        val responses = source.saveMessageResponses(listOf(message), false)
        if (responses == null) {
            ConversationSourceImpl.log.error("processRemotePushNotification: there was an error processing message; messageId=${message.id}")
            return
        }

        when (val response = responses[message.id]) {
            is SaveMessageResponseResult.RequiredDataMissing -> {
                ConversationSourceImpl.log.error("processRemotePushNotification: unable to save message; messageId=${message.id}")
                source.events.onNext(ConversationSource.Event.SyncRequired)
            }

            is SaveMessageResponseResult.NewMessageSaved -> {
                ConversationSourceImpl.log.debug("processRemotePushNotification: notifying user; messageId=${message.id}")
                source.notifyDidReceiveMessage(realm, response.message)
            }

            is SaveMessageResponseResult.MessageAlreadyExists -> {
                ConversationSourceImpl.log.warn("processRemotePushNotification: skip notifying user because message already exists; messageId=${message.id}")
            }

            // No entry for this message id leaves nothing to act on.
            null -> { /* we don't care here */
            }
        }
    }
}
