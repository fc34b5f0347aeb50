package com.garmevo.sw.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Views
import kotlinx.coroutines.CoroutineScope

/**
 * Tracking switch row, with a subtitle that reflects whether tracking is on or off.
 */
internal class TrackingSwitchRow(
    private val isTrackingOn: Boolean,
    private val aldanexDeviceConnected: Boolean,
    private val scope: CoroutineScope,
    private val activity: HardwareSettingsActivity,
) {
    /**
     * Draws the tracking switch and its separator. The switch is disabled while
     * aldanexDeviceConnected is true.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        with(itemScope) {
            // The subtitle follows the same flag as the switch, so its on or off wording always
            // matches isOn.
            val subtitleRes =
                if (isTrackingOn) R.string.settings_hotspot_tracking_on else R.string.settings_hotspot_tracking_off
            SettingsViews.SwitchRow(
                type = SettingsViews.SwitchRowTypes.TitleSwitch,
                title = LocalContext.current.getString(R.string.settings_tracking_title),
                checked = isTrackingOn,
                subtitle = LocalContext.current.getString(subtitleRes),
                disabled = aldanexDeviceConnected,
                onCheckedChange = TrackingToggleHandler(scope, activity),
            )
            // The separator is always drawn after this row.
            Views.SeparatorLine()
        }
    }
}
