/*
 * Outcomes of a Bluetooth readiness check: success, unsupported hardware, Bluetooth off, or which
 * permission or location service is missing.
 */
package com.garmevo.somewearcore.util

enum class BluetoothPermissionResult {
    Success,
    UnsupportedDevice,
    BluetoothDisabled,
    LocationPermissionDisabled,
    FineLocationPermissionDisabled,
    SystemLocationServicesDisabled,
    BluetoothScanPermissionDisabled,
    BluetoothConnectPermissionDisabled
}
