/*
 * Suspending action that opens the message-details coordinator for the captured message's id on
 * the captured activity.
 */
package com.garmevo.sw.ui.messages

import com.garmevo.sw.model.entities.message.ChatMessageViewStateImpl

internal class PresentMessageDetails(
    private val message: ChatMessageViewStateImpl,
    private val activity: MessagesActivity
) : suspend () -> Unit {
    override suspend fun invoke() {
        MessageDetailsCoordinator(message.id).present(activity)
    }
}
