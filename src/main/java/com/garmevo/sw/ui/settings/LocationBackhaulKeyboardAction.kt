/*
 * Handles the keyboard action for the location backhaul rate field by sending the field's current
 * value to the activity's rate update in a coroutine, then hiding the soft keyboard.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LocationBackhaulKeyboardAction(
    private val scope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val activity: HardwareSettingsActivity,
    private val rateInput: MutableState<TextFieldValue>
): ((KeyboardActionScope) -> Unit)
{
    override fun invoke(kbScope: KeyboardActionScope)
    {
        scope.launch {
            activity.updateLocationBackhaulDebugRate(rateInput.value)
        }
        // launch does not suspend, so the keyboard hides without waiting for the update; a null
        // controller skips hiding.
        keyboardController?.hide()
    }
}
