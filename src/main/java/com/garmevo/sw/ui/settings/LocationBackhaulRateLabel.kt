/*
 * Draws the bold, primary-accent label for the rate update row from the activity's string
 * resource.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.TextStyles

private class LocationBackhaulRateLabel(
    private val activity: HardwareSettingsActivity
)
{
    /**
     * Declared as a RowScope extension, so it can only be called inside a Row's content.
     */
    @Composable
    fun RowScope.Label()
    {
        Text(activity.getString(R.string.swui_advanced_settings_location_backhaul_debug_rate_update),
            style = TextStyles.BodyTextStyle14Bold(Colors.primaryAccent))
    }
}
