/*
 * Holds two fixed channel groupings: an unordered set of Satellite and Cellular, and an ordered
 * list of Satellite then Radio.
 */
package com.garmevo.somewearshared.core.internal.service

import com.garmevo.somewearshared.core.api.DevicePayloadChannel

object ChannelCategories {
    val serverChannels: Set<DevicePayloadChannel> = setOf(DevicePayloadChannel.Satellite, DevicePayloadChannel.Cellular)

    val deviceChannels: List<DevicePayloadChannel> = listOf(DevicePayloadChannel.Satellite, DevicePayloadChannel.Radio)
}
