/*
 * Maps a remarks element: the optional time attribute becomes timestamp, and the element's text
 * goes into content.
 */
package com.garmevo.somewearcore.cot

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlText

data class CotRemarks(
    @JacksonXmlProperty(localName = "time") val timestamp: String? = null,
) {
    // Unparsed text for the `remarks` element
    @JacksonXmlText
    var content: String? = null
}
