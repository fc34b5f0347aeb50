/*
 * Maps a shape element that holds an optional ellipse child and an optional link child.
 */
package com.garmevo.somewearcore.cot

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

data class CotShape(
    @JacksonXmlProperty(localName = "ellipse") val ellipse: CotEllipse? = null,
    @JacksonXmlProperty(localName = "link") val link: CotLink? = null,
)
