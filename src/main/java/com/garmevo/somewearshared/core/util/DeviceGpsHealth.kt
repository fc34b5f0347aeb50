package com.garmevo.somewearshared.core.util

import com.aldanex.wire.GpsVitals
import com.aldanex.wire.PeripheralCommand
import com.aldanex.wire.SettingsCommand

/**
 * Every field defaults to null, so a partial reading can be built.
 */
data class DeviceGpsHealth(
    val isOn: Boolean? = null,
    val isTimeValid: Boolean? = null,
    val fixQuality: GpsFixQuality? = null,
    val numSatellites: Int? = null,
    val precisionPdop: Int? = null,
)

/**
 * Maps a wire-level [PeripheralCommand] to the public [Peripheral] model.
 * The reported name is trimmed.
 */
fun PeripheralCommand.toPeripheral(): Peripheral {
    // No else branch: every wire constant is mapped by name, so adding a wire value stops this
    // from compiling until it gets a public case.
    val peripheralType = when (type) {
        PeripheralCommand.Type.Whoop -> Peripheral.Type.Whoop
        PeripheralCommand.Type.Zephyr -> Peripheral.Type.Zephyr
        PeripheralCommand.Type.Polar -> Peripheral.Type.Polar
        PeripheralCommand.Type.Unknown -> Peripheral.Type.Unknown
    }
    val state = when (connection_state) {
        PeripheralCommand.ConnectionState.Connected -> Peripheral.ConnectionState.Connected
        PeripheralCommand.ConnectionState.Connecting -> Peripheral.ConnectionState.Connecting
        PeripheralCommand.ConnectionState.Disconnected -> Peripheral.ConnectionState.Disconnected
        PeripheralCommand.ConnectionState.Disconnecting -> Peripheral.ConnectionState.Disconnecting
    }
    // Only the name is trimmed, so " Strap " becomes "Strap"; the address is passed through
    // unchanged.
    return Peripheral(peripheralType, address, name.trim(), state)
}

/**
 * Bridge from the wire-level [GpsVitals] to the public [DeviceGpsHealth] value
 * object. The wire side carries [GpsVitals.fix_quality] as a raw int; the
 * public side carries a typed sealed [GpsFixQuality]. A satellite count of
 * `-1` and a PDOP of `0` are treated as not reported.
 */
internal fun GpsVitals.toDeviceGpsHealth(): DeviceGpsHealth = DeviceGpsHealth(
    is_on,
    received_time,
    when (fix_quality) {
        -1 -> GpsFixQuality.Unreported
        // Codes 0 to 6 map one to one in this order. -1 means not reported, and any other code,
        // such as 7 or -2, becomes Unrecognized instead of failing.
        0 -> GpsFixQuality.Invalid
        1 -> GpsFixQuality.Gps
        2 -> GpsFixQuality.DifferentialGps
        3 -> GpsFixQuality.NotApplicable
        4 -> GpsFixQuality.RtkFixed
        5 -> GpsFixQuality.RtkFloat
        6 -> GpsFixQuality.InsDeadReckoning
        else -> GpsFixQuality.Unrecognized
    },
    num_satellites.takeIf { it != -1 },
    pdop.takeIf { it != 0 },
)

/**
 * Maps the wire-level button function to the public [ButtonFunction].
 */
fun SettingsCommand.ButtonFunction.toButtonFunction(): ButtonFunction = when (this) {
    // Must stay the inverse of toProto below, so a value mapped there and back returns itself.
    SettingsCommand.ButtonFunction.ButtonFunctionSensor -> ButtonFunction.Sensor
    SettingsCommand.ButtonFunction.ButtonFunctionSat -> ButtonFunction.Satellite
    SettingsCommand.ButtonFunction.ButtonFunctionTracking -> ButtonFunction.Tracking
    SettingsCommand.ButtonFunction.ButtonFunctionNone -> ButtonFunction.None
}

/**
 * Maps the public [ButtonFunction] back to its wire-level value.
 */
fun ButtonFunction.toProto(): SettingsCommand.ButtonFunction = when (this) {
    // Keep in step with toButtonFunction above when a function is added on either side.
    ButtonFunction.Sensor -> SettingsCommand.ButtonFunction.ButtonFunctionSensor
    ButtonFunction.Satellite -> SettingsCommand.ButtonFunction.ButtonFunctionSat
    ButtonFunction.Tracking -> SettingsCommand.ButtonFunction.ButtonFunctionTracking
    ButtonFunction.None -> SettingsCommand.ButtonFunction.ButtonFunctionNone
}
