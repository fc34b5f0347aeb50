/*
 * Lists metric kinds for lifecycle callbacks, including configuration changes, and for BLE
 * connection and disconnection events.
 */
package com.garmevo.somewearshared.core.util

/**
 * Metric type
 */
enum class MetricType {
    LIFE_CYCLE_ON_CREATE,
    LIFE_CYCLE_ON_START,
    LIFE_CYCLE_ON_RESUME,
    LIFE_CYCLE_ON_PAUSE,
    LIFE_CYCLE_ON_STOP,
    LIFE_CYCLE_ON_DESTROY,
    LIFE_CYCLE_ON_CONFIG_CHANGE,
    BLE_ON_CONNECTED,
    BLE_ON_DISCONNECT
}
