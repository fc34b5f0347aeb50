/*
 * Persists metric events in Realm. persist converts an event to a Metric entity and copies it in
 * within a transaction. remove deletes the stored metrics looked up by the list's event ids.
 * requestAll rebuilds a list from the events of the stored metrics.
 */
package com.garmevo.sw.utils

import com.aldanex.wire.MetricEvent
import com.aldanex.wire.MetricEventList
import com.garmevo.somewearshared.core.util.MetricEventStore
import com.garmevo.sw.model.entities.Metric
import com.garmevo.sw.model.findAllMetrics
import com.garmevo.sw.model.findMetricsByIds
import com.garmevo.sw.utils.extensions.useRealm
import com.garmevo.sw.utils.realm.HasRealm

class RealmMetricStore : MetricEventStore, HasRealm {
    override suspend fun persist(event: MetricEvent) {
        useRealm {
            val entity = event.toMetric()
            it.executeTransaction { realm -> realm.copyToRealm(entity) }
        }
    }

    override suspend fun remove(metricEventList: MetricEventList) {
        val ids = metricEventList.events.map { it.id }

        // An empty id list returns before Realm is opened.
        if (ids.isEmpty()) return

        useRealm {
            val metrics = it.findMetricsByIds(ids.toTypedArray())

            it.executeTransaction {
                metrics.forEach { metric -> metric.deleteFromRealm() }
            }
        }
    }

    /**
     * Metrics without an event are dropped, and a null result from useRealm falls back to an empty
     * list.
     */
    override suspend fun requestAll(): MetricEventList = useRealm {
        MetricEventList(it.findAllMetrics().mapNotNull { metric -> metric.event }.toList())
    } ?: MetricEventList()
}

private fun MetricEvent.toMetric() = Metric.build(this)
