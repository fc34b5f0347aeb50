/*
 * Maps a track element's course and speed attributes as doubles.
 */
package com.garmevo.somewearcore.cot

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

data class CotTrack(
    @JacksonXmlProperty(localName = "course") val course: Double,
    @JacksonXmlProperty(localName = "speed") val speed: Double,
)
