/*
 * Sends the connection mode selection action to the activity's view model from a coroutine.
 */
package com.garmevo.sw.ui.settings

@Suppress("FunctionNaming")
internal class ConnectionModeEmitter(
    private val activity: HardwareSettingsActivity,
) {
    suspend fun emit() {
        activity.viewModel.actions.emit(HardwareSettingsAppViewModel.Action.DidSelectConnectionMode)
    }
}
