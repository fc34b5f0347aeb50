/*
 * Logs the requested frequency, passes it to the coordinator's tracking source, and shows an error
 * dialog over the coordinator's activity when the update fails.
 */
package com.garmevo.sw.ui.settings

import com.garmevo.somewearshared.core.api.TrackingFrequency
import com.garmevo.sw.ui.Dialogs

internal suspend fun trackingFrequencyUpdate(
    coordinator: HardwareSettingsCoordinator,
    frequency: TrackingFrequency,
) {
    // The log is written before the update runs, so it appears even when the update fails.
    HardwareSettingsCoordinator.log.debug(
        "updateDeviceTrackingFrequency: start; frequency=$frequency",
    )
    val ok = coordinator.trackingSource.updateTrackingFrequency(frequency)
    // Show an error dialog when the update did not succeed.
    if (!ok) Dialogs.presentErrorOccurred(coordinator.requireActivity())
}
