/*
 * Reports whether the Bluetooth scan and connect runtime permissions are held, and treats them as
 * granted on platform levels that predate them.
 */
package com.garmevo.somewearui.api

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.garmevo.somewearcore.api.BluetoothPermissionsUtil

class BluetoothPermissionsUtilImpl : BluetoothPermissionsUtil {

    /**
     * Below API level 31 these permissions are not requested at runtime, so on API 30, for
     * example, this returns true without asking ContextCompat.
     */
    override fun isBluetoothScanPermissionGranted(context: Context): Boolean =
        Build.VERSION.SDK_INT < 31 || ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.BLUETOOTH_SCAN
        ) == PackageManager.PERMISSION_GRANTED

    override fun isBluetoothConnectPermissionGranted(context: Context): Boolean =
        Build.VERSION.SDK_INT < 31 || ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.BLUETOOTH_CONNECT
        ) == PackageManager.PERMISSION_GRANTED
}
