@file:JvmName("RouterMetricUtilKt")

package com.garmevo.somewearshared.core.util

import com.aldanex.wire.MetricEvent
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.database.PayloadContentInterface
import com.garmevo.somewearshared.core.extension.takeIfValidId
import com.garmevo.somewearshared.core.internal.util.InternalPayload
import kotlin.jvm.JvmName

/**
 * Reports only the single channel this payload was routed on.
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
    // With no channels the route is "None", with one it is that channel's name, and with several
    // the names are joined by commas, e.g. Satellite and Radio give "Satellite,Radio".
    val channelsString = when {
        channels.isEmpty() -> "None"
        channels.size == 1 -> channels.first().name
        else -> channels.joinToString(",") { it.name }
    }

    // A missing timestamp falls back to the current time from TimeUtil.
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
 * Ids rejected by takeIfValidId become an empty string rather than null.
 */
private fun Long.toResponseId() = takeIfValidId()?.toString() ?: ""
