/*
 * Draws one titled settings row that opens the app feature settings screen through the owning
 * fragment, followed by a separator line.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Views

class AppFeatureSettingsRow(
    private val fragment: SettingsFragment,
) {
    /**
     * As an extension on LazyItemScope, this can only be called inside a lazy list item block.
     */
    @Composable
    fun LazyItemScope.Content() {
        SettingsViews.SettingsRow(
            type = SettingsViews.CommonSettingsRowTypes.Title,
            icon = SettingsViews.SettingsIcons.Icon.AppFeatureSettings,
            title = LocalContext.current.getString(R.string.swui_settings_app_feature),
            onClick = { fragment.presentAppFeatureSettingsActivity() }
        )
        Views.SeparatorLine()
    }
}
