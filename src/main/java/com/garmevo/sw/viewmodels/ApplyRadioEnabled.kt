/*
 * Sends a radio mode to the device, built by toRadioMode from the negation of the view state's
 * radioEnabled flag.
 */
package com.garmevo.sw.viewmodels

import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.sw.ui.settings.toRadioMode

suspend fun DeviceSetupViewModel.applyRadioEnabled() {
    deviceUtil.updateSettings(
        SharedDevice.Settings(radioMode = (
            !viewState.value.radioEnabled).toRadioMode())
    )
    }
