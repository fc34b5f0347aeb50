/*
 * Click callback that hands the mesh-debugger action to a new emitter.
 */
package com.garmevo.sw.ui.tracking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MeshDebuggerClick(
    private val layoutScope: CoroutineScope,
    private val view: MapHomeSceneView
) : () -> Unit {
    override fun invoke() {
        // launch returns at once, so the click never waits on emit.
        layoutScope.launch {
            MeshDebuggerEmitter(view).emit()
        }
    }
}
