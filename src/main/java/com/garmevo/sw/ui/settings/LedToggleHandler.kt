/*
 * A switch callback that launches a coroutine in the given scope to send the LED toggle action,
 * and returns without waiting for it.
 */
package com.garmevo.sw.ui.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("FunctionNaming")
internal class LedToggleHandler(
    private val scope: CoroutineScope,
    private val activity: HardwareSettingsActivity,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        scope.launch {
            emitLedToggle(activity)
        }
    }
}

/**
 * A suspending helper visible only in this file. The handler reaches the view model's action
 * stream through it.
 */
private suspend fun emitLedToggle(activity: HardwareSettingsActivity) =
    activity.viewModel.actions.emit(HardwareSettingsAppViewModel.Action.DidToggleLEDLight)
