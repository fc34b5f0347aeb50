/*
 * Turns a list of channel states into indicator rows and holds the icon and tint rules that the
 * row holder applies. onCreateViewHolder inflates item_channel_indicator without attaching it to
 * the parent. onBindViewHolder passes the state at each position to
 * ChannelIndicatorViewHolder.bind, which calls getIcon and channelStateTint. The adapter reads
 * channelStates directly, so the caller must notify it after changing that list.
 */
package com.garmevo.sw.ui.messages.holders

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garmevo.somewearcore.common.MessageState
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.sw.R
import com.garmevo.sw.model.entities.message.MessageChannelStateImpl

class ChannelIndicatorsAdapter(
    private val channelStates: ArrayList<MessageChannelStateImpl>
) : RecyclerView.Adapter<ChannelIndicatorViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelIndicatorViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_channel_indicator, parent, false
        )
        return ChannelIndicatorViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ChannelIndicatorViewHolder, position: Int) {
        val channelState = channelStates[position]
        holder.bind(channelState)
    }

    override fun getItemCount() = channelStates.size
}

internal fun getIcon(channelState: MessageChannelStateImpl): Int {
    // Only Satellite and Radio have their own icons; every other channel value, for example
    // cellular, falls through to the cell tower drawable.
    return when (channelState.sentByChannel) {
        DevicePayloadChannel.Satellite -> R.drawable.swui_sat_sky
        DevicePayloadChannel.Radio -> R.drawable.swui_mesh
        else -> R.drawable.swui_cell_tower
    }
}

internal fun channelStateTint(
    channelState: MessageChannelStateImpl,
    context: Context
): ColorStateList {
    // Received uses the secondary color, and Error and Canceled share the error color. Any other
    // state, for example a message still sending, is light gray.
    val colorRes = when (channelState.messageState) {
        MessageState.Received -> R.color.secondaryOnSurface
        MessageState.Error, MessageState.Canceled -> R.color.error
        else -> R.color.lightGray
    }
    // valueOf wraps the resolved color in a single-color list, so the tint stays the same in every
    // view state.
    return ColorStateList.valueOf(context.getColor(colorRes))
}
