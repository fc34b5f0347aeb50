package com.garmevo.sw.ui.tracking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Emits the user location action in the layout scope
 */
internal class UserLocationClick(
    private val layoutScope: CoroutineScope,
    private val view: MapHomeSceneView
) : () -> Unit {
    override fun invoke() {
        // Launched because emit suspends; invoke returns before the action is emitted.
        layoutScope.launch {
            UserLocationEmitter(view).emit()
        }
    }
}
