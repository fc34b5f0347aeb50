/*
 * Sends the current speedEnabled flag from view state to the device as includeSpeedAndCourse,
 * leaving every other setting unset.
 */
package com.garmevo.sw.viewmodels

import com.garmevo.somewearshared.device.SharedDevice

private suspend fun DeviceSetupViewModel.updateSpeedEnabledSettings() {
  val toUpdate =
      SharedDevice.Settings(
          includeSpeedAndCourse = viewState.value.speedEnabled,
      )

  deviceUtil.updateSettings(toUpdate)
}
