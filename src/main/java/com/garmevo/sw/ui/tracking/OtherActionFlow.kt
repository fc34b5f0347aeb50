/*
 * Adds otherActions(), the complement of changeMapStyleAction(): a cold wrapper flow that, on each
 * collect, collects upstream through an OtherActionCollector, filtering out map style selections.
 */
package com.garmevo.sw.ui.tracking

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<MapHomeSceneView.Action>.otherActions(): Flow<MapHomeSceneView.Action> {
        return OtherActionFlow(this)
    }

    private class OtherActionFlow(private val upstream: Flow<MapHomeSceneView.Action>): Flow<MapHomeSceneView.Action> {
        override suspend fun collect(collector: FlowCollector<MapHomeSceneView.Action>) {
            upstream.collect(OtherActionCollector(collector))
        }
    }
