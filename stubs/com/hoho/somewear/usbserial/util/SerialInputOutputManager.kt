// Stand-in for the com.hoho.somewear USB-serial package's reader (served by no registry), written
// from its caller somewearcore/internal/util/usb/RawUsbLink.kt. Plain: a thread reads the port and
// hands each block to the listener until stop() or a read error. Writes go straight to the port,
// so writeBufferSize is kept only as the caller's setting.
package com.hoho.somewear.usbserial.util

import com.hoho.somewear.usbserial.driver.UsbSerialPort

class SerialInputOutputManager(
    private val port: UsbSerialPort,
    @Volatile var listener: Listener?,
) {
    var readBufferSize = 4096
    var writeBufferSize = 4096

    @Volatile
    private var running = false

    fun start() {
        running = true
        Thread({
            val buffer = ByteArray(readBufferSize)
            try {
                while (running) {
                    val count = port.read(buffer, 200)
                    if (count > 0) listener?.onNewData(buffer.copyOf(count))
                }
            } catch (e: Exception) {
                if (running) listener?.onRunError(e)
            }
            running = false
        }, "SerialInputOutputManager").start()
    }

    fun stop() {
        running = false
    }

    interface Listener {
        fun onNewData(data: ByteArray)
        fun onRunError(exception: Exception?)
    }
}
