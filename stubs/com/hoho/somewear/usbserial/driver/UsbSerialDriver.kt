// Stand-in for the com.hoho.somewear USB-serial package (a usb-serial-for-android fork, served by
// no registry), written from its caller somewearcore/internal/util/usb/RawUsbLink.kt.
package com.hoho.somewear.usbserial.driver

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection

interface UsbSerialDriver {
    val device: UsbDevice
    val ports: List<UsbSerialPort>
}

interface UsbSerialPort {
    fun open(connection: UsbDeviceConnection)

    fun setParameters(baudRate: Int, dataBits: Int, stopBits: Int, parity: Int)

    fun setRTS(value: Boolean)

    /** Writes all of [src] or throws IOException. */
    fun write(src: ByteArray, timeoutMillis: Int)

    /** Returns the bytes read into [dest], 0 when none came within the timeout. */
    fun read(dest: ByteArray, timeoutMillis: Int): Int

    fun close()

    companion object {
        /** The parity values are those of the CDC line coding. */
        const val PARITY_EVEN = 2
    }
}
