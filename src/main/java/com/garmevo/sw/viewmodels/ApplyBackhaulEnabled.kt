/*
 * Sends the view state's backhaul flag to the device as a single-field settings update.
 */
package com.garmevo.sw.viewmodels

import com.garmevo.somewearshared.device.SharedDevice

suspend fun DeviceSetupViewModel.applyBackhaulEnabled() {
    deviceUtil.updateSettings(
        SharedDevice.Settings(
            backhaulEnabled = viewState.value.backhaulEnabled
        )
    )
}
