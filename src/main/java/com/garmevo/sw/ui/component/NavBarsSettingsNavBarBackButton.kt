package com.garmevo.sw.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

// Back button of NavBars.SettingsNavBar, drawn above the rest of the bar.
@Composable
internal fun NavBars.SettingsNavBarBackButton(onBack: () -> Unit) {
    // zIndex 1 draws the button above siblings left at the default zIndex 0.
    BackButton(Modifier.zIndex(1f), onBack)
}
