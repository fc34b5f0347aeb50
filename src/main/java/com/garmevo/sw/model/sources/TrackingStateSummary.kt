package com.garmevo.sw.model.sources

import com.garmevo.somewearshared.core.api.DeviceTrackingState

/**
 * Objects represents the current summary of the tracking state which is
 * a combination of the actual device state and any potential cell tracking.
 */
data class TrackingStateSummary(
    val deviceState: DeviceTrackingState = DeviceTrackingState.Disconnected,
    val cellTrackingEnabled: Boolean = false
) {
    /**
     * Whether summary tracking is enabled. This means there is any kind of location
     * tracking enabled - device tracking or cell tracking.
     */
    val summaryTrackingEnabled get() = deviceState == DeviceTrackingState.Enabled || cellTrackingEnabled
}
