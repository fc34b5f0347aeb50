/*
 * Fills a navigation bar row with the caller's items, then two status pills, both driven by one
 * device status view model. The radio mesh pill forwards taps to that model, and the mini device
 * pill is a classic Android view hosted in Compose.
 */
package com.garmevo.sw.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.garmevo.somewearui.internal.ui.device.MiniDevicePillView
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModel

internal class HotspotNavBarInternalContent(
    private val barItems: @Composable () -> Unit,
    private val hotspotStatusViewModel: DeviceStatusBarViewModel,
) {
    @Composable
    fun RowScope.invoke() {
        // Items are emitted first, so the pills always sit at the row's end.
        barItems()
        NavBars.RadioMeshPillView(
            viewModel = hotspotStatusViewModel,
            onClick = { hotspotStatusViewModel.didTapRadioMeshPill() },
        )

        // factory builds the view once; update runs after creation and on later recompositions,
        // giving the view the current view model.
        AndroidView(
            factory = { MiniDevicePillView(it) },
            modifier = Modifier.padding(end = Spacers.S16),
            update = { it.updateViewModel(hotspotStatusViewModel) }
        )
    }
}
