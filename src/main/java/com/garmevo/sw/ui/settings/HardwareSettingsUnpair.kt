package com.garmevo.sw.ui.settings

import com.garmevo.sw.ui.settings.HardwareSettingsAppViewModel.Action

/**
 * Suspending extension that resets the view model's last bond and then emits the unpair action, in
 * that order.
 */
suspend fun HardwareSettingsActivity.unpairDevice() {
    val activity = this
    activity.viewModel.resetLastBond()
    activity.viewModel.actions.emit(Action.DidTapUnpair)
}
