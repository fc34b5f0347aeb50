/*
 * Sealed set of audio connection states, each carrying optional device info; isTerminal treats
 * every state except Connecting as final.
 */
package com.garmevo.somewearcore.bluetoothheadset

sealed class AudioConnectionStatus {
    fun isTerminal() = this !is Connecting
    data class Connecting(val deviceInfo: BluetoothDeviceInfo?) : AudioConnectionStatus()
    data class Connected(val deviceInfo: BluetoothDeviceInfo?) : AudioConnectionStatus()
    data class Disconnected(val deviceInfo: BluetoothDeviceInfo?) : AudioConnectionStatus()
    data class Error(val deviceInfo: BluetoothDeviceInfo?) : AudioConnectionStatus()
}
