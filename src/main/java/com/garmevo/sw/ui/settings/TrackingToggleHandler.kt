/*
 * Turns a tracking switch change into a DidToggleTracking action, emitted to the activity's view
 * model from a coroutine launched on the given scope.
 */
package com.garmevo.sw.ui.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TrackingToggleHandler(
    private val scope: CoroutineScope,
    private val activity: HardwareSettingsActivity
): (Boolean) -> Unit {
    override fun invoke(isTrackingEnabled: Boolean) {
        scope.launch {
            activity.viewModel.actions.emit(HardwareSettingsAppViewModel.Action.DidToggleTracking)
        }
    }
}
