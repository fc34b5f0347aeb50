/*
 * Button click handler that, in a coroutine on the given scope, logs the rate field's text and
 * then sends its value to the activity's rate update.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LocationBackhaulRateButtonClick(
    private val scope: CoroutineScope,
    private val activity: HardwareSettingsActivity,
    private val rateInput: MutableState<TextFieldValue>
): (() -> Unit)
{
    override fun invoke()
    {
        scope.launch {
            HardwareSettingsActivity.log.trace("sending new rate from text field: ${rateInput.value.text}")
            // rateInput is read when the coroutine runs, not when the click happened.
            activity.updateLocationBackhaulDebugRate(rateInput.value)
        }
    }
}
