/*
 * Click callback that launches a coroutine in the given scope to emit DidSelectFilters on the
 * scene view's actions.
 */
package com.garmevo.sw.ui.tracking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FiltersButtonClick(private val scope: CoroutineScope, private val mapHomeSceneView: MapHomeSceneView) : () -> Unit {

    override fun invoke() {
        scope.launch { mapHomeSceneView.actions.emit(MapHomeSceneView.Action.DidSelectFilters) }
    }
}
