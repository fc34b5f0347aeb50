/*
 * Sends the interval from an OnTrackingIntervalSelected action to the device as trackingFrequency.
 * Any other action type fails the cast with ClassCastException.
 */
package com.garmevo.sw.viewmodels

import com.garmevo.somewearshared.device.SharedDevice

private suspend fun DeviceSetupViewModel.updateTrackingInterval(action: DeviceSetupAction) {
  val action = action as DeviceSetupAction.OnTrackingIntervalSelected
  val toUpdate =
      SharedDevice.Settings(
          trackingFrequency = action.interval,
      )

  deviceUtil.updateSettings(toUpdate)
}
