/*
 * Click callback that toggles the map options bar by sending DidSelectMapOptionsIcon with the
 * negation of its current shown state.
 */
package com.garmevo.sw.ui.tracking

import androidx.compose.runtime.State

class MapOptionsToggleClick(private val onSelectedMapOptionsIcon: (action: MapHomeSceneView.Action) -> Unit, private val showMapOptionsBar: State<Boolean>) : () -> Unit {

    override fun invoke() = onSelectedMapOptionsIcon(MapHomeSceneView.Action.DidSelectMapOptionsIcon(!showMapOptionsBar.value))
}
