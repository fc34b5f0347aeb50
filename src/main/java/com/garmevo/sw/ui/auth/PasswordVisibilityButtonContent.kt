/*
 * Draws a small icon button that flips the shared showPassword flag on each click. Its icon
 * matches the flag's current value.
 */
package com.garmevo.sw.ui.auth

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class PasswordVisibilityButtonContent (
    private val showPassword: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(visibility: AnimatedVisibilityScope) {
        IconButton(
            onClick = remember { TogglePasswordVisibility(showPassword) },
            modifier = Modifier
                .height(16.dp)
                .width(18.dp)
        ) {
            PasswordVisibilityIcon(showPassword)()
        }
    }
}
