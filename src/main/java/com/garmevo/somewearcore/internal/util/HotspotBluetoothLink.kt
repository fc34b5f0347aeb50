package com.garmevo.somewearcore.internal.util

import android.bluetooth.BluetoothDevice
import android.content.Context

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.internal.extension.reasonToMessage
import com.garmevo.somewearshared.core.internal.util.CommandParser
import com.garmevo.somewearshared.core.internal.util.CommandParserDelegateImpl
import com.garmevo.somewearshared.core.internal.util.SharedCommand
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.Scopes

import io.reactivex.subjects.PublishSubject

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import no.nordicsemi.android.ble.callback.DataReceivedCallback
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.observer.BondingObserver
import no.nordicsemi.android.ble.observer.ConnectionObserver

/**
 * Handles the lower-level Bluetooth lifecycle with a Hotspot device, and parses incoming
 * [SharedCommand] objects.
 */

class HotspotBluetoothLink(
    context: Context,
    private val device: BluetoothDevice,
) : BondingObserver, ConnectionObserver, DataReceivedCallback, CommandParserDelegateImpl.Delegate {
    companion object : Log()

    /**
     * Set just before a parser-triggered disconnect, so that disconnect is reported as unexpected
     * even when its reason is REASON_SUCCESS. It is cleared once consumed.
     */
    private var calledDisconnectFromCommandParser = false

    /**
     * Fed only from the internal subject through take(1). Subscribers see at most one disconnect
     * reason for this link, and then completion.
     */
    val onUnexpectedDisconnect: PublishSubject<Int> = PublishSubject.create<Int>()
    private val onUnexpectedDisconnectInternal: PublishSubject<Int> = PublishSubject.create<Int>()

    /**
     * Commands parsed from the incoming data.
     */
    val inboundHotspotCommands = PublishSubject.create<SharedCommand>()

    /**
     * Indicates that the device's services have been mapped and are ready to be used.
     */
    val onDeviceServicesReady: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    /**
     * Forwarded through take(1), so only the first onDeviceReady reaches onDeviceServicesReady.
     */
    private val onDeviceServicesReadyInternal: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    private val manager = BleUtilityManager(context, this)
    /**
     * Built on first use, with this link as its delegate, so parse results come back through the
     * commandParserDid* callbacks.
     */
    private val commandParser by lazy { CommandParser.build(this, false).apply { enable() } }
    private val scope = Scopes.deviceConnection()

    /**
     * The subjects are wired here, before any connect, because a PublishSubject drops events
     * emitted before it has subscribers.
     */
    init {
        manager.setConnectionObserver(this)
        manager.setBondingObserver(this)

// Pass along the first disconnect reason we receive, to avoid low-level events.
        onUnexpectedDisconnectInternal
            .take(1)
            .subscribe(onUnexpectedDisconnect)

        onDeviceServicesReadyInternal
            .take(1)
            .subscribe(onDeviceServicesReady)
    }

    /**
     * Suspends until the request settles. It returns true on success and false once the initial
     * attempt and two retries 400 ms apart have all failed.
     */
    suspend fun connect(): Boolean {
        LoggerModule.provider(HotspotBluetoothLink::class.simpleName ?: "").debug("connect: start; deviceAddress=${device.address}")
        return suspendCoroutine { continuation ->
            manager.connect(device)
                .retry(2, 400)
                .done { requestDevice ->
                    LoggerModule.provider(HotspotBluetoothLink::class.simpleName ?: "").debug("connect: success; deviceAddress=${requestDevice.address}")
                    continuation.resume(true)
                }
                .fail { requestDevice: BluetoothDevice, errorCode: Int ->
                    LoggerModule.provider(HotspotBluetoothLink::class.simpleName ?: "").debug("connect: fail; deviceAddress=${requestDevice.address}, error=${BleUtility.toBleError(errorCode)}")
                    continuation.resume(false)
                }
                .enqueue()
        }
    }

    /**
     * Returns the disconnected device on success, and null on failure or when the request is
     * invalid.
     */
    suspend fun disconnect(): BluetoothDevice? {
        return suspendCoroutine { continuation ->
            manager.disconnect()
                .done { requestBluetoothDevice ->
                    LoggerModule.provider(HotspotBluetoothLink::class.simpleName ?: "").debug("disconnect: success; device=${requestBluetoothDevice.address}")
                    continuation.resume(requestBluetoothDevice)
                }
                .fail { requestBluetoothDevice: BluetoothDevice, errorCode: Int ->
                    LoggerModule.provider(HotspotBluetoothLink::class.simpleName ?: "")
                        .error(
                            "disconnect: failed; status=${BleUtility.toBleError(errorCode)}; code=$errorCode; device=${requestBluetoothDevice.address}"
                        )
                    continuation.resume(null)
                }
                .invalid {
                    LoggerModule.provider(HotspotBluetoothLink::class.simpleName ?: "").error("disconnect: invalid")
                    // An invalid request must still resume the continuation, otherwise the caller
                    // stays suspended.
                    continuation.resume(null)
                }

                .enqueue()
        }
    }

    /**
     * Called when incoming bytes have been received.
     */
    override fun onDataReceived(
        device: BluetoothDevice,
        data: Data,
    ) {
        // A null payload is ignored. Any parse result arrives later through the delegate
        // callbacks.
        data.value?.let { dataValue ->
            commandParser.parseData(dataValue)
        } ?: return
    }

    /**
     * Called when device starts disconnecting.
     */
    override fun onDeviceDisconnecting(device: BluetoothDevice) {
        LoggerModule.provider(HotspotBluetoothLink::class.simpleName ?: "").debug("onDeviceDisconnecting: called; device=${device.address}")
    }

    /**
     * Called when device has disconnected. A reason other than {@link ConnectionObserver#REASON_SUCCESS},
     * or a disconnect requested after a command parse error, is reported as unexpected.
     *
     * @param device the device that got disconnected.
     * @param reason the reason of disconnection.
     */
    override fun onDeviceDisconnected(
        device: BluetoothDevice,
        reason: Int,
    ) {
        LoggerModule.provider(HotspotBluetoothLink::class.simpleName ?: "").debug("onDeviceDisconnected: called; device=${device.address}; reason=$reason; message=${reasonToMessage(reason)}")

        // The flag is cleared before emitting, so a later ordinary disconnect is not misreported.
        // Only the first emitted reason reaches onUnexpectedDisconnect.
        if (reason != ConnectionObserver.REASON_SUCCESS || calledDisconnectFromCommandParser) {
            calledDisconnectFromCommandParser = false
            onUnexpectedDisconnectInternal.onNext(reason)
        }
    }

    /**
     * Called when device has been connected.
     *
     * @param device the device that got connected.
     */
    override fun onDeviceConnected(device: BluetoothDevice) {
        LoggerModule.provider(HotspotBluetoothLink::class.simpleName ?: "").debug("onDeviceConnected: called; device=${device.address}")
    }

    /**
     * Called when the connect operation has failed to connect to given device.
     *
     * @param device the device that failed to connect.
     * @param reason the reason of connection failure.
     */
    override fun onDeviceFailedToConnect(
        device: BluetoothDevice,
        reason: Int,
    ) {
        LoggerModule.provider(HotspotBluetoothLink::class.simpleName ?: "").debug("onDeviceFailedToConnect: called; device=${device.address}; reason=$reason")
    }

    /**
     * Called when the device has been connected and initialized. Reports whether the
     * device is in bootloader mode.
     *
     * @param device the device that got connected.
     */
    override fun onDeviceReady(device: BluetoothDevice) {
        // Read when the device becomes ready, and emitted as the services-ready value.
        val isInBootloaderMode = manager.isBootloaderModeDetected
        LoggerModule.provider(HotspotBluetoothLink::class.simpleName ?: "").debug("onDeviceReady: called; device=${device.address}; isInBootloaderMode=$isInBootloaderMode")
        onDeviceServicesReadyInternal.onNext(isInBootloaderMode)
    }

    /**
     * Called when the device is trying to connect to the peripheral.
     *
     * @param device the device that starts connecting.
     */
    override fun onDeviceConnecting(device: BluetoothDevice) {
        LoggerModule.provider(HotspotBluetoothLink::class.simpleName ?: "").debug("onDeviceConnecting: called; device=${device.address}")
    }

    // Bond status observer.

    /**
     * Called when bonding with the device failed.
     *
     * @param device the device for which pairing failed.
     */
    override fun onBondingFailed(device: BluetoothDevice) {
        LoggerModule.provider(HotspotBluetoothLink::class.simpleName ?: "").error("onBondingFailed: called; device=$device")
    }

    /**
     * Called when bonding with the device is required.
     *
     * @param device the device that requires bonding.
     */
    override fun onBondingRequired(device: BluetoothDevice) {
        LoggerModule.provider(HotspotBluetoothLink::class.simpleName ?: "").debug("onBondingRequired: called; device=$device")
    }

    /**
     * Called when the device got bonded.
     *
     * @param device the device that got bonded.
     */
    override fun onBonded(device: BluetoothDevice) {
        LoggerModule.provider(HotspotBluetoothLink::class.simpleName ?: "").debug("onBonded: called; device=${device.address}")
    }

    /**
     * Runs in the connection scope because disconnect() suspends. The flag must be set before
     * disconnect() so onDeviceDisconnected can tell this reset apart from a normal disconnect.
     */
    private fun handleCommandParseError() {
        scope.launch {
            LoggerModule.provider(CoroutineScope::class.simpleName ?: "").error("commandParser: exceptionOccurred. Will reset connection.")
            calledDisconnectFromCommandParser = true
            disconnect()
        }
    }

    override fun commandParserDidParseCommand(
        parser: CommandParser,
        command: SharedCommand,
    ) {
        // Each parsed command is forwarded unchanged to subscribers.
        inboundHotspotCommands.onNext(command)
    }

    /**
     * An invalid length is handled like any other parse error: the connection is reset.
     */
    override fun commandParserDidParseInvalidDataLength(
        parser: CommandParser,
        invalidDataLength: Int,
    ) {
        handleCommandParseError()
    }

    override fun commandParserDidError(
        parser: CommandParser,
        exception: Exception,
    ) {
        handleCommandParseError()
    }
}
