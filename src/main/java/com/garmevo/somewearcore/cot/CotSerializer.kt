/*
 * Contract for turning CoT event XML into a CotEvent, or null.
 */
package com.garmevo.somewearcore.cot

interface CotSerializer {
    fun parseCotEvent(xmlCotEvent: String): CotEvent?
}
