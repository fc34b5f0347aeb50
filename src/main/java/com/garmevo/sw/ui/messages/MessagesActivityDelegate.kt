/*
 * Callbacks the messages screen uses to report user actions to its owner. These cover sending,
 * resending, deleting and cancelling messages, taps on message types, and recording and playing
 * sound clips.
 */
package com.garmevo.sw.ui.messages

import com.garmevo.somewearshared.core.api.SendOptions
import com.garmevo.sw.model.entities.ConversationType
import com.garmevo.sw.model.entities.message.ChatMessageViewStateImpl

interface MessagesActivityDelegate {
    /**
     * The only suspending callback, so callers must invoke it from a coroutine.
     */
    suspend fun messagesActivityDidRequestMessageSend(content: String, sendParams: SendOptions)
    fun messagesActivityDidRequestLocationSend(sendParams: SendOptions)

    fun messagesActivityDidRead()

    fun messagesActivityDidRequestMessageResend(message: ChatMessageViewStateImpl, sendParams: SendOptions)

    fun messagesActivityDidRequestMessageDelete(message: ChatMessageViewStateImpl)

    fun cancelMessage(message: ChatMessageViewStateImpl)

    fun didRequestResendViaNewGroupConversation(message: ChatMessageViewStateImpl, newConversationType: ConversationType)

    fun messagesActivityDidTapAudioMessage(message: ChatMessageViewStateImpl)

    fun messagesActivityDidTapLocationMessage(message: ChatMessageViewStateImpl)

    fun messagesActivityDidTapMessageDetails(message: ChatMessageViewStateImpl)

    fun messagesActivityDidStartRecording()

    fun messagesActivityDidStopRecording()
    // sound
    fun didTapRecordSoundClip(start: Boolean)

    fun didTapPlaySoundClip()

    fun didTapSendSoundClip()
    fun didTapPlayLogFileLines()
}
