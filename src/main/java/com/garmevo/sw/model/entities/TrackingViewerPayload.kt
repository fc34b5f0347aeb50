/*
 * Wraps a tracking-session protobuf that lists viewers as a TrackingSession device payload. build
 * creates an outbound payload from viewers, parse rebuilds one from received bytes plus their
 * PayloadInfo, and serializedData re-encodes the session on each access.
 */
package com.garmevo.sw.model.entities

import com.aldanex.gen.PackageProto
import com.aldanex.gen.TrackingSessionProto
import com.garmevo.somewearcore.api.DevicePayload
import com.garmevo.somewearcore.extension.with
import com.garmevo.somewearshared.core.api.DevicePayloadRetry
import com.garmevo.somewearshared.core.api.PayloadInfo
import com.garmevo.sw.common.tryOrNull

class TrackingViewerPayload private constructor(
    val sessionDto: TrackingSessionProto.TrackingSessionDto,
    info: PayloadInfo
) : DevicePayload(
    info,
    PackageProto.Package.PackageType.TrackingSession,
    collapseKey = CollapseKey,
    retry = DevicePayloadRetry.AfterTimeout
) {
    override val serializedData: ByteArray
        get() = sessionDto.toByteArray()

    companion object {
        // Every payload of this type shares the TrackingSession enum's numeric value as its
        // collapse key.
        private val CollapseKey = PackageProto.Package.PackageType.TrackingSession.number

        fun build(viewers: Collection<TrackingSessionProto.TrackingViewerDto>): TrackingViewerPayload {
            val session = TrackingSessionProto.TrackingSessionDto.newBuilder().with {
                addAllViewers(viewers)
            }
            return TrackingViewerPayload(session!!, PayloadInfo.buildOutbound())
        }

        fun parse(sessionData: ByteArray, info: PayloadInfo): TrackingViewerPayload? {
            // Malformed bytes yield null instead of an exception.
            val dto = tryOrNull { TrackingSessionProto.TrackingSessionDto.parseFrom(sessionData) }
                ?: return null
            return TrackingViewerPayload(dto, info)
        }
    }
}
