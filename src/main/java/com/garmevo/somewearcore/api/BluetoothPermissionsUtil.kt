package com.garmevo.somewearcore.api

import android.content.Context

/**
 * A utility to check whether Bluetooth permissions are granted
 */
interface BluetoothPermissionsUtil {
    /**
     * Returns true only when the connect permission is granted for the given context.
     */
    fun isBluetoothConnectPermissionGranted(context:Context):Boolean
    fun isBluetoothScanPermissionGranted(context:Context):Boolean
}
