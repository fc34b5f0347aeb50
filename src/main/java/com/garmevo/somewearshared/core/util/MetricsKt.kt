@file:JvmName("MetricsKt")

package com.garmevo.somewearshared.core.util

import com.aldanex.wire.MetricEvent
import com.aldanex.wire.MetricEvent.Generic
import com.aldanex.wire.MetricEvent.PackageSendEvent
import com.garmevo.somewearshared.common.UUID

fun HasMetricUtil.genericMetric(name: String, init: GenericMetricBuilder.() -> Unit) {
    // The start timestamp is taken before init runs.
    val builder = GenericMetricBuilder(name, TimeUtil.instance.now()).apply(init)
    // A non-empty workspaceId on the builder wins, then the extras entry is used. If neither
    // exists, an empty string is sent.
    val resolvedWorkspaceId: String? =
        builder.workspaceId?.takeIf { it.isNotEmpty() } ?: builder.extras["workspaceId"]?.toString()
    // Internal extras are added only when metricUtil asks for them.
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

fun PackageSendEvent.logString(): String = "type=$type; payloadTraceId=$payload_trace_id; parcelId=$parcel_id; channel=$channel"
