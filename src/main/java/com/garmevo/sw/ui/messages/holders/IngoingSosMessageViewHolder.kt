/*
 * Binds an incoming SOS message. After the library base binding, messages of the app's own type
 * get the inbound style and then the callout layout style with isOutgoing false. Unlike the audio,
 * default and location holders, it does not expose a channel indicator view.
 */
package com.garmevo.sw.ui.messages.holders

import android.view.View
import com.garmevo.sw.model.entities.message.ChatMessageViewState
import com.garmevo.sw.model.entities.message.ChatMessageViewStateImpl
import com.stfalcon.chatkit.messages.MessageHolders

class IngoingSosMessageViewHolder(itemView: View) :
    MessageHolders.IncomingTextMessageViewHolder<ChatMessageViewState>(itemView) {

    override fun onBind(message: ChatMessageViewState) {
        super.onBind(message)
        if (message !is ChatMessageViewStateImpl) return
        MessageStyles.styleInbound(
            context = itemView.context,
            itemView = itemView,
            messageViewState = message
        )
        // Called after styleInbound, so any view property that both styles set ends with the
        // callout value.
        MessageStyles.styleCalloutLayout(
            context = itemView.context,
            view = itemView,
            message = message,
            isOutgoing = false
        )
    }
}
