/*
 * Draws a titled sensors row with its icon and a title from string resources, then a separator; a
 * click asks the fragment to present the sensors screen.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Views

class SensorsRow(
    private val fragment: SettingsFragment,
) {
    @Composable
    fun LazyItemScope.Content() {
        // The fragment is only called when the click lambda runs on a tap, not during composition.
        SettingsViews.SettingsRow(
            type = SettingsViews.CommonSettingsRowTypes.Title,
            icon = SettingsViews.SettingsIcons.Icon.Sensors,
            title = LocalContext.current.getString(R.string.settings_sensors),
            onClick = { fragment.presentSensorsActivity() }
        )
        Views.SeparatorLine()
    }
}
