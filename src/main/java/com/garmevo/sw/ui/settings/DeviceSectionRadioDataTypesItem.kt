/*
 * Draws the radio data types row only when radio is enabled and either voice settings are to be
 * shown or the radio flag is set. In every other case it composes nothing at all. Tapping the row
 * emits DidSelectSwapRadio into the activity view model's actions, from a coroutine launched on
 * the supplied scope.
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

internal class DeviceSectionRadioDataTypesItem(
    private val radioEnabled: Boolean,
    private val shouldShowVoiceSettings: Boolean,
    private val hasRadioFlag: Boolean,
    private val aldanexDeviceConnected: Boolean,
    private val scope: CoroutineScope,
    private val activity: HardwareSettingsActivity,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        if (radioEnabled) {
            // For example, radioEnabled true, shouldShowVoiceSettings false and hasRadioFlag true
            // shows the row. If radioEnabled is false, nothing is shown, whatever the other two
            // flags are.
            if (shouldShowVoiceSettings || hasRadioFlag) {
                // The row is disabled whenever aldanexDeviceConnected is true.
                SettingsViews.SettingsRow(
                    type = SettingsViews.CommonSettingsRowTypes.Title,
                    title = context().getString(R.string.swui_advanced_settings_radio_data_types),
                    disabled = aldanexDeviceConnected,
                    onClick = {
                        scope.launch {
                            // emit suspends, so it has to be called inside a coroutine on the
                            // given scope.
                            activity.viewModel.actions.emit(HardwareSettingsAppViewModel.Action.DidSelectSwapRadio)
                        }
                    }
                )
                // The separator sits inside both conditions, so a hidden row leaves no stray line
                // behind.
                Views.SeparatorLine()
            }
        }
    }
}
