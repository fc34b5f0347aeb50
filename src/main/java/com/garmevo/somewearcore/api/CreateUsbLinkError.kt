package com.garmevo.somewearcore.api

import com.garmevo.somewearshared.core.internal.util.DeviceBridge

/**
 * Possible errors that can be sent to the client after a request to create a USB link is rejected
 */
enum class CreateUsbLinkError {
    /** No device found to connect to */
    NoDeviceFound,

    /** No device driver found to connect to */
    NoDeviceDriverFound,

    /** Usb device permission denied */
    UsbPermissionDenied,

    /** Failed to open a connection to the usb device */
    OpenUsbDeviceFailed,

    /** Failed to open the usb serial port */
    OpenUsbPortFailed,

    /** An incorrect device was detected */
    IncorrectDeviceDetected;

    fun toErrorCode() = DeviceBridge.ErrorCode(this.name)

    /**
     * Carries no localized description. The code string is the constant name, so renaming a
     * constant changes what clients receive.
     */
    fun toConnectResult(): DeviceBridge.ConnectResult = DeviceBridge.ConnectResult.Error(
        code = this.toErrorCode()
    )
}
