/*
 * Maps a PolyStyle element's optional color attribute, which is null when absent.
 */
package com.garmevo.somewearcore.cot

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

data class CotPolyStyle(
    @JacksonXmlProperty(localName = "color") val color: String? = null,
)
