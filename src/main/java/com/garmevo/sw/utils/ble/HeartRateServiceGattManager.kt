/*
 * Connects to a BLE device that offers the standard Heart Rate Service, turns on measurement
 * notifications and passes each decoded heart rate to heartRateCallback. The private gatt callback
 * checks the discovered services and hands the measurement characteristic back through
 * onCharacteristicFound, which registers this manager as the notification receiver. initialize
 * then enables notifications on the device. connectToDevice, bondToDevice and disconnectToDevice
 * wrap the library's queued requests as suspend functions that return true or false.
 */
package com.garmevo.sw.utils.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.content.Context

import com.garmevo.somewearcore.api.Log

import java.util.UUID

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.callback.DataReceivedCallback
import no.nordicsemi.android.ble.data.Data

class HeartRateServiceGattManager(context: Context) : BleManager(context), DataReceivedCallback {
    /**
     * Receives each heart rate decoded in onDataReceived; while null, readings are dropped.
     */
    var heartRateCallback: ((Int) -> Unit)? = null

    companion object : Log()

    /**
     * Set when service discovery finds the measurement characteristic and cleared on disconnect;
     * onDataReceived ignores data while it is null.
     */
    private var characteristic: BluetoothGattCharacteristic? = null

    override fun getGattCallback(): BleManagerGattCallback {

        val gattCallback = HeartRateGattCallback()
        // initialize writes the descriptor through parent, so without this assignment
        // notifications would never be enabled on the device.
        gattCallback.parent = this
        gattCallback.onCharacteristicFound = { characteristic ->


            if (characteristic == null) {
                // On disconnect the argument is null, so the previously stored characteristic is
                // unregistered before the field is cleared.
                stopListening(this.characteristic)
            } else {
                startListening(characteristic)
            }
            this.characteristic = characteristic
        }

        return gattCallback
    }

    private class HeartRateGattCallback : BleManagerGattCallback() {
        private val clientCharacteristicConfigUUID =
            convertFromInteger(0x2902)        // Character Configuration UUID


        private val heartRateServiceUUID =
            convertFromInteger(0x180D)        // Heart Rate Service UUID
        private val heartRateMeasurementUUID =
            convertFromInteger(0x2A37)        // Characteristics UUID to read Heart Rate value


        var parent: HeartRateServiceGattManager? = null

        var onCharacteristicFound: ((BluetoothGattCharacteristic?) -> Unit)? =
            null

        private var characteristic: BluetoothGattCharacteristic? = null

        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            val heartRateService = gatt.getService(heartRateServiceUUID) ?: return false
            val characteristic = heartRateService.getCharacteristic(heartRateMeasurementUUID) ?: return false
            // Only the notify property decides the return value; the steps below run either way.
            val isSupported = characteristic.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0

            // This enables delivery on the phone side only; the device starts sending after the
            // descriptor write in initialize.
            gatt.setCharacteristicNotification(characteristic, true)

            onCharacteristicFound?.invoke(characteristic)
            this.characteristic = characteristic

            return isSupported
        }

        override fun onDeviceDisconnected() {
            onCharacteristicFound?.invoke(null)
        }

        override fun onServicesInvalidated() {
        }

        override fun initialize() {
            log.debug("initialize: start; characteristic=$characteristic; parent=$parent")


            // Without the client configuration descriptor, notifications cannot be switched on,
            // and initialize stops here.
            val heartRateCcc = characteristic?.getDescriptor(clientCharacteristicConfigUUID) ?: return
            parent?.write(heartRateCcc, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
        }

        // Expands a 16-bit assigned number into a UUID on the Bluetooth base UUID
        private fun convertFromInteger(i: Int): UUID =
            UUID((i.toLong() shl 32) or 0x1000L, -9223371485494954757L)
    }

    override fun onDataReceived(device: BluetoothDevice, data: Data) {
        val characteristic = characteristic ?: return

        // The first byte holds the measurement flags; bit 0 sets the width of the heart rate value
        // at offset 1.
        val flag = data.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0) ?: return
        // Example: bytes 01 48 00 give flags 1, so a little-endian UINT16 is read, 0x0048 = 72;
        // bytes 00 48 give the same 72 from one byte.
        val format = if (flag and 0x01 == 1) BluetoothGattCharacteristic.FORMAT_UINT16 else BluetoothGattCharacteristic.FORMAT_UINT8
        // A packet too short for the chosen width yields null and is dropped.
        val heartRate = data.getIntValue(format, 1) ?: return

        heartRateCallback?.invoke(heartRate)
    }

    /**
     * Suspends until the queued connect request ends, with a 10 s timeout and up to 3 retries 100
     * ms apart; the result is true on success and false on failure.
     */
    suspend fun connectToDevice(device: BluetoothDevice): Boolean =
        suspendCoroutine { coroutine ->
            connect(device)
                .timeout(10000) // 10 seconds connection timeout
                .retry(3, 100)
                .done {
                    log.debug("device connected=$it")
                    coroutine.resume(true)
                }
                .fail { device, status ->
                    log.debug("failed to connect; device=$device, status=$status")
                    coroutine.resume(false)
                }
                .enqueue()
        }

    suspend fun bondToDevice(): Boolean = suspendCoroutine { coroutine ->
        createBond()
            .done {
                log.debug("device bonded=$it")
                coroutine.resume(true)
            }
            .fail { device, status ->
                log.debug("device bond failed, device=$device, status=$status")
                coroutine.resume(false)
            }
            .enqueue()
    }

    suspend fun disconnectToDevice(): Boolean {
        // Drops requests still waiting in the queue so that the disconnect is not stuck behind
        // them.
        cancelQueue()
        return suspendCoroutine { coroutine ->
            disconnect()
                .done {
                    coroutine.resume(true)
                }
                .fail { device, status ->
                    log.debug("failed to disconnect to device=$device, status=$status")
                    coroutine.resume(false)
                }
                .enqueue()
        }
    }


    fun write(descriptor: BluetoothGattDescriptor, data: ByteArray) {
        writeDescriptor(descriptor, data)
            .enqueue()
    }

    private fun startListening(characteristic: BluetoothGattCharacteristic) {
        log.debug("startListening: characteristic=$characteristic")

        // Routes this characteristic's notifications to onDataReceived.
        setNotificationCallback(characteristic).with(this)
    }

    private fun stopListening(characteristic: BluetoothGattCharacteristic?) {
        log.debug("stopListening: characteristic=$characteristic")

        removeNotificationCallback(characteristic)
    }
}
