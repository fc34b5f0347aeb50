package com.garmevo.somewearshared.device

import com.aldanex.wire.SettingsCommand
import com.garmevo.somewearshared.core.api.TrackingFrequency
import kotlinx.serialization.Serializable

/** What the shared code knows of a device: how it is identified and the settings it carries. */
object SharedDevice {

    /**
     * A device's settings, one field for each SettingsCommand field. Null means "not set": an
     * update leaves the device's value of a null field as it is.
     */
    @Serializable
    data class Settings(
        val trackingFrequency: TrackingFrequency? = null,
        val gpsInitialFix: Boolean? = null,
        val encryptionEnabled: Boolean? = null,
        val noSleep: Boolean? = null,
        val includeAltitude: Boolean? = null,
        val batteryReporting: Boolean? = null,
        val automaticTracking: Boolean? = null,
        val connectionMode: SettingsCommand.ConnectionMode? = null,
        /** The log type bitmask. */
        val logType: Int? = null,
        val sentTimestampSeconds: Int? = null,
        val satelliteDisabled: Boolean? = null,
        val ledDisabled: Boolean? = null,
        val radioMode: SettingsCommand.RadioMode? = null,
        val includeSpeedAndCourse: Boolean? = null,
        val button1: SettingsCommand.ButtonFunction? = null,
        val lowSpeedFrequencyHz: Int? = null,
        val highSpeedFrequencyHz: Int? = null,
        val radioPowerMode: SettingsCommand.PowerMode? = null,
        val swapRadios: Boolean? = null,
        val backhaulEnabled: Boolean? = null,
        val hapticsDisabled: Boolean? = null,
        val lowDataModeEnabled: Boolean? = null,
        val bleAdvertiseDeviceNameDisabled: Boolean? = null,
        val locationBackhaulRateSeconds: Int? = null,
    )

    /** Empty strings stand for an unknown imei or serial. */
    @Serializable
    data class DeviceIdentifiers(val imei: String = "", val serial: String = "") {

        /** A device is known by its imei. */
        fun isValid(): Boolean = imei.isNotEmpty()

        companion object {
            val EMPTY = DeviceIdentifiers()
        }
    }
}
