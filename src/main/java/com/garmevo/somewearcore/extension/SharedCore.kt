/*
 * Converts between generated protobuf-lite types and their wire counterparts, and reduces a
 * BluetoothDevice to a BleDevice. Most enum conversions look the constant up by its numeric value
 * with fromValue, forNumber or valueOf and assert the result with !!, so a number with no
 * counterpart throws NullPointerException. A few map constants by name in when expressions
 * instead. Messages cross over by serializing to bytes and decoding them with the target ADAPTER,
 * so fields are matched by their protobuf field numbers.
 */
package com.garmevo.somewearcore.extension

import android.bluetooth.BluetoothDevice
import com.aldanex.gen.CommandProto
import com.aldanex.gen.CommandPublicProto
import com.aldanex.gen.MetricEventProto
import com.aldanex.gen.PackageProto
import com.aldanex.gen.UserProto
import com.aldanex.wire.DataChunkCommand
import com.aldanex.wire.FirmwareFlavor
import com.aldanex.wire.MetricEvent
import com.aldanex.wire.ParcelChannel
import com.aldanex.wire.ParcelRetry
import com.aldanex.wire.SettingsCommand
import com.aldanex.wire.UserResponse
import com.garmevo.somewearshared.core.internal.util.BleDevice

/**
 * The when is exhaustive over the wire enum, so a new wire constant fails compilation here until
 * it is mapped.
 */
fun ParcelRetry.mapToPayloadRetry(): CommandPublicProto.ParcelRetry =
    when(this) {
        ParcelRetry.ParcelRetryNever -> CommandPublicProto.ParcelRetry.ParcelRetryNever
        ParcelRetry.ParcelRetryAfterTimeout -> CommandPublicProto.ParcelRetry.ParcelRetryAfterTimeout
    }

fun SettingsCommand.ButtonFunction.toProtoButtonFunction(): CommandProto.SettingsCommand.ButtonFunction =
    when(this) {
        SettingsCommand.ButtonFunction.ButtonFunctionTracking -> CommandProto.SettingsCommand.ButtonFunction.ButtonFunctionTracking
        SettingsCommand.ButtonFunction.ButtonFunctionSat -> CommandProto.SettingsCommand.ButtonFunction.ButtonFunctionSat
        SettingsCommand.ButtonFunction.ButtonFunctionSensor -> CommandProto.SettingsCommand.ButtonFunction.ButtonFunctionSensor
        SettingsCommand.ButtonFunction.ButtonFunctionNone -> CommandProto.SettingsCommand.ButtonFunction.ButtonFunctionNone
    }

fun SettingsCommand.PowerMode.toProtoPowerMode(): CommandProto.SettingsCommand.PowerMode =
    when(this) {
        SettingsCommand.PowerMode.PowerModeLow -> CommandProto.SettingsCommand.PowerMode.PowerModeLow
        SettingsCommand.PowerMode.PowerModeMedium -> CommandProto.SettingsCommand.PowerMode.PowerModeMedium
        SettingsCommand.PowerMode.PowerModeHigh -> CommandProto.SettingsCommand.PowerMode.PowerModeHigh
    }

/**
 * Only the device address is carried over.
 */
fun BluetoothDevice.toBleDevice(): BleDevice = BleDevice(address)

/**
 * Converts to the wire representation by decoding the serialized protobuf bytes
 * with the wire adapter.
 */
fun MetricEventProto.MetricEvent.toPlatformProto(): MetricEvent =
    MetricEvent.ADAPTER.decode(toByteArray())

/**
 * Reading number on an unrecognized constant throws IllegalArgumentException before the lookup
 * runs.
 */
fun CommandProto.DataChunkCommand.DataChunkType.toProto(): DataChunkCommand.DataChunkType =
    DataChunkCommand.DataChunkType.fromValue(number)!!

/**
 * Round-trips through forNumber, so it returns a constant of the same type with the same number
 * rather than converting between types.
 */
fun CommandProto.SettingsCommand.ConnectionMode.toProto(): CommandProto.SettingsCommand.ConnectionMode =
    CommandProto.SettingsCommand.ConnectionMode.forNumber(number)!!

fun com.aldanex.wire.Package.PackageType.mapToProto(): PackageProto.Package.PackageType =
    PackageProto.Package.PackageType.forNumber(value)

fun FirmwareFlavor.toProto(): CommandPublicProto.FirmwareFlavor =
    CommandPublicProto.FirmwareFlavor.valueOf(value)!!

fun CommandPublicProto.FirmwareFlavor.toWire(): FirmwareFlavor = FirmwareFlavor.fromValue(number)!!

fun CommandProto.SettingsCommand.PowerMode.toWire(): SettingsCommand.PowerMode =
    SettingsCommand.PowerMode.fromValue(number)!!

fun CommandProto.SettingsCommand.ConnectionMode.toWire(): SettingsCommand.ConnectionMode =
    SettingsCommand.ConnectionMode.fromValue(number)!!

/**
 * Only two connection modes have a counterpart; LineIn becomes Usb and every other constant gives
 * null.
 */
fun CommandProto.SettingsCommand.ConnectionMode.toConnectionMode(): com.garmevo.somewearcore.util.devicedata.ConnectionMode? =
    when(this) {
        CommandProto.SettingsCommand.ConnectionMode.Bluetooth -> com.garmevo.somewearcore.util.devicedata.ConnectionMode.Bluetooth
        CommandProto.SettingsCommand.ConnectionMode.LineIn -> com.garmevo.somewearcore.util.devicedata.ConnectionMode.Usb
        else -> null
    }

fun com.aldanex.wire.SettingsCommand.ConnectionMode.toProto(): CommandProto.SettingsCommand.ConnectionMode =
    CommandProto.SettingsCommand.ConnectionMode.forNumber(value)!!

fun CommandProto.SettingsCommand.ButtonFunction.toWire(): SettingsCommand.ButtonFunction =
    SettingsCommand.ButtonFunction.fromValue(number)!!

/**
 * Each response is serialized and decoded on its own, keeping list order; a decoding failure from
 * the adapter aborts the whole list.
 */
fun List<UserProto.UserResponse>.toWire(): List<UserResponse> =
    map { UserResponse.ADAPTER.decode(it.toByteArray()) }

fun CommandPublicProto.ParcelChannel.toProto(): ParcelChannel =
    ParcelChannel.fromValue(number)!!

/**
 * Same numeric lookup as toWire below, in the opposite direction.
 */
fun com.aldanex.wire.HardwareFlavor.toProto(): CommandPublicProto.HardwareFlavor {
    return CommandPublicProto.HardwareFlavor.forNumber(value)!!
}

fun CommandPublicProto.HardwareFlavor.toWire(): com.aldanex.wire.HardwareFlavor =
    com.aldanex.wire.HardwareFlavor.fromValue(number)!!

fun com.aldanex.wire.OptionalBool.toProto(): CommandProto.OptionalBool =
    CommandProto.OptionalBool.forNumber(value)!!

/**
 * Unlike the other lookups this never throws: an unrecognized constant and a number the wire enum
 * does not know both yield null.
 */
fun PackageProto.Package.PackageType.toWire(): com.aldanex.wire.Package.PackageType? =
    getNumberOrNull()?.let { number ->
        com.aldanex.wire.Package.PackageType.fromValue(number)
    }
