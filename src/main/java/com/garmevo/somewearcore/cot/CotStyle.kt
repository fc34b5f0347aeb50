/*
 * Maps a style element with optional LineStyle and PolyStyle children; each is null when missing.
 */
package com.garmevo.somewearcore.cot

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

data class CotStyle(
    @JacksonXmlProperty(localName = "LineStyle") val lineStyle: CotLineStyle? = null,
    @JacksonXmlProperty(localName = "PolyStyle") val polyStyle: CotPolyStyle? = null,
)
