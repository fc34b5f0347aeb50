package com.garmevo.somewearcore.api

import com.garmevo.somewearshared.core.internal.util.DeviceBridge

enum class BleUtilityReason {
    /** Bluetooth disabled. */
    BluetoothDisabled,

    /** Location settings disabled. */
    @Suppress("unused")
    SystemLocationServicesDisabled,

    /** Location permission disabled. */
    LocationPermissionDisabled,

    /** Bluetooth permission disabled. */
    BluetoothScanDisabled,

    /** Session error occurred. */
    SessionError,

    /** Hotspot session error occurred. */
    @Suppress("unused")
    SessionErrorInvalidHotspotData,

    /** Session error occurred. */
    SessionErrorDeviceMissingServices,

    /** Session suspended due to firmware update. */
    DueToFirmwareUpdate;

    /**
     * The error code is the constant's name, so renaming a constant changes the code callers
     * receive.
     */
    fun toErrorCode() = DeviceBridge.ErrorCode(name)
}
