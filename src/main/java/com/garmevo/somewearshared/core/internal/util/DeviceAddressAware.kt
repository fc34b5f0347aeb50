/*
 * Exposes the address of the connected device, or null.
 */
package com.garmevo.somewearshared.core.internal.util

interface DeviceAddressAware {
    val connectedDeviceAddress: String?
}
