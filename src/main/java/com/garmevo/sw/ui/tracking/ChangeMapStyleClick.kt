/*
 * Click callback that launches a coroutine in the layout scope; the emitter it builds reports the
 * style and then toggles the shared style state.
 */
package com.garmevo.sw.ui.tracking

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ChangeMapStyleClick(
    private val layoutScope: CoroutineScope,
    private val view: MapHomeSceneView,
    private val currentStyle: MutableState<MapStyle>
) : () -> Unit {
    override fun invoke() {
        layoutScope.launch {
            ChangeMapStyleEmitter(view, currentStyle).emit()
        }
    }
}
