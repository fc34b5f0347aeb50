/*
 * Draws the LED switch row of the hardware settings list when an LED setting is present, with the
 * switch showing the setting's current state. Each switch change goes to a LedToggleHandler, which
 * launches a coroutine in the given scope to send the LED toggle action to the view model.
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
 * The LED toggle row.
 */
@Suppress("FunctionNaming")
internal class LedSettingItem(
    private val ledSetting: HardwareSettingsContent.BooleanItem?,
    private val aldanexDeviceConnected: Boolean,
    private val scope: CoroutineScope,
    private val activity: HardwareSettingsActivity,
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // A null setting draws nothing, so the separator below appears only together with the row.
        ledSetting?.let {
            // LocalContext is read here, so this call must stay inside a composition.
            val context = LocalContext.current
            val name = context.getString(R.string.swui_advanced_settings_led)
            // The switch is disabled while a Aldanex device is connected, and each composition
            // builds a fresh handler.
            SettingsViews.SwitchRow(
                type = SettingsViews.SwitchRowTypes.TitleSwitch,
                title = name,
                checked = ledSetting.state,
                disabled = aldanexDeviceConnected,
                onCheckedChange = LedToggleHandler(scope, activity),
            )
            Views.SeparatorLine()
        }
    }
}
