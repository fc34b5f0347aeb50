/*
 * Pairs a USB vendor ID with a product ID; findDevice requires both to match.
 */
package com.garmevo.somewearcore.internal.util.usb

internal data class UsbDeviceIdentifier(val vendorId: Int, val productId: Int)
