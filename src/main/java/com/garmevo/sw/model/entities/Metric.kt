/*
 * Persists a metric event as encoded bytes in a Realm object, keyed by the event's id and stamped
 * with the configured correlation id. The event property decodes those bytes again on each read.
 */
package com.garmevo.sw.model.entities

import com.aldanex.wire.MetricEvent
import com.garmevo.somewearcore.api.AldanexCoreConfig
import com.garmevo.somewearcore.util.TimeUtil
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class Metric : RealmObject() {
    @PrimaryKey
    var id: String = ""

    var eventData: ByteArray? = null

    var createdDate: Date = TimeUtil.instance.now()

    var correlationId: String? = null

    /**
     * Returns null when no bytes are stored.
     */
    val event: MetricEvent?
        get() = eventData?.let { MetricEvent.ADAPTER.decode(it) }

    companion object {
        fun build(event: MetricEvent) =
            Metric().apply {
                this.correlationId = AldanexCoreConfig.metricCorrelationId
                this.id = event.id
                this.eventData = event.encode()
            }
    }
}

fun MetricEvent.toMetric(): Metric = Metric.build(this)
