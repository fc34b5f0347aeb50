/*
 * Wraps a Mapbox cancelable callback so one action runs whether the animation finishes or is
 * cancelled.
 */
package com.garmevo.sw.ui.waypoints

import com.mapbox.mapboxsdk.maps.MapboxMap

class MapboxCallback(val didFinish: () -> Unit) : MapboxMap.CancelableCallback {
    override fun onCancel() = didFinish.invoke()

    override fun onFinish() = didFinish.invoke()
}
