/*
 * Turns payload routing events into package-send metric events and passes them to
 * MetricUtil.createEvent. createSendMetric records a planned send over a set of channels.
 * createPayloadMetric maps a routed payload's status and direction to an event type. Both paths go
 * through PayloadContentInterface.toPackageSendMetric, which builds the channel string and string
 * ids, and uses the current time when the content has no timestamp.
 */
package com.garmevo.somewearshared.core.util

import com.aldanex.wire.MetricEvent
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.PayloadErrorReason
import com.garmevo.somewearshared.core.api.database.PayloadContent
import com.garmevo.somewearshared.core.internal.util.InternalPayload
import com.garmevo.somewearshared.core.internal.util.isSampled
import com.garmevo.somewearshared.core.api.database.PayloadContentInterface
import com.garmevo.somewearshared.core.extension.takeIfValidId
import kotlin.jvm.JvmName

/**
 * A simple wrapper that uses [MetricUtil] to convert [InternalPayload] objects to metric events.
 */
class RouterMetricUtil(
    val metricUtil: MetricUtil = MetricUtil.instance,
) {
    fun createSendMetric(content: PayloadContent, channels: Collection<DevicePayloadChannel>) {
        metricUtil.createEvent(
            content.toPackageSendMetric(MetricEvent.PackageSendEvent.Type.WILL_SEND, channels)
        )
    }

    fun createPayloadMetric(payload: InternalPayload) {
        // Content types for which isSampled is false produce no metric, whatever their status.
        if (!payload.content.type.isSampled()) {
            return
        }

        // Only Delivered and Error statuses emit an event. For Delivered, the direction picks
        // DID_SEND or DID_RECEIVE_INBOUND.
        when (payload.routingInfo.channelStatus) {
            DevicePayloadStatus.Delivered -> {
                if (payload.routingInfo.isOutbound) {
                    metricUtil.createEvent(
                        payload.toPackageSendMetric(MetricEvent.PackageSendEvent.Type.DID_SEND)
                    )
                } else {
                    metricUtil.createEvent(
                        payload.toPackageSendMetric(MetricEvent.PackageSendEvent.Type.DID_RECEIVE_INBOUND)
                    )
                }
            }

            DevicePayloadStatus.Error -> {
                // Only errors other than `ChannelDisabled` produce a metric
                if (payload.routingInfo.errorReason != PayloadErrorReason.ChannelDisabled) {
                    metricUtil.createEvent(
                        payload.toPackageSendMetric(MetricEvent.PackageSendEvent.Type.SEND_DID_FAIL)
                    )
                }
            }

            else -> { /* do nothing for any other. */
            }
        }
    }
}

/**
 * Wraps the payload's single routing channel in a list so it can use the multi-channel builder.
 */
internal fun InternalPayload.toPackageSendMetric(
    type: MetricEvent.PackageSendEvent.Type
): ResolvedMetricEvent<MetricEvent.PackageSendEvent> {
    return content.toPackageSendMetric(
        type = type,
        channels = listOf(routingInfo.channel)
    )
}

internal fun PayloadContentInterface.toPackageSendMetric(
    type: MetricEvent.PackageSendEvent.Type,
    channels: Collection<DevicePayloadChannel>
): ResolvedMetricEvent<MetricEvent.PackageSendEvent> {
    // An empty collection gives "None" and one channel gives its name. Two or more channels give
    // their names joined by a comma with no space.
    val channelsString = when {
        channels.isEmpty() -> "None"
        channels.size == 1 -> channels.first().name
        else -> channels.joinToString(",") { it.name }
    }

    // Content without a timestamp takes TimeUtil's current time, so TimeUtil's instanceProvider
    // must be set before this runs.
    return Metrics.packageSend(
        userId = sourceUserId.toResponseId(),
        workspaceId = workspaceId.toResponseId(),
        type = type,
        payloadTraceId = traceId,
        parcelId = parcelId,
        channel = channelsString,
        timestamp = timestamp?.toEpochMilliseconds() ?: TimeUtil.instance.nowInMillis(),
    )
}

/**
 * Ids that fail takeIfValidId become an empty string instead of their numeric text.
 */
private fun Long.toResponseId() = takeIfValidId()?.toString() ?: ""
