/*
 * Converts wire-level device commands into the app's device models. A mesh network update becomes
 * a DeviceMeshNetworkUpdate stamped with the current time. A settings command becomes
 * SharedDevice.Settings, and its tracking frequency is derived by trackingFrequency. The mappers
 * hold no state and can be called in any order.
 */
package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.MeshNetworkUpdate
import com.aldanex.wire.SettingsCommand
import com.garmevo.somewearshared.core.api.DeviceMeshNetworkUpdate
import com.garmevo.somewearshared.core.api.TrackingFrequency
import com.garmevo.somewearshared.core.extension.takeIfValidId
import com.garmevo.somewearshared.core.util.TimeUtil
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.somewearshared.util.LoggerModule

@Suppress("ComplexMethod", "LongMethod", "CyclomaticComplexMethod")
internal fun MeshNetworkUpdate.toDeviceMeshNetworkUpdate(): DeviceMeshNetworkUpdate {
    // A zero destination is only logged. The update is still built, with userAccountId 0.
    if (this.destination == 0) {
        val classSimpleName = MeshNetworkUpdate::class.simpleName.orEmpty()
        LoggerModule.provider(classSimpleName).error("handleNewCommand: mesh network update command missing destination")
    }

    return DeviceMeshNetworkUpdate(
        userAccountId = destination,
        nextHopUserAccountId = next_hop.takeIfValidId(),
        numberOfHopsAway = distance,
        signalRssi = average_rssi,
        timestamp = TimeUtil.instance.now(),
        canBackhaulData = eligible_backhaul?.is_eligible_backhaul?.toBoolean() ?: false,
    )
}

@Suppress("CyclomaticComplexMethod")
internal fun SettingsCommand.toSettings(): SharedDevice.Settings =
    SharedDevice.Settings(
        trackingFrequency = trackingFrequency().takeIf { !it.isEmpty() },
        gpsInitialFix = gpsInitialFix,
        encryptionEnabled = encryptionEnabled,
        noSleep = noSleep,
        includeAltitude = include_altitude,
        batteryReporting = battery_reporting,
        automaticTracking = automatic_tracking,
        connectionMode = connection_mode,
        includeSpeedAndCourse = include_speed_and_course.toBoolean(),
        ledDisabled = led_disabled.toBoolean(),
        satelliteDisabled = sat_disabled.toBoolean(),
        button1 = button_1,
        lowSpeedFrequencyHz = low_speed_frequency_hz,
        highSpeedFrequencyHz = high_speed_frequency_hz,
        radioPowerMode = radio_power_mode,
        swapRadios = swap_radios.toBoolean(),
        backhaulEnabled = backhaul_enabled.toBoolean(),
        hapticsDisabled = haptics_disabled.toBoolean(),
        lowDataModeEnabled = low_data_mode_enabled.toBoolean(),
        radioMode = radio_mode,
        bleAdvertiseDeviceNameDisabled = ble_adv_device_name_disabled.toBoolean(),
        locationBackhaulRateSeconds = location_backhaul_rate,
    )

/**
 * gpsSeconds falls back to the tracking interval when gpsInterval is zero or negative. For
 * example, gpsInterval 0 with trackingInterval 300 gives gps 300 and sending 300, while
 * gpsInterval 60 gives gps 60 and sending 300.
 */
internal fun SettingsCommand.trackingFrequency() = TrackingFrequency(
    gpsSeconds = if (gpsInterval > 0) gpsInterval else trackingInterval,
    sendingSeconds = trackingInterval,
)
