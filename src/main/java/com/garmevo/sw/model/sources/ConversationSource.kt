/*
 * Declares the messaging contract: sending, resending and cancelling messages, downloading media,
 * finding or creating conversations, saving message responses and deleting. Sync-needed signals
 * arrive on an RxJava Observable, while per-parcel delivery changes arrive on a Kotlin SharedFlow.
 * The file also adds debugString extensions that format message channel states for logging.
 */
package com.garmevo.sw.model.sources

import android.net.Uri
import com.aldanex.gen.ConversationProto
import com.aldanex.gen.MessageProto
import com.garmevo.somewearcore.api.RouterPayload
import com.garmevo.somewearcore.audio.AudioFile
import com.garmevo.somewearcore.common.MessageState
import com.garmevo.somewearshared.common.RealmId
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.HotspotId
import com.garmevo.somewearshared.core.api.PayloadErrorReason
import com.garmevo.somewearshared.core.api.SendOptions
import com.garmevo.sw.model.entities.Conversation
import com.garmevo.sw.model.entities.message.Message
import com.garmevo.sw.ui.contact.ContactPickerCoordinator
import io.reactivex.Observable
import io.realm.Realm
import java.util.Date
import kotlinx.coroutines.flow.SharedFlow
import com.garmevo.sw.model.entities.message.MessageChannelStateImpl
import io.realm.RealmList

interface ConversationSource {
    /**
     * SyncRequired is the only subtype, so a when over Event needs just that one branch to be
     * exhaustive.
     */
    sealed class Event {
        object SyncRequired : Event()
    }

    /**
     * Describes one state change for the message sent as parcelId, including which channel and
     * hotspot carried it. errorReason defaults to null when no failure reason applies.
     */
    data class MessageUpdate(
        val parcelId: Int,
        val updatedTime: Date,
        val state: MessageState,
        val sentByChannel: DevicePayloadChannel,
        val hotspotId: HotspotId,
        val errorReason: PayloadErrorReason? = null,
    )

    fun start()

    /**
     * This is an RxJava stream, unlike messageUpdates, so subscribers use different APIs for the
     * two.
     */
    val events: Observable<Event>
    val messageUpdates: SharedFlow<MessageUpdate>

    fun sendMessage(
        text: String,
        conversation: Conversation,
        options: SendOptions = SendOptions(),
    ): Observable<RouterPayload>

    suspend fun sendLocationMessage(
        message: Message,
        conversation: Conversation,
        options: SendOptions = SendOptions(),
    ): SendLocationMessageResult

    /**
     * Returns null rather than a result, unlike sendLocationMessage, so callers must handle a
     * resend that produces nothing.
     */
    suspend fun resendLocationMessage(
        messageRealmId: String,
        conversation: Conversation,
        options: SendOptions = SendOptions(),
    ): SendLocationMessageResult?

    fun resendMessage(
        messageRealmId: String,
        conversation: Conversation,
        options: SendOptions = SendOptions(),
    ): Observable<RouterPayload>?

    fun sendAudioMessage(audioFile: AudioFile, conversation: Conversation)

    /**
     * Suspends while downloading, and the Uri is nullable, so callers must handle a failed or
     * absent download.
     */
    suspend fun downloadMediaMessage(messageId: String): Uri?

    fun findConversation(contactId: String): Conversation?
    fun findOrCreateConversationWithIntegrationType(integrationType: MessageProto.IntegrationType, userAccountId: String?): Conversation?
    fun findOrCreateDirectConversation(contactId: RealmId): Conversation?
    fun findOrCreateDirectConversation(contactPickerResult: ContactPickerCoordinator.ContactPickerResult): Conversation?
    fun findOrCreateConversationsForResponses(realm: Realm, conversationResponses: List<ConversationProto.ConversationResponse>): List<Conversation>
    /**
     * Both the map and the overall result are nullable. Results are keyed by String.
     */
    fun saveMessageResponses(
        messageResponses: List<MessageProto.MessageResponse>,
        markAsRead: Boolean,
    ): Map<String, SaveMessageResponseResult>?

    suspend fun deleteConversations(conversationRealmIds: List<RealmId>): List<RealmId>
    /**
     * The Boolean result reports the outcome to the caller instead of throwing.
     */
    fun deleteMessageWithId(id: String): Boolean
    fun cancelMessage(message: Message, conversation: Conversation)
}

val RealmList<MessageChannelStateImpl>.debugString: String
    get() {
        // Each element's debugString is appended with a ';' after it, so two states give "(a,
        // b);(c, d);" with a trailing separator.
        val sb = StringBuilder()
        val list = map {
            sb.append(it.debugString)
            sb.append(";")
            sb
        }

        return sb.toString()
    }

/**
 * Works on a nullable receiver and returns the text "null" for a null state instead of throwing.
 */
val MessageChannelStateImpl?.debugString: String
    get() {
        if (this == null) return "null"
        // (channel, state)[, nid:hotspotId][,reason:errorReason]
        var str = "(${this.sentByChannelValue}, ${this.messageStateValue})"
        val nidVal = this.hotspotId
        // The hotspot id is added only when it is neither Irrelevant nor Mine, which keeps routine
        // entries short.
        if (nidVal !is HotspotId.Irrelevant && nidVal !is HotspotId.Mine) {
            str += ", nid:$nidVal"
        }
        // The reason is joined with no space after the comma, so a full entry reads like "(ch,
        // st), nid:h,reason:r".
        if (this.errorReason != null) {
            str += ",reason:${this.errorReason}"
        }

        return str
    }
