/*
 * Pairs a discovered device's address with its firmware version and identifiers, as a value type
 * compared field by field.
 */
package com.garmevo.sw.utils

import com.garmevo.somewearcore.internal.util.DiscoveredDevice
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearshared.device.SharedDevice

data class DeviceAdvertisingBatchDfuService(
    override val deviceAddress: String,
    val firmwareVersion: FirmwareVersion,
    val deviceId: SharedDevice.DeviceIdentifiers,
) : DiscoveredDevice
