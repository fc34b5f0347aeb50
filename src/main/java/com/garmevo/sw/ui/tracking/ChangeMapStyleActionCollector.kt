/*
 * Wraps a downstream collector and forwards only DidSelectChangeMapStyleButton actions, dropping
 * all others; each value is cast to MapHomeSceneView.Action, so other types throw.
 */
package com.garmevo.sw.ui.tracking

import kotlinx.coroutines.flow.FlowCollector

internal class ChangeMapStyleActionCollector<T>(private val collector: FlowCollector<T>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        val action = value as MapHomeSceneView.Action
        when (action) {
            is MapHomeSceneView.Action.DidSelectChangeMapStyleButton -> collector.emit(value)
            else -> { /* Do nothing */ }
        }
    }
}
