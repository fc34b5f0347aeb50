/*
 * Shows a navigation bar title in upper case using the shared app bar text style.
 */
package com.garmevo.sw.ui.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal class BasicNavBarTitle(
    private val title: String,
) {
    @Composable
    operator fun invoke() {
        // Kotlin's uppercase() uses the invariant locale, not the device locale.
        Text(
            text = title.uppercase(),
            style = TextStyles.appBarTextStyle,
        )
    }
}
