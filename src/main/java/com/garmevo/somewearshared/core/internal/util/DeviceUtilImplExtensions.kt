/*
 * Maps between the three-state OptionalBool wire enum and Kotlin Booleans, merges a partial
 * SharedDevice.Settings onto an existing SettingsCommand, and converts a RegistrationCommand into
 * a Registration. The handlers below forward inbound device messages to the flows on DeviceUtil,
 * or to the post office, after converting them with these helpers. No state is kept here; each
 * function works only on its arguments.
 */
package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.MeshNetworkUpdate
import com.aldanex.wire.OptionalBool
import com.aldanex.wire.Parcel
import com.aldanex.wire.RegistrationCommand
import com.aldanex.wire.SettingsCommand
import com.garmevo.somewearshared.core.extension.takeIfValidId
import com.garmevo.somewearshared.core.internal.extension.toRegistrationDiff
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.core.util.Registration
import com.garmevo.somewearshared.core.util.protoTransform
import com.garmevo.somewearshared.device.SharedDevice

/**
 * Only OptionalBoolTrue yields true, so OptionalBoolFalse and OptionalBoolNone both read as false
 * and the "not set" case is lost.
 */
fun OptionalBool.toBoolean() = this == OptionalBool.OptionalBoolTrue

/**
 * A null Boolean becomes OptionalBoolNone, so converting None back with toBoolean gives false
 * rather than null.
 */
fun Boolean?.toOptionalBool() = when (this) {
    true -> OptionalBool.OptionalBoolTrue
    false -> OptionalBool.OptionalBoolFalse
    null -> OptionalBool.OptionalBoolNone
}

/**
 * Each non-null setting replaces the matching command field and each null setting keeps the
 * command's current value. For example, settings with only noSleep = true return a copy differing
 * in noSleep alone. Tri-state fields convert only after the safe call, so a null setting keeps the
 * old OptionalBool and never resets it to OptionalBoolNone. A single trackingFrequency supplies
 * both trackingInterval and gpsInterval, and a null frequency keeps both.
 */
fun SettingsCommand.applySettings(settings: SharedDevice.Settings) = this.copy(
        connection_mode = settings.connectionMode ?: this.connection_mode,
        trackingInterval = settings.trackingFrequency?.sendingSeconds ?: this.trackingInterval,
        gpsInterval = settings.trackingFrequency?.gpsSeconds ?: this.gpsInterval,
        gpsInitialFix = settings.gpsInitialFix ?: this.gpsInitialFix,
        encryptionEnabled = settings.encryptionEnabled ?: this.encryptionEnabled,
        noSleep = settings.noSleep ?: this.noSleep,
        include_altitude = settings.includeAltitude ?: this.include_altitude,
        battery_reporting = settings.batteryReporting ?: this.battery_reporting,
        automatic_tracking = settings.automaticTracking ?: this.automatic_tracking,
        log_type_bitmask = settings.logType ?: this.log_type_bitmask,
        include_speed_and_course = settings.includeSpeedAndCourse?.toOptionalBool() ?: this.include_speed_and_course,
        led_disabled = settings.ledDisabled?.toOptionalBool() ?: this.led_disabled,
        sat_disabled = settings.satelliteDisabled?.toOptionalBool() ?: this.sat_disabled,
        radio_mode = settings.radioMode ?: this.radio_mode,
        button_1 = settings.button1 ?: this.button_1,
        low_speed_frequency_hz = settings.lowSpeedFrequencyHz ?: this.low_speed_frequency_hz,
        high_speed_frequency_hz = settings.highSpeedFrequencyHz ?: this.high_speed_frequency_hz,
        radio_power_mode = settings.radioPowerMode ?: this.radio_power_mode,
        swap_radios = settings.swapRadios?.toOptionalBool() ?: this.swap_radios,
        backhaul_enabled = settings.backhaulEnabled?.toOptionalBool() ?: this.backhaul_enabled,
        haptics_disabled = settings.hapticsDisabled?.toOptionalBool() ?: this.haptics_disabled,
        low_data_mode_enabled = settings.lowDataModeEnabled?.toOptionalBool() ?: this.low_data_mode_enabled,
        sent_timestamp = settings.sentTimestampSeconds ?: this.sent_timestamp,
        ble_adv_device_name_disabled = settings.bleAdvertiseDeviceNameDisabled?.toOptionalBool() ?: this.ble_adv_device_name_disabled,
        location_backhaul_rate = settings.locationBackhaulRateSeconds ?: this.location_backhaul_rate,
    )


/**
 * The identity id goes through protoAsNullableLong and the user account id through takeIfValidId
 * before the Registration is built inside protoTransform.
 */
fun RegistrationCommand.toRegistration(): Registration {
    return protoTransform {
        Registration(
            identity_id.protoAsNullableLong(),
            user_account_id.takeIfValidId(),
        )
    }
}

/** The registration the device answers with goes out on [DeviceUtil.registration]. */
internal suspend fun handleRegistration(command: SharedCommand.Registration, deviceUtil: DeviceUtil) =
    deviceUtil.registration.emit(command.data.toRegistration())

/** A registration change that the device reports goes out on [DeviceUtil.inboundRegistrationUpdate]. */
internal suspend fun handleRegistrationUpdated(command: SharedCommand.RegistrationUpdated, deviceUtil: DeviceUtil) =
    deviceUtil.inboundRegistrationUpdate.emit(command.toRegistrationDiff())

/** A mesh network update from the device goes out on [DeviceUtil.inboundMeshNetworkUpdate]. */
internal suspend fun handleMeshNetworkUpdate(update: MeshNetworkUpdate, deviceUtil: DeviceUtil) =
    deviceUtil.inboundMeshNetworkUpdate.emit(update.toDeviceMeshNetworkUpdate())

/** A parcel from the device goes to the post office, which stores its content and status. */
internal fun didReceiveParcel(parcel: Parcel, delegate: DeviceUtilImpl) = delegate.postOffice.receive(parcel)
