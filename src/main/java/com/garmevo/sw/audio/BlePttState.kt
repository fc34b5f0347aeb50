/*
 * Pairs a Bluetooth device's info with its PTT button connection state.
 */
package com.garmevo.sw.audio

import com.garmevo.somewearcore.bluetoothheadset.BluetoothDeviceInfo

data class BlePttState(
    val deviceInfo: BluetoothDeviceInfo,
    val connectionState: BlePttButtonConnectionState
)
