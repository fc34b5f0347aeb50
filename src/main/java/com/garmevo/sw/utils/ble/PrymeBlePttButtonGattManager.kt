/*
 * Connects to a push-to-talk Bluetooth button through the Nordic BLE library and turns its
 * notifications into press and release events on didPress. The manager builds a private GATT
 * callback that, during service discovery, looks up a fixed service and characteristic, enables
 * notifications locally and hands the characteristic back, so the manager registers itself as its
 * notification receiver. On disconnect that handler gets null and the manager unregisters.
 * initialize then writes the enable value to the characteristic's configuration descriptor.
 * connectToDevice, bondToDevice and disconnectToDevice wrap queued requests as suspend calls that
 * resume with the outcome.
 */
package com.garmevo.sw.utils.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.content.Context
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.internal.extension.reasonToMessage
import com.garmevo.somewearshared.util.Scopes
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.callback.DataReceivedCallback
import no.nordicsemi.android.ble.callback.FailCallback
import no.nordicsemi.android.ble.data.Data

class PrymeBlePttButtonGattManager(context: Context): BleManager(context), DataReceivedCallback {
    /**
     * Emits true when the action code is 1 and false for any other code, from a coroutine launched
     * on Scopes.serial().
     */
    val didPress: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    companion object: Log()

    /**
     * Set through the handler wired in getGattCallback and reset to null on disconnect; while it
     * is null, onDataReceived drops all incoming data.
     */
    private var characteristic: BluetoothGattCharacteristic? = null

    /**
     * The request uses auto-connect, a 10000 ms timeout and up to 3 retries 100 ms apart. A
     * cancelled request, such as a pending connect cleared by disconnectToDevice, resumes as
     * ExpectedCancellation; any other failure status resumes as Error.
     */
    suspend fun connectToDevice(device: BluetoothDevice): CreatePrymeButtonLinkResult = suspendCoroutine { continuation ->
        connect(device)
            .useAutoConnect(true)
            .timeout(10000)
            .retry(3, 100)
            .done {
                log.debug("device connected=$it")
                continuation.resume(CreatePrymeButtonLinkResult.Success)
            }
            .fail(object : FailCallback {
                override fun onRequestFailed(device: BluetoothDevice, status: Int) {
                    log.debug("failed to connect; device=$device, status=${reasonToMessage(status)}")
                    // -7: the request was cancelled
                    if (status == -7) {
                        continuation.resume(CreatePrymeButtonLinkResult.ExpectedCancellation)
                    } else {
                        continuation.resume(CreatePrymeButtonLinkResult.Error)
                    }
                }
            })
            .enqueue()
    }

    /**
     * Resumes true when the bond request completes and false when it fails, logging the status.
     */
    suspend fun bondToDevice(): Boolean = suspendCoroutine { continuation ->
        createBond()
            .done {
                log.debug("device bonded=$it")
                continuation.resume(true)
            }
            .fail {it, status ->
                log.debug("device bond failed, device=$it, status=$status")
                continuation.resume(false)
            }
            .enqueue()
    }

    suspend fun disconnectToDevice(): Boolean {
        // Clears pending requests first, so the disconnect is not queued behind them; a cancelled
        // connect then resumes connectToDevice with ExpectedCancellation.
        cancelQueue()
        return suspendCoroutine { continuation ->
            disconnect()
                .done {
                    continuation.resume(true)
                }
                .fail {it, status ->
                    log.debug("failed to disconnect to device=$it, status=$status")
                    continuation.resume(false)
                }
                .enqueue()
        }
    }

    override fun onDataReceived(device: BluetoothDevice, data: Data) {
        characteristic?.let { characteristic ->
            val format = if((characteristic.properties and BluetoothGattCharacteristic.PROPERTY_BROADCAST) == BluetoothGattCharacteristic.PROPERTY_BROADCAST) {
                Data.FORMAT_UINT16
            } else {
                Data.FORMAT_UINT8
            }
            data.getIntValue(format, 0)?.let {
                // Action code 1 means pressed, anything else released
                Scopes.serial().launch {
                    didPress.onNext(it == 1)
                }
            }
        }
    }

