/*
 * Wraps a USB link behind the DeviceBridge interface. connect builds a fresh link, routes its data
 * and unplug callbacks to the delegate, and tracks connecting and connected flags. writeData
 * forwards bytes to the current link, and disconnect detaches and closes that link. A shared
 * atomic flag marks a teardown in progress: while it is set, link callbacks are dropped, and the
 * parse-error path claims the flag so it reports a disconnect only when no teardown is already
 * under way.
 */
package com.garmevo.somewearcore.internal.util.usb

import android.content.Context
import com.garmevo.somewearcore.api.UsbBridgeReason
import com.garmevo.somewearshared.core.internal.util.DeviceBridge
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import java.util.concurrent.atomic.AtomicBoolean

class UsbBridge(
    private val context: Context,
    override var delegate: DeviceBridge.Delegate?
) : DeviceBridge {
    private var usbLink: AldanexUsbLink? = null
    private var isConnecting = false
    private var isConnected = false

    /**
     * Set while a teardown is under way. Link callbacks check it and drop their events,
     * notifyCommandParserError claims it with compareAndSet, and only disconnect clears it.
     */
    private val disconnectingInProgress = AtomicBoolean(false)
    private var numConsecutiveCommandParseErrors = 0
    private val maxConsecutiveCommandParseErrors: Int = 3

    /**
     * Looked up through the provider on every access rather than cached.
     */
    private val logger: Logger
        get() = LoggerModule.provider(UsbBridge::class.simpleName ?: "")

    override val requiresSyncBytes: Boolean
        get() = true

    override suspend fun connect(bleSelectorEnabled: Boolean): DeviceBridge.ConnectResult {
        // Repeated calls while connected or connecting report Success without building a second
        // link.
        if (isConnected) {
            logger.warn("connect: skip - usb is already connected")
            return DeviceBridge.ConnectResult.Success
        }

        if (isConnecting) {
            logger.warn("connect: skip - usb is already connecting")
            return DeviceBridge.ConnectResult.Success
        }

        isConnecting = true
        // Each new session starts with an empty parse-error streak.
        numConsecutiveCommandParseErrors = 0

        logger.debug("connect: start")
        usbLink = AldanexUsbLink(context)
        logger.debug("connect: usbLink=${usbLink}")

        // Events that arrive during a teardown are dropped, so the delegate hears nothing from a
        // link that is being closed.
        usbLink?.onDataReceived = {
            if (!disconnectingInProgress.get()) {
                delegate?.onDataReceived(this, it)
            }
        }
        usbLink?.onUnexpectedDisconnect = {
            if (!disconnectingInProgress.get()) {
                logger.debug("onUnexpectedDisconnect: start; reason=${it::class.java}")
                handleUnexpectedDisconnect(it)
            }
        }

        val usbLinkResult = try {
            usbLink!!.connect()
        } finally {
            // Cleared however connect ends, so a failed or cancelled attempt does not block the next one.
            isConnecting = false
        }
        logger.debug("createUsbLink: usbLinkResult=${usbLinkResult}")

        // Only Success marks the bridge connected. Any other result leaves both flags false and is
        // returned unchanged.
        if (usbLinkResult == DeviceBridge.ConnectResult.Success) {
            isConnected = true
        }

        return usbLinkResult
    }

    override suspend fun connectToDevice(deviceAddress: String): DeviceBridge.ConnectResult {
        // The address is ignored. The bridge connects through connect with the BLE selector off.
        return connect(false)
    }

    private fun handleUnexpectedDisconnect(reason: UsbLink.UnexpectedDisconnectReason) {
        // isConnected is cleared before the reason is checked, so Ignore drops the connection
        // state without sending onDisconnect to the delegate.
        isConnected = false

        val errorReason = when (reason) {
            UsbLink.UnexpectedDisconnectReason.Ignore -> return
            UsbLink.UnexpectedDisconnectReason.DeviceUnplugged -> UsbBridgeReason.DeviceUnplugged
            UsbLink.UnexpectedDisconnectReason.UnexpectedConnectionInterrupt -> UsbBridgeReason.UnexpectedConnectionInterrupt
        }

        delegate?.onDisconnect(this, errorReason.toErrorCode())
    }

    override suspend fun writeData(byteArray: ByteArray): ByteArray? {
        // This returns null when no link exists, including right after disconnect has detached it.
        val usbLink = usbLink ?: run {
            logger.warn("writeData: skip - usb is not connected")
            return null
        }

        return usbLink.writeData(byteArray)
    }

    override suspend fun disconnect(): DeviceBridge.ConnectResult {
        logger.debug("disconnect: start; link=$usbLink")

        disconnectingInProgress.set(true)

        // The link is detached before it is closed, so writeData sees null at once.
        val connection = usbLink
        usbLink = null

        val connectResult = if (connection != null) {
            connection.disconnect()
            DeviceBridge.ConnectResult.Success
        } else {
            logger.warn("disconnect: skip - usb is not connected")
            DeviceBridge.ConnectResult.Skip
        }

        isConnected = false
        isConnecting = false
        // The flag is cleared last. This re-arms the link callbacks and the parse-error path,
        // including after a teardown that notifyCommandParserError claimed.
        disconnectingInProgress.set(false)

        if (connection != null) {
            logger.debug("disconnect: end")
        }

        return connectResult
    }

    override suspend fun scan() {
        TODO("Not yet implemented")
    }

    override fun notifyCommandParserSuccess() {
        numConsecutiveCommandParseErrors = 0
    }

    override fun notifyCommandParserError(): DeviceBridge.NotifyCommandParserErrorResult {
        ++numConsecutiveCommandParseErrors

        // With a limit of 3, the first and second consecutive errors are ignored. The third
        // reaches the check below, and so does every later error until a success resets the count.
        if (numConsecutiveCommandParseErrors < maxConsecutiveCommandParseErrors) {
            return DeviceBridge.NotifyCommandParserErrorResult.Ignore
        }

        // This fails if disconnect or an earlier parse-error teardown already holds the flag, so
        // only one disconnect request is returned per teardown.
        val canDisconnect = disconnectingInProgress.compareAndSet(false, true)
        if (!canDisconnect) {
            return DeviceBridge.NotifyCommandParserErrorResult.Ignore
        }

        logger.debug("notifyCommandParserError: start")

        isConnected = false
        isConnecting = false

        logger.debug("notifyCommandParserError: disconnecting ...")

        return DeviceBridge.NotifyCommandParserErrorResult.DisconnectWithError(
            UsbBridgeReason.CommandParsingFailed.toErrorCode(),
        )
    }
}
