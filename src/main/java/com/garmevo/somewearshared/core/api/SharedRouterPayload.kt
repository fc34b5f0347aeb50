/*
 * Carries one status update for a payload: its overall status, the channel that delivered it, and
 * the status on each channel.
 */
package com.garmevo.somewearshared.core.api

import com.garmevo.somewearshared.common.UUID
import com.garmevo.somewearshared.core.internal.util.InternalPayload

public data class SharedRouterPayload(
    val payload: InternalPayload,
    val summaryStatus: DevicePayloadStatus,
    val deliveredDeviceChannel: DevicePayloadChannel,
    @Deprecated("Kept for iOS interop")
    val deviceStatus: DevicePayloadStatus,
    val httpStatus: DevicePayloadStatus,
    val satelliteStatus: DevicePayloadStatus,
    val radioStatus: DevicePayloadStatus,
) {

    /**
     * Made anew for each object outside the constructor, so equals, hashCode and copy ignore it
     * and every copy gets a fresh id.
     */
    public val instanceId: String = UUID().toString()
}
