package com.garmevo.sw.ui.tracking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Emits the offline download action in the layout scope
 */
internal class OfflineDownloadClick(
    private val layoutScope: CoroutineScope,
    private val view: MapHomeSceneView
) : () -> Unit {
    override fun invoke() {
        // Launched because emit suspends; invoke returns before the action is emitted.
        layoutScope.launch {
            OfflineDownloadEmitter(view).emit()
        }
    }
}
