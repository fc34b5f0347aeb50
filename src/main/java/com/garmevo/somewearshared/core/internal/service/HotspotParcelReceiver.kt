/*
 * Turns a hotspot parcel from a device into zero or more HotspotMailContent records for
 * persistence. convertToMailContent either unpacks a PackageList into its child packages or takes
 * the single package, and createContent routes each one by parcel id. A nonzero id marks an
 * outbound parcel echoed back, which goes to the source-id-only parser. An id of 0 marks an
 * inbound parcel, which gets a fresh id from the IdProvider and is routed by channel and, for
 * radio, by detected format. Each type-specific parser handles Message, TakMessage, or any other
 * type, and a null result from any parser is dropped from the returned list.
 */
package com.garmevo.somewearshared.core.internal.service

import com.aldanex.tak.wire.TakMessage
import com.aldanex.wire.MessageDto
import com.aldanex.wire.Package
import com.aldanex.wire.PackageList
import com.aldanex.wire.Parcel
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.database.HotspotMailContent
import com.garmevo.somewearshared.core.extension.payloadTraceId
import com.garmevo.somewearshared.core.extension.takeIfValidId
import com.garmevo.somewearshared.core.internal.util.CompositeMetadata
import com.garmevo.somewearshared.core.internal.util.toDevicePayloadChannel
import com.garmevo.somewearshared.core.internal.util.tryOrNull
import com.garmevo.somewearshared.core.util.IdProvider
import com.garmevo.somewearshared.core.util.RandomIdProvider
import com.garmevo.somewearshared.util.LoggerModule

object HotspotParcelReceiver {

    /**
     * Converts a incoming hotspot parcel to a content item for persistence.
     *
     * @return emptyList() if we were unable to parse package list or the mail content is null.
     */
    fun convertToMailContent(
        parcel: Parcel,
        parcelIdProvider: IdProvider = RandomIdProvider.instance,
    ): List<HotspotMailContent> {
        // A parcel without a package yields no content at all.
        val pkg = parcel.package_ ?: return emptyList()
        val parcelChannel = parcel.channel.toDevicePayloadChannel()
        // This one id is passed to every child package, and createContent uses it to pick the
        // outbound or inbound path.
        val originalParcelId = parcel.id
        return when (pkg.type) {
            Package.PackageType.PackageList -> {
                val list = tryOrNull { PackageList.ADAPTER.decode(pkg.data_) }
                // A list that cannot be decoded drops the whole parcel, not just one child.
                if (list == null) {
                    LoggerModule.provider(HotspotParcelReceiver::class.simpleName ?: "")
                        .error("failed to parse package list; parcelId=$originalParcelId")
                    return emptyList()
                }
                // Children that parse to null are skipped and the rest keep their order, so a list
                // of three with one bad child gives two items.
                list.packages.mapNotNull {
                    createContent(it, originalParcelId, parcelChannel, parcelIdProvider)
                }
            }

            else -> listOfNotNull(createContent(pkg, originalParcelId, parcelChannel, parcelIdProvider))
        }
    }

    /**
     * Returns null if we were unable to parse the mail content from the incoming message
     */
    private fun createContent(
        devicePackage: Package,
        originalParcelId: Int,
        channel: DevicePayloadChannel,
        parcelIdProvider: IdProvider,
    ): HotspotMailContent? {
        // A nonzero id is kept as is, so the stored content carries the id the parcel already had.
        return if (originalParcelId != 0) {
            parseOutboundParcel(originalParcelId, devicePackage)
        } else {
            // Each createContent call asks the provider separately, so every child of an inbound
            // PackageList gets its own nextId result.
            val newParcelId = parcelIdProvider.nextId()
            LoggerModule.provider(HotspotParcelReceiver::class.simpleName ?: "")
                .debug("createContent: reassigning parcelId from 0 to $newParcelId")
            parseInboundParcel(newParcelId, devicePackage, channel)
        }
    }

    /**
     * Outbound packages always use the source-id-only parser, whatever channel they came over; a
     * null result is only logged here.
     */
    private fun parseOutboundParcel(parcelId: Int, devicePackage: Package): HotspotMailContent? =
        parseSourceIdOnlyFormat(parcelId, devicePackage) ?: run {
            LoggerModule.provider(HotspotParcelReceiver::class.simpleName ?: "")
                .warn("Unrecognized format for type=${devicePackage.type}; defaulting to a direct mapping")
            null
        }

