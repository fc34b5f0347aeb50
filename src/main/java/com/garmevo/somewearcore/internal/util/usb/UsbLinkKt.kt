@file:JvmName("UsbLinkKt")

package com.garmevo.somewearcore.internal.util.usb

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager

/**
 * Returns the first match in deviceList order, or null when nothing matches, including when the
 * allowed list is empty.
 */
internal fun UsbManager.findDevice(allowedDevices: List<UsbDeviceIdentifier>): UsbDevice? {
    return deviceList.values.firstOrNull { usbDevice ->
        allowedDevices.any { allowedDevice ->
            usbDevice.productId == allowedDevice.productId && usbDevice.vendorId == allowedDevice.vendorId
        }
    }
}
