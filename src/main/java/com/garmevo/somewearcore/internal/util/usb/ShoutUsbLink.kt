/*
 * Talks to one USB device, identified by a fixed vendor and product id, through its HID interface
 * using raw bulk transfers. connect finds and opens the device, asking for permission when opening
 * fails. It then claims the interface, picks the first OUT and IN endpoints and creates a Mutex
 * before calling start. start sends the escape sequence through writeSync and launches a loop that
 * polls the device and passes each headed packet's payload to onDataReceived. writeSync and the
 * loop's poll share that Mutex, so outgoing transfers never interleave. reset cancels the loop,
 * releases the interface and closes the connection.
 */
package com.garmevo.somewearcore.internal.util.usb

import android.content.Context
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager

import com.garmevo.somewearcore.api.CreateUsbLinkError
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.api.UsbPermissionRequester
import com.garmevo.somewearshared.core.internal.util.DeviceBridge
import com.garmevo.somewearshared.util.Scopes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ShoutUsbLink(context: Context) : UsbLink {

    companion object : Log() {

        /**
         * Both ids are matched by findDevice in connect and checked again by probeDevice; a device
         * with any other pair ends in NoDeviceFound.
         */
        private const val SHOUT_VENDOR_ID = 8215 // 0x2017
        private const val SHOUT_PRODUCT_ID = 2   // 0x02

        /** Byte in front of all outgoing Shout packets. */
        private const val SHOUT_TX_BYTE = 5

        /**
         * Sent as-is, without the Shout header, by the receive loop before every read.
         */
        private val POLL_SEQ = byteArrayOf(4, 0)
        /**
         * start sends this through writeSync, so it goes out wrapped as the five bytes 5, 3, 0x2B,
         * 0x2B, 0x2B.
         */
        private const val ESCAPE_SEQ = "+++" // byte: 0x2B
    }

    // region link

    override fun onDataReceived(handler: ((ByteArray) -> Unit)): UsbLink {
        // The handler is read each time a packet arrives, so a handler set after connect takes
        // effect from the next packet on.
        onDataReceived = handler
        return this
    }

    override fun onUnexpectedDisconnect(handler: (UsbLink.UnexpectedDisconnectReason) -> Unit): UsbLink {
        onUnexpectedDisconnect = handler
        return this
    }

    override suspend fun connect(): DeviceBridge.ConnectResult {

        if (isDisconnecting) {
            log.warn("connect: disconnect was already called")
        }

        // Each nested let has its own run fallback; both a missing device and a device without a
        // HID interface report NoDeviceFound.
        usbManager.findDevice(listOf(UsbDeviceIdentifier(SHOUT_VENDOR_ID, SHOUT_PRODUCT_ID)))?.let { usbDevice ->

            probeDevice(usbDevice)?.let { usbInterface ->

                var usbConnection: UsbDeviceConnection? = try {
                    // A null result and a SecurityException are both treated as missing permission
                    // and lead to the permission prompt.
                    usbManager.openDevice(usbDevice)
                } catch (e: SecurityException) {
                    null
                }

                val missingUsbPermission = usbConnection == null

                log.debug("missingUsbPermission=$missingUsbPermission")

                if (missingUsbPermission) {
                    val didGrantPermission = usbPermissionRequester.request(usbDevice)
                    log.debug("didGrantPermission=$didGrantPermission")

                    // A null answer from the requester counts as a denial, the same as false.
                    if (didGrantPermission == null || !didGrantPermission) {
                        return CreateUsbLinkError.UsbPermissionDenied.toConnectResult()
                    }

                    usbConnection = usbManager.openDevice(usbDevice)
                    if (usbConnection == null) {
                        log.error("user granted permission but connection still null")
                        return CreateUsbLinkError.OpenUsbDeviceFailed.toConnectResult()
                    }
                }

                // If openPort fails, the takeIf yields null and the run block below closes the
                // connection before reporting OpenUsbPortFailed.
                usbConnection?.takeIf {
                    openPort(it, usbInterface)
                }?.let { usbConnection ->

                    this.usbConnection = usbConnection
                    this.usbDevice = usbDevice
                    this.usbInterface = usbInterface

                    // A fresh Mutex is created for each connection; it must exist before start,
                    // because writeSync returns null while writeLock is null and start's escape
                    // sequence goes through writeSync.
                    writeLock = Mutex()

                    // connect reports the result of start; a failed start closes the port again
                    return start().also { if (it != DeviceBridge.ConnectResult.Success) reset() }

                } ?: run {
                    usbConnection?.close()
                    return CreateUsbLinkError.OpenUsbPortFailed.toConnectResult()
                }

            } ?: run {
                return CreateUsbLinkError.NoDeviceFound.toConnectResult()
            }

        } ?: run {
            return CreateUsbLinkError.NoDeviceFound.toConnectResult()
        }
    }

    /**
     * Returns null unless outEndpoint, usbConnection and writeLock are all set; on success it
     * returns the caller's array, without the header.
     */
    override suspend fun writeSync(byteArray: ByteArray): ByteArray? {
        return withContext(Dispatchers.IO) {
            outEndpoint?.takeIf {
                usbConnection != null
            }?.let { outEndpoint ->
                writeLock?.let { writeLock ->
                    try {
                        val packet = withShoutHeader(byteArray)
                        val packetSize = packet.size
                        var totalBytesWritten = 0

                        writeLock.withLock {
                            // Example: a 7-byte packet where the first transfer writes 4 sets the
                            // count to 4; the next call sends offset 4, length 3, reaching 7 and
                            // ending the loop.
                            while (totalBytesWritten in 0..<packetSize) {
                                val result = usbConnection!!.bulkTransfer(outEndpoint, packet, totalBytesWritten, packetSize - totalBytesWritten, 200)
                                // a negative result marks a failed transfer and ends the loop
                                totalBytesWritten = if (result < 0) result else totalBytesWritten + result
                            }
                            // Returning here also leaves withLock, which releases the Mutex.
                            if (totalBytesWritten < 0) {
                                log.warn("writeSync: bulk transfer failed with=$totalBytesWritten")
                                return@withContext null
                            }
                        }

                        return@withContext byteArray
                    } catch (e: Exception) {
                        log.error("writeSync: failed")
                        e.printStackTrace()
                        return@withContext null
                    }
                } ?: run {
                    log.warn("writeSync: invalid write lock")
                    return@withContext null
                }
            } ?: run {
                log.warn("writeSync: skip - no valid connection")
                return@withContext null
            }
        }
    }

    /**
     * Returns at once; the teardown runs later in the device-connection scope.
     */
    override fun disconnect() {
        Scopes.deviceConnection().launch {
            reset()
        }
    }

    // endregion

    private val usbPermissionRequester = UsbPermissionRequester(context)

    /**
     * Read only by connect, which logs a warning when it is set.
     */
    private var isDisconnecting: Boolean = false

    private val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager

    private var usbDevice: UsbDevice? = null
    private var usbInterface: UsbInterface? = null
    private var usbConnection: UsbDeviceConnection? = null

    /**
     * Serialises bulk transfers on the OUT endpoint between writeSync and the receive loop's poll;
     * the loop's read happens outside it.
     */
    private var writeLock: Mutex? = null

    /**
     * Launched by start in the network scope and cancelled and joined by reset.
     */
    private var rxJob: Job? = null

    /**
     * Set by openPort once the interface is claimed.
     */
    private var inEndpoint: UsbEndpoint? = null
    private var outEndpoint: UsbEndpoint? = null

    private var onDataReceived: ((ByteArray) -> Unit)? = null
    private var onUnexpectedDisconnect: ((UsbLink.UnexpectedDisconnectReason) -> Unit)? = null

    /**
     * Returns the HID interface, or `null` if not found.
     */
    private fun probeDevice(device: UsbDevice): UsbInterface? {
        // Scans interfaces in index order and takes the first one whose class is HID.
        if (device.vendorId == SHOUT_VENDOR_ID && device.productId == SHOUT_PRODUCT_ID) {
            var hidInterface: UsbInterface? = null
            for (i in 0 until device.interfaceCount) {
                val candidate = device.getInterface(i)
                if (candidate.interfaceClass == UsbConstants.USB_CLASS_HID) {
                    hidInterface = candidate
                    break
                }
            }
            return if (hidInterface == null) {
                log.debug("probeShoutDevice: couldn't find HID interface")
                null
            } else {
                hidInterface
            }
        }
        log.debug("probeDevice: invalid device")
        return null
    }

    private fun openPort(usbConnection: UsbDeviceConnection, usbInterface: UsbInterface): Boolean {
        // Passing true lets Android detach a kernel driver from the interface; if either endpoint
        // is missing, false is returned and connect closes the connection.
        return if (usbConnection.claimInterface(usbInterface, true)) {
            val outEndpoint = usbInterface.findFirstOrNullWithDirection(UsbConstants.USB_DIR_OUT) ?: run {
                return false
            }
            val inEndpoint = usbInterface.findFirstOrNullWithDirection(UsbConstants.USB_DIR_IN) ?: run {
                return false
            }
            this@ShoutUsbLink.outEndpoint = outEndpoint
            this@ShoutUsbLink.inEndpoint = inEndpoint
            true
        } else {
            log.warn("openPort: failed to claim interface")
            false
        }
    }

    private suspend fun start(): DeviceBridge.ConnectResult {
        log.debug("start: will send escape seq")

        writeSync(ESCAPE_SEQ.encodeToByteArray())?.let {
            // About every 50 ms: send POLL_SEQ under the lock with a 50 ms timeout, then read one
            // packet. A failed poll reports DeviceUnplugged and ends the loop without calling
            // reset.
            rxJob = Scopes.network().launch {
                while (isActive) {

                    writeLock!!.withLock {
                        val result = usbConnection!!.bulkTransfer(outEndpoint, POLL_SEQ, POLL_SEQ.size, 50)
                        if (result < 0) {
                            log.warn("start: bulk transfer failed with=$result")
                            onUnexpectedDisconnect?.invoke(UsbLink.UnexpectedDisconnectReason.DeviceUnplugged)
                            return@launch
                        }
                    }

                    // A new buffer sized to the IN endpoint's max packet size is allocated for
                    // every read.
                    val buf = ByteArray(inEndpoint!!.maxPacketSize)
                    val result = usbConnection!!.bulkTransfer(inEndpoint, buf, buf.size, 50)
                    // A result of zero or below is a timeout or error, so no data is passed on and
                    // the loop waits and polls again.
                    if (result > 0) {
                        // packets without the Shout header are skipped without waiting
                        if (buf[0].toInt() != 5) {
                            continue
                        }
                        // Example: with a 64-byte buffer holding 5, 3, a, b, c, len 3 fits within
                        // 62 and bytes 2 to 4 are delivered. The length is a signed byte, so a
                        // negative len matches neither branch and the packet is dropped.
                        val len = buf[1].toInt()
                        if (len > buf.size - 2) {
                            log.warn("start: invalid packet length=$len")
                        } else if (len > 0) {
                            val data = buf.copyOfRange(2, 2 + len)
                            log.debug("received=${data.decodeToString()}")
                            onDataReceived?.invoke(data)
                        }
                    }
                    delay(50)
                }
            }
            return DeviceBridge.ConnectResult.Success
        } ?: run {
            log.warn("start: failed to write escape seq")
            // connect calls reset after this result, closing the opened port again.
            return DeviceBridge.ConnectResult.Error(DeviceBridge.ErrorCode("USB write failed"))
        }
    }

    /**
     * Suspends so that cancelAndJoin waits for the receive loop to stop before the interface is
     * released and the connection closed.
     */
    private suspend fun reset() {
        log.debug("reset: start")

        rxJob?.cancelAndJoin()

        usbConnection?.let { connection ->
            usbInterface?.let { connection.releaseInterface(it) }
        }

        usbConnection?.close()

        usbDevice = null
        usbInterface = null
        inEndpoint = null
        outEndpoint = null
        writeLock = null
        rxJob = null
    }

    /**
     * Example: a 3-byte payload becomes 5, 3 followed by the three payload bytes.
     */
    private fun withShoutHeader(bytes: ByteArray): ByteArray {
        return byteArrayOf(SHOUT_TX_BYTE.toByte(), bytes.size.toByte()) + bytes
    }
}

/**
 * Returns the first endpoint, in index order, with the given direction, or null when none matches
 * or the interface has no endpoints.
 */
@Suppress("detekt:PublicApiImplicitType")
fun UsbInterface.findFirstOrNullWithDirection(dir: Int): UsbEndpoint? {
    for (i in 0..endpointCount - 1) {
        val endpoint = getEndpoint(i)
        if (endpoint.direction == dir) {
            return endpoint
        }
    }
    return null
}
