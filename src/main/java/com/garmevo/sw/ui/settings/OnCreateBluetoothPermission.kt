/*
 * Wraps the activity's Bluetooth connect permission request as a suspend lambda that returns its
 * Boolean result.
 */
package com.garmevo.sw.ui.settings

internal class OnCreateBluetoothPermission(
    private val activity: HardwareSettingsActivity
): suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        return activity.requestBluetoothConnectPermission()
    }
}
