/*
 * Takes each batch of vitals check commands, asks the remote source to start every check that
 * isn't already running with a session, and only after the whole batch signals downstream with one
 * Unit.
 */
package com.garmevo.somewearshared.vitals

import com.aldanex.wire.VitalsCheckUpdateCommand
import com.garmevo.somewearshared.util.LoggerModule
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that sends a start command for every vitals check that isn't running,
 * then emits Unit downstream.
 */
internal class VitalsCheckCollector(
    private val downstream: FlowCollector<Unit>,
    private val repository: VitalsRepositoryImpl
) : FlowCollector<List<VitalsCheckUpdateCommand>> {

    override suspend fun emit(value: List<VitalsCheckUpdateCommand>) {
        value.forEach { update ->
            val logger = LoggerModule.provider(VitalsRepositoryImpl::class.simpleName ?: "")
            // A check is skipped only when its status is running and its session id is nonzero, so
            // a running status with session id 0 still gets a start command.
            if (update.status == VitalsCheckUpdateCommand.VitalsSessionStatus.VitalsSessionStatusRunning && update.session_id != 0L) {
                logger.debug("startVitalsCheck: ${update.vitals_type} is running; skipping startCommand sessionId ${update.session_id}")
            } else {
                logger.debug("startVitalsCheck: ${update.vitals_type} is not running; sending start command; previous sessionId ${update.session_id}")
                repository.remoteVitalsSource.startVitalsCheck(update.vitals_type)
            }
        }

        // Emitted once per batch, even an empty one.
        downstream.emit(Unit)
    }
}
