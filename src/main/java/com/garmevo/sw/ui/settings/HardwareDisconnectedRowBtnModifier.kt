/*
 * Builds a no-argument callback: each call emits the pair action to the activity's view model.
 */
package com.garmevo.sw.ui.settings

import com.garmevo.sw.ui.settings.HardwareSettingsAppViewModel.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HardwareDisconnectedRowBtnModifier(
    private val scope: CoroutineScope,
    private val activity: HardwareSettingsActivity
): () -> Unit{


    override operator fun invoke() {
        this.launchPair()
    }

    private fun launchPair() {
        // The emit runs in a coroutine launched in the given scope, so invoke returns without
        // waiting for it.
        scope.launch {
           activity.viewModel.actions.emit(Action.DidTapPair)
        }
    }


}
