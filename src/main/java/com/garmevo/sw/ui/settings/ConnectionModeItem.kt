/*
 * Draws the connection mode row of the hardware settings list, but only when a connection mode
 * value is present. Its value text is the mode's display string. A tap runs a
 * ConnectionModeLaunch, which starts a coroutine in the given scope, and that coroutine hands the
 * selection action to ConnectionModeEmitter.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.aldanex.gen.CommandProto
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Views
import kotlinx.coroutines.CoroutineScope

/**
 * Title-value-arrow row. Tapping emits the connection mode selection action.
 */
@Suppress("FunctionNaming")
internal class ConnectionModeItem(
    private val connectionMode: CommandProto.SettingsCommand.ConnectionMode?,
    private val aldanexDeviceConnected: Boolean,
    private val scope: CoroutineScope,
    private val activity: HardwareSettingsActivity,
) {

    /**
     * Reads LocalContext, so this has to run inside a composition, and each recomposition creates
     * a new ConnectionModeLaunch for the click.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // When the mode is null, no row and no separator are drawn. Within the block the property
        // is smart-cast to non-null.
        connectionMode?.let {
            val context = LocalContext.current
            val name = context.getString(R.string.swui_hotspot_connection_mode_title)
            // Disabled while a Aldanex device is connected. The value text uses the
            // component-level context, while the title uses LocalContext.
            SettingsViews.SettingsRow(
                type = SettingsViews.CommonSettingsRowTypes.TitleWithValueTextAndArrow,
                title = name,
                subtitle = connectionMode.toDisplayString(com.garmevo.sw.ui.component.context()),
                disabled = aldanexDeviceConnected,
                onClick = ConnectionModeLaunch(scope, activity),
            )
            Views.SeparatorLine()
        }
    }
}
