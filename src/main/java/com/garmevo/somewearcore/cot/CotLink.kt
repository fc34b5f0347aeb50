/*
 * Holds one link entry from a CoT detail, with every field optional. CotEvent reads the first
 * link's uid and parent_callsign to tell markers apart from locations and to name their sender.
 */
package com.garmevo.somewearcore.cot

import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

/**
 * The point is read through CoordinateDeserializer instead of Jackson's default mapping.
 */
data class CotLink(
    @param:JacksonXmlProperty(localName = "type")
    val type: String? = null,

    @param:JacksonXmlProperty(localName = "uid")
    val uid: String? = null,

    @param:JacksonXmlProperty(localName = "parent_callsign")
    val parentCallsign: String? = null,

    @param:JacksonXmlProperty(localName = "relation")
    val relation: String? = null,

    @param:JacksonXmlProperty(localName = "point")
    @param:JsonDeserialize(using = CoordinateDeserializer::class)
    val point: CotCoordinate? = null,

    @param:JacksonXmlProperty(localName = "Style")
    val style: CotStyle? = null,
)
