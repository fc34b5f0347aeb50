/*
 * Waits 300 ms, then eases the map camera so that the point 60 px below the view's center becomes
 * the new center, which shifts the map content upward.
 */
package com.garmevo.sw.ui.map

import android.graphics.PointF
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.garmevo.sw.utils.extensions.toPx
import kotlinx.coroutines.delay

class LocationDetailsDelay(
    private val controller: MapAnnotationController
) {
    suspend fun perform() {
        delay(300)
        // Point 60px below the center of the map view
        val screenPoint = PointF(
            controller.mapView.x + controller.mapView.width / 2.0f,
            controller.mapView.y + controller.mapView.height / 2.0f + 60.toPx()
        )

        // The projection converts that screen pixel to a geographic coordinate under the current
        // camera.
        val latLng = controller.mapView.map
            .projection
            .fromScreenLocation(screenPoint)

        // newLatLng changes only the camera target, so zoom, bearing and tilt are kept.
        val update = CameraUpdateFactory.newLatLng(latLng)
        controller.mapView.map.easeCamera(update)
    }
}
