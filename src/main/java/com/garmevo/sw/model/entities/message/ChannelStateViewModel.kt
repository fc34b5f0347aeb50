/*
 * Holds a message's state on one payload channel and works out from the hotspot user whether that
 * channel counts as backhaul.
 */
package com.garmevo.sw.model.entities.message

import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.PayloadErrorReason

import java.util.Date

data class ChannelStateViewModel(
    val createdDateTime: Date,
    val updatedDateTime: Date,
    val channel: DevicePayloadChannel,
    val channelStatus: DevicePayloadStatus,
    val isOutbound: Boolean,
    val hotspotUser: UserViewModel?,
    val errorReason: PayloadErrorReason?
) {
    /**
     * Set once at construction; a null hotspotUser or any other subtype gives false.
     */
    val isBackhaulChannel: Boolean = hotspotUser is UserViewModel.User || hotspotUser is UserViewModel.Unknown
}
