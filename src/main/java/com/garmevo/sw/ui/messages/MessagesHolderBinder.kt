/*
 * Adapts the activity's messagesHolderDidBind to the function type that MessagesAdapter takes as
 * its onBind callback.
 */
package com.garmevo.sw.ui.messages

import com.garmevo.sw.model.entities.message.ChatMessageViewState
import com.stfalcon.chatkit.commons.ViewHolder

internal class MessagesHolderBinder(
    private val activity: MessagesActivity
) : (ViewHolder<*>, ChatMessageViewState) -> Unit
{
    override fun invoke(holder: ViewHolder<*>, item: ChatMessageViewState) {
        activity.messagesHolderDidBind(holder, item)
    }
}
