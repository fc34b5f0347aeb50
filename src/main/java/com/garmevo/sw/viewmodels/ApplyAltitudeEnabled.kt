/*
 * Sends the view state's altitude flag to the device as a single-field settings update.
 */
package com.garmevo.sw.viewmodels

import com.garmevo.somewearshared.device.SharedDevice

suspend fun DeviceSetupViewModel.applyAltitudeEnabled() {
    deviceUtil.updateSettings(
        SharedDevice.Settings(
            includeAltitude = viewState.value.altitudeEnabled
        )
    )
}
