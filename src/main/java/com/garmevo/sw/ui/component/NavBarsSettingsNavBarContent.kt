package com.garmevo.sw.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Actions content of the TopAppBar in NavBars.SettingsNavBar: draws the given bar items.
internal class NavBarsSettingsNavBarContent(
    private val barItems: @Composable () -> Unit,
) {
    /**
     * The RowScope of the bar's actions slot is received but not passed on to barItems.
     */
    @Composable
    operator fun invoke(topAppBar: RowScope) {
        barItems()
    }
}
