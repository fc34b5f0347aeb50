package com.garmevo.somewearshared.core.util

import com.aldanex.wire.MetricEvent
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.PayloadErrorReason
import com.garmevo.somewearshared.core.api.database.PayloadContent
import com.garmevo.somewearshared.core.internal.util.InternalPayload
import com.garmevo.somewearshared.core.internal.util.isSampled

/**
 * A simple wrapper that uses [MetricUtil] to convert [InternalPayload] objects to metric events.
 */
class RouterMetricUtil(
    val metricUtil: MetricUtil = MetricUtil.instance,
) {
    /**
     * Records a WILL_SEND event for the content across all the given channels. Unlike
     * createPayloadMetric, this applies no sampling check.
     */
    fun createSendMetric(content: PayloadContent, channels: Collection<DevicePayloadChannel>) {
        metricUtil.createEvent(
            content.toPackageSendMetric(MetricEvent.PackageSendEvent.Type.WILL_SEND, channels)
        )
    }

    /**
     * Content types that are not sampled produce no metric at all, whatever their status.
     */
    fun createPayloadMetric(payload: InternalPayload) {
        if (!payload.content.type.isSampled()) {
            return
        }

        // Only Delivered and Error statuses map to an event. Every other status is dropped without
        // a metric.
        when (payload.routingInfo.channelStatus) {
            DevicePayloadStatus.Delivered -> {
                // Delivery of an outbound payload counts as a send, and delivery of an inbound one
                // counts as a receipt.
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
