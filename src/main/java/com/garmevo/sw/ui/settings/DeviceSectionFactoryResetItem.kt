package com.garmevo.sw.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.garmevo.sw.R
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Views

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lazy-list item body for the factory reset row. Unlike the radio data types row, it has no
 * visibility condition and is always drawn.
 */
internal class DeviceSectionFactoryResetItem(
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
        if (isTraceInProgress()) {
            traceEventStart(
                924783460,
                changed,
                -1,
                "com.garmevo.sw.ui.settings.HardwareSettingsActivity.deviceSection.<anonymous> (HardwareSettingsActivity.kt:1004)",
            )
        }
        // The marker pair brackets the LocalContext read. consume must stay between the start and
        // end markers so the source information covers exactly this read.
        sourceInformationMarkerStart(composer, 2023513938, "CC:CompositionLocal.kt#9igjgp")
        val context = composer.consume(LocalContext)
        sourceInformationMarkerEnd(composer)
        // This row overrides the default title style with the factory reset colour at 16 sp. Like
        // the other device rows, it is disabled while aldanexDeviceConnected is true.
        SettingsViews.SettingsRow(
            type = SettingsViews.CommonSettingsRowTypes.Title,
            text = context.getString(R.string.swui_settings_factory_reset_hotspot),
            textStyle = TextStyle(
                color = Colors.factoryResetText,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.SansSerif
            ),
            enabled = !aldanexDeviceConnected,
            onClick = {
                scope.launch {
                    // emit suspends, so it runs inside a coroutine launched in scope rather than
                    // directly in the click callback.
                    activity.viewModel.actions.emit(HardwareSettingsAppViewModel.Action.DidSelectFactoryReset)
                }
            },
            composer = composer,
            changedArg0 = 939524102,
            changedArg1 = 102
        )
        Views.SeparatorLine(
            topMarginDp = 0f,
            heightDp = 0f,
            composer = composer,
            changed = 384,
            default = 3
        )
        // This closes the trace opened above. It is reached on every path that started one.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
