package com.garmevo.sw.utils.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.internal.extension.reasonToMessage
import com.garmevo.somewearcore.internal.util.BluetoothAdapterUtil
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.observer.BondingObserver
import no.nordicsemi.android.ble.observer.ConnectionObserver

/**
 * This is a helper async wrapper class around BleManager that only
 * handles the connecting/bonding and disconnecting.
 *
 * onUnexpectedDisconnect Set this to have a callback when the BLE device is disconnected unexpectedly and a client
 *                  should handle appropriately.
 *
 */
class GeneralBleConnection(context: Context, private val device: BluetoothDevice) : BleManager(context), ConnectionObserver, BondingObserver {

    companion object : Log()


    // Raised for unexpected disconnects. Value is the disconnect reason code from the Bluetooth stack.
    var onUnexpectedDisconnect: ((reason:Int) -> Unit)? = null
    /**
     * Set on the first unexpected disconnect and never cleared here, so this instance reports at
     * most one disconnect.
     */
    private val didCallDisconnect = AtomicBoolean(false)


    private val bluetoothAdapter = BluetoothAdapterUtil()

    /**
     * Register this instance as its own observer so the overrides below receive connection and
     * bonding events.
     */
    init {
        //register connection and bonding observers
        this.setConnectionObserver(this)
        this.setBondingObserver(this)
    }

    override fun getGattCallback(): BleManagerGattCallback {
        return object : BleManagerGattCallback()  {
            override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
                // Returning true accepts any device, so connecting never fails for lack of a
                // service.
                return true
            }

            override fun onDeviceDisconnected() {
            }

            override fun onServicesInvalidated() {
            }

        }
    }

    private fun isAlreadyBonded(device: BluetoothDevice): Boolean {

        //check if the board is in the list of bonded devices
        return bluetoothAdapter.getBondedDevices().contains(device)
    }

    /**
     * Returns true only when connected and bonded, whether the bond existed before or was just
     * created. If bonding fails, the connection is dropped and false is returned.
     */
    suspend fun bondedConnect(): Boolean {
        // Checked before connecting so an already bonded device skips createBond.
        val isAlreadyBonded = isAlreadyBonded(device)

        //depending on the bond state, continue
        //either quietly or with bonding
        log.debug("create: start. isAlreadyBonded=$isAlreadyBonded")

        //connect to the device first
        val connected = connectToDevice(device)

        if (!connected) {
            log.debug("bondedConnect: Failed to establish bluetooth connection.")
            return false
        }
            else {
            if (isAlreadyBonded) {
                return true
            }
            else {
                //already connected, so we bond
                val isBonded = bondToDevice()
                if (isBonded) {
                    //yep, we're bonded
                    return true
                }
                else {
                    //ugh, couldn't bond

                    //so do a quick disconnect before you give up
                    log.debug("bondedConnect: Failed to bond; undoing connection")
                    // The outcome is only logged; false is returned either way.
                    val disconnected = disconnectToDevice()

                    log.debug("bondedConnect: undoing connection was successful=$disconnected")
                    return false
                }
            }
        }
    }

    suspend fun disconnectToDevice(): Boolean {
        log.debug("disconnect: start for device$device")
        // Exactly one of done, fail or invalid resumes the continuation; resuming twice would
        // throw.
        return suspendCoroutine { cont ->
            cancelQueue()
            disconnect()
                .done { thisDevice ->
                    log.debug("disconnect: bluetooth disconnected $thisDevice")
                    cont.resume(true)
                }
                .fail { thisDevice, status ->
                    log.warn("disconnect: failed with status code=$status, device=$thisDevice")
                    cont.resume(false)
                }
                .invalid {
                    log.warn("disconnect: is invalid")
                    cont.resume(false)
                }
                .enqueue()

        }

    }

    private suspend fun connectToDevice(device: BluetoothDevice): Boolean {
        return suspendCoroutine { cont ->
            connect(device)
                .timeout(1000 * 10) // 10 seconds
                .retry(3, 100)
                .done {
                    log.debug("device connected=$it")

                    cont.resume(true)
                }
                .fail { d, s ->
                    log.debug("failed to connect; device=$d, status=$s")

                    cont.resume(false)
                }
                .enqueue()
        }
    }

    private suspend fun bondToDevice(): Boolean {
        //create a callback that fires when the bond is finished

        return suspendCoroutine { cont ->
            createBond()
                .done {
                    log.debug("device bonded=$it")

                    cont.resume(true)
                }
                .fail { d, s ->
                    log.debug("device bond failed, device=$d, status=$s")

                    cont.resume(false)
                }
                .enqueue()
        }

    }

    //connection observer
    override fun onDeviceConnecting(device: BluetoothDevice) {
    }

    override fun onDeviceConnected(device: BluetoothDevice) {
    }

    override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
    }

    override fun onDeviceReady(device: BluetoothDevice) {
    }

    override fun onDeviceDisconnecting(device: BluetoothDevice) {
    }

    /**
     * Any disconnect with the same flag after the first is ignored; the stack's reason code is
     * passed through.
     */
    override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
        // Make sure we only report the disconnect once, and never one requested by this side.
        if (reason != ConnectionObserver.REASON_SUCCESS && didCallDisconnect.compareAndSet(false, true)) {

            log.debug("unexpected disconnect occurred: reason code=$reason: ${reasonToMessage(reason)}")
            onUnexpectedDisconnect?.invoke(reason)
        }
    }

    //bonding observer
    override fun onBonded(device: BluetoothDevice) {
    }

    override fun onBondingFailed(device: BluetoothDevice) {
    }

    override fun onBondingRequired(device: BluetoothDevice) {
    }


}
