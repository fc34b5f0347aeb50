/*
 * Draws the satellite payload-channel switch row in a lazy settings list, followed by a separator.
 * The switch shows the state of the given boolean item. A tap launches a coroutine on the supplied
 * scope that emits DidTapSatelliteSwitch to the activity's view model and does not change the
 * state here.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.garmevo.sw.R
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Views
import com.garmevo.sw.ui.component.context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The connection flag is fixed at construction, so a new item instance is needed to reflect a
 * change in connection.
 */
internal class SatelliteRowItem(
    private val satellite: HardwareSettingsContent.BooleanItem?,
    private val aldanexDeviceConnected: Boolean,
    private val scope: CoroutineScope,
    private val activity: HardwareSettingsActivity,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {

        // With no satellite item, both the row and its separator are skipped.
        satellite ?: return
        // The row stays visible but disabled while no Aldanex device is connected.
        SettingsViews.SwitchRow(
            type = SettingsViews.SwitchRowTypes.TitleSwitch,
            title = context().getString(R.string.swui_payload_channel_satellite),
            icon = SettingsViews.SettingsIcons.Icon.SatelliteChannel,
            checked = satellite.state,
            disabled = aldanexDeviceConnected.not(),
            onCheckedChange = {
                scope.launch {
                    activity.viewModel.actions.emit(
                        HardwareSettingsAppViewModel.Action.DidTapSatelliteSwitch
                    )
                }
            }
        )
        Views.SeparatorLine()
    }
}
