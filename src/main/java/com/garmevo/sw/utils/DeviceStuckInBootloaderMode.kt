/*
 * Marks a discovered device by address alone, so equality compares only addresses.
 */
package com.garmevo.sw.utils

import com.garmevo.somewearcore.internal.util.DiscoveredDevice

data class DeviceStuckInBootloaderMode(override val deviceAddress: String) : DiscoveredDevice