    /**
     * Returns null if the package could not be parsed.
     */
    fun parseInboundParcel(
        parcelId: Int,
        response: Package,
        channel: DevicePayloadChannel
    ): HotspotMailContent? {
        // Only Radio needs format detection; every other channel goes straight to the legacy
        // server parser.
        return when (channel) {
            DevicePayloadChannel.Radio -> parseInboundRadioParcel(parcelId, response)
            else -> parseInboundSatelliteParcel(parcelId, response)
        }
    }

    private fun parseInboundRadioParcel(parcelId: Int, devicePackage: Package): HotspotMailContent? {
        // The format is chosen per package, so children of one list may be parsed differently.
        val format = getInboundRadioPackageFormat(devicePackage)
        val packageContent = when (format) {
            HotspotPackageFormat.SourceOnly -> parseSourceIdOnlyFormat(parcelId, devicePackage)
            HotspotPackageFormat.LegacyServer -> parseLegacyServerResponse(parcelId, devicePackage)
        }
        if (packageContent == null) {
            LoggerModule.provider(HotspotParcelReceiver::class.simpleName ?: "").warn(
                "Failed to create HotspotMailContent from device package. Unrecognized " +
                        "format for type=${devicePackage.type}"
            )
        }
        return packageContent
    }

    /**
     * Detects whether the content package is in the "source user ID only" format or legacy server
     * format.
     */
    private fun getInboundRadioPackageFormat(devicePackage: Package): HotspotPackageFormat {
        // Both conditions must hold: source 42 with timestamp 0 gives SourceOnly, source 42 with
        // timestamp 5 gives LegacyServer, and source 0 always gives LegacyServer.
        return if (devicePackage.source_user_id != 0L && devicePackage.timestamp == 0) {
            HotspotPackageFormat.SourceOnly
        } else {
            HotspotPackageFormat.LegacyServer
        }
    }

    /**
     * Satellite and other non-radio packages share the legacy parser's handling of Message,
     * TakMessage and other types.
     */
    private fun parseInboundSatelliteParcel(parcelId: Int, devicePackage: Package): HotspotMailContent? {
        return parseLegacyServerResponse(parcelId, devicePackage)
    }

    /**
     * Parses a package that carries only the source user ID.
     * Returns null if the inner message could not be decoded.
     */
    private fun parseSourceIdOnlyFormat(
        parcelId: Int,
        devicePackage: Package,
    ): HotspotMailContent? {
        return when (devicePackage.type) {
            Package.PackageType.Message -> {
                // In this format the sender and workspace come from the package fields rather than
                // from the decoded message.
                val messageDto = tryOrNull { MessageDto.ADAPTER.decode(devicePackage.data_) } ?: return null
                val expiredAt = messageDto.timestamp
                // The message is re-encoded with user_id and workspace_id zeroed, so the stored
                // bytes drop the ids that the record holds separately.
                val hotspotMailData = messageDto.copy(user_id = 0L, workspace_id = 0L).encode()
                HotspotMailContent(
                    parcelId = parcelId,
                    type = devicePackage.type,
                    data = hotspotMailData,
                    compositePackageId = 0,
                    compositeChildIndex = null,
                    compositeChildIsLastIndex = null,
                    timestampSeconds = expiredAt,
                    sourceUserId = devicePackage.source_user_id,
                    workspaceId = devicePackage.workspace_id,
                    targetUserId = 0L,
                    targetIdentityId = devicePackage.target_identity_id,
                    sentByBackhaul = devicePackage.sent_by_backhaul,
                    imei = devicePackage.imei,
                    encrypted = devicePackage.encrypted,
                    packageId = devicePackage.id,
                    traceId = devicePackage.payloadTraceId(),
                )
            }
            // TAK messages are handled the same way in both source-only and legacy formats.
            Package.PackageType.TakMessage -> parseTakMessageFromDevice(parcelId, devicePackage)
            else -> parseNaively(parcelId, devicePackage)
        }
    }

    private fun parseTakMessageFromDevice(
        parcelId: Int,
        devicePackage: Package,
    ): HotspotMailContent? {
        // Unlike Message packages, the TAK payload is stored as the raw package bytes, not
        // re-encoded.
        val takMessage = tryOrNull { TakMessage.ADAPTER.decode(devicePackage.data_) } ?: return null
        val expiredAt = takMessage.timestamp
        val sourceUserId = devicePackage.source_user_id
        // The package workspace id is preferred when takeIfValidId keeps it; otherwise the id
        // inside the TAK message is used.
        val orgId = devicePackage.workspace_id.takeIfValidId() ?: takMessage.workspace_id
        // This path marks compositeChildIsLastIndex false, where the Message parsers leave it
        // null.
        return HotspotMailContent(
            parcelId = parcelId,
            type = devicePackage.type,
            data = devicePackage.data_.toByteArray(),
            compositePackageId = 0,
            compositeChildIndex = null,
            compositeChildIsLastIndex = false,
            timestampSeconds = expiredAt,
            sourceUserId = sourceUserId,
            workspaceId = orgId,
            targetUserId = 0L,
            targetIdentityId = devicePackage.target_identity_id,
            sentByBackhaul = devicePackage.sent_by_backhaul,
            imei = devicePackage.imei,
            encrypted = devicePackage.encrypted,
            packageId = devicePackage.id,
            traceId = takMessage.payloadTraceId(sourceUserId),
        )
    }

