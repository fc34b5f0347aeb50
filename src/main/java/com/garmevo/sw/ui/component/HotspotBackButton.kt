/*
 * Shows the shared back button and passes its click to the supplied onBack callback.
 */
package com.garmevo.sw.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

private class HotspotBackButton(
    private val onBack: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // zIndex(1f) draws the button above siblings left at the default zero index.
        NavBars.BackButton(modifier = Modifier.zIndex(1f), onClick = onBack)
    }
}
