/*
 * Draws the password visibility icon, picking the drawable from the shared showPassword flag and
 * tinting it primary-on-surface.
 */
package com.garmevo.sw.ui.auth

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.Colors

internal class PasswordVisibilityIcon (
    private val showPassword: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(
                id = if (showPassword.value) {
                    R.drawable.ic_visible_on
                } else {
                    R.drawable.ic_visible_off
                }
            ),
            contentDescription = "Show Password",
            tint = Colors.primaryOnSurface
        )
    }
}
