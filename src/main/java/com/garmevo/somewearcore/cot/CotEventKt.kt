package com.garmevo.somewearcore.cot

import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearshared.util.LoggerModule
import java.time.Instant

private val log = LogModule.logger("CotEvent")

fun CotEvent.toSampleCollection(): SampleCollectionSerializer.SampleCollection {
    // Degrees become micro-degrees and are truncated toward zero, so 12.5 gives 12500000.
    val lat = (this.point.lat * 1_000_000).toInt()
    val lon = (this.point.lon * 1_000_000).toInt()

    val numMap = mutableMapOf<String, SerializableFloat>()

    // A value of 9_999_999.0 is treated as absent, so its key is left out instead of being sent.
    if ( this.point.hae != 9_999_999.0 ) {
        numMap["point.hae"] = SerializableFloat(this.point.hae.toFloat())
    }

    if ( this.point.ce != 9_999_999.0 ) {
        numMap["point.ce"] = SerializableFloat(this.point.ce.toFloat())
    }

    if ( this.point.le != 9_999_999.0 ) {
        numMap["point.le"] = SerializableFloat(this.point.le.toFloat())
    }

    // A missing track gives 0 for speed and course, so both keys are always present.
    val speed = this.detail?.track?.speed?.toFloat() ?: 0f
    val course = this.detail?.track?.course?.toFloat() ?: 0f

    numMap["detail.track.speed"] = SerializableFloat(speed)
    numMap["detail.track.course"] = SerializableFloat(course)

    val callsign = this.detail?.contact?.callsign ?: ""

    if ( callsign.isEmpty() ) {
        LoggerModule.provider(CotEvent::class.simpleName ?: "")
            .warn("toSampleCollection: no callsign was provided for the CoT")
    }

    // Instant.parse throws if the time is not an ISO-8601 instant.
    return SampleCollectionSerializer.SampleCollection(
        timestamp = SerializableInstant(Instant.parse(timestamp)),
        intSamples = mapOf(
            "point.lat" to SerializableInt32(lat),
            "point.lon" to SerializableInt32(lon),
        ),
        floatSamples = numMap,
        stringSamples = mapOf(
            "type" to SerializableString(this.type),
            "uid" to SerializableString(this.uid),
            "how" to SerializableString(this.how),
            "detail.contact.callsign" to SerializableString(callsign)
        ),
        collapseKey = this.uid.hashCode()
    )

}
