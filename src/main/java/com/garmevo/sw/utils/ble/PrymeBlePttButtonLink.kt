/*
 * Wraps a BLE push-to-talk button: it connects through a GATT manager, bonds if the system does
 * not already list the device as bonded, and relays button presses from an Rx stream into a
 * coroutine flow. Connection and bonding callbacks come back to this object, which acts only on
 * disconnects with an error code. A flag set around each connect attempt decides whether such a
 * disconnect is reported to the registered handler. Every exit path that ends the link calls
 * tearDown, which stops the press relay.
 */
package com.garmevo.sw.utils.ble

import android.bluetooth.BluetoothDevice
import android.content.Context

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.internal.extension.reasonToMessage
import com.garmevo.somewearcore.internal.util.BluetoothAdapterUtil
import com.garmevo.somewearcore.internal.util.description
import com.garmevo.somewearshared.util.Scopes

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import no.nordicsemi.android.ble.observer.BondingObserver
import no.nordicsemi.android.ble.observer.ConnectionObserver

class PrymeBlePttButtonLink(
    context: Context,
    private val device: BluetoothDevice
) : BondingObserver,
    ConnectionObserver {

    companion object : Log()

    enum class ConnectionTerminatedReason {
        SessionError, DeviceInitiated
    }

    /**
     * False during and after a failed connect, true only once connectToDevice returns Success;
     * onDeviceDisconnected drops error disconnects while it is false, so a failed attempt is not
     * reported as unexpected.
     */
    private var connectionWasEstablished: Boolean = false

    /**
     * Null until onUnexpectedDisconnect(handler) is called, so disconnects before then go
     * unreported; a later call replaces the earlier handler.
     */
    private var onUnexpectedDisconnect: ((ConnectionTerminatedReason) -> Unit)? = null

    private val gattManager = PrymeBlePttButtonGattManager(context)
    /**
     * Replay is zero, so a collector sees only presses emitted after it subscribes, and each emit
     * suspends until every current collector has taken the value.
     */
    val didPress = MutableSharedFlow<Boolean>()

    private val bluetoothAdapter = BluetoothAdapterUtil()

    private val disposable = CompositeDisposable()
    private val scope = Scopes.serial()

    // ----------------------------------------------------------
    // initialization
    // ----------------------------------------------------------

    init {
        // Registered in init, before any connect call, so callbacks raised while connectOnly runs
        // already reach this object.
        gattManager.setConnectionObserver(this)
        gattManager.setBondingObserver(this)

        // Consecutive equal values are dropped, so true, true, false arrives as true, false; the
        // subscription joins the disposable that tearDown clears.
        gattManager.didPress
            .distinctUntilChanged()
            .subscribeBy(
                onNext = {
                    scope.launch { didPress.emit(it) }
                }
            )
            .addTo(disposable)
    }

    // ----------------------------------------------------------
    // internal utils
    // ----------------------------------------------------------

    /**
     *  returns true if device found in system bondedDevices,
     */
    private fun isAlreadyBonded(device: BluetoothDevice): Boolean {
        // Membership uses BluetoothDevice equality, which compares hardware addresses.
        return bluetoothAdapter.getBondedDevices().contains(device)
    }

    // ----------------------------------------------------------
    // public methods
    // ----------------------------------------------------------

    /**
     *  connects to device and bonds.
     */
    suspend fun bondedConnect(): CreatePrymeButtonLinkResult {
        log.debug("bondedConnect to ${device.description}: start")

        // On failure connectOnly has already torn down, and the result is passed back unchanged.
        val result = connectOnly()

        if (result != CreatePrymeButtonLinkResult.Success) {
            // if the connection was other than success, there was no connection
            // and we don't need to do anything more here.
            tearDown()
            return result
        }

        // device is connected

        if (isAlreadyBonded(device)) {
            // if it's already bonded, can proceed.
            log.debug("bondedConnect: success.")
            return CreatePrymeButtonLinkResult.Success
        }

        // device is connected, but not bonded.
        // initiate bond and see what happens.

        if (gattManager.bondToDevice()) {
            return CreatePrymeButtonLinkResult.Success
        } else {

            // failed to bond after connecting.  Disconnect.

            log.debug("failed to bond after connecting; disconnecting.")
            // A failed disconnect is only logged; Error is returned either way.
            if (!disconnect()) {
                log.error("disconnecting did not succeed")
            }

            return CreatePrymeButtonLinkResult.Error
        }
    }

    /**
     *  connect to device only.
     */
    private suspend fun connectOnly(): CreatePrymeButtonLinkResult {
        log.debug("connectOnly to ${device.description}: start")

        connectionWasEstablished = false
        val result = gattManager.connectToDevice(device)
        if (result != CreatePrymeButtonLinkResult.Success) {
            log.debug("connectOnly: failed to connect")
            tearDown()
            return result
        }

        connectionWasEstablished = true
        return result
    }

    /**
     *  disconnects from the device; tears down only if that succeeded.
     */
    suspend fun disconnect(): Boolean {
        log.debug("disconnect to ${device.description}: start")

        // On failure tearDown is skipped, so presses keep flowing into didPress.
        if (!gattManager.disconnectToDevice()) {
            log.debug("failed to disconnect from Pryme button.")
            return false
        }

        tearDown()
        return true
    }

    fun onUnexpectedDisconnect(handler: (ConnectionTerminatedReason) -> Unit) {
        onUnexpectedDisconnect = handler
    }

    override fun onDeviceConnecting(device: BluetoothDevice) {
    }

    override fun onDeviceConnected(device: BluetoothDevice) {
    }

    override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
    }

    override fun onDeviceDisconnecting(device: BluetoothDevice) {
    }

    override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
        // A disconnect with REASON_SUCCESS is ignored here; disconnect() does its own tearDown.
        if (reason != ConnectionObserver.REASON_SUCCESS) {
            // disconnected with an error

            // only report disconnects of a connection that was established
            if (!connectionWasEstablished) return

            // Reason code 2 maps to DeviceInitiated; any other non-success code, for example 1,
            // maps to SessionError.
            val terminationReason =
                if (reason == 2) ConnectionTerminatedReason.DeviceInitiated
                else ConnectionTerminatedReason.SessionError

            log.warn(
                "onDeviceDisconnected: " +
                "device=${device.description}; " +
                "reason=$reason: ${reasonToMessage(reason)}; " +
                "terminatedReason=$terminationReason"
            )
            // The handler runs before tearDown, on the thread that delivered the callback.
            onUnexpectedDisconnect?.invoke(terminationReason)
            tearDown()
        }
    }

    override fun onDeviceReady(device: BluetoothDevice) {
    }

    override fun onBondingRequired(device: BluetoothDevice) {
    }

    override fun onBonded(device: BluetoothDevice) {
    }

    override fun onBondingFailed(device: BluetoothDevice) {
    }

    /**
     * After this call, values from gattManager no longer reach didPress.
     */
    private fun tearDown() {
        disposable.dispose()
    }
}
