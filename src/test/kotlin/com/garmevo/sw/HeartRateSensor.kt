package com.garmevo.sw

import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import com.aldanex.wire.PeripheralCommand
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * A heart-rate chest strap, a host part (a device): a Bluetooth LE peripheral with the standard
 * heart rate service, whose measurement characteristic notifies once a second while subscribed
 * (flags byte 0, then the rate in beats per minute as one byte). The rate is its own: a resting
 * pulse that drifts between 60 and 70. A hotspot can be paired with it ([Hotspot.peripheral]), and
 * then reports it as its health peripheral ([asPeripheral]) and sends its pulse.
 */
class HeartRateSensor(val sensorId: Long = 0x1A2B3C4DL) : BlePeripheral(
    name = "Polar H10 %08X".format(sensorId),
    address = "A0:9E:%02X:%02X:%02X:%02X".format(sensorId shr 24 and 0xff, sensorId shr 16 and 0xff, sensorId shr 8 and 0xff, sensorId and 0xff),
) {
    override val advertisedServices = listOf(SERVICE)

    override fun services() = listOf(service(SERVICE, characteristic(MEASUREMENT, PROPERTY_NOTIFY)))

    @Volatile private var beats: ScheduledFuture<*>? = null
    private var seconds = 0

    /** The rate it measures now, in beats per minute. */
    fun rate() = 65 + (5 * sin(seconds / 10.0)).roundToInt()

    override fun onSubscribe(characteristic: UUID, enabled: Boolean) {
        beats?.cancel(false)
        if (enabled && characteristic == MEASUREMENT) beats = clock.scheduleAtFixedRate({
            seconds++
            notify(MEASUREMENT, byteArrayOf(0, rate().toByte()))
        }, 0, 1, TimeUnit.SECONDS)
    }

    override fun onDisconnect() {
        beats?.cancel(false)
    }

    /** How a hotspot connected to it reports it. */
    fun asPeripheral() = PeripheralCommand(
        address = address,
        connection_state = PeripheralCommand.ConnectionState.Connected,
        type = PeripheralCommand.Type.Polar,
        name = name,
        id = sensorId,
    )

    companion object {
        val SERVICE = uuid16(0x180D)
        val MEASUREMENT = uuid16(0x2A37)
        private val clock = Executors.newSingleThreadScheduledExecutor { Thread(it, "heart-rate").apply { isDaemon = true } }
    }
}
