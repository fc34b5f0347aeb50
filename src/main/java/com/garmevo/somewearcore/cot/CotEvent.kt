/*
 * Models a CoT event read from XML through Jackson annotations and sorts it into the app's feature
 * kinds. aldanexType first reduces the type string to a CotType using its leading dash-separated
 * segment. It then checks the detail links, remarks and chat to pick Location, Marker, Shape or
 * Message. actorUid and actorCallsign both branch on that kind to decide where the actor's
 * identity is read from. The toSampleCollection extension flattens the point, track, type, uid,
 * how and callsign into keyed samples.
 */
package com.garmevo.somewearcore.cot

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearshared.util.LoggerModule
import java.time.Instant

/**
 * The time attribute is kept as a string, and toSampleCollection parses it with Instant.parse,
 * which throws on text that is not an ISO-8601 instant.
 */
data class CotEvent (
    @param:JacksonXmlProperty(localName = "how")
    val how: String,

    @param:JacksonXmlProperty(localName = "uid")
    val uid: String,

    @param:JacksonXmlProperty(localName = "time")
    val timestamp: String,

    @param:JacksonXmlProperty(localName = "type")
    val type: String,

    @param:JacksonXmlProperty(localName = "point")
    val point: CotPoint,

    @param:JacksonXmlProperty(localName = "detail")
    val detail: CotDetail? = null
) {

    enum class AldanexType {
        Location,
        Shape,
        Marker,
        Message
    }

    enum class CotType {
        Atom,
        Bytes,
        Friendly,
        Airborne,
        Military,
        Helicopter,
        Unmanned,
        Unknown
    }

    fun aldanexCotUid(): AldanexCotUid? {
        return AldanexCotUid.parse(uid)
    }

    /**
     * Gets the relevant UID for a feature type.
     * * For locations and shapes, this is the UID of the CoT.
     * * For all other types, this is the UID of the first link, i.e. the sender which placed the marker.
     */
    fun actorUid(): String {
        // Location and Shape report the event's own uid. Marker, Message and an unclassified event
        // fall to the first link, which must then exist with a non-null uid, or the first() and !!
        // calls throw.
        return if (setOf(AldanexType.Location, AldanexType.Shape).contains(aldanexType())) {
            uid
        } else {
            detail!!.links!!.first().uid!!
        }
    }

    /**
     * Retrieves the callsign associated with the actor that performed this action.
     */
    fun actorCallsign(): String? {
        // A null kind gives null. A Marker takes the sender from its first link, Shape and
        // Location use the contact, and Message uses the chat sender.
        return when(aldanexType()) {
            AldanexType.Marker -> this.detail?.links?.first()?.parentCallsign
            AldanexType.Shape, AldanexType.Location -> this.detail?.contact?.callsign
            AldanexType.Message -> this.detail?.chat?.senderCallsign
            else -> null
        }
    }

    /**
     * Determines the source type of the CoT Event.
     */
    private fun cotType(): CotType? {
        // Only the first dash-separated segment counts, and matching is case-sensitive, so "a-f-G"
        // gives Atom while "A-f-G" gives Airborne. An empty or unlisted prefix gives null.
        return when (type.split('-')[0]) {
            "a" -> CotType.Atom
            "b" -> CotType.Bytes
            "f" -> CotType.Friendly
            "A" -> CotType.Airborne
            "M" -> CotType.Military
            "H" -> CotType.Helicopter
            "Q" -> CotType.Unmanned
            "u" -> CotType.Unknown
            else -> null
        }
    }

    /**
     * Determines what type of feature needs to be managed by the app.
     */
    private fun aldanexType(): AldanexType? {

        val cotType = cotType()

        return when (cotType) {
            CotType.Atom -> {
                // An Atom is a Marker only when its first link carries both a parent callsign and
                // a uid. Otherwise it is treated as the event's own Location.
                if (detail?.links?.first()?.parentCallsign != null && detail!!.links!!.first().uid != null ) {
                    AldanexType.Marker
                } else {
                    AldanexType.Location
                }
            }

            CotType.Bytes ->  {
                // A Bytes event counts as a Message only when both remark content and chat detail
                // are present. Other Bytes events stay unclassified.
                if (detail?.remarks?.content != null && detail?.chat != null ) {
                    AldanexType.Message
                } else {
                    null
                }
            }
            // Unknown prefixes become Shape, while Friendly, Airborne, Military, Helicopter and
            // Unmanned fall through to null.
            CotType.Unknown -> AldanexType.Shape
            else -> null
        }
    }

}

private val log = LogModule.logger("CotEvent")

fun CotEvent.toSampleCollection(): SampleCollectionSerializer.SampleCollection {
    // Coordinates become integer microdegrees, truncated toward zero: 37.1234567 gives 37123456
    // and -122.4194159 gives -122419415.
    val lat = (this.point.lat * 1_000_000).toInt()
    val lon = (this.point.lon * 1_000_000).toInt()

    val numMap = mutableMapOf<String, SerializableFloat>()

    // Height and error values equal to 9_999_999.0 are left out of the float samples. Any other
    // value is narrowed to Float.
    if ( this.point.hae != 9_999_999.0 ) {
        numMap["point.hae"] = SerializableFloat(this.point.hae.toFloat())
    }

    if ( this.point.ce != 9_999_999.0 ) {
        numMap["point.ce"] = SerializableFloat(this.point.ce.toFloat())
    }

    if ( this.point.le != 9_999_999.0 ) {
        numMap["point.le"] = SerializableFloat(this.point.le.toFloat())
    }

    // Missing track data still produces speed and course entries, both set to 0.
    val speed = this.detail?.track?.speed?.toFloat() ?: 0f
    val course = this.detail?.track?.course?.toFloat() ?: 0f

    numMap["detail.track.speed"] = SerializableFloat(speed)
    numMap["detail.track.course"] = SerializableFloat(course)

    val callsign = this.detail?.contact?.callsign ?: ""

    // An absent callsign is logged and then sent as an empty string, so the string samples always
    // hold all four keys.
    if ( callsign.isEmpty() ) {
        LoggerModule.provider(CotEvent::class.simpleName ?: "")
            .warn("toSampleCollection: no callsign was provided for the CoT")
    }

    // collapseKey is the uid's hashCode, so every event with the same uid shares one key.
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
