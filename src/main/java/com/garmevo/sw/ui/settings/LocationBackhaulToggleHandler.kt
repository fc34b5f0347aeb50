/*
 * Reacts to the location backhaul switch in a coroutine: on sends the rate field's current value
 * through the activity, off emits a zero rate on the view model's actions.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LocationBackhaulToggleHandler(
    private val scope: CoroutineScope,
    private val activity: HardwareSettingsActivity,
    private val viewModel: HardwareSettingsAppViewModel,
    private val rateInput: MutableState<TextFieldValue>,
): ((Boolean) -> Unit)
{
    override fun invoke(checked: Boolean)
    {
        scope.launch {
            if (checked) {
                val rateValue = rateInput.value
                activity.updateLocationBackhaulDebugRate(rateValue)
            } else {
                // Zero is sent directly, ignoring whatever the text field holds.
                viewModel.actions.emit(HardwareSettingsAppViewModel.Action.DidSelectLocationBackhaulRate(0))
            }
        }
    }
}
