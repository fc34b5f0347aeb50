/*
 * Records each discovered device in two caller-owned collections, so both fill as discovery
 * callbacks arrive.
 */
package com.garmevo.sw.ui.batchfirmwareupdate

import com.garmevo.somewearcore.internal.util.DiscoveredDevice

private class DiscoveredDeviceCollector(
    private val discoveredDevices: MutableSet<DiscoveredDevice>,
    private val deviceAddressToDeviceMap: MutableMap<String, DiscoveredDevice>,
) : (DiscoveredDevice) -> Unit {
    override fun invoke(device: DiscoveredDevice) {
        discoveredDevices.add(device)
        // Keyed by address, so a later device with the same address replaces the earlier entry.
        deviceAddressToDeviceMap[device.deviceAddress] = device
    }
}
