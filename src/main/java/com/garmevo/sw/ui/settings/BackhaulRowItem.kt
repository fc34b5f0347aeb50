/*
 * Draws the backhaul switch row in a lazy settings list, followed by a separator line. The switch
 * shows the state of the given boolean item, and a tap does not change that state here: it
 * launches a coroutine on the supplied scope that emits DidTapBackhaulSwitch to the activity's
 * view model actions.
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

internal class BackhaulRowItem(
    private val backhaul: HardwareSettingsContent.BooleanItem?,
    private val scope: CoroutineScope,
    private val activity: HardwareSettingsActivity,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {

        // A null item means the row is absent: nothing is drawn, not even the separator.
        backhaul ?: return
        SettingsViews.SwitchRow(
            type = SettingsViews.SwitchRowTypes.TitleSwitch,
            icon = SettingsViews.SettingsIcons.Icon.Backhaul,
            title = context().getString(R.string.swui_backhaul),
            checked = backhaul.state,
            onCheckedChange = {
                scope.launch {
                    // The tap is sent as an action event through the view model, so any state
                    // change must come back through a new item.
                    activity.viewModel.actions.emit(
                        HardwareSettingsAppViewModel.Action.DidTapBackhaulSwitch
                    )
                }
            }
        )
        Views.SeparatorLine()
    }
}
