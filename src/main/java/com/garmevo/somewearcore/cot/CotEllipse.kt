/*
 * Jackson XML binding for an ellipse: major and minor axes as doubles, angle as integer.
 */
package com.garmevo.somewearcore.cot

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

data class CotEllipse(
    @JacksonXmlProperty(localName = "major")
    val major: Double,

    @JacksonXmlProperty(localName = "minor")
    val minor: Double,

    @JacksonXmlProperty(localName = "angle")
    val angle: Int
)
