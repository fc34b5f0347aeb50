/*
 * Out-of-band link states, translated into general device connection states.
 */
package com.garmevo.somewearshared.core.api

enum class OobConnectionState {
    Disconnected,
    Connecting,
    Connected;

    fun toDeviceConnectionState(): DeviceConnectionState = when (this) {
        Disconnected -> DeviceConnectionState.Disconnected
        // Connecting is reported as Scanning, not as a connecting state.
        Connecting -> DeviceConnectionState.Scanning
        Connected -> DeviceConnectionState.Connected
    }
}
