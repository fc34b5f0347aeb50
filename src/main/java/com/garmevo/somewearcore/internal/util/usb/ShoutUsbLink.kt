package com.garmevo.somewearcore.internal.util.usb

import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface

@Suppress("detekt:PublicApiImplicitType")
fun UsbInterface.findFirstOrNullWithDirection(dir: Int): UsbEndpoint? {
    // An interface with zero endpoints gives an empty range and returns null. Otherwise the
    // lowest-index matching endpoint wins.
    for (i in 0..endpointCount - 1) {
        val endpoint = getEndpoint(i)
        if (endpoint.direction == dir) {
            return endpoint
        }
    }
    return null
}
