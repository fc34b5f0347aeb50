package com.garmevo.sw.utils.ble

/** State of some device with an associated device address. */
data class BleConnectionEvent(
    val deviceAddress: String,
    val state: BleConnectionEventState
)
