/*
 * Renders the device card as an item in a lazy settings list by handing the caller's satellite,
 * battery, tracking and serial values to SettingsViews.DeviceSettingsHeader. A tap launches a
 * coroutine in the given scope that opens hardware settings through the fragment. A long press
 * calls the fragment's BLE selector directly, without a coroutine.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.garmevo.somewearshared.core.util.SharedSatQuality
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Spacers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The device card at the top of the settings list; the caller passes the current values.
 */
@Composable
internal fun LazyItemScope.SensorsEntry(
    isRadioCapable: Boolean,
    satelliteSignal: SharedSatQuality,
    isSatelliteDisabled: Boolean,
    batteryLevel: Int,
    isTrackingOn: Boolean,
    identifiers: SharedDevice.DeviceIdentifiers,
    fragment: SettingsFragment,
    scope: CoroutineScope
) {
    // The composable body runs on every recomposition, so this debug line logs the whole satellite
    // signal object each time the card recomposes.
    SettingsFragment.log.debug("SettingsFragment: SignalQaultiy: isNode: ${satelliteSignal}")
    // Only the quality of the satellite signal is passed on. isHardwareSettings is false because
    // this is the list card. Because the clickable modifier comes before padding, the padded
    // margin also takes taps, and the border is drawn inside the 12-unit padding.
    SettingsViews.DeviceSettingsHeader(
        isSatelliteDisabled = isSatelliteDisabled,
        signalQuality = satelliteSignal.quality,
        batteryLevel = batteryLevel,
        isTrackingOn = isTrackingOn,
        serialNumber = identifiers.serial,
        modifier = Modifier
            .combinedClickable(
                onLongClick = { fragment.presentBleSelectorActivity() },
                onClick = { scope.launch { fragment.presentHardwareSettingsActivity() } }
            )
            .padding(Spacers.s12)
            .defaultMinSize(minHeight = 251.dp)
            .fillMaxWidth()
            .border(1.dp, color = Color(0xFFF1F1F1), shape = RoundedCornerShape(3.dp)),
        isNode = isRadioCapable,
        isHardwareSettings = false
    )
}
