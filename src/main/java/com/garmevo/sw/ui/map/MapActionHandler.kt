/*
 * A suspending wrapper that forwards its single stored action to
 * controller.handleMapAnnotationAction.
 */
package com.garmevo.sw.ui.map

class MapActionHandler(
    private val controller: MapAnnotationController,
    private val action: MapAnnotationAction
) {
    suspend fun perform() {
        controller.handleMapAnnotationAction(action)
    }
}
