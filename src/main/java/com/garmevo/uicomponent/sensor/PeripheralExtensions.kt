/*
 * Maps each peripheral connection state to its localized label, reading the string resources
 * through FullContext.
 */
package com.garmevo.uicomponent.sensor

import com.garmevo.somewearshared.core.util.Peripheral
import com.garmevo.uicomponent.R
import com.garmevo.uicomponent.util.FullContext

fun Peripheral.ConnectionState.toDisplayString(fullContext: FullContext): String {
    // This when has no else branch, so adding a ConnectionState value breaks compilation until a
    // label for it is added here.
    return when (this) {
        Peripheral.ConnectionState.Connected -> fullContext.getString(R.string.swui_sensor_connected)
        Peripheral.ConnectionState.Connecting -> fullContext.getString(R.string.swui_sensor_connecting)
        Peripheral.ConnectionState.Disconnecting -> fullContext.getString(R.string.swui_sensor_disconnecting)
        Peripheral.ConnectionState.Disconnected -> fullContext.getString(R.string.swui_sensor_disconnected)
        Peripheral.ConnectionState.Unknown -> fullContext.getString(R.string.swui_sensor_state_unknown)
    }
}
