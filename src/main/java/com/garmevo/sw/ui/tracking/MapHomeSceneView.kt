package com.garmevo.sw.ui.tracking

import com.mapbox.mapboxsdk.maps.Style

/**
 * Every non-satellite style becomes outdoors.
 */
fun MapStyle.toMapboxStyle(): String {
    return when (this) {
        MapStyle.SatelliteStreets -> "mapbox://styles/mapbox/satellite-streets-v11"
        else -> "mapbox://styles/mapbox/outdoors-v11"
    }
}

/**
 * Any unrecognised URI reads back as Outdoors.
 */
fun Style.toMapStyleFromUri(): MapStyle {
    return when (uri) {
        "mapbox://styles/mapbox/satellite-streets-v11" -> MapStyle.SatelliteStreets
        else -> MapStyle.Outdoors
    }
}
