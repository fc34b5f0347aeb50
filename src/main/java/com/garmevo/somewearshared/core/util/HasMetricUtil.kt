package com.garmevo.somewearshared.core.util

/**
 * Has metric util
 */
interface HasMetricUtil {
    /**
     * Metric util
     */
    val metricUtil: MetricUtil
        get() = MetricUtil.instance
}
