/*
 * Binds an incoming audio message. The library base class binds the common fields first. Then, for
 * the app's own message type only, the inbound style is applied, the play button icon is chosen
 * from the uri and the playback state, and a progress bar is shown while downloading. The channel
 * indicator list is exposed through SendingChannelStateViewHolder.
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

class IngoingAudioMessageViewHolder(itemView: View) :
    MessageHolders.IncomingTextMessageViewHolder<ChatMessageViewState>(itemView),
    SendingChannelStateViewHolder {

    /**
     * Found eagerly at construction so getChannelStateView can return it at any time, unlike the
     * two lazily found views below.
     */
    private val channelStateView: View = itemView.findBasicViewById(R.id.rvChannelIndicators)
    private val playImageView by itemView.findView<ImageView>(R.id.playImageView)
    private val progressBar by itemView.findViewByIdLazily(R.id.progressBar)

    override fun getChannelStateView(): View = channelStateView

    override fun onBind(message: ChatMessageViewState) {
        super.onBind(message)
        // Other ChatMessageViewState implementations keep only the base binding and get no icon or
        // progress update.
        if (message !is ChatMessageViewStateImpl) return

        MessageStyles.styleInbound(
            context = itemView.context,
            itemView = itemView,
            messageViewState = message
        )
        // Order matters: an https uri shows the download icon even when isPlaying is true. A null
        // uri fails the first check, so the choice falls to isPlaying, which picks play when
        // stopped and stop when playing.
        val icon = when {
            message.uri?.isHttps() == true -> {
                R.drawable.ic_download_black
            }

            !message.isPlaying -> {
                R.drawable.ic_play
            }

            else -> {
                R.drawable.ic_stop
            }
        }
        playImageView.setImageResource(icon)
        progressBar.setVisibleElseGone(message.isDownloading)
    }
}
