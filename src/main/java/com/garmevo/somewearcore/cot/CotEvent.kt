package com.garmevo.somewearcore.cot

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

/**
 * Event parsed from CoT XML. Each property maps to the XML attribute or element named in its
 * annotation, and detail may be absent.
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
        return if (setOf(AldanexType.Location, AldanexType.Shape).contains(aldanexType())) {
            uid
        } else {
            // Marker, Message and unrecognised types all take this branch. It throws unless detail
            // has at least one link and the first link has a uid.
            detail!!.links!!.first().uid!!
        }
    }

    /**
     * Retrieves the callsign associated with the actor that performed this action.
     */
    fun actorCallsign(): String? {
        return when(aldanexType()) {
            // The safe calls handle null values but not an empty links collection, where first()
            // throws.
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
        // Only the text before the first '-' decides the type, so "a-f-G" gives Atom. A type with
        // no '-' is compared whole.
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
                // The Marker check uses the same first-link uid that actorUid dereferences.
                // links?.first() still throws if links is present but empty.
                if (detail?.links?.first()?.parentCallsign != null && detail!!.links!!.first().uid != null ) {
                    AldanexType.Marker
                } else {
                    AldanexType.Location
                }
            }

            CotType.Bytes ->  {
                // A Bytes event needs both remarks content and chat. Otherwise its type is null.
                if (detail?.remarks?.content != null && detail?.chat != null ) {
                    AldanexType.Message
                } else {
                    null
                }
            }
            // Every "u" event is treated as a shape, whatever its detail holds.
            CotType.Unknown -> AldanexType.Shape
            else -> null
        }
    }

}
