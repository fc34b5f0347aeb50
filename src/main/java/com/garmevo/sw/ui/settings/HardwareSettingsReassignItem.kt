/*
 * Adds a reassign-device button row, with a spacer above it, when a device is connected and
 * resource assignment is allowed. Tapping the row emits the reassign action to the activity's view
 * model.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.garmevo.sw.R
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Spacers
import com.garmevo.sw.ui.settings.HardwareSettingsAppViewModel.Action

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HardwareSettingsReassignItem(
    private val aldanexDeviceConnected: Boolean,
    private val resourceAssignmentAllowed: Boolean,
    private val scope: CoroutineScope,
    private val activity: HardwareSettingsActivity
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // If either flag is false, nothing is composed, not even the spacer.
        if (aldanexDeviceConnected && resourceAssignmentAllowed) {
            Spacer(Modifier.height(Spacers.S32))
            // The click handler launches a coroutine in the given scope, so the emit runs outside
            // composition and the handler returns at once.
            SettingsViews.ButtonRow(
                R.string.swui_reassign_device,
                false,
                onClick = {
                    scope.launch { activity.viewModel.actions.emit(Action.DidTapReassignDevice) }
                }
            )
        }
    }

}
