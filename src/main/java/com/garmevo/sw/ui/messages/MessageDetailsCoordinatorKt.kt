@file:JvmName("MessageDetailsCoordinatorKt")

package com.garmevo.sw.ui.messages

import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.sw.model.entities.message.MessageChannelStateImpl

/**
 * On duplicate sentByChannel values, the last state in the list wins.
 */
fun List<MessageChannelStateImpl>.toMap(): Map<DevicePayloadChannel, MessageChannelStateImpl> = associateBy { it.sentByChannel }.toMutableMap()
