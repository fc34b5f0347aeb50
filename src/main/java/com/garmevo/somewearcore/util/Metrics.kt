
/*
 * Builds generic metric events. A caller block fills a GenericMetricBuilder, whose extras,
 * together with internal ones, are serialized into a Generic payload. That payload is wrapped in a
 * MetricEvent with a fresh id and passed to createEvent. The HasMetricUtil extensions delegate to
 * the MetricUtil one, and lifecycleMetric also logs, but only when BuildConfig.debug is true.
 */
package com.garmevo.somewearcore.util

import com.aldanex.gen.MetricEventProto
import com.garmevo.somewearcore.extension.toPlatformProto
import com.garmevo.somewearcore.tools.GsonUtil
import com.garmevo.somewearshared.core.util.HasMetricUtil
import com.garmevo.somewearshared.core.util.MetricUtil
import com.garmevo.somewearshared.core.util.ResolvedMetricEvent
import com.garmevo.somewearshared.util.BuildConfig
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import java.util.UUID

/**
 * Set once when the file loads; when it is false, lifecycleMetric neither records nor logs.
 */
val logLifeCycleMetric = BuildConfig.debug

fun HasMetricUtil.genericMetric(name: String, init: GenericMetricBuilder.() -> Unit) {
    this.metricUtil.genericMetric(name, init)
}

fun HasMetricUtil.lifecycleMetric(name: String, init: GenericMetricBuilder.() -> Unit) {
    if (!logLifeCycleMetric) {
        return
    }
    this.metricUtil.genericMetric(name, init)
    val logger: Logger = LoggerModule.provider(HasMetricUtil::class.simpleName ?: "")
    logger.debug("Lifecycle metric: ${GsonUtil.gson.toJson(name)} time=${TimeUtil.instance.now().time}")
}

fun MetricUtil.genericMetric(name: String, init: GenericMetricBuilder.() -> Unit) {
    // The start time is captured before init runs.
    val builder = GenericMetricBuilder(name, startTimestamp = TimeUtil.instance.now())
    builder.init()
    // An empty workspace id on the builder falls back to the one in the extras
    val workspaceId = builder.workspaceId?.takeIf { it.isNotEmpty() } ?: builder.extras["workspaceId"]?.toString()
    val appendedExtras = builder.serializeExtras(appendInternalExtras())
    val genericEvent = MetricEventProto.MetricEvent.Generic.newBuilder()
            .setName(name)
            .setExtras(appendedExtras)
            .build()
    val event = MetricEventProto.MetricEvent.newBuilder()
            .setType(MetricEventProto.MetricEvent.Type.GENERIC)
            .setData(genericEvent.toByteString())
            .setId(UUID.randomUUID().toString())
            .setStartTimestamp(builder.startTimestamp.time)
            .setSource(builder.source)
            .setWorkspaceId(workspaceId ?: "")
            .build()
    // The last argument is a readable summary of the name and the serialized extras.
    createEvent(ResolvedMetricEvent(event.toPlatformProto(), genericEvent, "name=${genericEvent.name}; extras=${appendedExtras}"))
}
