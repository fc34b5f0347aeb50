/*
 * Pairs each map style with a string value; from matches a string exactly against those values and
 * returns null for anything else.
 */
package com.garmevo.sw.ui.tracking

enum class MapStyle(var value: String) {
    Outdoors("outdoors"),
    SatelliteStreets("satelliteStreets"),
    ;

    companion object {
        fun from(value: String): MapStyle? = when (value) {
            Outdoors.value -> Outdoors
            SatelliteStreets.value -> SatelliteStreets
            else -> null
        }
    }
}
