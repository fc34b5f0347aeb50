/*
 * Passes each active queue state from the batch firmware update session to the coordinator,
 * packaged as a function value.
 */
package com.garmevo.sw.ui.batchfirmwareupdate

import com.garmevo.sw.utils.BatchFirmwareUpdateSession

private class QueueStateHandler  (
    private val coordinator: BatchFirmwareUpdateCoordinator
) : (BatchFirmwareUpdateSession.ActiveQueueState) -> Unit {
    override fun invoke(it: BatchFirmwareUpdateSession.ActiveQueueState) {
        coordinator.handleQueueState(it)
    }
}
