/*
 * Binds a plain outgoing chat message: the chatkit base binding runs first, then the shared
 * outgoing style is applied to the item and its time view, only for a ChatMessageViewStateImpl.
 */
package com.garmevo.sw.ui.messages.holders

import android.view.View
import com.garmevo.sw.model.entities.message.ChatMessageViewState
import com.garmevo.sw.model.entities.message.ChatMessageViewStateImpl
import com.stfalcon.chatkit.messages.MessageHolders

class OutgoingDefaultMessageViewHolder(itemView: View) :
    MessageHolders.OutcomingTextMessageViewHolder<ChatMessageViewState>(itemView) {

    override fun onBind(message: ChatMessageViewState) {
        super.onBind(message)

        if (message !is ChatMessageViewStateImpl) {
            return
        }

        MessageStyles.styleOutgoing(itemView.context, itemView, time, message)

    }
}
