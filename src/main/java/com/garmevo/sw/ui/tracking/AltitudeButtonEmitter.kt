/*
 * Publishes the altitude-button selection on the view's actions, suspending if needed.
 */
package com.garmevo.sw.ui.tracking

internal class AltitudeButtonEmitter(
    private val view: MapHomeSceneView
) {
    suspend fun emit() {
        view.actions.emit(MapHomeSceneView.Action.DidSelectAltitudeButton)
    }
}
