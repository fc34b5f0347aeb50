/*
 * A bound Android service that tracks a GATT connection through a callback and hands clients the
 * service itself through a binder. The callback records connected and disconnected transitions and
 * logs them. On connect, it asks the gatt held by the service, not the callback's gatt argument,
 * to discover services.
 */
package com.garmevo.sw.service

import android.app.Service
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import com.garmevo.somewearcore.api.Log

/**
 * bluetoothGatt may be null. In that case the discovery call is skipped and the log line prints
 * null.
 */
class SensorService(private var bluetoothGatt: BluetoothGatt? = null): Service() {

    companion object: Log()

    private var connectionState = BluetoothProfile.STATE_DISCONNECTED

    private val gattCallback =
        object : BluetoothGattCallback() {
            override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
                // Any other state, such as connecting or disconnecting, leaves connectionState
                // unchanged.
                when (newState) {
                    BluetoothProfile.STATE_CONNECTED -> {
                        connectionState = BluetoothProfile.STATE_CONNECTED
                        log.debug("Connected to GATT server.")
                        // Attempts to discover services after successful connection.
                        log.debug(
                            "Attempting to start service discovery: " +
                                    bluetoothGatt?.discoverServices())
                    }
                    BluetoothProfile.STATE_DISCONNECTED -> {
                        connectionState = BluetoothProfile.STATE_DISCONNECTED
                        log.debug("Disconnected from GATT server.")
                    }
                }
            }

            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
                // The status code is only logged, and discovered services are not read here.
                log.debug("onServicesDiscovered received: $status")
            }

            override fun onCharacteristicRead(
                gatt: BluetoothGatt,
                characteristic: BluetoothGattCharacteristic,
                status: Int
            ) {
            }
        }

    /**
     * Lets a client bound in the same process reach this instance directly through getService.
     */
    inner class SensorServiceBinder: Binder() {
        fun getService(): SensorService {
            return this@SensorService
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        log.debug("service bound")
        return binder
    }

    /**
     * Created once per service instance, so every onBind call returns this same binder.
     */
    val binder = SensorServiceBinder()

}
