/*
 * Declares suspending operations to persist one metric event, request all as a list, and remove a
 * list.
 */
package com.garmevo.somewearshared.core.util

import com.aldanex.wire.MetricEvent
import com.aldanex.wire.MetricEventList

/**
 * Metric event store
 */
interface MetricEventStore {
    suspend fun persist(event: MetricEvent)
    suspend fun requestAll(): MetricEventList
    suspend fun remove(metricEventList: MetricEventList)
}
