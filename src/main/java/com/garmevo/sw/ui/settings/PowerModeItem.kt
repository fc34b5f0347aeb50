/*
 * Shows the current radio power mode as a titled row with a value text and an arrow, followed by a
 * separator. A click emits DidSelectPowerMode to the activity's view model, and the action carries
 * no value.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.aldanex.gen.CommandProto
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Views
import com.garmevo.sw.ui.component.context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PowerModeItem(
    private val powerMode: CommandProto.SettingsCommand.PowerMode?,
    private val aldanexDeviceConnected : Boolean,
    private val scope: CoroutineScope,
    private val activity: HardwareSettingsActivity,
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // When powerMode is null, neither the row nor its separator is emitted.
        powerMode?.let {
            // The row is passed as disabled while aldanexDeviceConnected is true, and its value
            // text comes from powerMode.toDisplayString.
            SettingsViews.SettingsRow(
                type = SettingsViews.CommonSettingsRowTypes.TitleWithValueTextAndArrow,
                icon = SettingsViews.SettingsIcons.Icon.RadioStrength,
                title = LocalContext.current.getString(R.string.swui_settings_radio_power_mode),
                subtitle = powerMode.toDisplayString(context()),
                disabled = aldanexDeviceConnected,
                onClick = {
                    scope.launch {
                        // The emission runs in a coroutine launched on scope, so the click
                        // callback itself returns at once.
                        activity.viewModel.actions.emit(HardwareSettingsAppViewModel.Action.DidSelectPowerMode)
                    }
                }
            )
            Views.SeparatorLine()
        }
    }
}
