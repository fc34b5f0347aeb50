package com.garmevo.somewearshared.core.util

import com.aldanex.wire.MetricEvent
import com.aldanex.wire.MetricEvent.PackageSendEvent
import com.garmevo.somewearshared.common.UUID

/**
 * Metrics
 */
object Metrics {
    /**
     * Package send
     *
     * @param userId
     * @param workspaceId
     * @param type
     * @param payloadTraceId
     * @param parcelId
     * @param channel
     * @param timestamp
     */
    fun packageSend(
        userId: String,
        workspaceId: String,
        type: PackageSendEvent.Type,
        payloadTraceId: String,
        parcelId: Int,
        channel: String,
        timestamp: Long = 0
    ): ResolvedMetricEvent<PackageSendEvent> {
        // A timestamp of 0 means unset and is replaced by the current time in epoch milliseconds.
        val resolvedTimestamp: Long = if (timestamp == 0L) TimeUtil.instance.now().toEpochMilliseconds() else timestamp
        // The parcel id is sent as a string, so 42 becomes "42".
        val extras = PackageSendEvent(type, payloadTraceId, channel, parcelId.toString())
        val event = MetricEvent(
            MetricEvent.Type.PACKAGE_SEND,
            extras.encodeByteString(),
            resolvedTimestamp,
            id = UUID().toString(),
            user_id = userId,
            workspace_id = workspaceId
        )
        // Carries the decoded extras and a readable log line alongside the encoded event.
        return ResolvedMetricEvent(event, extras, extras.logString())
    }
}
