/*
 * Sends the device button selection action to the activity's view model from a coroutine.
 */
package com.garmevo.sw.ui.settings

@Suppress("FunctionNaming")
internal class ButtonFunctionEmitter(
    private val activity: HardwareSettingsActivity,
) {
    suspend fun emit() {
        activity.viewModel.actions.emit(HardwareSettingsAppViewModel.Action.DidSelectDeviceButton)
    }
}
