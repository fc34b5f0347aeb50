/*
 * Adapts a plain function callback so that each MapAnnotationAction is handled in a new coroutine
 * on the controller's scope.
 */
package com.garmevo.sw.ui.map

import kotlinx.coroutines.launch

class MapActionCallback(
    private val controller: MapAnnotationController
) : (MapAnnotationAction) -> Unit {
    override fun invoke(action: MapAnnotationAction) {
        controller.scope.launch {
            MapActionHandler(controller, action).perform()
        }
    }
}
