/*
 * Draws a team management row labelled with the device management string, then a separator; a tap
 * calls the fragment to present the team management screen.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Views

class TeamManagementRow(
    private val fragment: SettingsFragment,
) {
    @Composable
    fun LazyItemScope.Content() {
        SettingsViews.SettingsRow(
            type = SettingsViews.CommonSettingsRowTypes.Title,
            icon = SettingsViews.SettingsIcons.Icon.TeamManagement,
            title = LocalContext.current.getString(R.string.settings_device_management_title),
            onClick = fragment::presentTeamManagementActivity
        )
        Views.SeparatorLine()
    }
}
