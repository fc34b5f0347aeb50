package com.garmevo.somewearcore.internal.util

/**
 * A BLE scan that can be stopped; AldanexScanner and DeviceSettingsScanner implement it.
 */
interface Scanner {
    fun stopScan()
}
