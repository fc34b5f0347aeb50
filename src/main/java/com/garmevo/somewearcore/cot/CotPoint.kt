/*
 * Holds the lat, lon, hae, ce and le attributes of a CoT point element as doubles.
 */
package com.garmevo.somewearcore.cot

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

data class CotPoint(
    @JacksonXmlProperty(localName = "lat") val lat: Double,
    @JacksonXmlProperty(localName = "lon") val lon: Double,
    @JacksonXmlProperty(localName = "hae") val hae: Double,
    @JacksonXmlProperty(localName = "ce") val ce: Double,
    @JacksonXmlProperty(localName = "le") val le: Double,
)
