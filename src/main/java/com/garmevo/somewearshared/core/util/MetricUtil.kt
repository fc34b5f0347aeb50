package com.garmevo.somewearshared.core.util

import com.garmevo.somewearshared.util.GlobalStore
import com.garmevo.somewearshared.util.Singleton

/**
 * Metric util
 */
interface MetricUtil {
    /* Lifecycle */
    fun start()
    fun destroy()

    val uploadFrequency: GlobalStore<Long>
    fun <V : Any> createEvent(event: ResolvedMetricEvent<V>)

    /**
     * Append internal extras
     *
     * @return true if internal extras should be appended when serializing metric extras
     */
    fun appendInternalExtras(): Boolean

    companion object : Singleton<MetricUtil>() {
        /**
         * This must be assigned before use, because reading an unset lateinit throws
         * UninitializedPropertyAccessException.
         */
        override lateinit var instanceProvider: () -> MetricUtil
    }
}
