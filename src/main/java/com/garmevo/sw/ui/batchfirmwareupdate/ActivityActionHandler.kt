/*
 * Wraps coordinator action handling as a function value, passing each activity Action along with
 * the workspace device protos fixed at construction.
 */
package com.garmevo.sw.ui.batchfirmwareupdate

import com.aldanex.wire.DeviceDto

private class ActivityActionHandler(
    private val coordinator: BatchFirmwareUpdateCoordinator,
    private val workspaceDeviceProtos: Set<DeviceDto>
) : (BatchFirmwareUpdateActivity.Action) -> Unit {
    override fun invoke(action: BatchFirmwareUpdateActivity.Action) {
        coordinator.handleActivityAction(action, workspaceDeviceProtos)
    }
}
