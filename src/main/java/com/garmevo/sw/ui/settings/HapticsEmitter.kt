/*
 * The function suspends, so it must be called from a coroutine. It sends DidToggleHaptics to the
 * activity's view model.
 */
package com.garmevo.sw.ui.settings

/**
 * Emits the haptics toggle action.
 */
@Suppress("FunctionNaming")
internal class HapticsEmitter(
    private val activity: HardwareSettingsActivity,
) {
    suspend fun emit() {
        activity.viewModel.actions.emit(HardwareSettingsAppViewModel.Action.DidToggleHaptics)
    }
}
