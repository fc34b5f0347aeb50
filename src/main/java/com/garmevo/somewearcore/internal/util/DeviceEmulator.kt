/*
 * Emulates a device bridge on top of a USB AT-command link. On connect, bytes from the link go
 * into a receive channel for a DeviceController, and a coroutine writes everything on the transmit
 * channel back to the link. Data written by the app goes to the controller for parsing, and the
 * controller's output reaches the delegate with sync bytes in front. Reset closes the controller,
 * disconnects the link with the disconnecting flag raised, and cancels the writer job. An
 * unexpected link drop maps the reason, resets, and notifies the delegate unless the reason is
 * Ignore.
 */
package com.garmevo.somewearcore.internal.util

import android.content.Context
import com.garmevo.somewearcore.api.UsbBridgeReason
import com.garmevo.somewearcore.extension.sendIfOpen
import com.garmevo.somewearcore.internal.util.usb.ShoutUsbLink
import com.garmevo.somewearcore.internal.util.usb.UsbLink
import com.garmevo.somewearshared.core.internal.util.CommandParser
import com.garmevo.somewearshared.core.internal.util.DeviceBridge
import com.garmevo.somewearshared.core.internal.util.emulator.DeviceController
import com.garmevo.somewearshared.core.internal.util.emulator.iridium.Iridium
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.Scopes
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

class DeviceEmulator(
    private val context: Context,
    override var delegate: DeviceBridge.Delegate?,
    internal val atCommandLink: UsbLink = ShoutUsbLink(context),
) : DeviceBridge {

    private val log: Logger = LoggerModule.provider(
        DeviceEmulator::class.simpleName.orEmpty(),
    )

    override val requiresSyncBytes: Boolean = true

    private val networkScope = Scopes.network()
    private val serialScope = Scopes.serial()

    /**
     * Set only after the link reports Success, and cleared by reset or by an unexpected
     * disconnect.
     */
    private var isConnected = false
    /**
     * Stays true while the suspending link connect runs, so a second call returns Success without
     * building another controller or channel pair.
     */
    private var isConnecting = false
    private var deviceController: DeviceController? = null
    private var channelJob: Job? = null

    // Подавляет обработку неожиданного отключения и входящих данных во время штатного отключения
    private val disconnectingInProgress = AtomicBoolean(false)

    override suspend fun connect(bleSelectorEnabled: Boolean): DeviceBridge.ConnectResult {
        if (isConnected) {
            log.warn("connect: skip - modem is already connected")
            return DeviceBridge.ConnectResult.Success
        }
        if (isConnecting) {
            log.warn("connect: skip - modem is already connecting")
            return DeviceBridge.ConnectResult.Success
        }
        isConnecting = true
        log.debug("connect: start")

        // Each channel holds up to 10 items; when the receive channel is full, the launched sender
        // suspends instead of the link callback.
        val dataChannels = Iridium.DataChannels(Channel(10), Channel(10))

        deviceController = DeviceController(dataChannels, ::emitData)

        // The disconnectingInProgress check drops the disconnect events that reset causes itself
        // through atCommandLink.disconnect.
        atCommandLink.onUnexpectedDisconnect { reason ->
            if (!disconnectingInProgress.get()) {
                log.debug("onUnexpectedDisconnect: start; reason=${reason::class.java}")
                handleUnexpectedDisconnect(reason)
            }
        }

        atCommandLink.onDataReceived { data ->
            if (disconnectingInProgress.get()) return@onDataReceived
            networkScope.launch {
                dataChannels.rxChannel.sendIfOpen(data)
            }
        }

        channelJob = networkScope.launch {
            dataChannels.txChannel.consumeEach {
                atCommandLink.writeSync(it)
            }
        }

        val usbLinkResult = atCommandLink.connect()
        log.debug("connect: usbLinkResult=$usbLinkResult")

        // On failure the writer job is cancelled and the controller is closed and cleared, so
        // writeData returns null until a later connect succeeds; isConnected stays false.
        if (usbLinkResult == DeviceBridge.ConnectResult.Success) {
            isConnected = true
            deviceController!!.start()
        } else {
            channelJob?.cancel()
            deviceController?.close()
            deviceController = null
        }

        isConnecting = false
        return usbLinkResult
    }

    private fun emitData(data: ByteArray) {
        // Командный парсер опознаёт пакет по синхробайтам,
        // поэтому они добавляются перед данными
        delegate?.onDataReceived(this, CommandParser.syncBytes + data)
    }

    override suspend fun writeData(data: ByteArray): ByteArray? {
        // Returns null when there is no controller or parseData yields null; otherwise it echoes
        // the input back as the bytes written.
        deviceController?.parseData(data) ?: return null

        return data
    }

    override suspend fun disconnect(): DeviceBridge.ConnectResult {
        return reset()
    }

    private fun reset(): DeviceBridge.ConnectResult {
        deviceController?.close()

        // The flag is raised only for the duration of atCommandLink.disconnect, so disconnect or
        // data callbacks fired during that call are ignored.
        disconnectingInProgress.set(true)
        atCommandLink.disconnect()
        disconnectingInProgress.set(false)

        isConnected = false
        isConnecting = false

        channelJob?.cancel()
        deviceController = null

        return DeviceBridge.ConnectResult.Success
    }

    // ====== Unexpected disconnect ======

    private fun handleUnexpectedDisconnect(reason: UsbLink.UnexpectedDisconnectReason) {
        // Cleared before the reason is mapped, so even an Ignore reason leaves the bridge marked
        // disconnected while the controller, link and job stay untouched.
        isConnected = false

        val code: UsbBridgeReason = when (reason) {
            UsbLink.UnexpectedDisconnectReason.DeviceUnplugged -> UsbBridgeReason.DeviceUnplugged
            UsbLink.UnexpectedDisconnectReason.UnexpectedConnectionInterrupt -> UsbBridgeReason.UnexpectedConnectionInterrupt
            UsbLink.UnexpectedDisconnectReason.Ignore -> return
        }

        // Reset runs before onDisconnect, so the delegate is told only after the bridge is already
        // torn down.
        reset()

        delegate?.onDisconnect(bridge = this, reason = code.toErrorCode())
    }

    override suspend fun connectToDevice(bleAddress: String): DeviceBridge.ConnectResult {
        return DeviceBridge.ConnectResult.Error(
            DeviceBridge.ErrorCode("Not yet implemented"),
        )
    }

    override suspend fun scan() {
        TODO("Not yet implemented")
    }
}
