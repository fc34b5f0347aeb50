/*
 * Shows the badged back button, passing the badge count through and forwarding clicks to onBack.
 */
package com.garmevo.sw.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

private class MessagesNavBarContent(
    private val badgeCount: Int,
    private val onBack: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // zIndex(1f) keeps the button drawn above the bar's other content.
        NavBars.BackButtonWithBadge(
            modifier = Modifier.zIndex(1f),
            badgeCount = badgeCount,
            onClick = onBack
        )
    }
}
