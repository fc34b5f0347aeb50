/*
 * Pairs a MetricEvent with a value of type V, a log line and an optional idempotency key.
 */
package com.garmevo.somewearshared.core.util

import com.aldanex.wire.MetricEvent

data class ResolvedMetricEvent<V>(
    val metric: MetricEvent,
    val event: V,
    val logString: String,
    val idempotencyKey: String? = null,
) {
    /**
     * Appends the metric's type, id, source and start timestamp to logString, and leaves out event
     * and idempotencyKey.
     */
    override fun toString(): String {
        return "${logString}" +
                "; metricType=${metric.type}" +
                "; metricEventId=${metric.id}" +
                "; source=${metric.source}" +
                "; startTimestamp=${metric.start_timestamp}" +
                "; "
    }
}
