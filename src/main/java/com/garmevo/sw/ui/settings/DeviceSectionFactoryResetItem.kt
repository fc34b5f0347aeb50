/*
 * Draws the factory reset row of the hardware settings device section, followed by a separator
 * line. Tapping the row does not reset anything here. It launches a coroutine on the supplied
 * scope that emits DidSelectFactoryReset into the activity view model's actions, and whatever
 * collects those actions decides what happens next.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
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

internal class DeviceSectionFactoryResetItem(
    private val aldanexDeviceConnected: Boolean,
    private val scope: CoroutineScope,
    private val activity: HardwareSettingsActivity,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The context is read from the current composition, so the title string resolves against
        // the configuration that is active while the row is composed.
        val context = LocalContext.current
        // This row overrides the default title style with the factory reset colour at 16 sp. Like
        // the other device rows, it is disabled while aldanexDeviceConnected is true.
        SettingsViews.SettingsRow(
            type = SettingsViews.CommonSettingsRowTypes.Title,
            title = context.getString(R.string.swui_settings_factory_reset_hotspot),
            modifiedTitleTextStyle = TextStyle(
                color = Colors.factoryResetText,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.SansSerif
            ),
            disabled = aldanexDeviceConnected,
            onClick = {
                scope.launch {
                    // emit is a suspending call and the click callback is not, so the emit has to
                    // run inside scope.launch. If that scope is cancelled, the action is never
                    // sent.
                    activity.viewModel.actions.emit(HardwareSettingsAppViewModel.Action.DidSelectFactoryReset)
                }
            }
        )
        // The separator is drawn whether or not the row is disabled.
        Views.SeparatorLine()
    }
}
