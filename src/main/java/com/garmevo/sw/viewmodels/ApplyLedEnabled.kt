/*
 * Sends the LED setting to the device, inverting the view state's ledEnabled flag into
 * ledDisabled.
 */
package com.garmevo.sw.viewmodels

import com.garmevo.somewearshared.device.SharedDevice

suspend fun DeviceSetupViewModel.applyLedEnabled() {
    deviceUtil.updateSettings(
        SharedDevice.Settings(
            ledDisabled = !(viewState.value.ledEnabled)
        )
    )
    }
