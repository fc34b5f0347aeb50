package com.garmevo.sw

import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
import com.aldanex.wire.HardwareFlavor
import java.util.UUID

/**
 * A [Hotspot]'s Bluetooth LE link, a host part: the same device state and protocol as over USB,
 * carried by GATT. It advertises its app service and its IMEI (as DEVICE_INFO service data) under
 * its name ("Aldanex Hotspot 0042", "Aldanex Node 0007"); its app service has a transmitting
 * characteristic that notifies frames and a receiving one the app writes frames to (no sync bytes,
 * as the app's BLE parser expects). Its link is encrypted, so the app's first access bonds. The link
 * opens when the app subscribes to the transmitting characteristic.
 */
class HotspotBle(val hotspot: Hotspot) : BlePeripheral(
    name = "Aldanex ${if (hotspot.hardwareFlavor == HardwareFlavor.HardwareFlavorRadio) "Node" else "Hotspot"} ${hotspot.serial.substringAfter('-')}",
    address = hotspot.imei.takeLast(10).chunked(2).joinToString(":", prefix = "E4:"),
) {
    override val bondRequired = true
    override val advertisedServices = listOf(SERVICE)
    override val serviceData = mapOf(DEVICE_INFO to hotspot.imei.toByteArray())

    override fun services() = listOf(
        service(SERVICE, characteristic(TRANSMITTING, PROPERTY_NOTIFY), characteristic(RECEIVING, PROPERTY_WRITE or PROPERTY_WRITE_NO_RESPONSE)),
    )

    override fun onSubscribe(characteristic: UUID, enabled: Boolean) {
        if (characteristic != TRANSMITTING) return
        if (enabled) hotspot.connect({ notify(TRANSMITTING, it) }, syncBytes = false) else hotspot.disconnect()
    }

    override fun onWrite(characteristic: UUID, value: ByteArray) {
        if (characteristic == RECEIVING) hotspot.receive(value)
    }

    override fun onDisconnect() = hotspot.disconnect()

    companion object {
        val SERVICE: UUID = UUID.fromString("569A1101-B87F-490C-92CB-11BA5EA5167C")
        val TRANSMITTING: UUID = UUID.fromString("569A2000-B87F-490C-92CB-11BA5EA5167C")
        val RECEIVING: UUID = UUID.fromString("569A2001-B87F-490C-92CB-11BA5EA5167C")
        val DEVICE_INFO = uuid16(0x180A)
    }
}
