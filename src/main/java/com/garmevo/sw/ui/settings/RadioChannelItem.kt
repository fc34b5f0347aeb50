/*
 * Draws the radio channel row and its separator for the settings list, showing the channel in its
 * short display form. A click emits DidSelectRadioChannel to the activity's view model.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.garmevo.somewearshared.core.api.RadioChannel
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Views
import com.garmevo.uicomponent.device.toDisplayStringShort
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RadioChannelItem(
    private val isRadioEnabled : Boolean,
    private val radioChannel: RadioChannel?,
    private val aldanexDeviceConnected : Boolean,
    private val scope: CoroutineScope,
    private val activity: HardwareSettingsActivity,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Visibility depends on isRadioEnabled alone, not on radioChannel. With isRadioEnabled
        // true and radioChannel null, the row still shows, with N/A as its value; with
        // isRadioEnabled false, nothing is drawn whatever the channel.
        if(isRadioEnabled) {
            SettingsViews.SettingsRow(
                type = SettingsViews.CommonSettingsRowTypes.TitleWithValueTextAndArrow,
                icon = SettingsViews.SettingsIcons.Icon.RadioChannel,
                title = LocalContext.current.getString(R.string.swui_settings_radio_channel),
                subtitle = radioChannel?.toDisplayStringShort() ?: "N/A",
                disabled = aldanexDeviceConnected,
                onClick = {
                    scope.launch {
                        // The action carries no channel value, and the row is passed as disabled
                        // while aldanexDeviceConnected is true.
                        activity.viewModel.actions.emit(HardwareSettingsAppViewModel.Action.DidSelectRadioChannel)
                    }
                }
            )
              Views.SeparatorLine()
        }
    }
}
