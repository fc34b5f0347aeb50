/*
 * Draws a titled support row with its icon and a localized title, then a separator; a tap hands
 * off to the fragment to present the support screen.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Views

class SupportRow(
    private val fragment: SettingsFragment,
) {
    @Composable
    fun LazyItemScope.Content() {
        // The title is read through LocalContext during composition, using the current context's
        // resources.
        SettingsViews.SettingsRow(
            type = SettingsViews.CommonSettingsRowTypes.Title,
            icon = SettingsViews.SettingsIcons.Icon.Support,
            title = LocalContext.current.getString(R.string.settings_support_title),
            onClick = { fragment.presentSupportActivity() }
        )
        Views.SeparatorLine()
    }
}
