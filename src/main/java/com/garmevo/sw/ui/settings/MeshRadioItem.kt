/*
 * Renders the mesh radio on/off switch as one lazy-list row followed by a separator. A tap is
 * turned into a DidTapMeshSwitch action on the activity's view model; the item does not change the
 * switch state itself.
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

class MeshRadioItem(
    private val meshRadio: HardwareSettingsContent.BooleanItem?,
    private val aldanexDeviceConnected : Boolean,
    private val scope: CoroutineScope,
    private val activity: HardwareSettingsActivity,
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // A null meshRadio draws nothing at all, separator included, so callers can pass it in
        // whether or not the setting exists.
        meshRadio?.let {
            SettingsViews.SwitchRow(
                type = SettingsViews.SwitchRowTypes.TitleSwitch,
                icon = SettingsViews.SettingsIcons.Icon.MeshChannel,
                title = context().getString(R.string.swui_mesh_radio),
                checked = meshRadio.state,
                disabled = aldanexDeviceConnected,
                onCheckedChange = {
                    scope.launch {
                        // The switch shows meshRadio.state as it was when this item was built, so
                        // its position only changes once a new item is composed from updated
                        // state.
                        activity.viewModel.actions.emit(HardwareSettingsAppViewModel.Action.DidTapMeshSwitch)
                    }
                }
            )
            Views.SeparatorLine()
        }
    }
}
