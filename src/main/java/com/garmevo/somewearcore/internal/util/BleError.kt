/*
 * Closed set of BLE failures; only Generic carries a message and status.
 */
package com.garmevo.somewearcore.internal.util

sealed class BleError {
    object BluetoothDisabled : BleError()
    object DeviceNotSupported : BleError()
    data class Generic(val message: String, val status: Int) : BleError()
}
