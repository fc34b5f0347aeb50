package com.garmevo.sw.ui.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Select handler of the swap radio row: forwards the selection to the view model.
internal class DeviceSectionSwapRadioAction(private val scope: CoroutineScope, private val activity: HardwareSettingsActivity) {
    suspend operator fun invoke() {
        // Launched rather than awaited, so invoke returns before the action reaches the view
        // model.
        scope.launch {
            activity.viewModel.actions.emit(HardwareSettingsAppViewModel.Action.DidSelectSwapRadio)
        }
    }
}
