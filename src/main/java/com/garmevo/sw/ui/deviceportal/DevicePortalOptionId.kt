/*
 * Identifies each portal option; FirmwareFlavor rows use the subtitle layout.
 */
package com.garmevo.sw.ui.deviceportal

enum class DevicePortalOptionId {
    FirmwareUpdate,
    AllDeviceSettings,
    FirmwareFlavor
}
