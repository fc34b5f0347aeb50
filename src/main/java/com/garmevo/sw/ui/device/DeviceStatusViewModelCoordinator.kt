/*
 * Connects a device status bar view model to the given device and scope at construction, using the
 * base coordinator's behaviour unchanged.
 */
package com.garmevo.sw.ui.device

import com.garmevo.somewearcore.api.AldanexDevice
import com.garmevo.uicomponent.ui.device.DeviceStatusBarCoordinator
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModel

import kotlinx.coroutines.CoroutineScope

class DeviceStatusViewModelCoordinator(viewModel: DeviceStatusBarViewModel, scope: CoroutineScope, aldanexDevice: AldanexDevice) : DeviceStatusBarCoordinator(aldanexDevice) {

    init {
        configure(viewModel, scope)
    }

    /**
     * Taps on the device pill trigger no action from this coordinator.
     */
    override fun didTapDevicePill() {
    }
}
