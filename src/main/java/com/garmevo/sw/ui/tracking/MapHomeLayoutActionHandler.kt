/*
 * Forwards any MapHomeSceneView action unchanged to the scene view's actions, emitting it from a
 * coroutine launched in the given scope.
 */
package com.garmevo.sw.ui.tracking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MapHomeLayoutActionHandler(private val scope: CoroutineScope, private val mapHomeSceneView: MapHomeSceneView) : (MapHomeSceneView.Action) -> Unit {

    override fun invoke(action: MapHomeSceneView.Action) {
        scope.launch { mapHomeSceneView.actions.emit(action) }
    }
}
