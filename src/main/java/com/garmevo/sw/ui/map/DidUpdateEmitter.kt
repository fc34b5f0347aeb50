/*
 * Emits DidUpdateRouteViewModels into the controller's events each time perform is called.
 */
package com.garmevo.sw.ui.map

class DidUpdateEmitter(
    private val controller: MapAnnotationController
) {
    suspend fun perform() {
        controller.events.emit(MapAnnotationController.Event.DidUpdateRouteViewModels)
    }
}
