/*
 * Sends separate GPS and sending intervals to the coordinator as one TrackingFrequency, with no
 * check for unchanged values.
 */
package com.garmevo.sw.ui.settings

import com.garmevo.somewearshared.core.api.TrackingFrequency

internal fun updateDebugTrackingInterval(
    coordinator: HardwareSettingsCoordinator,
    gpsSeconds: Int,
    sendingSeconds: Int,
) {
    coordinator.updateTrackingFrequency(TrackingFrequency(gpsSeconds, sendingSeconds))
}
