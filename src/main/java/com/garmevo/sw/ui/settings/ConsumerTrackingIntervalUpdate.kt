package com.garmevo.sw.ui.settings

import com.garmevo.somewearshared.core.api.TrackingFrequency

internal fun updateConsumerTrackingInterval(
    coordinator: HardwareSettingsCoordinator,
    newSeconds: Int,
    currentFrequency: Int,
) {
    // An unchanged interval returns early, so no tracking update is sent.
    if (newSeconds == currentFrequency) return
    // The same interval is used for both GPS and sending.
    coordinator.updateTrackingFrequency(TrackingFrequency(newSeconds, newSeconds))
}
