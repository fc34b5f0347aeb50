/*
 * Draws the low data mode row of the hardware settings list as a composable lambda object. The row
 * shows the current on or off state and sends a selection action to the activity's view model when
 * tapped, followed by a separator line.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Views
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NetworkSectionItem(private val isLowDataEnabled: Boolean,
                                  private val lowDataValue: HardwareSettingsContent.BooleanItem?,
                                  private val aldanexDeviceConnected: Boolean,
                                  private val scope: CoroutineScope,
                                  private val activity: HardwareSettingsActivity,
): @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(
        action: LazyItemScope
    ) {
        // When the feature is off, nothing is drawn, not even the separator.
        if (isLowDataEnabled) {
            // The row is locked whenever no aldanex device is connected.
            SettingsViews.SettingsRow(type = SettingsViews.CommonSettingsRowTypes.TitleWithValueTextAndArrow,
                icon = SettingsViews.SettingsIcons.Icon.DataMode,
                title = LocalContext.current.getString(R.string.swui_advanced_settings_low_date_mode),
                value = lowDataValue?.let {
                    // A null lowDataValue skips this block and falls to the elvis branch, so it
                    // reads as off, the same as a false state.
                    when (it.state) {
                        true -> LocalContext.current.getString(R.string.on)
                        false -> LocalContext.current.getString(R.string.off)
                    }
                } ?: LocalContext.current.getString(R.string.off),
                showSpinner = false,
                isLocked = !aldanexDeviceConnected,
                onRowClick = {
                    scope.launch {
                        // The emit call is suspending, so it runs in a coroutine launched on the
                        // given scope because the click callback cannot suspend.
                        activity.viewModel.actions.emit(HardwareSettingsAppViewModel.Action.DidSelectLowDataMode)
                    }
                })
            Views.SeparatorLine()
        }
    }
}
