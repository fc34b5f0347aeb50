/*
 * Converts the bridge's error codes and connect results into this API's typed result enums, and
 * converts scan results back the other way. Each ErrorCode mapper looks up the enum constant with
 * the same name as the code; if none matches, it logs the name and returns null. The ConnectResult
 * mappers call these lookups and put a fixed fallback error in place of a null.
 */
package com.garmevo.somewearcore.api

import com.garmevo.somewearshared.core.internal.util.DeviceBridge
import com.garmevo.somewearshared.util.LoggerModule

// region DeviceBridge.ErrorCode → typed-enum mappers

fun DeviceBridge.ErrorCode.toBleReason(): BleUtilityReason? {
    // valueOf matches the exact, case-sensitive constant name, so a code maps only if the target
    // enum declares a constant with that spelling. Any other name throws, and the catch below
    // turns that into a logged null. The logger tag uses orEmpty because simpleName is nullable.
    return try {
        BleUtilityReason.valueOf(name)
    } catch (e: IllegalArgumentException) {
        LoggerModule.provider(DeviceBridge.ErrorCode::class.simpleName.orEmpty())
            .error("toBleReason: unknown error code; name=$name")
        null
    }
}

/**
 * Works the same way as toBleReason, but looks names up in UsbBridgeReason.
 */
fun DeviceBridge.ErrorCode.toUsbReason(): UsbBridgeReason? {
    return try {
        UsbBridgeReason.valueOf(name)
    } catch (e: IllegalArgumentException) {
        LoggerModule.provider(DeviceBridge.ErrorCode::class.simpleName.orEmpty())
            .error("toUsbReason: unknown error code; name=$name")
        null
    }
}

/**
 * toUsbResult uses this lookup and falls back to NoDeviceFound when it returns null.
 */
fun DeviceBridge.ErrorCode.toCreateUsbLinkError(): CreateUsbLinkError? {
    return try {
        CreateUsbLinkError.valueOf(name)
    } catch (e: IllegalArgumentException) {
        LoggerModule.provider(DeviceBridge.ErrorCode::class.simpleName.orEmpty())
            .error("toCreateUsbLinkError: unknown error code; name=$name")
        null
    }
}

/**
 * toToggleScanResult uses this lookup and falls back to ScanError when it returns null.
 */
fun DeviceBridge.ErrorCode.toToggleScanError(): ToggleScanError? {
    return try {
        ToggleScanError.valueOf(name)
    } catch (e: IllegalArgumentException) {
        LoggerModule.provider(DeviceBridge.ErrorCode::class.simpleName.orEmpty())
            .error("toToggleScanError: unknown error code; name=$name")
        null
    }
}

// region ConnectResult → CreateUsbLinkResult / ToggleScanResult

fun DeviceBridge.ConnectResult.toUsbResult(): CreateUsbLinkResult = when (this) {
    is DeviceBridge.ConnectResult.Success,
    DeviceBridge.ConnectResult.Skip -> CreateUsbLinkResult.Success
    is DeviceBridge.ConnectResult.Error ->
        CreateUsbLinkResult.Error(code.toCreateUsbLinkError() ?: CreateUsbLinkError.NoDeviceFound)
    is DeviceBridge.ConnectResult.MultipleDevicesFound ->
        CreateUsbLinkResult.Error(CreateUsbLinkError.IncorrectDeviceDetected)
}

/**
 * Skip counts as success here, as it does in the USB mapping. MultipleDevicesFound stays a case of
 * its own here, whereas the USB mapping turns it into an IncorrectDeviceDetected error.
 */
fun DeviceBridge.ConnectResult.toToggleScanResult(): ToggleScanResult = when (this) {
    is DeviceBridge.ConnectResult.Success,
    DeviceBridge.ConnectResult.Skip -> ToggleScanResult.Success
    is DeviceBridge.ConnectResult.Error ->
        ToggleScanResult.Error(code.toToggleScanError() ?: ToggleScanError.ScanError)

    is DeviceBridge.ConnectResult.MultipleDevicesFound -> ToggleScanResult.MultipleDevicesFound
}

/**
 * An error becomes a bridge ErrorCode built from the enum constant's name.
 */
fun ToggleScanResult.toBridgeConnectResult(): DeviceBridge.ConnectResult = when (this) {
    is ToggleScanResult.Success ->
        DeviceBridge.ConnectResult.Success
    is ToggleScanResult.Error ->
        DeviceBridge.ConnectResult.Error(DeviceBridge.ErrorCode(code.name))
    is ToggleScanResult.MultipleDevicesFound ->
        DeviceBridge.ConnectResult.MultipleDevicesFound
}
// endregion
// endregion
