/*
 * Binds an incoming location message. After the library base binding, the inbound style is applied
 * only to ChatMessageViewStateImpl messages. The channel indicator list view, found at
 * construction, is exposed through SendingChannelStateViewHolder.
 */
package com.garmevo.sw.ui.messages.holders

import android.view.View
import com.garmevo.sw.R
import com.garmevo.sw.model.entities.message.ChatMessageViewState
import com.garmevo.sw.model.entities.message.ChatMessageViewStateImpl
import com.garmevo.uicomponent.extension.findBasicViewById
import com.stfalcon.chatkit.messages.MessageHolders

class IngoingLocationMessageViewHolder(itemView: View) :
    MessageHolders.IncomingTextMessageViewHolder<ChatMessageViewState>(itemView),
    SendingChannelStateViewHolder {

    private val channelStateView: View = itemView.findBasicViewById(R.id.rvChannelIndicators)

    override fun getChannelStateView(): View = channelStateView

    override fun onBind(message: ChatMessageViewState) {
        super.onBind(message)
        if (message !is ChatMessageViewStateImpl) return
        MessageStyles.styleInbound(
            context = itemView.context,
            itemView = itemView,
            messageViewState = message
        )
    }
}
