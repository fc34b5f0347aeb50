// Stand-in for mcumgr's BLE transport (served by no registry), written from its caller
// somewearcore/internal/util/RadioFirmwareUpdater.kt. It reaches the device through the phone's
// Bluetooth LE stack: a GATT client of its own on the device's link, which finds the device's SMP
// service, subscribes to its characteristic, writes each request there and puts the response
// back together from the notifications.
package io.runtime.mcumgr.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import io.runtime.mcumgr.McuMgrTransport
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class McuMgrBleTransport(private val context: Context, private val device: BluetoothDevice) : McuMgrTransport {
    private val observers = CopyOnWriteArrayList<McuMgrTransport.ConnectionObserver>()
    private val responses = LinkedBlockingQueue<ByteArray>()
    private val received = ByteArrayOutputStream()
    @Volatile private var gatt: BluetoothGatt? = null
    @Volatile private var smp: BluetoothGattCharacteristic? = null
    @Volatile private var ready = CountDownLatch(1)
    @Volatile private var mtu = 23
    /** This stand-in logs nothing either way. */
    fun setLoggingEnabled(enabled: Boolean) {}

    override fun addObserver(observer: McuMgrTransport.ConnectionObserver) {
        observers += observer
    }

    override val maxRequestSize get() = mtu - 3

    override fun release() {
        gatt?.let { it.disconnect(); it.close() }
        linkLost()
    }

    @Synchronized
    override fun send(request: ByteArray, timeoutMillis: Long): ByteArray? {
        if (smp == null) {
            ready = CountDownLatch(1)
            gatt?.close()
            gatt = device.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE)
            if (!ready.await(timeoutMillis, TimeUnit.MILLISECONDS)) return null
        }
        val gatt = gatt ?: return null
        val characteristic = smp ?: return null
        responses.clear()
        gatt.writeCharacteristic(characteristic, request, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)
        // A timeout or a lost link gives null here; mcumgr's own transports report both by
        // throwing an McuMgrException from send instead.
        return responses.poll(timeoutMillis, TimeUnit.MILLISECONDS)?.takeIf { it.isNotEmpty() }
    }

    private fun linkLost() {
        val wasReady = smp != null
        smp = null
        responses.offer(ByteArray(0))
        if (wasReady) observers.forEach { it.onDisconnected() }
    }

    private val callback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (gatt !== this@McuMgrBleTransport.gatt) return
            if (newState == BluetoothProfile.STATE_CONNECTED) gatt.requestMtu(MAX_MTU) else linkLost()
        }

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            this@McuMgrBleTransport.mtu = mtu
            gatt.discoverServices()
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            val characteristic = gatt.getService(SMP_SERVICE)?.getCharacteristic(SMP_CHARACTERISTIC)
                ?: return gatt.disconnect()
            gatt.setCharacteristicNotification(characteristic, true)
            gatt.writeDescriptor(characteristic.getDescriptor(CLIENT_CONFIGURATION), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            if (descriptor.characteristic.uuid != SMP_CHARACTERISTIC) return
            synchronized(received) { received.reset() }
            smp = descriptor.characteristic
            observers.forEach { it.onConnected() }
            ready.countDown()
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
            if (characteristic.uuid != SMP_CHARACTERISTIC) return
            synchronized(received) {
                received.write(value)
                val bytes = received.toByteArray()
                if (bytes.size < HEADER_SIZE) return
                val length = HEADER_SIZE + ((bytes[2].toInt() and 0xff) shl 8) + (bytes[3].toInt() and 0xff)
                if (bytes.size < length) return
                received.reset()
                responses.offer(bytes.copyOf(length))
            }
        }
    }

    companion object {
        /** The SMP service and its characteristic, which the device serves. */
        val SMP_SERVICE: UUID = UUID.fromString("8D53DC1D-1DB7-4CD3-868B-8A527460AA84")
        val SMP_CHARACTERISTIC: UUID = UUID.fromString("DA2E7828-FBCE-4E01-AE9E-261174997C48")
        private val CLIENT_CONFIGURATION: UUID = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB")
        const val HEADER_SIZE = 8
        private const val MAX_MTU = 498
    }
}
