package com.garmevo.sw.ui.messages.holders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmevo.sw.model.entities.message.Message

/**
 * Shows the view and fills it with one indicator per computed bubble icon state, in a horizontal
 * row.
 */
private fun RecyclerView.setupMessageChannelStateIndicator(message: Message) {
    visibility = View.VISIBLE
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    val bubbleIconsStates =
        MessageBubbleIconViewModel.computeBubbleIconStates(message.messageChannelStates, message.outgoing)
    adapter = ChannelIndicatorsAdapter(ArrayList(bubbleIconsStates))
}
