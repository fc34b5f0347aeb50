package com.garmevo.somewearcore.internal.util

import android.bluetooth.BluetoothDevice

/** A small data class that pairs a [bluetoothDevice] with its [imei]. */
data class HotspotBluetoothDevice(
    val bluetoothDevice: BluetoothDevice,
    val imei: String
)
