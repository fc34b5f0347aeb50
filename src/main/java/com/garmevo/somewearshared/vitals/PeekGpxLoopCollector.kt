package com.garmevo.somewearshared.vitals

import com.aldanex.wire.VitalsCheckUpdateCommand
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that hands each peeked GPS update to the repository's GPS handling, which
 * resolves it against the stored session and publishes it, then emits Unit downstream.
 */
internal class PeekGpxLoopCollector(
    private val downstream: FlowCollector<Unit>,
    private val repository: VitalsRepositoryImpl
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        repository.onGpsUpdate(value as VitalsCheckUpdateCommand)
        downstream.emit(Unit)
    }
}
