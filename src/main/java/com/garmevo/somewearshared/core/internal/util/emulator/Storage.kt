/*
 * Holds the device emulator's settings as a state flow created from an IdentityStore named
 * "DeviceEmulator.settings". That flow decodes stored bytes with the SettingsCommand adapter and
 * starts from defaultSettings. Callers read the settings through settings and replace them
 * wholesale with saveSettings.
 */
package com.garmevo.somewearshared.core.internal.util.emulator

import com.aldanex.wire.SettingsCommand
import com.garmevo.somewearshared.auth.AuthUtil
import com.garmevo.somewearshared.util.IdentityStore
import com.garmevo.somewearshared.util.StoreFlow
import com.garmevo.somewearshared.util.WireSettingsMapper
import com.garmevo.somewearshared.util.toFlow
import kotlinx.coroutines.flow.asStateFlow

internal class Storage {
    companion object {
        /**
         * Tracking takes its initial rates from these values. Here a 30 s GPS interval and a 60 s
         * tracking interval give a locationMultiple of 60 / 30 = 2.
         */
        val defaultSettings = SettingsCommand(
            trackingInterval = 60,
            gpsInterval = 30,
            connection_mode = SettingsCommand.ConnectionMode.LineIn,
        )
    }

    private val _settings: StoreFlow<SettingsCommand, IdentityStore<SettingsCommand>> =
        IdentityStore(
            name = "DeviceEmulator.settings",
            mapper =
                WireSettingsMapper { bytes ->
                    SettingsCommand.ADAPTER.decode(bytes)
                },
            authUtil = AuthUtil.instance,
        ).toFlow(defaultSettings)
    val settings = _settings.asStateFlow()


    fun saveSettings(settingsCommand: SettingsCommand) {
        _settings.value = settingsCommand
    }
}
