/*
 * Picks which per-channel delivery states get an icon on a message bubble. For inbound messages it
 * keeps the earliest Received state. For the user's own messages it keeps the newest state per
 * channel and hotspot, then the best-scoring state per channel, then hides the other server
 * channel once one reports Received, and orders the result by channel. The object holds no state,
 * so each call works only on the list passed in.
 */
package com.garmevo.sw.ui.messages.holders

import com.garmevo.somewearcore.common.MessageState
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.HotspotId
import com.garmevo.somewearshared.core.api.PayloadErrorReason
import com.garmevo.somewearshared.core.api.successScore
import com.garmevo.somewearshared.core.internal.service.ChannelCategories
import com.garmevo.sw.model.entities.message.MessageChannelStateImpl

object MessageBubbleIconViewModel {
    /**
     * Returns at most one state for inbound messages and at most three for own messages, one each
     * for Cellular, Satellite and Radio; an empty input gives an empty list.
     */
    fun computeBubbleIconStates(
        allStates: List<MessageChannelStateImpl>,
        isMyMessage: Boolean,
    ): List<MessageChannelStateImpl> {
        // List of states for which icon should be displayed
        if (isMyMessage) {
            return getSelfOutboundBubbleIconStates(allStates)
        }

        // Choose best icon state for inbound
        return allStates
            .filter { it.messageState == MessageState.Received }
            .minByOrNull { it.updatedDateTime }
            ?.let {
                listOf(it)
            } ?: emptyList()
    }

    /**
     * Picks the highest successScore among this channel's hotspot states; on a tie, maxByOrNull
     * keeps the first in map order. It returns null when the channel has no states, or when the
     * winner is ChannelDisabled or Canceled, so that channel shows no icon.
     */
    private fun computeBestIconState(
        channel: DevicePayloadChannel,
        channelToNodeState: Map<DevicePayloadChannel, Map<HotspotId, MessageChannelStateImpl>>,
    ): MessageChannelStateImpl? {
        val bestState: Map.Entry<HotspotId, MessageChannelStateImpl>? = (channelToNodeState[channel]?.entries ?: setOf())
            .maxByOrNull {
                val state = it.value
                state.messageState.toDevicePayloadStatus().successScore
            }
        return if (
            bestState?.value?.errorReason == PayloadErrorReason.ChannelDisabled ||
            bestState?.value?.messageState == MessageState.Canceled
        ) {
            null
        } else {
            bestState?.value
        }
    }

    private fun getSelfOutboundBubbleIconStates(
        allStates: List<MessageChannelStateImpl>,
    ): List<MessageChannelStateImpl> {
        val channelToNodeState = LinkedHashMap<DevicePayloadChannel, MutableMap<HotspotId, MessageChannelStateImpl>>()

        // Make single pass through messages keeping only the most recent state per node & channel
        allStates.sortedByDescending { it.updatedDateTime }.forEach { message ->
            val channelAndNodeToState = channelToNodeState.getOrPut(message.sentByChannel) { LinkedHashMap() }
            // The inner map is copied, the state is added only for an unseen hotspot, and the copy
            // is written back. Because states arrive newest first, for Satellite states of one
            // hotspot at times 5 and 9, only the one at 9 is kept.
            val bubbleIcons = channelAndNodeToState.toMutableMap()
            if (bubbleIcons[message.hotspotId] == null) {
                bubbleIcons[message.hotspotId] = message
                channelToNodeState[message.sentByChannel] = bubbleIcons
            }
        }

        // Iterate over channel and choose only the best state for that channel across nodes
        val bubbleIcons = listOfNotNull(
            computeBestIconState(DevicePayloadChannel.Cellular, channelToNodeState),
            computeBestIconState(DevicePayloadChannel.Satellite, channelToNodeState),
            computeBestIconState(DevicePayloadChannel.Radio, channelToNodeState),
        ).toMutableList()

        val serverChannelStates = bubbleIcons
            .filter { ChannelCategories.serverChannels.contains(it.sentByChannel) }
        // Sorting by time first means a tie in score goes to the earliest updatedDateTime, since
        // maxByOrNull keeps the first maximum.
        val latestServerChannelChannelState = serverChannelStates
            .sortedBy { it.updatedDateTime }
            .maxByOrNull { it.messageState.toDevicePayloadStatus().successScore }
        if (latestServerChannelChannelState?.messageState == MessageState.Received) {
            // Once a server channel reports received, drop the state of the other server channel
            val alternateChannel = if (latestServerChannelChannelState.sentByChannel == DevicePayloadChannel.Cellular) {
                DevicePayloadChannel.Satellite
            } else {
                DevicePayloadChannel.Cellular
            }
            bubbleIcons.removeAll {
                it.sentByChannel == alternateChannel
            }
        }

        return bubbleIcons.sortedBy {
            getOrderWeight(it)
        }
    }

    /**
     * Orders the icons Radio, Cellular, Satellite, with any other channel last.
     */
    private fun getOrderWeight(message: MessageChannelStateImpl): Int = when (message.sentByChannel) {
        DevicePayloadChannel.Radio -> 0
        DevicePayloadChannel.Cellular -> 1
        DevicePayloadChannel.Satellite -> 2
        else -> 3
    }
}