    /**
     * Enqueues the descriptor write and returns at once; completion is only logged.
     */
    fun write(descriptor: BluetoothGattDescriptor, data: ByteArray) {
        writeDescriptor(descriptor, data)
            .done {
                log.debug("write: done")
            }
            .enqueue()
    }

    /**
     * Each call builds a fresh callback. It sets parent so that initialize can write the
     * descriptor. It also installs a handler that swaps in the new characteristic: a non-null one
     * starts listening, and null stops listening on the one stored before.
     */
    override fun getGattCallback(): BleManagerGattCallback {
        val gattCallback = PTTButtonGattCallback()
        gattCallback.parent = this
        gattCallback.onCharacteristicFound = { characteristic ->
            val previous = this.characteristic
            this.characteristic = characteristic
            if (characteristic == null) {
                stopListening(previous)
            } else {
                startListening(characteristic)
            }
        }
        return gattCallback
    }

    private class PTTButtonGattCallback: BleManagerGattCallback() {
        private val pttServiceUUID = convertFromInteger(0xFFE0)
        private val pttActionCharacteristicUUID = convertFromInteger(0xFFE1)
        val clientCharacteristicConfigUUID = convertFromInteger(0x2902)
        var parent: PrymeBlePttButtonGattManager? = null
        var characteristic: BluetoothGattCharacteristic? = null
        var gatt: BluetoothGatt? = null

        var onCharacteristicFound: ((BluetoothGattCharacteristic?) -> Unit)? = null

        /**
         * Stores gatt, enables notification locally and reports the characteristic to the handler
         * before checking notify support. It returns false if the service or characteristic is
         * absent, or if the characteristic lacks PROPERTY_NOTIFY.
         */
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            this.gatt = gatt
            val btService = gatt.getService(pttServiceUUID) ?: return false
            val btCharacteristic = btService.getCharacteristic(pttActionCharacteristicUUID) ?: return false
            val btSupports = (btCharacteristic.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
            gatt.setCharacteristicNotification(btCharacteristic, true)
            onCharacteristicFound?.let { handler ->
                handler(btCharacteristic)
            }
            characteristic = btCharacteristic
            return btSupports
        }

        override fun onDeviceDisconnected() {
            onCharacteristicFound?.let { handler ->
                handler(null)
            }
        }

        /**
         * Depends on isRequiredServiceSupported having cached the characteristic. It returns
         * quietly if either the characteristic or its 0x2902 configuration descriptor is missing,
         * and otherwise writes the enable-notification value through the manager.
         */
        override fun initialize() {
            val btService = characteristic ?: return
            val config = btService.getDescriptor(clientCharacteristicConfigUUID) ?: return
            log.debug("initialize: start; configDescriptor=${config.uuid}, characteristic=${characteristic?.uuid}; parent=$parent")
            parent?.write(config, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
        }

        override fun onServicesInvalidated() { }

        // Expands a 16-bit short UUID onto the Bluetooth base UUID
        private fun convertFromInteger(i: Int): UUID {
            // The short value goes into bits 32–47 of the high half. For example, 0xFFE0 gives a
            // most significant half of 0x0000FFE000001000, while the least significant half stays
            // fixed.
            val MSB = 0x0000000000001000L
            val LSB = -0x7fffff7fa064cb05L
            val value = (i and -0x1).toLong()
            return UUID(MSB or (value shl 32), LSB)
        }
    }

    private fun startListening(characteristic: BluetoothGattCharacteristic) {
        log.debug("startListening: characteristic=${characteristic.uuid}")
        // Registers this manager as the DataReceivedCallback, so notifications from the
        // characteristic arrive in onDataReceived.
        setNotificationCallback(characteristic).with(this)
    }

    private fun stopListening(characteristic: BluetoothGattCharacteristic?) {
        log.debug("stopListening: characteristic=$characteristic")
        // Receives the characteristic that was stored before the swap, which is null if none was
        // ever found.
        removeNotificationCallback(characteristic)
    }
}
