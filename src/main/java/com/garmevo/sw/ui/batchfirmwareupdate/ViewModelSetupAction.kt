/*
 * Prepares a batch update view model and starts scanning. invoke returns at once; the work runs in
 * a coroutine on Scopes.default(), in order: subscriptions, target version for internal users
 * only, disconnect if connected, then the coordinator scan.
 */
package com.garmevo.sw.ui.batchfirmwareupdate

import com.aldanex.wire.DeviceDto
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.util.Scopes
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch

internal class ViewModelSetupAction  (
    private val isInternalUser: Boolean,
    private val coordinator: BatchFirmwareUpdateCoordinator,
    private val workspaceDeviceProtos: Set<DeviceDto>

) : (BatchFirmwareUpdateViewModel, CompositeDisposable) -> Unit {
    override fun invoke(viewModel: BatchFirmwareUpdateViewModel, viewModelDisposable: CompositeDisposable) {
        Scopes.default().launch {
            viewModel.initInternalSubscriptions(viewModelDisposable)

            if (isInternalUser) {
                viewModel.targetFirmwareVersion.onNext(coordinator.firmwareTargetVersion)
            }

            // Only a Connected state triggers toggleScan, which the warning logs as disconnecting,
            // so scanning starts without that connection.
            if (coordinator.aldanexDevice.connectionState.value == DeviceConnectionState.Connected) {
                BatchFirmwareUpdateCoordinator.log.warn("setup: disconnecting from connected hotspot.")
                coordinator.aldanexDevice.toggleScan()
            }

            coordinator.scan(workspaceDeviceProtos, viewModel)
        }


    }
}
