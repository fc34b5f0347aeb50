/*
 * Forwards a map annotation event unchanged to the coordinator's handleMapAnnotationEvent.
 */
package com.garmevo.sw.ui.tracking

import com.garmevo.sw.ui.map.MapAnnotationController

suspend fun MapHomeCoordinator.dispatchMapAnnotationEvent(event: MapAnnotationController.Event) {
    handleMapAnnotationEvent(event)
}
