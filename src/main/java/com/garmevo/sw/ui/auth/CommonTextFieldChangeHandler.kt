/*
 * Copies each edited TextFieldValue into the shared state first, then reports only its plain text
 * to the callback.
 */
package com.garmevo.sw.ui.auth

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class CommonTextFieldChangeHandler(
    private val text: MutableState<TextFieldValue>,
    private val stateChanged: (String) -> Unit
) : Function1<TextFieldValue, Unit> {

    override fun invoke(it: TextFieldValue) {
        text.value = it
        stateChanged(it.text)
    }
}
