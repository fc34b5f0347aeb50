/*
 * Holds a line style's color, width and alpha as raw strings from XML attributes, each null when
 * absent.
 */
package com.garmevo.somewearcore.cot

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

data class CotLineStyle(
    @param:JacksonXmlProperty(localName = "color")
    val color: String? = null,

    @param:JacksonXmlProperty(localName = "width")
    val width: String? = null,

    @param:JacksonXmlProperty(localName = "alpha")
    val alpha: String? = null
)
