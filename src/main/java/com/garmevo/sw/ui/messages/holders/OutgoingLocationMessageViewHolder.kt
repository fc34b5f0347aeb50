/*
 * Binds an outgoing location message with the shared outgoing style and exposes its channel
 * indicator view through SendingChannelStateViewHolder.
 */
package com.garmevo.sw.ui.messages.holders

import android.view.View
import com.garmevo.sw.R
import com.garmevo.sw.model.entities.message.ChatMessageViewState
import com.garmevo.sw.model.entities.message.ChatMessageViewStateImpl
import com.garmevo.uicomponent.extension.findBasicViewById
import com.stfalcon.chatkit.messages.MessageHolders

class OutgoingLocationMessageViewHolder(itemView: View) :
    MessageHolders.OutcomingTextMessageViewHolder<ChatMessageViewState>(itemView), SendingChannelStateViewHolder {
    /**
     * Found once at construction, so every getChannelStateView call returns this same view.
     */
    private val stateView: View = itemView.findBasicViewById(R.id.rvChannelIndicators)

    override fun getChannelStateView(): View {
        return stateView
    }

    override fun onBind(message: ChatMessageViewState) {
        super.onBind(message)

        // Non-Impl states keep only the chatkit base binding.
        if (message !is ChatMessageViewStateImpl) {
            return
        }

        MessageStyles.styleOutgoing(itemView.context, itemView, time, message)

    }
}
