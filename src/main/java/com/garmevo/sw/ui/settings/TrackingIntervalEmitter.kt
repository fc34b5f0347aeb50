/*
 * Sends the DidTapTrackingInterval action into the activity view model's actions flow.
 */
package com.garmevo.sw.ui.settings

internal class TrackingIntervalEmitter(
    private val activity: HardwareSettingsActivity,
) {
    suspend operator fun invoke() {
        activity.viewModel.actions.emit(HardwareSettingsAppViewModel.Action.DidTapTrackingInterval)
    }
}
