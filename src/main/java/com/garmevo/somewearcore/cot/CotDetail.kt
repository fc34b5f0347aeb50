/*
 * Jackson XML model of a CoT detail block that gathers optional contact, shape, remarks, colour,
 * chat, link and track sub-elements. Any element that is absent stays null.
 */
package com.garmevo.somewearcore.cot

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

/**
 * Chat binds to the element named "__chat". With wrapping turned off, repeated link elements sit
 * directly under detail and collect into one list. Both colours are read as integers.
 */
data class CotDetail(
    @JacksonXmlProperty(localName = "contact")
    val contact: CotContact? = null,

    @JacksonXmlProperty(localName = "shape")
    val shape: CotShape? = null,

    @JacksonXmlProperty(localName = "remarks")
    val remarks: CotRemarks? = null,

    @JacksonXmlProperty(localName = "color")
    val color: Int? = null,

    @JacksonXmlProperty(localName = "fillColor")
    val fillColor: Int? = null,

    @JacksonXmlProperty(localName = "__chat")
    val chat: CotChat? = null,

    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "link")
    val links: List<CotLink>? = null,

    @JacksonXmlProperty(localName = "track")
    val track: CotTrack? = null
)
