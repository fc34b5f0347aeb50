/*
 * Draws the altitude switch row and its separator inside a lazy list item, but only when altitude
 * content is present. Toggling the switch goes through AltitudeSwitchTap, which launches
 * AltitudeSwitchEmitter in the given scope.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Views
import kotlinx.coroutines.CoroutineScope

/**
 * All inputs are fixed when the row is built, so showing new state needs a new row.
 */
internal class AltitudeSwitchRow(
    private val altitude: HardwareSettingsContent.BooleanItem?,
    private val aldanexDeviceConnected: Boolean,
    private val scope: CoroutineScope,
    private val activity: HardwareSettingsActivity,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        with(itemScope) {
            // A null altitude skips both the switch and the separator, so the item draws nothing.
            if (altitude != null) {
                // Disabled while aldanexDeviceConnected is true. isOn mirrors altitude.state as
                // passed in, so it changes only when new content arrives.
                SettingsViews.SwitchRow(
                    type = SettingsViews.SwitchRowTypes.TitleSwitch,
                    title = LocalContext.current.getString(R.string.altitude),
                    checked = altitude.state,
                    disabled = aldanexDeviceConnected,
                    onCheckedChange = AltitudeSwitchTap(scope, activity),
                )
                // The separator is drawn only together with the switch.
                Views.SeparatorLine()
            }
        }
    }
}
