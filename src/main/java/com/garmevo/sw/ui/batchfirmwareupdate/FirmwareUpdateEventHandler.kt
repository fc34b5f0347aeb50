/*
 * Forwards each single-device status update from the continuous firmware update queue to the
 * coordinator's firmware update event handling.
 */
package com.garmevo.sw.ui.batchfirmwareupdate

import com.garmevo.sw.utils.ContinuousFirmwareUpdateTasksQueue

private class FirmwareUpdateEventHandler  (
    private val coordinator: BatchFirmwareUpdateCoordinator
) : (ContinuousFirmwareUpdateTasksQueue.SingleDeviceStatusUpdate) -> Unit {
    override fun invoke(it: ContinuousFirmwareUpdateTasksQueue.SingleDeviceStatusUpdate) {
        coordinator.handleFirmwareUpdateEvent(it)
    }
}
