/*
 * Maps the app's two connection modes to and from the settings protobuf enum, with Usb carried as
 * LineIn on the wire.
 */
package com.garmevo.somewearcore.util.devicedata

import com.aldanex.gen.CommandProto.SettingsCommand

enum class ConnectionMode {
    Bluetooth,
    Usb,
}

fun ConnectionMode.toConnectionModeProto(): SettingsCommand.ConnectionMode {
    return when (this) {
        ConnectionMode.Bluetooth -> SettingsCommand.ConnectionMode.Bluetooth
        ConnectionMode.Usb -> SettingsCommand.ConnectionMode.LineIn
    }
}

/**
 * Proto values other than Bluetooth and LineIn have no app counterpart and yield null.
 */
fun SettingsCommand.ConnectionMode.toConnectionMode(): ConnectionMode? {
    return when (this) {
        SettingsCommand.ConnectionMode.Bluetooth -> ConnectionMode.Bluetooth
        SettingsCommand.ConnectionMode.LineIn -> ConnectionMode.Usb
        else -> null
    }
}
