package com.garmevo.sw.utils.ble

/** A state where this app is considered to be either connected to a remote BLE device or not. */
enum class BleBinaryConnectionState {
    /** Placeholder value. */
    None,
    /**
     * None counts as neither connected nor disconnected.
     */
    Disconnected,
    Connected,
}
