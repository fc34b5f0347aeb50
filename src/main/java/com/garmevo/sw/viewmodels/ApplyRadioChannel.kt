/*
 * Sends the clicked channel's low- and high-speed frequencies to the device as one settings
 * update.
 */
package com.garmevo.sw.viewmodels

import com.garmevo.somewearshared.device.SharedDevice

suspend fun DeviceSetupViewModel.applyRadioChannel(action: DeviceSetupAction) {
    deviceUtil.updateSettings(
        SharedDevice.Settings(
            lowSpeedFrequencyHz = (action as DeviceSetupAction.OnRadioChannelClick).selectedChannel?.lowSpeedFrequencyHz,
            highSpeedFrequencyHz = action.selectedChannel?.highSpeedFrequencyHz
        )
    )
}
