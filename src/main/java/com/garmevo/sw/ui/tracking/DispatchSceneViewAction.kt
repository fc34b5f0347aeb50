/*
 * Forwards a scene view action unchanged to the coordinator's handleSceneViewAction.
 */
package com.garmevo.sw.ui.tracking

suspend fun MapHomeCoordinator.dispatchSceneViewAction(action: MapHomeSceneView.Action) {
    handleSceneViewAction(action)
}
