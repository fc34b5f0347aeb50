package com.garmevo.sw.utils.ble

/** State of some device that the app is interested in. */
enum class BleConnectionEventState {
    /**
     * Unlike BleBinaryConnectionState, this includes the in-progress Connecting state.
     */
    Connecting,
    Connected,
    Disconnected
}
