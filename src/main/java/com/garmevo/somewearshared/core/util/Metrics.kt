/*
 * Builds MetricEvent records with encoded extras, a timestamp, a fresh UUID and user or workspace
 * ids, and wraps each in a ResolvedMetricEvent with a readable log line. packageSend only returns
 * the event for the caller to record. genericMetric builds its event through a
 * GenericMetricBuilder and hands it straight to metricUtil.createEvent.
 */
package com.garmevo.somewearshared.core.util

import com.aldanex.wire.MetricEvent
import com.aldanex.wire.MetricEvent.PackageSendEvent
import com.garmevo.somewearshared.common.UUID
import com.aldanex.wire.MetricEvent.Generic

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
        // A timestamp of 0, which is the default, means now; for example, packageSend(...,
        // timestamp = 0) stamps the current epoch milliseconds.
        val resolvedTimestamp: Long = if (timestamp == 0L) TimeUtil.instance.now().toEpochMilliseconds() else timestamp
        val extras = PackageSendEvent(type, payloadTraceId, channel, parcelId.toString())
        val event = MetricEvent(
            MetricEvent.Type.PACKAGE_SEND,
            extras.encodeByteString(),
            resolvedTimestamp,
            id = UUID().toString(),
            user_id = userId,
            workspace_id = workspaceId
        )
        return ResolvedMetricEvent(event, extras, extras.logString())
    }
}

fun HasMetricUtil.genericMetric(name: String, init: GenericMetricBuilder.() -> Unit) {
    val builder = GenericMetricBuilder(name, TimeUtil.instance.now()).apply(init)
    // A null or empty builder workspaceId falls back to a workspaceId entry in extras, and after
    // that to an empty string in the event.
    val resolvedWorkspaceId: String? =
        builder.workspaceId?.takeIf { it.isNotEmpty() } ?: builder.extras["workspaceId"]?.toString()
    val serializedExtras: String = builder.serializeExtras(metricUtil.appendInternalExtras())
    val extras = Generic(name, serializedExtras)
    val event = MetricEvent(
        MetricEvent.Type.GENERIC,
        extras.encodeByteString(),
        builder.startTimestamp.toEpochMilliseconds(),
        id = UUID().toString(),
        source = builder.source,
        workspace_id = resolvedWorkspaceId ?: "",
    )
    val resolved =
        ResolvedMetricEvent(event, extras, "name=${extras.name}; extras=$serializedExtras")
    metricUtil.createEvent(resolved)
}

/**
 * These fields make up the log text that packageSend returns.
 */
fun PackageSendEvent.logString(): String = "type=$type; payloadTraceId=$payload_trace_id; parcelId=$parcel_id; channel=$channel"
