package com.garmevo.somewearshared.vitals

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps each upstream value to Unit through [PeekGpxLoopCollector].
 */
internal class PeekGpxLoopFlow(
    private val upstream: Flow<Any>,
    private val repository: VitalsRepositoryImpl
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Each collect call wraps its own downstream in a fresh collector, so separate collections
        // share no collector state.
        upstream.collect(PeekGpxLoopCollector(collector, repository))
    }
}
