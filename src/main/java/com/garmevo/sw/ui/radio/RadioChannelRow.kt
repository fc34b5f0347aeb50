/*
 * Shows the current radio channel as a settings row with a value and an arrow. The channel name
 * comes from observed Compose state, and a tap starts channel selection through the activity in a
 * coroutine.
 */
package com.garmevo.sw.ui.radio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import com.garmevo.somewearshared.core.api.RadioChannel
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Views
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * radioChannel is read during composition, so a change to its value recomposes the row; scope is
 * where the selection coroutine is launched.
 */
private class RadioChannelRow(
    private val radioChannel: State<RadioChannel?>,
    private val scope: CoroutineScope,
    private val activity: MeshGroupListActivity,
) {
    @Composable
    fun LazyItemScope.Content() {
        // A null channel shows the literal "N/A" subtitle. Tapping launches
        // activity.selectRadioChannel() in a new coroutine on scope, so the click callback returns
        // at once.
        SettingsViews.SettingsRow(
            type = SettingsViews.CommonSettingsRowTypes.TitleWithValueTextAndArrow,
            icon = SettingsViews.SettingsIcons.Icon.RadioChannel,
            title = LocalContext.current.getString(R.string.swui_settings_radio_channel),
            subtitle = radioChannel.value?.channelName() ?: "N/A",
            onClick = { scope.launch { activity.selectRadioChannel() } },
        )
        // A separator follows the row, as it does after each empty-section placeholder.
        Views.SeparatorLine()
    }
}
