package com.garmevo.somewearcore.util.devicedata

enum class ConnectionMode {
    Bluetooth,
    Usb,
}
