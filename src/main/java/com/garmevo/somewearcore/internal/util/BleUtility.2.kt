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

    is AldanexScanner.ScannerResult.BluetoothDisabled -> ToggleScanResult.Error(error = ToggleScanError.BluetoothDisabled)

    is AldanexScanner.ScannerResult.ScanFailure -> ToggleScanResult.Error(error = ToggleScanError.ScanError)

    is AldanexScanner.ScannerResult.SystemScanLimitReached -> ToggleScanResult.Error(error = ToggleScanError.SystemScanLimitReached)

    is AldanexScanner.ScannerResult.ScanCancelled -> ToggleScanResult.Error(error = ToggleScanError.ScanCancelled)
}

/**
 * Only Success carries a device, and it is dropped here. Each failure maps to its own
 * ToggleScanError.
 */
@Suppress("ANNOTATION_TARGETS_NON_EXISTENT_ACCESSOR")
internal fun ConnectToDeviceResult.toToggleScanResult(): ToggleScanResult = when (this) {
    is ConnectToDeviceResult.Success -> ToggleScanResult.Success

    is ConnectToDeviceResult.GenericBluetoothError -> ToggleScanResult.Error(error = ToggleScanError.RawConnectBluetoothError)

    is ConnectToDeviceResult.Error -> ToggleScanResult.Error(error = ToggleScanError.RawConnectGeneralError)

    is ConnectToDeviceResult.ExpectedCancellation -> ToggleScanResult.Error(error = ToggleScanError.ExpectedRawConnectCancellation)

    is ConnectToDeviceResult.BondingError -> ToggleScanResult.Error(error = ToggleScanError.RawConnectBondingError)
}

/**
 * Entries are matched by equality rather than type, and with no else branch every permission
 * result must be listed.
 */
@Suppress("ANNOTATION_TARGETS_NON_EXISTENT_ACCESSOR")
internal fun BluetoothPermissionResult.toToggleScanResult(): ToggleScanResult = when (this) {
    BluetoothPermissionResult.Success -> ToggleScanResult.Success

    BluetoothPermissionResult.UnsupportedDevice -> ToggleScanResult.Error(error = ToggleScanError.BluetoothUnsupported)

    // This gives the same error as the scanner's BluetoothDisabled result, so callers cannot tell
    // which check produced it.
    BluetoothPermissionResult.BluetoothDisabled -> ToggleScanResult.Error(error = ToggleScanError.BluetoothDisabled)

    // The two location checks stay separate errors so the caller can request the right permission.
    BluetoothPermissionResult.LocationPermissionDisabled -> ToggleScanResult.Error(error = ToggleScanError.LocationPermissionRequired)
    BluetoothPermissionResult.FineLocationPermissionDisabled -> ToggleScanResult.Error(error = ToggleScanError.FineLocationPermissionRequired)

    BluetoothPermissionResult.SystemLocationServicesDisabled -> ToggleScanResult.Error(error = ToggleScanError.SystemLocationServicesDisabled)

    BluetoothPermissionResult.BluetoothScanPermissionDisabled -> ToggleScanResult.Error(error = ToggleScanError.BluetoothScanPermissionRequired)

    BluetoothPermissionResult.BluetoothConnectPermissionDisabled -> ToggleScanResult.Error(error = ToggleScanError.BluetoothConnectPermissionRequired)
}
