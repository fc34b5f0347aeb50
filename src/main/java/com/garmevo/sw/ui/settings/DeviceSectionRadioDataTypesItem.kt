package com.garmevo.sw.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.garmevo.sw.R
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Views
import com.garmevo.sw.ui.component.context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lazy-list item body for the radio data types row. It draws nothing unless radioEnabled is true
 * and at least one of shouldShowVoiceSettings or hasRadioFlag is true.
 */
internal class DeviceSectionRadioDataTypesItem(
    private val radioEnabled: Boolean,
    private val shouldShowVoiceSettings: Boolean,
    private val hasRadioFlag: Boolean,
    private val aldanexDeviceConnected: Boolean,
    private val scope: CoroutineScope,
    private val activity: HardwareSettingsActivity,
): Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skip recomposition when the inputs are unchanged
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Tracing is started only after the skip check, so the early return above never leaves an
        // open trace.
        if (isTraceInProgress()) {
            traceEventStart(
                -1505967005,
                changed,
                -1,
                "com.garmevo.sw.ui.settings.HardwareSettingsActivity.deviceSection.<anonymous> (HardwareSettingsActivity.kt:989)",
            )
        }
        if (radioEnabled) {
            // The row and its separator are emitted together or not at all.
            if (shouldShowVoiceSettings || hasRadioFlag) {
                // The row is disabled whenever aldanexDeviceConnected is true.
                SettingsViews.SettingsRow(
                    type = SettingsViews.CommonSettingsRowTypes.Title,
                    text = context(composer, 0).getString(R.string.swui_advanced_settings_radio_data_types),
                    enabled = !aldanexDeviceConnected,
                    onClick = {
                        scope.launch {
                            // emit is a suspend call, so the click handler launches it in scope
                            // instead of calling it directly.
                            activity.viewModel.actions.emit(HardwareSettingsAppViewModel.Action.DidSelectRadioDataTypes)
                        }
                    },
                    composer = composer,
                    changedArg0 = 939524102,
                    changedArg1 = 118
                )
                Views.SeparatorLine(
                    topMarginDp = 0f,
                    heightDp = 0f,
                    composer = composer,
                    changed = 384,
                    default = 3
                )
            }
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
