/*
 * Holds the firmware version, serial number and core version reported by a device.
 */
package com.garmevo.somewearshared.vitals

data class DeviceData(
    val firmwareVersion: String,
    val serialNumber: String,
    val coreVersion: String,
)
