@file:JvmName("WaypointMapTransitionsKt")

package com.garmevo.sw.ui.waypoints

import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap

fun MapboxMap.setCenterAnimated(coordinate: LatLng, completion: ((LatLng) -> Unit)?) {
    animateCamera(
        CameraUpdateFactory.newLatLng(coordinate),
        MapboxCallback {
            val target = cameraPosition.target
            // The camera's target after the animation is reported, not the requested coordinate. A
            // null target throws.
            completion?.invoke(target!!)
        }
    )
}
