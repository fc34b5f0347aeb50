/*
 * Gives implementers FirmwareImageManager.instance by default, which an implementer can override.
 */
package com.garmevo.somewearcore.util

interface HasFirmwareImageManager {
    val firmwareImageManager: FirmwareImageManager
        get() = FirmwareImageManager.instance
}
