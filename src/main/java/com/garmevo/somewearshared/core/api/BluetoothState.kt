package com.garmevo.somewearshared.core.api

/**
 * Generic Enum that implementations of BluetoothStateUtil could use for
 * their bluetoothState implementation.
 */
enum class BluetoothState {
    /**
     * Only two values; no value exists for a transitional state.
     */
    Off,
    On
}
