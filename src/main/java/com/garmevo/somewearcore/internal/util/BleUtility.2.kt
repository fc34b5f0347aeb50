package com.garmevo.somewearcore.internal.util

import com.garmevo.somewearcore.api.ToggleScanError
import com.garmevo.somewearcore.api.ToggleScanResult
import com.garmevo.somewearcore.util.BluetoothPermissionResult

/**
 * The when has no else branch, so any new scanner result type must be mapped here before this
 * compiles.
 */
@Suppress("ANNOTATION_TARGETS_NON_EXISTENT_ACCESSOR")
internal fun AldanexScanner.ScannerResult.toToggleScanResult(): ToggleScanResult = when (this) {
    is AldanexScanner.ScannerResult.Success -> ToggleScanResult.Success

    is AldanexScanner.ScannerResult.BluetoothDisabled -> ToggleScanResult.Error(code = ToggleScanError.BluetoothDisabled)

    is AldanexScanner.ScannerResult.ScanFailure -> ToggleScanResult.Error(code = ToggleScanError.ScanError)

    is AldanexScanner.ScannerResult.SystemScanLimitReached -> ToggleScanResult.Error(code = ToggleScanError.SystemScanLimitReached)

    is AldanexScanner.ScannerResult.ScanCancelled -> ToggleScanResult.Error(code = ToggleScanError.ScanCancelled)
}

/**
 * Only Success carries a device, and it is dropped here. Each failure maps to its own
 * ToggleScanError.
 */
@Suppress("ANNOTATION_TARGETS_NON_EXISTENT_ACCESSOR")
internal fun ConnectToDeviceResult.toToggleScanResult(): ToggleScanResult = when (this) {
    is ConnectToDeviceResult.Success -> ToggleScanResult.Success

    is ConnectToDeviceResult.GenericBluetoothError -> ToggleScanResult.Error(code = ToggleScanError.RawConnectBluetoothError)

    is ConnectToDeviceResult.Error -> ToggleScanResult.Error(code = ToggleScanError.RawConnectGeneralError)

    is ConnectToDeviceResult.ExpectedCancellation -> ToggleScanResult.Error(code = ToggleScanError.ExpectedRawConnectCancellation)

    is ConnectToDeviceResult.BondingError -> ToggleScanResult.Error(code = ToggleScanError.RawConnectBondingError)
}

/**
 * Entries are matched by equality rather than type, and with no else branch every permission
 * result must be listed.
 */
@Suppress("ANNOTATION_TARGETS_NON_EXISTENT_ACCESSOR")
internal fun BluetoothPermissionResult.toToggleScanResult(): ToggleScanResult = when (this) {
    BluetoothPermissionResult.Success -> ToggleScanResult.Success

    BluetoothPermissionResult.UnsupportedDevice -> ToggleScanResult.Error(code = ToggleScanError.BluetoothUnsupported)

    // This gives the same error as the scanner's BluetoothDisabled result, so callers cannot tell
    // which check produced it.
    BluetoothPermissionResult.BluetoothDisabled -> ToggleScanResult.Error(code = ToggleScanError.BluetoothDisabled)

    // The two location checks stay separate errors so the caller can request the right permission.
    BluetoothPermissionResult.LocationPermissionDisabled -> ToggleScanResult.Error(code = ToggleScanError.LocationPermissionRequired)
    BluetoothPermissionResult.FineLocationPermissionDisabled -> ToggleScanResult.Error(code = ToggleScanError.FineLocationPermissionRequired)

    BluetoothPermissionResult.SystemLocationServicesDisabled -> ToggleScanResult.Error(code = ToggleScanError.SystemLocationServicesDisabled)

    BluetoothPermissionResult.BluetoothScanPermissionDisabled -> ToggleScanResult.Error(code = ToggleScanError.BluetoothScanPermissionRequired)

    BluetoothPermissionResult.BluetoothConnectPermissionDisabled -> ToggleScanResult.Error(code = ToggleScanError.BluetoothConnectPermissionRequired)
}
