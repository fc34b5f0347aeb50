package com.garmevo.sw

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothStatusCodes
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt

/**
 * A Bluetooth LE device near the phone, a host part (a device, which can't be had here): it
 * advertises, takes GATT connections (the app's clients share its one link) and serves the services
 * it declares. What it does with what the app writes, and what it notifies, is its own
 * ([HotspotBle], [HeartRateSensor]).
 * [BleHost] plays the phone's Bluetooth stack between it and the app.
 */
open class BlePeripheral(val name: String, val address: String) {
    /** Its attributes need an encrypted link: the first access bonds, as the phone's stack does. */
    open val bondRequired = false

    /** The user declines its pairing when the phone asks. */
    open val declinesPairing = false

    /** Service UUIDs and service data it advertises, beside its flags and name. */
    open val advertisedServices: List<UUID> = emptyList()
    open val serviceData: Map<UUID, ByteArray> = emptyMap()
    open val rssi = -55

    /** Its GATT table as a new connection discovers it; every device has the generic access service with its name. */
    open fun services(): List<BluetoothGattService> =
        listOf(service(uuid16(0x1800), characteristic(DEVICE_NAME, BluetoothGattCharacteristic.PROPERTY_READ)))

    open fun onDisconnect() {}
    open fun onSubscribe(characteristic: UUID, enabled: Boolean) {}
    open fun onWrite(characteristic: UUID, value: ByteArray) {}
    open fun onRead(characteristic: UUID): ByteArray = if (characteristic == DEVICE_NAME) name.toByteArray() else ByteArray(0)

    val device: BluetoothDevice get() = BleHost.adapter.getRemoteDevice(address)
    val connected get() = gatts.isNotEmpty()

    /** The app's GATT clients on its link. */
    internal val gatts = CopyOnWriteArrayList<BluetoothGatt>()
    @Volatile internal var mtu = 23

