/*
 * Value type pairing a device name and address, compared by content.
 */
package com.garmevo.somewearcore.bluetoothheadset

data class BluetoothDeviceInfo(val name: String, val address: String)
