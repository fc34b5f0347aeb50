// Stand-in for the com.hoho.somewear USB-serial package's CDC-ACM driver (served by no registry),
// written from its caller somewearcore/internal/util/usb/RawUsbLink.kt. A plain device-side
// stand-in over android.hardware.usb: one port on the first interface with bulk in and out
// endpoints, line settings sent as the USB CDC class requests SET_LINE_CODING and
// SET_CONTROL_LINE_STATE to the communication interface.
package com.hoho.somewear.usbserial.driver

import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.os.SystemClock
import java.io.IOException

class CdcAcmSerialDriver(override val device: UsbDevice) : UsbSerialDriver {
    override val ports: List<UsbSerialPort> = listOf(Port())

    private inner class Port : UsbSerialPort {
        private var connection: UsbDeviceConnection? = null
        private var interfaces = emptyList<UsbInterface>()
        private var controlIndex = 0
        private lateinit var inEndpoint: UsbEndpoint
        private lateinit var outEndpoint: UsbEndpoint

        override fun open(connection: UsbDeviceConnection) {
            interfaces = (0 until device.interfaceCount).map { device.getInterface(it) }
            val data = interfaces.firstOrNull { bulkEndpoint(it, UsbConstants.USB_DIR_IN) != null && bulkEndpoint(it, UsbConstants.USB_DIR_OUT) != null }
                ?: throw IOException("no bulk data interface on $device")
            controlIndex = (interfaces.firstOrNull { it.interfaceClass == UsbConstants.USB_CLASS_COMM } ?: data).id
            interfaces.forEach { connection.claimInterface(it, true) }
            inEndpoint = bulkEndpoint(data, UsbConstants.USB_DIR_IN)!!
            outEndpoint = bulkEndpoint(data, UsbConstants.USB_DIR_OUT)!!
            this.connection = connection
        }

        private fun bulkEndpoint(usbInterface: UsbInterface, direction: Int) =
            (0 until usbInterface.endpointCount).map { usbInterface.getEndpoint(it) }
                .firstOrNull { it.type == UsbConstants.USB_ENDPOINT_XFER_BULK && it.direction == direction }

        private fun classRequest(request: Int, value: Int, data: ByteArray?) {
            val result = openConnection().controlTransfer(0x21, request, value, controlIndex, data, data?.size ?: 0, 5000)
            if (result < 0) throw IOException("CDC request $request failed")
        }

        private fun openConnection() = connection ?: throw IOException("port not open")

        override fun setParameters(baudRate: Int, dataBits: Int, stopBits: Int, parity: Int) {
            // Any value but 2 gives code 0, one stop bit, so 1.5 stop bits are sent as 1.
            // usb-serial-for-android's CDC-ACM port maps 1.5 to code 1.
            val stopBitsCode = if (stopBits == 2) 2 else 0
            val lineCoding = byteArrayOf(
                baudRate.toByte(), (baudRate shr 8).toByte(), (baudRate shr 16).toByte(), (baudRate shr 24).toByte(),
                stopBitsCode.toByte(), parity.toByte(), dataBits.toByte(),
            )
            classRequest(0x20, 0, lineCoding)
        }

        // DTR (bit 0) is always sent off here and only bit 1 carries RTS. usb-serial-for-android's
        // port keeps the DTR state and sends it together with RTS.
        override fun setRTS(value: Boolean) = classRequest(0x22, if (value) 2 else 0, null)

        override fun write(src: ByteArray, timeoutMillis: Int) {
            var offset = 0
            while (offset < src.size) {
                val sent = openConnection().bulkTransfer(outEndpoint, src, offset, src.size - offset, timeoutMillis)
                if (sent < 0) throw IOException("USB write failed after $offset of ${src.size} bytes")
                offset += sent
            }
        }

        override fun read(dest: ByteArray, timeoutMillis: Int): Int {
            val start = SystemClock.elapsedRealtime()
            val count = openConnection().bulkTransfer(inEndpoint, dest, dest.size, timeoutMillis)
            // A failure well before the timeout means the device is gone; a late one is a timeout.
            if (count < 0 && SystemClock.elapsedRealtime() - start < timeoutMillis) {
                throw IOException("USB read failed")
            }
            return maxOf(count, 0)
        }

        override fun close() {
            val open = connection ?: return
            connection = null
            interfaces.forEach { open.releaseInterface(it) }
            open.close()
        }
    }
}
