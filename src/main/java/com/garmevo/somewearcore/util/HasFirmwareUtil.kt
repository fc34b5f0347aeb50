/*
 * Gives implementers FirmwareUtil.instance by default, which an implementer can override.
 */
package com.garmevo.somewearcore.util

interface HasFirmwareUtil {
    val firmwareUtil: FirmwareUtil
        get() = FirmwareUtil.instance
}
