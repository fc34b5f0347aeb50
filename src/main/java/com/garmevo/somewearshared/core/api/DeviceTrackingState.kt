/*
 * Tracking states a device can report.
 */
package com.garmevo.somewearshared.core.api

enum class DeviceTrackingState {
    Disconnected,
    Disabled,
    Enabled;

    companion object {
        /**
         * Unmatched or differently cased names throw IllegalArgumentException.
         */
        fun build(value: String): DeviceTrackingState = DeviceTrackingState.valueOf(value)
    }
}
