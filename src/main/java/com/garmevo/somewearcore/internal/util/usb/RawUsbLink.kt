package com.garmevo.somewearcore.internal.util.usb

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbManager
import com.hoho.somewear.usbserial.driver.CdcAcmSerialDriver
import com.hoho.somewear.usbserial.driver.UsbSerialDriver
import com.hoho.somewear.usbserial.driver.UsbSerialPort
import com.hoho.somewear.usbserial.driver.UsbSerialProber
import com.hoho.somewear.usbserial.util.SerialInputOutputManager
import com.garmevo.somewearcore.api.CreateUsbLinkError
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.api.UsbPermissionRequester
import com.garmevo.somewearshared.core.internal.util.DeviceBridge
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.Scopes
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// logger named after the simple class name of the receiver
private inline val <reified T : Any> T.logger: Logger
    get() = LoggerModule.provider(T::class.simpleName ?: "")

/**
 * This class is a wrapper around the usb-serial-for-android library.
 */
internal class RawUsbLink(
    private val context: Context,
    private val allowedDeviceSpecs: List<UsbDeviceIdentifier>? = null,
) : SerialInputOutputManager.Listener,
    UsbLink {
    private val scope = Scopes.deviceConnection()

    // in our device, there's just one port
    private val portNum = 0

    private val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
    private val usbPermissionRequester = UsbPermissionRequester(context)

    // initiated when we're connected; this can give usb message received callbacks
    private var ioManager: SerialInputOutputManager? = null

    // initiated when we're connected
    private var serialPort: UsbSerialPort? = null

    private var isDisconnecting = false

    // assigned once when connection starts
    private var onDataReceived: ((ByteArray) -> Unit)? = null
    private var onUnexpectedDisconnect: ((UsbLink.UnexpectedDisconnectReason) -> Unit)? = null

    override suspend fun connect(): DeviceBridge.ConnectResult {
        if (isDisconnecting) {
            logger.warn("connect: disconnect was already called")
        }

        val usbDevice = getConnectedUsbDevice()
            ?: return CreateUsbLinkError.NoDeviceFound.toConnectResult()

        val usbDriver = getDeviceDriver(usbDevice)
            ?: return CreateUsbLinkError.NoDeviceDriverFound.toConnectResult()

        @Suppress("detekt:SwallowedException")
        var usbConnection = try {
            usbManager.openDevice(usbDriver.device)
        } catch (securityException: SecurityException) {
            // openDevice(...) may throw SecurityException; treat it as no connection
            null
        }

        if (usbManager.hasPermission(usbDevice)) {
            logger.debug("We already have permission for device")
        }

        // Permission is requested only when opening failed and permission is not yet held. A
        // failed open with permission already held skips this block and ends as OpenUsbPortFailed.
        if (usbConnection == null && !usbManager.hasPermission(usbDevice)) {
            // prompts the user for permission
            val didGrantPermission = usbPermissionRequester.request(usbDevice)

            logger.debug("didGrantPermission=$didGrantPermission")

            // A null result counts as a denial, the same as false.
            if (didGrantPermission != true) {
                return CreateUsbLinkError.UsbPermissionDenied.toConnectResult()
            }

            usbConnection = usbManager.openDevice(usbDriver.device)

            if (usbConnection == null) {
                logger.error("User granted permission but connection still null")
                return CreateUsbLinkError.OpenUsbDeviceFailed.toConnectResult()
            }
        }

        if (usbConnection == null) {
            return CreateUsbLinkError.OpenUsbPortFailed.toConnectResult()
        }

        val openSerialPortSuccess = openSerialPort(usbConnection, usbDriver)

        if (!openSerialPortSuccess) {
            return CreateUsbLinkError.OpenUsbPortFailed.toConnectResult()
        }

        return DeviceBridge.ConnectResult.Success
    }

    /**
     * Gets the connected usb device.
     *
     * If allowedDeviceSpecs is not null, it will only return the device if it is in the allowed list
     */
    private fun getConnectedUsbDevice(): UsbDevice? {
        if (usbManager.deviceList.values.isEmpty()) {
            logger.debug("connection failed: no usb device detected in android's manager;  make sure USB mode is turned on")
            return null
        }

        // if not set, always accept
        if (allowedDeviceSpecs == null) {
            // Without an allow list, any one attached device is accepted.
            return usbManager.deviceList.values.first()
        }

        val allowedUsbDevice = usbManager.findDevice(allowedDeviceSpecs)

        if (allowedUsbDevice == null) {
            logger.debug(
                "getConnectedUsbDevice: failed. " +
                    "Found ${usbManager.deviceList.size} USB devices but none are allowed.",
            )
        }

        return allowedUsbDevice
    }

    // The added entry's product id 341 equals 0x155, the second allowed identifier in
    // getAldanexRawUsbLink, so that device is probed as CDC-ACM.
    private fun getDeviceDriver(usbDevice: UsbDevice): UsbSerialDriver? {
        // provide a probe table so our pod is handled by the cdc-acm driver
        val usbProbeTable = UsbSerialProber.getDefaultProbeTable().addProduct(
            6421,
            341,
            CdcAcmSerialDriver::class.java,
        )
        val usbDefaultProber = UsbSerialProber(usbProbeTable)

        val usbDriver = usbDefaultProber.probeDevice(usbDevice)

        if (usbDriver == null) {
            logger.debug("connection failed: no driver for device")
            return null
        }

        // Index portNum must exist: with portNum 0, at least one port is required.
        if (usbDriver.ports.size <= portNum) {
            logger.debug("connection failed: not enough ports at device")
            return null
        }

        logger.debug("found driver; driver=$usbDriver")

        return usbDriver
    }

    private fun openSerialPort(
        usbConnection: UsbDeviceConnection,
        usbDriver: UsbSerialDriver,
    ): Boolean {
        try {
            val port = usbDriver.ports[portNum]
            port.open(usbConnection)
            // 115200 baud, 8 data bits, 1 stop bit, even parity.
            port.setParameters(115200, 8, 1, UsbSerialPort.PARITY_EVEN)
            port.setRTS(true) // Request To Send signal
            val ioManager = SerialInputOutputManager(port, this)
            ioManager.readBufferSize = 8192
            ioManager.writeBufferSize = 8192

            // The fields are assigned only after start() returns. If any step above throws, both
            // stay null and writeSync returns null.
            ioManager.start()
            serialPort = port
            this.ioManager = ioManager
            logger.debug("raw connection to usb device established")
            return true
        } catch (e: Exception) {
            logger.error("connection failed: ${e.message}", e)
            try {
                usbDriver.ports[portNum].close()
            } catch (closeException: IOException) {
                logger.debug("close after failed open: ${closeException.message}")
            }
            usbConnection.close()
        }

        return false
    }

    // Returns the same array on success, or null when there is no port or the write throws. The
    // write times out after 2000 ms.
    override suspend fun writeSync(byteArray: ByteArray): ByteArray? = withContext(Dispatchers.IO) {
        if (serialPort == null) {
            logger.warn("writeSync: skip - no serial port found")
            return@withContext null
        }

        try {
            // serialPort was checked for null above
            serialPort!!.write(byteArray, 2000)
            byteArray
        } catch (e: Exception) {
            logger.error("writeSync: failed")
            e.printStackTrace()
            null
        }
    }

    // Delivery moves into scope. Coroutines still pending when tearDownAfterDisconnect runs are
    // cancelled and do not pass data on.
    override fun onNewData(data: ByteArray) {
        scope.launch {
            if (!isActive) {
                return@launch
            }

            onDataReceived?.invoke(data)
        }
    }

    override fun onRunError(exception: Exception?) {
        logger.error("onRunError: disconnected", exception ?: RuntimeException("onRunError: disconnected"))

        // if this was caused by calling disconnect(), don't make a callback
        if (!isDisconnecting) {
            // IOException is read as an unplugged device; any other exception or null is an
            // interrupt.
            val disconnectReason = when (exception) {
                is java.io.IOException -> UsbLink.UnexpectedDisconnectReason.DeviceUnplugged
                else -> UsbLink.UnexpectedDisconnectReason.UnexpectedConnectionInterrupt
            }

            onUnexpectedDisconnect?.invoke(disconnectReason)
        }

        tearDownAfterDisconnect()
    }

    // The flag is true only while teardown runs, so an onRunError raised meanwhile skips the
    // unexpected-disconnect callback.
    override fun disconnect() {
        // take note that this was an intentional disconnect
        isDisconnecting = true

        logger.debug("disconnect: start")

        tearDownAfterDisconnect()

        // It is reset so that a later connect() does not log a warning.
        isDisconnecting = false

        logger.debug("disconnect: end")
    }

    private fun tearDownAfterDisconnect() {
        // cancel all running coroutines in the scope
        scope.coroutineContext.cancelChildren()

        // disable our public callbacks, just in case they don't get garbage-collected next time
        onDataReceived = null
        // Both handlers are dropped on every teardown, so callers must register them again before
        // the next connect.
        onUnexpectedDisconnect = null

        // stop the io-manager, the reference to the usb serial port needed to send data TO the
        // device, also cleanup (tell the underlying usb library to stop listening for events)
        val maybeIoManager = ioManager
        val maybeSerialPort = serialPort

        // The fields are cleared before stop and close, so a concurrent writeSync sees no port
        // instead of a closing one.
        ioManager = null
        serialPort = null

        if (maybeIoManager != null) {
            // The listener is detached before stop(), so this instance is no longer the io
            // manager's listener.
            maybeIoManager.listener = null
            maybeIoManager.stop()
        }

        if (maybeSerialPort != null) {
            try {
                maybeSerialPort.close()
            } catch (ioException: IOException) {
                logger.error("failed to close port")
                ioException.printStackTrace()
            }
        }
    }

    // Returns this so the handler setters can be chained.
    override fun onUnexpectedDisconnect(handler: (UsbLink.UnexpectedDisconnectReason) -> Unit): UsbLink {
        onUnexpectedDisconnect = handler
        return this
    }

    override fun onDataReceived(handler: (ByteArray) -> Unit): UsbLink {
        onDataReceived = handler
        return this
    }

    // Vendor/product pairs are in decimal and hex; 0x155 is 341.
    companion object : Log() {
        /**
         * Returns a RawUsbLink that only accepts known device types.
         */
        fun getAldanexRawUsbLink(context: Context): RawUsbLink {
            val aldanexUsbIdentifier =
                UsbDeviceIdentifier(1027, 24597)
            val cdcAcmUsbIdentifier =
                UsbDeviceIdentifier(6421, 0x155)

            return RawUsbLink(context, listOf(aldanexUsbIdentifier, cdcAcmUsbIdentifier))
        }
    }
}
