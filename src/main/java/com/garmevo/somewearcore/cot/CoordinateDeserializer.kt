/*
 * Jackson deserializer that turns one comma-separated text value into a CotCoordinate built from
 * two doubles.
 */
package com.garmevo.somewearcore.cot

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer

class CoordinateDeserializer: JsonDeserializer<CotCoordinate>() {
    override fun deserialize(parser: JsonParser, context: DeserializationContext): CotCoordinate? {
        val coords = parser.text!!.split(",").map { it.toDouble() }

        // Any other count, such as the three parts of "1,2,3", returns null instead of a
        // coordinate.
        if (coords.size != 2) {
            return null
        } else {
            return CotCoordinate(coords[0], coords[1])
        }
    }
}
