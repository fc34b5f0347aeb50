/*
 * Holds the callsign read from a CoT contact element, null when absent.
 */
package com.garmevo.somewearcore.cot

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

data class CotContact(
    @JacksonXmlProperty(localName = "callsign")
    val callsign: String? = null
)
