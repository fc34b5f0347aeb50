/*
 * Shows an outgoing audio message: after chatkit's base binding it applies the shared outgoing
 * style, picks the action icon from the message's uri and playback flag, and shows the spinner
 * while downloading. Its indicator view is exposed through SendingChannelStateViewHolder.
 */
package com.garmevo.sw.ui.messages.holders

import android.view.View
import android.widget.ImageView
import com.garmevo.sw.R
import com.garmevo.sw.model.entities.message.ChatMessageViewState
import com.garmevo.sw.model.entities.message.ChatMessageViewStateImpl
import com.garmevo.sw.utils.extensions.isHttps
import com.garmevo.uicomponent.extension.findBasicViewById
import com.garmevo.uicomponent.extension.findView
import com.garmevo.uicomponent.extension.findViewByIdLazily
import com.garmevo.uicomponent.extension.setVisibleElseGone
import com.stfalcon.chatkit.messages.MessageHolders

class OutgoingAudioMessageViewHolder(itemView: View) :
    MessageHolders.OutcomingTextMessageViewHolder<ChatMessageViewState>(itemView), SendingChannelStateViewHolder {
    /**
     * Looked up once at construction rather than lazily, so getChannelStateView returns the same
     * view on every call.
     */
    private val stateView: View = itemView.findBasicViewById(R.id.rvChannelIndicators)

    override fun getChannelStateView(): View {
        return stateView
    }

    private val playImageView: ImageView by itemView.findView(R.id.playImageView)
    private val progressBar: View by itemView.findViewByIdLazily(R.id.progressBar)
    override fun onBind(message: ChatMessageViewState) {
        super.onBind(message)

        // Other ChatMessageViewState types get only the base binding, with no style, icon or
        // spinner update.
        if (message !is ChatMessageViewStateImpl) {
            return
        }

        MessageStyles.styleOutgoing(itemView.context, itemView, time, message)

        // A uri for which isHttps is true gets the download icon whatever isPlaying says; a null
        // or other uri shows stop while playing and play otherwise.
        val icon = if (message.uri?.isHttps() == true) {
            R.drawable.ic_download_black
        } else {
            if (!message.isPlaying) R.drawable.ic_play else R.drawable.ic_stop
        }

        playImageView.setImageResource(icon)
        progressBar.setVisibleElseGone(message.isDownloading)
    }
}