    /** Notifies the connected app of [value] on [characteristic], in pieces as the link's MTU allows; each client on the link hears it. */
    fun notify(characteristic: UUID, value: ByteArray) {
        for (gatt in gatts) value.toList().chunked(mtu - 3).forEach { piece ->
            BleHost.later {
                val target = gatt.services.firstNotNullOfOrNull { it.getCharacteristic(characteristic) }
                if (gatt in gatts && target != null) shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, target, piece.toByteArray())
            }
        }
    }

    /** It drops its link (as on a reboot), after what it has sent so far. */
    fun dropLink() = BleHost.later { gatts.forEach { BleHost.disconnect(it, report = true) } }

    /** What it advertises, one packet per advertising set, each sent in turn: by default one set of [advertisedServices] and [serviceData]. */
    open fun advertisements(): List<ByteArray> = listOf(advertisement(advertisedServices, serviceData))

    /** An advertising packet with its scan response: flags (LE general discoverable), service UUIDs, service data and name. */
    fun advertisement(services: List<UUID>, data: Map<UUID, ByteArray>): ByteArray {
        val out = ByteArrayOutputStream()
        fun field(type: Int, data: ByteArray) = out.write(byteArrayOf((data.size + 1).toByte(), type.toByte()) + data)
        field(0x01, byteArrayOf(0x06))
        if (services.isNotEmpty()) field(0x07, services.fold(ByteArray(0)) { all, it -> all + littleEndian(it) })
        data.forEach { (uuid, bytes) -> field(0x16, byteArrayOf(uuid.shortForm().toByte(), (uuid.shortForm() shr 8).toByte()) + bytes) }
        field(0x09, name.toByteArray())
        return out.toByteArray()
    }

    private fun littleEndian(uuid: UUID) = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
        .putLong(uuid.leastSignificantBits).putLong(uuid.mostSignificantBits).array()

    private fun UUID.shortForm() = (mostSignificantBits ushr 32).toInt() and 0xffff

    companion object {
        val CLIENT_CONFIGURATION: UUID = uuid16(0x2902)
        val DEVICE_NAME: UUID = uuid16(0x2A00)

        fun uuid16(value: Int): UUID = UUID((value.toLong() shl 32) or 0x1000L, -9223371485494954757L)

        /** A primary service of [characteristics]; a notifying one gets its client configuration descriptor. */
        fun service(uuid: UUID, vararg characteristics: BluetoothGattCharacteristic) =
            BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply { characteristics.forEach { addCharacteristic(it) } }

        fun characteristic(uuid: UUID, properties: Int) =
            BluetoothGattCharacteristic(uuid, properties, BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE).apply {
                if (properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0) {
                    addDescriptor(BluetoothGattDescriptor(CLIENT_CONFIGURATION, BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
                }
            }
    }
}

/**
 * The phone's Bluetooth LE stack, a host part, between the app and the [BlePeripheral]s nearby.
 * Robolectric's scanner shadow hands a stored advert only to scans started later, so the radio here
 * hands each nearby device's advert to the running scans every [ADVERT_MILLIS], as a device keeps
 * advertising. GATT requests reach the device and its answers come back through the app's callback
 * on the main looper, the handler the app's BLE library gives. A first access to a device that
 * needs an encrypted link, or a bond request, bonds it as the stack does (the user accepts the
 * pairing, unless the device's user declines it), with the bond state broadcasts the app listens for. [GattShadow] and [DeviceShadow] are
 * registered by `AppProcessRunner`.
 */
object BleHost {
    private const val ADVERT_MILLIS = 1000L

    val adapter: BluetoothAdapter get() = BluetoothAdapter.getDefaultAdapter()
    private val nearby = mutableMapOf<String, BlePeripheral>()
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /** Runs [block] on the main looper after [millis], as the stack's callbacks come. */
    fun later(millis: Long = 0, block: () -> Unit) {
        handler.postDelayed(block, millis)
    }

    /**
     * Devices named in a list such as `hotspot,node,heart-rate,metawear`: a hotspot and a node over
     * their Bluetooth links, a heart-rate strap, and a MetaWear board (its sensors are the SDK
     * stand-in's, stubs/com/mbientlab/metawear; here it is the board's Bluetooth side).
     */
    fun named(names: String?): List<BlePeripheral> = names.orEmpty().split(',').filter { it.isNotBlank() }.map {
        when (it.trim()) {
            "hotspot" -> HotspotBle(Hotspot())
            "node" -> HotspotBle(Hotspot.node())
            "heart-rate" -> HeartRateSensor()
            "metawear" -> metaWear()
            else -> throw IllegalArgumentException("no such device near: $it")
        }
    }

    fun metaWear() = BlePeripheral("MetaWear", "C8:4B:00:00:00:01")

    /** The phone's Bluetooth is on (unless the user has turned it off: [on] false) and [peripherals] are near it, advertising. */
    fun switchOn(peripherals: List<BlePeripheral>, on: Boolean = true) {
        shadowOf(adapter).setState(if (on) BluetoothAdapter.STATE_ON else BluetoothAdapter.STATE_OFF)
        peripherals.forEach { peripheral ->
            nearby[peripheral.address] = peripheral
            shadowOf(peripheral.device).apply {
                setName(peripheral.name)
                setType(BluetoothDevice.DEVICE_TYPE_LE)
                setGattConnectionInterceptor { gatt -> connect(peripheral, gatt) }
            }
        }
        if (peripherals.isNotEmpty()) later { advertise() }
    }

    private fun advertise() {
        val scanner = adapter.bluetoothLeScanner ?: return
        for (peripheral in nearby.values) for (advertisement in peripheral.advertisements()) {
            val result = ScanResult(peripheral.device, ScanRecord.parseFromBytes(advertisement), peripheral.rssi, SystemClock.elapsedRealtimeNanos())
            for (scan in shadowOf(scanner).activeScans) {
                val callback: ScanCallback = scan.scanCallback() ?: continue
                if (scan.scanFilters().isNullOrEmpty() || scan.scanFilters().any { it.matches(result) }) {
                    callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result)
                }
            }
        }
        later(ADVERT_MILLIS) { advertise() }
    }

    private fun connect(peripheral: BlePeripheral, gatt: BluetoothGatt) = later(50) {
        if (gatt in peripheral.gatts) return@later
        if (peripheral.gatts.isEmpty()) peripheral.mtu = 23
        peripheral.gatts += gatt
        shadowOf(gatt).notifyConnection(peripheral.address)
    }

    internal fun disconnect(gatt: BluetoothGatt, report: Boolean) {
        val peripheral = nearby[gatt.device.address]?.takeIf { gatt in it.gatts } ?: return
        peripheral.gatts -= gatt
        if (peripheral.gatts.isEmpty()) peripheral.onDisconnect()
        if (report) later { shadowOf(gatt).notifyDisconnection(peripheral.address) }
    }

    /** Bonds [device] as the stack does when the user accepts the pairing, then runs [then]; a declined pairing fails the bond. */
    private fun bond(device: BluetoothDevice, then: () -> Unit) {
        if (device.bondState == BluetoothDevice.BOND_BONDED) return later { then() }
        fun announce(state: Int, previous: Int) {
            shadowOf(device).setBondState(state)
            if (state == BluetoothDevice.BOND_BONDED) shadowOf(adapter).setBondedDevices(adapter.bondedDevices + device)
            RuntimeEnvironment.getApplication().sendBroadcast(
                Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                    .putExtra(BluetoothDevice.EXTRA_BOND_STATE, state).putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, previous)
            )
        }
        later { announce(BluetoothDevice.BOND_BONDING, BluetoothDevice.BOND_NONE) }
        if (nearby[device.address]?.declinesPairing == true) return later(100) { announce(BluetoothDevice.BOND_NONE, BluetoothDevice.BOND_BONDING) }
        later(100) { announce(BluetoothDevice.BOND_BONDED, BluetoothDevice.BOND_BONDING) }
        later(200) { then() }
    }

    /** A GATT request to the device behind [gatt]: on an encrypted link it bonds first. */
    private fun request(gatt: BluetoothGatt, block: (BlePeripheral) -> Unit): Boolean {
        val peripheral = nearby[gatt.device.address]?.takeIf { gatt in it.gatts } ?: return false
        if (peripheral.bondRequired) bond(gatt.device) { if (gatt in peripheral.gatts) block(peripheral) } else later { block(peripheral) }
        return true
    }

    /** The app's GATT client, answered by the device it is connected to. */
    @Implements(BluetoothGatt::class)
    class GattShadow : ShadowBluetoothGatt() {
        @field:RealObject private lateinit var gatt: BluetoothGatt
        private val callback get() = gattCallback
        private var discovered = emptyList<BluetoothGattService>()

        @Implementation
        override fun connect(): Boolean {
            nearby[gatt.device.address]?.let { connect(it, gatt) }
            return true
        }

        @Implementation
        override fun disconnect() = disconnect(gatt, report = true)

        @Implementation
        override fun close() {
            disconnect(gatt, report = false)
            super.close()
        }

        @Implementation
        override fun discoverServices(): Boolean {
            val peripheral = nearby[gatt.device.address]?.takeIf { gatt in it.gatts } ?: return false
            discovered.forEach { removeDiscoverableService(it) }
            discovered = peripheral.services().onEach { addDiscoverableService(it) }
            later { super.discoverServices() }
            return true
        }

        @Implementation
        override fun requestMtu(mtu: Int): Boolean {
            val peripheral = nearby[gatt.device.address]?.takeIf { gatt in it.gatts } ?: return false
            later {
                peripheral.mtu = minOf(mtu, 247)
                callback.onMtuChanged(gatt, peripheral.mtu, BluetoothGatt.GATT_SUCCESS)
            }
            return true
        }

        @Implementation
        override fun setCharacteristicNotification(characteristic: BluetoothGattCharacteristic, enable: Boolean) = true

        @Implementation
        override fun writeDescriptor(descriptor: BluetoothGattDescriptor, value: ByteArray): Int {
            descriptor.value = value
            return if (writeDescriptor(descriptor)) BluetoothStatusCodes.SUCCESS else BluetoothStatusCodes.ERROR_UNKNOWN
        }

        @Implementation
        override fun writeDescriptor(descriptor: BluetoothGattDescriptor): Boolean = request(gatt) { peripheral ->
            if (descriptor.uuid == BlePeripheral.CLIENT_CONFIGURATION) {
                peripheral.onSubscribe(descriptor.characteristic.uuid, descriptor.value?.firstOrNull()?.toInt() != 0)
            }
            callback.onDescriptorWrite(gatt, descriptor, BluetoothGatt.GATT_SUCCESS)
        }

        @Implementation
        override fun writeCharacteristic(characteristic: BluetoothGattCharacteristic, value: ByteArray, writeType: Int): Int {
            val sent = request(gatt) { peripheral ->
                peripheral.onWrite(characteristic.uuid, value)
                callback.onCharacteristicWrite(gatt, characteristic, BluetoothGatt.GATT_SUCCESS)
            }
            return if (sent) BluetoothStatusCodes.SUCCESS else BluetoothStatusCodes.ERROR_UNKNOWN
        }

        @Suppress("DEPRECATION")
        @Implementation
        override fun writeCharacteristic(characteristic: BluetoothGattCharacteristic): Boolean =
            writeCharacteristic(characteristic, characteristic.value ?: ByteArray(0), characteristic.writeType) == BluetoothStatusCodes.SUCCESS

        @Implementation
        override fun readCharacteristic(characteristic: BluetoothGattCharacteristic): Boolean = request(gatt) { peripheral ->
            callback.onCharacteristicRead(gatt, characteristic, peripheral.onRead(characteristic.uuid), BluetoothGatt.GATT_SUCCESS)
        }
    }

    /** A remote device as the stack knows it: a bond request pairs it if it is near. */
    @Implements(BluetoothDevice::class)
    class DeviceShadow : ShadowBluetoothDevice() {
        @field:RealObject private lateinit var device: BluetoothDevice

        @Implementation
        override fun createBond(): Boolean {
            if (device.address !in nearby) return false
            bond(device) {}
            return true
        }

        @Implementation
        override fun createBond(transport: Int) = createBond()
    }
}
