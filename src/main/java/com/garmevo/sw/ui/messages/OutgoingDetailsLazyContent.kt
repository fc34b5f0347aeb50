/*
 * Fills a lazy list with the outgoing message details: a transmission status row first, then one
 * row for each channel state in list order, each followed by a separator line. All rows are drawn
 * by composables on the activity passed in.
 */
package com.garmevo.sw.ui.messages

import androidx.compose.foundation.lazy.LazyListScope
import com.garmevo.sw.model.entities.message.ChannelStateViewModel
import com.garmevo.sw.ui.component.Spacers
import com.garmevo.sw.ui.component.Views

internal class OutgoingDetailsLazyContent(private val channelStates: List<ChannelStateViewModel>, private val activity: MessageDetailsActivity) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) = lazyListScope.let { lazyColumn ->
        lazyColumn.item { activity.TransmissionStatusRow() }

        lazyColumn.items(
            count = channelStates.size,
            contentType = { null }
        ) {
            val channelState = channelStates[it]
            activity.OutgoingChannelRow(channelState)
            Views.SeparatorLine(Spacers.rowPadding)
        }
    }
}
