package com.garmevo.sw.ui.auth

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

// The show-password toggle only appears once the password field has text.
internal fun showPasswordButton(
    text: MutableState<TextFieldValue>,
    showPassword: MutableState<Boolean>,
): @Composable () -> Unit = {
    AnimatedVisibility(visible = text.value.text.isNotEmpty()) {
        // Shown only while the text is non-empty. Hiding it leaves showPassword unchanged.
        PasswordVisibilityButtonContent(showPassword)(this)
    }
}
