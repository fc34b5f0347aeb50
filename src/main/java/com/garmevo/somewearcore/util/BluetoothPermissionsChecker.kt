/*
 * Runs an ordered series of Bluetooth readiness checks and returns the first one that fails as a
 * BluetoothPermissionResult, or Success when all pass. Location checks go through
 * locationPermissionUtil, inherited from HasLocationPermissionUtil, and Bluetooth permission
 * checks go through the injected BluetoothPermissionsUtil. Each failing check logs an error
 * through LoggerModule before it returns, so a call reports one problem at a time, and the order
 * of the checks decides which problem that is.
 */
package com.garmevo.somewearcore.util

import android.bluetooth.BluetoothAdapter
import android.content.Context

import com.garmevo.somewearcore.api.BluetoothPermissionModule
import com.garmevo.somewearcore.api.BluetoothPermissionsUtil
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.internal.config.HasLocationPermissionUtil
import com.garmevo.somewearcore.internal.util.BluetoothAdapterUtil
import com.garmevo.somewearshared.util.LoggerModule

/**
 * bluetoothPermissionUtil defaults to the module's shared instance, and a caller can pass another
 * implementation in its place.
 */
class BluetoothPermissionsChecker(
    private val context: Context,
    private val bluetoothPermissionUtil: BluetoothPermissionsUtil = BluetoothPermissionModule.bluetoothPermissionUtil,
) : Log(), HasLocationPermissionUtil {

    // Returns the first missing requirement for Bluetooth use, or Success if all are met
    fun check(): BluetoothPermissionResult {
        // Checked first, so a device with no adapter gets UnsupportedDevice even when permissions
        // are also missing.
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            LoggerModule.provider(BluetoothPermissionsChecker::class.simpleName ?: "")
                .error("checkPermissions: ble unsupported")
            return BluetoothPermissionResult.UnsupportedDevice
        }

        // A new BluetoothAdapterUtil is built on every call, and a disabled adapter is reported
        // before any permission is looked at.
        if (!BluetoothAdapterUtil().isBluetoothEnabled()) {
            LoggerModule.provider(BluetoothPermissionsChecker::class.simpleName ?: "")
                .error("checkPermissions: ble disabled")
            return BluetoothPermissionResult.BluetoothDisabled
        }

        // The general location grant is checked before the fine grant, so an app missing both gets
        // LocationPermissionDisabled, not FineLocationPermissionDisabled.
        if (!locationPermissionUtil.isLocationPermissionGranted(context)) {
            LoggerModule.provider(BluetoothPermissionsChecker::class.simpleName ?: "")
                .error("checkPermissions: app level general location permission required")
            return BluetoothPermissionResult.LocationPermissionDisabled
        }

        if (!locationPermissionUtil.isFineLocationPermissionGranted(context)) {
            LoggerModule.provider(BluetoothPermissionsChecker::class.simpleName ?: "")
                .error("checkPermissions: app level fine location permission required")
            return BluetoothPermissionResult.FineLocationPermissionDisabled
        }

        // System location services are checked only after both app-level location grants pass.
        if (!locationPermissionUtil.isSystemLevelLocationEnabled(context)) {
            LoggerModule.provider(BluetoothPermissionsChecker::class.simpleName ?: "")
                .error("checkPermissions: system level gps location permission required")
            return BluetoothPermissionResult.SystemLocationServicesDisabled
        }

        // Scan comes before connect, so when both are missing the caller sees
        // BluetoothScanPermissionDisabled.
        if (!bluetoothPermissionUtil.isBluetoothScanPermissionGranted(context)) {
            LoggerModule.provider(BluetoothPermissionsChecker::class.simpleName ?: "")
                .error("checkPermissions: bluetooth scan permission required")
            return BluetoothPermissionResult.BluetoothScanPermissionDisabled
        }

        if (!bluetoothPermissionUtil.isBluetoothConnectPermissionGranted(context)) {
            LoggerModule.provider(BluetoothPermissionsChecker::class.simpleName ?: "")
                .error("checkPermissions: bluetooth connect permission required")
            return BluetoothPermissionResult.BluetoothConnectPermissionDisabled
        }

        // Reached only when every check above passed.
        return BluetoothPermissionResult.Success
    }
}
