/*
 * A suspending wrapper that calls controller.handleUserDisplayOnTrackingStarted when perform runs.
 */
package com.garmevo.sw.ui.map

class TrackingStartedObserver(
    private val controller: MapAnnotationController
) {
    suspend fun perform() {
        controller.handleUserDisplayOnTrackingStarted()
    }
}
