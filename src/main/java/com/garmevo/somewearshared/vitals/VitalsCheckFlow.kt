package com.garmevo.somewearshared.vitals

import com.aldanex.wire.VitalsCheckUpdateCommand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that starts the vitals checks for every emitted command list and then emits Unit.
 */
internal class VitalsCheckFlow(
    private val upstream: Flow<List<VitalsCheckUpdateCommand>>,
    private val repository: VitalsRepositoryImpl
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Upstream is collected anew for every collector, so each collection sends its own start
        // commands.
        upstream.collect(VitalsCheckCollector(collector, repository))
    }
}
