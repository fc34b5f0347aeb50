// Stand-in for the com.hoho.somewear USB-serial package's prober (served by no registry), written
// from its caller somewearcore/internal/util/usb/RawUsbLink.kt. A plain device-side stand-in: its
// default table knows no device, so only the products a caller adds are found.
package com.hoho.somewear.usbserial.driver

import android.hardware.usb.UsbDevice

class UsbSerialProber(private val probeTable: ProbeTable) {
    fun probeDevice(device: UsbDevice): UsbSerialDriver? =
        probeTable.drivers[device.vendorId to device.productId]
            ?.getConstructor(UsbDevice::class.java)
            ?.newInstance(device)

    companion object {
        @JvmStatic
        fun getDefaultProbeTable() = ProbeTable()
    }
}

class ProbeTable {
    internal val drivers = mutableMapOf<kotlin.Pair<Int, Int>, Class<out UsbSerialDriver>>()

    fun addProduct(vendorId: Int, productId: Int, driverClass: Class<out UsbSerialDriver>): ProbeTable {
        drivers[vendorId to productId] = driverClass
        return this
    }
}
