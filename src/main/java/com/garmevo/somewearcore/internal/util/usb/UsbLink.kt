/*
 * Defines the contract for a USB link: callback setters that return a UsbLink, a lifecycle of
 * connect, write and disconnect, and the reasons an unplanned disconnect can carry. findDevice
 * picks the first attached device whose vendor and product IDs both match one allowed entry.
 */
package com.garmevo.somewearcore.internal.util.usb

import com.garmevo.somewearshared.core.internal.util.DeviceBridge
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager

interface UsbLink {
    fun onDataReceived(handler: (ByteArray) -> Unit): UsbLink

    fun onUnexpectedDisconnect(handler: (UnexpectedDisconnectReason) -> Unit): UsbLink

    suspend fun connect(): DeviceBridge.ConnectResult
    suspend fun writeSync(byteArray: ByteArray): ByteArray?
    fun disconnect()

    enum class UnexpectedDisconnectReason {
        // When UsbBridge receives Ignore, it clears its connected flag but does not notify its
        // delegate.
        Ignore,
        DeviceUnplugged,
        UnexpectedConnectionInterrupt,
    }
}

internal fun UsbManager.findDevice(allowedDevices: List<UsbDeviceIdentifier>): UsbDevice? {
    // This returns null when nothing matches, so an empty allowed list always yields null.
    return deviceList.values.firstOrNull { usbDevice ->
        allowedDevices.any { allowedDevice ->
            usbDevice.productId == allowedDevice.productId && usbDevice.vendorId == allowedDevice.vendorId
        }
    }
}
