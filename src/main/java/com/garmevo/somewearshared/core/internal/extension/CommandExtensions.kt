/*
 * Frames Wire command messages for writing to a device: each typed prepareForWrite only picks its
 * CommandType and hands off to the generic framer, which encodes the message and prefixes a
 * three-byte header of type and payload length. Small helpers sit alongside: a parcel status copy,
 * a write check for settings, and a converter from a RegistrationUpdated command to a
 * RegistrationDiff.
 */
package com.garmevo.somewearshared.core.internal.extension

import com.aldanex.wire.AltitudeUpdateCommand
import com.aldanex.wire.CommandType
import com.aldanex.wire.DeviceForward
import com.aldanex.wire.Parcel
import com.aldanex.wire.ParcelStatus
import com.aldanex.wire.RegistrationCommand
import com.aldanex.wire.SerialNumberCommand
import com.aldanex.wire.SettingsCommand
import com.aldanex.wire.TrackingCommand
import com.aldanex.wire.UserProfile
import com.aldanex.wire.VitalsCheckPeekCommand
import com.aldanex.wire.VitalsCheckStartCommand
import com.aldanex.wire.VitalsCheckStopCommand
import com.garmevo.somewearshared.core.extension.isDefault
import com.garmevo.somewearshared.core.extension.protoAsNullable
import com.garmevo.somewearshared.core.extension.protoAsNullableEnum
import com.garmevo.somewearshared.core.internal.util.SharedCommand
import com.garmevo.somewearshared.core.internal.util.toBoolean
import com.garmevo.somewearshared.core.util.protoTransform
import com.squareup.wire.Message

// --- Parcel ---

internal fun Parcel.prepareForWrite(): ByteArray =
    this.prepareForWrite(CommandType.CommandTypeParcel)

/**
 * Returns a copy with only the status replaced, leaving the receiver unchanged.
 */
internal fun Parcel.with(status: ParcelStatus): Parcel =
    copy(status = status)

// --- Settings ---

internal fun SettingsCommand.prepareForWrite(): ByteArray =
    this.prepareForWrite(CommandType.CommandTypeSettings)

/**
 * A zero tracking or GPS interval, or a command for which isDefault() is true, makes the settings
 * invalid for writing.
 */
internal fun SettingsCommand.isValidForWrite() = trackingInterval != 0 && gpsInterval != 0 && !isDefault()

// --- Tracking ---

internal fun TrackingCommand.prepareForWrite(): ByteArray =
    this.prepareForWrite(CommandType.CommandTypeTracking)

// --- Registration ---

internal fun RegistrationCommand.prepareForWrite(): ByteArray =
    this.prepareForWrite(CommandType.CommandTypeRegistration)

// --- Vitals Check ---

internal fun VitalsCheckStartCommand.prepareForWrite(): ByteArray =
    this.prepareForWrite(CommandType.CommandTypeVitalsCheckStart)

internal fun VitalsCheckPeekCommand.prepareForWrite(): ByteArray =
    this.prepareForWrite(CommandType.CommandTypeVitalsCheckPeek)

internal fun VitalsCheckStopCommand.prepareForWrite(): ByteArray =
    this.prepareForWrite(CommandType.CommandTypeVitalsCheckStop)

// --- Altitude Update ---

internal fun AltitudeUpdateCommand.prepareForWrite(): ByteArray =
    this.prepareForWrite(CommandType.CommandTypeAltitudeUpdate)

// --- Serial Number ---

internal fun SerialNumberCommand.prepareForWrite(): ByteArray =
    this.prepareForWrite(CommandType.CommandTypeSerialNumber)

// --- Device Forward ---

internal fun DeviceForward.prepareForDeviceForward(): ByteArray =
    this.prepareForWrite(CommandType.CommandTypeDeviceForward)

// --- Internal Helpers ---

// Frames the encoded message as: command type byte, 16-bit big-endian length, payload
internal fun <M : Message<M, B>, B : Message.Builder<M, B>> M.prepareForWrite(commandType: CommandType): ByteArray {
    // Wire-encodes the message; the size of this array becomes the payload length in the header.
    val bytes = this.encode()
    val commandTypeValue = commandType.value
    val length = bytes.size
    // Header byte order is type, length high byte, length low byte; a 300-byte payload gives 0x01
    // then 0x2C, and only sizes up to 65535 fit in the two length bytes.
    val header = byteArrayOf(
        commandTypeValue.toByte(),
        (length shr 8).toByte(),
        (length and 0xFF).toByte()
    )
    // The result is always three bytes longer than the encoded payload.
    return header + bytes
}

/**
 * Runs inside protoTransform and maps the update's identity and profile fields to nullable values.
 */
internal fun SharedCommand.RegistrationUpdated.toRegistrationDiff(): RegistrationDiff = protoTransform<RegistrationDiff> {
    val newIdentityId = data.identity_id.protoAsNullableLong()
    // When data has no profile, the safe calls leave every profile-derived field of the diff null.
    val profile = data.profile?.protoAsNullable()
    RegistrationDiff(
        newIdentityId = newIdentityId,
        newUserProfileType = profile?.type?.protoAsNullableEnum(),
        newIntervalSeconds = profile?.default_gps_interval?.protoAsNullableInt(),
        newEncryptionEnabled = profile?.encryption_enabled?.toBoolean(),
        newAutoTracking = profile?.automatic_tracking?.toBoolean(),
        newNoSleep = profile?.no_sleep?.toBoolean(),
    )
}
