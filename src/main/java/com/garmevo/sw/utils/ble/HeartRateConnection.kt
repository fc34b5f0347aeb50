/*
 * Manages the connection to one BLE heart-rate device. A GATT manager object does the connecting,
 * bonding and disconnecting, and this class observes its connection events and passes heart-rate
 * readings on through heartRateEvent. bondedConnect first connects, then bonds only if the
 * adapter's bonded list lacks the device; on a failed connect it tears down and returns false. The
 * didRequestDisconnect flag is set before a requested disconnect and cleared by the disconnect
 * callback that follows, so only drops nobody asked for reach onUnexpectedDisconnect.
 */
package com.garmevo.sw.utils.ble

import android.bluetooth.BluetoothDevice
import android.content.Context

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.internal.extension.reasonToMessage
import com.garmevo.somewearcore.internal.util.BluetoothAdapterUtil
import com.garmevo.somewearcore.internal.util.description
import com.garmevo.sw.model.entities.HasHeartRateDevice

import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.atomic.AtomicBoolean

import no.nordicsemi.android.ble.observer.BondingObserver
import no.nordicsemi.android.ble.observer.ConnectionObserver

class HeartRateConnection(
    context: Context, private val device: BluetoothDevice
) : BleConnectionInstance, HasHeartRateDevice,
    BondingObserver, ConnectionObserver {

    override var onUnexpectedDisconnect: ((Int) -> Unit)? = null
    var heartRateEvent: ((Int) -> Unit)? = null

    /**
     * Lets onDeviceDisconnected tell a requested disconnect from an unexpected one; compareAndSet
     * there clears it, so it swallows only one callback.
     */
    private val didRequestDisconnect = AtomicBoolean(false)
    private val bluetoothAdapter = BluetoothAdapterUtil()

    private val heartRateBleManager = HeartRateServiceGattManager(context)
    private val disposable = CompositeDisposable()

    init {
        heartRateBleManager.setConnectionObserver(this)
        heartRateBleManager.setBondingObserver(this)
        // heartRateEvent is read on each reading, so a handler assigned later still gets values;
        // until then readings are dropped.
        heartRateBleManager.heartRateCallback = { bps ->
            heartRateEvent?.invoke(bps)
        }
    }

    private fun isAlreadyBonded(device: BluetoothDevice) = bluetoothAdapter.getBondedDevices().contains(device)

    override suspend fun bondedConnect(): Boolean {
        log.debug("bondedConnect to ${device.description}: start")
        val deviceConnectedSuccessfully = connectOnly()
        if (!deviceConnectedSuccessfully) {
            tearDown()
            return false
        }
        // A device that is already bonded skips bondToDevice, so connecting alone counts as
        // success.
        if (isAlreadyBonded(device)) {
            log.debug("bondedConnect: success.")
            return true
        }
        if (!heartRateBleManager.bondToDevice()) {
            log.debug("failed to bond after connecting; disconnecting.")
            // Goes through disconnect() rather than tearDown() so the flag is set and the drop is
            // not reported as unexpected.
            disconnect()
            return false
        }
        log.debug("bondedConnect: success.")
        return true
    }

    private suspend fun connectOnly(): Boolean {
        log.debug("connectOnly to ${device.description}: start")

        if (!heartRateBleManager.connectToDevice(device)) {
            log.debug("connectOnly: failed to connect")
            tearDown()
            return false
        }

        heartRateDevice.isConnectedThrough(this)
        return true
    }

    override suspend fun disconnect(): Boolean {
        log.debug("disconnect to ${device.description}: start")
        didRequestDisconnect.set(true)
        if (!heartRateBleManager.disconnectToDevice()) {
            log.debug("failed to disconnect from heart rate device.")
            // Cleared on failure so that a later real drop is still reported through
            // onUnexpectedDisconnect.
            didRequestDisconnect.set(false)
            return false
        }
        heartRateDevice.isDisconnectedFrom(this)
        tearDown()
        return true
    }

    /**
     * BLE Connection Manager Bluetooth LE Stack's disconnect Reason Code.
     * @see ConnectionObserver
     * @see reasonToMessage
     */
    override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
        // disconnect was requested through disconnect(). No need for unwanted disconnect calls.
        if (didRequestDisconnect.compareAndSet(true, false)) {
            return
        }
        log.warn("unexpected disconnect to ${device.description} occurred: reason=$reason: ${reasonToMessage(reason)}")
        // heartRateDevice is updated before the listener runs, so the listener sees the device
        // already marked as disconnected.
        heartRateDevice.isDisconnectedFrom(this)
        onUnexpectedDisconnect?.invoke(reason)
        tearDown()
    }

    /**
     * Tear down any callbacks for this device.
     */
    private fun tearDown() {
        // Runs on the failure and disconnect paths; a disposed CompositeDisposable at once
        // disposes anything added to it afterwards.
        disposable.dispose()
    }

    override fun onBonded(device: BluetoothDevice) {}
    override fun onBondingFailed(device: BluetoothDevice) {}
    override fun onBondingRequired(device: BluetoothDevice) {}

    override fun onDeviceConnected(device: BluetoothDevice) {}
    override fun onDeviceConnecting(device: BluetoothDevice) {}
    override fun onDeviceDisconnecting(device: BluetoothDevice) {}
    override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {}
    override fun onDeviceReady(device: BluetoothDevice) {}

    companion object : Log()
}
