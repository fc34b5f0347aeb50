/*
 * Lets callers read scan and connection state and start scanning, connecting, disconnecting or
 * writing through suspend calls. Events arrive through onEvent, and unexpected-disconnect reasons
 * arrive through the registered block.
 */
package com.garmevo.somewearcore.internal.util

import android.bluetooth.BluetoothDevice
import com.garmevo.somewearcore.api.BleUtilityReason
import com.garmevo.somewearcore.api.ToggleScanResult

interface BleSession {
    val isScanning: Boolean
    val isConnected: Boolean
    val connectedDevice: BluetoothDevice?
    var onEvent: ((event: BleEvent) -> Unit)?

    suspend fun scanAndConnect(bleSelectorEnabled: Boolean): ToggleScanResult
    suspend fun scanForDevices()
    suspend fun disconnect()
    suspend fun writeData(data: ByteArray): ByteArray?
    fun onUnexpectedDisconnect(block: (event: BleUtilityReason) -> Unit)
}
