/*
 * A camera-animation callback that launches LocationDetailsDelay in the controller's scope once
 * the animation finishes, so the camera gets nudged; cancelling does nothing.
 */
package com.garmevo.sw.ui.map

import com.mapbox.mapboxsdk.maps.MapboxMap
import kotlinx.coroutines.launch

class LocationDetailsCallback(
    private val isHeadLocation: Boolean,
    private val route: RouteViewModel,
    private val location: LocationViewModel,
    private val controller: MapAnnotationController
) : MapboxMap.CancelableCallback {
    override fun onFinish() {
        // Because && binds tighter than ||, any location with health data triggers the nudge, even
        // when it is not the head location.
        if (isHeadLocation && route.healthAlert != null || location.healthData != null) {
            controller.scope.launch {
                LocationDetailsDelay(controller).perform()
            }
        }
    }

    override fun onCancel() {}
}
