/*
 * Binds an outgoing SOS message: after the chatkit base binding it applies the SOS-specific
 * outgoing style, only for a ChatMessageViewStateImpl; other states keep the base look.
 */
package com.garmevo.sw.ui.messages.holders

import android.view.View
import com.garmevo.sw.model.entities.message.ChatMessageViewState
import com.garmevo.sw.model.entities.message.ChatMessageViewStateImpl
import com.stfalcon.chatkit.messages.MessageHolders

class OutgoingSosMessageViewHolder(itemView: View) :
    MessageHolders.OutcomingTextMessageViewHolder<ChatMessageViewState>(itemView) {

    override fun onBind(message: ChatMessageViewState) {
        super.onBind(message)

        if (message !is ChatMessageViewStateImpl) {
            return
        }

        MessageStyles.styleOutgoingSosMessage(itemView.context, itemView, time, message)

    }
}
