/*
 * Carries a map style, an annotation renderer and a reason, all nullable; the only reason case
 * holds bounds.
 */
package com.garmevo.sw.ui.map

import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.Style

data class StyleChange(val style: Style?, val mapRenderer: MapAnnotationRenderer?, val reason: Reason?) {

    sealed class Reason {
        data class ViewMapWithDifferentStyle(val bounds: LatLngBounds): Reason()
    }
}