    /**
     * Parses a response from the server.
     */
    private fun parseLegacyServerResponse(
        parcelId: Int,
        devicePackage: Package,
    ): HotspotMailContent? =
        when (devicePackage.type) {
            // In legacy format only Message packages read sender and workspace from the message
            // body itself.
            Package.PackageType.Message -> parseLegacyMessageServerFormat(parcelId, devicePackage)
            Package.PackageType.TakMessage -> parseTakMessageFromDevice(parcelId, devicePackage)
            else -> parseNaively(parcelId, devicePackage)
        }

    private fun parseLegacyMessageServerFormat(
        parcelId: Int,
        devicePackage: Package,
    ): HotspotMailContent? {
        // Decoding failure returns null, which the caller logs as an unrecognized format.
        val messageDto = tryOrNull { MessageDto.ADAPTER.decode(devicePackage.data_) } ?: return null
        val expiredAt = messageDto.timestamp
        // Legacy server messages carry the sender and workspace inside the MessageDto, so the
        // package fields are not used for them.
        val sourceUserId = messageDto.user_id
        val orgId = messageDto.workspace_id
        // As in the source-only path, these ids are zeroed in the stored bytes after being copied
        // into the record.
        val hotspotMailData = messageDto.copy(user_id = 0L, workspace_id = 0L).encode()
        return HotspotMailContent(
            parcelId = parcelId,
            type = devicePackage.type,
            data = hotspotMailData,
            compositePackageId = 0,
            compositeChildIndex = null,
            compositeChildIsLastIndex = null,
            timestampSeconds = expiredAt,
            sourceUserId = sourceUserId,
            workspaceId = orgId,
            targetUserId = 0L,
            targetIdentityId = devicePackage.target_identity_id,
            sentByBackhaul = devicePackage.sent_by_backhaul,
            imei = devicePackage.imei,
            encrypted = devicePackage.encrypted,
            packageId = devicePackage.id,
            traceId = messageDto.payloadTraceId(),
        )
    }

    /**
     * This is the fallback for every type without a dedicated parser, so it always produces
     * content and never returns null.
     */
    private fun parseNaively(
        parcelId: Int,
        devicePackage: Package
    ): HotspotMailContent? {
        // Only Part packages carry composite metadata; for any other type the composite fields
        // stay at 0 and null.
        val compositeMetadata = if (devicePackage.type == Package.PackageType.Part) {
            CompositeMetadata.parseCompositeMetadata(devicePackage.data_.toByteArray())
        } else null

        val packageData = if (devicePackage.type == Package.PackageType.Part) {
            // If metadata parsing yields null, the whole raw data is kept as the body, and the
            // record gets compositePackageId 0 with null index fields.
            compositeMetadata?.body ?: devicePackage.data_.toByteArray()
        } else {
            devicePackage.data_.toByteArray()
        }

        // Unlike the Message and TAK parsers, this record takes its timestamp and targetUserId
        // directly from the package.
        return HotspotMailContent(
            parcelId = parcelId,
            type = devicePackage.type,
            data = packageData,
            compositePackageId = compositeMetadata?.compositePackageId ?: 0,
            compositeChildIndex = compositeMetadata?.index,
            compositeChildIsLastIndex = compositeMetadata?.isLastIndex,
            timestampSeconds = devicePackage.timestamp.toLong(),
            sourceUserId = devicePackage.source_user_id,
            workspaceId = devicePackage.workspace_id,
            targetUserId = devicePackage.target_user_id,
            targetIdentityId = devicePackage.target_identity_id,
            sentByBackhaul = devicePackage.sent_by_backhaul,
            imei = devicePackage.imei,
            encrypted = devicePackage.encrypted,
            packageId = devicePackage.id,
            traceId = devicePackage.payloadTraceId(),
        )
    }

    /**
     * Used only to pick the parser for inbound radio packages.
     */
    private enum class HotspotPackageFormat {
        SourceOnly,
        LegacyServer,
    }
}
