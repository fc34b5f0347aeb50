/*
 * Converts settings enums between the wire-level SettingsCommand types, the generated CommandProto
 * types and plain booleans, and turns CommandProto enums into localized labels through Android
 * string resources. The functions share no state and can be called in any order.
 */
package com.garmevo.sw.ui.settings

import android.content.Context
import com.aldanex.gen.CommandProto
import com.aldanex.wire.SettingsCommand
import com.garmevo.sw.R

/**
 * The receiver means "radio disabled", so true gives RadioModeDisabled. Passing that result back
 * through isDisabled returns the same boolean.
 */
fun Boolean.toRadioMode(): SettingsCommand.RadioMode {
    return when (this) {
        true -> SettingsCommand.RadioMode.RadioModeDisabled
        false -> SettingsCommand.RadioMode.RadioModeEnabled
    }
}

/**
 * Only RadioModeEnabled counts as on. Null, None and Stealth all report disabled, so an unset mode
 * is treated as off.
 */
fun SettingsCommand.RadioMode?.isDisabled(): Boolean {
    return when (this) {
        SettingsCommand.RadioMode.RadioModeDisabled -> true
        SettingsCommand.RadioMode.RadioModeNone -> true
        SettingsCommand.RadioMode.RadioModeStealth -> true
        SettingsCommand.RadioMode.RadioModeEnabled -> false
        null -> true
    }
}

/**
 * A null receiver yields null rather than a default mode.
 */
fun SettingsCommand.ConnectionMode?.toProtoMode(): CommandProto.SettingsCommand.ConnectionMode? {
    return when (this) {
        SettingsCommand.ConnectionMode.Bluetooth -> CommandProto.SettingsCommand.ConnectionMode.Bluetooth
        SettingsCommand.ConnectionMode.LineIn -> CommandProto.SettingsCommand.ConnectionMode.LineIn
        null -> null
    }
}

/**
 * Any constant not listed falls to else and returns null, leaving the caller to decide what to
 * show.
 */
fun CommandProto.SettingsCommand.ButtonFunction.toDisplayString(context: Context): String? {
    return when (this) {
        CommandProto.SettingsCommand.ButtonFunction.ButtonFunctionNone -> context.getString(R.string.swui_button_function_none)
        CommandProto.SettingsCommand.ButtonFunction.ButtonFunctionSat -> context.getString(R.string.swui_button_function_satellite)
        CommandProto.SettingsCommand.ButtonFunction.ButtonFunctionTracking -> context.getString(R.string.swui_button_function_tracking)
        CommandProto.SettingsCommand.ButtonFunction.ButtonFunctionSensor -> context.getString(R.string.swui_button_function_sensor)
        else -> null
    }
}

fun CommandProto.SettingsCommand.PowerMode.toDisplayString(context: Context): String? {
    return when (this) {
        CommandProto.SettingsCommand.PowerMode.PowerModeLow -> context.getString(R.string.swui_settings_radio_power_mode_low)
        CommandProto.SettingsCommand.PowerMode.PowerModeMedium -> context.getString(R.string.swui_settings_radio_power_mode_medium)
        CommandProto.SettingsCommand.PowerMode.PowerModeHigh -> context.getString(R.string.swui_settings_radio_power_mode_high)
        // An unrecognized value has no label and returns null.
        CommandProto.SettingsCommand.PowerMode.UNRECOGNIZED -> null
    }
}

/**
 * LineIn is labeled with the USB resource string.
 */
fun CommandProto.SettingsCommand.ConnectionMode.toDisplayString(context: Context): String {
    return when (this) {
        CommandProto.SettingsCommand.ConnectionMode.Bluetooth -> context.getString(R.string.swui_hotspot_connection_mode_bluetooth)
        CommandProto.SettingsCommand.ConnectionMode.LineIn -> context.getString(R.string.swui_hotspot_connection_mode_usb)
        // UNRECOGNIZED gives an empty string instead of null, which keeps this return type
        // non-null, unlike the other two label functions.
        CommandProto.SettingsCommand.ConnectionMode.UNRECOGNIZED -> ""
    }
}
