package com.garmevo.sw.utils.ble

/** Low level state of detailed communication to a remote BLE device. */
enum class BleConnectionState {
    /**
     * Finer than BleBinaryConnectionState: adds the transitional Connecting and Disconnecting
     * states.
     */
    None,
    Disconnected,
    Connecting,
    Connected,
    Disconnecting,
}
