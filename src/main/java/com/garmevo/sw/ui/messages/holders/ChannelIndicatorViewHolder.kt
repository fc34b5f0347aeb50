/*
 * Renders one channel-state row using the top-level helpers in ChannelIndicatorsAdapter.kt, which
 * pick its icon and tint. The backhaul label is shown only for backhaul statuses, and the label
 * and icon share one tint.
 */
package com.garmevo.sw.ui.messages.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmevo.sw.R
import com.garmevo.sw.model.entities.message.MessageChannelStateImpl
import com.garmevo.uicomponent.extension.setVisibleElseGone

class ChannelIndicatorViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    fun bind(messageChannelState: MessageChannelStateImpl) {
        val channelIndicator = itemView.findViewById<ImageView>(R.id.channelIndicator)
        channelIndicator.setImageResource(getIcon(messageChannelState))

        // The tint is computed once and applied to both the label and the icon, so their colors
        // always match for a given message state.
        val tint = channelStateTint(messageChannelState, itemView.context)

        val backhaulIcon = itemView.findViewById<TextView>(R.id.backhaulIcon)
        backhaulIcon.setVisibleElseGone(messageChannelState.isBackhaulChannelStatus)

        backhaulIcon.setTextColor(tint)
        channelIndicator.imageTintList = tint
    }

}
