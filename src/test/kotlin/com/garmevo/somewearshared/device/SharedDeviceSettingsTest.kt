/*
 * Applies a SharedDevice.Settings onto an existing SettingsCommand with applySettings and checks
 * the wire fields it sets. It then maps the result back with toSettings and checks that every
 * setting reads back unchanged.
 */
package com.garmevo.somewearshared.device

import com.aldanex.wire.OptionalBool
import com.aldanex.wire.SettingsCommand
import com.garmevo.somewearshared.core.api.TrackingFrequency
import com.garmevo.somewearshared.core.internal.util.applySettings
import com.garmevo.somewearshared.core.internal.util.toSettings
import org.junit.Assert.assertEquals
import org.junit.Test

/** A settings update is written into the device's SettingsCommand and read back from it. */
class SharedDeviceSettingsTest {

    @Test
    fun updateChangesOnlyTheGivenSettingsAndReadsBackUnderTheSameNames() {
        val device = SettingsCommand(
            trackingInterval = 60,
            gpsInterval = 30,
            include_altitude = true,
            haptics_disabled = OptionalBool.OptionalBoolTrue,
        )

        // trackingFrequency is split: sendingSeconds 300 goes to trackingInterval and gpsSeconds
        // 10 goes to gpsInterval. Booleans become OptionalBool values.
        val written = device.applySettings(
            SharedDevice.Settings(
                trackingFrequency = TrackingFrequency(gpsSeconds = 10, sendingSeconds = 300),
                satelliteDisabled = true,
                backhaulEnabled = true,
                bleAdvertiseDeviceNameDisabled = true,
                locationBackhaulRateSeconds = 120,
                includeAltitude = null,
                hapticsDisabled = false,
            )
        )

        assertEquals(300, written.trackingInterval)
        assertEquals(10, written.gpsInterval)
        assertEquals(120, written.location_backhaul_rate)
        assertEquals(OptionalBool.OptionalBoolTrue, written.ble_adv_device_name_disabled)
        // An explicit false replaces the device's OptionalBoolTrue; it is not treated like null.
        assertEquals(OptionalBool.OptionalBoolFalse, written.haptics_disabled)
        // A setting left null keeps the device's value.
        assertEquals(true, written.include_altitude)

        // satelliteDisabled and backhaulEnabled are never checked on the written command, only
        // after the read back, so they must survive the round trip through fields the test leaves
        // unnamed.
        val read = written.toSettings()
        assertEquals(TrackingFrequency(gpsSeconds = 10, sendingSeconds = 300), read.trackingFrequency)
        assertEquals(true, read.satelliteDisabled)
        assertEquals(true, read.backhaulEnabled)
        assertEquals(true, read.bleAdvertiseDeviceNameDisabled)
        assertEquals(120, read.locationBackhaulRateSeconds)
        assertEquals(true, read.includeAltitude)
        assertEquals(false, read.hapticsDisabled)
    }
}
