/*
 * Shows the NFC pair row only when the view model reports NFC support and the connection state is
 * Disconnected, passing the row the current NFC pair state.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState

import com.garmevo.somewearshared.core.api.DeviceConnectionState

class HardwareSettingsNfcItem(
    private val activity: HardwareSettingsActivity,
    private val connectionState: State<DeviceConnectionState>
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        if (this.activity.viewModel.nfcViewModel.isNfcSupported && connectionState.value == DeviceConnectionState.Disconnected) {
            // collectAsState is reached only inside this branch, so the pair-state flow is
            // collected just while the row is on screen.
            val nfcPairState = this.activity.viewModel.nfcViewModel.nfcPairState.collectAsState()
            this.activity.NfcPairRow(nfcPairState.value)
        }
    }

}
