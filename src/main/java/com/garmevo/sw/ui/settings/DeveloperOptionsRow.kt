/*
 * Draws a Developer Options title row whose click asks the fragment to present the debug menu,
 * followed by a separator.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Views

class DeveloperOptionsRow(
    private val fragment: SettingsFragment,
) {
    @Composable
    fun LazyItemScope.Content() {
        // No icon is passed, the row keeps its default one
        SettingsViews.SettingsRow(
            type = SettingsViews.CommonSettingsRowTypes.Title,
            title = "Developer Options",
            onClick = { fragment.presentDebugMenu() }
        )
        // The separator comes after the row, so rows stacked in the list stay divided.
        Views.SeparatorLine()
    }
}
