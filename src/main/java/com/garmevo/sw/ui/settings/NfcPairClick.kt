/*
 * A suspend click handler that launches a coroutine on the given scope to emit DidSelectNfcPair
 * into the view model's action stream. It returns without waiting for the emit.
 */
package com.garmevo.sw.ui.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NfcPairClick(
    private val scope: CoroutineScope,
    private val activity: HardwareSettingsActivity,
) : suspend () -> Unit {
    override suspend fun invoke() {
        scope.launch {
            activity.viewModel.actions.emit(HardwareSettingsAppViewModel.Action.DidSelectNfcPair)
        }
    }
}
