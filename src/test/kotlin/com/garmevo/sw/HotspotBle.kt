package com.garmevo.sw

import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
import com.aldanex.wire.HardwareFlavor
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.UUID

/**
 * A [Hotspot]'s Bluetooth LE link, a host part: the same device state and protocol as over USB,
 * carried by GATT. It advertises its app service and its IMEI (as DEVICE_INFO service data) under
 * its name ("Aldanex Hotspot 0042", "Aldanex Node 0007"); its app service has a transmitting
 * characteristic that notifies frames and a receiving one the app writes frames to (no sync bytes,
 * as the app's BLE parser expects). Its link is encrypted, so the app's first access bonds. The link
 * opens when the app subscribes to the transmitting characteristic. A second advertising set makes it
 * ready for a batch firmware update: the batch DFU service, its firmware version as bytes (major,
 * minor, patch, hardware and firmware flavour) and its Info message as DEVICE_INFO service data.
 *
 * A Node also serves its radio's image manager over SMP (the mcumgr library's protocol, in the plain
 * bodies of its stand-in in stubs/io/runtime/mcumgr): it tells the SHA-256 of the image it runs (its
 * version as text, as the placeholder images hold), takes an uploaded application image (index 0)
 * piece by piece, confirms it by its hash, and on reset boots the confirmed image and drops its link.
 */
class HotspotBle(val hotspot: Hotspot) : BlePeripheral(
    name = "Aldanex ${if (hotspot.hardwareFlavor == HardwareFlavor.HardwareFlavorRadio) "Node" else "Hotspot"} ${hotspot.serial.substringAfter('-')}",
    address = hotspot.imei.takeLast(10).chunked(2).joinToString(":", prefix = "E4:"),
) {
    override val bondRequired = true
    override val advertisedServices = listOf(SERVICE)
    override val serviceData = mapOf(DEVICE_INFO to hotspot.imei.toByteArray())

    override fun advertisements(): List<ByteArray> {
        val version = hotspot.firmwareVersion.split('.').map { it.toInt() } + hotspot.hardwareFlavor.value + hotspot.firmwareFlavor.value
        return super.advertisements() + advertisement(listOf(BATCH_DFU), mapOf(FIRMWARE_VERSION to version.map { it.toByte() }.toByteArray(), DEVICE_INFO to hotspot.info().encode()))
    }

    override fun services() = listOfNotNull(
        service(SERVICE, characteristic(TRANSMITTING, PROPERTY_NOTIFY), characteristic(RECEIVING, PROPERTY_WRITE or PROPERTY_WRITE_NO_RESPONSE)),
        service(SMP_SERVICE, characteristic(SMP, PROPERTY_WRITE_NO_RESPONSE or PROPERTY_NOTIFY)).takeIf { hotspot.hardwareFlavor == HardwareFlavor.HardwareFlavorRadio },
    )

    override fun onSubscribe(characteristic: UUID, enabled: Boolean) {
        if (characteristic != TRANSMITTING) return
        if (enabled) hotspot.connect({ notify(TRANSMITTING, it) }, syncBytes = false) else hotspot.disconnect()
    }

    override fun onWrite(characteristic: UUID, value: ByteArray) {
        if (characteristic == RECEIVING) hotspot.receive(value)
        if (characteristic != SMP) return
        val operation = value[0].toInt()
        val group = ByteBuffer.wrap(value, 4, 2).short.toInt()
        val command = value[7].toInt()
        val body = ByteBuffer.wrap(value, 8, value.size - 8)
        val answer = ByteBuffer.allocate(40).put(0)
        var reset = false
        when {
            group == 1 && command == 0 && operation == 0 -> answer.put(0).put(sha256(hotspot.firmwareVersion.toByteArray()))
            group == 1 && command == 0 -> {
                val hash = ByteArray(32).also { body.get(it) }
                if (sha256(upload.toByteArray()).contentEquals(hash)) confirmed = upload.toByteArray() else answer.put(0, 2)
            }
            group == 1 && command == 1 -> {
                val (index, offset) = body.get().toInt() to body.getInt()
                body.getInt() // the image's whole size
                if (offset == 0) upload.reset()
                if (index != 0) answer.put(0, 3) else if (offset == upload.size()) upload.write(value, body.position(), body.remaining())
                answer.putInt(upload.size())
            }
            group == 0 && command == 5 -> reset = true
            else -> answer.put(0, 8)
        }
        val response = answer.array().copyOf(answer.position())
        notify(SMP, byteArrayOf((operation + 1).toByte(), 0, 0, response.size.toByte()) + value.copyOfRange(4, 8) + response)
        if (reset) {
            confirmed?.let { hotspot.boot(it) }
            confirmed = null
            dropLink()
        }
    }

    /** The radio's image manager: the image being uploaded, and the one confirmed to boot at the next reset. */
    private val upload = ByteArrayOutputStream()
    private var confirmed: ByteArray? = null

    private fun sha256(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes)

    override fun onDisconnect() = hotspot.disconnect()

    companion object {
        val SERVICE: UUID = UUID.fromString("569A1101-B87F-490C-92CB-11BA5EA5167C")
        val TRANSMITTING: UUID = UUID.fromString("569A2000-B87F-490C-92CB-11BA5EA5167C")
        val RECEIVING: UUID = UUID.fromString("569A2001-B87F-490C-92CB-11BA5EA5167C")
        val DEVICE_INFO = uuid16(0x180A)
        val SMP_SERVICE: UUID = UUID.fromString("8D53DC1D-1DB7-4CD3-868B-8A527460AA84")
        val SMP: UUID = UUID.fromString("DA2E7828-FBCE-4E01-AE9E-261174997C48")
        val BATCH_DFU: UUID = UUID.fromString("D183C0D6-99E5-45BC-2048-9D90369BE333")
        val FIRMWARE_VERSION = uuid16(0xC0D6)
    }
}
