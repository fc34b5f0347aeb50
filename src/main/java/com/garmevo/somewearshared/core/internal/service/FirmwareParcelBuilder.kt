/*
 * Turns a stored hotspot mail and its send strategy into a Parcel for the firmware.
 * buildOutboundParcel picks the queue's channel, adds Cellular if requested, and packs the set
 * into a bitmask. It then reformats the package body: Message bodies get the mail timestamp, Part
 * bodies get a composite header, and all other types pass through unchanged. It also chooses the
 * parcel timestamp and packs the flag bits from the strategy.
 */
package com.garmevo.somewearshared.core.internal.service

import com.aldanex.wire.MessageDto
import com.aldanex.wire.Package
import com.aldanex.wire.Parcel
import com.aldanex.wire.ParcelChannel
import com.aldanex.wire.ParcelStatus
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.PackageBuilder
import com.garmevo.somewearshared.core.api.database.HotspotMailContent
import com.garmevo.somewearshared.core.api.database.HotspotMailSendStrategy
import com.garmevo.somewearshared.core.extension.toInt
import com.garmevo.somewearshared.core.internal.util.BitmaskHelpers
import com.garmevo.somewearshared.core.internal.util.CompositeMetadata
import com.garmevo.somewearshared.core.internal.util.toParcelChannel
import com.garmevo.somewearshared.core.internal.util.toParcelRetry
import com.garmevo.somewearshared.core.internal.util.tryOrNull
import com.garmevo.somewearshared.ext.secondsToInstant
import okio.ByteString.Companion.toByteString

/**
 * Builds &amp; modifies packages destined for firmware's parcel builder.
 */
object FirmwareParcelBuilder {
    /**
     * Flag layout used by createParcelFlag: bit 0 is allowBackhaul, the version starts at bit 1,
     * and bit 4 is requiresBackhaulAck.
     */
    const val PARCEL_VERSION = 1
    const val PARCEL_VERSION_BIT_POSITION = 1
    const val BACKHAUL_ACK_BIT_POSITION = 4

    private fun modifyIntoOutboundFirmwareFormat(content: HotspotMailContent): Package {
        val data = when (content.type) {
            Package.PackageType.Message -> moveTimestampIntoMessageDto(content)
            // Part packages need compositeChildIndex and compositeChildIsLastIndex; a null in
            // either throws IllegalArgumentException before any bytes are built.
            Package.PackageType.Part -> {
                val compositePackageId = content.compositePackageId
                val compositeChildIndex = requireNotNull(content.compositeChildIndex) { "compositeChildIndex is null" }
                val compositeChildIndexIsLast = requireNotNull(content.compositeChildIsLastIndex) {
                    "compositeChildIndex is null"
                }

                moveCompositeMetadataIntoDataField(
                    compositePackageId,
                    compositeChildIndex,
                    compositeChildIndexIsLast,
                    content.data
                )
            }
            else -> content.data
        }

        // Only the data field is rewritten; the other package fields are copied from the stored
        // content.
        return PackageBuilder.buildPackage(
            type = content.type,
            data = data.toByteString(),
            encrypted = content.encrypted,
            sourceUserId = content.sourceUserId,
            targetUserId = content.targetUserId,
            packageId = content.packageId,
            workspaceId = content.workspaceId,
            targetIdentityId = content.targetIdentityId,
            sentByBackhaul = content.sentByBackhaul,
            0,
            imei = content.imei
        )
    }

    fun buildOutboundParcel(
        content: HotspotMailContent,
        sendStrategy: HotspotMailSendStrategy,
        queueName: HotspotOutboundMailQueue.QueueName
    ): Parcel {
        // Tag all inner parcel channels
        val channel = when (queueName) {
            HotspotOutboundMailQueue.QueueName.Radio -> DevicePayloadChannel.Radio
            HotspotOutboundMailQueue.QueueName.Satellite -> DevicePayloadChannel.Satellite
        }

        // A set keeps each channel once. A Satellite queue with desiredCell yields {Satellite,
        // Cellular}, and both bits go into requested_channels.
        val channels = mutableSetOf(channel)
        if (sendStrategy.desiredCell) {
            channels.add(DevicePayloadChannel.Cellular)
        }

        val parcelChannels: MutableList<ParcelChannel> = channels.map { it.toParcelChannel() }.toMutableList()
        val channelBitmask = BitmaskHelpers.channelsToBitmask(parcelChannels)

        val formatedData = modifyIntoOutboundFirmwareFormat(content)
        // A stored timestamp of zero or less falls back to the strategy's createdDate.
        val timestamp = content.timestampSeconds
            .takeIf { it > 0 }
            ?.secondsToInstant()
            ?: sendStrategy.createdDate

        return Parcel(
            package_ = formatedData,
            id = content.parcelId,
            status = ParcelStatus.ParcelStatusNone,
            timeout = sendStrategy.timeout,
            collapse_key = sendStrategy.collapseKey,
            priority = sendStrategy.priority,
            timestamp = timestamp.epochSeconds.toInt(),
            retry = sendStrategy.retry.toParcelRetry(),
            channel = ParcelChannel.ParcelChannelNone,
            timestamp_millis = (timestamp.toEpochMilliseconds() % 1000).toInt(),
            flags = createParcelFlag(sendStrategy.allowBackhaul, sendStrategy.requiresBackhaulAck),
            requested_channels = channelBitmask
        )
    }

    /**
     * Version 1 always sets bit 1 (1 shl 1 = 2). With both booleans false the flag is 2; with both
     * true it is 1 + 2 + 16 = 19.
     */
    fun createParcelFlag(allowBackhaul: Boolean, requiresBackhaulAck: Boolean): Int {
        return allowBackhaul.toInt() or
            (PARCEL_VERSION shl PARCEL_VERSION_BIT_POSITION) or
            (requiresBackhaulAck.toInt() shl BACKHAUL_ACK_BIT_POSITION)
    }

    /**
     * The composite header bytes are placed before the unchanged body, so the header is the first
     * part of the data field.
     */
    private fun moveCompositeMetadataIntoDataField(
        compositePackageId: Int,
        compositeChildIndex: Int,
        compositeChildIndexIsLast: Boolean,
        body: ByteArray
    ): ByteArray = CompositeMetadata.headerBytes(
        compositePackageId,
        compositeChildIndex,
        compositeChildIndexIsLast
    ) + body

    // Copies the mail's timestamp into the encoded MessageDto; keeps the raw data if it can't be decoded.
    private fun moveTimestampIntoMessageDto(content: HotspotMailContent): ByteArray {
        val message = tryOrNull {
            MessageDto.ADAPTER.decode(content.data)
        } ?: return content.data

        // The timestamp is written as stored, even when zero. buildOutboundParcel, by contrast,
        // replaces a non-positive value with createdDate.
        return message.copy(
            timestamp = content.timestampSeconds
        ).encode()
    }
}
