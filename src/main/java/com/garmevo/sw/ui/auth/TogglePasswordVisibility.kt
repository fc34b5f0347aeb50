/*
 * Flips the shared showPassword flag each time it is invoked, so false becomes true.
 */
package com.garmevo.sw.ui.auth

import androidx.compose.runtime.MutableState

internal class TogglePasswordVisibility(
    private val showPassword: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showPassword.value = !showPassword.value
    }
}
