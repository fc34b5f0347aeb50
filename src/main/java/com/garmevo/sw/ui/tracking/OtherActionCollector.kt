/*
 * Wraps a downstream collector and forwards every action except DidSelectChangeMapStyleButton,
 * which it drops; values are cast to MapHomeSceneView.Action, so other types throw.
 */
package com.garmevo.sw.ui.tracking

import kotlinx.coroutines.flow.FlowCollector

internal class OtherActionCollector<T>(private val collector: FlowCollector<T>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        val action = value as MapHomeSceneView.Action
        when (action) {
            is MapHomeSceneView.Action.DidSelectChangeMapStyleButton -> { /* Do nothing */ }
            else -> collector.emit(value)
        }
    }
}
