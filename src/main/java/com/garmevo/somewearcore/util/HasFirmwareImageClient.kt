/*
 * Gives implementers FirmwareImageClient.instance by default, which an implementer can override.
 */
package com.garmevo.somewearcore.util

interface HasFirmwareImageClient {
    val firmwareImageClient: FirmwareImageClient
        get() = FirmwareImageClient.instance
}
