/*
 * Renders a title-only PTT row in a lazy list item. A click launches a coroutine in the given
 * scope that emits DidSelectPTTButton to the activity's view model actions, and whatever collects
 * that flow decides what follows.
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

// PTT button row, shown only when voice settings are enabled.
internal class DeviceSectionPttButtonItem(
    private val shouldShowVoiceSettings: Boolean,
    private val aldanexDeviceConnected: Boolean,
    private val scope: CoroutineScope,
    private val activity: HardwareSettingsActivity
    ) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // When this is false, neither the row nor its separator is drawn.
        if (shouldShowVoiceSettings) {

            // Title type shows no value text. The row is disabled while an Aldanex device is
            // connected.
            SettingsViews.SettingsRow(
                type = SettingsViews.CommonSettingsRowTypes.Title,
                title = context().getString(R.string.settings_ptt_button_title),
                disabled = aldanexDeviceConnected,
                onClick = {
                    scope.launch {
                        // emit suspends, so it runs in a coroutine launched from the
                        // non-suspending click callback.
                        activity.viewModel.actions.emit(HardwareSettingsAppViewModel.Action.DidSelectPTTButton)
                    }
                })
            // The separator is inside the check and disappears with the row.
            Views.SeparatorLine()
        }
    }
}
