package com.garmevo.somewearcore.api

/**
 * Bluetooth state.
 */
enum class BluetoothState {
    /** Bluetooth is off. */
    Off,

    /** Bluetooth is on. */
    On,
}
