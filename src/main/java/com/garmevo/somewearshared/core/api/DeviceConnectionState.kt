package com.garmevo.somewearshared.core.api

enum class DeviceConnectionState {
    /** The device is disconnected and not scanning. */
    Disconnected,

    /** The device is not connected but is scanning for a device to attempt to connect. */
    Scanning,

    /** The device is connected. */
    Connected,

    /** The device is connected but is simultaneously scanning for new peripheral devices. */
    ConnectedAndScanning,
    ;

    companion object {

        /**
         * Needs the exact constant name, e.g. "Connected"; an unknown or differently cased name
         * throws IllegalArgumentException.
         */
        fun build(value: String): DeviceConnectionState = valueOf(value)
    }
}
