/*
 * Stores each new password field value in the shared state first, so the field redraws with it,
 * then passes its text on.
 */
package com.garmevo.sw.ui.auth

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class PasswordChangeHandler(
    private val text: MutableState<TextFieldValue>,
    private val stateChanged: (String) -> Unit
) : Function1<TextFieldValue, Unit> {

    override fun invoke(it: TextFieldValue) {
        text.value = it
        stateChanged(it.text)
    }
}
