package com.garmevo.somewearcore.util

import com.garmevo.somewearshared.core.api.FirmwareUpdateStatus

/**
 * Potentiality of Firmware update to a device
 */
sealed interface FirmwareDeviceUpdate {
  /**
   * Node or node-like device that has two firmware update paths: the node firmware
   * and the network firmware that runs on the node device
   */
  data class NodeFirmwareUpdateStatus(
    val appFirmwareUpdateStatus: FirmwareUpdateStatus,
    val networkFirmwareUpdateStatus: FirmwareUpdateStatus,
  ) : FirmwareDeviceUpdate

  /**
   * Hotspot or hotspot-like device that has one firmware update
   */
  data class HotspotFirmwareUpdateStatus(
    val appFirmwareUpdateStatus: FirmwareUpdateStatus,
  ) : FirmwareDeviceUpdate

  /**
   * No firmware update status
   */
  data object None : FirmwareDeviceUpdate
}
