/*
 * Reports the current map style, then toggles the shared style state between two values.
 */
package com.garmevo.sw.ui.tracking

import androidx.compose.runtime.MutableState

internal class ChangeMapStyleEmitter(
    private val view: MapHomeSceneView,
    private val currentStyle: MutableState<MapStyle>
) {
    suspend fun emit() {
        // This is sent before the toggle, so the action carries the style from before the click.
        view.actions.emit(MapHomeSceneView.Action.DidSelectChangeMapStyleButton(currentStyle.value))

        currentStyle.value = when (currentStyle.value) {
            MapStyle.Outdoors -> MapStyle.SatelliteStreets
            else -> MapStyle.Outdoors
        }
    }
}
