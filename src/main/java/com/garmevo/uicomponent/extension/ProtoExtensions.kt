
/*
 * Maps protocol enum values to localized labels through the string resources. Any value without a
 * branch falls back to its enum constant name, which is not localized.
 */
package com.garmevo.uicomponent.extension

import android.content.Context
import com.aldanex.gen.CommandPublicProto.FirmwareFlavor
import com.aldanex.gen.CommandPublicProto.HardwareFlavor
import com.aldanex.wire.SettingsCommand.ConnectionMode
import com.garmevo.uicomponent.R

fun HardwareFlavor.toDisplayString(context: Context): String {
    return when(this) {
        HardwareFlavor.HardwareFlavorBase ->
            context.getString(R.string.swui_hardware_flavor_base)
        HardwareFlavor.HardwareFlavorRadio ->
            context.getString(R.string.swui_hardware_flavor_radio)
        else -> this.name
    }
}

fun FirmwareFlavor.toDisplayString(context: Context): String {
    return when(this) {
        FirmwareFlavor.FirmwareFlavorBase ->
            context.getString(R.string.swui_firmware_flavor_base)
        FirmwareFlavor.FirmwareFlavorCentral ->
            context.getString(R.string.swui_firmware_flavor_central)
        // Line-in firmware is shown with the same central label resource as FirmwareFlavorCentral.
        FirmwareFlavor.FirmwareFlavorLineIn ->
            context.getString(R.string.swui_firmware_flavor_central)
        else -> this.name
    }
}

fun ConnectionMode.toDisplayString(context: Context): String {
    return when (this) {
        ConnectionMode.Bluetooth ->
            context.getString(R.string.swui_hotspot_connection_mode_bluetooth)
        // The line-in connection mode is shown to the user with the USB label.
        ConnectionMode.LineIn ->
            context.getString(R.string.swui_hotspot_connection_mode_usb)
        else -> this.name
    }
}
