/*
 * Gives implementers a deviceSource that defaults to the shared DeviceSource.instance and may be
 * overridden.
 */
package com.garmevo.somewearshared.config

import com.garmevo.somewearshared.device.DeviceSource

interface HasDeviceSource {
    val deviceSource: DeviceSource
        get() = DeviceSource.instance
}
