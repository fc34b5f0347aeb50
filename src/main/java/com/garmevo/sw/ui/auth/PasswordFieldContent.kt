/*
 * Lays out a password input row with a text field taking all free width, then a caller-supplied
 * visibility button, and a separator line underneath. Edits go through PasswordChangeHandler into
 * the shared text state and the stateChanged callback. The shared showPassword flag decides
 * whether characters are masked.
 */
package com.garmevo.sw.ui.auth

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.garmevo.sw.ui.component.TextStyles
import com.garmevo.sw.ui.component.Views

// notes: password TextField implementation
internal class PasswordFieldContent (
    private val text: MutableState<TextFieldValue>,
    private val showPassword: MutableState<Boolean>,
    private val stateChanged: (String) -> Unit,
    private val showPasswordButton: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the field fill whatever width the spacers and button leave.
            BasicTextField(
                modifier = Modifier.weight(1f),
                value = text.value,
                onValueChange = remember(stateChanged) { PasswordChangeHandler(text, stateChanged) },
                textStyle = TextStyles.bodyTextStyle16,
                visualTransformation = if (showPassword.value) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            )
            Spacer(modifier = Modifier.width(16.dp))
            showPasswordButton()
            Spacer(modifier = Modifier.width(4.dp))
        }
        Views.SeparatorLine()
    }
}
