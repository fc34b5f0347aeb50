/*
 * Enumerates the codes a scan toggle can fail with and sorts them into two fixed sets. Callers
 * query these sets through isPermissionError and isTerminalConnectError. toResult wraps a code in
 * ToggleScanResult.Error so it can travel as a result.
 */
package com.garmevo.somewearcore.api

enum class ToggleScanError {
    BluetoothUnsupported,
    BluetoothDisabled,
    LocationPermissionRequired,
    SystemLocationServicesDisabled,
    BluetoothScanPermissionRequired,
    BluetoothConnectPermissionRequired,
    SystemScanLimitReached,
    ScanError,
    ScanCancelled,
    RawConnectBluetoothError,
    RawConnectGeneralError,
    RawConnectBondingError,
    ExpectedRawConnectCancellation,
    FineLocationPermissionRequired;

    val isPermissionError: Boolean
        get() = permissionErrors.contains(this)

    val isTerminalConnectError: Boolean
        get() = terminalConnectErrors.contains(this)

    fun toResult(): ToggleScanResult.Error = ToggleScanResult.Error(this)

    companion object {

        // BluetoothDisabled and SystemLocationServicesDisabled are in this set too, so
        // isPermissionError is also true when the radio or location services are switched off.
        val permissionErrors: Set<ToggleScanError> = setOf(
            LocationPermissionRequired,
            FineLocationPermissionRequired,
            BluetoothConnectPermissionRequired,
            BluetoothScanPermissionRequired,
            BluetoothDisabled,
            SystemLocationServicesDisabled
        )

        // Only these three codes count as terminal; ScanError and the other raw-connect errors
        // report false.
        val terminalConnectErrors: Set<ToggleScanError> = setOf(
            ScanCancelled,
            ExpectedRawConnectCancellation,
            SystemScanLimitReached
        )
    }
}
