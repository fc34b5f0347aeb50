/*
 * Renders the haptics switch inside a lazy list item and turns each toggle into a DidToggleHaptics
 * action on the activity's view model. The switch position is taken from vibrationFeedback.state,
 * and the new checked value passed to the callback is ignored, so only the action is sent onward.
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

// Haptics switch row of the device section, shown only when the setting is available.
internal class DeviceSectionHapticsItem(
    private val vibrationFeedback: HardwareSettingsContent.BooleanItem?,
    private val aldanexDeviceConnected: Boolean,
    private val scope: CoroutineScope,
    private val activity: HardwareSettingsActivity
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // A null vibrationFeedback renders nothing, not even the separator. Because the field is a
        // private val, the null check smart-casts it for the .state read below.
        if (vibrationFeedback != null) {

            // The switch mirrors vibrationFeedback.state and is disabled while a Aldanex device
            // is connected.
            SettingsViews.SwitchRow(
                type = SettingsViews.SwitchRowTypes.TitleSwitch,
                title = context().getString(R.string.swui_advanced_settings_haptics),
                checked = vibrationFeedback.state,
                disabled = aldanexDeviceConnected,
                onCheckedChange = {
                    scope.launch {
                        // emit is a suspend call and the click callback is not, so the emit runs
                        // in a coroutine launched in the given scope.
                        activity.viewModel.actions.emit(HardwareSettingsAppViewModel.Action.DidToggleHaptics)
                    }
                })
            // The separator sits inside the null check, so a hidden row leaves no stray line.
            Views.SeparatorLine()
        }
    }
}
