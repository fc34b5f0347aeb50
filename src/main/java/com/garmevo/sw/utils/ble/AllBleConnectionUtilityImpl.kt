package com.garmevo.sw.utils.ble

import android.bluetooth.BluetoothDevice
import android.content.Context

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.internal.util.BluetoothAdapterUtil
import com.garmevo.somewearcore.internal.util.description
import com.garmevo.somewearshared.util.Scopes

import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.launch

/**
 * Keeps at most one connection per device address and reports every state change on
 * eventsConnection.
 */
class AllBleConnectionUtilityImpl(val context: Context) : AllBleConnectionUtility {

    companion object : Log()

    override val eventsConnection = PublishSubject.create<BleConnectionEvent>()

    private val allBleConnectionFactory = AllBleConnectionFactory()

    //TODO: Move this to a separate bluetooth Session management class
    private val activeSessions = HashMap<String, BleConnectionInstance>()
    private val scope = Scopes.default()
    private val bluetoothAdapter = BluetoothAdapterUtil()

    override fun toggle(device: BluetoothDevice) {
        log.debug("toggle device=${device.description}")
        val deviceAddress = device.address // assuming this as an Id to forward again using the same parameters
        /**
         * Presence in activeSessions decides the direction, not the link state. A device that is
         * still connecting counts as active, so toggling it again disconnects.
         */
        val activeConnection = activeSessions[deviceAddress]
        if (activeConnection == null) {
            log.debug("toggle: request connect")
            requestConnect(device)
        } else {
            scope.launch {
                log.debug("toggle: request disconnect")
                requestDisconnect(deviceAddress, activeConnection)
            }
        }
    }

    /**
     * Create an instance of the BleConnectionInstance specific to each device type
     * if it is not already in an active session and adds it to the Map.
     * @param device the Bluetooth device to connect with.
     */
    private fun requestConnect(device: BluetoothDevice) {
        log.debug("requestConnect: start; device=${device.description}")
        val deviceAddress = device.address
        if (!bluetoothAdapter.isBluetoothEnabled()) {
            // TODO: fix communication logic
            // since start/stop currently forces the user to traverse through this logic,
            // we need to update the UI to show a generic message like
            // "checking USB connection",
            // this should also force some kind of timeout so the user can get back to a safe state
            // where they're not waiting for someting to happen indefinitely,
            // e.g. if neither button is hit for ten seconds, then...
            // we could also choose to keep this button always enabled and instead return a message
            // saying, "bluetooth is turned off, would you like to turn it on?"
            publishEvent(deviceAddress, BleConnectionEventState.Disconnected)
            return
        }
        setupConnectionInstance(
            device,
            allBleConnectionFactory
        )
    }

    /**
     * Disconnect from BLE device with the given deviceAddress.
     *
     * @param deviceAddress the address of the device that will be disconnected.
     */
    private suspend fun requestDisconnect(
        deviceAddress: String,
        connectionInstance: BleConnectionInstance,
    ) {
        log.debug("requestDisconnect: address=$deviceAddress")
        // The session stays in activeSessions until disconnect() returns true. On false it is kept
        // and no event is published, so the next toggle tries to disconnect again.
        scope.launch {
            log.debug("toggle: request disconnect")
            if (connectionInstance.disconnect()) {
                removeFromActiveSessions(deviceAddress)
                publishEvent(deviceAddress, BleConnectionEventState.Disconnected)
            }
        }
    }

    /**
     * Setup the communication link between the phone and the BLE device with [device] address.
     *
     * If a device of type [BluetoothDevice] is not already in an active session,
     * a connection instance is created for it and a bonded connect is started.
     */
    private fun setupConnectionInstance(
        device: BluetoothDevice,
        allBleConnectionFactory: AllBleConnectionFactory
    ) {
        val deviceAddress = device.address
        // An existing session is left untouched; the duplicate request only produces a
        // Disconnected event.
        if (activeSessions.containsKey(deviceAddress)) {
            log.debug(
                "cannot setup connection because an active connection session " +
                    "for id=$deviceAddress already exists."
            )
            publishEvent(deviceAddress, BleConnectionEventState.Disconnected)
            return
        }

        // This is published before the factory runs, so an unsupported device emits Connecting
        // followed by Disconnected.
        publishEvent(deviceAddress, BleConnectionEventState.Connecting)

        // return the appropriate connection instance
        val connectionInstance: BleConnectionInstance? = allBleConnectionFactory
            .createConnectionInstanceFor(context, device)
        if (connectionInstance == null) {
            log.warn("cannot start connecting: found unsupported device ${device.description}")
            publishEvent(deviceAddress, BleConnectionEventState.Disconnected)
            return
        }

        // Registered before the session is stored and before connecting, so a drop at any point
        // clears the entry and lets the next toggle reconnect.
        connectionInstance.onUnexpectedDisconnect = {
            removeFromActiveSessions(deviceAddress)
            publishEvent(deviceAddress, BleConnectionEventState.Disconnected)
        }

        // Stored before bondedConnect is launched, so a toggle during connecting finds this
        // instance instead of creating a second one.
        addToActiveSessions(deviceAddress, connectionInstance)

        // TODO add timeout and handle failures
        // ask the connectionInstance to connect
        scope.launch {
            if (connectionInstance.bondedConnect()) {
                publishEvent(deviceAddress, BleConnectionEventState.Connected)
            } else {
                // Removing the entry on failure lets a later toggle start a fresh connection.
                removeFromActiveSessions(deviceAddress)
                publishEvent(deviceAddress, BleConnectionEventState.Disconnected)
            }
        }
    }

    /**
     * Send the device object with a connection state value so subscribers to the subject/stream
     * will get an updated device state
     * @param deviceAddress the Bluetooth device to get an update on.
     * @param stateConnection the state of the device to be returned
     * */
    private fun publishEvent(
        deviceAddress: String,
        stateConnection: BleConnectionEventState
    ) {
        // A PublishSubject does not replay, so only current subscribers see this event.
        eventsConnection.onNext(BleConnectionEvent(deviceAddress, stateConnection))
    }

    /**
     * Add the BleConnectionInstance of the device to the Map that houses them.
     *
     * @param deviceAddress the address of the device that will be added.
     * @param connectionInstance the instance for the device to be added.
     */
    private fun addToActiveSessions(
        deviceAddress: String,
        connectionInstance: BleConnectionInstance
    ) {
        // The first instance for an address wins, and a later one is never stored over it.
        val activeInstance = activeSessions[deviceAddress]
        if (activeInstance != null) {
            return
        }
        activeSessions[deviceAddress] = connectionInstance
    }

    /**
     * Remove the BleConnectionInstance of the device from the Map that houses them.
     *
     * @param id the address of the device that will be removed.
     */
    private fun removeFromActiveSessions(id: String) {
        activeSessions.remove(id)
    }
}
