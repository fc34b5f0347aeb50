/*
 * Renders the device section of the hardware settings list from State values passed in when the
 * item is built. If a device is connected and its firmware version is known, it shows the settings
 * header with satellite, signal, battery, tracking and serial details. It also shows a tooltip
 * dialog controlled by a local flag. Otherwise it shows the activity's disconnected row. A
 * separator line follows either branch, and reading the State values inside invoke lets Compose
 * recompose the item when they change.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearshared.core.util.SharedSatQuality
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Views

/**
 * The plain Boolean fields are fixed per instance, so a new item must be built for them to change;
 * the State fields are read again on each composition.
 */
class HardwareSettingsDeviceItem(
    private val aldanexDeviceConnected: Boolean,
    private val firmwareVersion: State<FirmwareVersion>,
    private val signalQuality: State<SharedSatQuality>,
    private val battery: State<Int>,
    private val trackingIsOn: State<Boolean>,
    private val identifiers: State<SharedDevice.DeviceIdentifiers>,
    private val isNode: Boolean,
    private val activity: HardwareSettingsActivity,
    private val isScanning: Boolean,
    private val isSatelliteDisabled: State<Boolean>
) {

    // Shows the device header when a device with known firmware is connected, otherwise the pairing row.
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Both conditions must hold: a connected device whose firmware version is still empty
        // falls through to the disconnected row.
        if (aldanexDeviceConnected && !firmwareVersion.value.isEmpty()) {
            // remember keeps the dialog flag across recompositions; the header's tooltip click
            // sets it to true and TooltipDialog receives the same state object.
            val showDialog = remember { mutableStateOf(false) }
            SettingsViews.DeviceSettingsHeader(
                isSatelliteDisabled = this.isSatelliteDisabled.value,
                signalQuality = signalQuality.value.quality,
                batteryLevel = battery.value,
                isTrackingOn = trackingIsOn.value,
                serialNumber = identifiers.value.serial,
                modifier = Modifier
                    .padding(12.dp)
                    .defaultMinSize(minHeight = 251.dp)
                    .fillMaxWidth(),
                isNode = this.isNode,
                isHardwareSettings = true,
                onTooltipClick = { showDialog.value = true }
            )

            this.activity.TooltipDialog(showDialog)
        } else {
            // The isScanning value used here is the one captured at construction, not a State, so
            // it only updates when the item is rebuilt.
            this.activity.HardwareDisconnectedRow(isScanning = isScanning)
        }
        Views.SeparatorLine()
    }

}
