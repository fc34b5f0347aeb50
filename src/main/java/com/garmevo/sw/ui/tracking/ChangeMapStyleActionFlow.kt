package com.garmevo.sw.ui.tracking

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
* Passes on only the actions that select the change map style button.
*/
fun Flow<MapHomeSceneView.Action>.changeMapStyleAction(): Flow<MapHomeSceneView.Action> {
    return ChangeMapStyleActionFlow(this)
}

/**
 * Each collect starts a fresh upstream collection, so filtering runs once per collector.
 */
private class ChangeMapStyleActionFlow(private val upstream: Flow<MapHomeSceneView.Action>): Flow<MapHomeSceneView.Action> {
        override suspend fun collect(collector: FlowCollector<MapHomeSceneView.Action>) {
            // Upstream errors and cancellation pass through unchanged.
            upstream.collect(ChangeMapStyleActionCollector(collector))
        }
    }
