/*
 * Displays a navigation bar title in upper case in the shared app bar style, the same rendering as
 * BasicNavBarTitle.
 */
package com.garmevo.sw.ui.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

private class HotspotNavBarTitle(
    private val title: String,
) {
    @Composable
    operator fun invoke() {
        // uppercase() is locale-independent, so the result does not vary by device.
        Text(
            text = title.uppercase(),
            style = TextStyles.appBarTextStyle,
        )
    }
}
