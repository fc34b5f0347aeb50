/*
 * Wraps one HotspotBluetoothLink to a single device and exposes its readiness and its reported
 * health-activity peripheral as BehaviorSubjects. stream() is meant to be called once: it
 * subscribes to the link's disconnect, services-ready and inbound command streams, then connects.
 * Inbound Peripheral commands are converted by toHealthActivityPeripheral and published, and the
 * disconnect paths reset both subjects through setDisconnectedState. closeAsync invalidates the
 * bridge for good, drops the subscriptions and disconnects the link on the device-connection
 * scope.
 */
package com.garmevo.sw.utils.ble

import android.bluetooth.BluetoothDevice
import android.content.Context

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.internal.util.BluetoothAdapterUtil
import com.garmevo.somewearcore.internal.util.HotspotBluetoothLink
import com.garmevo.somewearcore.util.RandomIdProvider
import com.garmevo.somewearshared.core.api.HealthActivityPeripheral
import com.garmevo.somewearshared.core.internal.util.SharedCommand
import com.garmevo.somewearshared.util.Scopes

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

import java.util.Optional

import kotlinx.coroutines.launch
import com.aldanex.wire.PeripheralCommand
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearshared.core.api.PeripheralConnectionState
import com.garmevo.somewearshared.core.extension.takeIfValidId

/** Bridge to some device over Bluetooth. */
class Bridge(context: Context, bluetoothDevice: BluetoothDevice) {
    companion object: Log()

    val id = RandomIdProvider.nextId()
    private val bluetoothAddress = bluetoothDevice.address
    /** False once this was closed. Cannot be reused after closing! */
    private var isValid = true
    private val bluetoothLink = HotspotBluetoothLink(context, bluetoothDevice)
    val isReady = BehaviorSubject.createDefault(false)
    /**
     * Set on the first stream() call even when that call returns early, so a bridge whose stream
     * was skipped cannot stream later.
     */
    private var wasCalled = false
    val healthActivityPeripheral = BehaviorSubject.createDefault(Optional.empty<HealthActivityPeripheral>())


    private val disposable = CompositeDisposable()

    private val scope = Scopes.deviceConnection()

    suspend fun stream() {
        if (wasCalled) {
            log.error("stream: skip - cannot call twice")
            return
        }
        wasCalled = true
        if (!isValid) {
            log.warn("stream: skip - bridge was already closed; bridge=$this")
            return
        }
        if (BluetoothAdapterUtil().isBluetoothDisabled()) {
            log.warn("stream: skip - bluetooth disabled")
            return
        }
        // take(1) handles only the first unexpected disconnect, and disposing the composite then
        // ends the other subscriptions too, including the inbound-command stream.
        bluetoothLink.onUnexpectedDisconnect
            .take(1)
            .subscribeBy(onNext = {
                setDisconnectedState()
                disposable.dispose()
            })
            .addTo(disposable)
        bluetoothLink.onDeviceServicesReady
            .take(1)
            .subscribeBy(
                onNext = { success ->
                    if (success) {
                        closeAsync()
                    } else {
                        isReady.onNext(true)
                    }
                }
            )
            .addTo(disposable)
        // This subscription has no take limit, so every inbound command is processed until the
        // composite is disposed.
        bluetoothLink
            .inboundHotspotCommands
            .subscribeBy(
                onNext = { command ->
                    updateStateFromCommand(command)
                }
            )
            .addTo(disposable)
        // Subscribing before connect lets events raised while connecting reach the handlers.
        val connected = bluetoothLink.connect()
        log.debug("first connect=$connected")
        if (!connected) {
            setDisconnectedState()
            // A disposed CompositeDisposable stays disposed, so these subscriptions cannot be
            // restarted. isValid is left true, so closeAsync can still run and disconnect the
            // link.
            disposable.dispose()
        }
    }

    fun closeAsync() {
        // Only the first call disposes the subscriptions, resets state and schedules the
        // disconnect.
        if (!isValid) {
            log.warn("closeAsync: already called on bridge=$this")
            return
        }
        isValid = false
        log.debug("close: start; bridge=$this")
        disposable.dispose()
        setDisconnectedState()

        // The disconnect runs in the scope's coroutine, so closeAsync returns before the link has
        // disconnected.
        scope.launch {
            bluetoothLink.disconnect()
            log.debug("close: finished; bridge=${this@Bridge}")
        }
    }

    private fun updateStateFromCommand(command: SharedCommand) {
        when (command) {
                is SharedCommand.Peripheral -> {
                // Commands that cannot be converted, because they have no valid id or an unknown
                // state, are ignored and leave the last published peripheral unchanged.
                val peripheral = command.toHealthActivityPeripheral() ?: return
                log.debug("peripheral=$peripheral")
                healthActivityPeripheral.onNext(Optional.of(peripheral))
            }
            else -> {}
        }
    }

    override fun toString(): String {
        return "Bridge[id=$id; bluetoothAddress=$bluetoothAddress; isReady=${isReady.value}; peripheral=${healthActivityPeripheral.value}]"
    }

    private fun setDisconnectedState() {
        isReady.onNext(false)
        healthActivityPeripheral.onNext(Optional.empty())
    }
}

internal fun SharedCommand.Peripheral.toHealthActivityPeripheral(): HealthActivityPeripheral? {

    val peripheralId = this.data.id.takeIfValidId()?.toString()
    val connectionState = this.data.connection_state
    // An error code of 0 becomes null, so zero means no error. Any other value takes priority over
    // connectionState below, e.g. error 5 with Connected gives UnexpectedDisconnect(5).
    val errorCode = this.data.error_code
        .takeIf { it != 0 }

    val log = LogModule.logger(DeviceSettingsClient::class.java)
    log.debug("peripheralCommand; peripheralId=$peripheralId; connectionState=$connectionState; errorCode=$errorCode")

    if (peripheralId == null) {
        log.debug("unable to create peripheral - missing id")
        return null
    }

    val state = when {
        errorCode != null -> PeripheralConnectionState.UnexpectedDisconnect(errorCode)
        connectionState == PeripheralCommand.ConnectionState.Connected -> PeripheralConnectionState.Connected(peripheralId)
        connectionState == PeripheralCommand.ConnectionState.Disconnected -> PeripheralConnectionState.Disconnected
        connectionState == PeripheralCommand.ConnectionState.Connecting -> PeripheralConnectionState.Connecting
        else -> {
            // Returning null here makes the whole conversion null, so no peripheral is published.
            log.error("unexpected peripheral command state"); null
        }
    }

    return state?.let { HealthActivityPeripheral(id = peripheralId, connectionState = it) }
}
