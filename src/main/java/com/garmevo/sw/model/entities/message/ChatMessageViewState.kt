/*
 * Reduces a message's per-channel states to one overall MessageState. It checks, in order, for a
 * canceling or received channel, then for every channel having failed, then for an idle satellite
 * with no radio entry, and otherwise returns None.
 */
package com.garmevo.sw.model.entities.message

import com.stfalcon.chatkit.commons.models.IMessage
import com.stfalcon.chatkit.commons.models.MessageContentType
import com.garmevo.somewearcore.common.MessageState
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.sw.ui.messages.toMap

interface ChatMessageViewState : IMessage, MessageContentType

fun computeState(message: Message?): MessageState {
    // The first channel that is canceling or received decides the state
    message?.messageChannelStates?.forEach {
        if (it.messageState == MessageState.Canceling) return MessageState.Canceling
        if (it.messageState == MessageState.Received) return MessageState.Received
    }

    val numErrors: Int? = message?.messageChannelStates?.filter { it.messageState == MessageState.Error }?.size
    // An empty channel list also gives 0 == 0 and so Error, while a null message or list skips
    // this check.
    if (numErrors != null && numErrors == message.messageChannelStates?.size) return MessageState.Error

    val mcs: Map<DevicePayloadChannel, MessageChannelStateImpl>? =
        message?.messageChannelStates?.toMap()
    val radio: MessageChannelStateImpl? = mcs?.get(DevicePayloadChannel.Radio)
    val satellite: MessageChannelStateImpl? = mcs?.get(DevicePayloadChannel.Satellite)
    // A missing satellite entry yields null here rather than None, so that case falls through to
    // None.
    if (satellite?.messageState == MessageState.None && radio == null) return MessageState.Error

    return MessageState.None
}
