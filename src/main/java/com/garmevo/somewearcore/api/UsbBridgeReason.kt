package com.garmevo.somewearcore.api

import com.garmevo.somewearshared.core.internal.util.DeviceBridge

/**
 * Enum containing the main reasons the usb bridge failed to work and got disconnected
 */
enum class UsbBridgeReason {
    DeviceUnplugged,
    CommandParsingFailed,
    UnexpectedConnectionInterrupt,
    SessionError;

    /**
     * The error code carries the constant's name, so renaming a constant changes the reported
     * code.
     */
    fun toErrorCode() = DeviceBridge.ErrorCode(name)

    fun toConnectResult(): DeviceBridge.ConnectResult = DeviceBridge.ConnectResult.Error(toErrorCode())
}
