/*
 * Stores each edited TextFieldValue into the shared rateInput state that the keyboard, button and
 * toggle handlers read.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

private class LocationBackhaulRateTextChange(
    private val rateInput: MutableState<TextFieldValue>
): ((TextFieldValue) -> Unit)
{
    override fun invoke(newTfv: TextFieldValue)
    {
        rateInput.value = newTfv
    }
}
