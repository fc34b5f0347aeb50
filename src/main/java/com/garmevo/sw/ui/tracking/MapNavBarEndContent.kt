/*
 * Fills the end of the map navigation bar with an optional radio mesh pill and then a classic
 * Android device pill view hosted in Compose. Both are driven by the same status view model.
 */
package com.garmevo.sw.ui.tracking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.garmevo.somewearui.internal.ui.device.MiniDevicePillView
import com.garmevo.sw.ui.component.NavBars
import com.garmevo.sw.ui.component.Spacers
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModel

class MapNavBarEndContent(private val showRadioMeshPill: Boolean, private val hotspotStatusViewModel: DeviceStatusBarViewModel) {

    @Composable
    operator fun RowScope.invoke() {
        // The pill is shown only when showRadioMeshPill is true, and tapping it calls
        // didTapRadioMeshPill on the view model.
        if (showRadioMeshPill) NavBars.RadioMeshPillView(hotspotStatusViewModel) { hotspotStatusViewModel.didTapRadioMeshPill() }
        // The factory builds the view, and update hands it the view model whenever the update
        // block runs.
        AndroidView(
            factory = { context -> MiniDevicePillView(context) },
            modifier = Modifier.padding(0.dp, 0.dp, Spacers.S16, 0.dp),
            update = { it.updateViewModel(hotspotStatusViewModel) })
    }
}
