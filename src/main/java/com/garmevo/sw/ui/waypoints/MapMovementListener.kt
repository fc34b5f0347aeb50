/*
 * Adapts a Mapbox move listener to one callback that runs on each move gesture update and ignores
 * begin and end events.
 */
package com.garmevo.sw.ui.waypoints

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.mapboxsdk.maps.MapboxMap

class MapMovementListener(val onMove: () -> Unit) : MapboxMap.OnMoveListener {
    override fun onMove(detector: MoveGestureDetector) = onMove.invoke()

    override fun onMoveBegin(detector: MoveGestureDetector) = Unit

    override fun onMoveEnd(detector: MoveGestureDetector) = Unit
}
