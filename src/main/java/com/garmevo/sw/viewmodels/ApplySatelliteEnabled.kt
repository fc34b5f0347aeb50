/*
 * Reads the view state's satelliteEnabled flag and passes it unchanged as the satelliteDisabled
 * field of a settings update.
 */
package com.garmevo.sw.viewmodels

import com.garmevo.somewearshared.device.SharedDevice

suspend fun DeviceSetupViewModel.applySatelliteEnabled() {
    val satelliteEnabled = viewState.value.satelliteEnabled
    deviceUtil.updateSettings(
        SharedDevice.Settings(
            satelliteDisabled = satelliteEnabled
        )
    )
}
