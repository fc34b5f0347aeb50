/*
 * Pairs a DevicePayload with its summary status and delivered channel, adds a random per-instance
 * id, and builds a log string from the routing info.
 */
package com.garmevo.somewearcore.api

import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.HotspotId
import com.garmevo.somewearshared.core.api.PayloadInfo
import java.util.UUID

data class RouterPayload(
    val payload: DevicePayload,
    @Deprecated("Use `routingInfo.status` instead")
    val summaryStatus: DevicePayloadStatus,
    val deliveredDeviceChannel: DevicePayloadChannel
) {
    /**
     * A new UUID is generated on every construction, including copy(). Because it is declared in
     * the body, data-class equals and hashCode ignore it.
     */
    val instanceId = UUID.randomUUID().toString()
    val routingInfo: PayloadInfo get() = payload.routingInfo
    val secureString: String get() {
        var result = "parcelId=${routingInfo.parcelId}; (${payload.channel}, ${payload.status})"

        // The hotspot id is appended only when it is neither Irrelevant nor Mine.
        if (routingInfo.hotspotId !is HotspotId.Irrelevant && routingInfo.hotspotId !is HotspotId.Mine) {
            result += ", nid=${routingInfo.hotspotId}"
        }
        routingInfo.errorReason?.let { result += ", errorReason=${routingInfo.errorReason}" }

        val outbound = payload.routingInfo.isOutbound
        val packageType = payload.packageType
        // Only the first six characters of each id are shown, enough to tell instances apart in
        // logs.
        val uuid = instanceId.subSequence(0, 6)
        val infoUuid = routingInfo.instanceId.subSequence(0, 6)

        return "$result), outbound=$outbound, $packageType); uuid=$uuid; infoUuid=$infoUuid;"
    }
}
